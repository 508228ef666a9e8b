/*
 * Finds the app task whose id matches the task id in the recording params, so callers can bring it
 * to the front or check whether it still exists.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service

import android.app.ActivityManager
import javax.inject.Inject

class DefaultTaskManager @Inject constructor(
    private val activityManager: ActivityManager,
    private val recordingParams: RecordingParams
) : TaskManager {

    /**
     * Searched again on each access, so a task closed since recording began counts as not running.
     */
    private val appTask: ActivityManager.AppTask?
        get() = activityManager.appTasks.firstOrNull {
                it.taskInfo.id == recordingParams.taskId
            }

    override fun moveToFront(): Boolean {
        val task = appTask ?: return false
        task.moveToFront()
        return true
    }

    override fun isTaskRunning(): Boolean =
        appTask != null
}
