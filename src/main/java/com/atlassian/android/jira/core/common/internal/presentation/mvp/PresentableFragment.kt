/*
 * Keeps the presenter inside a ViewModel holder, so one presenter outlives the fragment being
 * recreated, and passes fragment lifecycle callbacks on to it. onCreate fetches or creates the
 * holder. onViewCreated attaches mvpView, onResume and onPause report resume, pause and
 * visibility, and onDestroyView detaches. The holder's fromConfigChange flag is written in
 * onDestroy and read by the next instance's attach and resume calls. The presenter gets onDestroy
 * only when the holder is cleared.
 */
package com.atlassian.android.jira.core.common.internal.presentation.mvp

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseFragment

/**
 * Provides a presenter to the extending class via support Fragment.
 */
abstract class PresentableFragment<V : MvpView, out T : Presenter<V>> : BaseFragment() {

    val presenter get() = holder.presenter
    private var _holder: PresenterHolder<T>? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreate sets the
     * holder, so every lifecycle relay depends on onCreate running first.
     */
    private val holder get() = requireNotNull(_holder)

    protected abstract fun createPresenter(): T
    protected abstract val mvpView: V

    protected open fun onCreated(savedInstanceState: Bundle?) {
    }

    protected open fun onViewCreated(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (_holder == null) {
            @Suppress("UNCHECKED_CAST")
            _holder = ViewModelProvider(this, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <VH : ViewModel> create(modelClass: Class<VH>): VH {
                        return PresenterHolder(createPresenter()) as VH
                    }
                })
                .get(PresenterHolder::class.java) as PresenterHolder<T>
        }

        onCreated(savedInstanceState)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onViewCreated(savedInstanceState)

        holder.presenter.onAttachView(mvpView, holder.fromConfigChange)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        holder.apply {
            presenter.onViewResumed(fromConfigChange)
            // Cleared after the resume call, so later resumes of the same instance report false.
            fromConfigChange = false
        }
        onVisibilityChanged(true)
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
        onVisibilityChanged(false)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        holder.presenter.onDetachView()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // True only while the activity is being recreated for a configuration change; the kept
        // holder carries it to the new fragment instance.
        holder.fromConfigChange = activity?.isChangingConfigurations ?: false
    }

    private fun onVisibilityChanged(isVisibleToUser: Boolean) {
        holder.presenter.apply {
            if (isVisibleToUser) {
                onViewVisible()
            } else {
                onViewHidden()
            }
        }
    }

    private class PresenterHolder<P : Presenter<*>>(val presenter: P) : ViewModel() {
        var fromConfigChange: Boolean = false

        override fun onCleared() {
            super.onCleared()
            presenter.onDestroy()
        }
    }
}
