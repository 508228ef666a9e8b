/*
 * Runs the board screen's fragment lifecycle and hands the board's work to two injected
 * controllers. Dagger fills the fields in onAttach; onViewCreated gives the view binding and the
 * view lifecycle to both controllers, then restores their saved state, and onSaveInstanceState
 * writes that state back. Opening an issue, creating one or running a transition goes through the
 * delegate with a request key, and onFragmentResult sends the answer for each key back to the
 * board controller.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ForNextScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.board.appbar.presentation.AppBarController
import com.atlassian.android.jira.core.features.board.databinding.FragmentBoardBinding
import com.atlassian.android.jira.core.features.board.draganddrop.TransitionOptionsDialogFragment
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.media.CreateIssueFromMediaBottomSheet
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragmentArgs
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The board screen: its columns and cards, drawn by [BoardController], and its app bar, run by
 * [AppBarController]. Issues, issue creation and transition screens are opened by the host through
 * [delegate], and their results come back on the delegate's result owner.
 */
class BoardFragment(
    private val delegate: BoardFragmentDelegate
) : Fragment(),
    HasAndroidInjector,
    BoardController.Delegate,
    CreateIssueFromMediaBottomSheet.Callback,
    FragmentResultListener {

    /**
     * Argument keys read by boardInfo and projectInfo, and request keys that tie each delegate
     * call to its result.
     */
    companion object {
        const val BOARD_INFO = "com.atlassian.android.jira.core.BOARD_INFO"
        const val PROJECT_INFO = "com.atlassian.android.jira.core.PROJECT_INFO"

        /**
         * Read by the board's module as the trace of the screen that opened the board.
         */
        const val ANALYTICS_STACKTRACE = "ANALYTICS_STACKTRACE"

        private const val TRANSITION_OPTIONS_TAG = "TRANSITION_OPTIONS_TAG"
        /**
         * Each request key is used twice: once when the delegate is called and once when the
         * listener is registered. A result sent under a key with no registered listener is not
         * routed to the controller.
         */
        private const val createIssueRequestKey = "board-create-issue"
        private const val viewIssueRequestKey = "board-view-issue"
        private const val transitionIssueRequestKey = "board-transition-issue"

        /**
         * These are the arguments boardInfo and projectInfo read back, so a fragment built without
         * them fails when boardInfo is first read.
         */
        fun buildArguments(
            boardInfo: BoardInfo,
            projectInfo: ProjectInfo,
            analyticStackTrace: AnalyticStackTrace
        ): Bundle = Bundle().apply {
            putParcelable(BOARD_INFO, boardInfo)
            putParcelable(PROJECT_INFO, projectInfo)
            putSerializable(ANALYTICS_STACKTRACE, analyticStackTrace)
        }
    }

    @Inject
    lateinit var appBarController: AppBarController

    @Inject
    internal lateinit var boardController: BoardController

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var tracker: JiraUserEventTracker

    /**
     * The qualifier sits on the setter parameter, so Dagger injects the ForNextScreen-qualified
     * stack trace and not an unqualified one.
     */
    @set:Inject
    @setparam:ForNextScreen
    lateinit var analyticStackTrace: AnalyticStackTrace

    /**
     * Read from the arguments on every access. requireArguments throws IllegalStateException when
     * there are no arguments, and requireNotNull throws IllegalArgumentException when BOARD_INFO
     * is missing.
     */
    val boardInfo: BoardInfo
        get() = requireNotNull(requireArguments().getParcelable(BOARD_INFO))

    /**
     * A missing PROJECT_INFO gives null here instead of throwing.
     */
    val projectInfo: ProjectInfo?
        get() = requireArguments().getParcelable(PROJECT_INFO)

    /**
     * Non-null only between onCreateView and onDestroyView, which lets onSaveInstanceState tell
     * whether a view exists.
     */
    private var binding: FragmentBoardBinding? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so androidInjector and the controllers are set
        // before child fragments ask this fragment to inject them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The media bottom sheet takes this fragment in its constructor, so the child manager
        // needs this factory before super.onCreate restores it.
        childFragmentManager.fragmentFactory = BoardFragmentFactory(this)
        super.onCreate(savedInstanceState)
        // Makes the menu callbacks below run, and they forward the menu to appBarController.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBoardBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just set the binding, so this check fails only if that order changes.
        val binding = requireNotNull(binding)
        boardController.onViewCreated(viewLifecycleOwner, binding)
        appBarController.onViewCreated(viewLifecycleOwner, view)
        // Restoring after both controllers have the view lets the saved state apply to bound
        // views.
        savedInstanceState?.let {
            boardController.onRestoreInstanceState(it)
            appBarController.onRestoreInstanceState(it)
        }
        // Tied to viewLifecycleOwner, these listeners are removed when the view is destroyed and
        // registered again with the next view. A result that arrives in between is delivered once
        // the new listener is registered and started.
        delegate.fragmentResultOwner.setFragmentResultListener(createIssueRequestKey, viewLifecycleOwner, this)
        delegate.fragmentResultOwner.setFragmentResultListener(viewIssueRequestKey, viewLifecycleOwner, this)
        delegate.fragmentResultOwner.setFragmentResultListener(transitionIssueRequestKey, viewLifecycleOwner, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a created view has controller state to keep.
        if (binding != null) {
            boardController.onSaveInstanceState(outState)
            appBarController.onSaveInstanceState(outState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        appBarController.onCreateOptionsMenu(menu)
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        appBarController.onDestroyOptionsMenu()
    }

    /**
     * Keys other than these three are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            transitionIssueRequestKey -> boardController.onTransitionResult(result)
            viewIssueRequestKey -> {
                // Returning from an issue first clears the selection with null, then reloads,
                // because the issue may have been edited.
                boardController.onIssueSelected(null)
                boardController.reloadBoard()
            }
            createIssueRequestKey -> boardController.reloadBoard()
        }
    }

    override fun openIssue(viewIssueParams: ViewIssueParams) {
        delegate.openIssue(viewIssueRequestKey, viewIssueParams)
        // The selection set here stays until the viewIssueRequestKey result clears it.
        boardController.onIssueSelected(viewIssueParams.issueId)
    }

    override fun openCreateIssue(createIssueParams: CreateIssueParameters, analyticStackTrace: AnalyticStackTrace) {
        // The screen name is fixed to "board", while createIssueFromMedia passes the name it
        // receives.
        delegate.createIssue(createIssueRequestKey, "board", analyticStackTrace, createIssueParams)
    }

    override fun createIssueFromMedia(params: CreateIssueParameters, screen: String, stackTrace: AnalyticStackTrace) {
        delegate.createIssue(createIssueRequestKey, screen, stackTrace, params)
    }

    override fun showTransitionOptionsDialog() {
        // One options sheet at a time: a sheet still shown keeps taking the choice.
        if (childFragmentManager.findFragmentByTag(TRANSITION_OPTIONS_TAG) == null) {
            TransitionOptionsDialogFragment().show(childFragmentManager, TRANSITION_OPTIONS_TAG)
        }
    }

    override fun transitionIssue(
        issueId: Long,
        transitionId: Long,
        analyticsStackTrace: AnalyticStackTrace,
        rank: Rank?
    ) {
        // The transition result comes back under transitionIssueRequestKey and goes to
        // boardController.onTransitionResult. The rank is passed through unchanged and may be
        // null.
        delegate.transitionIssue(
            TransitionScreenFragmentArgs(
                issueId = issueId,
                transitionId = transitionId,
                requestKey = transitionIssueRequestKey,
                rank = rank
            )
        )
    }
}
