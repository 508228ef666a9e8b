package com.atlassian.android.jira.core.common.internal.presentation.mvp

import android.os.Bundle

import androidx.annotation.CallSuper
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.presentation.mvp.Presenter

/**
 * View class delegating its functionality to a Presenter(MVP presenter)
 * It is lifecycle aware and delegates its lifecycle to a presenter handling the following lifecycle:
 * - before inflating a view - [onCreated]
 * - after inflating a view - [Presenter.onAttachView]
 * - the current (and ONLY the current) resumed Activity's [Presenter.onViewResumed]
 * - first moment when the activity becomes visible
 * - the current (and ONLY the current) paused Activity's [Presenter.onViewPaused]
 * - activity is no longer visible ( onStop() )
 * - before a view is destroyed - [Presenter.onDetachView]
 * - after a view is destroyed - [Presenter.onDestroy], unless the activity is changing configurations
 *
 * SUBCLASS MUST PROVIDE INTERFACE TYPE AND IMPLEMENTING TYPE AS FOLLOWS:
 *
 * class MyActivity: PresentableActivity<MyActivity.MyActivityMvpView, MyActivityPresenter>() {
 *
 */
abstract class PresentableActivity<V : MvpView, T : Presenter<V>> : BaseActivity() {
    private var _presenter: T? = null
    /**
     * Throws if read before onCreate, or after a final onDestroy has released the presenter.
     */
    val presenter: T get() = requireNotNull(_presenter)
    private var fromConfigChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the retained presenter comes back here. A missing or non-matching instance
        // becomes null, and a fresh presenter is created instead.
        _presenter = lastCustomNonConfigurationInstance as? T
        fromConfigChange = _presenter != null
        if (!fromConfigChange) {
            _presenter = createPresenter()
        }

        requireNotNull(_presenter)
        onCreated(savedInstanceState)
        _presenter?.onAttachView(getMvpView(), fromConfigChange)
    }

    override fun onStart() {
        super.onStart()
        _presenter?.onViewVisible()
    }

    override fun onResume() {
        super.onResume()
        _presenter?.onViewResumed(fromConfigChange)
        // Only the first resume after recreation is flagged, so later resumes of this instance
        // count as ordinary ones.
        fromConfigChange = false
    }

    override fun onPause() {
        super.onPause()
        _presenter?.onViewPaused()
    }

    override fun onStop() {
        super.onStop()
        _presenter?.onViewHidden()
    }

    override fun onDestroy() {
        super.onDestroy()
        _presenter?.onDetachView()

        // When the activity is only being recreated, the presenter stays alive and is handed to
        // the next instance through onRetainCustomNonConfigurationInstance.
        if (!isChangingConfigurations) {
            _presenter?.onDestroy()
            _presenter = null
        }
    }

    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return _presenter
    }


    @CallSuper
    protected open fun onCreated(savedInstanceState: Bundle?) = Unit

    protected abstract fun getMvpView(): V
    protected abstract fun createPresenter(): T
}
