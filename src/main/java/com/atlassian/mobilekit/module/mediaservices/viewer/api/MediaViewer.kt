/*
 * Installs a Dagger component into the static MediaViewerComponent.mediaViewerComponent field,
 * then launches MediaViewerActivity with the file locators as an intent extra. The deprecated
 * constructor builds that component from a MediaServicesConfiguration at construction, and the
 * parameterless start() reuses the locators and position stored there. The newer constructor keeps
 * tracking, the authenticator and a code-presenter flag. It builds the component again on every
 * start(context, locators) call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.api

import android.content.Context
import android.content.Intent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.DaggerMediaViewerComponent
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerComponent
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerModule

class MediaViewer : MediaViewerInterface {
    private var mediaServicesConfiguration: MediaServicesConfiguration? = null
    private var fileLocators: List<FileLocator>? = null
    private var startingPosition: Int = 0
    private lateinit var atlassianAnonymousTracking: AtlassianAnonymousTracking
    private lateinit var mediaAuthenticator: MediaAuthenticator
    private var codePresenterEnabled: Boolean = false

    @Deprecated("")
    @JvmOverloads
    constructor(
        mediaServicesConfiguration: MediaServicesConfiguration?,
        fileLocators: List<FileLocator>?,
        startingPosition: Int = 0
    ) {
        this.mediaServicesConfiguration = mediaServicesConfiguration
        this.fileLocators = fileLocators
        this.startingPosition = startingPosition

        // Only a non-null configuration replaces the shared static component here; with null,
        // building waits until start(context, locators).
        mediaServicesConfiguration?.let {
            val mediaViewerComponent = DaggerMediaViewerComponent.builder()
                .mediaViewerModule(MediaViewerModule(mediaServicesConfiguration))
                .build()
            MediaViewerComponent.mediaViewerComponent = mediaViewerComponent
        }
    }

    constructor(
        atlassianAnonymousTracking: AtlassianAnonymousTracking,
        mediaAuthenticator: MediaAuthenticator,
        codePresenterEnabled: Boolean
    ) : this(null, null) {
        this.atlassianAnonymousTracking = atlassianAnonymousTracking
        this.mediaAuthenticator = mediaAuthenticator
        this.codePresenterEnabled = codePresenterEnabled
    }

    @Deprecated("")
    fun start() {
        // The configuration and locators given to the deprecated constructor must be non-null, or
        // the !! operators throw NullPointerException. For example, locators A, B, C with position
        // 1 become FileLocators(listOf(A, B, C), 1).
        start(
            mediaServicesConfiguration!!.context,
            FileLocators(fileLocators!!, startingPosition)
        )
    }

    override fun start(context: Context, fileLocators: FileLocators) {
        // A configuration means the component was installed at construction. Without one, a fresh
        // component replaces the static one on each call.
        if (mediaServicesConfiguration == null) {
            MediaViewerComponent.mediaViewerComponent = (
                DaggerMediaViewerComponent.builder()
                    .mediaViewerModule(
                        MediaViewerModule(
                            context,
                            atlassianAnonymousTracking,
                            mediaAuthenticator,
                            codePresenterEnabled
                        )
                    )
                    .build()
            )
        }
        val intent = Intent(context, MediaViewerActivity::class.java)
        // NEW_TASK lets a non-Activity context, such as an application context, start the
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The receiving activity must read the locators under this same "fileLocators" key.
        intent.putExtra("fileLocators", fileLocators)
        context.startActivity(intent)
    }
}
