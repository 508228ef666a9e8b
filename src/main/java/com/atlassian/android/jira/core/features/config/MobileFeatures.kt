package com.atlassian.android.jira.core.features.config

/**
 * Values can change after a sync, so read properties each time instead of keeping copies.
 */
interface MobileFeatures {
    val supportedGlancesWhitelist: List<String>

    val glancesAvoidList: List<String>

    val shouldOverrideGlanceWhitelist: Boolean

    val isActionsDecisionsEnabled: Boolean

    val isBottomBarLongClickEnabled: Boolean

    val isJSDRebrandEnabled: Boolean

    val isOpsgenieIncidentsEnabled: Boolean

    val recurringRefreshAuthSitesFetch: Boolean

    val editorTTCFlags: Int

    val isTmpParallelSprintsEnabled: Boolean

    /**
     * Whether the home screen applies the tablet layout on tablet devices.
     */
    val isTabletModeEnabled: Boolean

    /**
     * Fetches the remote config again, so later reads see its values.
     */
    suspend fun sync()
}
