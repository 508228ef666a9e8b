/*
 * Shares package-level constants, and JvmName keeps their Java facade class named
 * SettingsFragmentKt.
 */
@file:JvmName("SettingsFragmentKt")

package com.atlassian.android.jira.core.features.settings.general.presentation

internal const val DELAY_DEFAULT = 400L
internal const val RQ_LOCAL_AUTH = 4206
const val TAG = "SettingsActivity"
const val DEBUG_SETTING_TOKEN = "Debug_setting"
