/*
 * Drives the board screen's app bar: it shows or hides the board options menu item, opens the
 * board search and board actions dialogs, and shows progress and error dialogs while a sprint is
 * completed. State arrives from the app bar view model's LiveData and from the filter controller's
 * expanded flag, and both routes end in the same menu update. Calls must come in order:
 * onViewCreated first, since context and dialogs need the stored view, then onCreateOptionsMenu,
 * which stores the menu and starts the filter observer. onDestroyOptionsMenu and the owner's
 * ON_DESTROY undo those steps.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintViewModel
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.BoardFilterController
import com.atlassian.android.jira.core.features.board.search.BoardSearchFragment
import javax.inject.Inject

class AppBarController @Inject constructor(
    private val viewModel: AppBarViewModelInterface,
    private val completeSprintViewModel: CompleteSprintViewModel,
    private val fragmentManger: FragmentManager,
    private val errorDelegate: ErrorDelegate,
    private val filterControllerFactory: BoardFilterController.Factory
) : LifecycleObserver {

    var onCollapsedStateChanged: ((collapsed: Boolean) -> Unit)? = null

    /**
     * Read through requireView, so any use before onViewCreated or after onViewDestroyed throws
     * IllegalArgumentException.
     */
    private val context: Context
        get() = requireView().context

    private var isAppBarExpanded: Boolean = false
    private var view: View? = null

    private var completeSprintLoadingDialog: ProgressDialog? = null

    /**
     * Reacts to the filter controller's expanded flag and passes it as the search-mode flag, so an
     * expanded filter hides board options; it does nothing until the view model has emitted a
     * state.
     */
    private val filterExpandedObserver = Observer<Boolean> {
        val appBarState = viewModel.appBarState.value ?: return@Observer
        updateMenu(it, appBarState)
    }
    private var filterController: BoardFilterController? = null

    fun onViewCreated(lifecycleOwner: LifecycleOwner, view: View) {
        // Must be stored before the factory call below, because the context argument there is this
        // controller's property, which reads the view.
        this.view = view

        with(lifecycleOwner) {
            // The factory may return null; the filter menu setup and the expanded observer are
            // then skipped.
            filterController = filterControllerFactory.newInstance(
                context,
                lifecycleOwner,
                fragmentManger
            )?.also { it.onViewCreated(view) }

            // Registers this controller so onViewDestroyed runs when the owner reaches ON_DESTROY.
            lifecycle.addObserver(this@AppBarController)

            viewModel.appBarState.observeNonNull(lifecycleOwner) { onStateChanged(it) }
            onEvent(viewModel.appBarEvents) { handleEvent(it) }
            onEvent(completeSprintViewModel.completeSprintEvents) { handleCompleteSprintEvents(it) }
        }
    }

    private fun updateMenu(inSearchMode: Boolean, appBarState: AppBarState) {
        // The dialog is created on the first menu update and kept after that. A Loading status
        // that arrives before any update finds it null and shows nothing.
        completeSprintLoadingDialog = completeSprintLoadingDialog ?: ProgressDialog(context).apply {
            setMessage(context.getString(R.string.complete_sprint_loading))
            setCancelable(false)
        }

        // Skipped unless the options menu currently exists, so menu updates only apply between
        // onCreateOptionsMenu and onDestroyOptionsMenu.
        updateMenu(menu ?: return, inSearchMode, appBarState)
    }

    private fun onStateChanged(appBarState: AppBarState) {
        // A missing filter controller or an unset expanded value both count as not in search mode.
        val expanded = filterController?.isExpanded?.value == true
        updateMenu(expanded, appBarState)
    }

    private fun updateMenu(menu: Menu, inSearchMode: Boolean, appBarState: AppBarState) {
        menu.findItem(R.id.boardOptions)?.apply {
            // Example: areMenuOptionsAvailable true with the filter collapsed shows the item;
            // expanding the filter hides it again.
            isVisible = !inSearchMode && appBarState.areMenuOptionsAvailable
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        // The observer was added with observeForever, which is not tied to any lifecycle, so it
        // has to be removed here by hand.
        this.filterController?.isExpanded?.removeObserver(filterExpandedObserver)
        this.filterController = null
        completeSprintLoadingDialog?.dismiss()
        completeSprintLoadingDialog = null
        this.view = null
    }

    fun onSaveInstanceState(outState: Bundle) {
        // This is the only place the flag is saved; onRestoreInstanceState reads it back under the
        // same key and defaults to false.
        outState.putBoolean(IS_APP_BAR_EXPANDED, isAppBarExpanded)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        isAppBarExpanded = savedInstanceState.getBoolean(IS_APP_BAR_EXPANDED, false)
    }

    private fun handleEvent(event: AppBarViewModel.Event) {
        when (event) {
            is AppBarViewModel.Event.SelectBoard -> BoardSearchFragment
                    .newInstance(event.boardInfo, event.productFamily)
                    .show(fragmentManger, BOARDS_SEARCH)
            is AppBarViewModel.Event.NotificationSubscriptionError -> errorDelegate.handleError(event.cause)
        }
    }

    private fun handleCompleteSprintEvents(event: CompleteSprintViewModel.CompleteSprintStatus) {
        when (event) {
            is CompleteSprintViewModel.CompleteSprintStatus.Loading -> completeSprintLoadingDialog?.show()
            is CompleteSprintViewModel.CompleteSprintStatus.Finished -> completeSprintLoadingDialog?.hide()
            is CompleteSprintViewModel.CompleteSprintStatus.Error -> {
                completeSprintLoadingDialog?.hide()
                showCompleteSprintFailureDialog(event.error)
            }
        }
    }

    private fun showCompleteSprintFailureDialog(errorMessage: String?) {
        // Looking up the tag first keeps repeated errors from stacking dialogs. showNow commits at
        // once, so an error right after this one finds the dialog already there.
        val errorDialog = fragmentManger.findFragmentByTag(SHOW_ERROR_FRAGMENT_TAG)
        if (errorDialog == null) {
            SimpleAlertDialogFragment
                .newInstance(messageString = errorMessage, positiveButton = R.string.error_close)
                .showNow(fragmentManger, SHOW_ERROR_FRAGMENT_TAG)
        }
    }

    private fun requireView(): View = requireNotNull(view) { "view not initialized" }

    private var menu: Menu? = null

    fun onCreateOptionsMenu(menu: Menu) {
        this.menu = menu
        filterController?.onCreateMenu(menu)

        // The item starts hidden and is shown only when updateMenu applies a state.
        val boardActionMenuItem = menu.add(0, R.id.boardOptions, 0, R.string.board_actions_title).apply {
            isVisible = false
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            actionView = LayoutInflater.from(context).inflate(R.layout.view_menu_options, null, false)
        }
        // Taps land on the custom action view, so the listener is set on it directly.
        boardActionMenuItem.actionView?.setOnClickListener { showBoardOptions() }

        // Added after the menu is stored because the observer may fire at once and needs the
        // menu to apply the state.
        filterController?.isExpanded?.observeForever(filterExpandedObserver)
    }

    private fun showBoardOptions() {
        BoardActionsFragment
            .newInstance(requireView().resources)
            .show(fragmentManger, BOARD_ACTIONS_FRAGMENT_TAG)
    }

    /**
     * Once the menu is cleared, later updates stop at the null check until a new menu is created.
     */
    fun onDestroyOptionsMenu() {
        menu = null
        filterController?.isExpanded?.removeObserver(filterExpandedObserver)
    }
}
