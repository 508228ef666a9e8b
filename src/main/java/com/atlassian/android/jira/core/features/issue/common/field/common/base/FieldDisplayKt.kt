/*
 * JvmName sets the Java class name for this shared loading alpha.
 */
@file:JvmName("FieldDisplayKt")

package com.atlassian.android.jira.core.features.issue.common.field.common.base

const val FIELD_DISPLAY_ICON_ALPHA_LOADING = 0.2f
