/*
 * Dagger module that wires the home-screen widget: it generates Android injectors for the widget
 * service and the configuration activity, adds the configuration view model to the multibound
 * ViewModel map, and binds concrete classes to the data-provider and promote-use-case interfaces.
 */
package com.atlassian.android.jira.core.widget.di

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.widget.JNAAppWidgetDataProvider
import com.atlassian.android.jira.core.widget.JNAAppWidgetService
import com.atlassian.android.jira.core.widget.configuration.WidgetConfigurationActivity
import com.atlassian.android.jira.core.widget.configuration.WidgetConfigurationViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import com.atlassian.jira.feature.widget.issue.counter.widget.data.JnaAppWidgetDataProvider
import com.atlassian.jira.feature.widget.issue.counter.widget.domain.DefaultPromoteJNAWidgetUseCase
import com.atlassian.jira.feature.widget.issue.counter.widget.domain.PromoteJNAWidgetUseCase
import dagger.multibindings.IntoMap

@Module
abstract class JNAWidgetModule {
    @ContributesAndroidInjector
    abstract fun getJnaAppWidgetService(): JNAAppWidgetService

    @ContributesAndroidInjector
    abstract fun getWidgetConfigurationActivity(): WidgetConfigurationActivity

    /**
     * Adds the view model to a Map<Class, ViewModel> under its own class key, so it can be looked
     * up by that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WidgetConfigurationViewModel::class)
    abstract fun bindDevInfoViewModel(viewModel: WidgetConfigurationViewModel): ViewModel

    /**
     * Requests for the feature-module interface get the core implementation; the two names differ
     * only in letter case and package.
     */
    @Binds
    abstract fun bindJnaAppWidgetDataProvider(provider: JNAAppWidgetDataProvider): JnaAppWidgetDataProvider

    @Binds
    abstract fun bindPromoteJnaWidgetUseCase(useCase: DefaultPromoteJNAWidgetUseCase): PromoteJNAWidgetUseCase
}
