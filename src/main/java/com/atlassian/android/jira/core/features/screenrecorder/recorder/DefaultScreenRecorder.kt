/*
 * Records the device screen into a file by mirroring the default display onto a virtual display
 * that draws into a MediaRecorder's input surface. start prepares a recorder sized to the real
 * display, gets a MediaProjection from the stored capture result, creates the mirroring display
 * and starts recording. stop and release move state one way: Started to Stopped to Released, or
 * straight from Initialised to Released. Errors from setup, from stopping and from MediaRecorder
 * callbacks all go through one internal listener, which logs them and passes them to the injected
 * listener. start is meant to run once, and release should come last to free the recorder,
 * projection and display.
 */
package com.atlassian.android.jira.core.features.screenrecorder.recorder

import android.graphics.Point
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.util.DisplayMetrics
import android.view.WindowManager
import com.atlassian.android.jira.core.features.screenrecorder.recorder.ScreenRecorder.OnErrorListener
import com.atlassian.android.jira.core.features.screenrecorder.recorder.ScreenRecorder.State
import com.atlassian.android.jira.core.features.screenrecorder.service.RecordingParams
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.File
import javax.inject.Inject

private const val LOG_TAG = "ScreenRecorder"
private const val DISPLAY_NAME = "Jira screen recording display"

class DefaultScreenRecorder @Inject constructor(
    private val recordingParams: RecordingParams,
    private val windowManager: WindowManager,
    private val mediaProjectionManager: MediaProjectionManager,
    private val onErrorListener: OnErrorListener
) : ScreenRecorder {

    /**
     * One object serves both interfaces, so the same listener handles errors reported by
     * MediaRecorder and exceptions caught in this class.
     */
    private val internalErrorListener = InternalErrorListener()

    /**
     * Only this class changes the state, and it never returns to an earlier value.
     */
    override var state: State = State.Initialised
        private set

    private var mediaRecorder: MediaRecorder? = null

    private var mediaProjection: MediaProjection? = null

    private var virtualDisplay: VirtualDisplay? = null

    private inner class InternalErrorListener : OnErrorListener, MediaRecorder.OnErrorListener {

        override fun onError(cause: Throwable) {
            Sawyer.safe.e(LOG_TAG, cause, "an error occurred during screen recording")
            onErrorListener.onError(cause)
        }

        /**
         * Wraps the native what and extra codes in a MediaRecorderError, so the outer listener
         * receives every kind of failure as a Throwable.
         */
        override fun onError(mr: MediaRecorder, what: Int, extra: Int) {
            onError(MediaRecorderError(what, extra))
        }
    }

    override fun start(file: File) {
        try {
            // A failed require throws inside the try, so calling start twice reports an error to
            // the listener instead of throwing to the caller.
            require(state == State.Initialised) { "cannot call in $state state" }

            val displayMetrics = DisplayMetrics()
            val previewSize = Point()
            // getRealSize gives the full display size, so a 1080 by 2400 screen becomes a 1080 by
            // 2400 video and a 1080 by 2400 virtual display.
            windowManager.defaultDisplay.getRealSize(previewSize)
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            // The recorder is prepared before the virtual display is created, because its surface
            // is the display's output target.
            mediaRecorder = createMediaRecorder(
                recordAudio = recordingParams.recordAudio,
                path = file.absolutePath,
                previewWidth = previewSize.x,
                previewHeight = previewSize.y
            ).apply {
                setOnErrorListener(internalErrorListener)
            }

            mediaProjection = mediaProjectionManager.getMediaProjection(
                recordingParams.captureResultCode,
                recordingParams.captureResultData
            )

            // AUTO_MIRROR makes the virtual display copy what the default display shows into the
            // recorder's surface.
            virtualDisplay = mediaProjection?.createVirtualDisplay(
                DISPLAY_NAME,
                previewSize.x , previewSize.y,
                displayMetrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder?.surface,
                null,
                null
            )
            mediaRecorder?.start()
            state = State.Started
        } catch (ex: Throwable) {
            internalErrorListener.onError(ex)
        }
    }

    override fun stop() {
        if (state == State.Started) {
            // Stopped is set first, so a release() from the error listener frees and does not
            // stop again.
            state = State.Stopped
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid data was recorded,
                // for example right after start; it is reported here, and release still frees the
                // recorder.
                mediaRecorder?.stop()
            } catch (ex: RuntimeException) {
                internalErrorListener.onError(ex)
            }
        }
    }

    /**
     * From Started this stops the recorder first. From Stopped or Initialised it frees the
     * recorder, projection and display. Every state ends as Released.
     */
    override fun release() {
        if (state == State.Started) {
            stop()
        }
        // After stop() the state is Stopped, so this branch also frees resources for a recorder
        // that was Started; once Released, a second call frees nothing.
        if (state == State.Stopped || state == State.Initialised) {
            mediaRecorder?.release()
            mediaProjection?.stop()
            virtualDisplay?.release()
        }
        state = State.Released
    }

    /**
     * MediaRecorder needs its sources set before the output format, the encoders after it, and the
     * output file before prepare.
     */
    private fun createMediaRecorder(
        recordAudio: Boolean,
        path: String,
        previewWidth: Int,
        previewHeight: Int
    ): MediaRecorder {

        fun MediaRecorder.setVideoProfileFrom(profile: CamcorderProfile) {
            setOutputFormat(profile.fileFormat)
            setVideoFrameRate(profile.videoFrameRate)
            setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight)
            setVideoEncodingBitRate(profile.videoBitRate)
            setVideoEncoder(profile.videoCodec)
        }

        fun MediaRecorder.setAudioProfileFrom(profile: CamcorderProfile) {
            setAudioEncodingBitRate(profile.audioBitRate)
            setAudioChannels(profile.audioChannels)
            setAudioSamplingRate(profile.audioSampleRate)
            setAudioEncoder(profile.audioCodec)
        }

        return MediaRecorder().apply {
            // The microphone is added only when audio was requested; the audio encoder settings
            // below follow the same flag.
            if (recordAudio) setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            // The high-quality profile supplies the format, codecs, bitrates and frame rate; only
            // the frame size is replaced with the display size.
            val profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH)
            profile.videoFrameWidth = previewWidth
            profile.videoFrameHeight = previewHeight
            setVideoProfileFrom(profile)
            if (recordAudio) {
                setAudioProfileFrom(profile)
            }
            setOutputFile(path)
            prepare()
        }
    }
}
