package com.atlassian.jira.infrastructure.navigation

import android.view.View

/**
 * Where a screen is opened from: a view on the screen that opens it, which a shared element
 * transition can start from, or the id of a view elsewhere.
 */
sealed interface StartView

data class InternalStartView(val view: View) : StartView

data class ExternalStartView(val viewId: Int) : StartView
