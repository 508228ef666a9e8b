/*
 * Holds the selected issue id for the issues tab and picks a layout-specific subclass for the
 * device. The selection is a StateFlow that survives view recreation in memory and across process
 * death through the saved-state Bundle. onIssueSelected, onFirstIssueChanged and
 * navigateBackFromSplit change it and tell the fragment to show or hide the issue. Subclasses use
 * needsDefaultIssueId to decide whether the first loaded issue is selected automatically.
 */
package com.atlassian.android.jira.core.features.filter.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.jira.infrastructure.foldable.isFoldableDevice
import com.atlassian.jira.infrastructure.ui.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class IssuesTabPresenter(
    protected val fragment: IssuesTabFragment,
    private val layoutRes: Int,
) {

    companion object {
        fun newInstance(fragment: IssuesTabFragment): IssuesTabPresenter {
            val context = fragment.requireContext()
            val isTablet = fragment.resources.getBoolean(R.bool.is_tablet)
            return when {
                // The foldable check only runs for tablets; every non-tablet gets the phone
                // presenter.
                isTablet && context.packageManager.isFoldableDevice() -> FoldableIssuesTabPresenter(fragment)
                isTablet -> TabletIssuesTabPresenter(fragment)
                else -> PhoneIssuesTabPresenter(fragment)
            }
        }
    }

    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View = inflater.inflate(layoutRes, container, false)

    /**
     * Only this class writes the selection; subclasses read it through the read-only view below.
     */
    private val _selection = MutableStateFlow<Long?>(value = null)
    protected val selection = _selection.asStateFlow()

    private var defaultSelection: Long? = null

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An in-memory selection wins over the saved one: with 42 held and 7 in the Bundle, 42
        // stays; with nothing held, 7 is restored, or null when there is no Bundle.
        _selection.update { selection.value ?: savedInstanceState?.selection }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.selection = _selection.value
    }

    fun onIssueSelected(
        issueId: Long,
        analyticsEventName: String,
        hasUpdates: Boolean? = null,
        startView: View? = null,
    ) {
        // Selecting the id that is already selected does nothing: with 5 selected, picking 5 calls
        // nothing, while picking 8 stores 8 and shows it.
        if (_selection.value == null || _selection.value != issueId) {
            _selection.update { issueId }

            fragment.showIssue(
                issueId = issueId,
                analyticsEventName = analyticsEventName,
                hasUpdates = hasUpdates,
                startView = startView,
            )
        }
    }

    open fun navigateBackFromSplit() {
        // Returns to the default issue only when one is known, it isn't already selected and the
        // layout needs a default. With default 3 and selection 9, issue 3 is selected again; with
        // selection 3, the issue is cleared and hidden.
        defaultSelection
            ?.takeIf { defaultSelectionId ->
                _selection.value != defaultSelectionId && needsDefaultIssueId
            }
            ?.let { defaultSelectionId ->
                onIssueSelected(defaultSelectionId, "issues.tab.issue.open.navigate.back")
            } ?: run {
            _selection.update { null }
            fragment.hideIssue()
        }
    }

    fun onFirstIssueChanged(issueId: Long?) {
        // Stored even when nothing gets selected now, so that navigateBackFromSplit can fall back
        // to it; null clears it.
        defaultSelection = issueId

        // select the first issue by default when nothing is selected yet and the layout needs a default issue
        if (issueId != null && _selection.value == null && needsDefaultIssueId) {
            onIssueSelected(issueId, "issues.tab.issue.open..selected")
        }
    }

    /**
     * @return `true` to mean back press was handled and no other listeners should be called.
     * `false` to mean back press was *not* handled and the next listener should be called
     */
    abstract fun handleBackPress(): Boolean

    protected abstract val needsDefaultIssueId: Boolean
    abstract val selectedIssue: StateFlow<Long?>
}
