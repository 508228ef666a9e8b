/*
 * Builds one Completable that clears signed-in account state in a fixed order: the account
 * provider's data, the authenticated shared prefs, the Room database contents and the Delight
 * database (a suspending call bridged to Rx). It then closes the Room database, clears the
 * notification cache and deletes the stored default tab. Each step starts only after the one
 * before completes, so an error stops the later steps and reaches the subscriber. Nothing runs
 * until the result is subscribed.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase
import com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCase
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.android.jira.core.features.notification.data.NotificationRepository
import javax.inject.Inject
import rx.Completable

class AuthenticationHelper @Inject constructor(
    private val authenticatedSharedPrefs: AuthenticatedSharedPrefs,
    private val authenticatedAccountProvider: AuthenticatedAccountProvider,
    private val authenticatedRoomDatabase: AuthenticatedRoomDatabase,
    private val delightDbWipeDataUseCase: DelightDbWipeDataUseCase,
    private val notificationRepository: NotificationRepository,
    private val appPrefs: AppPrefs
) {

    /**
     * Wipes any account data we hold & deletes [AuthenticatedSharedPrefs] from the active account.
     */
    fun wipeAccountDataIfPresent(): Completable = authenticatedAccountProvider.wipeData()
        .andThen(Completable.fromAction {
            // Prefs are cleared only after the account provider's wipe completes, and the Room
            // database is closed only after both database wipes finish.
            authenticatedSharedPrefs.removeAll()
        })
        .andThen(authenticatedRoomDatabase.wipeData())
        .andThen(rxCompletable { delightDbWipeDataUseCase.execute() })
        .andThen(Completable.fromAction { authenticatedRoomDatabase.close() })
        .andThen(notificationRepository.clearCache())
        .andThen(Completable.fromAction { appPrefs.getDefaultTab().delete() })
}
