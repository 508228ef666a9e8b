/*
 * Drives a screen that collects field values for one workflow transition of an issue and then
 * submits it. When a view attaches, it loads the issue from the network and resolves ADF field
 * contents. It then picks the transition whose id matches transitionId and turns that transition's
 * fields into editable line items, followed by a simplified comment item. Edit callbacks replace
 * the matching item's ViewInfo, and submit validates, gathers an IssueInput from the items, sends
 * comment and worklog as add operations, transitions the issue and then ranks it. Attachments need
 * upload metadata (uploader, config refresh, size limit), which is fetched after a successful load
 * or on the first add attempt.
 */
package com.atlassian.android.jira.core.features.issue.transition

import androidx.lifecycle.lifecycleScope

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.jiraplatform.user.LegacyUserFormat
import com.atlassian.android.jira.core.features.issue.common.IssueItemListPresenter
import com.atlassian.android.jira.core.features.issue.common.data.OnIssueChanged
import com.atlassian.android.jira.core.features.issue.common.di.adfGson
import com.atlassian.android.jira.core.features.issue.common.field.attachment.data.AttachmentsFieldManager
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTaskTransformer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueFieldItems
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.common.CustomAppField
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.responder.domain.getResponders
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionField
import com.atlassian.android.jira.core.features.issue.common.usecase.TransitionIssue
import com.atlassian.android.jira.core.features.issue.view.getUnsupportedItems
import com.atlassian.android.jira.core.features.issue.view.getVisibleItems
import com.atlassian.android.jira.core.features.issue.view.toJsonArray
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.jira.feature.issue.common.data.CommentAdfBody
import com.atlassian.jira.feature.issue.common.data.TransitionScreen
import com.atlassian.jira.feature.issue.common.data.CommentStringBody
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.data.requireBasicProject
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.Operation
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import com.atlassian.android.jira.core.common.external.mobilekit.media.TransitionIssueUsageType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.AttachmentField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import com.atlassian.android.jira.core.features.issue.common.domain.RankIssueUseCase
import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import com.atlassian.android.jira.core.features.issue.media.trackAttachMediaButtonClicked
import com.atlassian.android.jira.core.features.issue.media.trackFilesPicked
import com.atlassian.android.jira.core.features.issue.media.MediaUploadersManager
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory
import com.atlassian.android.jira.core.features.issue.media.MediaViewManager
import com.atlassian.jira.feature.issue.remotedatasource.adf.FetchTransitionFieldAdfContentsUseCase
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionField
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.toProductFamily
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.coroutine.runParallel
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.jira.infrastructure.model.error.ConnectionProblemException
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpBadRequest
import com.atlassian.jira.infrastructure.model.error.toConnectionProblemException
import com.atlassian.jira.infrastructure.ui.presenter.launchWhenStarted
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.InsightStatus
import com.atlassian.kotlinx.coroutines.rx1.awaitCompleted
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch

/**
 * The assisted values name the issue and the transition and carry an optional rank that is applied
 * only after a successful transition. issueScreenState is filled in during loading and read later
 * for the project key when attaching or uploading files. mediaViewFactory is used only in init and
 * is not kept.
 */
class TransitionScreenPresenter @AssistedInject constructor(
    override val mentionServiceFactory: MentionServiceFactory,
    override var analytics: JiraUserEventTracker,
    private val issueProvider: IssueProvider,
    private val onIssueChanged: OnIssueChanged,
    private val transitionIssue: TransitionIssue,
    private val rankIssueUseCase: RankIssueUseCase,
    private val fetchTransitionFieldAdfContentsUseCase: FetchTransitionFieldAdfContentsUseCase,
    @Assisted("issueId") private val issueId: Long,
    @Assisted("transitionId") private val transitionId: Long,
    @Assisted private val rank: Rank?,
    @Assisted private val issueScreenState: MutableIssueScreenState,
    private val restTaskTransformer: RestTaskTransformer,
    mediaViewFactory: MediaViewFactory,
    internal val mobileConfigProvider: MobileConfigProvider,
    private val setIssueId: SetIssueId
) : IssueItemListPresenter<TransitionScreenMvpView>(),
    AttachmentField.AttachmentContent.AttachmentCallback,
    DescriptionField.DescriptionFieldListener, GetIssueFieldItems {

    /**
     * The "issueId" and "transitionId" qualifiers tell the two Long parameters apart, so Dagger
     * can match each one to the constructor parameter with the same qualifier.
     */
    @AssistedFactory
    interface Factory {
        fun newInstance(
            @Assisted("issueId") issueId: Long,
            @Assisted("transitionId") transitionId: Long,
            rank: Rank?,
            issueScreenState: MutableIssueScreenState
        ): TransitionScreenPresenter
    }

    /**
     * Set by buildLineItems when the loaded issue has a transition with the requested id. While it
     * is null, submit does nothing and the title is set to null.
     */
    private var transition: Transition? = null
    private val mediaViewManager: MediaViewManager
    internal val mediaUploadManager: MediaUploadersManager
    internal val attachmentsFieldManager: AttachmentsFieldManager

    /**
     * The media view manager is told to manage this issue's id string before
     * AttachmentsFieldManager receives it.
     */
    init {
        mediaViewManager = mediaViewFactory.getMediaViewManager().also {
            it.manage(issueId.toString())
        }
        mediaUploadManager = mediaViewFactory.getMediaUploadManager()
        attachmentsFieldManager = AttachmentsFieldManager(this, mediaViewManager)
    }

    /**
     * Returns null and does nothing until a load has found the transition; otherwise it delegates
     * with the assisted rank.
     */
    fun submit() = transition?.let { submitInternal(issueId, it, rank) }

    /**
     * A null rank skips both ranking and analytics. Otherwise the outcome is tracked as success or
     * as error with the exception's simple class name, and getOrThrow rethrows a failure so the
     * caller's catch in submitInternal handles it.
     */
    private suspend fun rankIssue(issueId: Long, rank: Rank?) {
        if (rank == null) return

        try {
            rankIssueUseCase.rankIssue(issueId, rank).awaitCompleted()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure<Unit>(e.nonFatalOrThrow())
        }.onSuccess {
            analytics.trackEvent("issue.transition.screen.rank.success")
        }.onFailure {
            analytics.trackEvent("issue.transition.screen.rank.error", mapOf("error.type" to it.javaClass.simpleName))
        }.getOrThrow()
    }

    /**
     * Building the request happens inside the try, so failures while converting comment or worklog
     * content are tracked and rethrown like server errors. On success the event records the status
     * category key of the issue that transitionAndGet returns.
     */
    private suspend fun transitionIssue(transition: Transition, issueInput: IssueInput): Issue {
        return try {
            val transitionRequest = getTransitionRequest(transition, issueInput)
            Result.success(
                transitionIssue.transitionAndGet(issueId, transitionRequest, TransitionScreen.TRANSITION_SCREEN)
            )
        } catch (e: Throwable) {
            Result.failure<Issue>(e.nonFatalOrThrow())
        }.onFailure {
            analytics.trackEvent("issue.transition.screen.transition.error", mapOf("error.type" to it.javaClass.simpleName))
        }.onSuccess {
            val status: Status = it.getMandatoryFieldContent(KnownType.Status)
            analytics.trackEvent("issue.transition.screen.transition.success", mapOf("transitioned.to" to status.category.key))
        }.getOrThrow()
    }

    /**
     * Exposes every line item to GetIssueFieldItems consumers, not just the visible ones.
     */
    override fun getIssueFieldItems(): Collection<FieldLineItem<*>> = allItems

    override fun getMainThreadScheduler(): rx.Scheduler = rx.android.schedulers.AndroidSchedulers.mainThread()

    override fun getIoThreadScheduler(): rx.Scheduler = rx.schedulers.Schedulers.io()

    /**
     * The shared SetIssueId is updated before loading, and the screen is refetched from the
     * network on every attach, including attaches after a configuration change.
     */
    override fun onAttachView(view: TransitionScreenMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        setIssueId.issueId = issueId
        fetchTransitionScreen(issueId, ResultSource.NETWORK_ONLY)
    }

    /**
     * Both experiences are reported as aborted with the "screenClosed" reason whether or not they
     * already finished; how a finished experience treats this depends on the tracker.
     */
    override fun onDestroy() {
        super.onDestroy()

        mediaViewManager.dispose()

        analytics.trackExperienceAborted(loadTransitionScreenExperience, "screenClosed")
        analytics.trackExperienceAborted(submitTransitionExperience, "screenClosed")
    }

    // Every line item is inspected for an in-progress edit.
    override fun hasUnsavedContent(): Boolean = lineItems.any { item -> item.viewInfo.let {
        // An item counts as unsaved only when it is in EDITING state and its request reports
        // isUpdatingContent; a missing request counts as saved.
        it.state == ViewInfo.State.EDITING && it.request?.isUpdatingContent ?: false
    } }

    /**
     * Holds the running metadata fetch so that a new call to initMediaViewManager cancels the
     * previous one.
     */
    private var attachmentUploadFetchJob: Job? = null
    /**
     * Becomes true only after a successful metadata fetch and gates addAttachment; a failed fetch
     * leaves it false so the next add retries.
     */
    private var hasAttachmentUploadMeta = false
    /**
     * Stays null until metadata is fetched; while it is null, submit skips the upload-in-progress
     * check and getIssueInput adds no attachments.
     */
    private var mediaUploader: MediaUploader? = null
    /**
     * Read with requireNotNull in onFilesPicked, so picking files before metadata arrives fails
     * and is reported through showError.
     */
    private var mediaUploadSizeLimit: Long? = null
    /**
     * The coroutine that collects the attachment count stream; it is replaced on each
     * fetchAttachments call.
     */
    private var mediaJob: Job? = null

    /**
     * Forwards the caller's redraw flag, so partial edits can store new state without the item
     * being rebound.
     */
    override fun onIncompleteEdit(info: ViewInfo<*>, requiresRedraw: Boolean) {
        updateItem(info, requiresRedraw)
    }

    /**
     * The request is asserted non-null here. For a Cmdb field that reports an InsightStatus, only
     * an error message is shown and the item is not returned to VIEWING. Responders requests are
     * reduced to the responders of the issue they carry.
     */
    override fun onCompleteEdit(info: ViewInfo<*>) {
        val request = info.request!!
        val fieldType = info.content.fieldType
        if (fieldType == KnownType.Cmdb && request.request is InsightStatus) {
            with(request.request) {
                if (this == InsightStatus.FIELD_CONFIG_ERROR) {
                    view.showInsightsFieldConfigError()
                } else if (this == InsightStatus.UNAVAILABLE) {
                    view.showInsightsUnavailableError()
                }
            }
        } else if (KnownType.Responders == fieldType) {
            val newInfo = info.withState(ViewInfo.State.VIEWING).withRequest(
                request.copy(
                    request = (request.request as? Issue)?.getResponders()
                )
            )
            updateItem(newInfo)
        } else {
            updateItem(info.withState(ViewInfo.State.VIEWING))
        }
    }

    override fun onCancelEdit(info: ViewInfo<*>) {
        updateItem(info.withState(ViewInfo.State.VIEWING))
    }

    /** Rebuilds the description field with its full content shown
     * and notifies the attached view about the updated content.
     * */
    override fun onDescriptionReadMoreRequested() {
        // Does nothing when there is no description line item.
        getItemInfo(IssueFieldId.DESCRIPTION.id)?.let {
            val descriptionContent =
                it.content.getContentAs(DescriptionField.DescriptionContent::class.java)
            val nextContent =
                DescriptionField.from(true, it.content.fieldType, descriptionContent, this)
            updateItemWithContent(nextContent, IssueFieldId.DESCRIPTION.id)
        }
    }

    private fun fetchTransitionScreen(issueId: Long, source: ResultSource) {
        // Tied to the started lifecycle, so the load and the view calls in its callbacks run only
        // while the view is started.
        launchWhenStarted {
            notifyStateChanged(State.LOADING)
            analytics.trackExperienceStarted(loadTransitionScreenExperience)

            val id = IdOrKey.IssueIdOrKey.IssueId(issueId)
            try {
                // Waits for the final emission of the issue flow. The ADF field contents are then
                // fetched for that issue before it counts as loaded.
                val expirable = issueProvider.getIssue(id, source, true).last()
                Result.success(
                    expirable.data.let {
                        fetchTransitionFieldAdfContentsUseCase.execute(it)
                    }
                )
            } catch (e: Throwable) {
                Result.failure<Issue>(e.nonFatalOrThrow())
            }.onSuccess { issue ->
                notifyStateChanged(State.NORMAL)

                // This block runs after the try, so a failure from requireBasicProject here is not
                // turned into the ERROR state.
                val project = issue.requireBasicProject()
                mentionServiceFactory.setProjectAndIssueKey(project.key, issueId.toString())
                // These values must be set before any attachment action, because addAttachment and
                // onFilesPicked dereference project with !!.
                issueScreenState.apply {
                    this.project = project
                    issueTypeId = issue.getMandatoryFieldContent(KnownType.IssueType).id
                    this.issueId = issue.id
                    issueKey = issue.key
                }
                // The tracker is replaced by one tagged with the project's product family, so
                // every later event on this screen carries it.
                analytics = analytics.setSubProduct(project.projectType.toProductFamily())
                // The attachment metadata fetch starts as soon as the project key is known, so the
                // first add often needs no extra wait.
                initMediaViewManager(id, IdOrKey.ProjectIdOrKey(project.key))

                onIssueChanged.execute(issue)

                // buildLineItems also assigns transition, which is why the title is set only after
                // it.
                val fields = buildLineItems(issue)
                setData(fields)
                view.setTitle(transition?.name)

                // Analytics record which visible and unsupported field types the transition screen
                // contains, derived from the built items.
                val issueFieldTypes = fields.map { it.issueFieldType }.asSequence()
                val visibleItems = getVisibleItems(issueFieldTypes)
                val contextProperties = mapOf(
                    "visibleItems" to visibleItems.toJsonArray(),
                    "numVisibleItems" to visibleItems.size,
                    "unsupportedItems" to getUnsupportedItems(issueFieldTypes)
                )
                analytics.trackFetchIssue(issueId.toString(), contextProperties)
                analytics.trackExperienceSucceeded(loadTransitionScreenExperience)
            }.onFailure {
                notifyStateChanged(State.ERROR)
                // The retry action reruns the whole load with the same result source.
                view.showError(it.toConnectionProblemException(), -1) {
                    fetchTransitionScreen(issueId, source)
                }

                analytics.trackExperienceFailed(loadTransitionScreenExperience, analyticErrorType(it))
                analytics.trackFetchIssue(issueId.toString(), emptyMap(), it)
            }
        }
    }

    /**
     * Checks run in a fixed order: field validation first, then the upload-in-progress guard, then
     * input gathering. The input is gathered synchronously before the coroutine starts, so edits
     * made during the request are not sent.
     */
    private fun submitInternal(issueId: Long, transition: Transition, rank: Rank?) {
        val invalidFieldIds = validateInput()
        if (invalidFieldIds.isNotEmpty()) {
            // Only fields that map to an existing line item are marked; the submission is not
            // started.
            invalidFieldIds.asIterable().forEach { displayWithError(it) }
        } else {
            // The check applies only once an uploader exists; without one, submit continues
            // without it.
            mediaUploader?.run {
                if (hasItemsInProgress()) {
                    view.showUploadInProgress()
                    return
                }
            }
            val issueInput = getIssueInput()
            launchWhenStarted {
                notifyStateChanged(State.LOADING)
                analytics.trackExperienceStarted(submitTransitionExperience)

                try {
                    // Ranking runs only after the transition call returns. A ranking failure still
                    // takes the failure branch even though the transition has already been
                    // applied.
                    transitionIssue(transition, issueInput)
                    rankIssue(issueId, rank)
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure<Unit>(e.nonFatalOrThrow())
                }.onSuccess {
                finishTransition(transition)
                    analytics.trackExperienceSucceeded(submitTransitionExperience)
                }.onFailure {
                    displaySubmitTransitionErrors(it.toConnectionProblemException(), transition)
                    analytics.trackExperienceFailed(submitTransitionExperience, analyticErrorType(it))
                }.also {
                    // Runs after either branch, so the state returns to NORMAL even after
                    // finishTransition has been called on the view.
                    notifyStateChanged(State.NORMAL)
                }
            }
        }
    }

    /**
     * Comment and worklog are removed from issueInput, which changes the caller's object, so they
     * are sent only as Add operations and not also as plain field values. Every other field stays
     * in issueInput.
     */
    private fun getTransitionRequest(transition: Transition, issueInput: IssueInput): TransitionRequest {
        val operations = mutableMapOf<String, List<Operation>>()

        val comment = issueInput.remove(IssueFieldId.COMMENT.id) as? String
        val nullIfEmptyComment = if (comment != null) comment.nullIfEmpty() else null
        // A non-null comment such as "Looks good" is converted to ADF content and wrapped in
        // CommentAdfBody. CommentStringBody is used only when the converted value has no ADF
        // content, and requireNotNull then requires its string form.
        if (nullIfEmptyComment != null) {
            val commentBody = getIssueAdfFieldContentFromString(nullIfEmptyComment)
                .let {
                    it.content?.let {
                        CommentAdfBody(it)
                    } ?: CommentStringBody(requireNotNull(it.strContent))
                }
            operations[IssueFieldId.COMMENT.id] = listOf(Operation.Add(commentBody))
        }

        val worklog = issueInput.remove(IssueFieldId.WORKLOG.id) as? WorklogEditParams
        if (worklog != null) {
            // The worklog comment, when present, is converted to ADF and serialized with toString
            // into WorklogEditParamsAdf. A worklog without a comment, or without ADF content, is
            // sent unchanged.
            val commentContent = worklog.comment?.let {
                getIssueAdfFieldContentFromString(it)
            }
            val worklogBody = if (commentContent?.content != null) {
                with(worklog) {
                    WorklogEditParamsAdf(
                        comment = requireNotNull(commentContent.content).toString(),
                        started = started,
                        timeSpentSeconds = timeSpentSeconds,
                        timeSpent = timeSpent
                    )
                }
            } else {
                worklog
            }
            operations[IssueFieldId.WORKLOG.id] = listOf(Operation.Add(worklogBody))
        }
        return TransitionRequest(transition.id, issueInput, operations)
    }

    private fun finishTransition(transition: Transition) {
        view.finishTransition(issueId, transition)
    }

    /**
     * Connection problems get a dedicated message. For an HTTP bad request, field errors are
     * mapped onto line items and general messages are shown one by one. Any other error gets a
     * retry that resubmits with the current rank.
     */
    private fun displaySubmitTransitionErrors(e: Throwable, transition: Transition) {
        if (e is ConnectionProblemException) {
            view.showConnectionProblemErrorMessage()
        } else if (e.isHttpBadRequest()) {
            val errorCollectionException = e.toErrorCollectionException()
            val invalidFieldIds = mutableListOf<String>().apply {
                errorCollectionException.errorCollection.errors.forEach {
                    when (it.key) {
                        // The summary line item is registered under the app's transition-summary
                        // key rather than the server's summary id, so the server's summary error
                        // key is renamed to reach that item.
                        IssueFieldId.SUMMARY.id -> add("com.atlassian.android.jira.core.customfieldtypes:transitionsummary")
                        else -> add(it.key)
                    }
                }
            }
            invalidFieldIds.forEach { displayWithError(it, errorCollectionException) }
            errorCollectionException.errorCollection.errorMessages.forEach { view.showErrorMessage(it) }
        } else {
            view.showError(e) { submitInternal(issueId, transition, rank) }
        }
    }

    /**
     * Field ids without a matching line item, such as server errors for fields not shown on this
     * screen, are ignored. Validation calls this without an exception.
     */
    private fun displayWithError(fieldId: String, exception: Throwable? = null) {
        val pos = findLineItem(fieldId)
        if (pos != NO_ITEMS) {
            lineItems[pos].updateToError(exception)
            view.notifyItemChanged(pos, lineItems[pos].viewInfo)
        }
    }

    /**
     * Only the item's error is replaced through withError; its content and request stay as they
     * are.
     */
    private fun <T> FieldLineItem<T>.updateToError(error: Throwable?) {
        viewInfo = viewInfo.withError(error)
    }

    /**
     * Returns an empty list when the issue has no transition with the requested id. Fields are
     * sorted by key for a stable order, and the simplified comment display item is always appended
     * last.
     */
    private fun buildLineItems(issue: Issue): List<FieldLineItem<*>> {
        return issue.transitions
            .firstOrNull { it.id == transitionId }
            ?.also { transition = it }
            ?.let {
                it.fields
                    .filter { !isUnsupportedTransitionField(it) }
                    .sortedBy { it.key }
                    .toIssueField(issue)
                    .mapNotNull { f ->
                        when (f.key) {
                            // Resolution is forced to required, which matches validateInput
                            // refusing to submit without a resolution.
                            IssueFieldId.RESOLUTION.id -> newCreateItem(f.newBuilder().setRequired(true).build())
                            // Summary, description and environment are re-created as app field
                            // types under the keys that addFieldLineItemToIssueInput checks when
                            // the input is gathered.
                            IssueFieldId.SUMMARY.id -> newCreateItem(
                                CustomAppField.from(
                                    "com.atlassian.android.jira.core.customfieldtypes:transitionsummary",
                                    f,
                                    KnownType.AppTransitionSummary
                                )
                            )
                            IssueFieldId.DESCRIPTION.id -> newCreateItem(
                                CustomAppField.from(IssueFieldId.DESCRIPTION.id, f, KnownType.AppAdfDescription)
                            )
                            IssueFieldId.ENVIRONMENT.id -> newCreateItem(
                                CustomAppField.from(IssueFieldId.ENVIRONMENT.id, f, KnownType.AppAdfEnvironment)
                            )
                            // Timetracking becomes an original-estimate item, and attachment is
                            // replaced by the app's own attachment field, which keeps only the
                            // server field's title.
                            IssueFieldId.TIMETRACKING.id -> newCreateItem(createOriginalEstimateField(f))
                            IssueFieldId.ATTACHMENT.id -> newCreateItem(createAttachmentField(f.title))
                            else -> if (f.fieldType is KnownType) newCreateItem(f) else null
                        }
                    }.plus(newDisplayItem(createSimplifiedCommentField()))
            } ?: emptyList()
    }

    /**
     * Each transition field is paired with the issue's current field of the same key, so existing
     * values appear as the starting content.
     */
    private fun List<TransitionField>.toIssueField(issue: Issue): List<IssueField> =
        mapNotNull {
            when (it.key) {
                IssueFieldId.DESCRIPTION.id -> {
                    val field = issue.getIssueField(IssueFieldId.DESCRIPTION.id)
                    // The description starts with DescriptionContent built with false;
                    // onDescriptionReadMoreRequested later rebuilds it with true.
                    val content = field?.let { DescriptionField.DescriptionContent(false, it, this@TransitionScreenPresenter) }
                    it.toIssueField(field, true).newBuilder().setContent(content).build()
                }
                IssueFieldId.ENVIRONMENT.id -> it.toIssueField(issue.getIssueField(IssueFieldId.ENVIRONMENT.id), true).newBuilder().build()
                else -> it.toIssueField(issue.getIssueField(it.key), true)
            }
        }

    /**
     * Items are matched by content key, and unknown keys are ignored. Redrawing is on by default;
     * onIncompleteEdit is the only caller that can turn it off.
     */
    private fun updateItem(info: ViewInfo<*>, requiresRedrawToChangeState: Boolean = true) {
        val pos = findLineItem(info.content.key)
        if (pos != NO_ITEMS) {
            setViewInfoUnsafe(lineItems[pos], info)
            if (requiresRedrawToChangeState) {
                view.notifyItemChanged(pos, info)
            }
        }
    }

    /**
     * Keeps the item's current state and request and replaces only its content through withContent
     * before notifying the view.
     */
    private fun updateItemWithContent(content: IssueField, fieldId: String) {
        val pos = findLineItem(fieldId)
        val nextInfo = lineItems[pos].viewInfo.withContent(content)
        if (pos != NO_ITEMS) {
            setViewInfoUnsafe(lineItems[pos], nextInfo)
            view.notifyItemChanged(pos, nextInfo)
        }
    }

    /**
     * SLA and request-type fields are removed before mapping, so they never become line items.
     */
    private fun isUnsupportedTransitionField(field: TransitionField) =
        (field.fieldType == KnownType.ServiceDeskSla
            || field.fieldType == KnownType.JsdRequestType)

    /**
     * The cast is unchecked because of generic type erasure. Callers must pass a ViewInfo whose
     * content type matches the item, otherwise a ClassCastException appears later where the value
     * is read.
     */
    private fun <T> setViewInfoUnsafe(item: FieldLineItem<T>, viewInfo: ViewInfo<*>) {
        @Suppress("UNCHECKED_CAST")
        item.viewInfo = viewInfo as ViewInfo<T>
    }

    /**
     * Every item is visited, hidden or not. For the attachment item, the ids of the uploader's
     * finalized items are added under ATTACHMENT only when there is at least one. Each item's
     * request is then added as well.
     */
    private fun getIssueInput(): IssueInput = IssueInput().apply {
        allItems.forEach { item ->
            if (item.viewInfo.content.key == "com.atlassian.jira.feature.issue:attachment") {
                mediaUploader?.finalizedItems?.map { it.first.id }?.takeIf { it.isNotEmpty() }?.let {
                    field(IssueFieldId.ATTACHMENT, it)
                }
            }
            item.viewInfo.request?.let { addFieldLineItemToIssueInput(this, item, it) }
        }
    }

    /**
     * Branches are checked in order, and the first match decides the key and the shape of the
     * value sent.
     */
    private fun addFieldLineItemToIssueInput(
        issueInput: IssueInput,
        lineItem: FieldLineItem<*>,
        request: EditRequest
    ) {
        val key = lineItem.viewInfo.content.key
        when {
            // Assignee and reporter are sent as a legacy user representation of the requested
            // user, which may be null.
            key == IssueFieldId.ASSIGNEE.id || key == IssueFieldId.REPORTER.id -> issueInput.field(request.fieldKey, LegacyUserFormat.from(request.getNullableRequestAs(User::class.java)))
            key == "com.atlassian.android.jira.core.customfieldtypes:transitionsummary" -> issueInput.field(IssueFieldId.SUMMARY, request.request)
            key == IssueFieldId.DESCRIPTION.id -> issueInput.field(IssueFieldId.DESCRIPTION.id, getIssueAdfFieldContent(request.request))
            key == IssueFieldId.ENVIRONMENT.id -> issueInput.field(IssueFieldId.ENVIRONMENT.id, getIssueAdfFieldContent(request.request))
            // The simplified comment is stored under COMMENT so that getTransitionRequest can
            // remove it and send it as an add operation.
            key == "com.atlassian.android.jira.core.customfieldtypes:comment_simplified" -> issueInput.field(IssueFieldId.COMMENT, request.request)
            // Original estimate edits are sent back under the timetracking id, undoing the rename
            // made by createOriginalEstimateField.
            key == IssueFieldId.ORIGINAL_ESTIMATE.id -> issueInput.field(IssueFieldId.TIMETRACKING.id, request.getRequestAs(TimeTracking::class.java))
            // Sprint, Epic and Team send only an id or key, and only when the request updates
            // content. Otherwise they fall through to the last branch and send the raw request
            // when it is non-null.
            lineItem.viewInfo.content.fieldType == KnownType.Sprint && request.isUpdatingContent -> {
                issueInput.field(request.fieldKey, request.getNullableRequestAs(BasicSprint::class.java)?.id)
            }
            lineItem.viewInfo.content.fieldType == KnownType.Epic && request.isUpdatingContent -> {
                issueInput.field(request.fieldKey, request.getNullableRequestAs(Epic::class.java)?.key)
            }
            lineItem.viewInfo.content.fieldType == KnownType.Team && request.isUpdatingContent -> {
                issueInput.field(request.fieldKey, request.getNullableRequestAs(TeamContent::class.java)?.id)
            }
            // Plain text, for example "Fixed", is wrapped in an ADF document built from that text;
            // null or empty text becomes an empty ADF document.
            lineItem.viewInfo.content.fieldType == KnownType.TextArea -> {
                issueInput.field(
                    request.fieldKey,
                    getIssueAdfFieldContentFromString(request.getNullableRequestAs(String::class.java)).getAny()
                )
            }
            lineItem.viewInfo.content.fieldType == KnownType.Parent -> {
                val task = request.getNullableRequestAs(Task::class.java)
                val parent = with(restTaskTransformer) { task.toRemoteUpdateModel() }
                issueInput.field(request.fieldKey, parent)
            }
            // A null ADF request is sent as empty content rather than left out.
            lineItem.viewInfo.content.fieldType == KnownType.AdfTextArea -> {
                val content = request.getNullableRequestAs(Content::class.java) ?: Content.emptyContent()
                issueInput.field(request.fieldKey, adfGson.toJsonTree(content))
            }
            // Major incident is sent even when its request is null, unlike the catch-all branch
            // below.
            lineItem.viewInfo.content.fieldType == KnownType.MajorIncident -> {
                issueInput.field(request.fieldKey, request.request)
            }
            request.request != null -> {
                issueInput.field(request.fieldKey, request.request)
            }
        }
    }

    /**
     * Serializes any value, including null, with the ADF-aware Gson instance.
     */
    private fun getIssueAdfFieldContent(adfField: Any?): Any = adfGson.toJsonTree(adfField)
        
    /**
     * Null and "" both produce the JSON tree of an empty ADF document; other text is wrapped with
     * Content.fromText.
     */
    private fun getIssueAdfFieldContentFromString(content: String?): JsonElementOrString =
        JsonElementOrString(
            if (content.isNullOrEmpty()) {
                adfGson.toJsonTree(Content.emptyContent())
            } else {
                adfGson.toJsonTree(Content.fromText(content))
            }
        )
    
    /**
     * Only the resolution field is checked. It fails when its current content has no name and its
     * request is missing or empty, so a resolution that already has a value passes without any
     * edit.
     */
    private fun validateInput(): List<String> {
        return allItems
            .filter {
                it.viewInfo.content.key == IssueFieldId.RESOLUTION.id &&
                    (it.viewInfo.content.content as? IssueFieldValue)?.name == null &&
                    (it.viewInfo.request?.isEmpty() ?: true)
            }
            .map { it.viewInfo.content.key }
    }

    private fun notifyStateChanged(newState: State) {
        view.onStateChange(newState)
    }

    /**
     * Its key matches the comment branch in addFieldLineItemToIssueInput, and it is editable even
     * though it is added as a display item.
     */
    private fun createSimplifiedCommentField() =
        IssueField.Builder("com.atlassian.android.jira.core.customfieldtypes:comment_simplified", KnownType.AppCommentSimplified)
            .setEditable(true)
            .build()

    /**
     * Copies the timetracking field with its content but under the original-estimate key and type,
     * and makes it optional.
     */
    private fun createOriginalEstimateField(field: IssueField) =
        IssueField.Builder(field)
            .setKey(IssueFieldId.ORIGINAL_ESTIMATE.id)
            .setContent(field.content)
            .setFieldType(KnownType.OriginalEstimate)
            .setRequired(false)
            .build()

    private fun createAttachmentField(title: String?): IssueField {
        return AttachmentField
            .from(this, mediaViewManager)
            .newBuilder()
            .setTitle(title)
            .build()
    }

    /**
     * Both add paths go through addAttachment, so nothing is opened until upload metadata is
     * available.
     */
    override fun onAttachmentAdd(attachmentType: AttachmentType) {
        addAttachment {
            trackOnAttachmentAdd(attachmentType)
            view.addAttachment(attachmentType)
        }
    }

    override fun onAttachmentAdd() {
        addAttachment {
            analytics.trackScreen(AnalyticsScreenTypes.addAttachment)
            view.addAttachment()
        }
    }

    /**
     * The project key and the upload size limit must already be loaded. The !! and requireNotNull
     * failures, like upload errors, are caught and shown through showError. The analytics event
     * and the expansion of the attachment field happen even when the upload could not start.
     */
    fun onFilesPicked(mediaUploadItems: List<MediaUploadItem>) {
        try {
            mediaUploadManager.upload(
                TransitionIssueUsageType(
                    IdOrKey.IssueIdOrKey.IssueId(issueId),
                    IdOrKey.ProjectIdOrKey(issueScreenState.project!!.key)
                ),
                mediaUploadItems,
                requireNotNull(mediaUploadSizeLimit)
            )
        } catch (e: Exception) {
            view.showError(e)
        }
        analytics.trackFilesPicked(
            AnalyticsScreenTypes.transitionIssue,
            mediaUploadItems,
            issueScreenState.project?.id,
            AnalyticObject.Issue(issueId.toString())
        )
        attachmentsFieldManager.expandAttachmentField()
    }

    /**
     * Without metadata, this call only starts the fetch and shows a fetching message; onAdd does
     * not run, so the user has to add again once the fetch succeeds. With metadata present, onAdd
     * runs right away.
     */
    private fun addAttachment(onAdd: Runnable) {
        if (hasAttachmentUploadMeta.not()) {
            initMediaViewManager(
                IdOrKey.IssueIdOrKey.IssueId(issueId),
                IdOrKey.ProjectIdOrKey(issueScreenState.project!!.key)
            )
            view.showFetchingUploadAttachmentMeta()
        } else {
            onAdd.run()
        }
    }

    private fun trackOnAttachmentAdd(attachmentType: AttachmentType) {
        analytics.trackAttachMediaButtonClicked(AnalyticsScreenTypes.transitionIssue, attachmentType)
    }

    /**
     * Initializing the uploader and refreshing mobile config run in parallel, and the size limit
     * is fetched only after both finish. On failure nothing is stored, so attachment adds keep
     * retrying the fetch.
     */
    private fun initMediaViewManager(issueIdOrKey: IdOrKey.IssueIdOrKey, projectKey: IdOrKey.ProjectIdOrKey) {
        val mediaViewUsageType = TransitionIssueUsageType(issueIdOrKey, projectKey)
        attachmentUploadFetchJob?.cancel()
        attachmentUploadFetchJob = launchWhenStarted {
            try {
                Result.success(
                    runParallel(
                        { mediaUploadManager.initUploader(mediaViewUsageType).await() },
                        { mobileConfigProvider.refresh() },
                        { _, _ -> fetchUploadLimit() }
                    )
                )
            } catch (e: Throwable) {
                Result.failure<Long>(e.nonFatalOrThrow())
            }.onSuccess { mediaUploadSizeLimit ->
                hasAttachmentUploadMeta = true
                mediaViewManager.attach(mediaViewUsageType)
                mediaUploader = mediaUploadManager.getMediaUploader(mediaViewUsageType)
                this@TransitionScreenPresenter.mediaUploadSizeLimit = mediaUploadSizeLimit
                view.prepareMediaPicker()
                fetchAttachments()
            }
        }
    }

    /**
     * A new fetch cancels the previous count collection. Errors from the count stream are
     * swallowed, which ends collection without updating the field. This collection runs in
     * lifecycleScope rather than through launchWhenStarted.
     */
    private fun fetchAttachments() {
        mediaViewManager.fetch()
        mediaJob?.cancel()
        mediaJob = lifecycleScope.launch {
            mediaViewManager.mediaItemsCountStream().asFlow()
                .catch { }
                .collect { count -> attachmentsFieldManager.updateAttachmentsCount(count, true) }
        }
    }
}
