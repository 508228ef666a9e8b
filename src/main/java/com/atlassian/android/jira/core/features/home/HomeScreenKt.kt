/*
 * Exposes a fragment's hosting activity as HomeScreen, or null when the activity does not
 * implement it.
 */
@file:JvmName("HomeScreenKt")

package com.atlassian.android.jira.core.features.home

import androidx.fragment.app.Fragment

val Fragment.homeScreen: HomeScreen?
    get() = activity as? HomeScreen
