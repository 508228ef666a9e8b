/*
 * Turns a glance and its issue into a field line item for viewing. The content becomes an
 * IssueField of type AppGlance, titled with the glance name and keyed by its panel's addon and
 * module keys. That field goes into a ViewInfo in VIEWING state, with an accessor over the same
 * field.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.glance

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleCastFieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueGlance

object GlanceField {

    /**
     * The field is built once so the ViewInfo's field and the accessor's source are the same
     * instance.
     */
    @JvmStatic
    fun createLineItem(
        content: GlanceFieldContent
    ): FieldLineItem<GlanceFieldContent> =
        from(content).let {
            FieldLineItem(
                ViewInfo(
                    field = it,
                    state = ViewInfo.State.VIEWING,
                    fieldAccessor = SimpleCastFieldAccessor(IssueFieldType.KnownType.AppGlance, it)
                )
            )
        }

    private fun from(content: GlanceFieldContent): IssueField =
        IssueField.Builder(generateKey(content.glance), IssueFieldType.KnownType.AppGlance)
            .setContent(content)
            .setTitle(content.glance.name)
            .build()

    /**
     * For example, addonKey "a" and moduleKey "m" give
     * "com.atlassian.android.jira.core.base:glance:a:m"; the "glance" segment keeps these keys
     * apart from content panel keys with equal parts.
     */
    fun generateKey(glance: IssueGlance): String =
        "com.atlassian.android.jira.core.base:glance:${glance.panel.addonKey}:${glance.panel.moduleKey}"
}
