/*
 * Builds the non-editable fields that frame a collapsible section: a header carrying
 * HeaderContent, a footer, and a group header carrying a title. Each one's key is the section key
 * wrapped in a shared prefix and a role suffix, so the three fields of one section never share a
 * key. CollapsibleField is the contract a section implements: it accepts issue updates, exposes
 * its current line items, and holds a callback for new item lists.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data

import com.atlassian.android.jira.core.features.issue.common.IssueAction
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

/**
 * For key "links" this gives com.atlassian.android.jira.core.base:links:header; the footer and
 * group-header keys differ only in the last segment.
 */
fun headerKey(key: String) = "com.atlassian.android.jira.core.base:$key:header"
fun footerKey(key: String) = "com.atlassian.android.jira.core.base:$key:footer"
fun groupHeaderKey(key: String) = "com.atlassian.android.jira.core.base:$key:group_header"

fun header(key: String, content: HeaderContent) = IssueField
    .Builder(headerKey(key), IssueFieldType.KnownType.AppSimpleHeader)
    .setEditable(false)
    .setContent(content)
    .build()

/**
 * The content is always the FooterContent object, so any type passed in must accept FooterContent.
 */
fun footer(key: String, issueField: IssueFieldType<in FooterContent> = IssueFieldType.KnownType.AppSimpleFooter) = IssueField
    .Builder(footerKey(key), issueField)
    .setEditable(false)
    .setContent(FooterContent)
    .build()

fun groupHeader(key: String, title: CharSequence) = IssueField
    .Builder(groupHeaderKey(key), IssueFieldType.KnownType.AppIssueLinksGroupHeader)
    .setEditable(false)
    .setContent(title)
    .build()

/**
 * Reads the content back as HeaderContent, the type that header() stores.
 */
val IssueField.headerContent: HeaderContent
    get() = getContentAs(HeaderContent::class.java)

interface CollapsibleField {

    // When set, receives the whole new list of line items after the section's state changes.
    var onStateChanged: ((items: List<FieldLineItem<*>>) -> Unit)?

    fun handleAction(action: IssueAction) {}

    fun updateIssue(issue: Issue, notifyChanged: Boolean, secondaryIssue: SecondaryIssue? = null)

    // Passes notifyChanged = false, so updates through this overload ask for no change
    // notification.
    fun updateIssue(issue: Issue, secondaryIssue: SecondaryIssue? = null) {
        updateIssue(issue, notifyChanged = false, secondaryIssue)
    }

    /**
     *
     * @return list of line items to be displayed
     */
    val lineItems: List<FieldLineItem<*>>
}
