/*
 * Yields the activity's default ViewModelProvider.Factory when invoked, reading it at call time,
 * not at construction.
 */
package com.atlassian.android.jira.core.features.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class MainActivityViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
