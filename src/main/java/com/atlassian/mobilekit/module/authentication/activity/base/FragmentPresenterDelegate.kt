/*
 * Keeps a fragment's presenter alive across configuration changes by storing it in a headless
 * retained fragment, added to the child fragment manager under the given tag. onCreate must run
 * before anything else, because every other method reads the lateinit retainedFragment. On a fresh
 * start, onCreate builds a new retained fragment holding a new presenter. On a restore, it finds
 * the existing fragment by tag instead. The other methods forward lifecycle events to the retained
 * presenter, and onDestroy tears the presenter down and clears it.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

class FragmentPresenterDelegate<T : Presenter.MvpView>(
    private val fragmentPresenterDelegateCallback: FragmentPresenterDelegateCallback<T>,
    private val retainedFragmentTag: String
) {

    private lateinit var retainedFragment: PresenterRetainedFragment<T>

    fun onCreate(saveInstanceState: Bundle?) {
        if (saveInstanceState == null) {
            val presenter = fragmentPresenterDelegateCallback.createPresenter()
            retainedFragment = PresenterRetainedFragment()
            retainedFragment.restorePresenter(presenter)
            fragmentPresenterDelegateCallback.childFragmentManager
                .beginTransaction()
                .add(retainedFragment, retainedFragmentTag)
                .commit()
        } else {
            // Expects the fragment added under this tag by an earlier onCreate to be found again
            // after a restore; the cast depends on that.
            retainedFragment =
                fragmentPresenterDelegateCallback.childFragmentManager
                    .findFragmentByTag(retainedFragmentTag) as PresenterRetainedFragment<T>
            // If the found fragment no longer holds a presenter, a new one is created so that
            // retainedPresenter can be read in later calls.
            if (!retainedFragment.isPresenterRestored) {
                val presenter = fragmentPresenterDelegateCallback.createPresenter()
                retainedFragment.restorePresenter(presenter)
            }
        }
    }

    fun onAttach(view: T, savedInstanceState: Bundle?) {
        // The second argument is true whenever saved state exists, so the presenter can tell a
        // restore from a first attach.
        retainedFragment.retainedPresenter.onAttachView(view, savedInstanceState != null)
    }

    fun getPresenter(): BasePresenter<T> {
        return retainedFragment.retainedPresenter
    }

    fun onDestroy() {
        retainedFragment.retainedPresenter.onDestroy()
        // Runs after the presenter's own onDestroy, so the retained fragment stops holding a
        // presenter that is already finished.
        retainedFragment.clearRetainedPresenter()
    }

    fun onDetachView() {
        retainedFragment.retainedPresenter.onDetachView()
    }

    fun onViewResumed(fromConfigChange: Boolean) {
        retainedFragment.retainedPresenter.onViewResumed(fromConfigChange)
    }

    fun onSaveInstanceState(outState: Bundle) {
        retainedFragment.retainedPresenter.onSaveInstanceState(outState)
    }

    fun onViewPaused() {
        retainedFragment.retainedPresenter.onViewPaused()
    }
}
