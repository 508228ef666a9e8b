/*
 * Holds estimation settings as a required list of available choices plus a required current
 * selection.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class EstimationConfigFragment(
    val available: List<Available>,
    val current: Current
) {
    data class Available(
        val name: String,
        val statisticFieldId: String
    )

    data class Current(
        val customFieldId: String?,
        val name: String?
    )
}
