/*
 * Drives the view issue screen as an MVP presenter over a list of FieldLineItem rows. A fetch, run
 * one job at a time, stores an IssueScreenResult, pushes the issue's ids into the shared screen
 * state and calls displayData, which rebuilds every row from that result; the collapsible sections
 * re-enter displayData through their onStateChanged callbacks. Edits, transitions, comments,
 * worklogs and flags each launch a coroutine on lifecycleScope and hand the outcome to an action
 * or handler object that patches single rows through updateItem, updateWithResponse or
 * updateWithError. Menu state, comment editor state and one-off events go out as flows, and
 * members that read issue need issueScreenResult set first.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import java.io.Serializable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.account.model.User
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.arch.Store
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.MobileConfigPublisher
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.media.ViewIssueUsageType
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.features.issue.common.IssueAction
import com.atlassian.android.jira.core.common.internal.issue.IssueActionHandler
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AttachmentTooLargeErrorHandler
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.IssueItemListPresenter
import com.atlassian.android.jira.core.features.issue.common.data.DeleteIssueUseCase
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.FetchIssue
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.data.OnIssueChanged
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.issue.common.data.UpdateWatchersUseCase
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.LoadProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.SetProjectHierarchy
import com.atlassian.android.jira.core.features.issue.common.data.project.jiraProjectType
import com.atlassian.android.jira.core.features.issue.common.domain.SaveFieldWithoutScreenCheckUseCase
import com.atlassian.android.jira.core.features.issue.common.domain.UpdateActivitySortOrderUseCase
import com.atlassian.android.jira.core.features.issue.common.field.attachment.data.AttachmentsFieldManager
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.AttachmentField
import com.atlassian.android.jira.core.features.issue.common.field.chat.CollapsibleCommunicationField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueChildrenHierarchyField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueParentHierarchyField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentUpdateParams
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksAction
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksState
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data.SubTasksFieldManager
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data.createSubTaskKey
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation.CreateSubTaskEditorModel
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.AddRemoveWebLinksFeatureFlagConfig
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.CollapsibleWeblinkPagesField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinkPageField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinkPageFieldContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SecondaryIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinkActions
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinksViewModel
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinksViewModelImpl
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState
import com.atlassian.jira.feature.issue.common.data.requireBasicProject
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandField
import com.atlassian.android.jira.core.features.issue.common.field.flag.data.FlagIssue
import com.atlassian.android.jira.core.features.issue.common.field.organisations.AllOrganisations
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic
import com.atlassian.android.jira.core.features.issue.common.field.organisations.getIds
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeRepository
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentLineItemDelegate
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholderField
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholderFieldContent
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersFieldManager
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder
import com.atlassian.android.jira.core.features.issue.common.field.subheader.SubHeaderActionListener
import com.atlassian.android.jira.core.features.issue.common.field.subheader.SUBHEADER_FIELD_KEY
import com.atlassian.android.jira.core.features.issue.common.field.subheader.SUMMARY_KEY
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentProperty
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepository
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentField
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionField
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentVisibilityPickerType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.SecondaryStatusActionListener
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusActionListener
import com.atlassian.android.jira.core.features.issue.common.field.text.status.from
import com.atlassian.android.jira.core.features.issue.common.field.subheader.from
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.AllActivityFieldFactory
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.utils.HistoryFieldFactory
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogItemState
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation.DevelopmentSummaryField
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation.DevelopmentSummaryFieldContent
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation.timeTrackingField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogField
import com.atlassian.android.jira.core.features.issue.common.usecase.TransitionIssue
import com.atlassian.android.jira.core.features.issue.common.utils.JiraElapsedTimeTracker
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import com.atlassian.android.jira.core.features.issue.media.MediaUploadersManager
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory
import com.atlassian.android.jira.core.features.issue.media.MediaViewManager
import com.atlassian.android.jira.core.features.issue.view.activity.ActivitySelection
import com.atlassian.android.jira.core.features.issue.view.activity.header.ActivityHeaderField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.jira.infrastructure.editor.toJsonString
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain.UpdateDismissedBlockedAddonsBannerUseCase
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.android.jira.core.features.issue.view.jsmforms.JsmFormsPresenterDelegate
import com.atlassian.android.jira.core.features.issue.view.menu.MenuItemVisibilityState
import com.atlassian.android.jira.core.features.issue.view.screen.data.FieldOrderManager
import com.atlassian.android.jira.core.features.issue.view.store.ShouldShowInAppReview
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import com.atlassian.jira.feature.board.cardcover.ActiveCardCover
import com.atlassian.jira.feature.board.cardcover.AddAttachmentCardCoverUseCase
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig
import com.atlassian.jira.feature.issue.activity.domain.AllActivityResult
import com.atlassian.jira.feature.issue.viewIssueExperience
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalActionType
import com.atlassian.jira.feature.board.cardcover.ActiveCardCoverType
import com.atlassian.jira.feature.board.cardcover.BoardCardAttachment
import com.atlassian.jira.feature.board.cardcover.BoardCardColour
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.jira.feature.issue.activity.domain.GetAllActivityDataUseCase
import com.atlassian.jira.feature.issue.activity.domain.GetHistoryUseCase
import com.atlassian.jira.feature.issue.activity.domain.HydrateApprovalActivityUseCase
import com.atlassian.jira.feature.issue.activity.filter.data.ActivityHeaderFilterContent
import com.atlassian.jira.feature.issue.activity.worklog.domain.AddWorklogUseCase
import com.atlassian.jira.feature.issue.activity.worklog.domain.DeleteWorklogUseCase
import com.atlassian.jira.feature.issue.activity.worklog.domain.EditWorklogUseCase
import com.atlassian.jira.feature.issue.activity.worklog.domain.GetTimeSpentHintUseCase
import com.atlassian.jira.feature.issue.activity.worklog.domain.GetWorklogItemsUseCase
import com.atlassian.jira.feature.issue.common.data.TransitionScreen
import com.atlassian.jira.feature.issue.newtransition.NewTransitionConfig
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.jsm.feature.incidentmanagement.chat.ChatChannelDelegate
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.LinkedAlertsAnalyticsTracker
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlertTransformer
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlertViewIssuePresenter
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.presentation.LinkedAlertsCollapsibleField
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction
import com.atlassian.jira.jsm.feature.jsmforms.presentation.JsmFormsCollapsibleField
import com.atlassian.jira.jsm.ops.alert.detail.AlertSearchResultItem
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.kotlinx.coroutines.rx1.awaitCompleted
import com.atlassian.kotlinx.coroutines.rx1.awaitFirst
import com.atlassian.jira.infrastructure.model.error.ConnectionError
import com.atlassian.jira.infrastructure.model.error.UnexpectedError
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.ActivityLauncher
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rx.Scheduler

/**
 * Presenter of the view issue screen: loads the issue with its project, activity and secondary
 * content, lays out its fields as line items and carries out what the user does to the issue
 * (edits, transitions, comments, worklogs, attachments, watching, flagging, deleting).
 *
 * Results of the asynchronous work are applied through the small action classes beside this one
 * (FetchIssueResultHandler, TransitionSuccessAction, WorklogCreatedAction ...), each of which calls
 * back into the members below.
 */
@Suppress("LargeClass", "TooManyFunctions", "LongParameterList")
class ViewIssuePresenter @AssistedInject internal constructor(
    val account: Account,
    internal val issueProvider: IssueProvider,
    private val commentRepository: CommentRepository,
    @Io internal val ioScheduler: Scheduler,
    private val issueActionHandler: IssueActionHandler,
    private val projectIssueRepository: ProjectIssueRepository,
    private val addWorklogUseCase: AddWorklogUseCase,
    private val editWorklogUseCase: EditWorklogUseCase,
    private val deleteWorklogUseCase: DeleteWorklogUseCase,
    private val getWorklogItemsUseCase: GetWorklogItemsUseCase,
    private val getAllActivityDataUseCase: GetAllActivityDataUseCase,
    mediaViewFactory: MediaViewFactory,
    val mobileConfigProvider: MobileConfigProvider,
    override val mentionServiceFactory: MentionServiceFactory,
    private val onIssueChanged: OnIssueChanged,
    private val fetchProjectHierarchyLevels: FetchProjectHierarchyLevels,
    private val loadProjectHierarchyLevels: LoadProjectIssueTypeHierarchyLevels,
    val setProjectHierarchy: SetProjectHierarchy,
    private val setIssueId: SetIssueId,
    override var analytics: JiraUserEventTracker,
    private val requestTypeRepository: RequestTypeRepository,
    internal val fetchIssue: FetchIssue,
    private val issueLinkStore: Store<IssueLinksState, IssueLinksAction>,
    private val flagIssue: FlagIssue,
    issueParentHierarchyFieldFactory: IssueParentHierarchyField.Factory,
    issueChildrenHierarchyFieldFactory: IssueChildrenHierarchyField.Factory,
    private val mobileConfigPublisher: MobileConfigPublisher,
    private val transitionIssue: TransitionIssue,
    private val deleteIssueUseCase: DeleteIssueUseCase,
    private val saveFieldWithoutScreenCheckUseCase: SaveFieldWithoutScreenCheckUseCase,
    val shouldShowInAppReview: ShouldShowInAppReview,
    private val devicePolicyApi: DevicePolicyApi,
    private val stakeholdersFieldManager: StakeholdersFieldManager,
    private val jsmFormsCollapsibleField: JsmFormsCollapsibleField,
    internal val jsmFormsPresenterDelegate: JsmFormsPresenterDelegate,
    private val linkedAlertsCollapsibleField: LinkedAlertsCollapsibleField,
    private val linkedAlertViewIssuePresenter: LinkedAlertViewIssuePresenter,
    private val linkedAlertsAnalyticsTracker: LinkedAlertsAnalyticsTracker,
    private val linkedAlertTransformer: LinkedAlertTransformer,
    private val errorEventLogger: ErrorEventLogger,
    private val jiraElapsedTimeTracker: JiraElapsedTimeTracker,
    private val newTransitionConfig: NewTransitionConfig,
    @Assisted("issueId") private val issueId: Long?,
    @Assisted("issueKey") private val issueKey: String?,
    @Assisted("commentId") private val commentId: Long?,
    @Assisted private val userToBeMentioned: User?,
    @Assisted("requestKey") private val requestKey: String?,
    @Assisted private val isFromDeepLink: Boolean,
    @Assisted private val analyticAttributeMeta: AnalyticAttributeMeta,
    @Assisted private val issueScreenState: MutableIssueScreenState,
    private val updateActivitySortOrderUseCase: UpdateActivitySortOrderUseCase,
    private val updateWatchersUseCase: UpdateWatchersUseCase,
    @Assisted("openExperienceId") private val openExperienceId: String?,
    @Debounce val screenResultDebonceMillis: Long,
    fieldOrderManagerFactory: FieldOrderManager.Factory,
    private val overflowAnalytics: ViewIssueOverflowMenuAnalytics,
    private val chatChannelDelegate: ChatChannelDelegate,
    private val communicationFieldManager: CollapsibleCommunicationField,
    private val updateDismissedBlockedAddonsBannerUseCase: UpdateDismissedBlockedAddonsBannerUseCase,
    val hydrateApprovalItemsUseCase: HydrateApprovalActivityUseCase,
    private val addRemoveWebLinksFeatureFlagConfig: AddRemoveWebLinksFeatureFlagConfig,
    private val riskAssessmentLineItemDelegate: RiskAssessmentLineItemDelegate,
    private val webLinksViewModel: WebLinksViewModelImpl,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val issueHierarchyDelegate: ViewIssueHierarchyDelegate,
    private val getTimeSpentHintUseCase: GetTimeSpentHintUseCase,
    val viewModelProvider: Provider<ViewIssueViewModel>,
    private val viewIssueFeatureFlagConfig: ViewIssueFeatureFlagConfig,
    private val getHistoryUseCase: GetHistoryUseCase,
    private val addAttachmentCardCoverUseCase: AddAttachmentCardCoverUseCase
) : IssueItemListPresenter<ViewIssuePresenter.ViewIssueMvpView>(),
    StatusActionListener,
    SecondaryStatusActionListener,
    SubHeaderActionListener,
    WebLinkActions,
    CommentField.CommentMenuActionListener,
    DescriptionField.DescriptionFieldListener {

    // Assisted factory: the values named here come from whoever opens the screen, every other
    // constructor parameter from the graph. The @Assisted names tell apart parameters of the same
    // type, such as the Long? issue and comment ids and the String? key, request key and
    // experience id.
    @AssistedFactory
    interface Factory {
        fun newInstance(
            @Assisted("issueId") issueId: Long?,
            @Assisted("issueKey") issueKey: String?,
            @Assisted("commentId") commentId: Long?,
            userToBeMentioned: User?,
            isFromDeepLink: Boolean,
            analyticAttributeMeta: AnalyticAttributeMeta,
            issueScreenState: MutableIssueScreenState,
            @Assisted("openExperienceId") experienceId: String?,
            @Assisted("requestKey") requestKey: String?,
            savedStateHandle: SavedStateHandle
        ): ViewIssuePresenter
    }

    // Both managers come from the same MediaViewFactory; the view manager is bound to this issue
    // in init and disposed in onDestroy.
    val mediaViewManager: MediaViewManager = mediaViewFactory.getMediaViewManager()
    val mediaUploadManager: MediaUploadersManager = mediaViewFactory.getMediaUploadManager()

    // Child issues open by key on this screen's view, a full create goes to the create issue
    // screen, and the presenter is the field's edit listener so its inline create edits come back
    // through onCompleteEdit and the other edit callbacks.
    internal val issueChildrenHierarchyField: IssueChildrenHierarchyField =
        issueChildrenHierarchyFieldFactory.create(
            openTask = { task -> openIssueByKey(task.key) },
            createIssueInFull = { parameters -> view.openCreateIssue(parameters) },
            fieldEditListener = this
        )
    // The value passed to changeParent is ignored: changing the parent always opens the
    // assign-parent sheet with the current parent id.
    private val issueParentHierarchyField: IssueParentHierarchyField =
        issueParentHierarchyFieldFactory.create(
            openTask = { task -> openIssueByKey(task.key) },
            changeParent = { _ -> assignParentClicked() }
        )
    // The links field shares the link store and issue provider, opens linked issues by key, opens
    // the link issues screen on request, reports edits to the presenter and launches its work on
    // this presenter's lifecycleScope.
    private val issueLinksField = IssueLinksField(issueLinkStore, issueProvider, { task -> openIssueByKey(task.key) }, { view.showLinkIssuesScreen() }, this, lifecycleScope)

    // The sub-tasks section opens sub-tasks by key; its create and cancel buttons come back to
    // onCreateSubTask and cancelSubTaskCreate, and its inline editor reports to the presenter.
    internal val subTasksFieldManager: SubTasksFieldManager = SubTasksFieldManager(
        openTask = { task -> openIssueByKey(task.key) },
        createSubTask = { onCreateSubTask() },
        onCancel = { cancelSubTaskCreate() },
        editorListener = this
    )
    // AttachmentCallbacks routes the attachment section's add buttons to the presenter's two
    // onAttachmentAdd overloads.
    internal val attachmentsFieldManager = AttachmentsFieldManager(AttachmentCallbacks(), mediaViewManager)

    // The order manager builds rows with CreateItemFunction, puts a collapsed expand row
    // (ExpandField built with false) where fields are folded away, takes the collapsible section
    // rows from collapsibleSections and the development summary row from createDevSummaryLineItem;
    // displayData drives it through addOrderedIssueItems.
    private val fieldOrderManager: FieldOrderManager = fieldOrderManagerFactory.create(
        CreateItemFunction(this),
        newDisplayItem(ExpandField.from(false, this)),
        { fieldCount -> collapsibleSections(fieldCount) },
        { summary, issue -> createDevSummaryLineItem(summary, issue) }
    )

    // An inner class so it can reach the presenter; the this@ViewIssuePresenter qualifier is
    // needed because an unqualified onAttachmentAdd() here would call this callback's own method
    // and recurse without end.
    private inner class AttachmentCallbacks : AttachmentField.AttachmentContent.AttachmentCallback {
        override fun onAttachmentAdd() = this@ViewIssuePresenter.onAttachmentAdd()
        override fun onAttachmentAdd(attachmentType: AttachmentType) = this@ViewIssuePresenter.onAttachmentAdd(attachmentType)
    }

    // Drops the half-typed sub-task row from the sub-tasks section.
    private fun cancelSubTaskCreate() {
        subTasksFieldManager.cancelCreate()
    }

    // The id wins when both an id and a key are given; with neither, building the presenter fails
    // with IllegalArgumentException carrying the message. Example: issueId 10001 and issueKey
    // "ABC-1" give IssueId(10001).
    val issueIdOrKey: IdOrKey.IssueIdOrKey = when {
        issueId != null -> IdOrKey.IssueIdOrKey.IssueId(issueId)
        else -> IdOrKey.IssueIdOrKey.IssueKey(requireNotNull(issueKey) { "An issue id or key is needed" })
    }

    /** The last screen result that was displayed, null until the first load arrives. */
    var issueScreenResult: IssueScreenResult? = null

    /** The issue that the collapsible sections were last given. */
    private var sectionsIssue: Issue? = null

    // Throws IllegalArgumentException until the first result is stored, so only code that runs
    // after a load may read it.
    val issue: Issue get() = requireNotNull(issueScreenResult).issue

    // For callers that may run before the first load, such as the copy link, share and risk
    // assessment actions.
    val nullableIssue: Issue? get() = issueScreenResult?.issue

    // An empty string until a result with a project id is stored.
    val projectId: String get() = issueScreenResult?.project?.id?.toString().orEmpty()

    // Cleared by both handleFetchIssueCompletion and handleFetchIssueError.
    var isLoadingIssue = false
    // Starts as the experience the screen was opened with and is set to null after the first fetch
    // succeeds or fails, so the experience is reported only once.
    var experienceId: String? = openExperienceId
    // While false, onAttachmentAdd with a type shows the fetching message instead of the picker,
    // and each successful fetch tries prepareAttachmentUpload again.
    var hasAttachmentUploadMeta = false
    // The size cap onFilesPicked checks each picked item against.
    var mediaUploadSizeLimit: Long = MAX_FILE_SIZE

    // How many comments are loaded, used as the start index of the next comment page;
    // activityItems resets it to the count returned with the issue.
    val commentIndex = AtomicInteger(0)
    // The same for worklogs. Example: an issue result with 5 worklogs sets 5, so the next worklog
    // page starts at index 5.
    val worklogIndex = AtomicInteger(0)
    // Cursor of the next all-activity page; null means the first page, which allFilterUpdate and
    // selecting All both reset to.
    var allActivityEndCursor: String? = null
    // Replaced by the sort order in each fetched issue result, in handleFetchIssueResult.
    var currentActivitySortOrder: ActivitySortOrder = ActivitySortOrder.OLDEST_FIRST
    // Which activity displayData lists under the activity header.
    var currentActivitySelection: ActivitySelection = ActivitySelection.Comments
    // The all-activity filter last chosen in the activity header.
    private var activityFilter: ActivityHeaderFilterContent? = null

    // The attributes the screen was opened with, shared as they are; trackAttributes gives a copy
    // for callers that add to it.
    val baseTrackAttributes: Map<String, Serializable> get() = analyticAttributeMeta.attributes

    /** A fresh copy on every read, so callers may add to it. */
    val trackAttributes: MutableMap<String, Serializable> get() = baseTrackAttributes.toMutableMap()

    // Internal so the action classes beside the presenter can change the editor state; the screen
    // reads it through commentEditorStateFlow.
    internal val _commentEditorStateFlow = MutableStateFlow(ViewIssueCommentEditorState())
    val commentEditorStateFlow: StateFlow<ViewIssueCommentEditorState> = _commentEditorStateFlow.asStateFlow()

    // Visibility of the overflow menu's items, rebuilt by updateMenuItems and patched by the flag,
    // card cover, link and expand updates.
    private val _menuStateFlow = MutableStateFlow(MenuItemVisibilityState())
    val menuStateFlow: StateFlow<MenuItemVisibilityState> = _menuStateFlow.asStateFlow()
    // The same flow as menuStateFlow under the name the menu's UI reads.
    val overflowMenuUiState: StateFlow<MenuItemVisibilityState> get() = menuStateFlow

    // webLinksStateFlow and webLinkMenuUiState both read the web links view model's one state
    // flow.
    val webLinksStateFlow: StateFlow<WebLinksViewModel.State> get() = webLinksViewModel.stateFlow
    val webLinkMenuUiState: StateFlow<WebLinksViewModel.State> get() = webLinksViewModel.stateFlow
    val webLinksErrorFlow: Flow<WebLinksViewModel.Error> get() = webLinksViewModel.webLinksErrorFlow
    // Unwraps each web link error to its cause. The when has no else, so the error type has just
    // these two cases; a new case needs a branch here before this compiles.
    val webLinksErrors: Flow<Throwable> get() = webLinksViewModel.webLinksErrorFlow.map {
        when (val error = it.error) {
            is ConnectionError -> error.cause
            is UnexpectedError -> error.cause
        }
    }

    // With one extra buffer slot and DROP_OLDEST, emitting never suspends: when a collector falls
    // behind, the oldest unsent event is dropped for the new one. Events emitted while nothing
    // collects are lost, as the flow replays nothing.
    private val _events = MutableSharedFlow<ViewIssueEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events: Flow<ViewIssueEvent> = _events.asSharedFlow()
    // The same flow as events under another name.
    val viewIssueEvent: Flow<ViewIssueEvent> get() = events

    /** The banner over the issue's fields; read while the banner is composed. */
    var jwmBannerUiState by mutableStateOf(JwmBannerUiState())
        // Only the presenter changes the banner; onShowBannerRequested shows it and
        // onDismissJpdBanner hides it.
        private set
    // Once true, onShowBannerRequested no longer shows the banner for the life of this presenter.
    private var isJpdBannerDismissed = false

    // Read from the attached view on each access, so it works only while a view is attached.
    val activityLauncher: ActivityLauncher get() = view.getActivityLauncher()

    // The provider is asked once, on first use; from then on this one view model serves the card
    // covers and loading state.
    private val viewModel: ViewIssueViewModel by lazy { viewModelProvider.get() }

    // Maps the view model's current card cover: an attachment gives an IMAGE cover with its media
    // file id and read token, a colour gives a COLOR cover with its colour key, no cover gives
    // null.
    val activeCardCover: ActiveCardCover?
        get() = when (val item = viewModel.issueState.value.cardCover.item) {
            is BoardCardAttachment -> ActiveCardCover(ActiveCardCoverType.IMAGE, item.mediaApiFileId, item.mediaReadToken)
            is BoardCardColour -> ActiveCardCover(ActiveCardCoverType.COLOR, item.colourKey)
            null -> null
        }

    // The running fetch; fetchIssue cancels it before starting another, so only the latest
    // request's result reaches the handlers.
    private var fetchJob: Job? = null
    // Rows of the issue's remote web links, refilled by displayData from each result.
    private val webLinkPagesField = CollapsibleWeblinkPagesField()
    // The attachment the delete prompt is about, kept between showDeleteAttachmentPrompt and
    // onConfirmDeleteAttachment.
    private var pendingDeleteAttachment: Pair<MediaItem, MediaCollection?>? = null
    // The visibility picked for the next comment; null sends the comment with no visibility
    // property.
    private var commentVisibility: CommentProperty.Visibility? = null

    // setIssueId gets the constructor's id, which is null when the screen opened by key;
    // handleFetchIssueResult replaces it with the loaded issue's id. Every section's change lays
    // the screen out again.
    init {
        setIssueId.issueId = issueId
        subTasksFieldManager.onStateChanged = { updateCollapsibleItems() }
        attachmentsFieldManager.onStateChanged = { updateCollapsibleItems() }
        stakeholdersFieldManager.onStateChanged = { updateCollapsibleItems() }
        issueChildrenHierarchyField.onStateChanged = { updateCollapsibleItems() }
        issueParentHierarchyField.onStateChanged = { updateCollapsibleItems() }
        // The links' store reports a change while it is still dispatching, and laying the screen out hands the issue
        // back to that store, so the layout waits for the dispatch to end.
        issueLinksField.onStateChanged = { lifecycleScope.launch(Dispatchers.Main) { updateCollapsibleItems() } }
        communicationFieldManager.onStateChanged = { updateCollapsibleItems() }
        webLinkPagesField.onStateChanged = { updateCollapsibleItems() }
        // The media manager follows this issue by its id or key as given, before any fetch.
        mediaViewManager.manage(issueIdOrKey.value)
    }

    // Results of the base class's Rx work are delivered on the Android main thread.
    override fun getMainThreadScheduler(): Scheduler = rx.android.schedulers.AndroidSchedulers.mainThread()

    // The injected IO scheduler runs the base class's Rx work.
    override fun getIoThreadScheduler(): Scheduler = ioScheduler

    // A view attached again, such as after a configuration change, is redrawn from the kept result
    // with no fetch; the first attach reads the cache and goes to the network only if the cache is
    // expired.
    override fun onAttachView(view: ViewIssueMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        val result = issueScreenResult
        if (result != null) {
            displayData(result, scrollToFirstComment = false, oldIssue = null)
        } else {
            fetchIssue(RQ_GET_ISSUE, ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)
        }
        // Both collectors are launched on every attach; the card cover collector follows the view
        // model's issue state and the web link collector reacts to web link updates.
        lifecycleScope.launch { viewModel.issueState.collect(CardCoverUpdateCollector(this@ViewIssuePresenter)) }
        lifecycleScope.launch { webLinksViewModel.webLinksUpdatedFlow.collect(WebLinkUpdatesCollector<Unit>(this@ViewIssuePresenter)) }
    }

    // The media manager is disposed after the base class's teardown.
    override fun onDestroy() {
        super.onDestroy()
        mediaViewManager.dispose()
    }

    // region loading

    fun hasData(): Boolean = issueScreenResult != null

    // Network only, under RQ_GET_ISSUE_FRESH, so its errors and retry are told apart from the
    // first load's.
    fun reloadIssue() {
        fetchIssue(RQ_GET_ISSUE_FRESH, ResultSource.NETWORK_ONLY)
    }

    internal fun reloadIssueInternal() {
        fetchIssue(RQ_GET_ISSUE_FRESH, ResultSource.NETWORK_ONLY)
    }

    // Runs in lifecycleScope; RefreshIssueAndShowLoadingStarted does the work.
    fun refreshIssueAndShowLoading() {
        lifecycleScope.launch { RefreshIssueAndShowLoadingStarted(this@ViewIssuePresenter).invoke() }
    }

    // Cancelling first keeps at most one fetch running; FetchIssueAction runs in the new job's
    // scope and reports back through the handleFetchIssue members.
    private fun fetchIssue(requestCode: Int, source: ResultSource) {
        fetchJob?.cancel()
        fetchJob = lifecycleScope.launch {
            FetchIssueAction(requestCode, this@ViewIssuePresenter, issueIdOrKey, source).invoke(this)
        }
    }

    // Applies a fetched result. The result is stored before displayData because displayData and
    // its helpers read issueScreenResult, for permissions among others.
    internal fun handleFetchIssueResult(result: IssueScreenResult, issueIdOrKey: IdOrKey.IssueIdOrKey) {
        // Kept only to tell whether this is the first load.
        val oldIssue = nullableIssue
        issueScreenResult = result
        // The sort order comes from the server's result, replacing any local choice.
        currentActivitySortOrder = result.issueResult.activitySortOrder
        // When the screen opened by key, this is where setIssueId first gets a real id.
        setIssueId.issueId = result.issue.id
        // The field editors read the issue's project, type, id and key from the screen state.
        issueScreenState.apply {
            project = result.issue.requireBasicProject()
            issueTypeId = result.issue.getMandatoryFieldContent(IssueFieldType.KnownType.IssueType).id
            issueId = result.issue.id
            issueKey = result.issue.key
        }
        // Example: opened with comment id 42, the first result scrolls to the first comment row;
        // later reloads, with an old issue set, don't.
        val scrollToComment = oldIssue == null && commentId != null
        // A fetched issue shows its status as it is: only a transition made on this screen plays its move into done
        // from the old status (a status that moved elsewhere, on a transition's screen, has no move here to finish).
        displayData(result, scrollToFirstComment = scrollToComment, oldIssue = null)
        // Listeners hear of the new issue after it is on screen.
        onIssueChanged.execute(result.issue)
        // Card covers and the project's hierarchy levels are loaded again for every fetched
        // result.
        viewModel.loadCardCovers(IdOrKey.IssueIdOrKey.IssueId(result.issue.id))
        loadProjectHierarchy(result.project.id)
        // Recording the opening runs on its own; a non-fatal failure is dropped after
        // nonFatalOrThrow, so it never fails the load.
        lifecycleScope.launch {
            try {
                issueActionHandler.issueOpened(result.issue.id)
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
            }
        }
        // Tried on each successful fetch until hasAttachmentUploadMeta turns true.
        if (!hasAttachmentUploadMeta) {
            prepareAttachmentUpload()
        }
        // Reported once: the id is cleared right after, and handleFetchIssueError does the same.
        experienceId?.let { analytics.trackExperienceSucceeded(viewIssueExperience) }
        experienceId = null
    }

    // Called when a fetch ends; hides the screen's loading and tells the view model loading
    // finished.
    internal fun handleFetchIssueCompletion() {
        isLoadingIssue = false
        view.hideLoading()
        viewModel.loadingFinished()
    }

    // A failed fetch: the empty state shows only when nothing has been shown yet, so a failed
    // reload keeps the last issue on screen. The retry repeats the same request code and result
    // source.
    internal fun handleFetchIssueError(
        error: Throwable,
        requestCode: Int,
        source: ResultSource,
        issueIdOrKey: IdOrKey.IssueIdOrKey
    ) {
        isLoadingIssue = false
        view.hideLoading()
        Sawyer.safe.d(TAG, "issue fetch failed: %s", error.toString())
        experienceId?.let { analytics.trackExperienceFailed(viewIssueExperience, error.analyticErrorType()) }
        experienceId = null
        if (issueScreenResult == null) {
            view.showEmptyState()
        }
        // Example: a failed reloadIssue retries with RQ_GET_ISSUE_FRESH and NETWORK_ONLY.
        view.showError(error, requestCode) { fetchIssue(requestCode, source) }
    }

    // Unlike handleFetchIssueResult, passes the previous issue as oldIssue and leaves the screen
    // state, card covers, hierarchy and analytics alone; the sub-task and comment refreshes use
    // it.
    fun updateIssueResult(result: IssueScreenResult) {
        val oldIssue = nullableIssue
        issueScreenResult = result
        displayData(result, scrollToFirstComment = false, oldIssue = oldIssue)
    }

    // Takes the first emission of the hierarchy levels and hands it to ProjectHierarchyCollector;
    // a non-fatal failure is only logged.
    private fun loadProjectHierarchy(projectId: Long) {
        lifecycleScope.launch {
            try {
                val levels = loadProjectHierarchyLevels.execute(projectId).awaitFirst()
                ProjectHierarchyCollector(this@ViewIssuePresenter).emit(levels)
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
                ErrorEventLogger.logError(e, e.message)
            }
        }
    }

    // Two independent coroutines: one reads the upload limit, starts the uploader and then reports
    // the upload meta; the other starts media updates and follows the media item count for as long
    // as the scope lives.
    private fun prepareAttachmentUpload() {
        lifecycleScope.launch {
            try {
                val limit = FetchAttachmentUploadLimit(this@ViewIssuePresenter).invoke(this)
                val usageType = ViewIssueUsageType(issueIdOrKey)
                // The uploader must finish starting before AttachmentUploadMetaStarted runs, so a
                // failure here skips that step and the flag stays as it was.
                mediaUploadManager.initUploader(usageType).await()
                AttachmentUploadMetaStarted(this@ViewIssuePresenter, usageType, limit).invoke()
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
                Sawyer.safe.d(TAG, "attachment upload preparation failed: %s", e.toString())
            }
        }
        lifecycleScope.launch {
            mediaViewManager.subscribeToUpdates()
            mediaViewManager.fetch()
            // Each new media item count goes to MediaUpdatesCollector.
            mediaViewManager.mediaItemsCountStream().asFlow().collect { count ->
                MediaUpdatesCollector(this@ViewIssuePresenter).invoke(count)
            }
        }
    }

    // endregion

    // region displaying

    /**
     * Lays the issue out: the fields in the screen's field order, the collapsible sections and
     * the activity of the current selection, then refreshes the title, menu and comment editor.
     */
    fun displayData(result: IssueScreenResult, scrollToFirstComment: Boolean, oldIssue: Issue?) {
        // Every call builds the full row list afresh: card cover, subheader, status, description,
        // the ordered fields and sections, risk assessment, activity header and activity rows, in
        // that order.
        val issue = result.issue
        // The screen's title is the issue key.
        view.setTitle(issue.key)
        // the comment editor's mentions search the people of the issue's project, known once the issue is in
        view.initCompactNativeEditorIfNeeded(issueIdOrKey, projectKeyOf(issue))

        val items = mutableListOf<FieldLineItem<*>>()
        // A card cover row comes first, only when the view model holds a cover.
        createCardCoverItem()?.let { items.add(it) }
        items.add(FieldLineItem(from(issue, this).toViewInfo()))
        issue.getNullableField(IssueFieldId.STATUS)?.let {
            // The status row exists only when the issue has a status field; oldIssue lets the
            // status row compare against the previous issue.
            items.add(FieldLineItem(from(issue, this, this, oldIssue).toViewInfo()))
        }
        // The description row exists only when the issue has one, and starts shortened (false).
        issue.getNullableField(IssueFieldId.DESCRIPTION)?.let { items.add(createItem(issue, DescriptionField.from(false, it, this, it.fieldType))) }
        // a section's own change lays the same issue out again; the sections take only a new issue, as their own
        // changes since (a link made or removed, a sub-task's row opened or its sub-task created) are not in the old one
        if (issue !== sectionsIssue) collapsibleFields().forEach { it.updateIssue(issue, false, null) }
        sectionsIssue = issue
        // Stakeholder rows are built only when the secondary content has stakeholders; the summary
        // falls back to an empty string.
        result.secondaryIssueContent?.let { content ->
            val stakeholders = content.stakeholders?.let { StakeholderField.createLineItem(StakeholderFieldContent(it.stakeholders, it.featureGate, issue.key, issue.getNullableFieldContent(IssueFieldId.SUMMARY, String::class.java).orEmpty()), this) }
            // The stakeholder section gets a SecondaryIssue with empty lists in the other slots.
            stakeholdersFieldManager.updateIssue(issue, false, SecondaryIssue(emptyList(), emptyList(), emptyList(), emptyList(),
                stakeholdersFieldLineItems = stakeholders, incidentProvisionSettings = content.incidentProvisionSettings, hasOpsgenieAccess = content.hasOpsgenieAccess))
        }
        // Each remote web link of the result becomes one row of the web links section.
        webLinkPagesField.updateIssue(issue, false, SecondaryIssue(emptyList(), emptyList(), result.issueResult.remoteLink.webLinks.links.map { WebLinkPageField.createLineItem(WebLinkPageFieldContent(it), this) }, emptyList()))
        // addOrderedIssueItems appends the ordered rows to items and fills collapsed with those
        // held behind the expand row; setData takes both.
        val collapsed = mutableListOf<FieldLineItem<*>>()
        fieldOrderManager.addOrderedIssueItems(items, result, collapsed)

        // Risk assessment rows follow the ordered fields; a tap goes to onClickRiskAssessmentItem.
        result.secondaryIssueContent?.riskAssessment?.let {
            items.addAll(riskAssessmentLineItemDelegate.createRiskAssessmentLineItems(it, ::onClickRiskAssessmentItem))
        }
        // Example: an issue without a time tracking field gets a header offering All, Comments and
        // History, with no Worklog.
        val worklogEnabled = issue.getNullableField(IssueFieldId.TIMETRACKING) != null
        items.add(newDisplayItem(ActivityHeaderField.from(currentActivitySelection, ACTIVITY_SELECTIONS.filter { worklogEnabled || it != ActivitySelection.Worklog }, worklogEnabled, currentActivitySortOrder)))
        // Activity rows come last, which addUnderHeader relies on when it appends older pages at
        // the end.
        items.addAll(activityItems(result))

        // a row that its section gives as loading or failed (a child issue or sub-task being created, or its create failed) shows
        // so; the editing state that the screen's rows had is carried over to the others
        setData(applyEditingStateToNewItems(items).zip(items) { carried, given -> if (given.viewInfo.isLoading || given.viewInfo.isError) given else carried }, collapsed)
        // Comment permissions and menu items are refreshed after setData, from the same stored
        // result.
        applyCommentPermissions(result)
        updateMenuItems()

        // Scrolls to the first comment row; nothing happens when there is none.
        if (scrollToFirstComment) {
            val position = findLineItem { it.issueFieldType == KnownType.AppAdfCommentField }
            if (position != NO_ITEMS) view.scrollToPositionOrLastItem(position)
        }
    }

    private fun IssueField.toViewInfo(): ViewInfo<*> = newDisplayItem(this).viewInfo

    // The issue argument is not read; the field goes through forScreen so time tracking shows as
    // it does in displayData.
    fun createItem(issue: Issue, issueField: IssueField): FieldLineItem<*> = newDisplayItem(issueField.forScreen())

    /** The time tracking field shows and edits its content with the time last logged. */
    private fun IssueField.forScreen(): IssueField = if (key == IssueFieldId.TIMETRACKING.id) timeTrackingField(this) else this

    // The development summary row, built with the issue it belongs to.
    fun createDevSummaryLineItem(summary: DevelopmentSummary, issue: Issue): FieldLineItem<*> =
        DevelopmentSummaryField.createLineItem(DevelopmentSummaryFieldContent(summary, issue))

    // The card cover row under the fixed key "cardCoverKey", editable only with EDIT_ISSUES; null
    // when the view model holds no cover.
    internal fun createCardCoverItem(): FieldLineItem<*>? {
        val cover = viewModel.issueState.value.cardCover.item ?: return null
        val field = IssueField.Builder("cardCoverKey", KnownType.CardCover)
            .setContent(cover)
            .setEditable(hasPermission(ProjectPermission.EDIT_ISSUES))
            .build()
        return newDisplayItem(field)
    }

    // Without EDIT_ISSUES the menu item is UNAVAILABLE whatever the cover; otherwise EDIT when a
    // cover exists and ADD when not.
    internal fun updateEditCardCoverItemVisibility() {
        val hasCover = viewModel.issueState.value.cardCover.item != null
        val canEdit = hasPermission(ProjectPermission.EDIT_ISSUES)
        _menuStateFlow.update {
            it.copy(
                editCardCoverState = when {
                    !canEdit -> ViewIssueMvpView.CardCoverState.UNAVAILABLE
                    hasCover -> ViewIssueMvpView.CardCoverState.EDIT
                    else -> ViewIssueMvpView.CardCoverState.ADD
                }
            )
        }
    }

    private fun collapsibleSections(fieldCount: Int): List<FieldLineItem<*>> = collapsibleItems()

    // The list order is the order of the sections' rows on screen, as collapsibleItems joins their
    // rows in it; the list is made anew on each call.
    private fun collapsibleFields(): List<CollapsibleField> = listOf(
        attachmentsFieldManager,
        issueParentHierarchyField,
        subTasksFieldManager,
        issueChildrenHierarchyField,
        issueLinksField,
        stakeholdersFieldManager,
        communicationFieldManager,
        webLinkPagesField
    )

    private fun collapsibleItems(): List<FieldLineItem<*>> = collapsibleFields().flatMap { it.lineItems }

    // Does nothing before the first result or while no view is attached; onAttachView redraws from
    // the kept result when a view comes back.
    private fun updateCollapsibleItems() {
        val result = issueScreenResult ?: return
        if (isAttached) displayData(result, scrollToFirstComment = false, oldIssue = null)
    }

    // Rows only for the selected activity, but both counters are set from the result whatever the
    // selection. Example: 20 comments and 5 worklogs returned give commentIndex 20 and
    // worklogIndex 5; a null worklog result gives 0.
    private fun activityItems(result: IssueScreenResult): List<FieldLineItem<*>> {
        val fields = when (currentActivitySelection) {
            ActivitySelection.Comments -> result.commentResult.returnedComments.map { createCommentField(it) }
            ActivitySelection.Worklog -> result.worklogResult?.returnedWorklogs.orEmpty().map { worklogFieldOf(it) }
            ActivitySelection.History -> result.historyResult.toFields()
            ActivitySelection.All -> result.allActivityResult?.toFields(result.issue).orEmpty()
        }
        commentIndex.set(result.commentResult.returnedComments.size)
        worklogIndex.set(result.worklogResult?.returnedWorklogs.orEmpty().size)
        return fields.map { newDisplayItem(it) }
    }

    // A full redraw of the kept result, which lists the activity for the current selection.
    fun updateAllActivityLineItems() {
        val result = issueScreenResult ?: return
        displayData(result, scrollToFirstComment = false, oldIssue = null)
    }

    // A new filter starts all activity again from its first page.
    fun allFilterUpdate(content: ActivityHeaderFilterContent) {
        activityFilter = content
        allActivityEndCursor = null
        lifecycleScope.launch { QueryActivityFieldsUpdate(this@ViewIssuePresenter).invoke() }
    }

    // Shows or hides the comment field and enables the comment editor by ADD_COMMENTS.
    private fun applyCommentPermissions(result: IssueScreenResult) {
        val canComment = hasPermissionToAddComments()
        view.setCommentFieldVisibility(canComment)
        _commentEditorStateFlow.update { it.copy(enabled = canComment) }
    }

    // False before the first load or when the result has no permissions, as == true turns null
    // into false.
    fun hasPermission(permission: ProjectPermission): Boolean =
        issueScreenResult?.permissions?.hasPermission(permission) == true

    fun hasPermissionToAddComments(): Boolean = hasPermission(ProjectPermission.ADD_COMMENTS)

    // A comment's permissions depend on the signed-in account id, the issue's permissions and
    // SERVICEDESK_AGENT; nothing is done before the first load.
    fun applyPermissions(comment: Comment) {
        val result = issueScreenResult ?: return
        comment.applyPermissions(account.accountId, result.permissions, hasPermission(ProjectPermission.SERVICEDESK_AGENT))
    }

    // A worklog's permissions depend on the signed-in account id and the issue's permissions;
    // nothing is done before the first load.
    fun applyPermissions(worklog: WorklogItem) {
        val result = issueScreenResult ?: return
        worklog.applyPermissions(account.accountId, result.permissions)
    }

    // History items the factory can't map are dropped; a null list gives no rows.
    private fun HistoryResult.toFields(): List<IssueField> =
        returnedHistoryItems.orEmpty().mapNotNull { HistoryFieldFactory.getHistoryField(it) }

    // Activity items the factory can't map are dropped; reply is offered by ADD_COMMENTS.
    private fun AllActivityResult.toFields(issue: Issue): List<IssueField> =
        items.mapNotNull {
            AllActivityFieldFactory.getAllActivityIssueField(it, issue, projectKeyOf(issue), hasPermissionToAddComments())
        }

    // The part of the key before the first '-'. Example: "ABC-123" gives "ABC"; a key without '-'
    // comes back whole.
    private fun projectKeyOf(issue: Issue): String = issue.key.substringBefore('-')

    // Rebuilds the overflow menu from the stored result; nothing before the first load.
    fun updateMenuItems() {
        val result = issueScreenResult ?: return
        val issue = result.issue
        val canEdit = hasPermission(ProjectPermission.EDIT_ISSUES)
        _menuStateFlow.update {
            it.copy(
                isCopyLinkVisible = true,
                isShareVisible = true,
                flaggedState = if (!canEdit) {
                    ViewIssueMvpView.FlaggedState.UNAVAILABLE
                } else if (issue.getNullableField(IssueFieldId.FLAGGED)?.content != null) {
                    ViewIssueMvpView.FlaggedState.FLAGGED
                } else {
                    ViewIssueMvpView.FlaggedState.NOT_FLAGGED
                },
                isAddWebLinkVisible = addRemoveWebLinksFeatureFlagConfig.addRemoveWebLinksEnabled && hasPermission(ProjectPermission.EDIT_ISSUES),
                isLogWorkVisible = hasPermission(ProjectPermission.WORK_ON_ISSUES) &&
                    issue.getNullableField(IssueFieldId.TIMETRACKING) != null,
                isLinkIssuesVisible = hasPermission(ProjectPermission.EDIT_ISSUES),
                isDeleteVisible = hasPermission(ProjectPermission.DELETE_ISSUES)
            )
        }
        // Hierarchy options are added only when the issue type field's content has an id.
        with(issueHierarchyDelegate) {
            val issueTypeId = issue.getNullableField(IssueFieldId.ISSUE_TYPE)
                ?.getNullableContentAs(com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType::class.java)
                ?.id
            if (issueTypeId != null) {
                _menuStateFlow.updateIssueHierarchyOptions(result.project.jiraProjectType, issueTypeId)
            }
        }
        updateEditCardCoverItemVisibility()
        // Watch state comes from the stored watchers, not the menu flow.
        view.setOverflowWatchState(
            if (result.watchers.isWatching) ViewIssueMvpView.OverflowWatchState.ACTIVE
            else ViewIssueMvpView.OverflowWatchState.NOT_ACTIVE
        )
    }

    // Set by toggleFlagged while its request runs and by the flag actions when it ends.
    fun setFlagState(state: ViewIssueMvpView.FlaggedState) {
        _menuStateFlow.update { it.copy(flaggedState = state) }
    }

    // Expanding and collapsing only change the menu flow; most menu actions collapse it first.
    fun expandMenu() {
        _menuStateFlow.update { it.copy(isMenuExpanded = true) }
    }

    fun collapseMenu() {
        _menuStateFlow.update { it.copy(isMenuExpanded = false) }
    }

    fun trackMenuOpened() {
        analytics.trackEvent("issue.overflow.menu.opened")
    }

    fun trackOverflowMenuShareClicked() {
        overflowAnalytics.trackMenuOpenShareSheetClicked()
    }

    fun trackShareSheetOpened() {
        analytics.trackEvent("issue.share.sheet.opened")
    }

    // The view lays its content out again without animating.
    fun onViewSizeChanged() {
        view.positionContent(false)
    }

    // Shown only when the secondary content asks for the blocked apps message and the banner has
    // not been dismissed on this presenter.
    fun onShowBannerRequested() {
        val result = issueScreenResult ?: return
        if (result.secondaryIssueContent?.shouldShowBlockedAppsMessage == true && !isJpdBannerDismissed) {
            jwmBannerUiState = JwmBannerUiState(isBannerVisible = true, bannerType = JpdBannerType.FIELDS_ONLY_ON_WEB)
            view.showBanner()
        }
    }

    fun onLearnMorePressed() {
        analytics.trackEvent("issue.banner.learnmore.clicked")
    }

    // Hides the banner at once; the dismissal is saved only when the project id is known, and a
    // non-fatal failure to save is dropped, leaving the banner hidden here.
    fun onDismissJpdBanner() {
        isJpdBannerDismissed = true
        jwmBannerUiState = jwmBannerUiState.copy(isBannerVisible = false)
        val projectId = issueScreenResult?.project?.id ?: return
        lifecycleScope.launch {
            try {
                updateDismissedBlockedAddonsBannerUseCase.execute(projectId)
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
            }
        }
    }

    /** The issue's resource name, of the form the issue hierarchy and reactions services take. */
    fun objectAri(): Ari = Ari(
        resourceOwner = ISSUE_RESOURCE_OWNER,
        cloudId = account.cloudId,
        resourceType = ISSUE_RESOURCE_TYPE,
        resourceId = issue.id.toString()
    )

    // endregion

    // region line items

    fun updateItem(info: ViewInfo<*>, redraw: Boolean = true) {
        // Replaces the row with the view info's key; an unknown key is ignored, and redraw false
        // changes the data without telling the view.
        val position = findLineItem(info.content.key)
        if (position != NO_ITEMS) {
            lineItems[position] = FieldLineItem(info)
            if (redraw) view.notifyItemChanged(position, info)
        }
    }

    // Looks the row up by the field id's string key.
    fun getItemInfo(fieldId: IssueFieldId): ViewInfo<*>? = getItemInfo(fieldId.id)

    /** Rebuilds the description field with its full content shown. */
    override fun onDescriptionReadMoreRequested() {
        // Rebuilds the description from its current content with true, its full-length form, and
        // redraws the row.
        getItemInfo(DescriptionField.KEY)?.let {
            val descriptionContent = it.content.getContentAs(DescriptionField.DescriptionContent::class.java)
            updateItem(it.withContent(DescriptionField.from(true, it.content.fieldType, descriptionContent, this)))
        }
    }

    // Removes the row and tells the view, which must still show the same list.
    fun removeItemAtPos(position: Int) {
        lineItems.removeAt(position)
        view.notifyItemRemoved(position)
    }

    // Uses the field's own key as the row key.
    fun updateWithResponse(field: IssueField, notify: Boolean): Int = updateWithResponse(field.key, field, notify)

    /**
     * Puts the field in place of the line item with the given key (adding it at the end when there
     * is none) and returns its position.
     */
    fun updateWithResponse(key: String, field: IssueField, notify: Boolean): Int {
        // Example: with 10 rows and the key at position 3, the row is replaced and 3 returned;
        // with no such row, the new row goes to position 10 and 10 is returned.
        val position = findLineItem(key)
        val item = newDisplayItem(field)
        return if (position != NO_ITEMS) {
            lineItems[position] = item
            if (notify) view.notifyItemChanged(position, item.viewInfo)
            position
        } else {
            lineItems.add(item)
            if (notify) view.notifyItemInserted(lineItems.size - 1)
            lineItems.size - 1
        }
    }

    // A request key with no row does nothing.
    fun updateWithError(requestKey: String, error: Throwable) {
        val position = findLineItem(requestKey)
        if (position != NO_ITEMS) updateWithError(position, error)
    }

    fun updateWithError(fieldId: IssueFieldId, error: Throwable) = updateWithError(fieldId.id, error)

    fun updateWithError(matcher: (FieldLineItem<*>) -> Boolean, error: Throwable) {
        val position = findLineItem(matcher)
        if (position != NO_ITEMS) updateWithError(position, error)
    }

    // The row keeps its content, takes the error and the ERROR state, and is always redrawn.
    fun updateWithError(position: Int, error: Throwable) {
        val info = lineItems[position].viewInfo.withError(error).withState(ViewInfo.State.ERROR)
        lineItems[position] = FieldLineItem(info)
        view.notifyItemChanged(position, info)
    }

    /**
     * Replaces the edited field with its value in the updated issue and keeps the new issue as the
     * screen's issue.
     */
    fun updateFromEdit(newIssue: Issue, fieldKey: String, oldIssue: Issue?) {
        // The stored result takes the new issue; the row changes only when the new issue has that
        // field, passed through forScreen so time tracking shows as displayData shows it.
        issueScreenResult = issueScreenResult?.withNewIssue(newIssue)
        newIssue.getIssueField(fieldKey)?.let { updateWithResponse(fieldKey, it.forScreen(), true) }
        // Listeners hear of the edited issue.
        onIssueChanged.execute(newIssue)
    }

    fun updateFromEdit(newIssue: Issue, fieldId: IssueFieldId, oldIssue: Issue?) =
        updateFromEdit(newIssue, fieldId.id, oldIssue)

    // Returns the status row to viewing with no pending request.
    fun removeStatusEditRequest() {
        getItemInfo(IssueFieldId.STATUS)?.let { updateItem(it.withRequest(null).withState(ViewInfo.State.VIEWING)) }
    }

    // Matches rows by the key CommentField builds from the comment, so the matcher finds the row
    // even after it moved.
    fun matchesCommentField(field: CommentField): (FieldLineItem<*>) -> Boolean = { item ->
        item.viewInfo.content.key == CommentField.createKey(field.comment)
    }

    // A comment is internal when it is not public on the service desk, and highlighted when its id
    // is the comment id the screen opened with; needs a loaded issue.
    fun createCommentField(comment: Comment): IssueField = CommentField.from(
        comment = comment,
        isInternal = !comment.isJsdPublic,
        issueId = issue.id,
        projectKey = projectKeyOf(issue),
        canBeReplied = hasPermissionToAddComments(),
        menuActionListener = this,
        shouldHighlightThisCommentField = comment.id == commentId
    )

    // A worklog row in the NORMAL state, keyed by the worklog's id.
    private fun worklogFieldOf(worklog: WorklogItem): IssueField =
        WorklogField.from(WorklogField.WorklogEntry(worklog, worklog.id, WorklogItemState.NORMAL))

    // Changes only the row's state, keeping its content.
    fun updateWorklogItemView(worklog: WorklogItem, state: ViewInfo.State) {
        getItemInfo(WorklogField.createKey(worklog.id))?.let { updateItem(it.withState(state)) }
    }

    // Never visible without EDIT_ISSUES, whatever is asked.
    fun setLinkIssueItemVisibility(isVisible: Boolean) {
        _menuStateFlow.update { it.copy(isLinkIssuesVisible = isVisible && hasPermission(ProjectPermission.EDIT_ISSUES)) }
    }

    // endregion

    // region activity

    fun addCommentsUnderHeader(comments: List<Comment>) = addUnderHeader(comments.map { createCommentField(it) })

    // The four above/under pairs below convert their results to fields and share addUnderHeader
    // and addAboveHeader.
    fun addCommentsAboveHeader(comments: List<Comment>) = addAboveHeader(comments.map { createCommentField(it) })

    fun addWorklogsUnderHeader(worklogs: List<WorklogItem>) = addUnderHeader(worklogs.map { worklogFieldOf(it) })

    fun addWorklogsAboveHeader(worklogs: List<WorklogItem>) = addAboveHeader(worklogs.map { worklogFieldOf(it) })

    fun addHistoryUnderHeader(result: HistoryResult) = addUnderHeader(result.toFields())

    fun addHistoryAboveHeader(result: HistoryResult) = addAboveHeader(result.toFields())

    fun addAllActivityUnderHeader(result: AllActivityResult) = addUnderHeader(result.toFields(issue))

    fun addAllActivityAboveHeader(result: AllActivityResult) = addAboveHeader(result.toFields(issue))

    /** Appends older activity after the last activity item. */
    private fun addUnderHeader(fields: List<IssueField>) {
        // Appends at the end of the list, which holds because activity rows come last. Example:
        // with 30 rows, 20 new fields go to positions 30 to 49.
        val start = lineItems.size
        lineItems.addAll(fields.map { newDisplayItem(it) })
        view.notifyItemRangeInserted(start, fields.size)
    }

    /** Inserts activity right below the activity header. */
    private fun addAboveHeader(fields: List<IssueField>) {
        // Example: with the header at 12, new rows go in from 13; with no header they are appended
        // at the end.
        val header = findLineItem(ACTIVITY_HEADER_KEY)
        val start = if (header == NO_ITEMS) lineItems.size else header + 1
        lineItems.addAll(start, fields.map { newDisplayItem(it) })
        view.notifyItemRangeInserted(start, fields.size)
    }

    // The next page starts at commentIndex; the page and any non-fatal error go to the comment
    // action classes.
    fun onRequestMoreComments() {
        lifecycleScope.launch {
            try {
                val page = commentRepository.getNextCommentPage(issue.id, commentIndex.get(), PAGE_SIZE)
                CommentsResultAction(this@ViewIssuePresenter, page.data.returnedComments.toMutableList()).invoke()
            } catch (e: Throwable) {
                CommentsErrorAction(this@ViewIssuePresenter, e.nonFatalOrThrow()).invoke()
            }
        }
    }

    // The next page starts at worklogIndex, PAGE_SIZE at a time.
    fun onRequestMoreWorklogs() {
        lifecycleScope.launch {
            try {
                val worklogs = getWorklogItemsUseCase.execute(issue.id, worklogIndex.get(), PAGE_SIZE)
                WorklogsResultAction(this@ViewIssuePresenter, worklogs.toMutableList()).invoke()
            } catch (e: Throwable) {
                WorklogsErrorAction(this@ViewIssuePresenter, e.nonFatalOrThrow()).invoke()
            }
        }
    }

    fun onRequestMoreHistoryItems() {
        lifecycleScope.launch {
            try {
                // The history offset is the number of history rows on screen, counted by key
                // prefix. Example: 20 history rows shown give startAt 20.
                val startAt = lineItems.count { it.viewInfo.content.key.startsWith(HISTORY_KEY_PREFIX) }
                val result = getHistoryUseCase.execute(issue.id, startAt, PAGE_SIZE)
                HistoryResultAction(this@ViewIssuePresenter, result).invoke()
            } catch (e: Throwable) {
                HistoryErrorAction(this@ViewIssuePresenter, e.nonFatalOrThrow()).invoke()
            }
        }
    }

    fun onRequestMoreAllActivityItems() {
        lifecycleScope.launch {
            try {
                // All activity pages by cursor, in the current sort order; null asks for the first
                // page.
                val result = getAllActivityDataUseCase.execute(issue.id, allActivityEndCursor, currentActivitySortOrder)
                AllActivityResultAction(this@ViewIssuePresenter, result).invoke()
            } catch (e: Throwable) {
                AllActivityErrorAction(this@ViewIssuePresenter, e.nonFatalOrThrow()).invoke()
            }
        }
    }

    // Redraws the list for the new selection; All also fetches its first page again.
    fun onActivitySelected(selection: ActivitySelection) {
        currentActivitySelection = selection
        updateAllActivityLineItems()
        // all activity is read from its first page whenever it is chosen
        if (selection == ActivitySelection.All) {
            allActivityEndCursor = null
            onRequestMoreAllActivityItems()
        }
    }

    // The order is used at once, saved, and then the issue is reloaded from the network whether or
    // not saving succeeded; the reload sets currentActivitySortOrder again from its result.
    fun onActivitySortOrderSelected(order: ActivitySortOrder) {
        currentActivitySortOrder = order
        lifecycleScope.launch {
            try {
                updateActivitySortOrderUseCase.execute(order)
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
            }
            reloadIssue()
        }
    }

    // endregion

    // region editing

    override fun hasUnsavedContent(): Boolean = lineItems.any { it.viewInfo.isEditing }

    /**
     * Starts an edit. Edits of the status, the flag, comments and worklogs have their own routes;
     * every other field is saved to the issue.
     */
    fun executeEdit(request: EditRequest) {
        // Routes by field key; keys not listed go to editIssue.
        when (request.fieldKey) {
            // A Boolean request is the flag wanted; anything else flips the current state.
            // Example: a null request on a flagged issue asks for false.
            IssueFieldId.FLAGGED.id -> toggleFlagged(request.request as? Boolean ?: !isFlagged())
            IssueFieldId.STATUS.id, IssueFieldId.TRANSITION.id -> transitionIssue(request)
            // A delete edit of a comment deletes it; any other comment edit updates it.
            IssueFieldId.COMMENT.id -> if (request.editType == EditRequest.EditType.DELETE) deleteComment(request) else editComment(request)
            IssueFieldId.JSD_APPROVALS.id -> editApproval(request)
            // A time tracking edit adds a worklog; the cast throws when the request isn't
            // WorklogEditParams.
            IssueFieldId.TIMETRACKING.id -> addWorklog(request.request as WorklogEditParams)
            IssueFieldId.JSD_REQUEST_TYPE.id -> saveRequestType(request)
            "weblinks.remove.request" -> onRemoveWebLink(request.request as? Long)
            createSubTaskKey -> createSubTask(request.getRequestAs(CreateSubTaskEditorModel::class.java))
            // A sort order request changes the order; any other request must be an
            // ActivitySelection, or the cast throws.
            ACTIVITY_HEADER_KEY -> (request.request as? ActivitySortOrder)?.let(::onActivitySortOrderSelected) ?: onActivitySelected(request.request as ActivitySelection)
            else -> editIssue(request)
        }
    }

    /** A request type picked goes to the service desk; the issue is then read again, as the type may change its fields. */
    private fun saveRequestType(request: EditRequest) {
        // Nothing is saved when the picked type has no content id.
        val requestTypeId = (request.request as RequestType).content?.id ?: return
        lifecycleScope.launch {
            try {
                requestTypeRepository.saveRequestTypes(issue.id, requestTypeId)
                // The request type row is updated before the reload.
                lineItems.firstOrNull { it.issueFieldType == KnownType.JsdRequestType }
                    ?.let { SaveRequestTypeInfoStarted(this@ViewIssuePresenter, it.viewInfo).invoke() }
                reloadIssueInternal()
            } catch (e: Throwable) {
                SaveRequestTypeErrorStarted(this@ViewIssuePresenter, e.nonFatalOrThrow()).invoke()
            }
        }
    }

    /**
     * An approval's answer goes to the approval service; an approval refreshed by its own screen
     * (an approver added) brings the issue it was refreshed with.
     */
    private fun editApproval(request: EditRequest) {
        // An approval decision or refresh takes its own route; a request that is neither is saved
        // as an ordinary field edit.
        when (val action = request.request as? ApprovalActionType) {
            is ApprovalActionType.ApprovalDecision -> sendApprovalDecision(request, action.approval, action.decision)
            is ApprovalActionType.Refresh -> updateFromEdit(action.issue, request.fieldKey, issueScreenResult?.issue)
            null -> editIssue(request)
        }
    }

    // The issue and the approvals field are read now, so the decision is weighed against the issue
    // as it was when tapped.
    fun sendApprovalDecision(request: EditRequest, approval: Approval, decision: Boolean) {
        val oldIssue = issue
        val field = oldIssue.getNullableField(IssueFieldId.JSD_APPROVALS)
        lifecycleScope.launch { sendApprovalDecisionAsync(decision, approval, field, oldIssue, request) }
    }

    // Puts the row into editing, scrolls to it and tells the view that an edit is open.
    private fun onFieldEditRequested(info: ViewInfo<*>) {
        val editing = info.withState(ViewInfo.State.EDITING)
        updateItem(editing)
        moveToItemIfTransitioningToEdit(editing)
        view.updateEditState(true)
    }

    // forceUpdate decides whether the view is told of the row; the editing state then follows any
    // row still editing.
    override fun onIncompleteEdit(currentView: ViewInfo<*>, forceUpdate: Boolean) {
        updateItem(currentView, forceUpdate)
        moveToItemIfTransitioningToEdit(currentView)
        view.updateEditState(hasUnsavedContent())
    }

    // The row drops its request and returns to viewing.
    override fun onCancelEdit(currentView: ViewInfo<*>) {
        updateItem(currentView.withRequest(null).withState(ViewInfo.State.VIEWING))
        view.updateEditState(hasUnsavedContent())
    }

    // A completed edit without a request does nothing.
    override fun onCompleteEdit(currentView: ViewInfo<*>) {
        val request = currentView.request ?: return
        // the responders screen saves the responders itself and hands back the issue it saved
        (request.request as? Issue)?.let { return EditIssueSuccessHandler(this, it, request, issue, issue.getIssueField(request.fieldKey)).invoke() }
        // the stakeholders screen saves the stakeholders itself and hands back the list it saved
        if (request.fieldKey == StakeholderField.KEY) return showSavedStakeholders(request.request as List<*>)
        // The row shows loading before the edit starts, so the success and error handlers replace
        // a loading row.
        updateItem(currentView.withState(ViewInfo.State.LOADING))
        executeEdit(request)
        view.updateEditState(hasUnsavedContent())
    }

    /** The issue's secondary content takes the stakeholders saved, and the stakeholders line shows them. */
    private fun showSavedStakeholders(saved: List<*>) {
        // Nothing changes without secondary content; items that are not Stakeholder are dropped
        // from the saved list.
        val result = issueScreenResult ?: return
        val content = result.secondaryIssueContent ?: return
        issueScreenResult = result.copy(secondaryIssueContent = content.copy(stakeholders = content.stakeholders?.copy(stakeholders = saved.filterIsInstance<Stakeholder>())))
        updateCollapsibleItems()
    }

    // The issue and field are read before launching, so the handlers compare against the state
    // when the edit started.
    private fun editIssue(request: EditRequest) {
        val oldIssue = issue
        val oldIssueField = oldIssue.getIssueField(request.fieldKey)
        lifecycleScope.launch {
            try {
                // A summary edited in the subheader travels under SUMMARY_KEY but is sent as the
                // summary field; the value goes through toRestValue and the request runs on the IO
                // scheduler.
                val newIssue = issueProvider.updateIssue(oldIssue.id, IssueInput(mutableMapOf()).field(if (request.fieldKey == SUMMARY_KEY) IssueFieldId.SUMMARY.id else request.fieldKey, request.request.toRestValue())).subscribeOn(ioScheduler).await()
                EditIssueSuccessHandler(this@ViewIssuePresenter, newIssue, request, oldIssue, oldIssueField).invoke()
            } catch (e: Throwable) {
                EditIssueErrorHandler(e.nonFatalOrThrow(), this@ViewIssuePresenter, request).invoke()
            }
        }
    }

    /** Organisations are sent as their ids, as the create screen sends them; a sprint as its id and an epic as its key, as the create and transition screens send them. */
    private fun Any?.toRestValue(): Any? = if (this is AllOrganisations) getIds() else if (this is BasicSprint) id else if (this is Epic) key else this

    // The approvals row is refreshed only after edits of the status or approvals, and only when
    // the new issue has approvals.
    fun updateApprovalIfRequired(issue: Issue, oldIssue: Issue, fieldKey: String) {
        if (fieldKey == IssueFieldId.STATUS.id || fieldKey == IssueFieldId.JSD_APPROVALS.id) {
            issue.getNullableField(IssueFieldId.JSD_APPROVALS)?.let { updateWithResponse(it, true) }
        }
    }

    fun refreshParentHierarchy() {
        issueParentHierarchyField.refresh()
    }

    fun onUpdateIssueParentSelected(params: IssueParentUpdateParams) {
        issueParentHierarchyField.updateIssueParent(params)
    }

    // The same as onIncompleteEdit with forceUpdate false, so the view is not told of the row.
    fun onIncompleteEdit(info: ViewInfo<*>) = onIncompleteEdit(info, false)

    // endregion

    // region status and transitions

    override fun onStatusClicked() {
        // With no transitions the dialog says none is possible; otherwise the view gets the
        // options and shows them.
        val transitions = issue.transitions
        if (transitions.isEmpty()) {
            view.showTransitionNotPossibleDialog()
        } else {
            view.setTransitionOptions(transitions)
            view.showTransitionOptions()
        }
    }

    // Nothing happens when the done animation starts.
    override fun doneAnimationStarted() = Unit

    override fun onSecondaryStatusClicked() {
        onStatusClicked()
    }

    /**
     * Transitions the issue along the transition in the request. A transition with a screen opens
     * the transition screen instead; the issue is reloaded when that screen submits.
     */
    fun transitionIssue(request: EditRequest) {
        // A request that isn't a Transition is ignored.
        val transition = request.request as? Transition ?: return
        if (transition.isScreenEnabled) {
            view.showTransitionScreen(issue.id, transition)
            return
        }
        // The status row shows loading while the transition runs.
        getItemInfo(IssueFieldId.STATUS)?.let { updateItem(it.withState(ViewInfo.State.LOADING)) }
        val oldIssue = issue
        // getField, not getNullableField: the issue must have a status field here.
        val statusField = oldIssue.getField(IssueFieldId.STATUS)
        // The old status is handed to TransitionSuccessAction with the updated issue.
        val oldStatus = statusField.getContentAs(
            com.atlassian.android.jira.core.features.issue.common.field.text.status.Status::class.java
        )
        lifecycleScope.launch {
            try {
                // The transition is made and the updated issue returned in one call, marked as
                // made from the view issue screen.
                val updated = transitionIssue.transitionAndGet(
                    oldIssue.id,
                    TransitionRequest(transition.id),
                    TransitionScreen.VIEW_ISSUE
                )
                TransitionSuccessAction(this@ViewIssuePresenter, updated, oldIssue, oldStatus).invoke()
            } catch (e: Throwable) {
                TransitionFailureAction(this@ViewIssuePresenter, e.nonFatalOrThrow(), statusField, request).invoke()
            }
        }
    }

    // endregion

    // region flag

    private fun isFlagged(): Boolean = issue.getNullableField(IssueFieldId.FLAGGED)?.content != null

    // The parameter isFlagged is the state wanted; isFlagged() still calls the member function, as
    // a Boolean can't be invoked, so wasFlagged is the issue's current state.
    fun toggleFlagged(isFlagged: Boolean) {
        val oldIssue = issue
        val wasFlagged = isFlagged()
        val oldIssueField = oldIssue.getNullableField(IssueFieldId.FLAGGED)
        // The menu shows the move under way until the success or failure action runs.
        setFlagState(
            if (isFlagged) ViewIssueMvpView.FlaggedState.TRANSITIONING_TO_FLAGGED
            else ViewIssueMvpView.FlaggedState.TRANSITIONING_TO_NOT_FLAGGED
        )
        lifecycleScope.launch {
            try {
                val updated = flagIssue.execute(IdOrKey.IssueIdOrKey.IssueId(oldIssue.id), isFlagged)
                ToggleFlaggedSuccessAction(updated, oldIssueField, this@ViewIssuePresenter, oldIssue).invoke()
                // After success the menu is rebuilt from the stored result.
                updateMenuItems()
            } catch (e: Throwable) {
                ToggleFlaggedFailureAction(this@ViewIssuePresenter, e.nonFatalOrThrow(), oldIssue, oldIssueField, wasFlagged, isFlagged).invoke()
            }
        }
    }

    // endregion

    // region comments

    fun requestStartComment() {
        // RequestStartCommentStarted does the work.
        RequestStartCommentStarted(this).invoke()
    }

    // The time tracked here is sent as timeToComment when a comment is posted.
    fun startTrackingTimeToComment() {
        jiraElapsedTimeTracker.startTracking()
    }

    fun pauseTrackingTimeToComment() {
        jiraElapsedTimeTracker.pauseTracking()
    }

    // Kept for the next post and shown on the view; the picker closes.
    fun onCommentVisibilityChanged(visibility: CommentProperty.Visibility) {
        commentVisibility = visibility
        view.setCommentVisibility(visibility)
        view.hideCommentVisibilityPicker()
    }

    fun onCommentVisibilityPickerOpened() {
        view.showCommentVisibilityPicker(CommentVisibilityPickerType.Inline)
    }

    /**
     * Posts the comment editor's document as a new comment, shown as pending until the server
     * answers.
     */
    fun postComment() {
        // An empty document posts nothing; the check comes after the document is read.
        val content = Content.fromJson(_commentEditorStateFlow.value.editorState.doc.toJsonString())
        if (_commentEditorStateFlow.value.editorState.doc.content.size == 0) return
        val issueId = issue.id
        // Every pending comment shares this one key.
        val pendingKey = PENDING_COMMENT_KEY
        // The editor is reset right away, before the server answers; failures are handled by
        // PostCommentFailureUpdate with the pending key.
        _commentEditorStateFlow.value = ViewIssueCommentEditorState(enabled = true)
        analytics.trackEvent("issue.comment.post", mapOf("timeToComment" to jiraElapsedTimeTracker.getElapsedTime()))
        lifecycleScope.launch {
            try {
                val comment = commentRepository.createComment(issueId, content, commentPropertiesFor(commentVisibility))
                PostCommentSuccessUpdate(this@ViewIssuePresenter, comment, pendingKey).invoke()
            } catch (e: Throwable) {
                PostCommentFailureUpdate(this@ViewIssuePresenter, e.nonFatalOrThrow(), pendingKey).invoke()
            }
        }
    }

    // No visibility gives an empty property list.
    private fun commentPropertiesFor(visibility: CommentProperty.Visibility?): List<CommentProperty> =
        visibility?.let { listOf<CommentProperty>(it) } ?: emptyList()

    // Sends the edited comment from the request's CommentField; the result or error goes to the
    // put update classes.
    fun editComment(request: EditRequest) {
        val comment = request.getRequestAs(CommentField::class.java).comment
        lifecycleScope.launch {
            try {
                val updated = commentRepository.updateComment(issue.id, comment)
                PutCommentSuccessUpdate(this@ViewIssuePresenter, updated).invoke()
            } catch (e: Throwable) {
                PutCommentFailureUpdate(this@ViewIssuePresenter, e.nonFatalOrThrow(), request).invoke()
            }
        }
    }

    // After deleting, the issue is read again from the network and each result goes to
    // DeleteCommentCollector.
    fun deleteComment(request: EditRequest) {
        val field = request.getRequestAs(CommentField::class.java)
        lifecycleScope.launch {
            try {
                commentRepository.deleteComment(issue.id, field.comment.id)
                fetchIssue.execute(issueIdOrKey, account, ResultSource.NETWORK_ONLY, false, true)
                    .collect(DeleteCommentCollector(this@ViewIssuePresenter))
            } catch (e: Throwable) {
                DeleteCommentErrorHandler(this@ViewIssuePresenter, request, e.nonFatalOrThrow()).invoke()
            }
        }
    }

    // endregion

    // region worklogs

    fun onRequestWorklogAdd() {
        // The hint falls back to DEFAULT_TIME_SPENT on any non-fatal error; the dialog opens
        // either way.
        collapseMenu()
        lifecycleScope.launch {
            val hint = try {
                getTimeSpentHintUseCase.execute(issue.id)
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
                DEFAULT_TIME_SPENT
            }
            view.showAddWorklogDialog(hint)
        }
    }

    // The edit dialog gets the same hint, with the same fallback.
    fun onRequestWorklogEdit(worklog: WorklogItem) {
        lifecycleScope.launch {
            val hint = try {
                getTimeSpentHintUseCase.execute(issue.id)
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
                DEFAULT_TIME_SPENT
            }
            view.showEditWorklogDialog(worklog, hint)
        }
    }

    // Every pending worklog shares one key; the result or error goes to the worklog create
    // actions, which get the params again for the error case.
    fun addWorklog(params: WorklogEditParams) {
        val pendingKey = PENDING_WORKLOG_KEY
        lifecycleScope.launch {
            try {
                val result = addWorklogUseCase.execute(issue.id, params)
                WorklogCreatedAction(this@ViewIssuePresenter, result, pendingKey).invoke()
            } catch (e: Throwable) {
                WorklogCreateFailedAction(this@ViewIssuePresenter, e.nonFatalOrThrow(), pendingKey, params).invoke()
            }
        }
    }

    // The row shows loading first; on success the returned worklog gets its permissions, replaces
    // its row, and the returned issue updates the time tracking row.
    fun editWorklog(worklogItem: WorklogItem, editParams: WorklogEditParams) {
        updateWorklogItemView(worklogItem, ViewInfo.State.LOADING)
        lifecycleScope.launch {
            try {
                val result = editWorklogUseCase.execute(issue.id, worklogItem, editParams)
                applyPermissions(result.second)
                updateWorklogItemView(result.second, ViewInfo.State.VIEWING)
                updateWithResponse(worklogFieldOf(result.second), true)
                updateFromEdit(result.first, IssueFieldId.TIMETRACKING, null)
                analytics.trackEvent("worklog.update.success")
            } catch (e: Throwable) {
                // On failure the error carries a retry of this same edit, and the worklog row
                // turns to the error state.
                val error = e.nonFatalOrThrow()
                view.showError(error, RQ_EDIT_WORKLOG, ViewIssuePresenterEditWorklogRetry(this@ViewIssuePresenter, worklogItem, editParams))
                analytics.trackEvent("worklog.update.failure")
                updateWithError(WorklogField.createKey(worklogItem.id), error)
            }
        }
    }

    fun onRequestWorklogDelete(worklog: WorklogItem) {
        // The position is read before the row changes, so the delete updates know which row to
        // remove or restore.
        val position = findLineItem(WorklogField.createKey(worklog.id))
        updateWorklogItemView(worklog, ViewInfo.State.LOADING)
        lifecycleScope.launch {
            try {
                val result = deleteWorklogUseCase.execute(issueIdOrKey, account, worklog)
                WorklogDeleteSuccessUpdate(this@ViewIssuePresenter, result, position).invoke()
            } catch (e: Throwable) {
                WorklogDeleteFailureUpdate(this@ViewIssuePresenter, e.nonFatalOrThrow(), worklog, position).invoke()
            }
        }
    }

    fun decrementWorklogCount() {
        getItemInfo(IssueFieldId.TIMETRACKING)?.let { updateItem(it) }
    }

    // A full redraw runs only when the worklog activity is selected and worklogIndex is 0.
    fun addEmptyWorklogStateIfNeeded() {
        if (currentActivitySelection == ActivitySelection.Worklog && worklogIndex.get() == 0) {
            updateAllActivityLineItems()
        }
    }

    // endregion

    // region attachments

    fun onAttachmentAdd() {
        // The view chooses how to add an attachment.
        view.addAttachment()
    }

    // Until the upload meta is ready the view shows the fetching message instead of the picker.
    fun onAttachmentAdd(attachmentType: AttachmentType) {
        if (!hasAttachmentUploadMeta) {
            view.showFetchingUploadAttachmentMeta()
            return
        }
        view.addAttachment(attachmentType)
    }

    // Items larger than mediaUploadSizeLimit are refused and the rest uploaded; an item of exactly
    // the limit is accepted. Example: with a 10 MB limit, 4 MB and 12 MB items show one error and
    // upload the 4 MB one.
    fun onFilesPicked(mediaUploadItems: List<MediaUploadItem>) {
        val tooLarge = mediaUploadItems.filter { it.size > mediaUploadSizeLimit }
        val accepted = mediaUploadItems - tooLarge.toSet()
        if (tooLarge.isNotEmpty()) {
            view.showError(AttachmentTooLargeErrorHandler.AttachmentTooLargeException(mediaUploadSizeLimit), RQ_PUT_ISSUE, {})
        }
        if (accepted.isNotEmpty()) {
            // The attachment section is expanded before uploading, so new items show as they
            // arrive.
            attachmentsFieldManager.expandAttachmentField()
            mediaUploadManager.getMediaUploader(ViewIssueUsageType(issueIdOrKey)).upload(accepted)
        }
    }

    // The pair is kept until the user confirms the prompt.
    fun showDeleteAttachmentPrompt(mediaItem: MediaItem, collection: MediaCollection?) {
        pendingDeleteAttachment = mediaItem to collection
        view.showDeleteAttachmentPrompt()
    }

    // Nothing is pending, nothing is removed; the pair is cleared first so a second confirm does
    // nothing.
    fun onConfirmDeleteAttachment() {
        val (mediaItem, collection) = pendingDeleteAttachment ?: return
        pendingDeleteAttachment = null
        mediaViewManager.remove(mediaItem)
    }

    /**
     * Carries out the form action the user confirmed in its prompt; the other actions need no
     * prompt and are not confirmed here.
     */
    fun onConfirmJsmFormAction(jsmForm: JsmForm, jsmFormAction: JsmFormAction) {
        // Forms act only on a loaded issue; the delegate gets the scope, field, view and form,
        // plus the permissions for all but delete.
        val result = issueScreenResult ?: return
        with(jsmFormsPresenterDelegate) {
            when (jsmFormAction) {
                JsmFormAction.DELETE_FORM ->
                    onConfirmDeleteJsmForm(lifecycleScope, jsmFormsCollapsibleField, view, jsmForm, result.issue.id)
                JsmFormAction.MAKE_INTERNAL ->
                    onConfirmMakeInternalJsmForm(lifecycleScope, jsmFormsCollapsibleField, view, jsmForm, result.issue.id, result.permissions)
                JsmFormAction.MAKE_EXTERNAL ->
                    onConfirmMakeExternalJsmForm(lifecycleScope, jsmFormsCollapsibleField, view, jsmForm, result.issue.id, result.permissions)
                JsmFormAction.OPEN_CUSTOMER_EDITS ->
                    onConfirmOpenCustomerEditsJsmForms(lifecycleScope, jsmFormsCollapsibleField, view, jsmForm, result.issue.id, result.permissions)
                else -> Unit
            }
        }
    }

    // endregion

    // region watchers

    fun onOverflowWatchingRequest() {
        // The picker starts from the stored watchers.
        val result = issueScreenResult ?: return
        view.showWatchersMultiPicker(result.watchers.watchers)
    }

    fun onWatchersChanged(selectedUsers: List<User>) {
        val result = issueScreenResult ?: return
        // The watchers before the change are kept for the error handler.
        val currentWatchers = result.watchers
        lifecycleScope.launch {
            try {
                val watchers = updateWatchersUseCase.execute(issue.id, currentWatchers.watchers, selectedUsers)
                updateWatchers(watchers)
            } catch (e: Throwable) {
                WatchersChangedErrorUpdate(this@ViewIssuePresenter, currentWatchers, e.nonFatalOrThrow()).invoke()
            }
        }
    }

    // The stored result takes the new watchers and the overflow watch state follows them.
    fun updateWatchers(watchers: com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers) {
        val result = issueScreenResult ?: return
        issueScreenResult = result.copy(issueResult = result.issueResult.copy(watchers = watchers))
        view.setOverflowWatchState(
            if (watchers.isWatching) ViewIssueMvpView.OverflowWatchState.ACTIVE
            else ViewIssueMvpView.OverflowWatchState.NOT_ACTIVE
        )
    }

    // endregion

    // region subtasks and hierarchy

    fun createSubTask() {
        // The menu collapses before the sub-task flow starts.
        collapseMenu()
        onCreateSubTask()
    }

    // Reads the project from the cache unless expired, takes its first emission and keeps only
    // sub-task types for CreateSubTaskAction.
    fun onCreateSubTask() {
        val projectId = issueScreenResult?.project?.id ?: return
        lifecycleScope.launch {
            try {
                val issueTypes = projectIssueRepository.getProject(projectId, ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)
                    .first()
                    .issueTypes
                    .filter { it.isSubtask }
                CreateSubTaskAction(issueTypes, this@ViewIssuePresenter).invoke()
            } catch (e: Throwable) {
                CreateSubTaskErrorAction(this@ViewIssuePresenter, e.nonFatalOrThrow()).invoke()
            }
        }
    }

    /** The sub-task typed in the sub-tasks' row is created under the issue, which is then read again with it. */
    private fun createSubTask(model: CreateSubTaskEditorModel) {
        // the sub-tasks' section takes the row's loading state, as it takes its error, so it doesn't give the row back in editing
        getItemInfo(createSubTaskKey)?.let { subTasksFieldManager.updateItem(it) }
        // The parent is captured here; requireNotNull throws before anything is sent when no issue
        // type was chosen.
        val parentIssue = issue
        val projectId = parentIssue.requireBasicProject().id
        val issueTypeId = requireNotNull(model.selectedIssueType).id
        // The new issue names the parent's project, the chosen type, the typed summary and the
        // parent's id.
        val input = CreateIssueInput.newInput {
            identifiableField(IssueFieldId.PROJECT, projectId.toString())
            identifiableField(IssueFieldId.ISSUE_TYPE, issueTypeId.toString())
            field(IssueFieldId.SUMMARY, model.summary)
            identifiableField(IssueFieldId.PARENT, parentIssue.id.toString())
        }
        lifecycleScope.launch {
            try {
                issueProvider.createIssue(input)
                // After creating, the issue is read again from the network and each result goes
                // through updateIssueResult.
                fetchIssue.execute(issueIdOrKey, account, ResultSource.NETWORK_ONLY, false, true).collect { updateIssueResult(it) }
                // Tracking runs after the refresh, so issue is the refreshed parent.
                TrackCreatedSubTask(this@ViewIssuePresenter, input, issue, projectId).invoke()
            } catch (e: Throwable) {
                CreateSubTaskErrorHandler(e.nonFatalOrThrow(), this@ViewIssuePresenter, projectId, issueTypeId, model.summary, parentIssue, parentIssue.id.toString()).invoke()
            }
        }
    }

    // Reads the issue again from the network, redraws each result, then runs the refresh action.
    fun subtaskCreated() {
        lifecycleScope.launch {
            try {
                val result = fetchIssue.execute(issueIdOrKey, account, ResultSource.NETWORK_ONLY, false, true)
                result.collect { updateIssueResult(it) }
                SubtaskCreatedRefreshAction(this@ViewIssuePresenter).invoke()
            } catch (e: Throwable) {
                SubtaskCreatedErrorAction(this@ViewIssuePresenter, e.nonFatalOrThrow()).invoke()
            }
        }
    }

    // The children section shows its inline create row.
    fun addChildIssueClicked() {
        collapseMenu()
        issueChildrenHierarchyField.showInlineCreate()
    }

    fun assignParentClicked() {
        collapseMenu()
        // The sheet gets the current parent id, which may be null.
        view.showAssignParentBottomSheet(issueParentHierarchyField.getParentId())
    }

    fun linkIssuesClicked() {
        collapseMenu()
        // The links section starts linking.
        issueLinksField.linkIssues()
    }

    fun addWebLinkClicked() {
        collapseMenu()
        onAddWebLink()
    }

    fun onCloseBottomSheetClicked() {
        webLinksViewModel.onDismissWebLinkDialog()
    }

    // Opens another issue by key, passing the experience id, or an empty string once it is
    // cleared.
    private fun openIssueByKey(key: String) {
        view.openIssue(IdOrKey.IssueIdOrKey.IssueKey(key), experienceId.orEmpty())
    }

    // endregion

    // region web links

    override fun onRemoveWebLink(linkId: Long?) = webLinksViewModel.onRemoveWebLink(linkId)

    // Every web link action goes to the web links view model; the screen reads its state from
    // webLinksStateFlow.
    override fun onRemoveWebLinkConfirmed() = webLinksViewModel.onRemoveWebLinkConfirmed()

    override fun onAddWebLink() = webLinksViewModel.onAddWebLink()

    override fun onAddWebLinkConfirmed() = webLinksViewModel.onAddWebLinkConfirmed()

    override fun onWebLinkUrlChanged(url: String) = webLinksViewModel.onWebLinkUrlChanged(url)

    override fun onWebLinkDisplayTextUpdated(displayText: String) = webLinksViewModel.onWebLinkDisplayTextUpdated(displayText)

    override fun onDismissWebLinkDialog() = webLinksViewModel.onDismissWebLinkDialog()

    override fun onCancel() = webLinksViewModel.onCancel()

    // endregion

    // region linked alerts

    fun onLinkAlertsClicked() {
        // The alert search opens with no linked alerts chosen.
        collapseMenu()
        view.showAlertsSearchScreen(emptyList())
    }

    // An empty selection does nothing; after linking the issue is reloaded.
    fun onLinkingAlertsSelected(alerts: List<AlertSearchResultItem>) {
        if (alerts.isEmpty()) return
        linkedAlertsAnalyticsTracker.trackLinkAlertsSelected(alerts.size)
        lifecycleScope.launch {
            linkedAlertViewIssuePresenter.linkAlerts(issue.id, alerts.map { linkedAlertTransformer.toLinkedAlert(it) })
            reloadIssue()
        }
    }

    fun updateLinkedAlertFromBundle(bundle: android.os.Bundle) {
        reloadIssue()
    }

    // endregion

    // region delete, share and links

    fun onRequestDeleteIssue() {
        // The warning includes child issues when the sub-tasks field has content.
        collapseMenu()
        val hasChildren = issue.getNullableField(IssueFieldId.SUBTASKS)?.content != null
        view.showDeleteIssuePrompt(hasChildren)
    }

    fun onConfirmDeleteIssue() {
        // The issue is captured so the success action gets the deleted issue's id and key.
        val issue = issue
        lifecycleScope.launch {
            try {
                deleteIssueUseCase.execute(issue.id, true).awaitCompleted()
                DeleteIssueSuccessAction(this@ViewIssuePresenter, issue.id, issue.key).invoke()
            } catch (e: Throwable) {
                DeleteIssueErrorAction(this@ViewIssuePresenter, e.nonFatalOrThrow()).invoke()
            }
        }
    }

    // Cancelling changes nothing.
    fun onCancelDeleteIssue() = Unit

    // Does nothing before the first load; tracks whether the copy came from the header or the
    // menu.
    override fun onCopyLink(showSnackbar: Boolean, fromHeader: Boolean) {
        val issue = nullableIssue ?: return
        collapseMenu()
        if (fromHeader) overflowAnalytics.trackViewIssueCopyLinkClicked() else overflowAnalytics.trackMenuCopyLinkClicked()
        view.copyIssueLink(issue.key, issueLink(issue), showSnackbar)
    }

    fun onRequestShareIssue() {
        val issue = nullableIssue ?: return
        collapseMenu()
        // The title is the summary or empty, and the product id is the issue resource owner from
        // objectAri.
        view.showShareForUrl(
            shareUrl = issueLink(issue),
            issueId = issue.id.toString(),
            issueTitle = issue.getNullableFieldContent(IssueFieldId.SUMMARY, String::class.java).orEmpty(),
            cloudId = account.cloudId,
            productId = objectAri().resourceOwner
        )
    }

    // A trailing slash on the base is dropped, so a base ending in '/' and one without both give
    // base/browse/KEY.
    private fun issueLink(issue: Issue): String = "${account.baseUri.trimEnd('/')}/browse/${issue.key}"

    // Puts the assignee row into editing, if it exists.
    override fun onAssigneeClicked() {
        getItemInfo(IssueFieldId.ASSIGNEE)?.let { onFieldEditRequested(it) }
    }

    // The issue key is always clickable.
    override fun isKeyClickEnabled(): Boolean = true

    /** The summary is edited in the subheader, under the summary's own request key, where the site lets it be edited. */
    override fun onSummaryClicked() {
        if (issue.summary?.editMeta?.isEditable != true) return
        getItemInfo(SUBHEADER_FIELD_KEY)?.let { onFieldEditRequested(it.withRequest(EditRequest(SUMMARY_KEY, null, false, EditRequest.EditType.UPDATE))) }
    }

    // Every section handles the action, then the issue is reloaded from the network.
    fun handleIssueAction(action: IssueAction) {
        collapsibleFields().forEach { it.handleAction(action) }
        reloadIssue()
    }

    fun onClickRiskAssessmentItem(value: Boolean) {
        val issue = nullableIssue ?: return
        // Opens the risk assessment detail for the loaded issue; nothing before the first load.
        view.showRiskAssessmentDetail(issue.id)
    }

    fun onConfirmNavigateBack() = onNavigateBackConfirmed()

    fun onConfirmNavigateUp() = onNavigateUpConfirmed()

    // endregion

    // region card cover

    fun loadCardCover() {
        // Loads the card covers again for the loaded issue.
        viewModel.loadCardCovers(IdOrKey.IssueIdOrKey.IssueId(issue.id))
    }

    // Shows the cover before the server answers.
    fun loadCardCoverOptimistic(cover: ActiveCardCover) {
        viewModel.optimisticUpdateCardCover(cover, issue.id)
    }

    // endregion

    interface ViewIssueMvpView : IssueItemListMvpView {

        /**
         * The TRANSITIONING states show while a flag request runs; UNAVAILABLE means no
         * EDIT_ISSUES.
         */
        enum class FlaggedState {
            FLAGGED,
            NOT_FLAGGED,
            TRANSITIONING_TO_FLAGGED,
            TRANSITIONING_TO_NOT_FLAGGED,
            UNAVAILABLE
        }

        /**
         * ADD and EDIT depend on whether a cover exists; UNAVAILABLE means no EDIT_ISSUES.
         */
        enum class CardCoverState {
            ADD,
            EDIT,
            UNAVAILABLE
        }

        enum class OverflowWatchState {
            ACTIVE,
            NOT_ACTIVE
        }

        /**
         * Permission carries the message to show; the other two cases carry none.
         */
        sealed class WatchersErrorType {
            data class Permission(val message: String) : WatchersErrorType()
            object Network : WatchersErrorType()
            object General : WatchersErrorType()
        }

        fun initCompactNativeEditorIfNeeded(issueIdOrKey: IdOrKey.IssueIdOrKey, projectKey: String?)
        fun hideCommentVisibilityPicker()
        fun showCommentVisibilityPicker(type: CommentVisibilityPickerType)
        fun positionContent(animate: Boolean)
        fun showWatchersMultiPicker(users: List<User>)
        fun showEditWatcherError(type: WatchersErrorType)
        fun copyIssueLink(key: String, link: String, showSnackbar: Boolean)
        fun openSearch(jql: String)
        fun onFormLoaded(file: File)
        fun downloadJsmForm(formDownloadUrl: String, fileName: String)
        fun showJsmFormPrompt(jsmForm: com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm, jsmFormAction: com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction)
        fun showEmptyState()
        fun setTransitionOptions(transitions: List<Transition>)
        fun showTransitionNotPossibleDialog()
        fun showTransitionScreen(issueId: Long, transition: Transition)
        fun setOverflowWatchState(state: OverflowWatchState)
        fun openIssue(issueKey: IdOrKey.IssueIdOrKey.IssueKey, experienceId: String)
        fun showSwipeToRefreshLoading()
        fun showLoading()
        fun showInAppReview()
        fun hideLoading()
        /**
         * The action is the retry the error view offers.
         */
        override fun showError(error: Throwable, requestCode: Int, action: () -> Unit)
        fun updateEditState(editing: Boolean)
        fun showSubtaskNotSupportedDialog()
        fun openCreateIssue(parameters: CreateIssueParameters)
        fun setCommentFieldVisibility(isVisible: Boolean)
        fun setCommentVisibility(visibility: CommentProperty.Visibility)
        fun setAvailableCommentVisibilities(availableVisibilities: Set<CommentProperty.Visibility>)
        fun getActivityLauncher(): ActivityLauncher
        fun scheduleActionToBeRunWhenEditorReady(action: Runnable)
        fun showAlertsSearchScreen(linkedAlerts: List<AlertSearchResultItem>)
        fun showUnlinkAlertCompleteMessage(tinyId: String, isSuccess: Boolean)
        fun showLinkIssuesScreen()
        fun showAssignParentBottomSheet(existingParentId: Long?)
        fun onApprovalApproved()
        fun onApprovalDeclined()
        fun showDeleteAttachmentPrompt()
        fun showFetchingUploadAttachmentMeta()
        fun prepareMediaPicker()
        fun showDeleteIssuePrompt(includeChildIssuesInWarningMessage: Boolean)
        fun finishDeleteSuccess(issueId: Long, issueKey: String)
        fun finishDeleteError(error: Throwable)
        fun showDisableCommentsMessage()
        fun showNoPermissionToPublicComment()
        fun showNoPermissionToInternalComment()
        fun showInsightsFieldConfigError()
        fun showInsightsUnavailableError()
        fun showJsmFormError()
        fun showRiskAssessmentDetail(issueId: Long)
        fun scrollToBottom()
        fun scrollToPositionOrLastItem(position: Int)
        fun showShareForUrl(shareUrl: String, issueId: String, issueTitle: String, cloudId: String, productId: String)
        fun showTransitionOptions()
        fun showAddWorklogDialog(lastTimeSpent: String)
        fun showEditWorklogDialog(worklog: WorklogItem, lastTimeSpent: String)
        fun showFlagRemovalDialog()
        fun showBanner()
    }

    // Request codes are passed to showError so each failure and its retry can be told apart.
    companion object {
        const val TAG = "ViewIssuePresenter"

        const val RQ_GET_ISSUE = 1
        const val RQ_GET_ISSUE_FRESH = 2
        const val RQ_PUT_ISSUE = 3
        const val RQ_TRANSITION_ISSUE = 4
        const val RQ_GET_COMMENT = 5
        const val RQ_GET_WORKLOG = 6
        const val RQ_GET_HISTORY = 7
        const val RQ_GET_ALL_ACTIVITY = 8
        const val RQ_ADD_WORKLOG = 9
        const val RQ_EDIT_WORKLOG = 10
        const val RQ_DELETE_WORKLOG = 11
        const val RQ_FLAG_ISSUE = 12
        const val RQ_APPROVE_ISSUE = 13
        const val RQ_FAILED_TO_CREATE_SUBTASK = 14

        const val DELETE_ISSUE_REQUEST = 15

        /**
         * Page size for comments, worklogs and history.
         */
        private const val PAGE_SIZE = 20
        private const val ACTIVITY_HEADER_KEY = ActivityHeaderField.KEY
        private val ACTIVITY_SELECTIONS = listOf(ActivitySelection.All, ActivitySelection.Comments, ActivitySelection.History, ActivitySelection.Worklog)
        /**
         * History rows are counted by this key prefix to find the next history offset.
         */
        private const val HISTORY_KEY_PREFIX = "com.atlassian.android.jira.core.base:history_"
        /**
         * One key for every pending comment row.
         */
        private const val PENDING_COMMENT_KEY = "com.atlassian.android.jira.core.base:comment.pending"
        /**
         * One key for every pending worklog row.
         */
        private const val PENDING_WORKLOG_KEY = "com.atlassian.android.jira.core.base:worklog.pending"
        /**
         * The time hint when the hint can't be fetched.
         */
        private const val DEFAULT_TIME_SPENT = "8h"
        /**
         * Also sent as the product id when sharing.
         */
        private const val ISSUE_RESOURCE_OWNER = "jira"
        private const val ISSUE_RESOURCE_TYPE = "issue"
    }
}
