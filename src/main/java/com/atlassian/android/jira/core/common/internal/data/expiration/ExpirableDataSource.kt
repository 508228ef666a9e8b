/*
 * Bundles a network request, a single of stored expirable data, a strategy function and model
 * conversions, and passes all three to the strategy to get a stream of DataSource results; the
 * other accessors all derive from get(), either keeping only the first emission or unwrapping each
 * result's data.
 */
package com.atlassian.android.jira.core.common.internal.data.expiration

import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.mobilekit.module.datakit.Expirable
import rx.Observable
import rx.Single

/**
 * The in and out variance lets one strategy serve narrower network, data and model types.
 */
typealias ExpirableResultStrategy<Network, Data, Model> =
    ((Single<Network>, Single<Expirable<out Data>>, ModelConversions<in Network, in Data, out Model>) -> Observable<DataSource<Model>>)

data class ExpirableDataSource<Network, Data, Model : Any>(
    val network: Single<Network>,
    val data: Single<Expirable<Data>>,
    val strategy: ExpirableResultStrategy<Network, Data, Model>,
    val conversions: ModelConversions<Network, Data, Model>
) {
    fun get(): Observable<DataSource<Model>> = strategy(network, data, conversions)

    // first() takes only the earliest result, so a later refresh is dropped, and it errors if the
    // strategy emits nothing.
    fun getSingle(): Single<DataSource<Model>> = get().first().toSingle()

    fun getData(): Observable<Model> = get().map { it.data }

    fun getSingleData(): Single<Model> = getData().first().toSingle()

    /**
     * [getSingleData] as a property, for the callers that read it as one.
     */
    @get:JvmName("singleData")
    val singleData: Single<Model> get() = getSingleData()
}
