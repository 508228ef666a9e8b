package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration

/**
 * Found in the view's context: the media services configuration that media in rendered content is
 * loaded with.
 */
interface MediaServicesConfigurationProvider {
    val configuration: MediaServicesConfiguration?
}
