/*
 * Declares ForEdit, a member-less annotation retained at runtime.
 */
package com.atlassian.android.jira.core.features.issue.editor

@Retention(AnnotationRetention.RUNTIME)
annotation class ForEdit
