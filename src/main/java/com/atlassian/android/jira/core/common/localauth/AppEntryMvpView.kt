/*
 * View contract for app-entry screens, used as the view type of AppEntryBasePresenter, letting a
 * presenter start a local-auth prompt or end the flow.
 */
package com.atlassian.android.jira.core.common.localauth

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo

interface AppEntryMvpView : MvpView {

    fun startLocalAuth(localAuth: LocalAuthModuleApi)

    fun finishFlow()

    companion object {

        // Built once with the companion and shared by every implementer, from the quick-lock
        // title, subtitle and description string resources.
        val localAuthPromptInfo = LocalAuthPromptInfo(
            R.string.quick_lock_title,
            R.string.quick_lock_subtitle,
            R.string.quick_lock_description,
        )
    }
}
