package com.atlassian.android.jira.core.common.internal.presentation.mvp

/**
 * The view side of a presenter. A view that shows errors overrides [showError]; for the others an
 * error reported to them is dropped.
 */
interface MvpView {

    /**
     * Shows the error, with [action] as the way to retry or dismiss it.
     */
    fun showError(error: Throwable, requestCode: Int = -1, action: () -> Unit = MvpViewDefaultImpl) = Unit
}
