/*
 * Marker annotation with no members, kept at runtime, visible only inside this module.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

@Retention(AnnotationRetention.RUNTIME)
internal annotation class BoardId
