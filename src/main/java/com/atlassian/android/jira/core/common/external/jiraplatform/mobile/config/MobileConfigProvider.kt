package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.Config
import com.atlassian.android.jira.core.features.config.BooleanConfigurationProvider
import com.atlassian.android.jira.core.features.config.Configuration
import com.atlassian.android.jira.core.features.config.IntConfigurationProvider
import com.atlassian.android.jira.core.features.config.StringConfigurationProvider
import com.atlassian.android.jira.core.features.config.StringListConfigurationProvider
import com.atlassian.android.jira.core.features.config.boolean
import com.atlassian.android.jira.core.features.config.int
import com.atlassian.android.jira.core.features.config.stringList
import com.atlassian.kotlinx.coroutines.rx1.rxObservable
import rx.Observable

/**
 * Extends each typed provider so that the boolean, int and stringList builders below read from it.
 */
interface MobileConfigProvider : BooleanConfigurationProvider,
    IntConfigurationProvider, StringConfigurationProvider, StringListConfigurationProvider {

    /**
     * The config, fetched from the network when [refresh] is true and otherwise read from the
     * cache, which is refreshed from the network once expired.
     */
    suspend fun getConfig(refresh: Boolean = false): Config

    /**
     * The attachment upload limit of the config, or [defaultValue] when there is none or it cannot
     * be read.
     */
    suspend fun getAttachmentUploadLimitOrDefault(defaultValue: Long): Long

    /**
     * Fetches the config from the network, so later reads see it.
     */
    suspend fun sync()

    /**
     * Fetches the config from the network again; failures reach the caller.
     */
    suspend fun refresh() {
        getConfig(refresh = true)
    }

    /**
     * The config for callers that observe: a network-only [resultSource] refreshes it, any other
     * reads the cache first.
     */
    fun getConfig(resultSource: ResultSource): Observable<Config> = rxObservable {
        send(getConfig(refresh = resultSource == ResultSource.NETWORK_ONLY))
    }

    /**
     * Each getter builds a new Configuration on every read. The key string is the only link to the
     * remote value. Renaming a property keeps its flag, but editing a key does not.
     */
    val isNextGenUsingAgql: Configuration<Boolean>
        get() = boolean("jira-mobile-next-gen-agql").withDefault(false)

    val isLabelInlineCreateEnabled: Configuration<Boolean>
        get() = boolean("jira-mobile-labels-inline-create-enabled").withDefault(false)

    val isFlaggedFilterEnabled: Configuration<Boolean>
        get() = boolean("jira-mobile-flagged-filter-enabled").withDefault(false)

    val shouldOverrideGlanceWhitelist: Configuration<Boolean>
        get() = boolean("mobile-android-should-override-glance-whitelist").withDefault(false)

    /**
     * Unlike the other booleans here, this one defaults to true.
     */
    val recurringRefreshAuthSitesFetch: Configuration<Boolean>
        get() = boolean("jira-mobile-recurring-refresh-auth-sites").withDefault(true)

    /**
     * Both glance lists default to empty.
     */
    val supportedGlancesWhitelist: Configuration<List<String>>
        get() = stringList("jira-mobile-supported-glances-whitelist").withDefault(emptyList())

    val glancesAvoidList: Configuration<List<String>>
        get() = stringList("jira-mobile-glances-avoid-list").withDefault(emptyList())

    val isOpsgenieIncidentsEnabled: Configuration<Boolean>
        get() = boolean("jira-mobile-is-opsgenie-incidents-enabled").withDefault(false)

    /**
     * An Int rather than a boolean like the others. It defaults to 0.
     */
    val editorTTCFlags: Configuration<Int>
        get() = int("jira-cloud-android-platform-editor-ttc-flags").withDefault(0)

    val isIssueFlaggingEnabled: Configuration<Boolean>
        get() = boolean("jira-mobile-catbus-2472-issue-flagging-enabled").withDefault(false)

    val isActionsDecisionsEnabled: Configuration<Boolean>
        get() = boolean("mobile-android-actions-decisions").withDefault(false)

    val isJSDRebrandEnabled: Configuration<Boolean>
        get() = boolean("mobile-jsd-mystique").withDefault(false)

    val tmpParallelSprintsEnabled: Configuration<Boolean>
        get() = boolean("jira-mobile-tmp-parallel-sprints-enabled").withDefault(false)
}
