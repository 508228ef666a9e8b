/*
 * A single operator call taking the RemoteAccountId to act on; it returns nothing.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

interface CancelSessionExpiredNotification {
    operator fun invoke(forAccount: RemoteAccountId)
}
