/*
 * Runs a block with the presenter of an activity or fragment as its receiver, and skips it when
 * the presenter is null.
 */
package com.atlassian.android.jira.core.common.internal.presentation.mvp

inline fun <V : MvpView, reified P : Presenter<V>> PresentableActivity<V, P>.withPresenter(block: P.() -> Unit) {
    presenter?.let { block(it) }
}

inline fun <V : MvpView, reified P : Presenter<V>> PresentableFragment<V, P>.withPresenter(block: P.() -> Unit) {
    presenter?.let { block(it) }
}
