package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle

/**
 * A presenter that drives one [MvpView] through the life of the screen that holds it.
 */
interface Presenter<V : Presenter.MvpView> {

    /** The view side that a presenter drives. */
    interface MvpView

    /** [fromConfigChange] is true when the view is a recreated one and the presenter is kept. */
    fun onAttachView(view: V, fromConfigChange: Boolean)

    fun onViewResumed(fromConfigChange: Boolean)

    fun onSaveInstanceState(outState: Bundle)

    fun onViewPaused()

    fun onDetachView()

    fun onDestroy()

    val view: V

    val isAttached: Boolean
}
