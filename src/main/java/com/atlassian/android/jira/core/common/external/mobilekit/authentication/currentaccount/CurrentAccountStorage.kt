/*
 * Holds a nullable, read-write CurrentAccount, where null means no account is set.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount

interface CurrentAccountStorage {
    var currentAccount: CurrentAccount?
}
