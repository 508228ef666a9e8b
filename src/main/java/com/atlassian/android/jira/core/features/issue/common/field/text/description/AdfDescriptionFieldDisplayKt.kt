/*
 * Alpha levels for the description displays (loading and hint share the same dimmed value) and an
 * extension that reads a description's content as ADF Content with emptyCollections applied, or
 * null when no Content comes back.
 */
@file:JvmName("AdfDescriptionFieldDisplayKt")

package com.atlassian.android.jira.core.features.issue.common.field.text.description

import com.atlassian.android.jira.core.features.issue.editor.media.emptyCollections
import com.atlassian.mobilekit.module.editor.content.Content

internal const val LOADING_ALPHA = 0.3f
internal const val HINT_ALPHA = 0.3f
internal const val ORIGINAL_ALPHA = 1f

val DescriptionField.DescriptionContent.adf: Content?
    get() = description.getNullableContentAs(Content::class.java)?.emptyCollections()
