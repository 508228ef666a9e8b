/*
 * Top-level screen-recording module. It supplies the client factory and binds the manager and
 * command interfaces to their default implementations. It also contributes injectors for the
 * service, the fragment and the preview activity. Each injector gets its own module, so every
 * component sees only its own bindings plus these shared ones; for example, only the service
 * injector can provide RecordingParams.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di

import com.atlassian.android.jira.core.features.screenrecorder.client.DefaultClientFactory
import com.atlassian.android.jira.core.features.screenrecorder.client.RecordingPreviewActivity
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingFragment
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingManager
import com.atlassian.android.jira.core.features.screenrecorder.service.DefaultScreenRecordingCommands
import com.atlassian.android.jira.core.features.screenrecorder.service.DefaultScreenRecordingManager
import com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingCommands
import com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingService
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class ScreenRecordingModule {

    companion object {
        /**
         * The property holds the single DefaultClientFactory value, so every request for
         * ScreenRecordingClient.Factory returns that same value.
         */
        @get:Provides
        @get:JvmName("getClientFactory\$base_prodRelease")
        internal val clientFactory: ScreenRecordingClient.Factory = DefaultClientFactory
    }

    /**
     * The same DefaultScreenRecordingManager class also backs RecordingProvider inside the
     * service's injector.
     */
    @Binds
    internal abstract fun screenRecordingManager(manager: DefaultScreenRecordingManager): ScreenRecordingManager

    @Binds
    internal abstract fun screenRecordingCommands(launcher: DefaultScreenRecordingCommands): ScreenRecordingCommands

    /**
     * The service's injector adds ScreenRecordingServiceModule, which supplies the recorder, UI,
     * system services and RecordingParams taken from the running service.
     */
    @ContributesAndroidInjector(modules = [ScreenRecordingServiceModule::class])
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getScreenRecordingService\$base_prodRelease")
    internal abstract fun getScreenRecordingService(): ScreenRecordingService

    /**
     * The fragment's injector adds ScreenRecordingClientModule, which in turn declares the
     * injectors for both dialogs.
     */
    @ContributesAndroidInjector(modules = [ScreenRecordingClientModule::class])
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getScreenRecordingFragment\$base_prodRelease")
    internal abstract fun getScreenRecordingFragment(): ScreenRecordingFragment

    @ContributesAndroidInjector(modules = [RecordingPreviewActivityModule::class])
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getRecordingPreviewActivity\$base_prodRelease")
    internal abstract fun getRecordingPreviewActivity(): RecordingPreviewActivity
}
