/*
 * Keeps the notification tab's last-seen time in app preferences as a long, keyed by the current
 * account's unique id.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import javax.inject.Inject

class NotificationTabLastSeenRepositoryImpl @Inject constructor(
    private val account: Account,
    private val dateTimeProvider: DateTimeProvider,
    private val appPrefs: AppPrefs,
) : NotificationTabLastSeenRepository {

    override suspend fun saveLastSeen() {
        // The key is account.uniqueId, so each account keeps its own timestamp, and a second save
        // for the same account overwrites the first.
        appPrefs.edit()
            .putLong(account.uniqueId, dateTimeProvider.currentTimeMillis())
            .apply()
    }

    override suspend fun getLastSeen(id: String): Long {
        // Returns 0 when nothing was saved under the id; only an id equal to the account's
        // uniqueId reads back what saveLastSeen wrote.
        return appPrefs.getLong(id, 0)
    }
}
