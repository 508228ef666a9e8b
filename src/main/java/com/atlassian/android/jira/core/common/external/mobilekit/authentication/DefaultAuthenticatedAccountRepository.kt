/*
 * Implements AuthenticatedAccountRepository with a wipe that touches nothing and completes at
 * once.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.jira.infrastructure.account.AuthenticatedAccountRepository
import rx.Completable

internal class DefaultAuthenticatedAccountRepository : AuthenticatedAccountRepository {
    override fun wipeData(): Completable = Completable.complete()
}
