package com.atlassian.android.jira.core.features.home.domain

/**
 * Something that happened to a recent issue (viewed, created, updated ...), by its event type.
 */
data class Event(val eventType: String)
