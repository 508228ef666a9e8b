/*
 * Returns the activity's ViewModelStore on each call, tying stored view models to that activity's
 * store.
 */
package com.atlassian.android.jira.core.features.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class MainActivityViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
