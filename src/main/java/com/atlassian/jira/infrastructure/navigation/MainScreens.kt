package com.atlassian.jira.infrastructure.navigation

import androidx.fragment.app.Fragment

import com.atlassian.android.jira.core.features.main.MainScreen
import com.atlassian.android.jira.core.features.main.mainScreen

/**
 * The main screen that hosts the fragment, or null when the fragment is detached or its activity
 * is no main screen.
 */
fun Fragment.getMainScreen(): MainScreen? = mainScreen

@JvmName("getMainScreenPlain")
fun getMainScreen(fragment: Fragment): MainScreen? = fragment.getMainScreen()
