/*
 * Request body for performing a transition, carrying a transition reference map, field values by
 * key and update operations by field name, with both of the latter defaulting to empty.
 */
package com.atlassian.android.jira.core.features.issue.view.transition.data.remote

import com.atlassian.android.jira.core.features.issue.view.transition.data.local.Operation

data class RestTransitionRequest(val transition: Map<String, String>, val fields: Map<String, Any?> = mapOf(),
                                 val update: Map<String, List<Operation>> = mapOf()) {

    // Wraps the transition id as {"id": "<transitionId>"}
    @JvmOverloads
    constructor(transitionId: Long, fields: Map<String, Any?> = mapOf(), update: Map<String, List<Operation>> = mapOf())
            : this(mapOf("id" to transitionId.toString()), fields, update)
}
