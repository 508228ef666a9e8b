/*
 * Adapts the callback-based Play Install Referrer client to suspend functions. The caller suspends
 * in connect until setup finishes and learns whether the connection succeeded. It then reads the
 * referrer details with getInstallReferrer and releases the client with endConnection. All three
 * calls act on the one client built at construction.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import android.app.Application
import android.os.RemoteException

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

/**
 * Wraps InstallReferrerClient for use from coroutines.
 */
class InstallReferrerClientWrapper @Inject constructor(application: Application) {

    /**
     * Built once per wrapper, so connect, getInstallReferrer and endConnection all talk to the
     * same connection.
     */
    private val client = InstallReferrerClient.newBuilder(application).build()

    /**
     * Resumes exactly once from the setup callback: true only for an OK response code, and false
     * for any other code after logging it.
     */
    suspend fun connect(): Boolean = suspendCancellableCoroutine<Boolean> { continuation ->
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    continuation.resume(true)
                } else {
                    Sawyer.safe.w("JiraReferrerUseCase", "Unable to connect: %d", responseCode)
                    continuation.resume(false)
                }
            }

            // Disconnection after setup is ignored and never resumes the caller. The suspended
            // call only ends through the setup callback or cancellation.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    fun endConnection() {
        client.endConnection()
    }

    /**
     * Returns null instead of throwing when the remote service call fails with a RemoteException,
     * so callers handle failure by a null check.
     */
    fun getInstallReferrer(): ReferrerDetails? {
        return try {
            client.installReferrer
        } catch (e: RemoteException) {
            Sawyer.safe.e("JiraReferrerUseCase", e, "getInstallReferrer error")
            null
        }
    }
}
