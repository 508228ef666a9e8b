/*
 * Contract between VersionFilterFragment and its model: the fragment observes the selected
 * statuses and sends add, remove, clear and screen-tracking calls back.
 */
package com.atlassian.android.jira.core.features.releases.ui

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.releases.data.VersionStatus

interface VersionFilterViewModel {
    /**
     * Holds the picker state for the [PickerFragment].
     */
    val versionPickerState: LiveData<Set<VersionStatus>>
    fun addVersionStatus(versionStatus: VersionStatus)
    fun removeVersionStatus(versionStatus: VersionStatus)
    fun clearFilter()
    fun trackVersionFilterScreen()
}
