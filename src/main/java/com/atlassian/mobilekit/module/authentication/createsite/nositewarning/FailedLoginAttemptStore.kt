/*
 * Adds, removes and lists the remote ids of accounts kept as failed login attempts.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

interface FailedLoginAttemptStore {
    fun addAccount(remoteId: String)

    fun removeAccount(remoteId: String)

    fun getAllAccounts(): List<String>
}
