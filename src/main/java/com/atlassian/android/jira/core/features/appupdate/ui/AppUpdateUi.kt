/*
 * Contract between the update logic and an activity: the activity shows prompts through Delegate
 * and reports the user's answer through UpdateCallback.
 */
package com.atlassian.android.jira.core.features.appupdate.ui

import androidx.appcompat.app.AppCompatActivity

interface AppUpdateUi {

    fun <A> attach(delegate: A) where A : AppCompatActivity, A : Delegate

    interface Delegate {
        fun showAppUpdateAvailable(callback: UpdateCallback)
        fun showAppUpdateDownloaded(installUpdate: () -> Unit)
    }

    interface UpdateCallback {
        fun updateAccepted()
        fun updateDismissed(userInteraction: Boolean)
    }
}
