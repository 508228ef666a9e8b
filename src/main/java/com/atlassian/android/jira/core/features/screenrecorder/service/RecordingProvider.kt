package com.atlassian.android.jira.core.features.screenrecorder.service

interface RecordingProvider {
    /**
     * The return type is non-null, so implementations must return a Recording for every id.
     */
    fun get(id: RecordingId): Recording
}
