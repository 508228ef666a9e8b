package com.atlassian.android.jira.core.features.issue.editor

/**
 * Kept at runtime so the scope annotation can be read through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class EditorScope
