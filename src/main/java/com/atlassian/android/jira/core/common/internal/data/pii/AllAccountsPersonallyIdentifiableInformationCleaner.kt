/*
 * Contract for wiping personal data across all accounts, with soft expiry applied optionally per
 * call.
 */
package com.atlassian.android.jira.core.common.internal.data.pii

interface AllAccountsPersonallyIdentifiableInformationCleaner {

    suspend fun clearIfNeeded(clearIfSoftExpired: Boolean)
}
