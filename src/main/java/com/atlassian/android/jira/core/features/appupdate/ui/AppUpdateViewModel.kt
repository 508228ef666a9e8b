package com.atlassian.android.jira.core.features.appupdate.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.appupdate.data.FlexibleUpdate
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdate
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCase
import com.atlassian.android.jira.core.features.appupdate.domain.GetInstallStateUpdatesUseCase
import com.atlassian.android.jira.core.features.appupdate.domain.SaveFlexibleUpdateUseCase
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.google.android.play.core.install.InstallState
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * The update the store offers, read once per view model, and the progress of an update being
 * installed. Dismissing a flexible update stores its version, so it is not offered again.
 */
class AppUpdateViewModel @Inject constructor(
    private val getAppUpdate: GetAppUpdateUseCase,
    private val saveFlexibleUpdate: SaveFlexibleUpdateUseCase,
    getInstallUpdates: GetInstallStateUpdatesUseCase,
    private val tracker: AppUpdateTracker
) : ViewModel() {

    /**
     * Emits nothing when the lookup fails or gives no result.
     */
    val appUpdate: LiveData<AppUpdate> = liveData {
        val update = try {
            getAppUpdate.execute()
        } catch (e: Throwable) {
            tracker.trackAppUpdateLoadedFailed(e.nonFatalOrThrow())
            null
        }
        if (update != null) {
            tracker.trackAppUpdateLoaded(update)
            emit(update)
        }
    }

    val installState: LiveData<InstallState> = getInstallUpdates.execute().asLiveData()

    fun dismissFlexibleUpdate(version: Int) {
        viewModelScope.launch {
            saveFlexibleUpdate.execute(FlexibleUpdate(version, DateTime.now()))
        }
    }
}
