/*
 * Runtime-retained Dagger qualifier separating screen-recording bindings, such as the service
 * Context.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import javax.inject.Qualifier

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
annotation class ScreenRecording
