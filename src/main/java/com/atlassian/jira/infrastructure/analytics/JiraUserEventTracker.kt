package com.atlassian.jira.infrastructure.analytics

/**
 * The tracker of the signed-in user's events.
 */
interface JiraUserEventTracker : JiraV3EventTracker
