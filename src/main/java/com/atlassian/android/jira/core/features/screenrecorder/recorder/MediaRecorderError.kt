/*
 * Carries MediaRecorder's numeric what and extra error codes as a Throwable.
 */
package com.atlassian.android.jira.core.features.screenrecorder.recorder

class MediaRecorderError(val what: Int, val extra: Int) : Throwable("MediaRecorder error what: $what, extra: $extra")
