/*
 * Exposes the app's mobile feature settings. Most properties delegate to the remote config
 * provider, one is read through the run-time delegate and one starts from a compile-time default
 * that app preferences can override. sync only refreshes the provider.
 */
package com.atlassian.android.jira.core.features.config

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.android.jira.core.features.config.runTime
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs

class DefaultMobileFeatures constructor(
    private val mobile: MobileConfigProvider,
    appPrefs: AppPrefs
) : MobileFeatures {

    /**
     * Each provider-backed property takes its type and value from the delegate that the provider's
     * member supplies.
     */
    override val recurringRefreshAuthSitesFetch by mobile.recurringRefreshAuthSitesFetch

    /**
     * Reads RunTimeFeaturesImpl through the runTime delegate, and that object returns true.
     */
    override val isBottomBarLongClickEnabled by runTime.value { RunTimeFeaturesImpl.isBottomBarLongClickEnabled() }

    override val supportedGlancesWhitelist by mobile.supportedGlancesWhitelist

    override val glancesAvoidList by mobile.glancesAvoidList

    override val isTmpParallelSprintsEnabled by mobile.tmpParallelSprintsEnabled

    override val shouldOverrideGlanceWhitelist by mobile.shouldOverrideGlanceWhitelist

    override val isActionsDecisionsEnabled by mobile.isActionsDecisionsEnabled

    override val isJSDRebrandEnabled by mobile.isJSDRebrandEnabled

    override val isOpsgenieIncidentsEnabled by mobile.isOpsgenieIncidentsEnabled

    override val editorTTCFlags by mobile.editorTTCFlags

    /**
     * Off unless switched on in the app's preferences under the property's name, as the debug
     * feature flags screen does.
     */
    override val isTabletModeEnabled by compileTime.value(false).overridenBy(appPrefs)

    /**
     * Only the provider is refreshed here, so the run-time and compile-time properties are
     * unaffected by sync.
     */
    override suspend fun sync() {
        mobile.sync()
    }
}
