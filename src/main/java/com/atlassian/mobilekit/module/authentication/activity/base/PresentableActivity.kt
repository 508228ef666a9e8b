/*
 * A base activity that keeps its presenter across configuration changes through the
 * non-configuration instance and drives it through the activity lifecycle. onCreate reuses the
 * retained presenter, or creates one from the saved presenter bundle, and then attaches the view.
 * onResume tells the presenter whether this resume follows a configuration change.
 * onSaveInstanceState gives the presenter its own nested bundle. onDestroy always detaches the
 * view but destroys the presenter only when the activity is not changing configuration.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

abstract class PresentableActivity<V : Presenter.MvpView, T : Presenter<V>> : AppCompatActivity() {

    /**
     * Null before onCreate and after a final onDestroy; the presenter getter throws in those
     * windows.
     */
    private var currentPresenter: T? = null

    /** The screen's presenter, from onCreate until the screen is destroyed. */
    val presenter: T
        get() = requireNotNull(currentPresenter)

    /**
     * True only between an onCreate that reused a retained presenter and the next onResume.
     */
    private var fromConfigChange: Boolean = false

    protected fun requirePresenter(): T = presenter

    protected abstract fun createPresenter(savedInstanceState: Bundle?): T

    protected abstract fun getMvpView(): V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds what the previous instance returned from onRetainCustomNonConfigurationInstance,
        // or null on a fresh start.
        currentPresenter = lastCustomNonConfigurationInstance as T?
        fromConfigChange = currentPresenter != null
        if (!fromConfigChange) {
            // A new presenter gets the nested bundle written by onSaveInstanceState, or null when
            // there is no saved state.
            currentPresenter = createPresenter(savedInstanceState?.getBundle(KEY_PRESENTER_BUNDLE))
        }
        requireNotNull(currentPresenter) { "PresentableActivity::onCreate() presenter cannot be null" }
        // Subclass setup runs before the view is attached, so getMvpView can return views built in
        // onCreated.
        onCreated(savedInstanceState)
        presenter.onAttachView(
            getMvpView(),
            fromConfigChange
        )
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed(fromConfigChange)
        // Reset here so that later resumes, such as returning from the background, report false.
        fromConfigChange = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        // Presenter state is kept under its own key, and onCreate reads it back with that same
        // key.
        outState.putBundle(KEY_PRESENTER_BUNDLE, bundle)
        presenter.onSaveInstanceState(bundle)
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
    }

    override fun onDestroy() {
        super.onDestroy()
        val presenter = this.presenter
        presenter.onDetachView()
        // During a configuration change the presenter is handed to the next instance, so it is
        // only detached, not destroyed.
        if (!isChangingConfigurations) {
            presenter.onDestroy()
            currentPresenter = null
        }
    }

    @Deprecated(
        "Deprecation required to disable warning",
        ReplaceWith("lastCustomNonConfigurationInstance")
    )
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return currentPresenter
    }

    protected fun setSupportActionBarTitle(text: CharSequence?) {
        supportActionBar?.title = text
    }

    protected open fun onCreated(savedInstanceState: Bundle?) {}

    companion object {
        private const val KEY_PRESENTER_BUNDLE = "KEY_PRESENTER_BUNDLE"
    }
}
