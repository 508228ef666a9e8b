/*
 * Turns a RestIssueExtensions response into IssueExtensions. The contextPanels and glances lists
 * are both mapped into context panels, with contextPanels entries first. Content panels are kept
 * only when jiraNativeAppsEnabled is set. Each panel's options string is parsed with gson into an
 * IssueExtensionOrigin, and its origin becomes the base URL that prefixes glance dynamic-content
 * icon URLs. Status strings are resolved through the top-level glanceStatus helper.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.di.gson
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestGlanceDynamicContent
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestGlanceStatus
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueContentPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueGlance as RestIssueContextPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueExtensionIcon
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueExtensionPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.GlanceDynamicContent
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.GlanceStatus
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContentPanel
import com.atlassian.jira.feature.issue.view.ecosystem.issueextensions.data.IssueContextPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionIcon
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionModuleType
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionOrigin
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionPanel
import javax.inject.Inject

class RestIssueExtensionsTransformer @Inject constructor() {

    /**
     * A missing hasBlockedAddons value is treated as false.
     */
    fun toAppModel(restIssueExtensions: RestIssueExtensions): IssueExtensions = IssueExtensions(
        contextPanels = restIssueExtensions.contextPanels.map(::toModel) + restIssueExtensions.glances.map(::toModel),
        contentPanels = restIssueExtensions.contentPanels
            .filter { it.jiraNativeAppsEnabled }
            .map(::toModel),
        hasBlockedAddons = restIssueExtensions.hasBlockedAddons ?: false
    )

    /**
     * The extension and the member toAppModel both take a RestIssueExtensions argument on the JVM,
     * so a distinct JVM name is needed to avoid a signature clash.
     */
    @JvmName("toAppModelExtension")
    fun RestIssueExtensions.toAppModel(): IssueExtensions = toAppModel(this)

    /**
     * The icon is built with the empty default base URL, so its URL stays exactly as received.
     */
    private fun toModel(
        restIssueContentPanel: RestIssueContentPanel
    ): IssueContentPanel = IssueContentPanel(
        name = restIssueContentPanel.name,
        iframe = toModel(restIssueContentPanel.iframe),
        icon = toModel(restIssueContentPanel.icon),
        type = IssueExtensionModuleType.from(restIssueContentPanel.type),
        tooltip = restIssueContentPanel.tooltip,
        showByDefault = restIssueContentPanel.showByDefault,
        isJiraNativeAppsEnabled = restIssueContentPanel.jiraNativeAppsEnabled
    )

    private fun toModel(
        restIssueContextPanel: RestIssueContextPanel
    ): IssueContextPanel {
        // Only dynamic-content icons get this base URL; the panel's own icon below uses the empty
        // default. A null content string becomes empty.
        val extensionPanel = toModel(restIssueContextPanel.iframe)
        val baseUrl = extensionPanel.issueExtensionOrigin.origin
        return IssueContextPanel(
            name = restIssueContextPanel.name,
            panel = extensionPanel,
            icon = toModel(restIssueContextPanel.icon),
            content = restIssueContextPanel.content.orEmpty(),
            type = IssueExtensionModuleType.from(restIssueContextPanel.type),
            status = toModel(restIssueContextPanel.status),
            dynamicContent = restIssueContextPanel.dynamicContent?.let {
                toModel(it, baseUrl)
            },
            isJiraNativeAppsEnabled = restIssueContextPanel.jiraNativeAppsEnabled
        )
    }

    /**
     * The raw options string is kept as is and also parsed as JSON into the origin used for base
     * URLs.
     */
    private fun toModel(
        restIssueExtensionPanel: RestIssueExtensionPanel
    ): IssueExtensionPanel = IssueExtensionPanel(
        addonKey = restIssueExtensionPanel.addonKey,
        moduleKey = restIssueExtensionPanel.moduleKey,
        options = restIssueExtensionPanel.options,
        issueExtensionOrigin = gson.fromJson(restIssueExtensionPanel.options, IssueExtensionOrigin::class.java)
    )

    /**
     * A null icon still yields an IssueExtensionIcon, with null url and alt. With baseUrl "B" and
     * url "/i", the url becomes "B/i".
     */
    private fun toModel(
        restIssueExtensionIcon: RestIssueExtensionIcon?,
        baseUrl: String = ""
    ): IssueExtensionIcon = IssueExtensionIcon(
        url = getIconUrl(baseUrl, restIssueExtensionIcon?.url),
        alt = restIssueExtensionIcon?.alt
    )

    /**
     * No status from the server maps to GlanceStatus.None; otherwise the type, label and value
     * type are resolved by glanceStatus.
     */
    private fun toModel(
        restGlanceStatus: RestGlanceStatus?
    ): GlanceStatus =
        if (restGlanceStatus == null) {
            GlanceStatus.None
        } else {
            glanceStatus(restGlanceStatus.type, restGlanceStatus.value.label, restGlanceStatus.value.type)
        }

    /**
     * A null icon stays null here instead of becoming an empty IssueExtensionIcon.
     */
    private fun toModel(
        restGlanceDynamicContent: RestGlanceDynamicContent,
        baseUrl: String
    ): GlanceDynamicContent =
        GlanceDynamicContent(
            icon = restGlanceDynamicContent.icon?.let { toModel(it, baseUrl) },
            content = restGlanceDynamicContent.content,
            status = toModel(restGlanceDynamicContent.status)
        )
}
