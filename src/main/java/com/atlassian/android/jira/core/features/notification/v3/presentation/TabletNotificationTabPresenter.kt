/*
 * Tablet version of the notification tab, using the tablet layout. It exposes the selected issue's
 * id for highlighting, pads the whole view for insets, and never handles back itself.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding

class TabletNotificationTabPresenter(
    fragment: NotificationTabFragment
) : NotificationTabPresenter(
    fragment,
    R.layout.fragment_notifications_tab_tablet
) {
    /**
     * Emits null when nothing is selected, otherwise the selected issue's id.
     */
    override val selectedIssue: LiveData<Long?> = selection.map { it?.issueId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnApplyAppInsetsListener(view, updatePadding(view))
    }

    override fun handleBackPress(): Boolean {
        // Back is never consumed here, so the caller always handles it.
        return false
    }
}
