package com.atlassian.android.jira.core.features.config

/**
 * Values can change after a sync, so read properties each time instead of keeping copies.
 */
interface MobileFeatures : ConfigurationSyncAdapter {
    val supportedGlancesWhitelist: List<String>

    val glancesAvoidList: List<String>

    val shouldOverrideGlanceWhitelist: Boolean

    val isActionsDecisionsEnabled: Boolean

    val isBottomBarLongClickEnabled: Boolean

    val isJSDRebrandEnabled: Boolean

    val isOpsgenieIncidentsEnabled: Boolean

    val recurringRefreshAuthSitesFetch: Boolean

    val editorTTCFlags: Int
}
