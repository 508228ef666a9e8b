package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for managing unseen notification states in the Jira application.
 * It handles fetching unseen notification counts and resetting them when necessary.
 */
class UnseenNotificationViewModel @Inject constructor(
    private val getUnseenNotificationCountUseCase: GetUnseenNotificationCountUseCase,
    private val getSiteUnseenNotificationCountUseCase: GetSiteUnseenNotificationCountUseCase,
    private val saveNotificationTabLastSeenUseCase: SaveNotificationTabLastSeenUseCase,
    @ConfigClient(scope = ConfigClient.Scope.Account) private val featureFlagClient: FeatureFlagClient,
) : ViewModel() {

    private val _state = MutableLiveData(UnseenNotificationState(emptyMap(), 0))
    internal val state: LiveData<UnseenNotificationState> = _state

    private var syncJob: Job? = null

    /**
     * The flag is read once per ViewModel, so a flag change takes effect only for a new instance.
     */
    private val isEnabled: Boolean by lazy {
        featureFlagClient.getCurrentFlagValue(
            BooleanKey("jira-cloud-android-fetch-unseen-notifications", "Fetch unseen notifications"),
            false
        )
    }

    /**
     * Triggers the sync process to update unseen notifications.
     */
    fun sync() {
        if (!isEnabled) return

        // Cancelling the previous job keeps an older, slower fetch from overwriting counts written
        // by a newer sync.
        syncJob?.cancel()
        syncJob = viewModelScope.launch {
            // The site count is written before the total is fetched, so it can show without
            // waiting.
            withContext(Dispatchers.IO) { getSiteUnseenNotificationCountUseCase.execute() }
                .let { count -> _state.update { it.copy(siteUnreadNotifications = count) } }

            withContext(Dispatchers.IO) {
                getUnseenNotificationCountUseCase.execute()
                    .let { data -> withContext(Dispatchers.Main) { _state.update { it.copy(totalUnreadNotifications = data) } } }
            }
        }
    }

    /**
     * Clears the site unread notifications by resetting the site unseen count to zero.
     */
    fun clearSiteUnreadNotifications() {
        if (!isEnabled) return
        // Zeroing first clears the site count at once, before the save and re-fetch finish.
        _state.update { it.copy(siteUnreadNotifications = 0) }
        // Save the notification tab's last seen time and then sync again
        viewModelScope.launch {
            saveNotificationTabLastSeenUseCase.execute()
            // Syncing only after the save lets the fetched count reflect the new last-seen time.
            sync()
        }
    }
}
