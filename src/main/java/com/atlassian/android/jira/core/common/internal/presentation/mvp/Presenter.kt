package com.atlassian.android.jira.core.common.internal.presentation.mvp

import androidx.annotation.CallSuper

/**
 * PresentableFragment calls these in the order attach, resumed, visible, then paused, hidden,
 * detach. onDestroy comes once, when the holder is cleared.
 */
interface Presenter<V : MvpView> {
    /** Instance of the view this presenter is attached to. */
    val view: V

    /**
     * Checks if presenter is attached to view.
     *
     * If presenter in active state it has an attached view.
     *
     * @return true - if presenter is attached, false if not.
     */
    val isAttached: Boolean

    @CallSuper
    fun onAttachView(view: V, fromConfigChange: Boolean)

    @CallSuper
    fun onViewResumed(fromConfigChange: Boolean)

    @CallSuper
    fun onViewPaused()

    @CallSuper
    fun onDetachView()

    fun onViewVisible()

    @CallSuper
    fun onViewHidden()

    @CallSuper
    fun onDestroy()
}
