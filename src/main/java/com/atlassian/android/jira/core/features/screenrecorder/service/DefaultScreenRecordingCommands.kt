/*
 * Turns recording commands into calls on ScreenRecordingService: starting hands the params and the
 * current account to the service's start helper, and cancelling stops the service by its class.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service

import android.app.Application
import android.content.Intent
import com.atlassian.android.common.account.model.Account
import javax.inject.Inject

class DefaultScreenRecordingCommands @Inject constructor(
    private val application: Application,
    private val account: Account
) : ScreenRecordingCommands {

    override fun startRecording(params: RecordingParams) {
        ScreenRecordingService.startRecording(application, params, account)
    }

    override fun cancelRecording() {
        // The explicit intent names the service class, so stopService targets it directly and does
        // nothing if it is not running.
        val intent = Intent(application, ScreenRecordingService::class.java)
        application.stopService(intent)
    }
}
