package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.Config
import com.atlassian.android.jira.core.features.config.BooleanConfigurationProvider
import com.atlassian.android.jira.core.features.config.Configuration
import com.atlassian.android.jira.core.features.config.ConfigurationSyncAdapter
import com.atlassian.android.jira.core.features.config.IntConfigurationProvider
import com.atlassian.android.jira.core.features.config.StringConfigurationProvider
import com.atlassian.android.jira.core.features.config.StringListConfigurationProvider
import com.atlassian.android.jira.core.features.config.boolean_
import com.atlassian.android.jira.core.features.config.int_
import com.atlassian.android.jira.core.features.config.stringList
import rx.Observable
import rx.Single

/**
 * Extends each typed provider so that this can be passed to boolean_, int_ and stringList below.
 */
interface MobileConfigProvider : BooleanConfigurationProvider,
    IntConfigurationProvider, StringConfigurationProvider, StringListConfigurationProvider,
    ConfigurationSyncAdapter {

    fun getConfig(resultSource: ResultSource): Observable<Config>
    fun getAttachmentUploadLimitOrDefault(defaultValue: Long): Single<Long>

    /**
     * Each getter builds a new Configuration on every read. The key string is the only link to the
     * remote value. Renaming a property keeps its flag, but editing a key does not.
     */
    val isNextGenUsingAgql: Configuration<Boolean>
        get() = boolean_(this, "jira-mobile-next-gen-agql").withDefault(false)

    val isLabelInlineCreateEnabled: Configuration<Boolean>
        get() = boolean_(this, "jira-mobile-labels-inline-create-enabled").withDefault(false)

    val isFlaggedFilterEnabled: Configuration<Boolean>
        get() = boolean_(this, "jira-mobile-flagged-filter-enabled").withDefault(false)

    val shouldOverrideGlanceWhitelist: Configuration<Boolean>
        get() = boolean_(this, "mobile-android-should-override-glance-whitelist").withDefault(false)

    /**
     * Unlike the other booleans here, this one defaults to true.
     */
    val recurringRefreshAuthSitesFetch: Configuration<Boolean>
        get() = boolean_(this, "jira-mobile-recurring-refresh-auth-sites").withDefault(true)

    /**
     * Both glance lists default to empty.
     */
    val supportedGlancesWhitelist: Configuration<List<String>>
        get() = stringList(this, "jira-mobile-supported-glances-whitelist").withDefault(emptyList())

    val glancesAvoidList: Configuration<List<String>>
        get() = stringList(this, "jira-mobile-glances-avoid-list").withDefault(emptyList())

    val isOpsgenieIncidentsEnabled: Configuration<Boolean>
        get() = boolean_(this, "jira-mobile-is-opsgenie-incidents-enabled").withDefault(false)

    /**
     * An Int rather than a boolean like the others. It defaults to 0.
     */
    val editorTTCFlags: Configuration<Int>
        get() = int_(this, "jira-cloud-android-platform-editor-ttc-flags").withDefault(0)

    val isIssueFlaggingEnabled: Configuration<Boolean>
        get() = boolean_(this, "jira-mobile-catbus-2472-issue-flagging-enabled").withDefault(false)

    val isActionsDecisionsEnabled: Configuration<Boolean>
        get() = boolean_(this, "mobile-android-actions-decisions").withDefault(false)

    val isJSDRebrandEnabled: Configuration<Boolean>
        get() = boolean_(this, "mobile-jsd-mystique").withDefault(false)
}
