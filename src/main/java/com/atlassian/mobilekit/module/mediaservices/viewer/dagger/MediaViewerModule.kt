/*
 * Supplies the objects shared by every media viewer activity: an application Context, a file store
 * factory, analytics tracking, the authenticator, the code presenter flag, and metadata and image
 * services. Constructor values are returned unchanged, while the factory and the two services are
 * created anew on each call from the RetrofitCreator and cache passed in. The deprecated
 * constructor derives all four fields from a MediaServicesConfiguration.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger

import android.content.Context
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageCache
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.MediaServicesImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MediaServicesMetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataCache
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext

/*
 * This module defines the global objects available from the dagger top level context component for
 * all Activity components.
 */
class MediaViewerModule(
    private val context: Context,
    private val atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val mediaAuthenticator: MediaAuthenticator,
    private val codePresenterEnabled: Boolean
) {
    /**
     * Takes the application context rather than the configuration's own context, so this
     * long-lived module holds no activity. The configuration is wrapped in a
     * LegacyMediaAuthenticator to fill the authenticator field.
     */
    @Deprecated("Use the constructor taking a MediaAuthenticator")
    constructor(mediaServicesConfiguration: MediaServicesConfiguration) : this(
        mediaServicesConfiguration.context.applicationContext,
        mediaServicesConfiguration.atlassianAnonymousTracking,
        LegacyMediaAuthenticator(mediaServicesConfiguration),
        mediaServicesConfiguration.codePresenterEnabled()
    )

    @TopLevelContext
    @JvmName("context\$viewer_release") internal fun context(): Context {
        return context
    }

    @TopLevelContext
    @JvmName("provideFileStoreFactory\$viewer_release") internal fun provideFileStoreFactory(): FileStoreFactory {
        // A new DefaultFileStoreFactory is made on each call; the module keeps no reference to it.
        return DefaultFileStoreFactory()
    }

    @JvmName("atlassianAnonymousTracking\$viewer_release") internal fun atlassianAnonymousTracking(): AtlassianAnonymousTracking {
        return atlassianAnonymousTracking
    }

    @JvmName("mediaAuthenticator\$viewer_release") internal fun mediaAuthenticator(): MediaAuthenticator {
        return mediaAuthenticator
    }

    @JvmName("metadataService\$viewer_release") internal fun metadataService(retrofitCreator: RetrofitCreator, metadataCache: MetadataCache): MetadataService {
        // The metadata service receives the caller's RetrofitCreator and metadata cache, and
        // nothing from the module's own state.
        return MediaServicesMetadataService(retrofitCreator, metadataCache)
    }

    @JvmName("imageService\$viewer_release") internal fun imageService(retrofitCreator: RetrofitCreator, imageCache: ImageCache): ImageService {
        // Unlike the metadata service, this one also needs the module's Context alongside the
        // RetrofitCreator and image cache.
        return MediaServicesImageService(context, retrofitCreator, imageCache)
    }

    @JvmName("codePresenterEnabled\$viewer_release") internal fun codePresenterEnabled(): Boolean {
        // Fixed at construction; the deprecated constructor reads it once from the configuration.
        return codePresenterEnabled
    }
}
