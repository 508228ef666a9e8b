/*
 * Holds two mapping functions that turn network objects or stored objects into the same model, and
 * wraps each result in a DataSource tagged REMOTE or LOCAL.
 */
package com.atlassian.android.jira.core.common.internal.data

data class ModelConversions<in Network, in Data, out Model>(val networkToModel: (Network) -> Model,
                                                            val dataToModel: (Data) -> Model) {

    fun networkSource(network: Network) = DataSource(networkToModel(network), resultType = ResultType.REMOTE)

    fun dataSource(data: Data) = DataSource(dataToModel(data), resultType = ResultType.LOCAL)
}
