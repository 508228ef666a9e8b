/*
 * Exposes one operation, wiping data, as an RxJava Completable.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import rx.Completable

interface AuthenticatedAccountProvider {
    fun wipeData(): Completable
}
