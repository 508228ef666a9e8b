package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

/**
 * Typed Long, as Android animation durations are.
 */
private const val TOOLBAR_ANIMATION_DURATION: Long = 400
