/*
 * Declares a marker annotation that is kept at runtime so reflection can read it.
 */
package com.atlassian.android.jira.core.common.internal.data.keyvalue

@Retention(AnnotationRetention.RUNTIME)
annotation class JiraKeyValue
