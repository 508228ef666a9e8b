/*
 * Wraps a Long id in its own type so that other Long values can't be passed in its place.
 */
package com.atlassian.android.jira.core.features.pvs.domain

@JvmInline
value class ProjectViewId(val value: Long)
