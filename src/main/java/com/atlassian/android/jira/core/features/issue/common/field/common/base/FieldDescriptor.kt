/*
 * Joins the display, container and editor roles into one field contract.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.base

interface FieldDescriptor : FieldDisplay, FieldContainer, FieldEditor
