/*
 * Runs the create-issue screen: it loads the projects the user may pick from, binds the chosen
 * project and issue type as the first line item, then fetches create metadata for that pair and
 * builds the fixed, always-visible and "more" field lists. Edits flow back through the ViewInfo
 * callbacks into updateItem, which redraws rows and fetches metadata again when the
 * project-and-issue-type value changes. On submit, getIssueInput turns every line item's request
 * into a CreateIssueInput, the issue is created and can be moved to a sprint, and the view then
 * either runs an interactive transition or finishes. Attachment upload metadata is fetched only
 * after create metadata succeeds, and it gates every attachment action. The expected order is
 * onAttachView, then getProjectSelectionData, bindProjectsToField, getCreateMeta and
 * fetchAttachmentUploadMeta, with state, items, attachmentMeta and sprintId shared across these
 * steps.
 */
@file:JvmName("CreateIssuePresenterKt")
@file:JvmMultifileClass

package com.atlassian.android.jira.core.features.issue.create.presentation

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.jiraplatform.user.LegacyUserFormat
import com.atlassian.android.jira.core.features.issue.common.IssueItemListPresenter
import com.atlassian.android.jira.core.features.issue.common.data.OnCreateMetaChanged
import com.atlassian.android.jira.core.features.issue.common.data.OnProjectSelectionChanged
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.features.issue.common.data.project.Projects
import com.atlassian.android.jira.core.features.issue.common.data.project.jiraProjectType
import com.atlassian.android.jira.core.features.issue.common.domain.hasValue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTaskTransformer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueFieldItems
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.projectAndIssueTypeField
import com.atlassian.android.jira.core.features.issue.common.field.servicedesk.isSlaFieldSchema
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionField
import com.atlassian.android.jira.core.features.issue.common.field.text.environment.createEnvironmentField
import com.atlassian.android.jira.core.features.issue.common.field.text.environment.getIssueFieldTypeForEnvironmentField
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryCreateField
import com.atlassian.android.jira.core.features.issue.create.config.CreateIssueFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.create.trackCreateIssueFailure
import com.atlassian.android.jira.core.features.issue.create.trackCreateIssueViewed
import com.atlassian.android.jira.core.features.issue.create.trackCreateIssueViewedFailed
import com.atlassian.android.jira.core.features.issue.create.trackMoveIssueFailure
import com.atlassian.android.jira.core.features.issue.create.createIssueScreenExperienceEvent
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import com.atlassian.android.jira.core.features.issue.common.data.BasicIssue
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.jira.feature.issue.common.data.GetCreateMetaUseCase
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.common.external.mobilekit.media.CreateIssueUsageType
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.AttachmentField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.UnknownFieldType
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueType
import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import com.atlassian.android.jira.core.features.issue.media.MediaUploadersManager
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory
import com.atlassian.android.jira.core.features.issue.media.MediaViewManager
import com.atlassian.android.jira.core.features.issue.media.trackAttachMediaButtonClicked
import com.atlassian.android.jira.core.features.issue.media.trackFilesPicked
import com.atlassian.jira.feature.issue.presentation.JiraPermissionDeniedException
import com.atlassian.android.jira.core.features.issue.common.field.organisations.AllOrganisations
import com.atlassian.android.jira.core.features.issue.common.field.organisations.getIds
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.jira.infrastructure.model.error.ErrorCollectionException
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpBadRequest
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpNotFound
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.jira.infrastructure.model.error.toErrorString
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import com.atlassian.jira.infrastructure.ui.presenter.launchWhenStarted
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.InsightStatus
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Collections
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * Presenter whose per-screen inputs (source screen, create parameters, analytics attributes,
 * screen state) come through Factory, while its collaborators are injected. It passes itself into
 * fields as the attachment callback, issue-type change delegate, description listener and
 * field-item source, so those fields call straight back into its methods.
 */
class CreateIssuePresenter @AssistedInject constructor(
    override val mentionServiceFactory: MentionServiceFactory,
    private val issueProvider: IssueProvider,
    private val getCreateMetaUseCase: GetCreateMetaUseCase,
    private val projectRepository: ProjectRepository,
    internal val projectIssueRepository: ProjectIssueRepository,
    private val mediaViewFactory: MediaViewFactory,
    internal val onCreateMetaChanged: OnCreateMetaChanged,
    private val onProjectSelectionChanged: OnProjectSelectionChanged,
    override var analytics: JiraUserEventTracker,
    internal val mobileConfigProvider: MobileConfigProvider,
    private val issueTypeRequestTypeLinkUseCase: IssueTypeRequestTypeLinkUseCase,
    @Assisted srcScreen: String?,
    @Assisted internal val createIssueProperties: CreateIssueParameters,
    @Assisted private val analyticsAttributeMeta: AnalyticAttributeMeta?,
    @Assisted private val issueScreenState: MutableIssueScreenState,
    private val getProjectPermissions: GetProjectPermissions,
    private val restTaskTransformer: RestTaskTransformer,
    private val createIssueFeatureFlagConfig: CreateIssueFeatureFlagConfig
) : IssueItemListPresenter<CreateIssuePresenter.CreateIssueMvpView>(),
    AttachmentField.AttachmentContent.AttachmentCallback,
    IssueTypeChangeDelegate, DescriptionField.DescriptionFieldListener, GetIssueFieldItems {

    /**
     * Lazily created on first use; onDestroy calls dispose on it, which builds the manager at that
     * point if nothing has touched it before.
     */
    internal val mediaViewManager: MediaViewManager by lazy { mediaViewFactory.getMediaViewManager() }
    internal val mediaUploadManager: MediaUploadersManager by lazy { mediaViewFactory.getMediaUploadManager() }

    /**
     * Field-injected, not passed to the constructor, so it must be set before a successful submit,
     * because submitIssue launches the config refresh on it; a lateinit read before injection
     * throws.
     */
    @Inject
    @Scheduler(type = Scheduler.Type.Io)
    lateinit var ioDispatcher: CoroutineDispatcher
    /**
     * Last state passed to setCurrentState, reapplied with state!! when the view reattaches after
     * a configuration change. getProjectSelectionData sets PROJECT_LOADING before any line item
     * exists, so it is non-null whenever lineItems is non-empty.
     */
    private var state: State? = null
    /**
     * Last field lists built from create metadata. getCreateMeta resets it to null at the start of
     * each fetch, so the first emission of the new fetch is always applied to the list.
     */
    internal var items: DisplayItems? = null
        private set

    /**
     * Source of finished attachment keys for the create request and of the in-progress check in
     * submit; while it is null, no attachment ids are sent.
     */
    internal var mediaUploader: MediaUploader? = null
    /**
     * Captured by changeIssueTypeTo just before the issue type changes, so that
     * createRequestTypeFixedItem can keep the chosen request type when it belongs to the new issue
     * type.
     */
    private var existingRequestTypeEditRequest: EditRequest? = null

    /**
     * Written as a side effect each time getIssueInput meets a sprint item, including calls from
     * hasUnsavedContent and onFilesPicked; createIssueWithSprint prefers it over the sprint in the
     * parameters.
     */
    private var sprintId: Long? = null
    /**
     * Fetch of attachment upload metadata; replaced when the project changes and cancelled in
     * onDestroy.
     */
    private var attachmentUploadMetaJob: Job? = null
    /**
     * Makes the "viewed" analytics and the experience-success event fire only for the first
     * create-metadata load that succeeds, not for later issue type or project changes.
     */
    private var hasTrackedUfoExperience = false
    /**
     * Null while upload metadata is being fetched, then NoAttachmentPermission or
     * AttachmentUploadMeta; onAttachmentAdd, handleImageSendResult and onFilesPicked check it
     * before acting.
     */
    internal var attachmentMeta: AttachmentMeta? = null

    /**
     * Retry action handed to the error message after a failed submit; it goes back through submit,
     * so the upload-in-progress check runs again.
     */
    private val resubmitAction: () -> Unit = { submit() }

    /**
     * Runs once per presenter instance, so the open event and experience start are not repeated
     * when the view reattaches after a configuration change.
     */
    init {
        sendCreateIssueOpenAnalytics(srcScreen)
        analytics.trackExperienceStarted(createIssueScreenExperienceEvent)
    }

    override fun getIssueFieldItems(): Collection<FieldLineItem<*>> = allItems

    /**
     * Walks allItems in order and writes one or more fields per item into a new CreateIssueInput.
     * Besides building the submit request it backs hasUnsavedContent and onFilesPicked, so it must
     * stay free of effects other than the sprintId update.
     */
    private fun getIssueInput(): CreateIssueInput {
        return CreateIssueInput.newInput { val builder = this
            allItems.forEach {
                val key = it.viewInfo.content.key
                val fieldType = it.viewInfo.content.fieldType
                val request = it.viewInfo.request
                val requestData = request?.request
                val isRequired = it.viewInfo.content.editMeta?.isRequired ?: false

                // Attachments are handled before the request check because their ids come from the
                // uploader, not from the item's request; only finished uploads count, and an empty
                // list adds no field at all.
                if (key == ATTACHMENT_KEY) {
                    val attachmentIds =
                        mediaUploader?.getFinishedItems()?.map { item -> item.key } ?: emptyList()
                    if (attachmentIds.isNotEmpty()) {
                        builder.field(IssueFieldId.ATTACHMENT, attachmentIds)
                    }
                }

                // An item with no request adds nothing. A required item whose request value is
                // null is also left out, while an optional item with a null value falls through
                // and is written as null. Example: an empty optional label field is sent as null,
                // but an empty required one is omitted.
                request ?: return@forEach
                if (requestData == null && isRequired) return@forEach

                // The first branch that matches wins, so the key checks for project-and-issue-type
                // and for assignee/reporter take effect before any type-based branch placed after
                // them.
                when {
                    // The single combined item fills two request fields, project and issue type,
                    // from one ProjectAndIssueType value.
                    key == PROJECT_AND_ISSUE_TYPE_KEY -> {
                        val projectAndIssueTypeContent = request.getRequestAs<ProjectAndIssueType>()
                        builder.field(
                            IssueFieldId.PROJECT,
                            projectAndIssueTypeContent.project
                        )
                        builder.field(
                            IssueFieldId.ISSUE_TYPE,
                            projectAndIssueTypeContent.issueType
                        )
                    }

                    // Besides writing the field, this records the sprint id for the move after
                    // creation; a cleared sprint sets sprintId back to null and sends null.
                    fieldType == KnownType.Sprint -> {
                        val sprint = request.getNullableRequestAs<BasicSprint>()
                        sprintId = sprint?.id
                        builder.field(request.fieldKey, sprintId)
                    }

                    fieldType == KnownType.Epic -> {
                        builder.field(
                            request.fieldKey,
                            request.getNullableRequestAs<Epic>()?.key
                        )
                    }

                    // Users are written in LegacyUserFormat; a null user is passed to
                    // LegacyUserFormat.from unchanged.
                    key == IssueFieldId.ASSIGNEE.id || key == IssueFieldId.REPORTER.id -> {
                        val user = request.getNullableRequestAs<User>()
                        builder.field(key, LegacyUserFormat.from(user))
                    }

                    // Only TeamContent data is reduced to its id; other team data, including null,
                    // falls to the else branch and is sent as it is.
                    fieldType == KnownType.Team && requestData is TeamContent -> {
                        builder.field(request.fieldKey, requestData.id)
                    }

                    // Only AllOrganisations data is reduced to its id list; any other data reaches
                    // the else branch unchanged.
                    fieldType == KnownType.Organisations && requestData is AllOrganisations -> {
                        builder.field(request.fieldKey, requestData.getIds())
                    }

                    // getFieldLineItems turns the time tracking field into an OriginalEstimate
                    // item with its own key, so its value goes back under the TIMETRACKING field
                    // here. getRequestAs is the non-null accessor.
                    fieldType == KnownType.OriginalEstimate -> {
                        builder.field(
                            IssueFieldId.TIMETRACKING,
                            request.getRequestAs<TimeTracking>()
                        )
                    }

                    // The app's summary item has its own key, so its value is written under the
                    // standard SUMMARY id.
                    fieldType == KnownType.AppSummaryCreate -> {
                        builder.field(IssueFieldId.SUMMARY, requestData)
                    }

                    // The request type goes out as the string form of its content id, or null when
                    // no request type is chosen.
                    fieldType == KnownType.JsdRequestType -> {
                        builder.field(
                            request.fieldKey,
                            request.getNullableRequestAs<RequestType>()?.content?.id?.toString()
                        )
                    }

                    // let runs even when the task is null, so toRemoteUpdateModel is also called
                    // on a null task and its result is sent.
                    fieldType == KnownType.Parent -> {
                        val value = request.getNullableRequestAs<Task>()
                            .let { with(restTaskTransformer) { it.toRemoteUpdateModel() } }
                        builder.field(request.fieldKey, value)
                    }

                    else -> builder.field(request.fieldKey, requestData)
                }
            }

            // The parent from the parameters is written after the loop; getFieldLineItems filters
            // the create-metadata parent field out whenever this parameter is set, so no item
            // writes that field first.
            createIssueProperties.parent?.let { parent ->
                builder.identifiableField(IssueFieldId.PARENT, parent.parentId)
            }

            // A non-interactive transition is sent with the create request; an interactive one
            // runs after creation through view.transitionIssue in submitIssue.
            if (!createIssueProperties.isInteractiveTransition) {
                createIssueProperties.transitionId?.let {
                    builder.transition(it)
                }
            }
        }
    }

    /**
     * RxJava 1 schedulers for the base list presenter: results are delivered on the Android main
     * thread.
     */
    override fun getMainThreadScheduler(): rx.Scheduler = rx.android.schedulers.AndroidSchedulers.mainThread()

    /**
     * Background work of the base list presenter runs on the RxJava io scheduler.
     */
    override fun getIoThreadScheduler(): rx.Scheduler = rx.schedulers.Schedulers.io()

    /**
     * After a configuration change with rows already bound, the list, the last state and the media
     * picker are restored without any network call. Otherwise projects are loaded, and the view
     * handles a shared-text intent only once the first create-metadata flow completes, when the
     * summary row exists.
     */
    override fun onAttachView(view: CreateIssueMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        changeProductTracking(ProductFamily.DEFAULT)
        if (fromConfigChange && lineItems.isNotEmpty()) {
            showData()
            setCurrentState(state!!)
            attachmentMeta?.also { attachmentMeta ->
                prepareMediaPicker(attachmentMeta)
            }
        } else {
            getProjectSelectionData(ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED) {
                view.handleSendTextActionIntent()
            }
        }
    }

    /**
     * Runs once per emission of the projects flow, so a cached and then a network result each
     * rebind the project row and fetch metadata again. The issue type is chosen in order: the
     * parameter id, then the last used id, then the project's first type. Example: parameter id 7
     * missing from the project and last used id 3 present gives type 3. With no issue types left
     * after filtering, first() throws, and getProjectSelectionData shows that as an error with a
     * retry.
     */
    internal fun bindProjectsToField(
        projectsToSelect: List<Project>,
        resultSource: ResultSource,
        lastUsedProjectAndIssueTypeParams: ProjectAndIssueTypeParameters?,
        onCompleted: () -> Unit
    ) {
        if (projectsToSelect.isNotEmpty()) {
            val selectedProject =
                filterProjects(projectsToSelect).first()
            val data = createIssueProperties.issueTypeId.let { id ->
                selectedProject.issueTypes.find { it.id == id }
            } ?: selectedProject.issueTypes.find {
                it.id == lastUsedProjectAndIssueTypeParams?.issueTypeId
            } ?: selectedProject.issueTypes.first()

            getView().updateToolbarTitle(data.name)
            val projectAndIssue = ProjectAndIssueType(selectedProject, data)

            // The list is replaced by this single editable row until create metadata arrives;
            // getFixedItems later reuses this same instance.
            val field = projectAndIssueTypeField()
            val request = EditRequest(
                PROJECT_AND_ISSUE_TYPE_KEY,
                projectAndIssue,
                false,
                EditRequest.EditType.UPDATE
            )
            setData(
                FieldLineItem(
                    ViewInfo(
                        field,
                        ViewInfo.State.EDITING,
                        request,
                        null,
                        true,
                        this,
                        this,
                        FieldAccessor(KnownType.AppProjectAndIssueType, field)
                    )
                )
            )

            // The callback runs in onCompletion, so it fires whether the metadata flow ends
            // normally or with an error: the summary is put into edit mode and then onCompleted
            // runs.
            getCreateMeta(selectedProject, data, resultSource) {
                triggerEditMode(SUMMARY_CREATE_KEY)
                onCompleted()
            }
        } else {
            // An empty project list shows NO_PROJECTS and skips the metadata fetch, and
            // onCompleted is not called.
            setCurrentState(State.NO_PROJECTS)
        }
    }

    /**
     * Looks in allItems for the request type row and returns its chosen content, or null when
     * there is no such row or no value.
     */
    private fun getJSMRequestTypeFieldContent() =
        allItems.find { it.issueFieldType == KnownType.JsdRequestType }?.viewInfo?.request
            ?.getNullableRequestAs<RequestType>()?.content

    /**
     * Keeps the current project and swaps only the issue type. This works only when the project is
     * a full Project with issue types; an id not found among them returns with nothing changed.
     * Because the new value differs from the old, updateItem starts a new metadata fetch, and the
     * request type captured first can then be carried over.
     */
    override fun changeIssueTypeTo(issueTypeId: Long?) {
        existingRequestTypeEditRequest =
            lineItems.find { it.issueFieldType == KnownType.JsdRequestType }?.viewInfo?.request
        val item = lineItems[findLineItem(PROJECT_AND_ISSUE_TYPE_KEY)]
        val projectAndIssueTypeViewInfo = item.viewInfo

        projectAndIssueTypeViewInfo.request?.getRequestAs<ProjectAndIssueType>()
            ?.takeIf { it.project is Project }
            ?.let { projectAndIssue ->
                val issueType = (projectAndIssue.project as Project).issueTypes?.find {
                    it.id == issueTypeId
                } ?: return

                updateItemWithInfo(
                    item,
                    projectAndIssueTypeViewInfo.withRequest(
                        EditRequest(
                            PROJECT_AND_ISSUE_TYPE_KEY,
                            ProjectAndIssueType(projectAndIssue.project, issueType),
                            false,
                            EditRequest.EditType.UPDATE
                        )
                    ),
                    requiresRedraw = true,
                    fetchNewMeta = true
                )
            }
    }

    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)
        // ensures we only track a new screen when we move to another one
        if (!fromConfigChange) {
            analytics.trackScreen(AnalyticsScreenTypes.CreateIssue)
        }
    }

    /**
     * Cancels the upload-metadata fetch so it cannot update a destroyed screen, and disposes the
     * media view manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        analytics.trackExperienceAborted(createIssueScreenExperienceEvent, "screenClosed")
        attachmentUploadMetaJob?.cancel()
        mediaViewManager.dispose()
    }

    /**
     * Both attachment entry points go through the private onAttachmentAdd gate, so nothing is
     * tracked or opened until upload metadata is known and permitted.
     */
    override fun onAttachmentAdd(attachmentType: AttachmentType) {
        onAttachmentAdd {
            analytics.trackAttachMediaButtonClicked(
                AnalyticsScreenTypes.CreateIssue,
                attachmentType
            )
            getView().addAttachment(attachmentType)
        }
    }

    override fun onAttachmentAdd() {
        onAttachmentAdd {
            analytics.trackScreen(AnalyticsScreenTypes.AddAttachment)
            getView().addAttachment()
        }
    }

    /**
     * Sends the discarded-draft event when the user threw away content, and the plain closed event
     * otherwise.
     */
    override fun onClose(hasDiscardedContent: Boolean) {
        super.onClose(hasDiscardedContent)
        analytics.trackEvent(
            when (hasDiscardedContent) {
                true -> "create.issue.discardeddraft"
                else -> "create.issue.closed"
            }
        )
    }

    /**
     * Builds the full input and reports content when any field other than project and issue type
     * has a non-null value. Example: a summary "Crash" gives true; a fresh form with only a
     * project and issue type gives false. Building the input also updates sprintId.
     */
    override fun hasUnsavedContent() = getIssueInput().fields.any { (key, value) ->
        value != null && key != IssueFieldId.ISSUE_TYPE.id && key != IssueFieldId.PROJECT.id
    }

    override fun onMoreItemsRequested() {
        analytics.trackEvent("create.issue.more")
        super.onMoreItemsRequested()
    }

    override fun onLessItemsRequested() {
        analytics.trackEvent("create.issue.less")
        super.onLessItemsRequested()
    }

    /**
     * Adjusts the base edit request in two cases. A parameter summary replaces a base request that
     * is missing or empty, but never a non-empty one: "" becomes the parameter text, while "abc"
     * is kept. A sprint whose key matches the sprint parameter, with no base request, gets a
     * BasicSprint holding only the id.
     */
    override fun editRequestFor(field: IssueField): EditRequest? {
        val assignedEditRequest = super.editRequestFor(field)
        val potentialCMPSprint = createIssueProperties.sprint
        val cmpSprintId = potentialCMPSprint?.sprint?.id

        return when {
            field.key == SUMMARY_CREATE_KEY
                && createIssueProperties.summary != null
                && assignedEditRequest?.getNullableRequestAs<CharSequence>()?.isEmpty() != false -> {
                EditRequest(SUMMARY_CREATE_KEY, createIssueProperties.summary, true, EditRequest.EditType.UPDATE)
            }

            assignedEditRequest == null
                && potentialCMPSprint != null
                && field.key == potentialCMPSprint.key
                && cmpSprintId != null -> {
                EditRequest(
                    potentialCMPSprint.key,
                    BasicSprint(cmpSprintId, "", ""),
                    true,
                    EditRequest.EditType.UPDATE
                )
            }

            else -> assignedEditRequest
        }
    }

    /**
     * Refuses to submit while either the item uploader or the media upload manager still has work
     * running; otherwise submitting runs in the lifecycle scope.
     */
    fun submit() {
        val isUploading =
            mediaUploader?.hasItemsInProgress() == true || mediaUploadManager.isMediaAttachmentInProgress()
        if (isUploading) {
            getView().showUploadInProgress()
        } else {
            lifecycleScope.launch {
                submitIssue(this)
            }
        }
    }

    /**
     * The loading and result states are applied through withStarted, so they wait until the view
     * is at least started. Creation and the sprint move run as one step, and nonFatalOrThrow
     * decides which throwables are rethrown and which become a failed result.
     */
    private suspend fun submitIssue(scope: CoroutineScope) {
        withStarted { setCurrentState(State.CREATE_LOADING) }
        val issueInput = getIssueInput()

        val result = try {
            Result.success(createIssueWithSprint(issueInput))
        } catch (throwable: Throwable) {
            Result.failure(throwable.nonFatalOrThrow())
        }

        result.onSuccess { issue ->
            analytics.trackEvent("create.issue.success")

            val jsmRequestTypeFieldContent = getJSMRequestTypeFieldContent()

            val attributes = (analyticsAttributeMeta?.attributes?.toMutableMap() ?: mutableMapOf()).apply {
                // Relies on the input holding the project and issue type, which getIssueInput
                // always writes from the project-and-issue-type row.
                this["projectType"] = (issueInput.fields[IssueFieldId.PROJECT.id] as BasicProject).projectType.analyticKey
                this["issueTypeId"] = (issueInput.fields[IssueFieldId.ISSUE_TYPE.id] as IssueType).id.toString()
                this["namespaces"] = "issues"

                jsmRequestTypeFieldContent?.practice?.let { practice ->
                    this["itsmPractice"] = practice
                }
            }

            withStarted { setCurrentState(State.NORMAL) }

            // Fire-and-forget on the scope passed in from submit; the result is not awaited before
            // finishing.
            scope.launch(ioDispatcher) {
                mobileConfigProvider.refresh()
            }

            val projectId = (issueInput.fields[IssueFieldId.PROJECT.id] as BasicProject).id.toString()
            analytics.trackEvent(
                AnalyticsScreenTypes.CreateIssue,
                AnalyticAction.Created(
                    AnalyticSubject.ISSUE
                ),
                AnalyticObject.Issue(issueId = issue.issueId.toString()),
                AnalyticContainer.Project(projectId = projectId),
                attributes = attributes.toMap()
            )

            // For an interactive transition the view takes over with the new issue and
            // finishCreateSuccess is not called; with no transition id, neither happens.
            if (createIssueProperties.isInteractiveTransition) {
                createIssueProperties.transitionId?.let { transitionId ->
                    getView().transitionIssue(issue.issueKey, issue.issueId, transitionId)
                }
            } else {
                withStarted { getView().finishCreateSuccess(issue.issueKey, issue.issueId) }
            }
        }.onFailure { onSubmitError(it) }
    }

    /**
     * A create failure is tracked and rethrown. On success the issue moves to the form's sprint if
     * one was picked, or else to the parameters' sprint. A failed move is tracked separately and
     * also rethrown, so submit reports an error even though the issue already exists.
     */
    private suspend fun createIssueWithSprint(issueInput: CreateIssueInput): BasicIssue = try {
        issueProvider.createIssue(issueInput)
    } catch (throwable: Throwable) {
        val nonFatalThrowable = throwable.nonFatalOrThrow()
        analytics.trackCreateIssueFailure(nonFatalThrowable)
        throw nonFatalThrowable
    }.also {
        sprintId?.also { sprintId -> moveIssueToSprint(sprintId, it) }
            ?: createIssueProperties.let { createIssueProps ->
                createIssueProps.sprint?.sprint?.also { args -> moveIssueToSprint(args.id, it) }
            }
    }

    private suspend fun moveIssueToSprint(sprintId: Long, issue: BasicIssue) {
        try {
            issueProvider.moveIssuesToSprint(sprintId, listOf(issue.issueKey), AnalyticsScreenTypes.CreateIssue.screenName)
        } catch (throwable: Throwable) {
            val nonFatalThrowable = throwable.nonFatalOrThrow()
            analytics.trackMoveIssueFailure(nonFatalThrowable)
            throw nonFatalThrowable
        }
    }

    /**
     * Bad-request errors are mapped to their field rows or to a submit message; every other error
     * gets the generic message with a resubmit action.
     */
    private suspend fun onSubmitError(error: Throwable) {
        withStarted {
            setCurrentState(State.NORMAL)
            if (error.isHttpBadRequest()) {
                handleSubmitErrorCollectionException(error.toErrorCollectionException())
            } else {
                getView().showError(error, CREATE_ISSUE_REQUEST, resubmitAction)
            }
        }
    }

    /**
     * Updates the row and fetches metadata when it is the project-and-issue-type row. isNoValue is
     * true only when the row is found, so the scroll never targets a missing row.
     */
    override fun onIncompleteEdit(viewInfo: ViewInfo<*>, requiresRedraw: Boolean) {
        findItemAndUpdateInfo(viewInfo, requiresRedraw, fetchNewMeta = true)

        // Scrolls to an item that transitions to edit mode so it stays visible, except for the summary
        // and the project and issue type fields, which stay at the top of the screen
        val isNoValue = findLineItem(viewInfo.content) != NO_ITEMS
        if (isNoValue && requiresRedraw && (
            viewInfo.content.key != SUMMARY_CREATE_KEY &&
                viewInfo.content.key != PROJECT_AND_ISSUE_TYPE_KEY
            )
        ) {
            moveToItemIfTransitioningToEdit(viewInfo)
        }
    }

    /**
     * A Cmdb row reporting an InsightStatus only shows the matching error and leaves the row
     * untouched. Any other completion updates the row and may switch the issue type through the
     * link use case, which can call changeIssueTypeTo on this presenter. The request must be
     * non-null here.
     */
    override fun onCompleteEdit(info: ViewInfo<*>) {
        val request = info.request!!

        if (info.content.fieldType == KnownType.Cmdb && request.request is InsightStatus) {
            when (request.request) {
                InsightStatus.FIELD_CONFIG_ERROR -> getView().showInsightsFieldConfigError()
                InsightStatus.UNAVAILABLE -> getView().showInsightsUnavailableError()
                InsightStatus.AVAILABLE -> Unit
            }
        } else {
            findItemAndUpdateInfo(info, requiresRedraw = true, fetchNewMeta = true)
            issueTypeRequestTypeLinkUseCase.changeIssueTypeIfRequired(info, this)
        }
    }

    /**
     * Finds the row by content key; an unknown key does nothing.
     */
    private fun findItemAndUpdateInfo(info: ViewInfo<*>, requiresRedraw: Boolean, fetchNewMeta: Boolean) {
        findLineItem(info.content.key).takeIf { it != NO_ITEMS }?.also {
            updateItemWithInfo(lineItems[it], info, requiresRedraw, fetchNewMeta)
        }
    }

    /**
     * Casts the ViewInfo to the row's type without a check, so callers must pass information
     * belonging to that row.
     */
    private fun <T> updateItemWithInfo(item: FieldLineItem<T>, info: ViewInfo<*>, requiresRedraw: Boolean, fetchNewMeta: Boolean) {
        updateItem(item, { info as ViewInfo<T> }, requiresRedraw, fetchNewMeta)
    }

    /**
     * Returns the row to viewing mode; an unknown key does nothing.
     */
    override fun onCancelEdit(info: ViewInfo<*>) {
        findLineItem(info.content.key).takeIf { it != NO_ITEMS }?.also {
            updateItemWithViewing(lineItems[it])
        }
    }

    /**
     * When the feature flag is on and the row has no value, cancelling also drops the request, so
     * getIssueInput then skips the row.
     */
    private fun <T> updateItemWithViewing(item: FieldLineItem<T>) {
        updateItem(
            item,
            {
                if (createIssueFeatureFlagConfig.shouldSetNullRequestOnCancelEdit && !it.request.hasValue()) {
                    it.withState(ViewInfo.State.VIEWING).withRequest(null)
                } else {
                    it.withState(ViewInfo.State.VIEWING)
                }
            },
            requiresRedraw = true,
            fetchNewMeta = true
        )
    }

    /**
     * Fills the summary row and puts it into edit mode without fetching metadata; the row must
     * already exist.
     */
    fun setSummary(content: String) {
        requestEditForField(SUMMARY_CREATE_KEY, content)
    }

    /**
     * Same as setSummary, but for the description row.
     */
    fun setDescription(content: String) {
        requestEditForField(DESCRIPTION_KEY, content)
    }

    /**
     * Does nothing until upload metadata is loaded. The parameter project id is used when present,
     * otherwise the draft temp id, and the upload limit comes from that metadata.
     */
    fun handleImageSendResult(imageList: List<Uri>) {
        analytics.trackEvent("create.issue.handle.image.share")
        if (attachmentMeta is AttachmentMeta.AttachmentUploadMeta) {
            val projectIdStr = createIssueProperties.projectId
                ?: (attachmentMeta as AttachmentMeta.AttachmentUploadMeta).projectIssueDraftTempId
            getView().attachImageList(
                imageList = imageList,
                projectId = IdOrKey.ProjectIdOrKey(projectIdStr.toString()),
                uploadSizeLimit = (attachmentMeta as AttachmentMeta.AttachmentUploadMeta).attachmentUploadLimit
            )
        }
    }

    /**
     * Short text that is not a web URL becomes the summary; anything else goes to the description.
     * Example: "Login fails" (11 chars) sets the summary, while a link or a 200-character paste
     * sets the description.
     */
    fun handleTextSendResult(content: String) {
        analytics.trackEvent("create.issue.handle.text.share")
        val isUrl = Patterns.WEB_URL.matcher(content).matches()

        when {
            content.length < MAX_SUMMARY_LENGTH_FROM_SHARE && isUrl.not() -> setSummary(content)
            else -> setDescription(content)
        }
    }

    /**
     * The unsupported action is appended to the event name, or "null" when there is none.
     */
    fun handleSendActionNotSupported(action: String?) {
        analytics.trackEvent("share.action.not.supported.$action")
    }

    /**
     * The event name ends with the action followed by the MIME type.
     */
    fun handleSendActionMymeTypeNotSupported(type: String, action: String) {
        analytics.trackEvent("share.action.mime.type.not.supported.$action.$type")
    }

    /**
     * The project id for analytics is read from a freshly built input and is null when absent.
     * Uploads start only with loaded upload metadata, under the draft temp id; an exception from
     * starting them is shown as an error instead of being thrown.
     */
    fun onFilesPicked(mediaUploadItems: List<MediaUploadItem>) {
        analytics.trackFilesPicked(
            AnalyticsScreenTypes.CreateIssue,
            mediaUploadItems,
            (getIssueInput().fields[IssueFieldId.PROJECT.id] as? BasicProject)?.id
        )

        if (attachmentMeta != null && attachmentMeta is AttachmentMeta.AttachmentUploadMeta) {
            try {
                mediaUploadManager.upload(
                    CreateIssueUsageType(IdOrKey.ProjectIdOrKey(
                        (attachmentMeta as AttachmentMeta.AttachmentUploadMeta).projectIssueDraftTempId
                    )),
                    mediaUploadItems,
                    (attachmentMeta as AttachmentMeta.AttachmentUploadMeta).attachmentUploadLimit,
                )
            } catch (e: Exception) {
                getView().showError(e)
            }
        }
    }

    /**
     * No metadata yet shows the fetching message, no permission shows a permission-denied error,
     * and only loaded upload metadata runs the action.
     */
    private fun onAttachmentAdd(callback: () -> Unit) {
        if (attachmentMeta == null) {
            getView().showFetchingUploadAttachmentMeta()
        } else if (attachmentMeta is AttachmentMeta.NoAttachmentPermission) {
            getView().showError(JiraPermissionDeniedException())
        } else {
            callback()
        }
    }

    /**
     * Filters the metadata fields, sorts them by title and maps each to a line item. Only fields
     * that pass the filter reach the unsupported check. With ALWAYS_VISIBLE_FIELD_FILTER, a
     * required field with no default whose type is unknown or a request type throws
     * UnsupportedRequiredField, aborting the whole list; MORE_FIELD_FILTER lets no such field
     * through.
     */
    internal fun getFieldLineItems(
        createMeta: CreateMeta,
        fieldFilter: (String, IssueField) -> Boolean
    ): List<FieldLineItem<*>> {
        return createMeta.issueFields.entries
            .asSequence()
            .filter { (fieldId, _) ->
                fieldId != IssueFieldId.PARENT.id || createIssueProperties.parent == null
            }
            .filter { (fieldId, field) ->
                fieldFilter(fieldId.convertFieldIdToAppCustomField(), field)
            }
            .sortedBy { it.value.title }
            .mapNotNull {

                if (it.value.isUnsupportedRequiredField()) {
                    throw UnsupportedRequiredField(createMeta)
                }

                val item = when {
                    // The time tracking field becomes an optional original-estimate row, which
                    // getIssueInput writes back as TIMETRACKING.
                    it.value.fieldType is KnownType.TimeTracking -> {
                        newCreateItem(
                            IssueField.Builder(it.value)
                                .setKey(IssueFieldId.ORIGINAL_ESTIMATE.id)
                                .setContent(it.value.content)
                                .setFieldType(KnownType.OriginalEstimate)
                                .setRequired(false)
                                .build()
                        )
                    }
                    it.value.fieldType is KnownType.Sprint -> {
                        // A sprint from the parameters prefills the sprint field with its id
                        // and name.
                        when (val potentialTmpSprint = createIssueProperties.sprint?.sprint) {
                            is BasicSprint -> {
                                newCreateItem(
                                    IssueField.Builder(it.value)
                                        .setContent(
                                            BasicSprint(
                                                potentialTmpSprint.id,
                                                "",
                                                potentialTmpSprint.name
                                            )
                                        )
                                        .build()
                                )
                            }
                            else -> {
                                newCreateItem(it.value)
                            }
                        }
                    }
                    // Work log fields get no create row.
                    it.value.fieldType is KnownType.LogWork -> null
                    // Any other known type gets a standard create row; unknown types fall to the
                    // branch below and are dropped.
                    it.value.fieldType is KnownType -> {
                        newCreateItem(it.value)
                    }
                    else -> {
                        null
                    }
                }
                item
            }.toList()
    }

    /**
     * With no per-field errors, the collection's message is shown, or an unknown-error message
     * when there is none. Otherwise each error key is mapped to the app's row key and that row is
     * marked, so a summary error lands on the app's summary row.
     */
    private fun handleSubmitErrorCollectionException(exception: ErrorCollectionException) {
        if (exception.errorCollection.errors.isEmpty()) {
            exception.toErrorString()?.also { getView().showSubmitError(it) }
                ?: getView().showSubmitUnknownError()
        } else {
            exception.errorCollection.errors.keys.forEach {
                updateWithError(it.convertFieldIdToAppCustomField(), exception)
            }
        }
    }

    /**
     * The row must exist; findLineItem's no-item result is used directly as an index.
     */
    private fun requestEditForField(fieldKey: String, value: Any) {
        updateItemWithRequestAndEditState(lineItems[findLineItem(fieldKey)], value)
    }

    /**
     * Sets the value and edit mode together without fetching metadata, so it can be used on any
     * row.
     */
    private fun <T> updateItemWithRequestAndEditState(lineItem: FieldLineItem<T>, requestObject: Any) {
        updateItem(
            lineItem,
            {
                it.withRequest(
                    EditRequest(DESCRIPTION_KEY, requestObject, true, EditRequest.EditType.UPDATE)
                ).withState(ViewInfo.State.EDITING)
            },
            requiresRedraw = true,
            fetchNewMeta = false
        )
    }

    /**
     * Picks the source in order: the project from the parameters, then the last used project, then
     * every project with issue types. The single-project cases are wrapped as a one-element
     * Projects.
     */
    private fun getContextProjectOrRecent(
        resultSource: ResultSource,
        lastUsedProjectAndIssueTypeParams: ProjectAndIssueTypeParameters?
    ): Flow<Projects> {
        val projectId = createIssueProperties.projectId
        return if (projectId != null) {
            projectIssueRepository.getProject(projectId, resultSource).map { Projects(listOf(it)) }
        } else if (lastUsedProjectAndIssueTypeParams != null) {
            projectIssueRepository.getProject(lastUsedProjectAndIssueTypeParams.projectId, resultSource)
                .map { Projects(listOf(it)) }
        } else {
            projectIssueRepository.getProjectsWithIssueTypes(resultSource).map { Projects(it) }
        }
    }

    /**
     * Shows PROJECT_LOADING, reads the last used selection and binds each emission. Any non-fatal
     * failure, including one thrown while binding, is shown with a retry that repeats this call
     * with the same arguments.
     */
    internal fun getProjectSelectionData(
        cacheResult: ResultSource,
        onCompleted: () -> Unit = {}
    ) {
        lifecycleScope.launch {
            setCurrentState(State.PROJECT_LOADING)
            try {
                val lastUsedProjectAndIssueTypeParams =
                    projectRepository.retrieveLatestCreateIssueScreenProjectAndIssueType()
                getContextProjectOrRecent(cacheResult, lastUsedProjectAndIssueTypeParams).collect {
                    bindProjectsToField(it.projects, cacheResult, lastUsedProjectAndIssueTypeParams, onCompleted)
                }
            } catch (throwable: Throwable) {
                val nonFatalException = throwable.nonFatalOrThrow()
                withStarted {
                    getView().showError(nonFatalException, PROJECT_REQUEST) {
                        getProjectSelectionData(cacheResult, onCompleted)
                    }
                    analytics.trackCreateIssueViewedFailed(nonFatalException)
                }
            }
        }
    }

    /**
     * Unless the project and issue type are fixed by the parameters, sub-task issue types are
     * removed, so they cannot be picked or used as the default.
     */
    private fun filterProjects(projects: List<Project>) = if (createIssueProperties.projectAndIssueFixed) {
        projects
    } else {
        projects.map { it.copy(issueTypes = it.issueTypes.filter { it.isSubtask.not() }) }
    }

    /**
     * Resets items, points mentions, the shared screen state and listeners at the project, saves
     * it as last used, then collects the metadata flow. The list is replaced only when the row
     * keys or required flags change, and NORMAL is set on every emission. Empty metadata fails
     * with EmptyCreateMeta. Success tracks the first view once and loads upload metadata; failure
     * is reported by its type.
     */
    private fun getCreateMeta(
        project: BasicProject,
        issueType: IssueType,
        resultSource: ResultSource,
        onCompleteAction: () -> Unit = {}
    ) {
        lifecycleScope.launch {
            withStarted { setCurrentState(State.FIELDS_LOADING) }

            items = null

            mentionServiceFactory.setProjectAndIssueKey(project.key)

            issueScreenState.project = project
            issueScreenState.issueTypeId = issueType.id
            onProjectSelectionChanged.execute(project)

            val result = try {
                projectRepository.saveLatestUsedProjectAndIssueIds(
                    ProjectAndIssueTypeParameters.EditableDefaults(
                        project.id,
                        issueType.id
                    )
                )
                // A parent id is sent only for sub-task issue types; for other types it stays null
                // even if the parameters carry a parent.
                val parentIssueId = createIssueProperties.parent
                    ?.takeIf { issueType.isSubtask }?.parentId

                createMetaFlow(project, issueType, resultSource, parentIssueId)
                    .onCompletion { withStarted { onCompleteAction() } }
                    .map { createMeta ->
                        if (createMeta.issueFields.isEmpty()) {
                            throw EmptyCreateMeta()
                        }
                        onCreateMetaChanged.execute(createMeta)
                        DisplayItems(
                            getAlwaysVisibleItems(createMeta, issueType.id),
                            getFieldLineItems(createMeta, MORE_FIELD_FILTER)
                        )
                    }
                    .collect { displayItems ->
                        if (items?.hasSameFieldItemKeysAs(displayItems) != true) {
                            items = displayItems
                            setData(displayItems.lineItems, displayItems.moreItems)
                        }
                        setCurrentState(State.NORMAL)
                    }
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Result.failure(throwable.nonFatalOrThrow())
            }

            result.onSuccess {
                if (!hasTrackedUfoExperience) {
                    hasTrackedUfoExperience = true
                    analytics.trackCreateIssueViewed()
                    analytics.trackExperienceSucceeded(createIssueScreenExperienceEvent)
                }
                fetchAttachmentUploadMeta(project.id)
            }.onFailure { nonFatalThrowable ->
                trackExperienceFailedAndReport(nonFatalThrowable, project)
            }
        }
    }

    /**
     * Records the experience failure, then splits by cause: unsupported required fields, empty
     * metadata (checked against permissions), or a generic error with the default action.
     */
    private suspend fun trackExperienceFailedAndReport(
        nonFatalThrowable: Throwable,
        project: BasicProject
    ) {
        analytics.trackExperienceFailed(
            createIssueScreenExperienceEvent,
            nonFatalThrowable.analyticErrorType()
        )
        when (nonFatalThrowable) {
            is UnsupportedRequiredField -> unsupportedRequiredFields(nonFatalThrowable)
            is EmptyCreateMeta -> checkCreateIssuePermission(project, nonFatalThrowable)
            else -> {
                analytics.trackCreateIssueViewedFailed(nonFatalThrowable)
                getView().showError(nonFatalThrowable, META_REQUEST, Message.DEFAULT_ACTION)
            }
        }
    }

    /**
     * Explains empty metadata: with create permission the screen shows NO_META, without it
     * NO_PERMISSION, and the list shrinks to the project row so another project can be chosen. A
     * not-found response shows NO_PERMISSION_OR_NOT_FOUND; other errors are shown directly.
     */
    private suspend fun checkCreateIssuePermission(project: BasicProject, error: Throwable) {
        setCurrentState(State.FIELDS_LOADING)
        try {
            getProjectPermissions.execute(project.id, project.projectType).collect { permissions ->
                if (permissions.hasPermission(ProjectPermission.CREATE_ISSUES)) {
                    analytics.trackCreateIssueViewedFailed(error)
                    setCurrentState(State.NO_META)
                } else {
                    setCurrentState(State.NO_PERMISSION)
                }
            }
            setData(lineItems[findLineItem(PROJECT_AND_ISSUE_TYPE_KEY)])
        } catch (throwable: Throwable) {
            val nonFatalThrowable = throwable.nonFatalOrThrow()
            if (nonFatalThrowable.isHttpNotFound()) {
                setCurrentState(State.NO_PERMISSION_OR_NOT_FOUND)
            } else {
                analytics.trackCreateIssueViewedFailed(nonFatalThrowable)
                getView().showError(nonFatalThrowable)
            }
        }
    }

    /**
     * A full Project is fetched together with its request-type information, while a basic project
     * uses the plain call. A parent id that is not a number throws from toLong, inside
     * getCreateMeta's try.
     */
    private fun createMetaFlow(
        project: BasicProject,
        issueType: IssueType,
        resultSource: ResultSource,
        parentIssueId: String?
    ) = parentIssueId?.toLong().let {
        if (project is Project) {
            getCreateMetaUseCase.executeWithRequestTypeAsFlow(
                project = project,
                requestTypeProjectType = project.jiraProjectType,
                issueTypeId = issueType.id,
                resultSource = resultSource,
                parentIssueId = it
            )
        } else {
            getCreateMetaUseCase.executeAsFlow(
                projectId = project.id,
                issueTypeId = issueType.id,
                parentIssueId = it,
                resultSource = resultSource
            )
        }
    }

    /**
     * A missing row does nothing; otherwise the row is redrawn in edit mode without a metadata
     * fetch.
     */
    private fun triggerEditMode(key: String) {
        getLineItem(key)?.run {
            viewInfo.withState(ViewInfo.State.EDITING)
            updateWithEditingState(this)
        }
    }

    private fun <T> updateWithEditingState(item: FieldLineItem<T>) {
        updateItem(item, { it.withState(ViewInfo.State.EDITING) }, true, false)
    }

    /**
     * Fixed rows come first, followed by required fields without a default, each set sorted by
     * title.
     */
    internal fun getAlwaysVisibleItems(createMeta: CreateMeta, issueTypeId: Long): List<FieldLineItem<*>> =
        getFixedItems(createMeta, issueTypeId) + getFieldLineItems(createMeta, ALWAYS_VISIBLE_FIELD_FILTER)

    /**
     * Rows are in display order; helpers that find no matching metadata field return null and are
     * dropped.
     */
    private fun getFixedItems(createMeta: CreateMeta, issueTypeId: Long): List<FieldLineItem<*>> = listOfNotNull(
        createProjectFixedItem(),
        createSummaryFixedItem(createMeta),
        createEnvironmentFixedItem(createMeta),
        createDescriptionFixedItem(createMeta),
        createAttachmentFieldFixedItem(),
        createRequestTypeFixedItem(createMeta, issueTypeId)
    )

    /**
     * Builds the request type row when the metadata has one. The request captured before an issue
     * type change is reused only when its request type's issue type id equals the new one;
     * otherwise the row starts from its own content.
     */
    private fun createRequestTypeFixedItem(
        createMeta: CreateMeta,
        issueTypeId: Long
    ): FieldLineItem<*>? {
        return createMeta.getNullableField(KnownType.JsdRequestType)?.let { field ->
            newCreateItem(field)
        }?.let {
            val requestTypeContent = it.viewInfo.content.getNullableContentAs<RequestType>()
            val existingRequestTypeEditRequestToUse = existingRequestTypeEditRequest
                ?.takeIf { request ->
                    request.getNullableRequestAs<RequestType>()?.content?.issueTypeId == issueTypeId
                }
                ?: EditRequest(it.viewInfo.content.key, requestTypeContent, true, EditRequest.EditType.UPDATE)

            it.copy(
                viewInfo = it.viewInfo.withRequest(
                    existingRequestTypeEditRequestToUse
                )
            )
        }
    }

    /**
     * Reuses the existing project row instance, forced into edit mode in place.
     */
    private fun createProjectFixedItem(): FieldLineItem<*> {
        return lineItems[findLineItem(PROJECT_AND_ISSUE_TYPE_KEY)]
            .also {
                updateToEditingState(it)
            }
    }

    /**
     * Reuses the content of an existing summary row if there is one; otherwise the row is built
     * from the metadata's SUMMARY field.
     */
    private fun createSummaryFixedItem(createMeta: CreateMeta): FieldLineItem<*>? {
        return getLineItem(SUMMARY_CREATE_KEY)?.let { item ->
            newCreateItem(item.viewInfo.content)
        } ?: newCreateItem(SummaryCreateField.from(createMeta.getField(IssueFieldId.SUMMARY)))
    }

    /**
     * Only when the metadata has an environment field; an existing row's content is reused before
     * a new one is built.
     */
    private fun createEnvironmentFixedItem(createMeta: CreateMeta): FieldLineItem<*>? {
        return createMeta.getNullableField(IssueFieldId.ENVIRONMENT)?.let {
            val fieldType = getIssueFieldTypeForEnvironmentField(it, false)
            val field = getLineItem(it.key)?.viewInfo?.content
                ?: createEnvironmentField(it, fieldType)
            newCreateItem(field)
        }
    }

    /**
     * Only when the metadata has a description field; a new field gets this presenter as its
     * listener.
     */
    private fun createDescriptionFixedItem(createMeta: CreateMeta): FieldLineItem<*>? {
        return createMeta.getNullableField(IssueFieldId.DESCRIPTION)?.let {
            val field = getLineItem(it.key)?.viewInfo?.content ?: DescriptionField.from(
                true,
                it,
                this,
                DescriptionField.getIssueFieldType(it, false)
            )

            newCreateItem(field)
        }
    }

    /**
     * The attachment row is always present; it is built from the media view manager when it does
     * not exist yet.
     */
    private fun createAttachmentFieldFixedItem(): FieldLineItem<*>? = getLineItem(ATTACHMENT_KEY)?.let {
        newCreateItem(it.viewInfo.content)
    } ?: newCreateItem(
        AttachmentField.from(
            this,
            mediaViewManager
        )
    )

    /**
     * Changes the row in place without a redraw; the caller's setData redraws it.
     */
    private fun <T> updateToEditingState(item: FieldLineItem<T>) {
        item.viewInfo = item.viewInfo.withState(ViewInfo.State.EDITING)
    }

    /**
     * Marks the row in place; updateWithError then redraws its position.
     */
    private fun <T> updateToErrorState(item: FieldLineItem<T>, th: Throwable) {
        item.viewInfo = item.viewInfo.withError(th)
    }

    /**
     * Shows the unsupported state with the offending fields and shrinks the list to the project
     * row.
     */
    private fun unsupportedRequiredFields(error: UnsupportedRequiredField) {
        error.unsupportedFields.also { fireUnsupportedRequiredFieldsAnalytic(it) }
            .also { getView().show(State.UnsupportedCreate(it)) }
        setData(lineItems[findLineItem(PROJECT_AND_ISSUE_TYPE_KEY)])
    }

    private fun fireUnsupportedRequiredFieldsAnalytic(unsupportedFields: Set<IssueField>) {
        analytics.trackEvent("create.issue.unsupported")
    }

    /**
     * Unknown field ids, such as a server key with no row, are only logged.
     */
    private fun updateWithError(fieldId: String, th: Throwable) {
        val position = findLineItem(fieldId)
        if (position != NO_ITEMS) {
            val item = lineItems[position]
            updateToErrorState(item, th)
            getView().notifyItemChanged(position, item.viewInfo)
        } else {
            Sawyer.safe.e("CreateIssuePresenter", "updateWithError: couldn't find the field '%s'", fieldId)
        }
    }

    private fun sendCreateIssueOpenAnalytics(srcScreen: String?) {
        srcScreen?.also { analytics.trackEvent("create.issue.open.$it") }
    }

    /**
     * Both records the state for restoration after a configuration change and shows it.
     */
    internal fun setCurrentState(newState: State) {
        state = newState
        getView().show(newState)
    }

    /**
     * Central update path: it swaps in the new ViewInfo and fetches metadata only for the
     * project-and-issue-type row when asked, when the new request exists and differs from the old
     * one. Example: switching from Bug to Task fetches; choosing Bug again does not. A redraw
     * targets the row's current position by key.
     */
    private fun <T> updateItem(item: FieldLineItem<T>, getInfo: (ViewInfo<T>) -> ViewInfo<T>, requiresRedraw: Boolean, fetchNewMeta: Boolean) {
        val oldRequest = item.viewInfo.request
        val newViewInfo = getInfo(item.viewInfo)
        item.viewInfo = newViewInfo
        val newRequest = newViewInfo.request != null
        val key = newViewInfo.content.key

        if (fetchNewMeta && key == PROJECT_AND_ISSUE_TYPE_KEY && newRequest) {
            val oldData = oldRequest?.getRequestAs<ProjectAndIssueType>()
            val data = newViewInfo.request!!.getRequestAs<ProjectAndIssueType>()

            if (data != oldData) {
                getCreateMeta(data.project, data.issueType, ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)
            }
        }
        if (requiresRedraw) {
            getView().notifyItemChanged(
                findLineItem(key),
                newViewInfo
            )
        }
    }

    /**
     * Skips the fetch when metadata for this project is already loaded. On a project change the
     * old draft uploader is reset, the metadata is cleared so attachment actions wait, and the
     * previous fetch is cancelled before a new one starts.
     */
    private fun fetchAttachmentUploadMeta(projectId: Long) {
        val attachmentUploadMeta = attachmentMeta as? AttachmentMeta.AttachmentUploadMeta

        // Upload meta is already loaded for this project
        if (attachmentUploadMeta != null && projectId == attachmentUploadMeta.projectId) {
            return
        }
        attachmentUploadMeta?.also {
            mediaUploadManager.resetCreateIssueUploader(it.projectIssueDraftTempId)
        }
        attachmentMeta = null
        attachmentUploadMetaJob?.cancel()
        attachmentUploadMetaJob = launchWhenStarted {
            fetchAttachmentUploads(projectId)
        }
    }

    /**
     * Collects attachment errors in the lifecycle scope for as long as that scope lives and shows
     * each one.
     */
    internal fun observeMediaOnAttachErrors() {
        lifecycleScope.launch {
            mediaUploadManager
                .attachMediaErrorFlow()
                .collect { throwable ->
                    getView().showError(throwable)
                }
        }
    }

    /**
     * The picker is prepared only when upload metadata is loaded; the permission-denied case does
     * nothing.
     */
    internal fun prepareMediaPicker(attachmentMeta: AttachmentMeta) {
        when (attachmentMeta) {
            is AttachmentMeta.AttachmentUploadMeta -> getView().prepareMediaPicker()
            else -> return
        }
    }

    override fun onDescriptionReadMoreRequested() = Unit

    /**
     * Result of the upload-metadata fetch; a null field in the presenter means it is still
     * loading.
     */
    sealed class AttachmentMeta {
        data class AttachmentUploadMeta(
            val projectId: Long,
            val projectIssueDraftTempId: String,
            val attachmentUploadLimit: Long
        ) : AttachmentMeta()

        class NoAttachmentPermission : AttachmentMeta()
    }

    /**
     * The set is computed over every metadata field, not only over the field that threw during
     * filtering.
     */
    class UnsupportedRequiredField(val createMeta: CreateMeta) : RuntimeException() {
        val unsupportedFields = createMeta.issueFields.entries
            .filter { it.value.isUnsupportedRequiredField() }
            .map { it.value }
            .toSet()
    }

    internal class EmptyCreateMeta : RuntimeException()

    /**
     * The companion holds single shared instances of the stateless states. These classes are not
     * data classes, so they compare by identity; only UnsupportedCreate carries data.
     */
    sealed class State {
        class NoPermissionOrNotFound : State()
        class NoPermission : State()
        class NoProjects : State()
        class ProjectLoading : State()
        class FieldsLoading : State()
        class NoMeta : State()
        class Normal() : State()
        class CreateLoading() : State()
        data class UnsupportedCreate(val unsupportedFields: Set<IssueField>) : State()

        companion object {
            val PROJECT_LOADING = ProjectLoading()
            val FIELDS_LOADING = FieldsLoading()
            val CREATE_LOADING = CreateLoading()
            val NO_PROJECTS = NoProjects()
            val NO_PERMISSION = NoPermission()
            val NO_PERMISSION_OR_NOT_FOUND = NoPermissionOrNotFound()
            val NO_META = NoMeta()
            val NORMAL = Normal()
        }
    }

    /**
     * Compares two field lists row by row on key and required flag only, so a change in values
     * alone does not count as different.
     */
    internal class DisplayItems(
        val lineItems: List<FieldLineItem<*>>,
        val moreItems: List<FieldLineItem<*>>
    ) {
        fun hasSameFieldItemKeysAs(displayItems: DisplayItems) =
            hasSameFieldItemKeys(lineItems, displayItems.lineItems) &&
                hasSameFieldItemKeys(moreItems, displayItems.moreItems)

        private fun hasSameFieldItemKeys(
            lhs: List<FieldLineItem<*>>,
            rhs: List<FieldLineItem<*>>
        ): Boolean {
            // The return inside forEach leaves the whole function with false at the first
            // mismatch. Example: keys [a,b] against [a,c] give false, while equal sizes with
            // matching keys give true.
            return (lhs.size == rhs.size).also { hasSameSize ->
                if (hasSameSize) {
                    lhs.indices.forEach {
                        val lhsContent = lhs[it].viewInfo.content
                        val rhsContent = rhs[it].viewInfo.content
                        if (lhsContent.key != rhsContent.key ||
                            lhsContent.editMeta?.isRequired != rhsContent.editMeta?.isRequired
                        ) {
                            return false
                        }
                    }
                }
            }
        }
    }

    /**
     * View contract the presenter drives; getView at the end of the file returns the attached
     * instance.
     */
    interface CreateIssueMvpView : IssueItemListPresenter.IssueItemListMvpView {
        fun finishCreateSuccess(issueKey: String, issueId: Long)
        fun show(state: State)
        fun updateToolbarTitle(issueTypeName: String)
        fun attachImageList(
            imageList: List<Uri>,
            projectId: IdOrKey.ProjectIdOrKey,
            uploadSizeLimit: Long
        )
        fun handleSendTextActionIntent()
        fun handleSendMediaActionIntent()
        fun showUploadInProgress()
        fun showFetchingUploadAttachmentMeta()
        fun prepareMediaPicker()
        fun showInsightsFieldConfigError()
        fun showInsightsUnavailableError()
        fun transitionIssue(issueKey: String, issueId: Long, transitionId: Long)
        fun showSubmitError(message: String)
        fun showSubmitUnknownError()
    }

    /**
     * Assisted factory that supplies the per-screen arguments; Dagger supplies the rest.
     */
    @AssistedFactory
    interface Factory {
        fun newInstance(
            srcScreen: String?,
            createIssueProperties: CreateIssueParameters,
            analyticsAttributeMeta: AnalyticAttributeMeta?,
            issueScreenState: MutableIssueScreenState
        ): CreateIssuePresenter
    }

    companion object {
        /**
         * The comparison is strict, so shared text of up to 127 characters can become the summary.
         */
        private const val MAX_SUMMARY_LENGTH_FROM_SHARE = 128

        private const val PROJECT_AND_ISSUE_TYPE_KEY = "com.atlassian.android.jira.core.base:projectandissuetype"
        private const val SUMMARY_CREATE_KEY = "com.atlassian.android.jira.core.base:summarycreate"
        private const val DESCRIPTION_KEY = "com.atlassian.android.jira.core.base:description"
        private const val ATTACHMENT_KEY = "com.atlassian.jira.feature.issue:attachment"

        /**
         * Request ids that tell apart the error messages and retries for submit, metadata and
         * project loading.
         */
        val CREATE_ISSUE_REQUEST = RequestUtils.nextId()
        private val META_REQUEST = RequestUtils.nextId()
        internal val PROJECT_REQUEST = RequestUtils.nextId()

        /**
         * Holds both the server ids and the app's own keys, so the filters skip a fixed field
         * under either name.
         */
        private val FIXED_FIELDS = Collections.unmodifiableSet(
            TreeSet<String>().apply {
                add(PROJECT_AND_ISSUE_TYPE_KEY)
                add(IssueFieldId.SUMMARY.id)
                add(SUMMARY_CREATE_KEY)
                add(DESCRIPTION_KEY)
                add(IssueFieldId.ENVIRONMENT.id)
                add(ATTACHMENT_KEY)
                add(IssueFieldId.PROJECT.id)
                add(IssueFieldId.ISSUE_TYPE.id)
            }
        )

        /**
         * Non-fixed, non-SLA fields that are required and have no default or displayable default
         * value.
         */
        private val ALWAYS_VISIBLE_FIELD_FILTER = { key: String, field: IssueField ->
            !FIXED_FIELDS.contains(key) &&
                field.hasEditMeta &&
                field.requireEditMeta().isRequired &&
                !field.requireEditMeta().hasDefaultOrDisplayableDefaultValue &&
                !field.isSlaFieldSchema()
        }

        /**
         * Non-fixed, non-SLA fields that are optional or have a default; the request type is
         * excluded because getFixedItems adds it as its own row. Fields without edit metadata pass
         * neither filter.
         */
        internal val MORE_FIELD_FILTER = { key: String, field: IssueField ->
            !FIXED_FIELDS.contains(key) &&
                field.hasEditMeta &&
                (
                    !field.requireEditMeta().isRequired ||
                        field.requireEditMeta().hasDefaultOrDisplayableDefaultValue
                    ) &&
                !field.isSlaFieldSchema() &&
                field.fieldType !is KnownType.JsdRequestType
        }

        /**
         * A required, non-fixed field with no default whose type the app cannot edit, or a request
         * type.
         */
        private fun IssueField.isUnsupportedRequiredField() =
            (fieldType is UnknownFieldType || fieldType is KnownType.JsdRequestType) &&
                !FIXED_FIELDS.contains(key.convertFieldIdToAppCustomField()) &&
                hasEditMeta && requireEditMeta().isRequired &&
                !requireEditMeta().hasDefaultOrDisplayableDefaultValue

        /**
         * Maps the server's summary and description ids to the app's row keys; every other id is
         * unchanged.
         */
        private fun String.convertFieldIdToAppCustomField() = when (this) {
            IssueFieldId.SUMMARY.id -> SUMMARY_CREATE_KEY
            IssueFieldId.DESCRIPTION.id -> DESCRIPTION_KEY
            else -> this
        }
    }
}

/**
 * The attached view, as the base presenter's view property gives it.
 */
private fun CreateIssuePresenter.getView(): CreateIssuePresenter.CreateIssueMvpView = view
