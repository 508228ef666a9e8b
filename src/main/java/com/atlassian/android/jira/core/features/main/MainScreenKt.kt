/*
 * Gives a fragment its activity as a MainScreen, or null otherwise.
 */
@file:JvmName("MainScreenKt")

package com.atlassian.android.jira.core.features.main

import androidx.fragment.app.Fragment

internal val Fragment.mainScreen: MainScreen?
    get() = activity as? MainScreen
