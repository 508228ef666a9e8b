/*
 * Shows a full-screen dialog that lists issues from LinkIssuesViewModel and switches its toolbar
 * between a summary mode and a search mode, depending on the class of the observed ViewState.
 * onViewCreated subscribes to the state and renders each update. Only when the state's class
 * changes to IssueSearch does it start coroutines that send query text to searchIssue and call
 * loadMoreIssues when the user drags with the last item visible. The back key and the toolbar
 * navigation button both call the current state's onBack. Errors carried by a state appear as a
 * retry snackbar or go to errorDelegate, and Finished dismisses the dialog.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.atlassian.android.jira.core.arch.ViewModelFactory
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentLinkIssuesBinding
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksError
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.LinkIssuesViewModel
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ViewState
import com.atlassian.android.jira.core.presentation.utils.afterTextChangedFlow
import com.atlassian.android.jira.core.presentation.utils.scrollStateChangedFlow
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.atlassian.jira.infrastructure.ui.util.onDismiss
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Visual component of the issue selection feature.
 */
internal class LinkIssuesFragment : AppCompatDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so views are not held after they are
     * destroyed; the render helpers use requireNotNull, so they must run only while the view
     * exists.
     */
    private var binding: FragmentLinkIssuesBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    private val viewModel by viewModels<LinkIssuesViewModel> { viewModelFactory }

    private val adapter = ListItemAdapter(DefaultListItemViewFactory)

    /**
     * The last state received; used to detect a change of state class and read by the back-key
     * handler in onCreateDialog.
     */
    private var currentViewState: ViewState? = null

    /**
     * The job that collects search-mode input; it is cancelled before a relaunch and when the
     * state leaves IssueSearch, so at most one pair of collectors runs.
     */
    private var parentJob: Job? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory and errorDelegate are set
        // before the viewModels delegate is first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog's frame and applies the app theme to the dialog's window.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentLinkIssuesBinding.inflate(inflater, container, false).apply {
            this@LinkIssuesFragment.binding = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        with(binding) {
            content.adapter = adapter
            content.layoutManager = LinearLayoutManager(context)

            // The link action is enabled only in summary mode with a non-empty item list, as set
            // in the Summary render.
            toolbarContent.actionLink.setOnClickListener { viewModel.createLinks() }
            toolbarContent.actionClearQuery.setOnClickListener {
                toolbarContent.issueQuery.setText("")
            }

            viewModel.state.observe(this@LinkIssuesFragment) { viewState ->

                val viewStateChanged = viewStateChanged(currentViewState, viewState)

                currentViewState = viewState
                viewState?.let { render(it, viewStateChanged) }

                // Collectors start only on entry into search mode. For example, Summary to
                // IssueSearch launches them, a later IssueSearch with new items leaves them
                // running, and IssueSearch to Summary cancels them in the else branch.
                if (viewStateChanged && viewState is ViewState.IssueSearch) {
                    // Repeated identical text is dropped, so searchIssue runs only when the query
                    // actually changes.
                    val textChangeFlow = toolbarContent.issueQuery.afterTextChangedFlow
                        .distinctUntilChanged()

                    // Only a user drag triggers the pagination check and hides the keyboard;
                    // settling or idle states are ignored.
                    val scrollStateChangesFlow = content.scrollStateChangedFlow
                        .filter { it == RecyclerView.SCROLL_STATE_DRAGGING }

                    parentJob?.cancel()
                    parentJob = viewLifecycleOwner.lifecycleScope.launch {
                        // we will launch two children and wait until view is destroyed to clean them up
                        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            launch { textChangeFlow.collect { viewModel.searchIssue(it) } }
                            launch {
                                scrollStateChangesFlow.collect {
                                    val layoutManager =
                                        content.layoutManager as LinearLayoutManager
                                    // With 20 items, a last visible position of 19 equals
                                    // itemCount - 1 and requests more. With an empty list, both
                                    // sides are -1, because RecyclerView.NO_POSITION is -1, so a
                                    // drag also calls loadMoreIssues.
                                    if (layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                                        viewModel.loadMoreIssues()
                                    }
                                    toolbarContent.issueQuery.hideSoftKeyboard()
                                }
                            }
                        }
                    }
                } else if (viewState !is ViewState.IssueSearch) {
                    parentJob?.cancel()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window's original callback; the object below forwards every callback to it by Kotlin
        // delegation, except dispatchKeyEvent.
        val delegate = requireNotNull(dialog.window?.callback)
        dialog.window?.callback = object : Window.Callback by delegate {
            override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
                // Back is consumed on both press and release, so the dialog's default cancel never
                // runs; onBack fires once, on ACTION_UP, and the current state decides what back
                // does.
                if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyEvent.action == KeyEvent.ACTION_UP) {
                        currentViewState?.onBack?.invoke()
                    }
                    return true
                }
                return delegate.dispatchKeyEvent(keyEvent)
            }
        }
        return dialog
    }

    /**
     * True for the first non-null state or when the state's class differs. For example, null to
     * Summary gives true, Summary to Summary gives false, and Summary to IssueSearch gives true.
     */
    private fun viewStateChanged(current: ViewState?, new: ViewState?) =
        new != null && (current == null || current::class.java != new::class.java)

    /**
     * The activated flag is the result of viewStateChanged; it lets the mode-specific renders
     * animate only on a mode switch.
     */
    private fun render(viewState: ViewState, activated: Boolean) {
        currentViewState = viewState
        adapter.items = viewState.items

        binding?.toolbar?.setNavigationOnClickListener {
            viewState.onBack.invoke()
        }

        // Show any error carried by the state
        viewState.error?.let { show(it) }

        // The smart-cast branches resolve to the Summary and IssueSearch overloads below, not back
        // to this method.
        when (viewState) {
            is ViewState.Summary -> render(viewState, activated)
            is ViewState.IssueSearch -> render(viewState, activated)
            ViewState.Finished -> {
                dismiss()
            }
        }
    }

    /**
     * An IssueLinksError gets an indefinite snackbar whose action calls retry; any other
     * dismissal, such as a swipe or replacement, calls dismiss() on the error. Other throwables go
     * to errorDelegate.
     */
    private fun show(throwable: Throwable) {
        if (throwable is IssueLinksError) {
            requireView().makeSnackbar(
                throwable.what.message,
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(R.string.retry_button) { throwable.retry.invoke() }
                .onDismiss { event ->
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        throwable.dismiss()
                    }
                }.show()
        } else {
            errorDelegate.handleError(throwable)
        }
    }

    private fun render(summary: ViewState.Summary, activated: Boolean) {
        val binding = requireNotNull(binding)

        // Only on entry into summary mode: the keyboard is hidden and the layout change is
        // animated, so repeated Summary updates do not re-animate.
        if (activated) {
            binding.toolbarContent.issueQuery.hideSoftKeyboard()

            TransitionManager.beginDelayedTransition(binding.screenRoot)
        }

        with(binding) {
            toolbar.setNavigationIcon(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_close)
            // Links can be created only once at least one issue has been selected into the summary
            // items.
            toolbarContent.actionLink.isEnabled = summary.items.isNotEmpty()
            ViewUtils.setVisibility(View.GONE, toolbarContent.issueQuery,
                toolbarContent.searchProgress,
                toolbarContent.actionClearQuery)
            ViewUtils.setVisibility(View.VISIBLE, toolbarContent.toolbarTitle, toolbarContent.actionLink)
        }
    }

    private fun render(issueSearch: ViewState.IssueSearch, activated: Boolean) {
        val binding = requireNotNull(binding)

        // The keyboard opens only after the transition ends, so the query field is already visible
        // when it takes input.
        if (activated) {
            TransitionManager.beginDelayedTransition(
                binding.screenRoot,
                AutoTransition().apply {
                    addListener(object : TransitionListenerAdapter() {
                        override fun onTransitionEnd(transition: Transition) {
                            super.onTransitionEnd(transition)
                            binding.toolbarContent.issueQuery.showSoftKeyboard()
                        }
                    })
                }
            )
        }

        with(binding) {
            toolbar.setNavigationIcon(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_up)
            ViewUtils.setVisibility(View.VISIBLE, toolbarContent.issueQuery)
            ViewUtils.setVisibility(View.GONE, toolbarContent.toolbarTitle, toolbarContent.actionLink)
            // The progress indicator and the clear button take turns: loading shows progress and
            // hides clear, and the reverse when idle.
            ViewUtils.visibleIf(issueSearch.isLoading, toolbarContent.searchProgress)
            ViewUtils.visibleIf(!issueSearch.isLoading, toolbarContent.actionClearQuery
            )
        }
    }
}
