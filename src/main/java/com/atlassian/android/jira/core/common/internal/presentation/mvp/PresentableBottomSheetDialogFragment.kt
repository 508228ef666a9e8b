package com.atlassian.android.jira.core.common.internal.presentation.mvp

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.CustomViewBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.presentation.mvp.Presenter

/**
 * View class delegating its functionality to a Presenter(MVP presenter)
 * A generic BottomSheetDialogFragment
 * It is lifecycle aware and delegates its lifecycle to a presenter handling the following lifecycle:
 * - before inflating a view - [onCreated]
 * - after inflating a view - [Presenter.onAttachView]
 * - [setUserVisibleHint] - forwards visibility changes while the fragment is resumed
 * - the current (and ONLY the current) resumed fragment's [Presenter.onViewResumed]
 * - the current (and ONLY the current) paused fragment's [Presenter.onViewPaused]
 * - before a view is destroyed - [Presenter.onDetachView]
 * - after the fragment is destroyed - [Presenter.onDestroy], and the presenter is released
 *
 * SUBCLASS MUST PROVIDE INTERFACE TYPE AND IMPLEMENTING TYPE AS FOLLOWS:
 *
 * class MyFragment: PresentableBottomSheetDialogFragment<MyFragment.MyFragmentMvpView, MyFragmentPresenter>() {
 *
 */
abstract class PresentableBottomSheetDialogFragment<V : MvpView, T : Presenter<V>> : CustomViewBottomSheetDialogFragment() {

    lateinit var messageDelegate: MessageDelegate
    lateinit var errorDelegate: ErrorDelegate

    private var fromConfigChange = false

    private var presenter: T? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // retainInstance is set in onCreate, so a retained fragment re-attached to a recreated
        // host skips onCreate. The flag then stays true until the next resume.
        fromConfigChange = true
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // On a first creation this clears the flag that onAttach has just set.
        fromConfigChange = false

        // onCreate runs once per retained fragment, so this presenter outlives configuration
        // changes until onDestroy releases it.
        this.presenter = createPresenter()
        onCreated(savedInstanceState)

        // The presenter only exists from here on, so report the current visibility now
        onVisibilityChanged(userVisibleHint)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mvpView = getMvpView()
        onViewCreated(savedInstanceState)

        presenter!!.onAttachView(
            view = mvpView,
            fromConfigChange = this.fromConfigChange
        )
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        presenter!!.onViewResumed(fromConfigChange)
        onVisibilityChanged(userVisibleHint)
        // Only the first resume after re-attachment is flagged.
        fromConfigChange = false
    }

    @CallSuper
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hints arriving before resume are reported by onResume. The initial hint is also reported
        // in onCreate, and onPause always reports hidden.
        if (isResumed) {
            onVisibilityChanged(isVisibleToUser)
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        presenter!!.onViewPaused()
        // Always report the view as hidden when pausing
        onVisibilityChanged(false)
    }

    @CallSuper
    override fun onDestroyView() {
        // Clear the dismiss message of a retained dialog before its view is destroyed
        if (dialog != null && retainInstance) {
            dialog!!.setDismissMessage(null)
        }
        super.onDestroyView()
        presenter!!.onDetachView()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        presenter!!.onDestroy()
        // Any later presenter!! access throws, so no callback may reach the presenter after this
        // point.
        presenter = null
    }

    private fun onVisibilityChanged(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            presenter!!.onViewVisible()
        } else {
            presenter!!.onViewHidden()
        }
    }


    @CallSuper
    protected open fun onCreated(savedInstanceState: Bundle?) = Unit

    @CallSuper
    protected open fun onViewCreated(savedInstanceState: Bundle?) = Unit

    protected abstract fun createPresenter(): T

    protected abstract fun getMvpView(): V
}
