/*
 * Exposes install-state updates from the app update manager as a Flow. Each collector registers
 * its own listener, which is unregistered when collection ends.
 */
package com.atlassian.android.jira.core.features.appupdate.domain

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetInstallStateUpdatesUseCase @Inject constructor(private val appUpdateManager: AppUpdateManager) {

    fun execute(): Flow<InstallState> = callbackFlow {
        // trySend never suspends inside the callback. If the channel is full or closed, that state
        // is dropped.
        val listener = InstallStateUpdatedListener { state -> trySend(state) }

        appUpdateManager.registerListener(listener)
        awaitClose {
            appUpdateManager.unregisterListener(listener)
        }
    }
}
