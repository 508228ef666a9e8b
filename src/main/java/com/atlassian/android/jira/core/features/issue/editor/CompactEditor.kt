package com.atlassian.android.jira.core.features.issue.editor

import javax.inject.Qualifier

/**
 * Marks the compact editor's configuration and dependencies, which the module derives from the
 * full-page ones (left unqualified).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CompactEditor
