/*
 * Passes a clicked Service on to the fragment's onItemClick callback, so it can be used where a
 * (Service) -> Unit is expected.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.incidents.domain.Service

internal class CreateMajorIncidentServiceItemClick(private val fragment: CreateMajorIncidentServiceFragment) :
    (Service) -> Unit {

    override fun invoke(itemId: Service) {
        // The callback is looked up on each click, so one set later is used, and a null callback
        // drops the click.
        fragment.onItemClick?.invoke(itemId)
    }
}
