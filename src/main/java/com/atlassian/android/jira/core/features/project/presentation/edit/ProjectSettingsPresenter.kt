/*
 * Drives the project settings screen: it fetches the project's settings and avatars, turns them
 * into line items and pushes the whole list to the view after every change. Row events arrive
 * through handle, which moves the matching item from VIEW to EDIT, then to LOADING with the new
 * value shown, and finally back to VIEW with the server's value or to ERROR. latestServerSettings
 * keeps the last server-confirmed values, which are used to roll back on cancel and to name the
 * project in the delete prompt. Deletion is a separate flow with its own loading and error
 * display, and onDestroy clears the fetch and update subscriptions.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import com.atlassian.android.jira.core.features.project.data.ProjectUpdateRequest
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.jira.infrastructure.model.error.toErrorString
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.completable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withLoadingState
import com.atlassian.android.jira.core.common.internal.util.rx.single.withDefaultBindings
import com.atlassian.android.jira.core.features.project.data.ProjectAvatars
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectSettings
import com.atlassian.android.jira.core.features.project.presentation.edit.LineItemState.EDIT
import com.atlassian.android.jira.core.features.project.presentation.edit.LineItemState.ERROR
import com.atlassian.android.jira.core.features.project.presentation.edit.LineItemState.LOADING
import com.atlassian.android.jira.core.features.project.presentation.edit.LineItemState.VIEW
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsEvent.CANCEL
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsEvent.EDITING
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsEvent.RETRY
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsEvent.SAVE
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import java.net.HttpURLConnection
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.HttpException
import rx.Scheduler
import rx.subscriptions.CompositeSubscription
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

private const val AVATAR_ID_QUERY_PARAM = "avatarId"

/**
 * Checks only the fields that are set on the request against the matching items. A set name or key
 * must be non-blank and must differ from the current value; unset fields and all other items pass.
 * With a name item holding "Alpha", a request name of "Alpha" or "  " gives false and "Beta" gives
 * true. An avatar-only request always gives true, and so does an empty list.
 */
internal fun ProjectUpdateRequest.containsValidUpdate(projectSettings: List<ProjectSettingsLineItem>): Boolean {
    return projectSettings.map {
        when (it) {
            is ProjectSettingsLineItem.ProjectName -> name?.isNotBlankAndNotEqual(it.name) ?: true
            is ProjectSettingsLineItem.ProjectKey -> key?.isNotBlankAndNotEqual(it.key) ?: true
            else -> true
        }
    }.all { it }
}


/**
 * The comparison is exact, so "abc" and "ABC" count as different; whitespace-only text counts as
 * blank.
 */
private fun String.isNotBlankAndNotEqual(otherString: String): Boolean {
    return this != otherString && !isBlank()
}

/**
 * A presenter responsible for managing operations with a project.
 *
 * The main responsibility being editing various fields such as Avatar, Name and Key.
 */
class ProjectSettingsPresenter @AssistedInject constructor(
    private val getProjectSettingsAndAvatars: GetProjectSettingsAndAvatars,
    private val updateProjectSettings: UpdateProjectSettings,
    @ScreenTracker override var analytics: JiraUserEventTracker,
    private val deleteProject: DeleteProject,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @Assisted private val projectInfo: ProjectInfo
) : AuthenticatedPresenter<ProjectSettingsPresenter.ProjectSettingsMvpView>() {
    /**
     * Baseline from the last successful fetch or update. Cancel restores values from it, and
     * onDeleteClicked throws via requireNotNull while it is still null.
     */
    private var latestServerSettings: ProjectSettings? = null
    /**
     * Set only by the fetch; while it is null, avatar clicks show nothing.
     */
    private var projectAvatars: ProjectAvatars? = null
    /**
     * Rows currently shown. It is null until the first fetch succeeds, and every edit path does
     * nothing while it is null. It is kept when the view reattaches, so no refetch is needed then.
     */
    private var settings: List<ProjectSettingsLineItem>? = null

    /**
     * Kept apart from updateSubs so that a refetch can cancel a pending fetch without cancelling
     * updates still in flight.
     */
    private val fetchSubs = CompositeSubscription()
    private val updateSubs = CompositeSubscription()

    override fun getMainThreadScheduler(): Scheduler =
        mainScheduler
    override fun getIoThreadScheduler(): Scheduler =
        ioScheduler

    /**
     * A reattached view gets the cached rows. Otherwise a fetch starts, and it also replaces any
     * fetch still running from an earlier attach.
     */
    override fun onAttachView(view: ProjectSettingsMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        changeProductTracking(projectInfo.projectType)

        if (settings != null) {
            showProjectSettings()
        } else {
            fetchProjectSettings()
        }
    }

    /**
     * Clearing unsubscribes any pending fetch and updates, so their callbacks no longer run.
     */
    override fun onDestroy() {
        super.onDestroy()
        fetchSubs.clear()
        updateSubs.clear()
    }

    /**
     * Records the screen view each time the view becomes visible, not only on first attach.
     */
    override fun onViewVisible() {
        super.onViewVisible()
        trackEditProjectSettingsPageEvent()
    }

    private fun trackSuccessfullyTrashedProject() {
        analytics.trackEvent(
            screen = AnalyticsScreenTypes.EditProjectSettingsScreen,
            action = AnalyticAction.Trashed(AnalyticSubject.PROJECT),
            attributes = mapOf("projectId" to projectInfo.id)
        )
    }

    private fun trackEditProjectSettingsPageEvent() {
        analytics.trackScreenWithAttributes(
            AnalyticsScreenTypes.EditProjectSettingsScreen,
            mapOf("projectId" to projectInfo.id)
        )
    }

    /**
     * Until avatars have been fetched, this only tracks the click and shows nothing.
     */
    fun onAvatarClicked() {
        analytics.trackEvent("project.settings.open.avatars")
        showProjectAvatars()
    }

    fun onDeleteClicked() {
        analytics.trackEvent("project.settings.delete")
        view.showDeleteProjectConfirmation(requireNotNull(latestServerSettings).name)
    }

    fun onDeleteCancelledClicked() {
        analytics.trackEvent("project.settings.delete.cancelled")
    }

    /**
     * Shows the delete spinner, then sends the delete. On success only analytics are recorded
     * here; on failure the spinner is hidden and one message is chosen below.
     */
    fun onDeleteConfirmedClicked() {
        analytics.trackEvent("project.settings.delete.confirmed")

        view.showDeleteLoading()

        deleteProject.execute(projectId = projectInfo.id)
            .withDefaultBindings(this)
            .subscribe(
                { trackSuccessfullyTrashedProject() },
                { e ->
                    view.hideDeleteLoading()
                    analytics.trackEvent("project.settings.delete.failure")
                    analytics.trackOperationalEvent(
                        screen = AnalyticsScreenTypes.EditProjectSettingsScreen,
                        action = AnalyticAction.Trashed(AnalyticSubject.PROJECT, e.analyticErrorType())
                    )

                    val serverErrorMessage: String? = e.toErrorCollectionException().toErrorString()

                    // Server error text takes priority over the status code, so a 403 whose body
                    // carries error messages shows that text rather than the no-permission
                    // message. Anything else falls back to showError.
                    when {
                        serverErrorMessage != null -> view.showServerErrorMessage(serverErrorMessage)
                        e is HttpException && e.code() == HttpURLConnection.HTTP_FORBIDDEN -> {
                            view.showNoDeletePermission()
                        }
                        else -> view.showError(e)
                    }
                }
            )
    }

    /**
     * Same as an avatar click but without the click event; used to show the picker again.
     */
    fun redisplayProjectAvatars() {
        showProjectAvatars()
    }

    /**
     * Handles starting the editing state, cancelling the editing, saving an update or retrying to apply a rejected
     * update to the model state.
     *
     * @param field The field which to apply the update to.
     * @param event The handling event either saving, editing, cancelling or retrying.
     * @param update The String update to apply to the model state.
     */
    fun handle(field: ProjectSettingsField, event: ProjectSettingsEvent, update: String = "") {
        // RETRY resends through save with validation turned off, so an update equal to the current
        // value is still sent.
        when (event) {
            SAVE -> save(field, update)
            EDITING -> editing(field)
            RETRY -> save(field, update, validateUpdate = false)
            CANCEL -> cancel(field)
        }
    }

    /**
     * Handles the call to save an update for a project settings field.
     *
     * @param field The field which to apply the update to.
     * @param update The String update to apply to the model state.
     * @param validateUpdate For some fields we need to validate prior to sending to API service such as Name field.
     */
    private fun save(field: ProjectSettingsField, update: String, validateUpdate: Boolean = true) {
        // Only the edited field is set on the request, so the validation below and the update call
        // concern that field alone.
        val updateRequest = when (field) {
            ProjectSettingsField.KEY -> ProjectUpdateRequest(key = update)
            ProjectSettingsField.NAME -> ProjectUpdateRequest(name = update)
            ProjectSettingsField.AVATAR -> ProjectUpdateRequest(avatarId = update)
        }

        settings?.let {
            // An invalid update makes no request: the item goes back to VIEW and keeps its stored
            // value, because withField gets no value. With name "Alpha" and a saved "Alpha" or
            // blank text, the row simply leaves edit mode.
            if (validateUpdate && !updateRequest.containsValidUpdate(it)) {
                settings = it.withField(field, VIEW)
                showProjectSettings()
            } else {
                // The typed value is shown right away in LOADING state, before the request is
                // sent; withField turns an avatar id into a URL.
                settings = it.withField(field, LOADING, value = update)
                showProjectSettings()
                updateProjectSettings(field, updateRequest)
            }
        }
    }

    /**
     * Handles the call to start editing a project settings field.
     *
     * @param field The field which to apply the update to.
     */
    private fun editing(field: ProjectSettingsField) {
        // Only the state changes; the stored value stays until a save or cancel.
        settings = settings?.withField(field = field, state = EDIT)
        showProjectSettings()
    }

    /**
     * Handles when a user decides to cancel an edit or the application sends it back to [VIEW] mode.
     *
     * @param field The field which to set the item to view mode.
     */
    private fun cancel(field: ProjectSettingsField) {
        // Restores the last server value. If no server settings exist, the value is null and
        // withField keeps the current one. For the avatar this is the URL string, which
        // optimisticUpdateAvatarUrl keeps as it is when it parses as an http URL.
        settings?.let {
            val value = when (field) {
                ProjectSettingsField.KEY -> latestServerSettings?.key
                ProjectSettingsField.NAME -> latestServerSettings?.name
                ProjectSettingsField.AVATAR -> latestServerSettings?.avatarUrl
            }

            settings = it.withField(
                field = field,
                state = VIEW,
                value = value
            )
            showProjectSettings()
        }
    }

    /*
     * Update the project with the given data. Either the project name, key or avatar.
     */
    private fun updateProjectSettings(field: ProjectSettingsField, projectUpdateRequest: ProjectUpdateRequest) {
        // The field name replaces the first "fieldname", so a fieldName of "key" gives
        // "project.settings.edit.key.save".
        analytics.trackEvent("project.settings.edit.fieldname.save".replaceFirst("fieldname", field.fieldName))

        // Each update is added alongside the others rather than replacing them, so several can be
        // in flight and each applies its result when it arrives.
        updateSubs += updateProjectSettings.execute(projectInfo.id.toLong(), projectUpdateRequest)
            .withDefaultBindings(this)
            .subscribe({ updatedProjectSettings ->
                analytics.trackEvent(
                    screen = AnalyticsScreenTypes.EditProjectSettingsScreen,
                    action = AnalyticAction.Updated(AnalyticSubject.PROJECT),
                    attributes = mapOf("updatedItems" to field.fieldName)
                )
                // The response becomes the new baseline for later cancels.
                latestServerSettings = updatedProjectSettings
                // The row shows the value the server returned, not the typed one, so any change
                // the server makes to it appears.
                val fieldValue = when (field) {
                    ProjectSettingsField.KEY -> updatedProjectSettings.key
                    ProjectSettingsField.NAME -> updatedProjectSettings.name
                    ProjectSettingsField.AVATAR -> updatedProjectSettings.avatarUrl
                }

                settings = settings?.withField(
                    field = field,
                    value = fieldValue,
                    state = VIEW
                )
                showProjectSettings()
            }) { throwable ->
                analytics.trackEvent("project.settings.edit.fieldname.failure".replaceFirst("fieldname", field.fieldName))
                analytics.trackOperationalEvent(
                    screen = AnalyticsScreenTypes.EditProjectSettingsScreen,
                    action = AnalyticAction.Updated(AnalyticSubject.PROJECT, throwable.analyticErrorType())
                )
                // No value is passed, so the row keeps the optimistic value the user typed, now
                // marked ERROR.
                settings = settings?.withField(
                    field = field,
                    state = ERROR
                )
                showProjectSettings()

                val avatarId = projectUpdateRequest.avatarId
                // Avatar failures do not stay in ERROR: right after the ERROR list is shown,
                // cancel sets the row back to the server URL in VIEW state, and the view gets the
                // avatar id so it can offer a retry.
                if (field == ProjectSettingsField.AVATAR && avatarId != null) {
                    // Rollback to previous once we call to the view to handle the rejected update.
                    cancel(field)
                    view.showRetryMessage(throwable, field, avatarId)
                } else {
                    // Name and key failures stay in ERROR and show the server's message if one can
                    // be extracted, or a generic error otherwise.
                    val serverErrorMessage: String? =
                        throwable.toErrorCollectionException().toErrorString()
                    if (serverErrorMessage != null) {
                        view.showServerErrorMessage(errorMessage = serverErrorMessage)
                    } else {
                        view.showError(throwable)
                    }
                }
            }
    }

    /*
      * The fetch project request.
      */
    private fun fetchProjectSettings() {
        analytics.trackEvent("project.settings.fetchsettings")

        // Clearing first drops any earlier fetch, so only one response can land. The retry handler
        // given to withErrorHandling calls this method again.
        fetchSubs.clear()
        fetchSubs += getProjectSettingsAndAvatars.execute(projectInfo.id.toLong())
            .withDefaultBindings(this)
            .withLoadingState(this) { view.showLoading() }
            .withErrorHandling(this, FETCH_PROJECT_SETTINGS_REQUEST) { fetchProjectSettings() }
            .subscribe(
                { projectSettingsResponse ->
                    view.hideLoading()
                    analytics.trackEvent("project.settings.fetchsettings.success")
                    // A successful fetch rebuilds every row in VIEW state and drops any edit,
                    // loading or error state held before.
                    projectAvatars = projectSettingsResponse.projectAvatars
                    latestServerSettings = projectSettingsResponse.projectSettings
                    settings = projectSettingsResponse.projectSettings.asLineItems()
                    showProjectSettings()
                },
                {
                    view.hideLoading()
                    view.showFetchFailed()
                    analytics.trackEvent("project.settings.fetchsettings.failure")
                }
            )
    }

    /*
     * If the project avatars have been loaded then this flow will show the project avatars with
     * the current one selected.
     */
    private fun showProjectAvatars() {
        projectAvatars?.let {
            analytics.trackScreen(AnalyticsScreenTypes.ProjectAvatar)
            // The current avatar row may hold an optimistic URL built from a chosen id, so the
            // picker preselects that id. The value is null when there is no avatar row or its URL
            // has no avatarId parameter.
            val selectedAvatarId = (settings
                ?.firstOrNull { it is ProjectSettingsLineItem.ProjectAvatar } as? ProjectSettingsLineItem.ProjectAvatar)
                ?.avatar
                ?.avatarIdFromUrl()
            view.showProjectAvatars(it, selectedAvatarId)
        }
    }

    /**
     * Nothing reaches the view before the first successful fetch.
     */
    private fun showProjectSettings() {
        settings?.let { view.showProjectSettings(it) }
    }

    private fun ProjectSettings.asLineItems(): List<ProjectSettingsLineItem> =
        lineItemsFrom(
            projectName = name,
            projectKey = key,
            projectAvatar = avatarUrl
        )

    private fun lineItemsFrom(
        projectName: String,
        projectKey: String,
        projectAvatar: String
    ): List<ProjectSettingsLineItem> {
        // The view receives the rows in this order.
        return listOf(
            ProjectSettingsLineItem.ProjectAvatar(avatar = projectAvatar),
            ProjectSettingsLineItem.ProjectName(name = projectName),
            ProjectSettingsLineItem.ProjectKey(key = projectKey),
            ProjectSettingsLineItem.ProjectDelete
        )
    }

    /**
     * Returns a new list in which only the row matching field gets the new state and, when value
     * is non-null, the new value; all other rows are the same instances. For example, NAME with
     * EDIT on rows holding name "A" yields name "A" in EDIT and leaves everything else unchanged.
     */
    private fun List<ProjectSettingsLineItem>.withField(
        field: ProjectSettingsField,
        state: LineItemState,
        value: String? = null
    ): List<ProjectSettingsLineItem> {
        return map {
            when (it) {
                is ProjectSettingsLineItem.ProjectName -> {
                    when (field) {
                        ProjectSettingsField.NAME -> it.copy(name = value ?: it.name, state = state)
                        else -> it
                    }
                }
                is ProjectSettingsLineItem.ProjectKey -> {
                    when (field) {
                        ProjectSettingsField.KEY -> it.copy(key = value ?: it.key, state = state)
                        else -> it
                    }
                }
                is ProjectSettingsLineItem.ProjectAvatar -> {
                    when (field) {
                        ProjectSettingsField.AVATAR -> {
                            // A null value keeps the current avatar; a non-null value goes through
                            // optimisticUpdateAvatarUrl against the current URL.
                            it.copy(
                                avatar = value
                                    ?.optimisticUpdateAvatarUrl(originalAvatarUrl = it.avatar) ?: it.avatar,
                                state = state
                            )
                        }
                        else -> it
                    }
                }
                else -> {
                    // only updating name, key, and avatar
                    it
                }
            }
        }
    }

    /*
     * If the update is an avatar id rather than a URL, an optimistic avatar url is built from the
     * original url so the result of the update can be shown. An original that is not an http
     * URL, such as an empty one, is kept as it is.
     */
    private fun String.optimisticUpdateAvatarUrl(originalAvatarUrl: String): String {
        // setQueryParameter removes any existing avatarId values and appends the new one, keeping
        // the other parameters. So an original URL ending in avatarId=10400, given "10500", ends
        // in avatarId=10500. A value that already parses as an http or https URL is returned
        // untouched.
        return if (this.toHttpUrlOrNull() == null) {
            originalAvatarUrl.toHttpUrlOrNull()
                ?.newBuilder()
                ?.setQueryParameter("avatarId", this)
                ?.build()
                ?.toString() ?: originalAvatarUrl
        } else {
            this
        }
    }

    /**
     * If avatarId appears more than once, the first value is returned.
     */
    private fun String.avatarIdFromUrl(): String? {
        // Returns null when the string is not an HTTP URL or has no "avatarId" parameter.
        return this.toHttpUrlOrNull()?.queryParameter("avatarId")
    }

    /**
     * Full view contract: row rendering, fetch loading and failure, and error messages, plus the
     * delete calls inherited from DeleteProjecSettingsMvpView.
     */
    interface ProjectSettingsMvpView : MvpView, DeleteProjecSettingsMvpView {
        fun showProjectAvatars(projectAvatars: ProjectAvatars, selectedAvatarId: String?)
        fun showProjectSettings(projectSettings: List<ProjectSettingsLineItem>)
        fun showLoading()
        fun hideLoading()
        fun showFetchFailed()
        fun showServerErrorMessage(errorMessage: String)
        /**
         * Called only for failed avatar updates, with the avatar id as update; sending it back
         * through handle as RETRY resends it without validation.
         */
        fun showRetryMessage(throwable: Throwable, field: ProjectSettingsField, update: String)
    }

    /**
     * Calls used by the delete flow: the confirmation prompt with the project name, the loading
     * spinner on and off, and the no-permission message for a 403 response.
     */
    interface DeleteProjecSettingsMvpView {
        fun showDeleteProjectConfirmation(projectName: String)
        fun showDeleteLoading()
        fun hideDeleteLoading()
        fun showNoDeletePermission()
    }

    @AssistedFactory
    interface Factory {
        fun newInstance(projectInfo: ProjectInfo): ProjectSettingsPresenter
    }

    companion object {
        /**
         * Tags the fetch for withErrorHandling; the value is taken once from RequestUtils.nextId
         * when the companion object is initialized.
         */
        val FETCH_PROJECT_SETTINGS_REQUEST: Int = RequestUtils.nextId()
    }
}
