package com.atlassian.mobilekit.module.mediaservices.util

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.util.DimensionExtractor.Dimension
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.withContext

/**
 * Utility for generating media preview.
 */
class MediaThumbnailUtils @JvmOverloads constructor(
    val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) {

    private companion object {
        const val TAG = "MediaThumbnailUtils"
    }

    /**
     * Suspendable function for generating a video thumbnail using [Bitmap].
     * This extracts a frame 10% of the way through the video and resizes it according to [dimension]
     *
     * @param context - [Context] for getting the activity context
     * @param mediaItemUri - [Uri] to use to open video
     * @param dimension - Dimension of the preview to generate
     *
     * @return [Bitmap] containing the generated thumbnail or null on exception
     */
    suspend fun generateVideoThumbnail(
        context: Context?,
        mediaItemUri: Uri?,
        dimension: Dimension?
    ): Bitmap? {
        // Stays null unless every step in the block below succeeds.
        var result: Bitmap? = null
        val mmr = MediaMetadataRetriever()

        // Grab frame
        withContext(dispatcherProvider.IO) {
            // Any exception from opening the source, reading the frame or resizing is captured
            // here instead of escaping to the caller, so result stays null.
            kotlin.runCatching {
                mmr.setDataSource(context, mediaItemUri)
                // If the duration is missing, this falls back to 0, so the frame is taken from the
                // start of the video.
                val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                // Divide by 10 to grab a frame 10% into the video to account for any fade in, etc
                val bitmap = mmr.getFrameAtTime(duration * 1000 / 10, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

                val previewDimension = DimensionExtractor.calculatePreviewDimensions(dimension)

                // Resize received thumbnail
                result = ThumbnailUtils.extractThumbnail(
                    bitmap,
                    previewDimension.width.toInt(),
                    previewDimension.height.toInt()
                )
                // The retriever is only the block's return value; the thumbnail itself is
                // delivered through result.
                mmr
            }
        }.onFailure {
            handlePreviewFailure(it)
        }.also {
            withContext(dispatcherProvider.IO) {
                // Runs in also, after onFailure, so the retriever is released on both success and
                // failure. This happens on the IO dispatcher, like the other retriever calls.
                mmr.release()
            }
        }

        return result
    }

    /**
     * Suspendable function for generating a image thumbnail using [Bitmap].
     * The thumbnail is generated with [generateImageThumbnailInternal29AndAbove].
     * This resizes the image according to [dimension]
     *
     * @param context - [Context] for loading images
     * @param mediaUploadItem - [MediaUploadItem]
     * @param dimension - [Dimension] for media preview to generate
     *
     * @return [Bitmap] containing the generated thumbnail or null on exception
     */
    @Suppress("MagicNumber", "TooGenericExceptionCaught")
    suspend fun generateImageThumbnail(
        context: Context?,
        mediaUploadItem: MediaUploadItem,
        dimension: Dimension?
    ): Bitmap? {
        // A missing uri returns null straight away, without logging a failure.
        if (mediaUploadItem.uri == null) {
            return null
        }
        // The uri is read again from the item; the check above has already returned when it is
        // null.
        return generateImageThumbnailInternal29AndAbove(context, mediaUploadItem.uri!!, dimension)
    }

    /**
     * @see generateImageThumbnail
     *
     * suspendable function for generating an image thumbnail using [Bitmap]. This uses [ContentResolver.loadThumbnail]
     * to generate a preview.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    @Suppress("MagicNumber", "TooGenericExceptionCaught")
    private suspend fun generateImageThumbnailInternal29AndAbove(
        context: Context?,
        mediaUploadItemUri: Uri,
        dimension: Dimension?
    ): Bitmap? {
        // The preview size is resolved before switching to the IO dispatcher. dimension may be
        // null here.
        val previewDimension = DimensionExtractor.calculatePreviewDimensions(dimension)
        // Generate preview bitmap
        val result = withContext(dispatcherProvider.IO) {
            kotlin.runCatching {
                // A null context makes the whole call chain null, which is a successful Result
                // holding null rather than a failure, so nothing gets logged. The trailing null is
                // the optional cancellation signal. loadThumbnail needs API 29, which is why this
                // is marked for Q.
                context?.contentResolver?.loadThumbnail(
                    mediaUploadItemUri,
                    Size(previewDimension.width.toInt(), previewDimension.height.toInt()),
                    null
                )
            }
        }

        // A successful result can still hold null, for example with no context, and is returned as
        // is. Only a thrown exception is logged.
        return if (result.isSuccess) {
            result.getOrNull()
        } else {
            result.exceptionOrNull()?.let { handlePreviewFailure(it) }
            null
        }
    }

    /**
     * @see generateImageThumbnail
     *
     * Suspendable function for generating an image thumbnail using [Bitmap] with ThumbnailUtils.
     *
     * This function also rotates the thumbnail according to the EXIF orientation of the original image,
     * because ThumbnailUtils doesn't provide this functionality
     */
    @Suppress("MagicNumber", "TooGenericExceptionCaught")
    private suspend fun generateImageThumbnailInternal28AndBelow(
        context: Context?,
        mediaUploadItem: MediaUploadItem,
        dimension: Dimension?
    ): Bitmap? {
        // Extract the orientation of the original image to fix auto rotation
        var orientation = 0

        val result = withContext(dispatcherProvider.IO) {
            kotlin.runCatching {
                val exif = ExifInterface(mediaUploadItem.getInputStream(context)!!)
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                // This API is deprecated on android Q, but for devices below android 10 we need to use it
                MediaStore.Images.Media.getBitmap(context?.contentResolver, mediaUploadItem.uri)
            }
        }

        if (result.isSuccess) {
            val originalImageBitmap = result.getOrNull()

            val finalDimension = if (dimension != null && orientation in arrayOf(6, 8) /* ROTATED */) {
                Dimension(height = dimension.width, width = dimension.height)
            } else {
                dimension
            }

            val previewDimension = DimensionExtractor.calculatePreviewDimensions(finalDimension)

            var finalThumbnailImage = ThumbnailUtils.extractThumbnail(
                originalImageBitmap,
                previewDimension.width.toInt(),
                previewDimension.height.toInt()
            )

            // Fix auto rotation of image
            if (orientation != ExifInterface.ORIENTATION_UNDEFINED && finalThumbnailImage != null) {
                fun getRotationDegrees() = when (orientation) {
                    6 -> /* ROTATED */ 90F
                    3 -> /* ROTATED */ 180F
                    8 -> /* ROTATED */ 270F
                    else -> 0F
                }
                val originalBitmapMatrix = Matrix().apply { postRotate(getRotationDegrees()) }
                finalThumbnailImage = Bitmap.createBitmap(
                    finalThumbnailImage,
                    0,
                    0,
                    finalThumbnailImage.width,
                    finalThumbnailImage.height,
                    originalBitmapMatrix,
                    true
                )
            }
            return finalThumbnailImage
        } else {
            result.exceptionOrNull()?.let { handlePreviewFailure(it) }
            return null
        }
    }

    /**
     * Handle exception gracefully when generating preview is not possible.
     *
     * @param throwable [Throwable] with the exception during preview generation
     */
    private fun handlePreviewFailure(throwable: Throwable) {
        // FileNotFoundException is a subclass of IOException, so it must be matched first or the
        // IOException branch would take it.
        val message = when (throwable) {
            is FileNotFoundException -> "FileNotFoundException: ${throwable.message}"
            is IOException -> "IOException: ${throwable.message}"
            else -> "Unknown error $throwable: ${throwable.message}"
        }

        // Failures are only logged and never rethrown; callers see null instead.
        Sawyer.safe.e(TAG, message)
    }
}
