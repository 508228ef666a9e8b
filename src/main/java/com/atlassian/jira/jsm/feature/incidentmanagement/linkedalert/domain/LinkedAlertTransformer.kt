package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain

import com.atlassian.jira.jsm.ops.alert.detail.AlertSearchResultItem
import javax.inject.Inject

/**
 * Turns an alert picked in the alert search into the alert linked to an incident.
 */
class LinkedAlertTransformer @Inject constructor() {

    fun toLinkedAlert(item: AlertSearchResultItem): LinkedAlert =
        LinkedAlert(id = item.id, tinyId = item.tinyId, message = item.message)
}
