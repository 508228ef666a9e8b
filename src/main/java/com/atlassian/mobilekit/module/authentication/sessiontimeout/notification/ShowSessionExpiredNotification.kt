/*
 * One call taking the account id, its email and an Android Bundle of extras; it returns nothing.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

interface ShowSessionExpiredNotification {
    operator fun invoke(accountId: RemoteAccountId, email: String, extras: Bundle)
}
