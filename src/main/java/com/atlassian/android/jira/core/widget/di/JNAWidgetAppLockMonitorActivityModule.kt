package com.atlassian.android.jira.core.widget.di

import com.atlassian.android.jira.core.widget.JNAWidgetAppLockMonitorActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class JNAWidgetAppLockMonitorActivityModule {
    /**
     * Generates an injector subcomponent so this activity can receive its dependencies through
     * dagger.android.
     */
    @ContributesAndroidInjector
    abstract fun getJnaWidgetAppLockMonitorActivity(): JNAWidgetAppLockMonitorActivity
}
