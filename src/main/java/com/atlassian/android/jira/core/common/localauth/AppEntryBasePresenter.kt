/*
 * Presenter base for app-entry screens: each subclass supplies a LocalAuthAppEntryGate, and
 * processLocalAuthResult passes a local-auth result code to that gate unchanged.
 */
package com.atlassian.android.jira.core.common.localauth

import com.atlassian.android.jira.core.common.internal.presentation.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthAppEntryGate
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtAppEntry

abstract class AppEntryBasePresenter<V : AppEntryMvpView> :
    BasePresenter<V>(),
    LocalAuthExtAppEntry {

    abstract val appEntryGate: LocalAuthAppEntryGate

    fun processLocalAuthResult(resultCode: Int) {
        appEntryGate.processLocalAuthResult(resultCode)
    }
}
