package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import rx.Completable

internal class DefaultAuthenticatedAccountProvider : AuthenticatedAccountProvider {
    /**
     * Holds no account data of its own, so the wipe completes immediately.
     */
    override fun wipeData(): Completable = Completable.complete()
}
