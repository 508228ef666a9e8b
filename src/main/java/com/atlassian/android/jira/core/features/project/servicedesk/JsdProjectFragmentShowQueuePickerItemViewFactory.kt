/*
 * Creates a PickerItemView from the parent's context without attaching it to the parent.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import android.view.ViewGroup

internal object JsdProjectFragmentShowQueuePickerItemViewFactory : (ViewGroup) -> PickerItemView {
    override fun invoke(it: ViewGroup) = PickerItemView(it.context)
}
