/*
 * Shows a service project screen. In onAttach, injection fills the navigation manager, the error
 * delegate and the view model before super runs. onCreate builds the container presenter and
 * installs it as the child fragment factory, and the presenter inflates and drives the view.
 * View-model state goes to the presenter, while one-off effects either report an error or open,
 * rebind or dismiss the queue picker sheet. Issues are shown by replacing the child of the split
 * container under a fixed tag, and back, up and selection calls are forwarded to the presenter or
 * the view model.
 */
@file:JvmName("JsdProjectFragmentKt")
@file:JvmMultifileClass

package com.atlassian.android.jira.core.features.project.servicedesk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultOwner
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.features.board.data.BoardQueueIdentifier
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuesNavControllerImpl
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.incidents.domain.Incident
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.jira.infrastructure.ui.HomeAs
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * hideIssue finds the panel only through this tag, which showIssue attaches on each replace, so
 * both rely on this single value.
 */
private const val ISSUE_PANEL_TAG = "JsdIssuePanel"
private const val VIEW_ISSUE_REQUEST_KEY = "jsd-view-issue"

/**
 * A service project: its queues' issues and its incidents, a picker of the queues, and the chosen
 * issue beside the list on a tablet or over it on a phone (the presenter decides which).
 */
class JsdProjectFragment : Fragment(),
    JsdProjectView.Listener,
    IssueNavController.Factory,
    IssuePanelFragmentDelegate,
    BackNavigationManager {

    @Inject
    lateinit var upNavigationManager: UpNavigationManager

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    /**
     * Assigned in inject, which runs during AndroidSupportInjection in onAttach; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: JsdProjectViewModel

    /**
     * Null until onCreate and never cleared. onCreateView and onViewCreated require it, while the
     * other callers use a safe call and do nothing without it.
     */
    private var presenter: JsdProjectContainerPresenter? = null

    /**
     * The stack trace the issues opened from here carry: this screen after the one that opened it.
     */
    val nextScreenAnalyticStackTrace: AnalyticStackTrace
        get() = AnalyticStackTrace(
            AnalyticNamespace.AnalyticScreenNamespace(AnalyticsScreenTypes.QueueScreen),
            arguments?.getSerializable(ANALYTICS_STACKTRACE) as? AnalyticStackTrace,
        )

    /**
     * The child fragment manager is used here, the same one create hands to each
     * IssuesNavControllerImpl.
     */
    override val fragmentResultOwner: FragmentResultOwner
        get() = childFragmentManager

    /**
     * Called by the members injector with the factory of the screen's view models.
     */
    @Inject
    fun inject(factory: ViewModelProvider.Factory) {
        // ViewModelProvider scoped to this fragment returns the existing JsdProjectViewModel while
        // its store lives, so state outlasts re-creation of the fragment on configuration changes.
        viewModel = ViewModelProvider(this, factory)[JsdProjectViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection has to come before super.onAttach so that the injected members and the view
        // model already exist for every later lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val presenter = JsdProjectContainerPresenter.Factory.newInstance(this)
        this.presenter = presenter
        // The presenter builds the issue screens, also those restored by super.onCreate.
        childFragmentManager.fragmentFactory = presenter
        // Calling super before the factory is set would restore child fragments through the
        // default factory instead of the presenter.
        super.onCreate(savedInstanceState)
    }

    /**
     * requireNotNull throws IllegalArgumentException if onCreate has not set the presenter; the
     * layout itself comes from the presenter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireNotNull(presenter).onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = requireNotNull(presenter)
        presenter.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer in onDestroyView, so a recreated
        // view registers once more without duplicates.
        viewModel.state.observe(viewLifecycleOwner) { state -> presenter.onStateChanged(state) }
        // Effects are handled per view lifecycle: errors go to errorDelegate, and the picker
        // effects act on the sheet tagged QUEUE_PICKER_DIALOG_FRAGMENT.
        viewLifecycleOwner.onEvent(viewModel.viewEffects) { effect ->
            when (effect) {
                is ViewEffect.ShowError -> errorDelegate.handleError(effect.cause)
                is ViewEffect.ShowQueuePicker -> showQueuePicker(effect)
                // Nothing happens when no fragment has the tag or when that fragment is not a
                // DialogFragment.
                ViewEffect.DismissQueuePicker ->
                    (childFragmentManager.findFragmentByTag(QUEUE_PICKER_DIALOG_FRAGMENT) as? androidx.fragment.app.DialogFragment)?.dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes into the same bundle after the fragment has saved its own state.
        presenter?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is kept, so a later onCreateView on the same fragment reuses it.
        presenter?.onDestroyView()
    }

    private fun showQueuePicker(effect: ViewEffect.ShowQueuePicker) {
        // A null selection returns here without showing or rebinding a picker.
        val selection = effect.selection ?: return
        // A picker already shown is bound again rather than shown once more: attaching a new one asks the view
        // model for the picker again, which would otherwise show pickers without end.
        @Suppress("UNCHECKED_CAST")
        val shownPicker = childFragmentManager.findFragmentByTag(QUEUE_PICKER_DIALOG_FRAGMENT)
            // Type arguments are erased, so the safe cast checks only for BottomSheetFragment. A
            // tagged fragment of another class gives null, and a new sheet is shown under the same
            // tag.
            as? BottomSheetFragment<SelectableState<PickerModel>, PickerItemView>
        val pickerFragment = shownPicker ?: JsdProjectFragmentShowQueuePickerFactory()
        if (shownPicker == null) {
            pickerFragment.show(childFragmentManager, QUEUE_PICKER_DIALOG_FRAGMENT)
            // Pending transactions run now so the sheet is attached before the view model is told
            // and before bind runs on it.
            childFragmentManager.executePendingTransactions()
            viewModel.onQueuePickerAttached()
        }
        // Categories are expanded in order through flatMap into one item list; with no categories
        // the sheet gets an empty list.
        val buildItems = JsdProjectFragmentBuildPickerItemsLambda(effect.incidentsSummary, this, selection)
        // The handler holds the same picker that is bound below, whether it was just shown or
        // found by its tag.
        val selectionHandler = JsdProjectFragmentShowQueuePickerSelectionHandler(this, pickerFragment)
        pickerFragment.bind(
            BottomSheetConfiguration(
                items = ItemsConfiguration(
                    items = effect.categories.asSequence().flatMap(buildItems).toList(),
                    createView = JsdProjectFragmentShowQueuePickerItemViewFactory,
                    bindView = JsdProjectFragmentShowQueuePickerBindAction,
                    areItemsTheSame = JsdProjectFragmentShowQueuePickerItemsSame,
                    areContentsTheSame = JsdProjectFragmentShowQueuePickerItemsEqual,
                    onItemClicked = { state -> selectionHandler(this, state) },
                ),
            ),
        )
    }

    /**
     * Shows the issue in the split container.
     */
    fun showIssue(params: ViewIssueParams) {
        // replace removes whatever panel splitContainer holds, so at most one issue shows there.
        // commit is asynchronous, so the tag finds the new panel only after the transaction runs.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.splitContainer,
                IssuePanelFragment::class.java,
                IssuePanelFragment.buildArguments(params, HomeAs.Up, VIEW_ISSUE_REQUEST_KEY),
                ISSUE_PANEL_TAG,
            )
            .commit()
    }

    /**
     * Removes the issue shown in the split container, if any.
     */
    fun hideIssue() {
        // Nothing happens when no fragment carries the tag; the steps added to the transaction
        // come from JsdProjectFragmentHideIssueLambda.
        childFragmentManager.findFragmentByTag(ISSUE_PANEL_TAG)?.let { issuePanelFragment ->
            childFragmentManager.beginTransaction()
                .also(JsdProjectFragmentHideIssueLambda(issuePanelFragment))
                .commit()
        }
    }

    override fun navigateBackFromSplit() {
        presenter?.navigateBackFromSplit()
    }

    /**
     * Without a presenter this returns false, leaving the back press to the caller.
     */
    override fun handleBackPress(): Boolean = presenter?.handleBackPress() ?: false

    /**
     * Each call builds a new controller for the given fragment on this fragment's child manager.
     */
    override fun create(fragment: Fragment): IssueNavController =
        IssuesNavControllerImpl(childFragmentManager, fragment, fragmentResultOwner)

    override fun onFirstIssueChanged(issueId: Long?) {
        presenter?.onFirstIssueChanged(issueId, nextScreenAnalyticStackTrace)
    }

    override fun navigateUp() {
        upNavigationManager.navigateUp()
    }

    override fun openViewIssue(params: ViewIssueParams) {
        presenter?.onIssueSelected(params)
    }

    override fun refreshContent() {
        viewModel.refreshContent()
    }

    override fun toolbarClicked() {
        viewModel.toolbarClicked()
    }

    override fun createIssue(parameters: CreateIssueParameters, analyticStackTrace: AnalyticStackTrace) {
        // The stack trace passed in by the caller goes into the intent as a string, not
        // nextScreenAnalyticStackTrace.
        startActivity(CreateIssueActivity.getIntent(requireContext(), analyticStackTrace.stringValue(), parameters))
    }

    override fun trackOpenIssue(issue: Issue) {
        viewModel.onIssueOpened(issue)
    }

    override fun trackOpenIncident(incident: Incident) {
        viewModel.onIncidentOpened(incident)
    }

    /**
     * Read from the view model on every call rather than cached here.
     */
    override fun isOpsgenieIncidentEnabled(): Boolean = viewModel.isOpsgenieIncidentEnabled

    companion object {
        /**
         * queueIdentifier and analyticStackTrace may be null; a null trace reaches
         * nextScreenAnalyticStackTrace as a null parent.
         */
        fun newInstance(
            projectInfo: ProjectInfo,
            queueIdentifier: BoardQueueIdentifier?,
            analyticStackTrace: AnalyticStackTrace?,
        ): JsdProjectFragment = JsdProjectFragment().apply {
            // The stack trace is read back with getSerializable, so its type has to stay
            // Serializable for the round trip through the arguments.
            arguments = bundleOf(
                PROJECT_INFO to projectInfo,
                QUEUE_IDENTIFIER to queueIdentifier,
                ANALYTICS_STACKTRACE to analyticStackTrace,
            )
        }
    }
}
