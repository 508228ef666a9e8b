/*
 * A job whose outcome is set to either a recorded file or an error.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service

import java.io.File
import kotlinx.coroutines.Job

interface Recording : Job {
    fun set(file: File)
    fun set(error: Throwable)
}
