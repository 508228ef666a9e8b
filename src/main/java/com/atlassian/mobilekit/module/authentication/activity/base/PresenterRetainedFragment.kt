/*
 * Keeps a presenter alive across configuration changes by holding it in a retained fragment
 * without a view; callers check isPresenterRestored, store a presenter with restorePresenter, read
 * it back through retainedPresenter and drop it with clearRetainedPresenter.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

/**
 * A fragment without a view that is kept across configuration changes, and with it the presenter
 * it holds.
 */
class PresenterRetainedFragment<T : Presenter.MvpView> : Fragment() {

    private var presenter: BasePresenter<T>? = null

    val isPresenterRestored: Boolean get() = presenter != null

    /**
     * Throws IllegalArgumentException when no presenter is held, so check isPresenterRestored
     * first.
     */
    val retainedPresenter: BasePresenter<T> get() = requireNotNull(presenter)

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    fun restorePresenter(presenter: BasePresenter<T>) {
        this.presenter = presenter
    }

    fun clearRetainedPresenter() {
        presenter = null
    }
}
