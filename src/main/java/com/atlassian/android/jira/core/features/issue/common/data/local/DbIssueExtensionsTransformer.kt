/*
 * Converts cached issue-extension data between the database entity types and the app model types,
 * in both directions. Reading starts at toAppModel, which walks the context and content panel
 * lists and delegates to a private toModel for each nested panel, icon, glance status and dynamic
 * content; writing goes through the public toDb extensions in the same nested order. A glance
 * status is flattened into a type string plus a label/type value pair, and GlanceStatus.None is
 * stored as a null entity. The class holds no state, and because its converters are member
 * extensions a caller needs an instance in scope to use them.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.common.data.remote.getIconUrl
import com.atlassian.android.jira.core.features.issue.common.data.remote.glanceStatus
import com.atlassian.android.jira.core.features.issue.common.di.gson
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local.DbGlanceDynamicContent
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local.DbGlanceStatus
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local.DbGlanceStatusValue
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local.DbIssueContentPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local.DbIssueContextPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local.DbIssueExtensionIcon
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local.DbIssueExtensionPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local.DbIssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestGlanceStatusValue
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.GlanceDynamicContent
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.GlanceStatus
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContentPanel
import com.atlassian.jira.feature.issue.view.ecosystem.issueextensions.data.IssueContextPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionIcon
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionModuleType
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionOrigin
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionPanel
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import javax.inject.Inject

class DbIssueExtensionsTransformer @Inject constructor() {

    /**
     * Maps both panel lists element by element, keeping their order, and reads a null
     * blocked-addons flag as false.
     */
    fun DbIssueExtensions.toAppModel(): IssueExtensions {
        val contextPanels = contextPanels.map { it.toModel() }
        val contentPanels = contentPanels.map { it.toModel() }
        return IssueExtensions(
            contextPanels,
            contentPanels,
            hasBlockedAddons ?: false
        )
    }

    /**
     * A null stored content becomes an empty string, so the model never sees null here. Dynamic
     * content is only converted when present, and its icon is resolved through getIconUrl with the
     * same base argument as the icon default.
     */
    private fun DbIssueContextPanel.toModel() = IssueContextPanel(
        name = name,
        panel = panel.toModel(),
        icon = icon.toModel(),
        content = content ?: "",
        type = IssueExtensionModuleType.from(type),
        status = status.toModel(),
        dynamicContent = dynamicContent?.toModel(""),
        isJiraNativeAppsEnabled = isJiraNativeAppsEnabled
    )

    /**
     * The stored type string is turned back into a module type by IssueExtensionModuleType.from,
     * mirroring the enum name written by toDb.
     */
    private fun DbIssueContentPanel.toModel() = IssueContentPanel(
        name = name,
        iframe = iframe.toModel(),
        icon = icon.toModel(),
        type = IssueExtensionModuleType.from(type),
        tooltip = tooltip,
        showByDefault = showByDefault,
        isJiraNativeAppsEnabled = isJiraNativeAppsEnabled
    )

    private fun DbIssueExtensionIcon.toModel(baseUrl: String = ""): IssueExtensionIcon {
        return IssueExtensionIcon(
            url = getIconUrl(baseUrl, url),
            alt = alt
        )
    }

    /**
     * A missing status row maps to GlanceStatus.None, the inverse of toDb storing None as null.
     * Otherwise glanceStatus rebuilds the subtype from the stored type string, label and value
     * type.
     */
    private fun DbGlanceStatus?.toModel(): GlanceStatus = when {
        this == null -> GlanceStatus.None
        else -> glanceStatus(
            type = this.type,
            label = this.value.label,
            valueType = this.value.type
        )
    }

    private fun DbGlanceDynamicContent.toModel(baseUrl: String) = GlanceDynamicContent(
        icon = icon?.toModel(baseUrl),
        content = content,
        status = status.toModel()
    )

    fun IssueExtensions.toDb() = DbIssueExtensions(
        contextPanels.map { it.toDb() },
        contentPanels.map { it.toDb() },
        hasBlockedAddons
    )

    /**
     * The origin is parsed from the options JSON with the shared gson instance, and the raw
     * options string is also kept on the model. toDb writes back only the keys and options, so the
     * origin is always rebuilt from options on read.
     */
    fun DbIssueExtensionPanel.toModel(): IssueExtensionPanel {
        val origin = gson.fromJson(options, IssueExtensionOrigin::class.java)
        return IssueExtensionPanel(addonKey, moduleKey, options, origin)
    }

    fun IssueContentPanel.toDb() = DbIssueContentPanel(
        name = name,
        iframe = iframe.toDb(),
        icon = icon.toDb(),
        type = type.name,
        tooltip = tooltip,
        showByDefault = showByDefault,
        isJiraNativeAppsEnabled = isJiraNativeAppsEnabled
    )

    /**
     * Content is written as is, and a null dynamic content stays null rather than producing an
     * empty row.
     */
    fun IssueContextPanel.toDb() = DbIssueContextPanel(
        name = name,
        panel = panel.toDb(),
        icon = icon.toDb(),
        content = content,
        type = type.name,
        status = status.toDb(),
        dynamicContent = dynamicContent?.toDb(),
        isJiraNativeAppsEnabled = isJiraNativeAppsEnabled
    )

    fun IssueExtensionPanel.toDb() = DbIssueExtensionPanel(
        addonKey = addonKey,
        moduleKey = moduleKey,
        options = options
    )

    fun IssueExtensionIcon.toDb() = DbIssueExtensionIcon(
        url = url,
        alt = alt
    )

    /**
     * Each subtype is tagged with a fixed type string. An icon status has no label, so its URL is
     * stored in the label field with a null value type; for example Icon with url u becomes type
     * "icon", label u, type null.
     */
    fun GlanceStatus.toDb(): DbGlanceStatus? = when (this) {
        is GlanceStatus.Lozenge -> DbGlanceStatus(
            type = "lozenge",
            value = DbGlanceStatusValue(
                label = label,
                type = appearance.toStringValue()
            )
        )
        is GlanceStatus.Icon -> DbGlanceStatus(
            type = "icon",
            value = DbGlanceStatusValue(
                label = url,
                type = null
            )
        )
        is GlanceStatus.Badge -> DbGlanceStatus(
            type = "badge",
            value = DbGlanceStatusValue(
                label = label,
                type = null
            )
        )
        is GlanceStatus.None -> null
    }

    /**
     * Only five appearances get their own string, and every other appearance is stored as
     * "default", so those cannot be told apart after reading back. In-progress is written without
     * a separator, as "inprogress".
     */
    private fun LozengeView.Appearance.toStringValue(): String {
        return when (this) {
            LozengeView.Appearance.SUCCESS -> "success"
            LozengeView.Appearance.REMOVED -> "removed"
            LozengeView.Appearance.IN_PROGRESS -> "inprogress"
            LozengeView.Appearance.NEW -> "new"
            LozengeView.Appearance.MOVED -> "moved"
            else -> "default"
        }
    }

    /**
     * The model status may be null here, and then no status entity is stored, which reads back as
     * GlanceStatus.None.
     */
    fun GlanceDynamicContent.toDb() = DbGlanceDynamicContent(
        icon = icon?.toDb(),
        content = content,
        status = status?.toDb()
    )

    /**
     * Copies a REST status value straight into its database form, with no mapping of label or
     * type.
     */
    fun RestGlanceStatusValue.toDb() = DbGlanceStatusValue(
        label = label,
        type = type
    )
}
