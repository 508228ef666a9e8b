/*
 * Tracks which issue is shown beside the boardless project list and tells the fragment to show or
 * hide it. The subclass is chosen by screen type, and each subclass decides whether the first
 * issue is selected automatically. The selection survives state saving through the
 * Bundle.selection property. The fragment must forward its lifecycle callbacks, and subclasses
 * overriding the open callbacks must call super.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.BoardlessProjectBinding
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams

abstract class BoardlessProjectPresenter(protected val fragment: BoardlessProjectFragment) {

    /**
     * When true, the first issue in the list is selected whenever nothing else is, and back
     * navigation from the split view returns to that first issue.
     */
    protected abstract val selectDefault: Boolean

    companion object {
        /**
         * A tablet that is also a dual-screen device gets the dual-screen presenter. A tablet
         * alone gets the tablet presenter, and every other device gets the phone presenter.
         */
        fun newInstance(fragment: BoardlessProjectFragment): BoardlessProjectPresenter {
            val context = fragment.requireContext()
            val isTabletOrDualScreen = fragment.resources.getBoolean(R.bool.is_tablet) &&
                    context.packageManager.isDualScreenDevice()
            return when {
                isTabletOrDualScreen -> DualScreenBoardlessProjectPresenter(fragment)
                fragment.resources.getBoolean(R.bool.is_tablet) -> TabletBoardlessProjectPresenter(fragment)
                else -> PhoneBoardlessProjectPresenter(fragment)
            }
        }
    }

    abstract val selectedIssue: LiveData<Long?>

    abstract val boardlessProjectBinding: BoardlessProjectBinding?

    @CallSuper
    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A selection still held by the presenter takes priority. Otherwise the one saved in the
        // bundle is restored; for example, after process recreation the selection is null, so the
        // saved params are used.
        mutableSelection.value = selection.value ?: savedInstanceState?.selection
    }

    abstract fun onDestroyView()

    fun onSaveInstanceState(outState: Bundle) {
        // Writes the raw selection, which may be null, under the bundle's selection key.
        outState.selection = mutableSelection.value
    }

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    fun onIssueSelected(params: ViewIssueParams) {
        val existingParams = mutableSelection.value

        // Only the issue id is compared. If id 5 is shown and 5 is selected again, nothing
        // happens; selecting 7 stores the new params and shows that issue.
        if (existingParams?.issueId != params.issueId) {
            mutableSelection.value = params
            fragment.showIssue(params)
        }
    }

    abstract fun handleBackPress(): Boolean

    @CallSuper
    open fun navigateBackFromSplit() {
        // For example, with default issue 10 and issue 12 shown, issue 10 is selected instead of
        // closing. With issue 10 already shown, or with selectDefault false, the panel is cleared
        // and hidden.
        defaultSelection?.let { default ->
            if (selection.value?.issueId != default && selectDefault) {
                onIssueSelected(
                    ViewIssueParams(
                        issueId = default,
                        stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE
                    )
                )
                return
            }
        }

        mutableSelection.value = null
        fragment.hideIssue()
    }

    /**
     * Id of the first issue in the list, as last reported by onFirstIssueChanged. It is null
     * before any report or when the list has no first issue.
     */
    private var defaultSelection: Long? = null

    fun onFirstIssueChanged(issueId: Long?) {
        defaultSelection = issueId
        // A null id only clears the default and never hides a shown issue. An existing selection
        // is left in place.
        if (issueId != null && selection.value == null && selectDefault) {
            onIssueSelected(
                ViewIssueParams(
                    issueId = issueId,
                    stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE
                )
            )
        }
    }

    private val mutableSelection: MutableLiveData<ViewIssueParams?> = MutableLiveData()

    /**
     * Derived through distinctUntilChanged, so its value follows mutableSelection only while
     * something is observing it.
     */
    protected val selection: LiveData<ViewIssueParams?> = mutableSelection.distinctUntilChanged()
}
