package com.atlassian.android.jira.core.peripheral.push.registration.usecases

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.peripheral.push.registration.UnregisterReason

import java.util.concurrent.Future

import org.joda.time.DateTime

import rx.Single

/**
 * Each call except getAccount runs asynchronously. The returned Future carries no useful value, so
 * wait on it only to learn when the work finished or whether it failed.
 */
interface PushRegistrations {

    /**
     * Delete/Unregister registrations for all accounts that have been removed from the system
     */
    fun cleanup(): Future<*>

    /**
     * Register the device for given [account]
     */
    fun register(account: Account): Future<*>

    /**
     * Unregister the device for given [account]
     */
    fun unregister(account: Account, reason: UnregisterReason): Future<*>

    /**
     * Register the device for all accounts that do not have a registration already
     */
    fun registerAccounts(): Future<*>

    /**
     * Disclaims all existing registrations and re-registers them to pick up the new push token.
     */
    fun tokenChanged(): Future<*>

    /**
     * Set last activity for given registrationId to the time provided
     */
    fun markRegistrationActive(registrationId: String, time: DateTime): Future<*>

    /**
     * Get the account associated with registration id
     */
    fun getAccount(registrationId: String): Single<Account>
}
