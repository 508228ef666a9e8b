/*
 * Builds the user's profile screen and routes what happens on it. Row taps go to the presenter,
 * the hosting delegate or the app switcher, and the presenter calls back through the
 * ProfileMvpView methods to show account info, errors and avatar changes. A new profile picture
 * goes from the media picker to the presenter, which first shows a local preview and then either
 * the uploaded image or the previous one. Invite actions run through a lazily created view model.
 * Its events and state are observed for each view lifecycle and turned into dialogs, bottom sheets
 * or delegate calls. The view binding exists only between onCreateView and onDestroyView, so most
 * view access goes through a nullable binding.
 */
package com.atlassian.android.jira.core.features.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentProfileBinding
import com.atlassian.android.jira.core.arch.Event
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.presentation.LongPressTabFragment
import com.atlassian.android.jira.core.common.internal.presentation.ScrollingContentFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableFragment
import com.atlassian.android.jira.core.common.internal.util.getPlayStoreLinkIntent
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent
import com.atlassian.android.jira.core.features.invite.InviteProductState
import com.atlassian.android.jira.core.features.invite.InviteUserToProductBottomSheet
import com.atlassian.android.jira.core.features.invite.InviteUserToProductBottomSheet.InviteProductListener
import com.atlassian.android.jira.core.features.invite.InviteUserViewModel
import com.atlassian.android.jira.core.features.invite.InviteUserViewModelInterface
import com.atlassian.android.jira.core.features.invite.InviteUserViewModelInterface.Event.InviteCapabilityCheckFailed
import com.atlassian.android.jira.core.features.invite.InviteUserViewModelInterface.Event.ShowCannotInvite
import com.atlassian.android.jira.core.features.invite.InviteUserViewModelInterface.Event.ShowInvitableProductList
import com.atlassian.android.jira.core.features.invite.InviteUserViewModelInterface.Event.ShowInviteUi
import com.atlassian.android.jira.core.features.invite.InviteUserViewModelInterface.Event.ShowNoAvailabilityError
import com.atlassian.android.jira.core.features.main.AnalyticsTrackingScreen
import com.atlassian.android.jira.core.features.notification.v3.presentation.UnseenNotificationViewModel
import com.atlassian.android.jira.core.features.profile.ProfileInfoView.ProfileSwapListener
import com.atlassian.android.jira.core.features.profile.ProfilePresenter.ProfileMvpView
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.siteselection.AddSites
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteLinkedData
import com.atlassian.mobilekit.module.authentication.siteselection.Cancelled
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherResult
import com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject
import javax.inject.Provider

/**
 * The delegate receives navigation requests (dismiss, settings, notification settings, invite UI).
 * The unseen-notification view model feeds both the unread badge on the profile header and the
 * per-site badge counts given to the site switcher.
 */
class ProfileFragment(
    private val delegate: ProfileDelegate,
    private val unseenNotificationViewModel: UnseenNotificationViewModel
) : PresentableFragment<ProfileMvpView, ProfilePresenter>(),
    HasAndroidInjector,
    ProfileMvpView,
    ScrollingContentFragment,
    ProfileSwapListener,
    AnalyticsTrackingScreen,
    MediaPickerListener,
    LongPressTabFragment, SiteSwitcherDelegate, InviteProductListener {

    /**
     * Returned from androidInjector, so child fragments that inject themselves through this
     * fragment are served from the same graph.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var presenterProvider: Provider<ProfilePresenter>

    @Inject
    lateinit var analytics: JiraUserEventTracker

    @Inject
    lateinit var authApi: AuthApi

    /**
     * Only used by the ViewModel factory below, so get() runs only when the fragment's
     * ViewModelStore has no instance under that key yet.
     */
    @Inject
    lateinit var viewModelProvider: Provider<InviteUserViewModel>

    @Inject
    lateinit var authenticatedComponent: AuthenticatedComponent

    @Inject
    lateinit var appSwitcher: AppSwitcher

    @Inject
    @field:GlobalAnalyticsServerV3
    lateinit var atlassianUserTracking: AtlassianUserTracking

    @Inject
    lateinit var inviteUserBottomSheetFactory: InviteUserToProductBottomSheet.Factory

    override val layoutResource: Int = R.layout.fragment_profile
    override val mvpView: ProfileMvpView = this

    /**
     * Lazy, so the first access must come after injection, because viewModelProvider is lateinit.
     * The instance is stored under the class's simple name, so every lookup from this fragment
     * gets the same view model, and it survives configuration changes. The factory ignores
     * modelClass and casts, so it is only correct for InviteUserViewModel requests.
     */
    private val inviteUserViewModel: InviteUserViewModelInterface by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
        }).get(
            InviteUserViewModel::class.java.simpleName,
            InviteUserViewModel::class.java
        )
    }

    /**
     * Lazy, so requireActivity runs on first use, after attach. The two lambdas route the picker's
     * activity launches and permission requests through the fragment, which makes their results
     * arrive in onActivityResult and onRequestPermissionsResult below.
     */
    private val mediaPicker by lazy {
        MediaPicker(
            requireActivity(),
            this,
            PROFILE_PIC_FLOW,
            { intent, requestCode -> startActivityForResult(intent, requestCode) },
            { _, permissions, requestCode -> requestPermissions(arrayOf(*permissions), requestCode) }
        ).apply {
            // With video and file picking off, the picker offers only images for the avatar.
            setVideoPickingEnabled(false)
            setFilePickingEnabled(false)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Repeats the member injection that onAttach already did, after the base class's onCreated
        // has run.
        AndroidSupportInjection.inject(this)
    }

    /**
     * Set from the inflated root in onCreateView and cleared in onDestroyView, so the fragment
     * does not keep a destroyed view hierarchy alive.
     */
    private var binding: FragmentProfileBinding? = null
    private var inviteStateObserver: Observer<InviteProductState>? = null
    private var inviteEventObserver: Observer<Event<InviteUserViewModelInterface.Event>>? = null

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        super.onCreateView(rootView, savedInstanceState)
        binding = FragmentProfileBinding.bind(rootView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs after onCreateView has bound the view, so the binding calls here find views. Observers
     * use viewLifecycleOwner, so they stop with this view and are registered again when a new view
     * is created.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        setupListeners()

        inviteEventObserver =
            viewLifecycleOwner.onEvent(inviteUserViewModel.inviteEvent) { event ->
                handleInviteEvent(event)
            }
        inviteStateObserver = observeInviteProductState()

        // The sync is requested before observing. The badge shows the sum over all sites, so a map
        // with values 3 and 2 shows 5.
        unseenNotificationViewModel.sync()
        unseenNotificationViewModel.state.observe(viewLifecycleOwner) { state ->
            binding?.profileInfoView?.updateUnreadCount(state.totalUnreadNotifications.values.sum())
        }

        // The close icon is used only on tablets that are not dual-screen; every other device gets
        // the up arrow. Both icons dismiss through the delegate.
        val closeButtonConditionMet =
            (resources.getBoolean(R.bool.is_tablet) && !requireContext().packageManager.isDualScreenDevice())

        if (closeButtonConditionMet) {
            binding?.profileToolbar?.setNavigationIcon(R.drawable.jira_ic_close)
        } else {
            binding?.profileToolbar?.setNavigationIcon(R.drawable.jira_ic_up)
        }
        binding?.profileToolbar?.setNavigationOnClickListener {
            delegate.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the injected fields are set before any later
        // callback, including child fragments restored by the superclass that ask androidInjector
        // for their dependencies.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker sees every activity result before the superclass. It has to ignore request
        // codes it did not start itself.
        mediaPicker.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The spread builds a new Array<String> from the Array<out String> the framework hands
        // over, which is the type the picker accepts.
        mediaPicker.handlePermissionRequest(requestCode, arrayOf(*permissions), grantResults)
    }

    override fun trackScreen() {
        presenter.trackScreenEvent()
    }

    override fun displayProfileInfo(account: AccountState, hasMultipleAccounts: Boolean) {
        binding?.profileInfoView?.bind(account, hasMultipleAccounts)
    }

    /**
     * Public entry point that opens the accounts view once a login has finished.
     */
    fun showAccountSwitcherAfterLogin() {
        presenter.setScreenStateToAccountsView()
    }

    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        // The request code is not used. The error delegate gets the retry action that the
        // presenter supplied.
        errorDelegate.handleError(error, action)
    }

    override fun displayRating() {
        startActivity(requireContext().getPlayStoreLinkIntent())
    }

    override fun displaySettings() {
        delegate.displaySettings()
    }

    override fun displayWhatsNew() {
        // In the Custom Tabs path, NEW_TASK plus LAUNCH_ADJACENT lets the page open beside the app
        // in split-screen. Otherwise the URL goes to whatever app handles a plain VIEW intent.
        if (browserSupportingCustomTabsExists()) {
            CustomTabsIntent.Builder()
                .build()
                .apply { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT) }
                .launchUrl(
                    requireContext(),
                    Uri.parse(WHATS_NEW_URL)
                )
        } else {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(WHATS_NEW_URL)
                )
            )
        }
    }

    // True when one of the apps able to open the URL also offers a Custom Tabs service.
    private fun browserSupportingCustomTabsExists(): Boolean {
        val packageManager = requireContext().packageManager
        val browserPackages = packageManager.queryIntentActivities(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(WHATS_NEW_URL)
            ), 0
        )
        // If three apps resolve the URL and only the second exports a Custom Tabs service, this
        // returns true. If no app resolves it, the list is empty and the result is false.
        return browserPackages.containsAny { resolveInfo ->
            val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                .setPackage(resolveInfo.activityInfo.packageName)
            packageManager.resolveService(serviceIntent, 0) != null
        }
    }

    override fun displayAccountSelection(currentAccount: Account) {
        // The switcher is launched from this fragment, so its outcome comes back through
        // onSiteSwitcherResult. It starts at the current account's local auth id and cloud id and
        // is shown on the parent fragment manager.
        authApi.makeSiteSwitcher(
            SiteSwitcherLauncher.fromFragment(this),
            currentAccount.localAuthId,
            currentAccount.cloudId,
            true
        ).show(parentFragmentManager)
    }

    /**
     * The activity moved to another account: the fragment's members come from that account's graph,
     * as the activity's own do.
     */
    fun afterAccountChanged() {
        AndroidSupportInjection.inject(this)
    }

    override fun scrollToTop() {
        // Used when the current tab is selected again, so that the profile content scrolls back to
        // the top.
        binding?.profileContentNestedScrollView?.smoothScrollTo(0, 0)
    }

    override fun onPrimaryAccountClicked() {
        presenter.onPrimaryAccountProfilePictureClicked()
    }

    override fun onAddNewAccount() {
        presenter.addNewAccount()
    }

    override fun showMediaPicker() {
        mediaPicker.show()
    }

    /**
     * The base class gets its presenter here. That reads presenterProvider, which exists only
     * after injection.
     */
    override fun createPresenter(): ProfilePresenter = presenterProvider.get()

    override fun onFilesPicked(mediaPicker: MediaPicker, mediaUploadItems: List<MediaUploadItem>) {
        // Only the first picked item becomes the new avatar. An empty list does nothing.
        mediaUploadItems.firstOrNull()?.let { presenter.profilePicturePicked(it) }
    }

    override fun onMediaPickerError(throwable: Throwable) {
        // A picker failure is only tracked as an analytics event. The user sees no message.
        analytics.trackEvent(ANALYTICS_KEY_AVATAR_MEDIAPICKER_ERROR)
    }

    override fun showOptimisticProfilePicture(localAvatarFile: File) {
        // requireNotNull throws if the view is already gone. The current drawable serves as the
        // placeholder, so the old picture stays visible until the local file has decoded. The
        // image is then circle-cropped to match the avatar style.
        with(requireNotNull(binding).profileInfoView.binding) {
            val drawable = profilePrimaryIv.drawable
            Glide.with(profilePrimaryIv).load(localAvatarFile)
                .apply(
                    RequestOptions
                        .centerCropTransform()
                        .placeholder(drawable)
                        .circleCrop()
                ).into(profilePrimaryIv)
        }
    }

    override fun showSuccessfulProfilePictureUpload(remoteAvatarUri: String) {
        // Shows the uploaded picture from its remote URI, so the header no longer depends on the
        // local file.
        JiraViewUtils.makeSnackbar(requireView(), R.string.profile_avatar_upload_success, 0).show()
        binding?.profileInfoView?.binding?.profilePrimaryIv?.showProfileAvatar(remoteAvatarUri)
    }

    override fun showProfilePictureUploadError(previousRemoteUri: String) {
        JiraViewUtils.makeSnackbar(requireView(), R.string.profile_avatar_upload_failure, 0).show()
        // Reverts the header to the picture the user had before the failed upload.
        binding?.profileInfoView?.binding?.profilePrimaryIv?.showProfileAvatar(previousRemoteUri)
    }

    /**
     * Loads as a bitmap with no transition, and the view's current drawable is the placeholder.
     * The old and new images therefore swap without a flash or a fade.
     */
    private fun ImageView.showProfileAvatar(remoteUri: String) {
        Glide.with(this).asBitmap().load(remoteUri)
            .transition(GenericTransitionOptions.withNoTransition())
            .apply(
                RequestOptions
                    .centerCropTransform()
                    .placeholder(drawable)
                    .circleCrop()
            ).into(this)
    }

    override fun onTabLongPress(tabItemViewId: Int) {
        // A long press on the profile tab opens the accounts view, the same as tapping the profile
        // header.
        presenter.setScreenStateToAccountsView()
    }

    /**
     * Each listener is set through the nullable binding, so nothing is wired if there is no view.
     * The app switcher row throws if the host activity is not an AppCompatActivity. Setting the
     * listener on profileInfoView makes account taps and add-account requests come back through
     * onPrimaryAccountClicked and onAddNewAccount.
     */
    private fun setupListeners() {
        binding?.ratePIV?.setOnClickListener { presenter.rateClicked() }
        binding?.settingsPIV?.setOnClickListener { presenter.settingsClicked() }
        binding?.feedbackPIV?.setOnClickListener { presenter.sendFeedbackClicked() }
        binding?.notificationSettings?.setOnClickListener { delegate.openNotificationSettings() }
        binding?.profileInfoView?.setOnClickListener { presenter.setScreenStateToAccountsView() }
        binding?.whatsNewPIV?.setOnClickListener { presenter.whatsNewRequested() }
        binding?.appSwitcherPIV?.setOnClickListener {
            appSwitcher.show(requireNotNull(activity as? AppCompatActivity))
        }
        binding?.profileInfoView?.listener = this
    }

    /**
     * The invite row gets its click listener only after the first non-null product state arrives,
     * and each later state sets it again. A tap asks the view model to sync the invite state, and
     * the outcome comes back as an event handled by handleInviteEvent.
     */
    private fun observeInviteProductState(): Observer<InviteProductState> {
        return inviteUserViewModel.inviteProductState.observeNonNull(
            viewLifecycleOwner
        ) { productState ->
            binding?.invitePIV?.setOnClickListener { inviteUserViewModel.syncInviteState() }
        }
    }

    override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
        // Adding sites starts the add-account flow and picking a site switches to it. Cancelling
        // leaves everything as it was.
        when (siteSwitcherResult) {
            is AddSites -> presenter.addNewAccount()
            is SiteSelected -> presenter.switchAccount(siteSwitcherResult.authSiteSelection)
            is Cancelled -> {}
        }
    }

    override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
        // If no unread state has arrived yet, the list is left untouched. Otherwise a site missing
        // from the map gets 0, so with counts {c1: 4} site c1 shows 4 and site c2 shows 0.
        val unreadState = unseenNotificationViewModel.state.value
            ?.totalUnreadNotifications ?: return
        authSiteLinkedDataList.forEach {
            it.badgeCount = unreadState[it.authSite.cloudId.value] ?: 0
        }
    }

    private fun showInviteUi(productToInviteTo: String) {
        delegate.showInviteUi(productToInviteTo)
    }

    private fun handleInviteEvent(event: InviteUserViewModelInterface.Event) {
        // Each view-model event is turned into one UI reaction: the delegate's invite screen, a
        // cannot-invite dialog, the error handler, the product-list bottom sheet, or a failure
        // snackbar.
        when (event) {
            is ShowInviteUi -> showInviteUi(event.productToInviteTo)
            is ShowCannotInvite -> showCannotInvite(event.productName)
            is InviteCapabilityCheckFailed -> showError(event.error)
            is ShowInvitableProductList -> showInvitableProductList()
            is ShowNoAvailabilityError -> showInviteFailedError()
        }
    }

    /**
     * Called back by the product bottom sheet, which gets this fragment as its listener. The
     * chosen product key goes straight to the view model.
     */
    override fun onSelectingProductToInviteTo(productKey: String) {
        inviteUserViewModel.invitePeopleClicked(productKey)
    }

    private fun showInviteFailedError() {
        JiraViewUtils.makeSnackbar(
            requireView(),
            R.string.profile_invite_failed_snackbar_message,
            0
        ).show()
    }

    private fun showInvitableProductList() {
        // The sheet lives in the child fragment manager under a fixed tag, so it belongs to this
        // fragment. It gets both this listener and the shared invite view model.
        childFragmentManager.displayBottomSheetDialogFragment(
            TAG_BOTTOM_SHEET_INVITE,
            {
                inviteUserBottomSheetFactory.create(
                    this,
                    inviteUserViewModel
                )
            }
        )
    }

    private fun showCannotInvite(productName: String) {
        // The product name is put into the dialog title. Only the title changes from product to
        // product, while the message and the dismiss button are fixed strings.
        SimpleAlertDialogFragment.newInstance(
            titleString = getString(
                R.string.profile_invite_no_capability_to_invite_dialog_title,
                productName
            ),
            messageResource = R.string.profile_invite_no_capabilities_to_invite_dialog_message,
            positiveButton = R.string.profile_invite_no_capabilities_to_invite_dialog_dismiss
        ).show(childFragmentManager, TAG_CANNOT_INVITE)
    }

    fun navigateToInviteDeeplink() {
        // Only the presence of the key matters, not its value. The key is removed before the
        // invite starts, so a second call with the same arguments does nothing.
        val isDeeplink = arguments?.containsKey(IS_DEEP_LINK) ?: false
        if (isDeeplink) {
            arguments?.remove(IS_DEEP_LINK)
            inviteUserViewModel.showDeeplinkToInvite()
        }
    }

    private companion object {
        private const val TAG_CANNOT_INVITE = "cannot-invite"
        private const val TAG_BOTTOM_SHEET_INVITE = "BOTTOM_SHEET_INVITE"
        /**
         * Key in the fragment's arguments that marks an invite deeplink and is checked by
         * navigateToInviteDeeplink.
         */
        private const val IS_DEEP_LINK = ".IS_DEEP_LINK"
        private const val WHATS_NEW_URL = "https://support.atlassian.com/jira-cloud-android/docs/whats-new-in-jira-cloud-for-android/"
        private const val ANALYTICS_KEY_AVATAR_MEDIAPICKER_ERROR = "profile.upload.avatar.mediapicker.error"
        /**
         * Passed to the MediaPicker constructor as a Short.
         */
        private const val PROFILE_PIC_FLOW = 3.toShort()
    }

}
