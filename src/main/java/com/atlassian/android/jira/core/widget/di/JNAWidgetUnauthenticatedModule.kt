package com.atlassian.android.jira.core.widget.di

import com.atlassian.android.jira.core.widget.JNAAppWidgetProvider
import com.atlassian.android.jira.core.widget.JNAWidgetAppLockMonitorActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class JNAWidgetUnauthenticatedModule {
    /**
     * Generates an injector subcomponent so this activity can receive its dependencies through
     * dagger.android.
     */
    @ContributesAndroidInjector
    internal abstract fun getJnaWidgetAppLockMonitorActivity(): JNAWidgetAppLockMonitorActivity

    /**
     * Generates an injector subcomponent so the widget provider can receive its dependencies
     * through dagger.android.
     */
    @ContributesAndroidInjector
    internal abstract fun getJnaWidgetProvider(): JNAAppWidgetProvider
}
