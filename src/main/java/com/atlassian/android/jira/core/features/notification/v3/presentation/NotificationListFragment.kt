/*
 * Shows the notification list and acts as the presenter's view: the presenter pushes line items,
 * empty state, subtitle, progress and snooze state into it through the MvpView methods. User input
 * goes back to the presenter through a few routes: toolbar menu clicks, pull-to-refresh,
 * swipe-to-clear through the ItemTouchHelper callback, and item listeners that are wired when a
 * child view attaches. Injection runs in onAttach before anything else. The child FragmentFactory
 * is set before super.onCreated so a restored snooze dialog gets this fragment as its delegate.
 * The view binding lives only between onCreateView and onDestroyView. Invite handling observes a
 * fragment-scoped view model: its product state picks the invite path, and its events open
 * dialogs, sheets or navigation.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentNotificationsV3Binding
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.ApplicationRole
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ForNextScreen
import com.atlassian.android.jira.core.common.internal.presentation.ScrollingContentFragment
import com.atlassian.android.jira.core.common.internal.presentation.applyAppInsets
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.message.app.SnackbarMessage
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableFragment
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.common.internal.util.android.views.applyColorsFromTheme
import com.atlassian.android.jira.core.common.internal.util.setVisible
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent
import com.atlassian.android.jira.core.features.invite.InviteUserToProductBottomSheet
import com.atlassian.android.jira.core.features.invite.InviteUserToProductBottomSheet.InviteProductListener
import com.atlassian.android.jira.core.features.invite.InviteUserViewModel
import com.atlassian.android.jira.core.features.invite.InviteUserViewModelInterface
import com.atlassian.android.jira.core.features.invite.InviteUserViewModelInterface.Event
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.main.AnalyticsTrackingScreen
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationAdapter.NotificationListener
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.NotificationListMvpView
import com.atlassian.android.jira.core.features.notification.v3.presentation.swipe.NotificationSwipeCallback
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider
import com.atlassian.android.jira.core.features.settings.push.presentation.SnoozeDialogFragment
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import rx.Scheduler
import javax.inject.Inject
import javax.inject.Provider

/**
 * Tag value for the snooze dialog in the child fragment manager; displaySnoozeOptions looks up and
 * adds the dialog with the same string.
 */
private const val TAG_SNOOZE_DIALOG_FRAGMENT = "SNOOZE-DIALOG_FRAGMENT"

/**
 * The navigation manager comes through the constructor, while the lateinit fields are filled by
 * AndroidSupportInjection in onAttach.
 */
class NotificationListFragment @Inject constructor(
    private val notificationTabNavigationManager: NotificationTabNavigationManager
) : PresentableFragment<NotificationListMvpView, NotificationListPresenter>(),
    NotificationListMvpView,
    RecyclerView.OnChildAttachStateChangeListener,
    NotificationListener,
    ScrollingContentFragment,
    AnalyticsTrackingScreen,
    Toolbar.OnMenuItemClickListener,
    HasAndroidInjector,
    InviteProductListener,
    SnoozeDialogFragment.Delegate {

    @Main
    @Inject
    lateinit var mainScheduler: Scheduler

    @Io
    @Inject
    lateinit var ioScheduler: Scheduler

    @Inject
    @ForNextScreen
    lateinit var analyticStackTrace: AnalyticStackTrace

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var authenticatedComponent: AuthenticatedComponent

    /**
     * Non-null only while the view exists; every access goes through ?. so presenter callbacks
     * that arrive without a view do nothing.
     */
    private var binding: FragmentNotificationsV3Binding? = null

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var inviteUserBottomSheetFactory: InviteUserToProductBottomSheet.Factory

    @Inject
    lateinit var viewModelProvider: @JvmSuppressWildcards Provider<InviteUserViewModel>

    @Inject
    lateinit var profileActionProviderFactory: ProfileActionProvider.Factory

    /**
     * Keys of the active products, replaced each time the view model emits a product state;
     * showInviteUi branches on how many there are.
     */
    private var invitableProductState: List<ApplicationRole> = emptyList()

    private val swipeBgColor by themeAttributeColorFor(R.attr.colorSwipeBackground)
    private val swipeIconHeight by dimenFor(R.dimen.notifications_v3_swipe_icon_height)
    private val swipeIconWidth by dimenFor(R.dimen.notifications_v3_swipe_icon_width)
    private val swipeIconPadding by dimenFor(R.dimen.key_line_large)
    private val swipeClearText by stringFor(R.string.notifications_v3_swipe_clear)
    private val lineItemClearedText by stringFor(R.string.notifications_v3_item_clear_confirmation)

    /**
     * One adapter per fragment instance, reused across view recreation; the fragment itself is the
     * adapter's listener.
     */
    private val adapter by lazy {
        NotificationAdapter(account, this)
    }

    /**
     * Built once from the authenticated component and handed to the presenter in createPresenter.
     */
    private val notificationListComponent by lazy {
        authenticatedComponent
            .notificationListComponentBuilder()
            .build()
    }

    /**
     * The factory is only called when no InviteUserViewModel is stored under the simpleName key,
     * so the provider runs once per fragment's ViewModelStore and the instance survives
     * configuration changes.
     */
    private val inviteUserViewModel: InviteUserViewModelInterface by lazy {
        // Creates the view model through the injected provider
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
        }
        ViewModelProvider(this, factory).get(InviteUserViewModel::class.java.simpleName, InviteUserViewModel::class.java)
    }

    /**
     * Needs resources and a theme, so it must first be touched after attach; requireNotNull throws
     * if the vector drawable cannot be created, and toInt truncates the dimension values.
     */
    private val swipeCallback by lazy {
        NotificationSwipeCallback(
            resources,
            adapter,
            requireNotNull(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.jira_ic_notification_clear,
                    requireContext().theme
                )
            ),
            swipeClearText,
            swipeBgColor,
            swipeIconHeight.toInt(),
            swipeIconWidth.toInt(),
            swipeIconPadding.toInt()
        )
    }

    override val layoutResource: Int = R.layout.fragment_notifications_v3
    /**
     * The fragment serves as its own MVP view.
     */
    override val mvpView = this

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        super.onCreateView(rootView, savedInstanceState)
        binding = FragmentNotificationsV3Binding.bind(rootView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Turning off change animations means item updates are redrawn in place rather than
     * cross-faded.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        (binding?.notificationsRv?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding?.notificationsToolbar?.inflateMenu(R.menu.notifications_menu)
        // The menu must contain avatar_action, otherwise the !! throws.
        val avatarAction = binding?.notificationsToolbar?.menu?.findItem(R.id.avatar_action)
        MenuItemCompat.setActionProvider(
            avatarAction!!,
            profileActionProviderFactory.create(
                requireContext(),
                parentFragmentManager
            )
        )
        binding?.notificationsToolbar?.setNavigationOnClickListener { notificationTabNavigationManager.navigateUp() }
        binding?.notificationsToolbar?.setOnMenuItemClickListener(this)

        // A non-empty path marks a nested list, which gets an up icon; the top-level list gets the
        // default title instead.
        if (arguments.path.isNotEmpty()) {
            binding?.notificationsToolbar?.setNavigationIcon(R.drawable.jira_ic_up)
        } else {
            setDefaultTitle()
        }

        // Both invite streams are tied to the view lifecycle, so observation stops when the view
        // is destroyed.
        viewLifecycleOwner.onEvent(inviteUserViewModel.inviteEvent, ::handleInviteEvent)
        observeInviteProductState()

        // Keeps the adapter's highlighted issue in step with the navigation manager's selection.
        notificationTabNavigationManager.selectedIssue.observe(viewLifecycleOwner) {
            adapter.selectedIssueId = it
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so the injected fields are ready when
        // presenter creation and the lifecycle callbacks run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * With no arguments the path is an empty array (see the path extension below).
     */
    override fun createPresenter() =
        NotificationListPresenter(notificationListComponent, arguments.path)

    override fun onCreated(savedInstanceState: Bundle?) {
        // Must be installed before super.onCreated, which restores child fragments. Otherwise a
        // restored SnoozeDialogFragment would be instantiated without this fragment as its
        // delegate.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    SnoozeDialogFragment::class.java.name ->
                        SnoozeDialogFragment(this@NotificationListFragment)
                    else ->
                        super.instantiate(classLoader, className)
                }
            }
        }
        super.onCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * requireNotNull(binding) throws if the view was not created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val divider = requireNotNull(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.jira_notification_divider
            )
        )

        requireNotNull(binding).run {
            notificationsRv.layoutManager = LinearLayoutManager(context)
            notificationsRv.adapter = this@NotificationListFragment.adapter
            notificationsRv.addOnChildAttachStateChangeListener(this@NotificationListFragment)
            notificationsRv.addItemDecoration(NotificationItemDecoration(divider))
            ItemTouchHelper(swipeCallback).attachToRecyclerView(notificationsRv)
            notificationsSrl.applyColorsFromTheme()
            // A pull to refresh asks the presenter to sync; the presenter reports back through
            // showSyncProgress and hideSyncProgress.
            notificationsSrl.setOnRefreshListener { presenter.sync() }

            JiraViewUtils.correctAppBarLayoutElevation(titleAbl)
        }
    }

    /**
     * Returns true for the four handled items and false otherwise, so other handlers can take
     * unknown items.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.read_all_action -> {
                presenter.onReadAllNotifications()
                true
            }
            R.id.clear_all_action -> {
                presenter.onClearAllNotifications()
                true
            }
            R.id.snooze_action -> {
                // Passes the current checked state, which updateSnoozeStatus keeps in step with
                // the snooze setting.
                onSnoozeMenuItemClicked(item.isChecked)
                true
            }
            R.id.notification_settings -> {
                notificationTabNavigationManager.openNotificationSettings()
                true
            }
            else ->
                false
        }
    }

    /**
     * requestCode is not used; the error and retry action go to the error delegate.
     */
    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error, action)
    }

    override fun trackScreen() {
        presenter.trackScreenEvent()
    }

    override fun trackSnoozeScreen() {
        presenter.trackSnoozeScreen()
    }

    override fun trackSnoozeDuration(duration: String) {
        presenter.trackSnoozeDuration(duration)
    }

    override fun openIssue(issueId: Long, commentId: Long?) {
        val params = ViewIssueParams(
            issueId = issueId,
            commentId = commentId,
            stackTrace = analyticStackTrace
        )
        notificationTabNavigationManager.openIssue(params)
    }

    /**
     * Hides the subtitle along with the list and the error view.
     */
    override fun displayEmptyState() {
        binding?.emptyStateView?.visibility = View.VISIBLE
        binding?.subtitle?.visibility = View.GONE

        binding?.notificationsRv?.visibility = View.GONE
        binding?.errorStateView?.visibility = View.GONE
    }

    /**
     * Shows the list and hides the empty and error views; the subtitle visibility is left
     * unchanged.
     */
    override fun displayLineItems(lineItems: List<NotificationLineItem>) {
        adapter.submitList(lineItems)

        binding?.errorStateView?.visibility = View.GONE
        binding?.emptyStateView?.visibility = View.GONE

        binding?.notificationsRv?.visibility = View.VISIBLE
    }

    override fun displaySubtitle(subtitle: CharSequence) {
        binding?.subtitle?.visibility = View.VISIBLE
        binding?.subtitle?.text = subtitle
    }

    override fun hideSubtitle() {
        binding?.subtitle?.visibility = View.GONE
    }

    override fun showMoreNotifications(path: Array<String>) {
        notificationTabNavigationManager.showMoreNotifications(path)
    }

    override fun onItemCleared(item: NotificationLineItem) {
        presenter.onLineItemCleared(item)
    }

    /**
     * Disables pull-to-refresh during a swipe so the vertical refresh gesture does not compete
     * with the horizontal swipe.
     */
    override fun onSwiping(swiping: Boolean) {
        binding?.notificationsSrl?.isEnabled = !swiping
    }

    /**
     * The queued message is the same fixed text for every item.
     */
    override fun displayNotificationClearedConfirmation(item: NotificationLineItem) {
        messageDelegate.addToDisplayQueue(
            SnackbarMessage(lineItemClearedText)
        )
    }

    /**
     * Removes any existing snooze dialog and adds the new one in the same transaction, so only one
     * is shown. Adding by class makes the child FragmentFactory build it with this fragment as its
     * delegate.
     */
    override fun displaySnoozeOptions(isSnoozing: Boolean, relativeSnoozeTime: CharSequence) {
        val args = SnoozeDialogFragment.buildArguments(isSnoozing, relativeSnoozeTime)

        childFragmentManager.commit {
            childFragmentManager.findFragmentByTag("SNOOZE-DIALOG_FRAGMENT")?.let {
                remove(it)
            }
            add(SnoozeDialogFragment::class.java, args, "SNOOZE-DIALOG_FRAGMENT")
        }
    }

    /**
     * Called by the snooze dialog with the chosen duration.
     */
    override fun snooze(snoozeDurationMillis: Long) {
        presenter.updateSnoozeSetting(snoozeDurationMillis)
    }

    override fun updateSnoozeStatus(isSnoozing: Boolean) {
        // The checked state is read back in onMenuItemClick to decide whether a tap turns snooze
        // off or starts enabling it.
        binding?.notificationsToolbar?.menu?.findItem(R.id.snooze_action)?.isChecked = isSnoozing
    }

    /**
     * Dropping the listeners on detach keeps recycled views from holding presenter references.
     */
    override fun onChildViewDetachedFromWindow(view: View) {
        if (view is NotificationItemView) {
            view.onActionClickedListener = null
            view.onClickListener = null
        } else if (view is NotificationHeaderView) {
            view.clearCallback = null
        }
    }

    /**
     * Item views get presenter method references each time they attach, which restores what detach
     * cleared.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        if (view is NotificationItemView) {
            view.onActionClickedListener = presenter::onActionClicked
            view.onClickListener = presenter::onNotificationClicked
        }
    }

    override fun setTitle(title: CharSequence) {
        binding?.notificationsToolbar?.title = title
    }

    override fun setDefaultTitle() {
        binding?.notificationsToolbar?.setTitle(R.string.notifications_label)
    }

    /**
     * A user-started sync shows the pull-to-refresh spinner; any other sync shows the horizontal
     * bar. hideSyncProgress clears both.
     */
    override fun showSyncProgress(userInitiated: Boolean) {
        if (userInitiated) {
            binding?.notificationsSrl?.isRefreshing = true
        } else {
            binding?.horizontalProgressBar?.setVisible(true)
        }
    }

    override fun hideSyncProgress() {
        binding?.notificationsSrl?.isRefreshing = false
        binding?.horizontalProgressBar?.setVisible(false)
    }

    override fun scrollToTop() {
        // Expands the app bar as well, so the top of the list is not left under a collapsed
        // toolbar.
        binding?.titleAbl?.setExpanded(true, true)
        binding?.notificationsRv?.smoothScrollToPosition(0)
    }

    //region Invite
    override fun showInviteUi() {
        // With no products nothing happens. With several, the view model syncs and its events
        // reach handleInviteEvent. With exactly one, its key goes straight to navigation.
        when {
            invitableProductState.isEmpty() -> return
            invitableProductState.count() > 1 -> inviteUserViewModel.syncInviteState()
            else -> showInviteUi(invitableProductState.first().key)
        }
    }

    override fun onSelectingProductToInviteTo(productKey: String) =
        inviteUserViewModel.invitePeopleClicked(productKey)
    //endregion

    private fun onSnoozeMenuItemClicked(isChecked: Boolean) {
        if (isChecked) {
            presenter.updateSnoozeSetting(0)
        } else {
            presenter.enableSnooze()
        }
    }

    //region Invite user functions

    private fun handleInviteEvent(event: Event) {
        // Maps each view model event to one UI reaction; the when covers the five event types
        // handled here.
        when (event) {
            is Event.ShowInviteUi -> showInviteUi(event.productToInviteTo)
            is Event.ShowCannotInvite -> showCannotInvite(event.productName)
            is Event.InviteCapabilityCheckFailed -> showError(event.error)
            is Event.ShowInvitableProductList -> showInvitableProductList()
            is Event.ShowNoAvailabilityError -> showInviteFailedError()
        }
    }

    private fun showInviteUi(productKey: String) {
        notificationTabNavigationManager.showInviteUi(productKey)
    }

    /**
     * Shown under the tag "cannot-invite" with the product name in the title.
     */
    private fun showCannotInvite(productName: String) {
        SimpleAlertDialogFragment.newInstance(
            titleString = getString(
                R.string.profile_invite_no_capability_to_invite_dialog_title,
                productName
            ),
            messageResource = R.string.profile_invite_no_capabilities_to_invite_dialog_message,
            positiveButton = R.string.profile_invite_no_capabilities_to_invite_dialog_dismiss
        ).show(childFragmentManager, "cannot-invite")
    }

    /**
     * The bottom sheet lists the products, and the user's choice comes back through
     * onSelectingProductToInviteTo.
     */
    private fun showInvitableProductList() = childFragmentManager.displayBottomSheetDialogFragment(
        tag = "BOTTOM_SHEET_INVITE",
        fragmentCreator = {
            inviteUserBottomSheetFactory.create(this, inviteUserViewModel)
        }
    )

    private fun showInviteFailedError() {
        // Throws if the fragment has no view when the event arrives.
        val view = requireNotNull(view)
        JiraViewUtils
            .makeSnackbar(view, R.string.profile_invite_failed_snackbar_message, Snackbar.LENGTH_LONG)
            .applyAppInsets().show()
    }

    /**
     * Only the product keys are kept; the rest of the product state is dropped.
     */
    private fun observeInviteProductState() =
        inviteUserViewModel.inviteProductState.observeNonNull(
            viewLifecycleOwner
        ) { productState ->
            invitableProductState = productState.activeProducts.map { it.key }
        }

    //endregion

    companion object {
        private const val PATH = "PATH"

        /**
         * Reads from a nullable Bundle; a null bundle or a missing key gives an empty array, and
         * setting on a null bundle does nothing.
         */
        private var Bundle?.path: Array<String>
            get() = this?.getStringArray(PATH) ?: emptyArray()
            set(path) = this?.putStringArray(PATH, path) ?: Unit

        /**
         * Builds the arguments whose PATH entry createPresenter and onViewCreated read back.
         */
        fun buildArguments(path: Array<String>) = Bundle().apply { this.path = path }
    }
}
