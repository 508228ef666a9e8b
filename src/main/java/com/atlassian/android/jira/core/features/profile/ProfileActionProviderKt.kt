/*
 * Fragment tag ProfileActionProvider uses when adding ProfileTabFragment.
 */
@file:JvmName("ProfileActionProviderKt")

package com.atlassian.android.jira.core.features.profile

const val PROFILE_TAB_TAG = "PROFILE_TAB_TAG"
