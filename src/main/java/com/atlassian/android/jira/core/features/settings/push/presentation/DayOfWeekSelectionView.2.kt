package com.atlassian.android.jira.core.features.settings.push.presentation

/**
 * Shared duration for the day-of-week view's transition animations.
 */
const val TRANSITION_ANIMATION_DURATION = 200
