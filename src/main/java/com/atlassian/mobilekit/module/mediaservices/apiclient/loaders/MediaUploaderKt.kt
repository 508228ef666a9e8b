/*
 * Provides a constructor-style factory function that builds a MediaUploader through
 * NewMediaUploader.Factory. The JvmName makes MediaUploaderKt the Java class that holds it.
 */
@file:JvmName("MediaUploaderKt")

package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.upload.NewMediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer

/**
 * JvmOverloads gives Java callers overloads that drop trailing defaults, from the configuration
 * alone up to all four arguments.
 */
@JvmOverloads
fun MediaUploader(
    mediaServicesConfiguration: MediaServicesConfiguration,
    mediaCollectionRequest: MediaCollectionRequest = NoCollection,
    listener: MediaUploader.UploaderListener = NoOpListener,
    itemTransformer: MediaUploadItemTransformer = NoOpItemTransformer
): MediaUploader = NewMediaUploader.Factory.create(
    mediaServicesConfiguration = mediaServicesConfiguration,
    mediaCollectionRequest = mediaCollectionRequest,
    itemTransformer = itemTransformer,
    listener = listener
)
