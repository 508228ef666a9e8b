/*
 * Presents a queue as a service-desk Filter, with an id built from the queue id.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.project.data.Queue

val Queue.filter: Filter
    get() = Filter("SERVICE_DESK_QUEUE_ID_$id", name, Filter.Type.SERVICE_DESK, jql)
