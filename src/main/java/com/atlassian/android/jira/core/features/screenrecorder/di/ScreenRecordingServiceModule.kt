/*
 * Bindings for ScreenRecordingService's injector. The running service fills three roles: the
 * @ScreenRecording Context, the Service, and the recorder's error listener. The recorder, task
 * manager, recording provider and UI are bound to their default implementations. RecordingParams
 * are pulled from the service, and the analytics namespaces come from those params. WindowManager,
 * MediaProjectionManager and ActivityManager come from the Application, and a null result throws
 * IllegalArgumentException while the graph is built rather than failing later at use.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di

import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.content.Context
import android.media.projection.MediaProjectionManager
import android.view.WindowManager
import androidx.core.content.getSystemService
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.FromPrevScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedScreenEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.screenrecorder.recorder.DefaultScreenRecorder
import com.atlassian.android.jira.core.features.screenrecorder.recorder.ScreenRecorder
import com.atlassian.android.jira.core.features.screenrecorder.service.DefaultScreenRecordingManager
import com.atlassian.android.jira.core.features.screenrecorder.service.DefaultTaskManager
import com.atlassian.android.jira.core.features.screenrecorder.service.RecordingParams
import com.atlassian.android.jira.core.features.screenrecorder.service.RecordingProvider
import com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingService
import com.atlassian.android.jira.core.features.screenrecorder.service.TaskManager
import com.atlassian.android.jira.core.features.screenrecorder.ui.DefaultScreenRecordingUi
import com.atlassian.android.jira.core.features.screenrecorder.ui.ScreenRecordingUi
import dagger.Binds
import dagger.Module
import dagger.Provides

@Suppress("unused")
@Module
abstract class ScreenRecordingServiceModule {

    @ScreenRecording
    @Binds
    internal abstract fun context(service: ScreenRecordingService): Context

    @ScreenTracker
    @Binds
    internal abstract fun tracker(tracker: AuthenticatedScreenEventTracker): JiraUserEventTracker

    @Binds
    internal abstract fun service(service: ScreenRecordingService): Service

    @Binds
    internal abstract fun screenRecorder(screenRecorder: DefaultScreenRecorder): ScreenRecorder

    @Binds
    internal abstract fun taskManager(taskManager: DefaultTaskManager): TaskManager

    @Binds
    internal abstract fun recordingResultProvider(provider: DefaultScreenRecordingManager): RecordingProvider

    @Binds
    internal abstract fun screenRecordingUi(ui: DefaultScreenRecordingUi): ScreenRecordingUi

    /**
     * Errors reported by the ScreenRecorder are delivered to the service that owns this injector.
     */
    @Binds
    internal abstract fun screenRecorderErrorListener(listener: ScreenRecordingService): ScreenRecorder.OnErrorListener

    companion object {
        /**
         * This provider is unscoped, so every injection point that needs RecordingParams calls
         * requireRecordingParams on the service at that moment.
         */
        @Provides
        @JvmName("recordingParams\$base_prodRelease")
        internal fun recordingParams(service: ScreenRecordingService): RecordingParams {
            return service.requireRecordingParams()
        }

        /**
         * getSystemService returns null when the service is unavailable; the elvis throw turns
         * that into an immediate IllegalArgumentException with a readable message.
         */
        @Provides
        @JvmName("provideWindowManager\$base_prodRelease")
        internal fun provideWindowManager(application: Application): WindowManager = application.getSystemService<WindowManager>()
                ?: throw IllegalArgumentException("WindowManager cannot be null")

        @Provides
        @JvmName("provideMediaProjectionManager\$base_prodRelease")
        internal fun provideMediaProjectionManager(application: Application): MediaProjectionManager = application.getSystemService<MediaProjectionManager>()
                ?: throw IllegalArgumentException("MediaProjectionManager cannot be null")

        /**
         * requireNotNull throws IllegalArgumentException with this message on null, matching the
         * two providers above.
         */
        @Provides
        @JvmName("activityManager\$base_prodRelease")
        internal fun activityManager(application: Application) = requireNotNull(application.getSystemService<ActivityManager>()) { "ActivityManager was expected not to be null" }

        /**
         * The service's analytics stack trace is the one carried in its RecordingParams, so it
         * follows the caller that started the recording.
         */
        @FromPrevScreen
        @Provides
        @JvmName("namespaces\$base_prodRelease")
        internal fun namespaces(params: RecordingParams) = params.namespaces
    }
}
