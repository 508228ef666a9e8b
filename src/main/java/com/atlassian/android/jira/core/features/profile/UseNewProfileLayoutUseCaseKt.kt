/*
 * Declares the boolean flag key that gates the new profile layout.
 */
@file:JvmName("UseNewProfileLayoutUseCaseKt")

package com.atlassian.android.jira.core.features.profile

import com.atlassian.mobilekit.module.featureflags.BooleanKey

val NEW_PROFILE_LAYOUT = BooleanKey("jira-android-new-profile-layout", "Use new profile layout")
