package com.atlassian.android.jira.core.features.settings.push.di

import javax.inject.Qualifier

// Marks the value holding the device's Android SDK level
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AndroidSdk
