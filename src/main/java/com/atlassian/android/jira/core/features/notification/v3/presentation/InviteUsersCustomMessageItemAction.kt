/*
 * Forwards an invite-users tap from the custom message item to the presenter's handler.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

internal class InviteUsersCustomMessageItemAction(
    private val presenter: NotificationListPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.onInviteUsersClicked()
    }
}
