package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data

/**
 * The content of a collapsible field's footer row, which carries nothing but its place.
 */
object FooterContent
