/*
 * Shows a single issue as a screen: a toolbar, a swipe-to-refresh list of field items fed through
 * an injected adapter, a comment editor docked at the bottom, and the dialogs and bottom sheets
 * for transitions, worklogs, watchers, attachments, deletion, alerts and filters. It is the MVP
 * view of ViewIssuePresenter. The presenter calls the overridden view methods to show data,
 * loading, errors and navigation, and user input is forwarded back to the presenter: menu taps,
 * refresh, dialog results and fragment results routed by request-key strings. Dependencies are
 * injected in onAttach, and that step also builds the editor component that onGetLayoutInflater
 * needs. State shared between calls includes the nullable binding, a queue of actions held until
 * the entry animation ends, and a queue held until the comment editor reports that it is ready.
 */
package com.atlassian.android.jira.core.features.issue.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentViewIssueBinding
import com.atlassian.android.jira.core.base.databinding.ViewComposeBannerBinding
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationHeaderProvider
import com.atlassian.android.jira.core.common.internal.presentation.message.app.SnackbarMessage
import com.atlassian.android.jira.core.common.internal.presentation.message.error.SecondaryIssueFetchException
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment
import com.atlassian.android.jira.core.common.internal.util.browserSupportingCustomTabsExists
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentHierarchySearchFragment
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentUpdateParams
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation.LinkIssuesFragment
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.issueScreenStateViewModel
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentFragmentLauncher
import com.atlassian.android.jira.core.features.issue.common.field.team.presentation.TeamPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.EmptyStateCopy
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentProperty
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentVisibilityPicker
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentVisibilityPickerType
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.TimeTrackingFieldUtils
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.EditWorklogDialogFragment
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.android.jira.core.features.issue.view.ViewIssuePresenter.ViewIssueMvpView.OverflowWatchState
import com.atlassian.android.jira.core.features.issue.view.ViewIssuePresenter.ViewIssueMvpView.WatchersErrorType
import com.atlassian.android.jira.core.features.issue.view.di.ViewIssue
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContextPanelsConfig
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionDialogFragment
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import com.atlassian.jira.feature.board.cardcover.ActiveCardCover
import com.atlassian.jira.feature.issue.EditCardCoverFragmentUIProvider
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.feature.issue.activity.filter.ActivityFilterBottomSheetDialogFragment
import com.atlassian.jira.feature.issue.activity.filter.data.ActivityHeaderFilterContent
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.IssueAction
import com.atlassian.android.jira.core.features.issue.common.presentation.CreateIssue
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.jira.feature.issue.filter.IssueSearchFragmentUIProvider
import com.atlassian.android.jira.core.features.issue.common.issueIdOrKey
import com.atlassian.jira.feature.issue.media.AttachmentPermissionHandler
import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import com.atlassian.jira.feature.issue.media.MediaBottomSheetFragment
import com.atlassian.jira.feature.issue.media.MediaFilesListener
import com.atlassian.jira.feature.issue.media.MediaPicker
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient
import com.atlassian.jira.feature.issue.newtransition.NewTransitionConfig
import com.atlassian.jira.feature.issue.newtransition.TransitionActivityContract
import com.atlassian.jira.feature.issue.newtransition.TransitionActivityContractInput
import com.atlassian.jira.feature.issue.newtransition.TransitionActivityContractResult
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.TransitionIssue
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueDetails
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import com.atlassian.jira.infrastructure.foldable.isFoldableDevice
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpConflict
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpUnauthorized
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.jira.infrastructure.ui.HomeAs
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.DialogCallback
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogFragmentDelegate
import com.atlassian.android.jira.core.common.internal.presentation.fragment.FragmentUid
import com.atlassian.android.jira.core.common.internal.presentation.message.app.DialogMessage
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.jira.infrastructure.ui.util.addOpenInSeparateScreenFlagsIfRequired
import com.atlassian.android.jira.core.common.internal.util.android.views.applyColorsFromTheme
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.presentation.findAppInsets
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.ItemAtTopListener
import com.atlassian.android.jira.core.common.internal.util.openWithAnotherApp
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlert
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction
import com.atlassian.jira.jsm.feature.jsmforms.presentation.JsmFormViewIssueFragmentDelegate
import com.atlassian.jira.jsm.ops.alert.AlertNavigation
import com.atlassian.jira.jsm.ops.alert.detail.AlertSearchResultItem
import com.atlassian.jira.jsm.ops.alert.detail.FreshLaunch
import com.atlassian.jira.jwm.JwmFeatureFlagsConfig
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.util.SystemUtils
import com.atlassian.mobilekit.module.mediaservices.picker.ActivityLauncher
import com.atlassian.mobilekit.servicelocator.DiContext
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import rx.subjects.ReplaySubject
import rx.subscriptions.CompositeSubscription
import com.atlassian.jira.feature.issue.R as IssueR
import com.atlassian.jira.infrastructure.ui.R as UiR

/**
 * The constructor takes the factory used to build this screen's navigation controller, plus an
 * optional theme overlay. A style of 0 means onGetLayoutInflater applies no overlay and inflates
 * with the wrapped context only.
 */
@Suppress("LargeClass", "TooManyFunctions")
open class ViewIssueFragment(
    navControllerFactory: IssueNavController.Factory,
    @StyleRes private val style: Int = 0
) : PresentableDialogFragment<ViewIssuePresenter.ViewIssueMvpView, ViewIssuePresenter>(),
    ViewIssuePresenter.ViewIssueMvpView,
    SwipeRefreshLayout.OnRefreshListener,
    TransitionDialogFragment.OnTransitionSubmittedListener,
    MediaFilesListener,
    DiContext,
    HasAndroidInjector,
    FragmentResultListener,
    BackNavigationManager {

    companion object {
        /**
         * Tag under which the watchers picker sheet is added to the child fragment manager.
         */
        private const val WATCHERS_MULTI_USER_PICKER_TAG = "watchers_multi_user_picker"
        /**
         * Built once for the class. It is used as the comment value of a new worklog, and of an
         * edited worklog whose comment is null.
         */
        private val emptyADFContent = Content.emptyContentJSON()

        /**
         * Reads the view-issue parameters out of a fragment arguments bundle through
         * IssueDetails.toArguments. intentParams relies on it for every read of the launch
         * parameters.
         */
        fun Bundle.extractViewIssueParams(): ViewIssueParams {
            return IssueDetails.toArguments(this).viewIssueParams
        }
    }

    @Inject
    lateinit var presenterFactory: ViewIssuePresenter.Factory

    @Inject
    lateinit var adapter: IssueItemListAdapter

    @Inject
    lateinit var errorLogger: ErrorEventLogger

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var mediaViewFactory: MediaViewFactory

    @set:Inject
    @ViewIssue
    lateinit var mentionServiceFactory: MentionServiceFactory

    @Inject
    lateinit var screenRecordingClientFactory: ScreenRecordingClient.Factory

    @Inject
    lateinit var issueContextPanelsConfig: IssueContextPanelsConfig

    @Inject
    lateinit var analytics: JiraUserEventTracker

    @Inject
    lateinit var appPrefs: AppPrefs

    /**
     * Held as a Provider, so a team picker is requested only when the child fragment factory is
     * asked to create one.
     */
    @Inject
    lateinit var teamPickerFragmentProvider: Provider<TeamPickerFragment>

    @Inject
    lateinit var jwmFeatureFlagConfig: JwmFeatureFlagsConfig

    @Inject
    lateinit var riskAssessmentFragmentLauncher: RiskAssessmentFragmentLauncher

    /**
     * get() is called each time the activity filter sheet is shown in showAllFilterBottomSheet.
     */
    @Inject
    lateinit var activityFilterBottomSheetDialogFragmentProvider: Provider<ActivityFilterBottomSheetDialogFragment>

    /**
     * Its isNewTransitionEnabled flag decides, in showTransitionScreen, between the
     * activity-contract transition flow and the navigation-based one.
     */
    @Inject
    lateinit var newTransitionConfig: NewTransitionConfig

    /**
     * Contract registered in onAttach to create newTransitionLauncher.
     */
    @Inject
    lateinit var trasitionActivityContract: TransitionActivityContract

    @Inject
    lateinit var issueSearchFragmentUIProvider: IssueSearchFragmentUIProvider

    @Inject
    lateinit var authenticationHeaderProvider: AuthenticationHeaderProvider

    @Inject
    lateinit var alertNavigation: AlertNavigation

    @Inject
    lateinit var jsmFormViewIssueFragmentDelegate: JsmFormViewIssueFragmentDelegate

    @Inject
    lateinit var editCardCoverFragmentUIProvider: EditCardCoverFragmentUIProvider

    /**
     * Bound to the child fragment manager in onViewCreated and shown by addAttachment() with no
     * argument. In both places its choice is routed to presenter::onAttachmentAdd.
     */
    @Inject
    lateinit var mediaBottomSheetFragment: MediaBottomSheetFragment

    /**
     * Assigned in onAttach. registerForActivityResult must run before the fragment is created, and
     * onAttach satisfies that.
     */
    private lateinit var newTransitionLauncher: ActivityResultLauncher<TransitionActivityContractInput>
    /**
     * Created in onAttach from the media view factory with this fragment. addAttachment(type) asks
     * it for permission before picking.
     */
    private lateinit var attachmentPermissionHandler: AttachmentPermissionHandler

    /**
     * Built when the fragment is constructed. Its resultOwner carries results between this screen
     * and the screens it opens or returns to.
     */
    private val navController = navControllerFactory.create(this)

    /**
     * Non-null only from onCreateView until the end of onDestroyView. View methods that use ?. do
     * nothing after that point; those that use requireNotNull or !! throw instead.
     */
    internal var binding: FragmentViewIssueBinding? = null

    /**
     * Actions that must wait for the comment editor. The isEditorViewReady setter drains them in
     * insertion order.
     */
    private val scheduledEditorViewActions = mutableListOf<Runnable>()
    /**
     * Compose host of the comment editor. It is created at most once per view by
     * initCompactNativeEditorIfNeeded and detached and cleared by removeEditor.
     */
    private var nativeEditorView: ComposeView? = null
    /**
     * Null until the first updateEditState call. This lets the first call apply its state even
     * when editing is false.
     */
    private var isEditing: Boolean? = null
    /**
     * Setting the flag to true runs and clears every queued action. For example, if two actions
     * were scheduled while it was false, both run once, in order, and the list becomes empty.
     * Setting it to false, as removeEditor does, runs nothing.
     */
    private var isEditorViewReady = false
        set(value) {
            field = value
            if (value && scheduledEditorViewActions.isNotEmpty()) {
                runScheduledEditorViewActions()
            }
        }
    /**
     * Lambda to invoke once the editor view is ready. It only raises the flag, and the flag's
     * setter runs the queued actions.
     */
    internal val onEditorViewReadyListener: () -> Unit = {
        isEditorViewReady = true
    }

    /**
     * True when the fragment was rebuilt from saved state. The layout listener passes its negation
     * to positionContent, so the entry animation is skipped after a recreation.
     */
    private var isConfigureChanged = false
    /**
     * True from the start of the entry animation until runPostAnimatedIn's pre-draw callback runs.
     * While it is true, scheduleForPostAnimatedIn queues actions instead of running them.
     */
    private var isAnimatingIn = false
    /**
     * Set when the entry animation starts, so the animation plays at most once per fragment
     * instance.
     */
    private var hasAnimatedIn = false
    /**
     * Non-cancelable progress dialog created in onViewCreated. It is shown when deletion is
     * confirmed and hidden in finishDeleteSuccess or finishDeleteError.
     */
    private var deleteLoadingDialog: ProgressDialog? = null

    /**
     * Actions deferred until the entry animation finishes. They are run and cleared in
     * runPostAnimatedIn, and cleared without running in onDestroyView.
     */
    private val postAnimationQueue = ArrayList<Runnable>()
    /**
     * Replays only the latest picker. A caller of getMediaPicker after prepareMediaPicker gets a
     * picker at once; a caller before it waits for the first emission.
     */
    private var mediaPicker: ReplaySubject<MediaPicker> = ReplaySubject.createWithSize(1)
    /**
     * Holds the pending getMediaPicker subscriptions. onDestroyView clears it, which drops any
     * callback still waiting for a picker.
     */
    private val mediaPickerSubscriptions = CompositeSubscription()
    /**
     * Routes the media picker's activity starts through this fragment, so their results arrive in
     * onActivityResult, which hands them back to the picker.
     */
    private val activityLauncher = object : ActivityLauncher {
        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            this@ViewIssueFragment.startActivityForResult(intent, requestCode)
        }
    }
    /**
     * Set by the injected inject(factory) method. jiraEditorComponent reads it through
     * requireNotNull.
     */
    private var editorComponent: JiraEditorComponent? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Lazy so the same instance is added in onViewCreated and removed in onDestroyView. It reacts
     * only when the list height changes. For example, when the height goes from 0 to 1200 on a
     * fresh start, it calls positionContent(true) once, which starts the entry animation. Later
     * height changes call it again, and because hasAnimatedIn is then true, those calls only run
     * the deferred queue.
     */
    private val onGlobalLayoutListener by lazy {
        object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastHeight = 0

            override fun onGlobalLayout() {
                binding?.let {
                    val newHeight = it.contentRv.height
                    if (newHeight != lastHeight) {
                        positionContent(!isConfigureChanged)
                        lastHeight = newHeight
                    }
                }
            }
        }
    }

    /**
     * Creates this fragment's dialog and handles its resume behaviour; onCreateDialog and onResume
     * delegate to it.
     */
    private val issueFragmentDelegate = DialogFragmentDelegate(this)

    /**
     * Factory for the transition sheet. ensureArguments runs first because requireArguments throws
     * when the bundle is null. Then the peek-height percentage from resources is written into the
     * arguments.
     */
    private val createTransitionFrag: () -> TransitionDialogFragment = {
        TransitionDialogFragment().apply {
            ensureArguments()
            arguments = BaseBottomSheetDialogFragment.setPeekHeightPercentageArg(
                requireArguments(),
                this@ViewIssueFragment.resources.getInteger(R.integer.bottom_sheet_peek_height_percentage)
            )
        }
    }

    /**
     * Instantiates through the child fragment factory rather than a constructor call, so the
     * factory set in onCreate supplies the listener that reloads the issue when a worklog is
     * submitted. The peek-height argument is then added as for transitions.
     */
    private val createWorklogFrag: () -> EditWorklogDialogFragment = {
        (
            childFragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                EditWorklogDialogFragment::class.java.name
            ) as EditWorklogDialogFragment
            ).apply {
            ensureArguments()
            arguments = BaseBottomSheetDialogFragment.setPeekHeightPercentageArg(
                requireArguments(),
                this@ViewIssueFragment.resources.getInteger(R.integer.bottom_sheet_peek_height_percentage)
            )
        }
    }

    /**
     * The request keys below embed this uid; for example, open-issue results arrive under
     * "openIssue:" followed by the uid. The approval key is a fixed string without the uid.
     */
    private val uid: String by FragmentUid
    private val openIssueRequestKey by lazy { "openIssue:$uid" }
    private val createIssueRequest by lazy { "createIssue:$uid" }
    private val transitionIssueRequestKey by lazy { "transitionIssue:$uid" }
    private val approvalGlanceFragmentRequestKey = "approver_glance_req_key"

    /**
     * Recomputed from the arguments on each access. It throws if the fragment has no arguments.
     */
    private val intentParams: ViewIssueParams
        get() = requireNotNull(arguments?.extractViewIssueParams())

    /**
     * Throws with the given message until inject(factory) has created the component.
     */
    val jiraEditorComponent: JiraEditorComponent
        get() = requireNotNull(editorComponent) { "editor compnent not initialized" }

    /**
     * False when the flag is absent. It selects navigate-up over navigate-back, is passed to the
     * presenter, and enables the external-app fallback in launchBrowserOrShowEmptyState.
     */
    private val isFromDeepLink: Boolean
        get() = requireArguments().getBoolean(".IS_DEEP_LINK", false)

    /**
     * Injection runs first because the launcher registration and the attachment permission handler
     * below read injected members.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Reloads the issue only when the transition screen reports that it submitted; otherwise
        // the result is ignored.
        newTransitionLauncher = registerForActivityResult(trasitionActivityContract) { result: TransitionActivityContractResult ->
            if (result.submitted) {
                presenter.reloadIssue()
            }
        }
        attachmentPermissionHandler = mediaViewFactory.getAttachmentPermissionHandler(this)
        errorLogger.recordBreadcrumb("ViewIssueFragment.onCreate()")
        super.onAttach(context)
    }

    /**
     * The returned inflater uses a context that exposes the editor component through
     * ViewIssueContextWrapper, with the style overlay on top when style is nonzero. It needs
     * jiraEditorComponent, which exists after injection in onAttach.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).apply {
            val currentContext = this.context
            val wrappedContext = ViewIssueContextWrapper(currentContext, jiraEditorComponent)
            val contextThemeWrapper = if (style != 0) {
                ContextThemeWrapper(wrappedContext, style)
            } else {
                wrappedContext
            }
            // This return exits onGetLayoutInflater itself with the cloned inflater, not the value
            // of apply.
            return this.cloneInContext(contextThemeWrapper)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because child fragments restored during
        // super.onCreate are instantiated through it.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    // The worklog dialog gets a listener that reloads the issue on submit; the
                    // item argument is not used.
                    EditWorklogDialogFragment::class.java.name -> EditWorklogDialogFragment(object : EditWorklogDialogFragment.EditWorklogListener {
                        override fun onSubmit(params: WorklogEditParams, item: WorklogItem?) = presenter.reloadIssue()
                    })

                    // Team pickers come from the injected provider. Every other class name falls
                    // back to the default reflective instantiation.
                    TeamPickerFragment::class.java.name -> teamPickerFragmentProvider.get()

                    else -> super.instantiate(classLoader, className)
                }
            }
        }

        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, not the view lifecycle, so dialog
        // results delivered while the view is absent are still received. A positive delete answer
        // shows the progress dialog, then asks the presenter to delete; any other answer cancels.
        childFragmentManager.setFragmentResultListener(
            "delete_dialog_tag",
            this
        ) { _, bundle ->
            if (SimpleAlertDialogFragment.isResultPositive(bundle)) {
                requireNotNull(deleteLoadingDialog).show()
                presenter.onConfirmDeleteIssue()
            } else {
                presenter.onCancelDeleteIssue()
            }
        }
        // Only a positive answer acts; dismissing or declining the attachment prompt does nothing.
        childFragmentManager.setFragmentResultListener(
            "delete_attachment_tag",
            this
        ) { _, bundle ->
            if (SimpleAlertDialogFragment.isResultPositive(bundle)) {
                presenter.onConfirmDeleteAttachment()
            }
        }
        // The JSM form confirmation result is passed, bundle and presenter together, to the form
        // delegate.
        childFragmentManager.setFragmentResultListener(
            "confirmation_jsm_form_tag",
            this
        ) { _, bundle ->
            jsmFormViewIssueFragmentDelegate.handleJsmFormIssueConfirmationResult(
                presenter,
                bundle
            )
        }
        // A missing list becomes an empty list, so the presenter always receives a list of
        // selected alerts.
        childFragmentManager.setFragmentResultListener(
            "AlertPickerRequestKey",
            this
        ) { _, bundle ->
            val result = BundleCompat.getParcelableArrayList(
                bundle,
                "AlertPickerResultKey",
                AlertSearchResultItem::class.java
            ) ?: emptyList()
            presenter.onLinkingAlertsSelected(result)
        }
    }

    /**
     * A non-null saved state means the fragment was recreated, so the entry animation is skipped.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        isConfigureChanged = savedInstanceState != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is created here and released in onDestroyView; the !! holds because it was just
        // assigned.
        binding = FragmentViewIssueBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        val viewIssueBinding = binding ?: requireNotNull(binding)
        // Applies the navigation icon style only when homeAs is present; a null value leaves the
        // toolbar as inflated.
        IssueDetails.toArguments(requireArguments()).homeAs?.applyTo(viewIssueBinding.titleTb)
        // Toolbar menu taps go through onOptionsItemSelected; the navigation icon goes through the
        // same back handling as the system back press.
        viewIssueBinding.titleTb.setOnMenuItemClickListener(::onOptionsItemSelected)
        viewIssueBinding.titleTb.setNavigationOnClickListener { handleBackNavigation() }
        createOptionsMenu()
        setupOverflowMenu()
        setupWebLinks()

        viewIssueBinding.issueSrl.applyColorsFromTheme()
        viewIssueBinding.issueSrl.setOnRefreshListener(this)

        // Turning change animations off makes a changed item rebind in place instead of
        // cross-fading between old and new views.
        val itemAnimator = viewIssueBinding.contentRv.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        val manager = LinearLayoutManager(requireActivity())
        viewIssueBinding.contentRv.layoutManager = manager
        viewIssueBinding.contentRv.adapter = adapter

        // The title fades in when the list leaves the top and out when it returns, over 400 ms.
        // For example, at the top the target is alpha 0, and after scrolling it is alpha 1. No
        // animation starts when the title is already at the target.
        viewIssueBinding.contentRv.addOnScrollListener(
            ItemAtTopListener { isAtTop ->
                val targetAlpha = if (isAtTop) 0f else 1f
                if (viewIssueBinding.titleTv.alpha != targetAlpha) {
                    viewIssueBinding.titleTv.animate()
                        .alpha(targetAlpha)
                        .setDuration(400L)
                        .start()
                }
            }
        )

        // Show issue key as a placeholder since we will not have Issue object until later.
        val issueKey = intentParams.issueKey
        // Starts hidden to match the list being at the top; the issue key is shown as text until
        // setTitle replaces it, and a null key gives empty text.
        viewIssueBinding.titleTv.alpha = 0f
        viewIssueBinding.titleTv.text = issueKey ?: ""

        // Lets list height changes trigger positionContent; removed in onDestroyView.
        viewIssueBinding.contentRv.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)

        deleteLoadingDialog = ProgressDialog(requireContext()).apply {
            setMessage(getString(R.string.issue_delete_deleting))
            setCancelable(false)
        }

        // Re-attaches the presenter's positive-button callbacks to any confirm dialogs already in
        // the child fragment manager, for example after recreation.
        updateCommentEditorHeight()
        bindConfirmNavigateBackDialogCallback()
        bindConfirmNavigateUpDialogCallback()
        val lifecycleOwner = viewLifecycleOwner
        // repeatOnLifecycle collects presenter events only while the view is at least STARTED,
        // cancelling on stop and collecting again on the next start.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.viewIssueEvent.collect { event ->
                    handleEvents(event)
                }
            }
        }

        mediaBottomSheetFragment.bindMediaBottomSheet(childFragmentManager, presenter::onAttachmentAdd)
        // These results come through the navigation controller's result owner. Every listener
        // registered here dispatches to onFragmentResult, which switches on the request key.
        navController.resultOwner.setFragmentResultListener(openIssueRequestKey, viewLifecycleOwner, this)
        navController.resultOwner.setFragmentResultListener(createIssueRequest, viewLifecycleOwner, this)
        navController.resultOwner.setFragmentResultListener(transitionIssueRequestKey, viewLifecycleOwner, this)
        navController.resultOwner.setFragmentResultListener(alertNavigation.detailsRequestKey, viewLifecycleOwner, this)
        // Child fragment results under these keys also go to onFragmentResult. They are scoped to
        // the view lifecycle, unlike the lambda listeners registered in onCreate.
        childFragmentManager.setFragmentResultListener(
            "frag_result_key_issue_parent_picker",
            viewLifecycleOwner,
            this
        )
        childFragmentManager.setFragmentResultListener(
            approvalGlanceFragmentRequestKey,
            viewLifecycleOwner,
            this
        )
        childFragmentManager.setFragmentResultListener(
            "ACTIVITY_FILTER_BOTTOM_SHEET_DIALOG_FRAGMENT_RESULT_KEY",
            viewLifecycleOwner,
            this
        )
        childFragmentManager.setFragmentResultListener(
            "viewissuefragment.cardcover.result",
            viewLifecycleOwner,
            this
        )
    }

    /**
     * Maps each presenter event to a navigation or sheet. The when has no else branch, so it
     * handles exactly the listed event types.
     */
    internal fun handleEvents(viewIssueEvent: ViewIssueEvent) {
        when (viewIssueEvent) {
            is OpenParentIssue -> openIssue(viewIssueEvent.parentIssueKey, viewIssueEvent.experienceId)
            is OpenProject -> Intent(Intent.ACTION_VIEW).also {
                // The project deep link is parsed and opened with ACTION_VIEW from the hosting
                // activity.
                it.data = Uri.parse(viewIssueEvent.projectKeyDeepLink)
                requireActivity().startActivity(it)
            }

            is OpenAllFilterMenu -> showAllFilterBottomSheet(viewIssueEvent.filterContent)
            is OpenLinkedAlert -> openLinkedAlert(viewIssueEvent.linkedAlert)
            is OpenEditCardCover -> openCardCoverEditor()
        }
    }

    private fun setupOverflowMenu() {
        val binding = binding ?: requireNotNull(binding)
        // The overflow menu is Compose content hosted in the binding's view and rendered inside
        // the app theme.
        binding.overflowMenuContent.setContent {
            JiraTheme {
                ViewIssueOverflowMenuContent(this@ViewIssueFragment)()
            }
        }
    }

    /**
     * Collapses the overflow menu before opening the cover editor. The editor reports back under
     * the same key registered in onViewCreated. The !! throws if intentParams.issueIdOrKey is
     * null.
     */
    internal fun openCardCoverEditor() {
        presenter.collapseMenu()
        val fragment = editCardCoverFragmentUIProvider.getFragment(
            "viewissuefragment.cardcover.result",
            intentParams.issueIdOrKey!!,
            presenter.activeCardCover
        )
        fragment.show(childFragmentManager, "viewissuefragment.cardcoverfragment.tag")
    }

    private fun handleCardCoverResult(result: Bundle) {
        // DELETE reloads the cover. UPDATE applies the returned cover optimistically, or reloads
        // when the bundle carries no cover. Any other value, including null, is ignored.
        when (result.getString("CARD_COVER_FRAGMENT_RESULT_BUNDLE")) {
            "CARD_COVER_FRAGMENT_RESULT_BUNDLE_DELETE" -> presenter.loadCardCover()
            "CARD_COVER_FRAGMENT_RESULT_BUNDLE_UPDATE" -> {
                // API 33 and above use the typed getParcelable; older versions use the deprecated
                // untyped overload.
                val cover = if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable("CARD_COVER_BUNDLE_UPDATE_DATA", ActiveCardCover::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<ActiveCardCover>("CARD_COVER_BUNDLE_UPDATE_DATA")
                }
                if (cover != null) {
                    presenter.loadCardCoverOptimistic(cover)
                } else {
                    presenter.loadCardCover()
                }
            }
        }
    }

    private fun setupWebLinks() {
        val binding = binding ?: requireNotNull(binding)
        // Hosts the web links Compose content, then starts collecting its errors.
        binding.webLinksDialog.setContent {
            JiraTheme {
                ViewIssueWebLinksContent(this@ViewIssueFragment)()
            }
        }
        observeWebLinksErrors()
    }

    /**
     * Shows each web links error while the view is at least STARTED, using a fresh request id from
     * RequestUtils.nextId() and the default action.
     */
    private fun observeWebLinksErrors() {
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.webLinksErrors.collect { error ->
                    showError(error, RequestUtils.nextId(), Message.DEFAULT_ACTION)
                }
            }
        }
    }

    /**
     * Hides the keyboard first. The presenter then decides, for up or back, whether to navigate at
     * once or show a confirm dialog.
     */
    private fun handleBackNavigation() {
        view?.hideSoftKeyboard()
        if (isFromDeepLink) {
            presenter.onNavigateUpRequested()
        } else {
            presenter.onNavigateBackRequested()
        }
    }

    /**
     * Routes every result key registered with this fragment as listener; keys not listed are
     * ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            openIssueRequestKey -> handleOpenIssueResult(result)
            createIssueRequest -> presenter.subtaskCreated()
            transitionIssueRequestKey -> presenter.reloadIssue()
            "frag_result_key_issue_parent_picker" -> {
                presenter.onUpdateIssueParentSelected(IssueParentUpdateParams.from(result))
            }
            approvalGlanceFragmentRequestKey -> {
                presenter.reloadIssue()
            }
            "ACTIVITY_FILTER_BOTTOM_SHEET_DIALOG_FRAGMENT_RESULT_KEY" -> {
                handleAllActivityFilterUpdate(result)
            }
            alertNavigation.detailsRequestKey -> {
                presenter.updateLinkedAlertFromBundle(result)
            }
            "viewissuefragment.cardcover.result" -> {
                handleCardCoverResult(result)
            }
        }
    }

    override fun onDestroyView() {
        // Cleanup reads binding, so binding is nulled last. The layout listener is removed,
        // deferred animation actions are dropped, scrolling stops, pending media picker waits are
        // cancelled and the editor is detached.
        super.onDestroyView()
        binding?.contentRv?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        postAnimationQueue.clear()
        binding?.contentRv?.stopScroll()
        mediaPickerSubscriptions.clear()
        removeEditor()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Dialog creation and resume handling are delegated to DialogFragmentDelegate.
        return issueFragmentDelegate.onCreateDialog()
    }

    override fun onResume() {
        super.onResume()
        issueFragmentDelegate.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the presenter's time-to-comment tracking whenever the fragment leaves the
        // foreground.
        presenter.pauseTrackingTimeToComment()
    }

    /**
     * The ready flag is lowered before the editor is removed, so actions scheduled afterwards
     * queue until a new editor reports ready.
     */
    private fun removeEditor() {
        isEditorViewReady = false
        view?.findViewById<ViewGroup>(R.id.input)?.removeView(nativeEditorView)
        nativeEditorView = null
    }

    /**
     * Creates the editor once per view; removeEditor clears nativeEditorView, so a recreated view
     * gets a new one. layoutInflater.context is the wrapped context from onGetLayoutInflater, so
     * the editor sees the editor component and the style overlay.
     */
    override fun initCompactNativeEditorIfNeeded(
        issueIdOrKey: IdOrKey.IssueIdOrKey,
        projectKey: String?
    ) {
        if (nativeEditorView == null) {
            val context = layoutInflater.context
            nativeEditorView = ComposeView(context).apply {
                id = R.id.editorView
                // The composition is disposed when the lifecycle of the view tree holding it is
                // destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    JiraTheme {
                        EditorComment(
                            fragment = this@ViewIssueFragment,
                            context = context,
                            editorView = this,
                            issueIdOrKey = issueIdOrKey,
                            projectKey = projectKey
                        )
                    }
                }
            }
            // If the fragment has no view, the editor is built but not attached anywhere.
            view?.findViewById<ViewGroup>(R.id.input)?.addView(
                nativeEditorView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The visibility picker listener and the foldable height are applied only when a new
            // editor is created.
            setUpCommentVisibilityPicker()
            updateCommentEditorHeight()
        }
    }

    /**
     * take(1) runs func once with the latest picker. If prepareMediaPicker has not emitted yet,
     * func waits for it unless onDestroyView clears the subscription first.
     */
    private fun getMediaPicker(func: (MediaPicker) -> Unit) {
        mediaPickerSubscriptions.add(
            mediaPicker.take(1).subscribeWithNoErrorHandling {
                func(it)
            }
        )
    }

    /**
     * Every activity result is offered to the media picker, which receives the request code to
     * judge whether it is its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        errorLogger.recordBreadcrumb("ViewIssueActivity.onActivityResult()")
        super.onActivityResult(requestCode, resultCode, data)
        getMediaPicker { mediaPicker ->
            mediaPicker.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getMvpView(): ViewIssuePresenter.ViewIssueMvpView = this

    val viewModelStoreOwner: ViewModelStoreOwner
        get() = this

    /**
     * The presenter receives the launch parameters, a saved-state handle from the creation extras,
     * and the screen-state view model. The analytics map holds hasContextualNotification = true
     * only when that flag is set; otherwise it is empty.
     */
    override fun CreationExtras.createPresenter(): ViewIssuePresenter {
        val handle = createSavedStateHandle()
        return presenterFactory.newInstance(
            intentParams.issueId,
            intentParams.issueKey,
            intentParams.commentId,
            intentParams.userToBeMentioned,
            isFromDeepLink,
            AnalyticAttributeMeta(
                buildMap {
                    if (intentParams.hasContextualNotifications) {
                        put("hasContextualNotification", true)
                    }
                }
            ),
            issueScreenStateViewModel(this@ViewIssueFragment),
            intentParams.experienceId,
            IssueDetails.toArguments(requireArguments()).requestKey,
            handle
        )
    }

    /**
     * Exposes the editor component; it throws if injection has not run.
     */
    override fun getComponent(): Any = jiraEditorComponent

    override fun hideCommentVisibilityPicker() {
        binding?.commentVisibilityPicker?.visibility = View.GONE
    }

    override fun showCommentVisibilityPicker(type: CommentVisibilityPickerType) {
        binding?.commentVisibilityPicker?.visibility = View.VISIBLE
        binding?.commentVisibilityPicker?.pickerType = type
    }

    /**
     * Attach starts attachment adding, the overflow item records analytics and then expands the
     * Compose menu, and the watching item toggles through the presenter. Every other id goes to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.attach -> {
                presenter.onAttachmentAdd()
                true
            }

            R.id.overflow_menu -> {
                presenter.trackMenuOpened()
                presenter.expandMenu()
                true
            }

            R.id.issue_watching -> {
                presenter.onOverflowWatchingRequest()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * On the first animated call, the list and input go transparent, and the code waits for the
     * toolbar's pre-draw and then a post on the list, so list children exist. Each child i then
     * slides in after (i + 2) × 50 ms: child 0 after 100 ms, child 3 after 250 ms. Without
     * animation, or after the first time, only the deferred queue runs.
     */
    override fun positionContent(animate: Boolean) {
        if (!hasAnimatedIn && animate) {
            val binding = binding ?: requireNotNull(binding)
            isAnimatingIn = true
            hasAnimatedIn = true
            ViewUtils.setAlpha(0f, binding.contentRv, binding.input)

            ViewUtils.onPreDraw(binding.titleTb) {
                binding.contentRv.post {
                    binding.contentRv.alpha = 1f
                    runCommentFieldAnim()
                    for (i in 0 until binding.contentRv.childCount) {
                        val view: View = binding.contentRv.getChildAt(i)
                        runItemAnimation(view, i + 2)
                    }
                }
            }
        } else {
            runPostAnimatedIn()
        }
    }

    /**
     * Logs the open, then shows a full-screen multi-user picker seeded with the current watchers.
     * On save, the attributes compare sets: with users {A, B} and selection {B, C}, both "User
     * added" (C) and "User removed" (A) are true. Dismissal logs a cancel event.
     */
    override fun showWatchersMultiPicker(users: List<User>) {
        analytics.trackUIEvent(
            screen = AnalyticsScreenTypes.ViewIssue,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "addwatcher",
        )
        childFragmentManager.displayBaseBottomSheetDialogFragment(
            tag = WATCHERS_MULTI_USER_PICKER_TAG,
            fragmentCreator = {
                MultiUserPickerFragment.newInstance(
                    users,
                    getString(R.string.issue_watchers_label),
                    false,
                    EmptyStateCopy(
                        IssueR.string.issue_custom_user_search_hint,
                        IssueR.string.issue_multi_user_picker_empty_initial_state_title,
                        IssueR.string.issue_multi_user_picker_empty_initial_state_body,
                    ),
                    true
                )
            },
            onDialogReady = {
                it.onSave = { selectedUsers ->
                    presenter.onWatchersChanged(selectedUsers)
                    analytics.trackUIEvent(
                        screen = AnalyticsScreenTypes.WatchersUserPicker,
                        action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
                        attributes = mapOf(
                            "User added" to (selectedUsers - users.toSet()).isNotEmpty(),
                            "User removed" to (users - selectedUsers.toSet()).isNotEmpty(),
                        ),
                        subjectId = "userselected"
                    )
                }
                it.focusSearchHeader()
                it.setFullScreenAndExpand()
            },
            onDialogDismissed = {
                analytics.trackUIEvent(
                    screen = AnalyticsScreenTypes.WatchersUserPicker,
                    action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
                    subjectId = "issuewatcherscancelled"
                )
            }
        )
    }

    override fun showEditWatcherError(type: WatchersErrorType) {
        // Permission errors carry their own text; network and general errors use fixed strings.
        val message = when (type) {
            is WatchersErrorType.Permission -> type.message
            is WatchersErrorType.Network -> getString(R.string.edit_watchers_network_error)
            is WatchersErrorType.General -> getString(R.string.edit_watchers_unexpected_error)
        }

        // The tag check keeps a second error dialog from being added while one is already shown.
        if (childFragmentManager.findFragmentByTag("CONFIRM_WATCHERS_EDIT_ERROR") == null) {
            SimpleAlertDialogFragment.newInstance(
                message = message,
                titleRes = R.string.edit_watchers_error_title,
                positiveButtonText = R.string.edit_watchers_error_ok_button_text
            ).showNow(childFragmentManager, "CONFIRM_WATCHERS_EDIT_ERROR")
        }
    }

    /**
     * The link is always copied. A confirming snackbar appears only when requested and on API 32
     * or lower; on API 33 and above none is shown here.
     */
    override fun copyIssueLink(key: String, link: String, showSnackbar: Boolean) {
        SystemUtils.copyStringToClipboard(
            requireContext(),
            link
        )

        if (showSnackbar && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            val copyConfirmationText = String.format(getString(R.string.issue_copy_label), key)
            val layout = requireNotNull(binding?.root) { "copyIssueLink: root view was null!" }
            Snackbar.make(layout, copyConfirmationText, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens the issue search screen for the given JQL, with this fragment's account attached to
     * the intent.
     */
    override fun openSearch(jql: String) {
        startActivity(
            issueSearchFragmentUIProvider.getIntent(
                context = requireContext(),
                srcScreen = "issue",
                queryLabel = null, jql = jql
            ).apply {
                putAccount(account)
            }
        )
    }

    /**
     * Form loading, download and prompts are delegated to the JSM form delegate, using this
     * fragment's context and child fragment manager.
     */
    override fun onFormLoaded(file: File) {
        jsmFormViewIssueFragmentDelegate.showFormPreview(requireContext(), file)
    }

    override fun downloadJsmForm(formDownloadUrl: String, fileName: String) {
        jsmFormViewIssueFragmentDelegate.downloadJsmForm(
            requireContext(),
            formDownloadUrl,
            fileName
        )
    }

    override fun showJsmFormPrompt(jsmForm: JsmForm, jsmFormAction: JsmFormAction) {
        jsmFormViewIssueFragmentDelegate.showJsmFormPrompt(
            requireContext(),
            childFragmentManager,
            jsmForm,
            jsmFormAction
        )
    }

    /**
     * Shows the empty-state view in place of the list and hides the comment input.
     */
    override fun showEmptyState() {
        val binding = binding ?: requireNotNull(binding)

        show(requireNotNull(binding.issueEsv))
        showCommentInput(false)
    }

    override fun moveToItem(position: Int) {
        binding?.contentRv?.smoothScrollToPosition(position)
    }

    /**
     * Asks for the permission the attachment type needs. Picking starts once the permission
     * callback runs and a media picker exists.
     */
    override fun addAttachment(attachmentType: AttachmentType) {
        attachmentPermissionHandler.requestPermission(attachmentType) {
            getMediaPicker { mediaPicker ->
                mediaPicker.pick(attachmentType)
            }
        }
    }

    /**
     * Shows the media choice sheet; the chosen type returns to the presenter through
     * onAttachmentAdd.
     */
    override fun addAttachment() {
        mediaBottomSheetFragment.showMediaBottomSheet(childFragmentManager, presenter::onAttachmentAdd)
    }

    /**
     * When the transition sheet is ready, it is bound to the given transitions and to this
     * fragment as submit listener.
     */
    private fun transitionsDialogCallback(
        transitions: List<Transition>,
        listener: TransitionDialogFragment.OnTransitionSubmittedListener
    ) = object : DialogCallback<TransitionDialogFragment> {
        override fun onDialogReady(dialogFragment: TransitionDialogFragment) {
            dialogFragment.bind(transitions, listener)
        }
    }

    /**
     * Passes a callback carrying the new transitions to bindDialogCallback, for the sheet tagged
     * with the TransitionDialogFragment class name.
     */
    override fun setTransitionOptions(transitions: List<Transition>) {
        BaseBottomSheetDialogFragment.bindDialogCallback<TransitionDialogFragment>(
            childFragmentManager,
            TransitionDialogFragment::class.java.name,
            transitionsDialogCallback(transitions, this@ViewIssueFragment)
        )
    }

    override fun showTransitionNotPossibleDialog() {
        // Queued through the message delegate rather than shown directly; the numeric arguments
        // are passed through as given.
        messageDelegate.addToDisplayQueue(
            DialogMessage(
                R.string.issue_transition_not_possible_message,
                0,
                0,
                5,
                Message.DEFAULT_ACTION
            )
        )
    }

    /**
     * With the new transition flow enabled, the activity contract is launched and its callback
     * reloads on submit. Otherwise navigation opens the transition screen, and its result under
     * transitionIssueRequestKey reloads the issue.
     */
    override fun showTransitionScreen(issueId: Long, transition: Transition) {
        if (newTransitionConfig.isNewTransitionEnabled) {
            newTransitionLauncher.launch(
                TransitionActivityContractInput(
                    this@ViewIssueFragment.account,
                    issueId,
                    transition.id
                )
            )
        } else {
            val startNavAction = IssueDetails.Actions.transitionIssue(
                TransitionIssue.Arguments(
                    issueId,
                    transition.id,
                    null,
                    transitionIssueRequestKey
                )
            )
            navController.navigate(startNavAction)
        }
    }

    override fun setTitle(title: String?) {
        // A null title clears the text instead of keeping the issue key placeholder.
        binding?.titleTv?.text = title ?: ""
    }

    /**
     * Loads the field items into the adapter, asks the presenter whether to show a banner, then
     * shows the list instead of the empty state.
     */
    override fun showFields(summary: FieldLineItem<*>?, fields: List<FieldLineItem<*>>) {
        adapter.setData(fields)
        presenter.onShowBannerRequested()
        show(requireNotNull(binding?.contentRv))
    }

    /**
     * Makes the watching item visible and sets a filled or outline icon. The !! on binding throws
     * if called without a view.
     */
    override fun setOverflowWatchState(state: OverflowWatchState) {
        val overflowWatchingMenuItem = getMenuItem(R.id.issue_watching)
        overflowWatchingMenuItem?.isVisible = true
        when (state) {
            OverflowWatchState.ACTIVE ->
                overflowWatchingMenuItem?.icon = AppCompatResources.getDrawable(
                    binding!!.titleTb.context,
                    R.drawable.jira_ic_issue_watching_filled
                )
            OverflowWatchState.NOT_ACTIVE ->
                overflowWatchingMenuItem?.icon = AppCompatResources.getDrawable(
                    binding!!.titleTb.context,
                    R.drawable.jira_ic_issue_watching
                )
        }
    }

    /**
     * The notify methods forward list changes from the presenter to the adapter, keeping positions
     * in step with the presenter's data.
     */
    override fun notifyItemChanged(pos: Int, info: ViewInfo<*>) {
        adapter.onItemChanged(pos)
    }

    override fun notifyItemChanged(pos: Int, count: Int) {
        adapter.onItemRangeChanged(pos, count)
    }

    override fun notifyItemMoved(from: Int, to: Int) {
        adapter.onItemMoved(from, to)
    }

    override fun notifyItemRemoved(pos: Int) {
        adapter.onItemRemoved(pos)
    }

    override fun notifyItemInserted(pos: Int) {
        adapter.onItemInserted(pos)
    }

    override fun notifyItemRangeInserted(start: Int, itemCount: Int) {
        adapter.onItemRangeInserted(start, itemCount)
    }

    override fun notifyItemRangeRemoved(start: Int, itemCount: Int) {
        adapter.onItemRangeRemoved(start, itemCount)
    }

    /**
     * Opens another issue with an up-arrow home, a fixed unknown stack trace and this screen's
     * open-issue key. A returned IssueAction arrives in handleOpenIssueResult.
     */
    override fun openIssue(issueKey: IdOrKey.IssueIdOrKey.IssueKey, experienceId: String) {
        val startNavAction = IssueDetails.Actions.viewIssue(
            IssueDetails.Arguments(
                ViewIssueParams(issueKey = issueKey.key, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE, experienceId = experienceId),
                HomeAs.Up,
                openIssueRequestKey
            )
        )
        navController.navigate(startNavAction)
    }

    /**
     * Opens alert details as a fresh launch for the alert's id; their results come back under
     * alertNavigation.detailsRequestKey.
     */
    private fun openLinkedAlert(linkedAlert: LinkedAlert) {
        val alertDetailsDestinationDirections =
            alertNavigation.detailsNavDirection(FreshLaunch(linkedAlert.id))
        navController.navigate(alertDetailsDestinationDirections)
    }

    override fun showSwipeToRefreshLoading() {
        binding?.issueSrl?.isRefreshing = true
    }

    /**
     * During a full load, the loader shows, the comment input hides and swipe refresh is disabled,
     * so a second load cannot be started by pulling.
     */
    override fun showLoading() {
        val binding = binding ?: requireNotNull(binding)
        ViewUtils.setVisibility(View.VISIBLE, binding.loadingV)
        showCommentInput(false)
        binding.issueSrl.isEnabled = false
    }

    /**
     * Returns at once when detached. It requests a review flow and launches it only if the request
     * succeeds. A successful launch records that the prompt was seen, with the current time in
     * millis, and logs completion. Failures are logged and tracked only when an exception is
     * present.
     */
    override fun showInAppReview() {
        val activity = activity ?: return
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
                    .addOnCompleteListener { result ->
                        if (result.isSuccessful) {
                            appPrefs.seenInAppReviewPrompt().set(true)
                            appPrefs.lastSeenInAppReviewPrompt().set(DateTime.now().millis)
                            analytics.trackEvent(
                                AnalyticsScreenTypes.ViewIssue,
                                AnalyticAction.Finished(AnalyticSubject.INAPP_REVIEW)
                            )
                        } else {
                            result.exception?.let {
                                errorLogger.logError(it)
                                analytics.trackOperationalEvent(
                                    AnalyticsScreenTypes.ViewIssue,
                                    AnalyticAction.Finished(
                                        AnalyticSubject.INAPP_REVIEW,
                                        it.analyticErrorType()
                                    )
                                )
                            }
                        }
                    }
            } else {
                request.exception?.let {
                    errorLogger.logError(it)
                    analytics.trackOperationalEvent(
                        AnalyticsScreenTypes.ViewIssue,
                        AnalyticAction.Finished(
                            AnalyticSubject.INAPP_REVIEW,
                            it.analyticErrorType()
                        )
                    )
                }
            }
        }
    }

    /**
     * Ends every loading state, re-enables refresh, shows the comment input and reveals the attach
     * item, the link-issue item and the overflow item.
     */
    override fun hideLoading() {
        val binding = binding ?: requireNotNull(binding)
        binding.issueSrl.isRefreshing = false
        binding.issueSrl.isEnabled = true
        ViewUtils.setVisibility(View.GONE, binding.loadingV)
        showCommentInput(true)
        getMenuItem(R.id.attach)?.isVisible = true
        presenter.setLinkIssueItemVisibility(true)
        getMenuItem(R.id.overflow_menu)?.isVisible = true
    }

    /**
     * Refresh is always re-enabled and stopped first. When a non-fetch request fails and data is
     * shown, transition failures get a dialog, other failures go to errorDelegate, and the screen
     * is kept. Otherwise the loader and input hide, and unauthorized or secondary-fetch errors go
     * to errorDelegate while all other errors lead to the browser fallback or the empty state.
     */
    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        val binding = binding ?: requireNotNull(binding)
        binding.apply {
            issueSrl.isEnabled = true
            issueSrl.isRefreshing = false
        }

        if (requestCode == ViewIssuePresenter.RQ_GET_ISSUE_FRESH) {
            binding.issueSrl.isRefreshing = false
        }

        if (requestCode != ViewIssuePresenter.RQ_GET_ISSUE && presenter.hasData()) {
            if (requestCode == ViewIssuePresenter.RQ_TRANSITION_ISSUE) {
                // Uses the first server error message if any. Without one, an HTTP conflict shows
                // the unexpected-error text and a Refresh button; any other error shows the
                // bad-request text with OK only.
                val firstErrorMessage = error.toErrorCollectionException()
                    .errorCollection
                    .errorMessages
                    .firstOrNull()
                val errorMessage = if (firstErrorMessage == null) {
                    if (error.isHttpConflict()) {
                        getString(UiR.string.error_unexpected)
                    } else {
                        getString(R.string.error_bad_request)
                    }
                } else {
                    firstErrorMessage
                }
                showTransitionConflictDialog(errorMessage, error.isHttpConflict())
            } else {
                errorDelegate.handleError(error, action)
            }
        } else {
            ViewUtils.setVisibility(View.GONE, binding.loadingV)
            showCommentInput(false)
            if (!error.isHttpUnauthorized() && error !is SecondaryIssueFetchException) {
                launchBrowserOrShowEmptyState()
            } else {
                errorDelegate.handleError(error, action)
            }
        }
    }

    private fun createOptionsMenu() {
        requireNotNull(binding).titleTb.inflateMenu(R.menu.issue_overflow_menu)
    }

    /**
     * The dialog cannot be dismissed by tapping outside it or pressing back. Refresh reloads the
     * issue; OK only closes it.
     */
    private fun showTransitionConflictDialog(message: String, showRefreshBtn: Boolean = true) {
        val builder = MaterialAlertDialogBuilder(requireContext().asMaterial3(true))
            .setMessage(message)
            .setCancelable(false)
        if (showRefreshBtn) {
            builder.setPositiveButton(R.string.refresh_button) { _, _ ->
                presenter.reloadIssue()
            }
        } else {
            builder.setPositiveButton(R.string.ok_button, null)
        }
        builder.show()
    }

    /**
     * An empty result is sent under the caller's request key before popping, so the caller learns
     * this screen closed without an action.
     */
    override fun navigateBack() {
        binding?.contentRv?.hideSoftKeyboard()
        navController.resultOwner.setFragmentResult(
            IssueDetails.toArguments(requireArguments()).requestKey,
            Bundle()
        )
        navController.navigateBack()
    }

    /**
     * Same as navigateBack, but pops with navigate-up semantics.
     */
    override fun navigateUp() {
        binding?.contentRv?.hideSoftKeyboard()
        navController.resultOwner.setFragmentResult(
            IssueDetails.toArguments(requireArguments()).requestKey,
            Bundle()
        )
        navController.navigateUp()
    }

    /**
     * showNow commits at once, so the bind call below finds the dialog that was just shown, or the
     * one already present, and attaches the presenter's confirm callback.
     */
    override fun showConfirmNavigateBack() {
        if (childFragmentManager.findFragmentByTag("CONFIRM_NAVIGATE_BACK_FRAGMENT") == null) {
            SimpleAlertDialogFragment.newInstance(
                titleRes = R.string.issue_move_back_while_editing_title,
                messageRes = R.string.issue_move_back_while_editing_body,
                positiveButtonText = R.string.issue_move_back_while_editing_leave,
                negativeButtonText = R.string.issue_move_back_while_editing_stay
            ).showNow(childFragmentManager, "CONFIRM_NAVIGATE_BACK_FRAGMENT")
        }
        bindConfirmNavigateBackDialogCallback()
    }

    /**
     * Same pattern as showConfirmNavigateBack, using the up-specific dialog and callback.
     */
    override fun showConfirmNavigateUp() {
        if (childFragmentManager.findFragmentByTag("CONFIRM_NAVIGATE_UP_FRAGMENT") == null) {
            SimpleAlertDialogFragment.newInstance(
                titleRes = R.string.issue_move_up_while_editing_title,
                messageRes = R.string.issue_move_up_while_editing_body,
                positiveButtonText = R.string.issue_move_up_while_editing_leave,
                negativeButtonText = R.string.issue_move_up_while_editing_stay
            ).showNow(childFragmentManager, "CONFIRM_NAVIGATE_UP_FRAGMENT")
        }
        bindConfirmNavigateUpDialogCallback()
    }

    /**
     * Goes straight to the back request, without the deep-link check or keyboard hiding done by
     * handleBackNavigation.
     */
    fun onBackPressed() {
        presenter.onNavigateBackRequested()
    }

    /**
     * Acts only when the state changes or on the first call. Entering edit mode disables refresh
     * and slides the input down by its own height in 150 ms; for a 120 px input, translationY
     * becomes 120. Leaving slides it back to 0 in 300 ms. Visibility is switched immediately,
     * without waiting for the slide.
     */
    override fun updateEditState(editing: Boolean) {
        if (isEditing == null || editing != isEditing) {
            val binding = binding ?: requireNotNull(binding)
            binding.issueSrl.isEnabled = !editing
            val interpolator: BaseInterpolator =
                if (editing) AccelerateInterpolator() else DecelerateInterpolator()
            val duration = if (editing) 150L else 300L
            val translation = if (editing) binding.input.height.toFloat() else 0f
            binding.input.animate()
                .setInterpolator(interpolator)
                .setDuration(duration)
                .translationY(translation)
            ViewUtils.visibleIf(!editing, binding.input)
            isEditing = editing
        }
    }

    override fun showSubtaskNotSupportedDialog() {
        // Queued like the transition message, with the same numeric arguments.
        messageDelegate.addToDisplayQueue(
            DialogMessage(
                R.string.sub_task_notSupported_message,
                0,
                0,
                5,
                Message.DEFAULT_ACTION
            )
        )
    }

    /**
     * Opens issue creation from this screen; its result under createIssueRequest tells the
     * presenter a subtask was created.
     */
    override fun openCreateIssue(parameters: CreateIssueParameters) {
        val startNavAction = IssueDetails.Actions.createIssue(
            CreateIssue.Arguments(
                "viewIssue",
                parameters,
                null,
                null,
                createIssueRequest
            )
        )
        navController.navigate(startNavAction)
    }

    /**
     * No effect until the editor exists.
     */
    override fun setCommentFieldVisibility(isVisible: Boolean) {
        nativeEditorView?.let { ViewUtils.visibleIf(isVisible, it) }
    }

    override fun setCommentVisibility(visibility: CommentProperty.Visibility) {
        binding?.commentVisibilityPicker?.selectedCommentVisibility = visibility
    }

    override fun setAvailableCommentVisibilities(availableVisibilities: Set<CommentProperty.Visibility>) {
        binding?.commentVisibilityPicker?.availableCommentVisibilities = availableVisibilities
    }

    /**
     * Runs the action only when the editor is ready and reports whether it ran.
     */
    private fun runEditorViewAction(action: Runnable): Boolean =
        if (isEditorViewReady) {
            action.run()
            true
        } else {
            false
        }

    /**
     * The queue is copied and cleared before running. An action that schedules another while ready
     * runs it at once and does not touch the list being iterated.
     */
    private fun runScheduledEditorViewActions() {
        val actions = mutableListOf<Runnable>()
        actions.addAll(scheduledEditorViewActions)
        scheduledEditorViewActions.clear()
        actions.forEach {
            it.run()
        }
    }

    override fun getActivityLauncher(): ActivityLauncher = activityLauncher

    /**
     * Runs immediately if the editor is ready; otherwise it is queued until the ready flag is set.
     */
    override fun scheduleActionToBeRunWhenEditorReady(action: Runnable) {
        if (!runEditorViewAction(action)) {
            scheduledEditorViewActions.add(action)
        }
    }

    /**
     * Creates the picker reflectively, so its class needs a no-argument constructor, and passes
     * the already linked alerts as an ArrayList. The selection returns under AlertPickerRequestKey
     * to the listener set in onCreate.
     */
    override fun showAlertsSearchScreen(linkedAlerts: List<AlertSearchResultItem>) {
        childFragmentManager.displayBaseBottomSheetDialogFragment(
            tag = alertNavigation.pickerFragmentTag,
            fragmentCreator = {
                (alertNavigation.pickerFragmentClass.newInstance() as BaseBottomSheetDialogFragment).apply {
                    arguments = bundleOf(
                        "AlertPickerAlreadyLinkedAlerts" to ArrayList(linkedAlerts)
                    )
                }
            }
        )
    }

    /**
     * Picks the success or failure text and formats it with the alert's tiny id.
     */
    override fun showUnlinkAlertCompleteMessage(tinyId: String, isSuccess: Boolean) {
        val unlinkAlertCompleteMessageId =
            (if (isSuccess) R.string.unlink_alert_success else R.string.unlink_alert_failed)
        val text = requireContext().getString(unlinkAlertCompleteMessageId, tinyId)

        val binding = binding ?: requireNotNull(binding)
        binding.root.makeSnackbar(text, Snackbar.LENGTH_LONG).show()
    }

    override fun showLinkIssuesScreen() {
        // Shows the link-issues dialog under the "link-issues" tag.
        childFragmentManager.showDialogFragment(
            "link-issues",
            fragmentCreator = { LinkIssuesFragment() }
        )
    }

    /**
     * The picker's choice arrives under the parent-picker result key. Dismissal always refreshes
     * the parent hierarchy, whether or not a parent was chosen.
     */
    override fun showAssignParentBottomSheet(existingParentId: Long?) {
        childFragmentManager.displayBaseBottomSheetDialogFragment(
            tag = "PARENT_ASSIGNMENT_BOTTOM_SHEET",
            fragmentCreator = { IssueParentHierarchySearchFragment.create(existingParentId) },
            onDialogDismissed = { presenter.refreshParentHierarchy() }
        )
    }

    /**
     * Delegates to the presenter.
     */
    fun objectAri(): Ari = presenter.objectAri()

    override fun onApprovalApproved() {
        val binding = binding ?: requireNotNull(binding)
        binding.root.makeSnackbar(R.string.approval_approved_msg, Snackbar.LENGTH_LONG).show()
    }

    override fun onApprovalDeclined() {
        val binding = binding ?: requireNotNull(binding)
        binding.root.makeSnackbar(R.string.approval_declined_msg, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Called by injection after field injection, so intentParams must already be readable. It
     * throws IllegalArgumentException when the params carry neither an issue id nor an issue key,
     * and otherwise creates the editor component.
     */
    @Inject
    fun inject(factory: JiraEditorComponent.Factory) {
        val issueId = intentParams.issueId
        val issueKey = intentParams.issueKey
        val issueIdOrKey = when {
            issueId != null -> {
                IdOrKey.IssueIdOrKey.IssueId(issueId)
            }

            issueKey != null -> {
                IdOrKey.IssueIdOrKey.IssueKey(issueKey)
            }

            else -> {
                throw IllegalArgumentException(
                    "view issue activity intent must contain issueId or issueKey"
                )
            }
        }
        editorComponent = factory.create()
    }

    /**
     * Only on a tablet that is foldable and in landscape: the comment input height is set to the
     * bottom inset found from the first fragment of the parent manager. For example, an inset of
     * 48 px makes the input 48 px tall. In every other case the height is unchanged.
     */
    private fun updateCommentEditorHeight() {
        val isTablet = resources.getBoolean(UiR.bool.is_tablet)
        val isFoldableDevice = requireContext().packageManager.isFoldableDevice()
        val isDeviceInLandscape: Boolean =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isTablet && isFoldableDevice && isDeviceInLandscape) {
            val parentFragment = parentFragmentManager.fragments.firstOrNull()
            val appInsetsHeight = parentFragment?.view?.findAppInsets()?.insets?.bottom

            appInsetsHeight?.let { insetsHeight ->
                val binding = binding ?: requireNotNull(binding)
                with(binding.input) {
                    val layoutParams = layoutParams
                    layoutParams.height = insetsHeight
                    this.layoutParams = layoutParams
                    requestLayout()
                }
            }
        }
    }

    private fun setUpCommentVisibilityPicker() {
        // Forwards visibility picks and dropdown openings to the presenter.
        binding?.commentVisibilityPicker?.listener = (object : CommentVisibilityPicker.CommentVisibilityPickerListener {
            override fun onVisibilitySelected(visibility: CommentProperty.Visibility) {
                presenter.onCommentVisibilityChanged(visibility)
            }

            override fun onCommentVisibilityDropdownPickerOpened() {
                presenter.onCommentVisibilityPickerOpened()
            }
        })
    }

    /**
     * The item starts 50 px below its place and transparent, then after offset × 50 ms rises with
     * a slight overshoot over 500 ms.
     */
    private fun runItemAnimation(view: View, offset: Int) {
        view.translationY = 50f
        view.alpha = 0f
        view.postDelayed(
            {
                view.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(500)
                    .setInterpolator(OvershootInterpolator(1f))
                    .start()
            },
            (offset * 50).toLong()
        )
    }

    /**
     * The input starts one full height below its place and rises after a 100 ms delay. When its
     * animation ends, the deferred queue runs.
     */
    private fun runCommentFieldAnim() {
        val binding = binding ?: requireNotNull(binding)
        binding.input.translationY = binding.input.height.toFloat()
        binding.input.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(500)
            .setStartDelay(100)
            .setInterpolator(OvershootInterpolator(1f))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    runPostAnimatedIn()
                }
            })
    }

    /**
     * Waits for the toolbar's next pre-draw, runs and clears the deferred actions, then ends the
     * animating state. It throws if the view is already gone.
     */
    private fun runPostAnimatedIn() {
        ViewUtils.onPreDraw(requireNotNull(binding).titleTb) {
            for (a in postAnimationQueue) {
                a.run()
            }
            postAnimationQueue.clear()
            isAnimatingIn = false
        }
    }

    /**
     * During the entry animation, the action waits in postAnimationQueue; otherwise it runs at
     * once.
     */
    private fun scheduleForPostAnimatedIn(action: Runnable) {
        if (isAnimatingIn) {
            postAnimationQueue.add(action)
        } else {
            action.run()
        }
    }

    /**
     * Shows only the view passed in, out of the list and the empty state; any other view hides
     * both.
     */
    private fun show(viewToShow: View) {
        val binding = binding ?: requireNotNull(binding)
        binding.apply {
            ViewUtils.visibleIf(viewToShow == contentRv, contentRv)
            ViewUtils.visibleIf(viewToShow == issueEsv, issueEsv)
        }
    }

    private fun showCommentInput(visible: Boolean) {
        ViewUtils.visibleIf(visible, requireNotNull(binding).input)
    }

    /**
     * For a deep link whose original URL contains "servicedesk/customer/portal/", the URL is
     * handed to another app if one can open it, and this screen pops. If no app can open it, or in
     * any other case, the empty state is shown.
     */
    private fun launchBrowserOrShowEmptyState() {
        val originalURL = intentParams.originalURL
        if (isFromDeepLink && originalURL != null && originalURL.contains("servicedesk/customer/portal/")) {
            val context = requireContext()
            val intent = openWithAnotherApp(Uri.parse(originalURL), context.packageName, context.packageManager)
            if (intent == null) {
                showEmptyState()
            } else {
                startActivity(intent)
                navController.navigateBack()
            }
        } else {
            showEmptyState()
        }
    }

    private fun bindConfirmNavigateBackDialogCallback() {
        // No-op when the dialog is not present.
        val fragment = childFragmentManager.findFragmentByTag("CONFIRM_NAVIGATE_BACK_FRAGMENT") as? SimpleAlertDialogFragment
        fragment?.onPositiveButtonClicked = presenter::onConfirmNavigateBack
    }

    private fun bindConfirmNavigateUpDialogCallback() {
        val fragment = childFragmentManager.findFragmentByTag("CONFIRM_NAVIGATE_UP_FRAGMENT") as? SimpleAlertDialogFragment
        fragment?.onPositiveButtonClicked = presenter::onConfirmNavigateUp
    }

    /**
     * Results without an IssueAction under this key, such as the empty bundle from navigateBack,
     * are ignored.
     */
    private fun handleOpenIssueResult(data: Bundle) {
        val action = data.getSerializable(".OPEN_ISSUE_RESULT") as? IssueAction
        if (action != null) {
            presenter.handleIssueAction(action)
        }
    }

    /**
     * The tag doubles as the request key, so the answer reaches the delete_attachment_tag listener
     * set in onCreate. The tag check keeps only one prompt at a time.
     */
    override fun showDeleteAttachmentPrompt() {
        if (childFragmentManager.findFragmentByTag("delete_attachment_tag") == null) {
            SimpleAlertDialogFragment.newInstance(
                titleRes = R.string.issue_attachments_remove_title,
                messageRes = R.string.issue_attachments_remove_body,
                positiveButtonText = R.string.issue_attachments_remove_confirm,
                negativeButtonText = R.string.cancel_button,
                requestKey = "delete_attachment_tag"
            ).showNow(childFragmentManager, "delete_attachment_tag")
        }
    }

    /**
     * Queued as a snackbar through the message delegate.
     */
    override fun showFetchingUploadAttachmentMeta() {
        messageDelegate.addToDisplayQueue(
            SnackbarMessage(
                resources.getString(R.string.issue_attachment_upload_meta_fetching)
            )
        )
    }

    /**
     * Emits a new picker into the replay subject; callers waiting in getMediaPicker run with it
     * now, and later callers get it immediately.
     */
    override fun prepareMediaPicker() {
        mediaPicker.onNext(
            mediaViewFactory.getMediaPicker(
                requireActivity().applicationContext,
                this,
                presenter.activityLauncher,
                AnalyticsScreenTypes.ViewIssue,
                screenRecordingClientFactory,
                childFragmentManager
            )
        )
    }

    override fun onFilesPicked(mediaUploadItems: List<MediaUploadItem>) {
        presenter.onFilesPicked(mediaUploadItems)
    }

    override fun onMediaPickerError(exception: Exception) {
        // Picker errors go through showError with a fresh request id.
        showError(exception, RequestUtils.nextId(), Message.DEFAULT_ACTION)
    }

    /**
     * The message adds a warning about child issues when asked. The answer arrives at the
     * delete_dialog_tag listener set in onCreate, which shows the progress dialog before deleting.
     */
    override fun showDeleteIssuePrompt(includeChildIssuesInWarningMessage: Boolean) {
        SimpleAlertDialogFragment(
            titleRes = R.string.issue_delete_prompt_title,
            messageRes = if (includeChildIssuesInWarningMessage) {
                R.string.issue_delete_prompt_message_with_children
            } else {
                R.string.issue_delete_prompt_message
            },
            positiveButtonText = R.string.issue_delete_prompt_confirm,
            negativeButtonText = R.string.issue_delete_prompt_cancel,
            themeOverlayRes = UiR.style.ThemeOverlay_Jira_M3_MaterialAlertDialog_RedPositive,
            requestKey = "delete_dialog_tag"
        )
            .show(childFragmentManager, "delete_dialog_tag")
    }

    /**
     * Hides the progress dialog, queues a snackbar with the key, sends a DELETE IssueAction to the
     * caller under its request key, then pops. A caller that is another instance of this screen
     * receives it in handleOpenIssueResult.
     */
    override fun finishDeleteSuccess(issueId: Long, issueKey: String) {
        requireNotNull(deleteLoadingDialog).hide()

        val snackbarMessage = getString(R.string.issue_delete_success_snackbar, issueKey)
        messageDelegate.addToDisplayQueue(SnackbarMessage(snackbarMessage))

        navController.resultOwner.setFragmentResult(
            IssueDetails.toArguments(requireArguments()).requestKey,
            Bundle().apply {
                putSerializable(
                    ".OPEN_ISSUE_RESULT",
                    IssueAction(
                        issueId,
                        issueKey,
                        IssueAction.Action.DELETE
                    )
                )
            }
        )
        navController.navigateBack()
    }

    override fun finishDeleteError(error: Throwable) {
        requireNotNull(deleteLoadingDialog).hide()
        // Uses the delete request id. With data loaded, this reaches errorDelegate, not the
        // transition dialog.
        showError(error, ViewIssuePresenter.DELETE_ISSUE_REQUEST, Message.DEFAULT_ACTION)
    }

    /**
     * A pull to refresh reloads the issue through the presenter.
     */
    override fun onRefresh() {
        presenter.reloadIssue()
    }

    /**
     * Each permission or configuration error is shown as a long snackbar on the root view; these
     * throw if there is no view.
     */
    override fun showDisableCommentsMessage() {
        requireNotNull(binding).root.makeSnackbar(R.string.comment_no_permissions, Snackbar.LENGTH_LONG).show()
    }

    override fun showNoPermissionToPublicComment() {
        requireNotNull(binding).root.makeSnackbar(R.string.public_comment_no_permissions, Snackbar.LENGTH_LONG).show()
    }

    override fun showNoPermissionToInternalComment() {
        requireNotNull(binding).root.makeSnackbar(R.string.internal_comment_no_permissions, Snackbar.LENGTH_LONG).show()
    }

    override fun showInsightsFieldConfigError() {
        requireNotNull(binding).root.makeSnackbar(R.string.insights_config_error, Snackbar.LENGTH_LONG).show()
    }

    override fun showInsightsUnavailableError() {
        requireNotNull(binding).root.makeSnackbar(R.string.insights_not_available_error, Snackbar.LENGTH_LONG).show()
    }

    override fun showJsmFormError() {
        requireNotNull(binding).root.makeSnackbar(UiR.string.error_unexpected, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The risk assessment screen is opened by the injected launcher in the child fragment manager.
     */
    override fun showRiskAssessmentDetail(issueId: Long) {
        riskAssessmentFragmentLauncher.showRiskAssessmentFragment(childFragmentManager, issueId)
    }

    /**
     * Posted so it runs after pending layout. For 10 items it scrolls to position 9; with no items
     * it does nothing.
     */
    override fun scrollToBottom() {
        view?.post {
            if (adapter.itemCount > 0) {
                binding?.contentRv?.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    /**
     * Needs at least one item. It scrolls to the given position, deferred until the entry
     * animation has finished.
     */
    override fun scrollToPositionOrLastItem(position: Int) {
        if (adapter.itemCount > 0) {
            scheduleForPostAnimatedIn { binding?.contentRv?.smoothScrollToPosition(position) }
        }
    }

    /**
     * Shares the URL as plain text with issue and product extras. The chooser excludes this app's
     * own send-intent handler activity. The share is tracked before the chooser opens.
     */
    override fun showShareForUrl(shareUrl: String, issueId: String, issueTitle: String, cloudId: String, productId: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareUrl)
            putExtra("ISSUE_ID", issueId)
            putExtra("ISSUE_TITLE", issueTitle)
            putExtra("CLOUD_ID", cloudId)
            putExtra("PRODUCT_ID", productId)
        }
        val shareIntent = Intent.createChooser(intent, requireContext().getString(R.string.share_title, issueTitle))
        shareIntent.putExtra(
            Intent.EXTRA_EXCLUDE_COMPONENTS,
            arrayOf<Parcelable>(
                ComponentName(
                    requireContext().packageName,
                    "com.atlassian.android.jira.core.features.share.presentation.SendIntentHandlerActivity"
                )
            )
        )
        presenter.trackShareSheetOpened()
        startActivity(shareIntent)
    }

    /**
     * A submitted transition becomes an update edit of the transition field.
     */
    override fun onTransitionSubmitted(transition: Transition) {
        presenter.executeEdit(
            EditRequest(IssueFieldId.TRANSITION, transition, true, EditRequest.EditType.UPDATE)
        )
    }

    /**
     * Hides the keyboard and shows the transition sheet built by createTransitionFrag, bound to
     * the issue's current transitions.
     */
    override fun showTransitionOptions() {
        binding?.root?.hideSoftKeyboard()
        val transitions = presenter.issue.transitions
        BaseBottomSheetDialogFragment.displayDialogFragment<TransitionDialogFragment>(
            childFragmentManager,
            TransitionDialogFragment::class.java.name,
            createTransitionFrag,
            transitionsDialogCallback(transitions, this@ViewIssueFragment)
        )
    }

    /**
     * createWorklogFrag guarantees arguments, so arguments?.apply runs. A new worklog gets an
     * estimate from the last time spent, the current time and an empty comment.
     */
    override fun showAddWorklogDialog(lastTimeSpent: String) {
        binding?.root?.hideSoftKeyboard()
        BaseBottomSheetDialogFragment.displayDialogFragment<EditWorklogDialogFragment>(
            childFragmentManager,
            EditWorklogDialogFragment::class.java.name,
            {
                createWorklogFrag().apply {
                    arguments?.apply {
                        putParcelable("estimate", TimeTrackingFieldUtils.asEstimateOrDefault(lastTimeSpent))
                        putSerializable("date", DateTime.now())
                        putString("comment", emptyADFContent)
                        putInt("submitText", R.string.add_worklog_submit)
                    }
                }
            }, worklogDialogCallback()
        )
    }

    /**
     * Fills the dialog from the existing worklog; a null comment becomes empty content.
     */
    override fun showEditWorklogDialog(worklog: WorklogItem, lastTimeSpent: String) {
        binding?.root?.hideSoftKeyboard()
        BaseBottomSheetDialogFragment.displayDialogFragment<EditWorklogDialogFragment>(
            childFragmentManager,
            EditWorklogDialogFragment::class.java.name,
            {
                createWorklogFrag().apply {
                    arguments?.apply {
                        putParcelable("item", worklog)
                        putParcelable("estimate", TimeTrackingFieldUtils.asEstimateOrDefault(worklog.timeSpent))
                        putSerializable("date", worklog.started)
                        putString("comment", worklog.comment ?: emptyADFContent)
                        putInt("submitText", R.string.edit_worklog_submit)
                    }
                }
            }, editWorklogCallback()
        )
    }

    /**
     * Removing the flag is an update edit that sets FLAGGED to false; cancel does nothing.
     */
    override fun showFlagRemovalDialog() {
        val context = requireContext().asMaterial3(true)

        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.issue_flag_dialog_message)
            .setPositiveButton(R.string.issue_flag_dialog_remove) { _, _ ->
                presenter.executeEdit(EditRequest(IssueFieldId.FLAGGED, false, true, EditRequest.EditType.UPDATE))
            }
            .setNegativeButton(R.string.issue_flag_dialog_cancel) { _, _ ->
                // nothing to do
            }
            .show()
    }

    /**
     * Inflates the banner with the list as layout parent but not attached, and hands its root to
     * the adapter. The Compose content reads presenter.jwmBannerUiState and shows the banner only
     * while it says visible.
     */
    override fun showBanner() {
        val binding = binding ?: requireNotNull(binding)
        val bannerBinding = ViewComposeBannerBinding.inflate(
            binding.root.getLayoutInflater(),
            binding.contentRv,
            false
        )
        bannerBinding.composeBanner.setContent {
            JiraTheme {
                val jwmBannerVisibility = presenter.jwmBannerUiState
                if (jwmBannerVisibility.isBannerVisible) {
                    JpdViewIssueBanner(
                        openUrl = ::openJpdLearnMoreLink,
                        onPrimaryBtnPress = presenter::onLearnMorePressed,
                        onSecondaryBtnPress = presenter::onDismissJpdBanner,
                        bannerType = jwmBannerVisibility.bannerType
                    )
                }
            }
        }
        adapter.setJpdBanner(bannerBinding.root)
    }

    /**
     * Opens a custom tab when a browser that supports them exists; otherwise it falls back to a
     * plain ACTION_VIEW intent.
     */
    internal fun openJpdLearnMoreLink(url: String) {
        val canOpen = browserSupportingCustomTabsExists(url)

        if (canOpen) {
            CustomTabsIntent.Builder().build()
                .apply {
                    intent.addOpenInSeparateScreenFlagsIfRequired(requireContext())
                }
                .launchUrl(requireContext(), Uri.parse(url))
        } else {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        }
    }

    private fun worklogDialogCallback() =
        object : DialogCallback<EditWorklogDialogFragment> {}

    private fun editWorklogCallback() =
        object : DialogCallback<EditWorklogDialogFragment> {}

    /**
     * Returns null when the menu has no such item; it throws if there is no view.
     */
    private fun getMenuItem(item: Int): MenuItem? = requireNotNull(binding).titleTb.menu.findItem(item)

    /**
     * Always reports the back press as consumed, leaving the decision to the presenter.
     */
    override fun handleBackPress(): Boolean {
        handleBackNavigation()
        return true
    }

    /**
     * The sheet is shown under a tag equal to the result key name; its result returns to
     * handleAllActivityFilterUpdate.
     */
    private fun showAllFilterBottomSheet(filterContent: ActivityHeaderFilterContent) {
        val filterBottomSheet = activityFilterBottomSheetDialogFragmentProvider.get()
        filterBottomSheet.arguments = bundleOf("ACTIVITY_FILTER_BOTTOM_SHEET_CONTENT" to filterContent)
        filterBottomSheet.show(childFragmentManager, "ACTIVITY_FILTER_BOTTOM_SHEET_DIALOG_FRAGMENT_RESULT_KEY")
    }

    /**
     * Throws if the result bundle carries no filter content; otherwise the presenter applies it.
     */
    private fun handleAllActivityFilterUpdate(result: Bundle) {
        val updatedContent =
            requireNotNull(result.getParcelable<ActivityHeaderFilterContent>("ACTIVITY_FILTER_BOTTOM_SHEET_DIALOG_FRAGMENT_BUNDLE_KEY"))
        presenter.allFilterUpdate(updatedContent)
    }
}
