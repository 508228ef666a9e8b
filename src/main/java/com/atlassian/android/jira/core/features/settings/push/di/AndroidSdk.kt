package com.atlassian.android.jira.core.features.settings.push.di

// Marks the value holding the device's Android SDK level
@Retention(AnnotationRetention.RUNTIME)
annotation class AndroidSdk
