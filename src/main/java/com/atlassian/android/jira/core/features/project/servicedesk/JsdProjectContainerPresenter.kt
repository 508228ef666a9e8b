/*
 * Tracks which issue is shown beside a service desk project list and picks a phone, tablet or
 * dual-screen variant to lay it out. The selection lives in a private LiveData: onIssueSelected
 * writes it and asks the fragment to show the issue, navigateBackFromSplit clears it or falls back
 * to the default issue, and onFirstIssueChanged records the list's first issue as that default.
 * onSaveInstanceState and onViewCreated carry the selection across recreation. As a
 * FragmentFactory, the presenter also builds the issue fragments and passes them the project
 * fragment.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment

abstract class JsdProjectContainerPresenter(
    val fragment: JsdProjectFragment
) : FragmentFactory() {

    /**
     * When true, the first issue reported through onFirstIssueChanged opens on its own and is
     * reselected when going back.
     */
    protected abstract val selectDefault: Boolean

    private val mutableSelection = MutableLiveData<ViewIssueParams?>()
    val selection: LiveData<ViewIssueParams?> = mutableSelection

    /**
     * Maps the selection to its issue id, and emits null when nothing is selected.
     */
    open val selectedIssue: LiveData<Long?> = selection.map { selection ->
        selection?.issueId
    }

    /**
     * Holds the last id passed to onFirstIssueChanged, and is null when that call had no first
     * issue.
     */
    private var defaultSelection: Long? = null

    abstract fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A selection still held in memory takes priority over the saved one, so a view that is
        // rebuilt while this presenter lives keeps its current issue.
        mutableSelection.value = selection.value ?: savedInstanceState?.selection
    }

    abstract fun onDestroyView()

    /**
     * @return if back press was handled
     */
    abstract fun handleBackPress(): Boolean

    open fun navigateBackFromSplit() {
        defaultSelection?.let { id ->
            if (selection.value?.issueId != id && selectDefault) {
                onIssueSelected(ViewIssueParams(issueId = id, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE))
                return
            }
        }

        // Otherwise nothing stays selected and the issue pane is hidden.
        mutableSelection.value = null
        fragment.hideIssue()
    }

    fun onIssueSelected(params: ViewIssueParams) {
        // Only the issue id is compared, so reselecting the same issue, even with other params
        // such as another stack trace, is dropped and the fragment is not asked to show it again.
        if (mutableSelection.value?.issueId != params.issueId) {
            mutableSelection.value = params
            fragment.showIssue(params)
        }
    }

    abstract fun setIssueSelectedState(issueId: Long?)

    abstract fun updateIssueQueueEmptyState()

    abstract fun updateIncidentEmptyState()

    abstract fun onStateChanged(state: JsdProjectState)

    /**
     * @param[issueId] Currently the first issue selection and updating are not broken out into separate functions.
     */
    fun onFirstIssueChanged(
        issueId: Long?,
        analyticStackTrace: AnalyticStackTrace,
        isIssueQueueSelected: Boolean = false
    ) {
        // Choosing the issue queue clears the selection first, so the check below can open the
        // queue's first issue.
        if (isIssueQueueSelected) {
            mutableSelection.value = null
        }

        defaultSelection = issueId
        // Opens the default only when nothing is selected, so an issue the user picked is not
        // replaced.
        if (issueId != null && selection.value == null && selectDefault) {
            onIssueSelected(
                ViewIssueParams(issueId = defaultSelection, stackTrace = analyticStackTrace)
            )
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.selection = mutableSelection.value
    }

    /**
     * These fragments take the project fragment in their constructor, which the base factory's
     * reflective no-argument creation cannot supply; any other class falls through to it.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (className) {
            IssuePanelFragment::class.java.name -> IssuePanelFragment(fragment)
            CreateIssueFragment::class.java.name -> CreateIssueFragment(fragment)
            ViewIssueFragment::class.java.name -> ViewIssueFragment(fragment)
            TransitionScreenFragment::class.java.name -> TransitionScreenFragment(fragment)
            else -> super.instantiate(classLoader, className)
        }

    object Factory {
        fun newInstance(fragment: JsdProjectFragment): JsdProjectContainerPresenter {
            val resources = fragment.resources
            val isTablet = resources.getBoolean(R.bool.is_tablet)
            val packageManager = fragment.requireContext().packageManager
            val isDualScreen = packageManager.isDualScreenDevice()

            // A tablet that is also dual-screen gets the dual-screen presenter, and any non-tablet
            // gets the phone one whatever isDualScreen says.
            return if (isTablet && isDualScreen) {
                DualScreenJsdProjectPresenter(fragment)
            } else if (isTablet && !isDualScreen) {
                TabletJsdProjectPresenter(fragment)
            } else {
                PhoneJsdProjectPresenter(fragment)
            }
        }
    }
}
