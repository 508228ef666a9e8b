package com.atlassian.android.jira.core.common.internal.presentation.mvp

/**
 * No-op callback used by the default implementations of [MvpView].
 */
internal object MvpViewDefaultImpl : Function0<Unit> {
    /**
     * Does nothing, so it can fill any slot that expects a callback.
     */
    override fun invoke() {
        // no-op
    }
}
