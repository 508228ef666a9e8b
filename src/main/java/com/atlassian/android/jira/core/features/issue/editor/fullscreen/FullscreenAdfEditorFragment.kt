package com.atlassian.android.jira.core.features.issue.editor.fullscreen

/**
 * Being private, this key is read and written only in this file.
 */
private const val ADF_META_KEY_EXTRA = "ADF_META_KEY_EXTRA"
