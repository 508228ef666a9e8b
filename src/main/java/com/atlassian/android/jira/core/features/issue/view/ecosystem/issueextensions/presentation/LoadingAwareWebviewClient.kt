/*
 * Lets a webview client report Loading and Finished states to a listener that may be null.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

interface LoadingAwareWebviewClient {

    enum class WebviewLoadingState {
        Loading, Finished
    }

    var loadingStateChanged: LoadingStateCallback
}

typealias LoadingStateCallback = ((LoadingAwareWebviewClient.WebviewLoadingState) -> Unit)?
