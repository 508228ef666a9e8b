/*
 * Wraps a ViewIssuePresenter as a no-argument function value that calls the presenter's
 * onNavigateUpConfirmed, for use wherever a plain callback is expected.
 */
package com.atlassian.android.jira.core.features.issue.view

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class NavigateUpConfirmedCallback(issuePresenter: ViewIssuePresenter) :
    FunctionReferenceImpl(0, issuePresenter, ViewIssuePresenter::class.java, "onNavigateUpConfirmed", "onNavigateUpConfirmed()V", 0),
    Function0<Any?> {

    override operator fun invoke() {
        (this.receiver as ViewIssuePresenter).onNavigateUpConfirmed()
    }
}
