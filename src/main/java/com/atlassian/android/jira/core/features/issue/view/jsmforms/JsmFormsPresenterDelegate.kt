/*
 * Builds the JSM form rows of the issue view and handles the actions a user picks on them. Each
 * form becomes a field line item whose action list comes from the user's project permissions, the
 * form's own flags and the device data-export policy. Preview, download and the prompt for the
 * other actions are dispatched from one entry point. Confirmed delete, visibility and
 * customer-edit changes are shown on the collapsible field first, then sent to their use case and
 * rolled back if it fails. One preview job and the form it is loading are kept, so a new preview
 * replaces the old one, and analytics events follow actions, header toggles and successful
 * previews.
 */
package com.atlassian.android.jira.core.features.issue.view.jsmforms

import androidx.lifecycle.LifecycleCoroutineScope
import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import com.atlassian.android.jira.core.features.issue.view.ViewIssuePresenter.ViewIssueMvpView
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo.FieldEditListener
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.jsm.feature.jsmforms.domain.DeleteJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.DownloadFormForPreviewUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.GetJsmFormDownloadUrlUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction.DELETE_FORM
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction.DOWNLOAD_PDF
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction.DOWNLOAD_SPREADSHEET
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction.MAKE_EXTERNAL
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction.MAKE_INTERNAL
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction.OPEN_CUSTOMER_EDITS
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction.PREVIEW_FORM
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormDownloadFormat
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormEditRequest
import com.atlassian.jira.jsm.feature.jsmforms.domain.MakeExternalJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.MakeInternalJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.OpenCustomerEditsJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.presentation.JsmFormFieldContent
import com.atlassian.jira.jsm.feature.jsmforms.presentation.JsmFormsCollapsibleField
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds only the preview job and its form between calls; the coroutine scope, view and collapsible
 * field are passed into each call, so the caller owns their lifetimes.
 */
class JsmFormsPresenterDelegate @Inject constructor(
    internal val loadJsmFormAsPdfUseCase: DownloadFormForPreviewUseCase,
    private val getJsmFormDownloadUrlUseCase: GetJsmFormDownloadUrlUseCase,
    private val deleteJsmFormUseCase: DeleteJsmFormUseCase,
    private val makeInternalJsmFormUseCase: MakeInternalJsmFormUseCase,
    private val makeExternalJsmFormUseCase: MakeExternalJsmFormUseCase,
    private val openCustomerEditsJsmFormUseCase: OpenCustomerEditsJsmFormUseCase,
    private val devicePolicyApi: DevicePolicyApi,
    private val analytics: JiraUserEventTracker
) {

    /**
     * At most one preview job is kept; each call to previewJsmForm cancels and replaces it.
     */
    private var downloadJsmFormJob: Job? = null
    /**
     * The form whose preview is loading, set inside the job and reset to null once it ends;
     * previewJsmForm reads it to clear that form's spinner when a newer preview starts.
     */
    internal var downloadingJsmForm: JsmForm? = null

    /**
     * The field reports whether the section is collapsed; the event records the opposite as
     * isExpanded.
     */
    val expandCollapseListener: (Boolean) -> Unit = { isCollapsed -> trackSectionVisibilityState(isCollapsed) }

    fun handleEditRequest(
        jsmFormEditRequest: JsmFormEditRequest,
        jsmFormsCollapsibleField: JsmFormsCollapsibleField,
        lifecycleScope: LifecycleCoroutineScope,
        issueScreenResult: IssueScreenResult?,
        view: ViewIssueMvpView,
        issueID: Long
    ) {
        val jsmForm = jsmFormEditRequest.jsmForm
        // The when covers every JsmFormAction. Delete, visibility and customer-edit changes only
        // open a prompt here; the change itself runs later through the matching onConfirm method.
        when (jsmFormEditRequest.jsmFormAction) {
            PREVIEW_FORM -> previewJsmForm(jsmForm, jsmFormsCollapsibleField, lifecycleScope, issueScreenResult, view)
            DOWNLOAD_PDF -> downloadJsmFormAsPDF(jsmForm, view, issueID)
            DOWNLOAD_SPREADSHEET -> downloadJsmFormAsSpreadsheet(jsmForm, view, issueID)
            DELETE_FORM, MAKE_INTERNAL, MAKE_EXTERNAL, OPEN_CUSTOMER_EDITS ->
                view.showJsmFormPrompt(jsmForm, jsmFormEditRequest.jsmFormAction)
        }
        // Runs for every action right after dispatch, whatever the result; PREVIEW_FORM maps to no
        // event here, because its event is sent only when loading succeeds.
        trackAction(jsmFormEditRequest.jsmFormAction)
    }

    /**
     * Maps forms to line items one to one, in input order, so an empty list gives no items. Each
     * field is keyed by the form id, starts in VIEWING state and not updating, and carries the
     * actions allowed for these permissions.
     */
    fun createJsmFormsListItems(
        jsmForms: List<JsmForm>,
        editListener: FieldEditListener?,
        permissions: Permissions
    ): List<FieldLineItem<*>> = jsmForms.map { jsmForm ->
        val field = IssueField.Builder(
            key = jsmForm.id,
            fieldType = KnownType.AppJsmForm
        ).setContent(
            content = JsmFormFieldContent(
                jsmForm = jsmForm,
                isUpdating = false,
                actions = createFormActions(jsmForm, permissions)
            )
        ).build()
        ViewInfo(
            field = field,
            state = ViewInfo.State.VIEWING,
            editListener = editListener,
            fieldAccessor = FieldAccessor(KnownType.AppJsmForm, field)
        ).let { FieldLineItem(it) }
    }

    /**
     * Passes no permissions and no replacement form, so the shared flow only marks the row as
     * updating and deleted, and on failure sends isDeleted = false to bring it back.
     */
    fun onConfirmDeleteJsmForm(
        lifecycleScope: LifecycleCoroutineScope,
        jsmFormsCollapsibleField: JsmFormsCollapsibleField,
        view: ViewIssueMvpView,
        jsmForm: JsmForm,
        issueID: Long
    ) {
        val jsmFormId = jsmForm.id
        onConfirmAction(
            lifecycleScope = lifecycleScope,
            jsmFormsCollapsibleField = jsmFormsCollapsibleField,
            view = view,
            jsmFormId = jsmFormId,
            permissions = null,
            executeUpdate = { deleteJsmFormUseCase.execute(issueID, jsmFormId) },
            optimisticJsmFormsUpdate = null,
            getFailureJsmFormUpdate = null,
            isDeleteAction = true
        )
    }

    fun onConfirmMakeExternalJsmForm(
        lifecycleScope: LifecycleCoroutineScope,
        jsmFormsCollapsibleField: JsmFormsCollapsibleField,
        view: ViewIssueMvpView,
        jsmForm: JsmForm,
        issueID: Long,
        permissions: Permissions
    ) {
        // The same copy is the optimistic row content and the payload given to the use case; the
        // untouched form is what a failure restores.
        val isInternalOptimisticUpdate = jsmForm.copy(isInternal = false)
        onConfirmAction(
            lifecycleScope = lifecycleScope,
            jsmFormsCollapsibleField = jsmFormsCollapsibleField,
            view = view,
            jsmFormId = jsmForm.id,
            permissions = permissions,
            executeUpdate = { makeExternalJsmFormUseCase.execute(issueID, isInternalOptimisticUpdate) },
            optimisticJsmFormsUpdate = isInternalOptimisticUpdate,
            getFailureJsmFormUpdate = { jsmForm },
            isDeleteAction = false
        )
    }

    fun onConfirmMakeInternalJsmForm(
        lifecycleScope: LifecycleCoroutineScope,
        jsmFormsCollapsibleField: JsmFormsCollapsibleField,
        view: ViewIssueMvpView,
        jsmForm: JsmForm,
        issueID: Long,
        permissions: Permissions
    ) {
        // Mirror of the make-external path with isInternal set to true; failure restores the
        // original form.
        val isInternalOptimisticUpdate = jsmForm.copy(isInternal = true)
        onConfirmAction(
            lifecycleScope = lifecycleScope,
            jsmFormsCollapsibleField = jsmFormsCollapsibleField,
            view = view,
            jsmFormId = jsmForm.id,
            permissions = permissions,
            executeUpdate = { makeInternalJsmFormUseCase.execute(issueID, isInternalOptimisticUpdate) },
            optimisticJsmFormsUpdate = isInternalOptimisticUpdate,
            getFailureJsmFormUpdate = { jsmForm },
            isDeleteAction = false
        )
    }

    fun onConfirmOpenCustomerEditsJsmForms(
        lifecycleScope: LifecycleCoroutineScope,
        jsmFormsCollapsibleField: JsmFormsCollapsibleField,
        view: ViewIssueMvpView,
        jsmForm: JsmForm,
        issueID: Long,
        permissions: Permissions
    ) {
        // Clearing both flags reopens the form. For an external submitted form, the recomputed
        // actions drop OPEN_CUSTOMER_EDITS, since neither reopen rule holds any more, and gain
        // DELETE_FORM when the user can edit issues.
        val updatedJsmForm = jsmForm.copy(isLocked = false, isSubmitted = false)
        onConfirmAction(
            lifecycleScope = lifecycleScope,
            jsmFormsCollapsibleField = jsmFormsCollapsibleField,
            view = view,
            jsmFormId = jsmForm.id,
            permissions = permissions,
            executeUpdate = { openCustomerEditsJsmFormUseCase.execute(issueID, updatedJsmForm) },
            optimisticJsmFormsUpdate = updatedJsmForm,
            getFailureJsmFormUpdate = { jsmForm },
            isDeleteAction = false
        )
    }

    /**
     * Shared flow for the confirmed actions: show the optimistic state with a spinner, run the
     * update, then clear the spinner on success, or restore the failure form and show an error.
     */
    private fun onConfirmAction(
        lifecycleScope: LifecycleCoroutineScope,
        jsmFormsCollapsibleField: JsmFormsCollapsibleField,
        view: ViewIssueMvpView,
        jsmFormId: String,
        permissions: Permissions?,
        executeUpdate: suspend () -> Unit,
        optimisticJsmFormsUpdate: JsmForm? = null,
        getFailureJsmFormUpdate: (() -> JsmForm)? = null,
        isDeleteAction: Boolean = false
    ) {
        lifecycleScope.launch {
            // Actions are rebuilt for the optimistic form only when permissions are given. For
            // delete, both the form and permissions are null, so actions stay null.
            val updatedWithActions = optimisticJsmFormsUpdate.takeIf { permissions != null }?.let { createFormActions(it, permissions!!) }
            // Passes isDeleted as true for delete and as null for the other actions.
            jsmFormsCollapsibleField.updateJsmFormState(
                jsmFormId,
                optimisticJsmFormsUpdate,
                isUpdating = true,
                actions = updatedWithActions,
                isDeleted = isDeleteAction.takeIf { it }
            )
            // runCatching catches any Throwable, so an exception from executeUpdate or from the
            // success update below goes to onFailure.
            runCatching {
                executeUpdate()
                // On success only the spinner is cleared; the optimistic content already shown
                // stays as the final state.
                jsmFormsCollapsibleField.updateJsmFormState(jsmFormId, isUpdating = false)
            }.onFailure {
                // The lambda returns the form captured before the change, so the row reverts to
                // its earlier flags.
                val failureJsmFormUpdate = getFailureJsmFormUpdate?.invoke()
                val failureWithActions = failureJsmFormUpdate.takeIf { permissions != null }?.let {
                    createFormActions(it, permissions!!)
                }
                jsmFormsCollapsibleField.updateJsmFormState(
                    jsmFormId,
                    failureJsmFormUpdate,
                    isUpdating = false,
                    actions = failureWithActions,
                    isDeleted = if (isDeleteAction) false else null
                )
                // The error is shown after the row has been restored.
                view.showJsmFormError()
            }
        }
    }

    /**
     * Builds the list in a fixed order. Example: an internal form, neither locked nor submitted, a
     * user with EDIT_ISSUES and no export restriction gives MAKE_EXTERNAL, DOWNLOAD_PDF,
     * DOWNLOAD_SPREADSHEET, DELETE_FORM.
     */
    internal fun createFormActions(jsmForm: JsmForm, permissions: Permissions): List<JsmFormAction> {
        val isUserAbleToEditIssue = permissions.hasPermission(ProjectPermission.EDIT_ISSUES)
        val isUserProjectAdmin = permissions.hasPermission(ProjectPermission.ADMINISTER_PROJECTS)

        return buildList {
            if (isUserAbleToEditIssue) {
                // A locked external form can be reopened only by a project admin, while any issue
                // editor can reopen a submitted external form that is not locked. Internal forms
                // never get OPEN_CUSTOMER_EDITS.
                val shouldOpenEditingForLockedForm = !jsmForm.isInternal && jsmForm.isLocked && isUserProjectAdmin
                val shouldOpenEditingForSubmittedForm = !jsmForm.isInternal && !jsmForm.isLocked && jsmForm.isSubmitted

                if (shouldOpenEditingForLockedForm || shouldOpenEditingForSubmittedForm) {
                    add(OPEN_CUSTOMER_EDITS)
                }

                add(if (jsmForm.isInternal) MAKE_EXTERNAL else MAKE_INTERNAL)
            }
            // Downloads depend only on the device policy, not on issue permissions, so a read-only
            // user can still get both formats.
            if (!devicePolicyApi.enforceDataExportRestriction) {
                add(DOWNLOAD_PDF)
                add(DOWNLOAD_SPREADSHEET)
            }
            // Forms that are locked or submitted can never be deleted.
            if (!jsmForm.isLocked && !jsmForm.isSubmitted && isUserAbleToEditIssue) {
                add(DELETE_FORM)
            }
        }
    }

    private fun downloadJsmFormAsSpreadsheet(jsmForm: JsmForm, view: ViewIssueMvpView, issueID: Long) {
        downloadJsmForm(jsmForm, view, issueID, JsmFormDownloadFormat.XLSX)
    }

    private fun downloadJsmFormAsPDF(jsmForm: JsmForm, view: ViewIssueMvpView, issueID: Long) {
        downloadJsmForm(jsmForm, view, issueID, JsmFormDownloadFormat.PDF)
    }

    /**
     * Builds the URL without a coroutine and hands it to the view with a file name made from the
     * form name plus an extension, for example "Intake" as PDF becomes "Intake.pdf".
     */
    private fun downloadJsmForm(
        jsmForm: JsmForm,
        view: ViewIssueMvpView,
        issueID: Long,
        jsmFormDownloadFormat: JsmFormDownloadFormat
    ) {
        val downloadUrl = getJsmFormDownloadUrlUseCase.execute(
            issueID = issueID,
            jsmForm = jsmForm,
            jsmFormDownloadFormat = jsmFormDownloadFormat
        )
        val extension = when (jsmFormDownloadFormat) {
            JsmFormDownloadFormat.PDF -> "pdf"
            JsmFormDownloadFormat.XLSX -> "xlsx"
        }
        view.downloadJsmForm(downloadUrl, "${jsmForm.name}.$extension")
    }

    private fun previewJsmForm(
        jsmForm: JsmForm,
        jsmFormsCollapsibleField: JsmFormsCollapsibleField,
        lifecycleScope: LifecycleCoroutineScope,
        issueScreenResult: IssueScreenResult?,
        view: ViewIssueMvpView
    ) {
        // The cancelled job's form has its spinner cleared here directly, so the new preview does
        // not depend on the old job running its own cleanup.
        downloadJsmFormJob?.cancel()
        downloadingJsmForm?.let {
            jsmFormsCollapsibleField.updateJsmFormState(it.id, isUpdating = false)
        }
        downloadJsmFormJob = lifecycleScope.launch {
            jsmFormsCollapsibleField.updateJsmFormState(jsmForm.id, isUpdating = true)
            // If nonFatalOrThrow throws, the later handlers and the cleanup below do not run.
            // Otherwise a failure shows the error, and a success passes the loaded result to the
            // view and then records the preview.
            runCatching {
                downloadingJsmForm = jsmForm
                // With a null issueScreenResult, requireNotNull throws IllegalArgumentException,
                // which runCatching turns into a failure, so the user sees the form error.
                loadJsmFormAsPdfUseCase.execute(requireNotNull(issueScreenResult).issue.id, jsmForm.id)
            }
                .onFailure { throwable -> throwable.nonFatalOrThrow() }
                .onSuccess { view.onFormLoaded(it) }
                .onSuccess {
                    trackFormPreview()
                }
                .onFailure { view.showJsmFormError() }
            // Reached after either outcome, so the row's spinner is cleared and the form no longer
            // counts as loading.
            downloadingJsmForm = null
            jsmFormsCollapsibleField.updateJsmFormState(jsmForm.id, isUpdating = false)
        }
    }

    /**
     * The local class pairs the event's subject id with optional string attributes; actions that
     * map to null send nothing.
     */
    private fun trackAction(jsmFormAction: JsmFormAction) {
        data class AnalyticData(
            val value: String,
            val attributes: Map<String, String> = emptyMap()
        )

        val analyticData = when (jsmFormAction) {
            PREVIEW_FORM -> null
            /**
             * Both download formats share one subject id and differ only in the fileType
             * attribute, as do the two visibility changes with their visibility attribute.
             */
            DOWNLOAD_PDF -> AnalyticData("jsmFormDownload", mapOf("fileType" to "pdf"))
            DOWNLOAD_SPREADSHEET -> AnalyticData("jsmFormDownload", mapOf("fileType" to "xlsx"))
            DELETE_FORM -> AnalyticData("deleteForm")
            MAKE_INTERNAL -> AnalyticData("jsmFormChangeVisibility", mapOf("visibility" to "internal"))
            MAKE_EXTERNAL -> AnalyticData("jsmFormChangeVisibility", mapOf("visibility" to "external"))
            OPEN_CUSTOMER_EDITS -> AnalyticData("jsmFormOpenCustomerEdits")
        }

        analyticData?.let {
            analytics.trackUIEvent(
                screen = AnalyticsScreenTypes.viewIssue,
                action = AnalyticAction.Clicked(AnalyticSubject.DROPDOWN_ITEM),
                attributes = it.attributes,
                subjectId = it.value
            )
        }
    }

    /**
     * Sent as a button click on the section header, with a Boolean isExpanded attribute instead of
     * the collapsed flag the field reports.
     */
    private fun trackSectionVisibilityState(isCollapsed: Boolean) {
        analytics.trackUIEvent(
            screen = AnalyticsScreenTypes.viewIssue,
            action = AnalyticAction.Clicked(subject = AnalyticSubject.BUTTON),
            subjectId = "jsmFormHeader",
            attributes = mapOf("isExpanded" to !isCollapsed)
        )
    }

    /**
     * Called only after a preview loads successfully, so failed or replaced previews record no
     * view event.
     */
    internal fun trackFormPreview() {
        analytics.trackUIEvent(
            screen = AnalyticsScreenTypes.viewIssue,
            action = AnalyticAction.Viewed(subject = AnalyticSubject("form")),
            subjectId = "proformaRenderForm"
        )
    }
}
