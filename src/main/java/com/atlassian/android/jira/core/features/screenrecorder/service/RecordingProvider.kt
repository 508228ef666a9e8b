package com.atlassian.android.jira.core.features.screenrecorder.service

interface RecordingProvider {
    /**
     * Null when no recording has that id.
     */
    operator fun get(id: RecordingId): Recording?
}
