/*
 * Backs a form for creating or editing a project version, holding one CreateVersionState in
 * LiveData that starts as Loading. checkPermissionsAndSetInitialState must run first: it asks the
 * use case factory about permission for the project and switches to a VersionMeta form,
 * NoPermissionState or FetchFailed. The field and date-picker methods replace the VersionMeta with
 * edited copies and do nothing in any other state. createVersion or editVersion sends the form
 * through the factory's use cases on the io scheduler, and results return on the main scheduler as
 * Created, Updated or an error kept in the form.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpBadRequest
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.CreateVersionRequest
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.UpdateVersionRequest
import com.atlassian.android.jira.core.features.releases.domain.Version

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * project is supplied per instance through Factory, while the tracker, use case factory and both
 * schedulers come from injection.
 */
class CreateVersionViewModel @AssistedInject constructor(
    private val analytics: JiraUserEventTracker,
    private val createVersionUseCaseFactory: CreateVersionUseCaseFactory,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @Assisted private val project: BasicProject
) : ViewModel() {

    @AssistedFactory
    interface Factory {

        fun create(project: BasicProject): CreateVersionViewModel
    }

    /**
     * Holds every request started here so onCleared can cancel them, and results that arrive after
     * that are not delivered to _state.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Handlers set value directly, which LiveData allows only on the main thread, so every Rx
     * chain below ends with observeOn(mainScheduler).
     */
    private val _state: MutableLiveData<CreateVersionState> = MutableLiveData(CreateVersionState.Loading)
    val state: LiveData<CreateVersionState> = _state

    override fun onCleared() {
        super.onCleared()
        subscriptions.unsubscribe()
    }

    /**
     * The guard only tests for VersionMeta, so calling again while Loading, after FetchFailed or
     * after NoPermissionState fetches permission again. For an edit with permission the form is
     * prefilled from editableVersion, and a missing start or release date becomes an empty
     * DatePickerState. Without permission the edit flag makes no difference.
     */
    fun checkPermissionsAndSetInitialState(isEditVersionRequest: Boolean, editableVersion: Version?) {
        //already initialized, ignore
        if (_state.value is CreateVersionState.VersionMeta) {
            return
        }

        subscriptions += createVersionUseCaseFactory.hasCreateVersionPermission()
            .execute(project)
            .map { hasCreateVersionPermission ->
                if (isEditVersionRequest && hasCreateVersionPermission) {
                    // This exception is caught by onErrorReturn below, so a missing version ends
                    // in FetchFailed rather than a crash.
                    if (editableVersion == null) throw IllegalArgumentException("No version provided for edit")
                    CreateVersionState.VersionMeta(
                        editableVersion.name,
                        editableVersion.description,
                        editableVersion.startDate?.let { getDatePickerStateFromString(it) } ?: DatePickerState(),
                        editableVersion.releaseDate?.let { getDatePickerStateFromString(it) } ?: DatePickerState()
                    )
                } else if (hasCreateVersionPermission) {
                    CreateVersionState.VersionMeta()
                } else {
                    CreateVersionState.NoPermissionState
                }
            }
            .onErrorReturn { CreateVersionState.FetchFailed }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { state -> _state.value = state }
    }

    /**
     * Like the other field setters, it ignores input unless the form is showing, so a name typed
     * during Loading or after Created is dropped.
     */
    fun nameChanged(name: String) {
        if (_state.value !is CreateVersionState.VersionMeta) return
        _state.value = (_state.value as CreateVersionState.VersionMeta).copy(name = name)
    }

    fun descriptionChanged(description: String) {
        if (_state.value !is CreateVersionState.VersionMeta) return
        _state.value = (_state.value as CreateVersionState.VersionMeta).copy(description = description)
    }

    /**
     * Only sets visible, keeping any start date already chosen.
     */
    fun openStartDatePicker() {
        if (_state.value !is CreateVersionState.VersionMeta) return
        _state.value = (_state.value as CreateVersionState.VersionMeta).run {
            copy(
                startDate = startDate.copy(visible = true)
            )
        }
    }

    fun openReleaseDatePicker() {
        if (_state.value !is CreateVersionState.VersionMeta) return
        _state.value = (_state.value as CreateVersionState.VersionMeta).run {
            copy(
                releaseDate = releaseDate.copy(visible = true)
            )
        }
    }

    /**
     * Stores the picked date and hides the picker in one state update; the three numbers go into
     * SimpleDatePickerDate unchanged.
     */
    fun startDateSet(year: Int, month: Int, dayOfMonth: Int) {
        if (_state.value !is CreateVersionState.VersionMeta) return
        _state.value = (_state.value as CreateVersionState.VersionMeta).run {
            copy(
                startDate = startDate.copy(
                    date = SimpleDatePickerDate(year, month, dayOfMonth),
                    visible = false
                )
            )
        }
    }

    fun releaseDateSet(year: Int, month: Int, dayOfMonth: Int) {
        if (_state.value !is CreateVersionState.VersionMeta) return
        _state.value = (_state.value as CreateVersionState.VersionMeta).run {
            copy(
                releaseDate = releaseDate.copy(
                    date = SimpleDatePickerDate(year, month, dayOfMonth),
                    visible = false
                )
            )
        }
    }

    /**
     * Hides the picker and keeps the previous value, so cancelling leaves startDate.date as it
     * was.
     */
    fun startDatePickerDismissed() {
        if (_state.value !is CreateVersionState.VersionMeta) return
        _state.value = (_state.value as CreateVersionState.VersionMeta).run {
            copy(
                startDate = startDate.copy(visible = false)
            )
        }
    }

    fun releaseDatePickerDismissed() {
        if (_state.value !is CreateVersionState.VersionMeta) return
        _state.value = (_state.value as CreateVersionState.VersionMeta).run {
            copy(
                releaseDate = releaseDate.copy(visible = false)
            )
        }
    }

    /**
     * Clears the error only when it equals the one passed in, so dismissing an older error cannot
     * wipe a newer one that has replaced it.
     */
    fun dismissError(error: CreateVersionError) {
        _state.value.let {
            if (it is CreateVersionState.VersionMeta && it.error == error) {
                _state.value = (_state.value as CreateVersionState.VersionMeta).run {
                    copy(
                        error = CreateVersionError.None
                    )
                }
            }
        }
    }

    /**
     * Does nothing unless the form is shown. creating is set before the request starts.
     */
    fun createVersion() {
        // The request is built from this snapshot of the form, taken before creating is set.
        val versionMetaState = _state.value as? CreateVersionState.VersionMeta ?: return

        // Tracked before anything is sent, so this event counts attempts, not successes.
        analytics.trackEvent("version.create")
        _state.value = versionMetaState.copy(creating = true)
        // Unset dates go as null; for example, a form with only a release date sends null as the
        // start date.
        val createVersionRequest =
            CreateVersionRequest(
                project.id,
                versionMetaState.name,
                versionMetaState.description,
                versionMetaState.startDate.date?.requestFormattedDate,
                versionMetaState.releaseDate.date?.requestFormattedDate
            )
        // Success replaces the form with Created; failure puts the form back with creating false
        // and an error.
        subscriptions += createVersionUseCaseFactory.createVersion()
            .execute(createVersionRequest)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(::onCreateVersionSuccess, ::onCreateVersionFailed)
    }

    /**
     * Follows createVersion for an existing version, but the request carries no project id because
     * versionId names the target, and no version.create event is tracked.
     */
    fun editVersion(versionId: Long) {
        val versionMetaState = _state.value as? CreateVersionState.VersionMeta ?: return

        _state.value = versionMetaState.copy(creating = true)

        val updateVersionRequest =
            UpdateVersionRequest(
                versionMetaState.name,
                versionMetaState.description,
                versionMetaState.startDate.date?.requestFormattedDate,
                versionMetaState.releaseDate.date?.requestFormattedDate
            )

        subscriptions += createVersionUseCaseFactory.updateVersion()
            .execute(versionId, updateVersionRequest)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(::onEditVersionSuccess, ::onEditVersinoFailed)
    }

    /**
     * project.key is sent under the projectId attribute, next to the analytics key of the project
     * type.
     */
    fun trackScreen() {
        val screenAttributes = mapOf(
            "projectId" to project.key,
            "projectType" to project.projectType.analyticKey
        )

        analytics.trackScreenWithAttributes(AnalyticsScreenTypes.VersionCreateModal, screenAttributes)
    }

    /**
     * Replaces the whole form with Updated, so later field calls are ignored.
     */
    private fun onEditVersionSuccess(version: com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.Version) {
        analytics.trackEvent(AnalyticsScreenTypes.VersionEditModal, AnalyticAction.Updated(AnalyticSubject.PROJECT_VERSION))
        _state.value = CreateVersionState.Updated(version)
    }

    /**
     * If the state is no longer a form, the failure is dropped before any analytics. A bad request
     * is turned into an error collection exception; any other cause is wrapped as it is.
     */
    private fun onEditVersinoFailed(cause: Throwable) {
        val versionCurrentState = _state.value as? CreateVersionState.VersionMeta ?: return
        val errorType = analyticErrorType(cause)
        analytics.trackOperationalEvent(AnalyticsScreenTypes.VersionEditModal, AnalyticAction.Created(AnalyticSubject.PROJECT_VERSION, errorType))
        val versionError = if (cause.isHttpBadRequest()) {
            CreateVersionError.Error(cause.toErrorCollectionException())
        } else {
            CreateVersionError.Error(cause)
        }

        _state.value = versionCurrentState.copy(
            creating = false,
            error = versionError
        )
    }

    /**
     * Replaces the whole form with Created, so later field calls are ignored.
     */
    private fun onCreateVersionSuccess(version: com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.Version) {
        analytics.trackEvent(AnalyticsScreenTypes.VersionCreateModal, AnalyticAction.Created(AnalyticSubject.PROJECT_VERSION))
        _state.value = CreateVersionState.Created(version)
    }

    private fun onCreateVersionFailed(cause: Throwable) {
        // The operational event is tracked before the form check, so it is recorded even when the
        // form is gone, while version.create.failure is tracked only when a form is still present.
        analytics.trackOperationalEvent(AnalyticsScreenTypes.VersionCreateModal, AnalyticAction.Created(AnalyticSubject.PROJECT_VERSION, analyticErrorType(cause)))
        val versionMetaState = _state.value as? CreateVersionState.VersionMeta ?: return

        analytics.trackEvent("version.create.failure")

        _state.value = if (cause.isHttpBadRequest()) {
            versionMetaState.copy(
                creating = false,
                error = CreateVersionError.Error(cause.toErrorCollectionException())
            )
        } else {
            versionMetaState.copy(
                creating = false,
                error = CreateVersionError.Error(cause)
            )
        }
    }
}
