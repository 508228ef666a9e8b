/*
 * Contract for a screen recorder that starts into a file, stops and releases, exposes its
 * lifecycle state, and reports errors to the listener its factory binds at creation.
 */
package com.atlassian.android.jira.core.features.screenrecorder.recorder

import java.io.File

interface ScreenRecorder {

    enum class State {
        Initialised, Started, Stopped, Released
    }

    interface OnErrorListener {
        fun onError(cause: Throwable)
    }

    interface Factory {
        fun newInstance(onErrorListener: OnErrorListener): ScreenRecorder
    }

    fun start(file: File)
    fun stop()
    fun release()
    val state: State
}
