/*
 * Contract for logging out, exposed as a Completable.
 */
package com.atlassian.android.jira.core.features.profile

import rx.Completable

interface LogoutUseCase {
    fun execute(): Completable
}
