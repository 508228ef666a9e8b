/*
 * Reports whether the app task is running, and brings it forward.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service

interface TaskManager {

    fun isTaskRunning(): Boolean

    fun moveToFront(): Boolean
}
