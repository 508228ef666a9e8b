/*
 * Names the analytics action subjects for screen recording: starting, stopping, cancelling,
 * saving, discarding, going back, playback, permission choices and error responses, plus two
 * attribute keys. Every constant is internal, so these identifiers are visible only within the
 * module.
 */
package com.atlassian.android.jira.core.features.screenrecorder.analytics

// action subjects
internal const val SUBJECT_ID_CANCEL_SCREEN_RECORDING = "cancelScreenRecording"
internal const val SUBJECT_ID_DENY_PERMISSION = "denyPermission"
internal const val SUBJECT_ID_GRANT_PERMISSION = "grantPermission"
internal const val SUBJECT_ID_SCREEN_RECORDING_BACK = "screenRecordingBack"
internal const val SUBJECT_ID_SCREEN_RECORDING_DISCARD = "screenRecordingDiscard"
internal const val SUBJECT_ID_SCREEN_RECORDING_ERROR_CANCEL = "screenRecordingErrorCancel"
internal const val SUBJECT_ID_SCREEN_RECORDING_ERROR_CONTACT_US = "screenRecordingErrorContactsUs"
internal const val SUBJECT_ID_SCREEN_RECORDING_ERROR_TRY_AGAIN = "screenRecordingErrorTryAgain"
internal const val SUBJECT_ID_SCREEN_RECORDING_PLAYBACK_PAUSE = "screenRecordingPlaybackPause"
internal const val SUBJECT_ID_SCREEN_RECORDING_PLAYBACK_PLAY = "screenRecordingPlaybackPlay"
internal const val SUBJECT_ID_SCREEN_RECORDING_SAVE = "screenRecordingSave"
internal const val SUBJECT_ID_START_SCREEN_RECORDING = "startScreenRecording"
internal const val SUBJECT_ID_STOP_SCREEN_RECORDING = "stopScreenRecording"

// attributes
internal const val ATTR_LENGTH_MILLIS = "lengthMillis"
/**
 * The attribute key names carry their units, milliseconds for length and bytes for size.
 */
internal const val ATTR_SIZE_BYTES = "sizeBytes"
