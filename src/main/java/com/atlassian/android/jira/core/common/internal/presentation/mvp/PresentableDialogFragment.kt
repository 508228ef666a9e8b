package com.atlassian.android.jira.core.common.internal.presentation.mvp

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.presentation.mvp.Presenter
import javax.inject.Inject

/**
 * View class delegating its functionality to a Presenter(MVP presenter)
 * A generic DialogFragment
 * It is lifecycle aware and delegates its lifecycle to a presenter handling the following lifecycle:
 * - before inflating a view - [onCreated]
 * - after inflating a view - [Presenter.onAttachView]
 * - [setUserVisibleHint] - forwards visibility changes while the fragment is resumed
 * - the current (and ONLY the current) resumed fragment's [Presenter.onViewResumed]
 * - the current (and ONLY the current) paused fragment's [Presenter.onViewPaused]
 * - before a view is destroyed - [Presenter.onDetachView]
 * - when the holding ViewModel is cleared - [Presenter.onDestroy]
 *
 * SUBCLASS MUST PROVIDE INTERFACE TYPE AND IMPLEMENTING TYPE AS FOLLOWS:
 *
 * class MyFragment: PresentableDialogFragment<MyFragment.MyFragmentMvpView, MyFragmentPresenter>() {
 *
 */
abstract class PresentableDialogFragment<V : MvpView, T : Presenter<V>> : DialogFragment() {

    /**
     * The presenter lives in a ViewModel, so it survives configuration changes. createPresenter
     * runs only when the store has no holder yet.
     */
    private val holder: PresenterHolder<V, T> by viewModels {
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(PresenterHolder::class) {
                PresenterHolder(createPresenter())
            }
        }.build()
    }

    /**
     * The first read creates the holder and therefore the presenter, which happens in onCreate
     * through onVisibilityChanged.
     */
    val presenter: T
        get() = holder.presenter

    @Inject
    lateinit var messageDelegate: MessageDelegate
    @Inject
    lateinit var errorDelegate: ErrorDelegate

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onCreated(savedInstanceState)

        // Report the current visibility once the fragment is created
        onVisibilityChanged(userVisibleHint)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mvpView = getMvpView()
        onViewCreated(savedInstanceState)

        presenter.onAttachView(
            view = mvpView,
            fromConfigChange = holder.fromConfigChange
        )
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        presenter.onViewResumed(holder.fromConfigChange)
        // Report the current visibility again, since onPause reported hidden
        onVisibilityChanged(userVisibleHint)
        // Only the first resume after recreation is flagged, so later resumes of the same fragment
        // count as ordinary ones.
        holder.fromConfigChange = false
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
        presenter.onViewPaused()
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
        presenter.onDetachView()
    }

    /**
     * This records whether the next fragment instance is a recreation. That instance then reads
     * true in onAttachView and onViewResumed. On a final destroy the flag stays false and the
     * holder's onCleared destroys the presenter.
     */
    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // The activity may already be gone here, so it is checked for null
        // instead of using requireActivity
        holder.fromConfigChange = activity?.isChangingConfigurations == true
    }

    private fun onVisibilityChanged(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            presenter.onViewVisible()
        } else {
            presenter.onViewHidden()
        }
    }


    @CallSuper
    protected open fun onCreated(savedInstanceState: Bundle?) = Unit

    @CallSuper
    protected open fun onViewCreated(savedInstanceState: Bundle?) = Unit

    /**
     * This runs inside the ViewModel initializer, at most once per holder. The receiver is the
     * CreationExtras of that ViewModel request.
     */
    protected abstract fun CreationExtras.createPresenter(): T

    protected abstract fun getMvpView(): V

    /**
     * This is the only place the presenter is destroyed. Its lifetime follows the ViewModel store,
     * not the fragment instance.
     */
    private class PresenterHolder<V : MvpView, T : Presenter<V>>(
        val presenter: T
    ) : ViewModel() {
        var fromConfigChange = false
        override fun onCleared() {
            super.onCleared()
            presenter.onDestroy()
        }
    }
}
