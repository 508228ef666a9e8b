/*
 * Marks a collapsible field as a communication field and adds no members beyond CollapsibleField.
 */
package com.atlassian.android.jira.core.features.issue.common.field.chat

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField

interface CollapsibleCommunicationField : CollapsibleField
