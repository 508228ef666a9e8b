/*
 * Dagger module for ScreenRecordingFragment's injector. It binds the authenticated tracker under
 * @ScreenTracker and makes the fragment the Delegate of both dialogs. It also exposes the
 * fragment's namespaces as the @FromPrevScreen stack trace. The injectors for both dialogs are
 * declared here, so the dialogs can use these bindings, including the fragment instance itself.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di

import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.FromPrevScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedScreenEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.screenrecorder.client.FloatingControlPermissionDialog
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingErrorDialog
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class ScreenRecordingClientModule {

    @ScreenTracker
    @Binds
    internal abstract fun tracker(tracker: AuthenticatedScreenEventTracker): JiraUserEventTracker

    /**
     * Retry calls from the error dialog reach the ScreenRecordingFragment instance this injector
     * was created for.
     */
    @Binds
    internal abstract fun screenRecordingErrorDialogDelegate(fragment: ScreenRecordingFragment): ScreenRecordingErrorDialog.Delegate

    @ContributesAndroidInjector
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getScreenRecordingErrorDialog\$base_prodRelease")
    internal abstract fun getScreenRecordingErrorDialog(): ScreenRecordingErrorDialog

    @Binds
    internal abstract fun floatingControlPermissionDialogDelegate(client: ScreenRecordingFragment): FloatingControlPermissionDialog.Delegate

    @ContributesAndroidInjector
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getFloatingControlPermissionDialog\$base_prodRelease")
    internal abstract fun getFloatingControlPermissionDialog(): FloatingControlPermissionDialog

    companion object {
        /**
         * Reads namespaces from the fragment on each request, so the fragment and its dialogs
         * report under the fragment's stack trace.
         */
        @FromPrevScreen
        @Provides
        fun namespaces(fragment: ScreenRecordingFragment) = fragment.namespaces
    }
}
