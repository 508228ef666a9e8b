package com.atlassian.editor.media

import com.atlassian.editor.media.editor.MediaSourceEditor
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration

/**
 * The media source of the editor: reads like the renderer's and uploads new media into the
 * collection that the request names.
 */
internal class MediaSourceEditorForRequest(
    mediaServicesConfiguration: MediaServicesConfiguration,
    mediaCollectionRequest: MediaCollectionRequest,
) : MediaSourceForConfiguration(mediaServicesConfiguration), MediaSourceEditor {
    override val mediaUploader: NativeEditorMediaUploader =
        MediaServicesMediaUploader(mediaServicesConfiguration, mediaCollectionRequest)
}
