/*
 * Holds one media node's upload, error and metadata status, and writes and reads it as a
 * Parcelable by hand.
 */
package com.atlassian.editor.media

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType.MediaType

data class MediaItemState(
    val uploading: Boolean = false,
    val progress: Double = 0.0,
    val error: Boolean = false,
    val mediaType: MediaType = MediaType.UNKNOWN,
    val metadata: MediaFileMetadata? = null,
    val retry: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order, so
     * any reordering here must be mirrored there. Booleans are written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (uploading) 1 else 0)
        dest.writeDouble(progress)
        dest.writeInt(if (error) 1 else 0)
        dest.writeString(mediaType.name)
        // A 0 or 1 marker comes before the metadata, so the reader knows whether nested metadata
        // follows.
        if (metadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        }
        dest.writeInt(if (retry) 1 else 0)
    }

    class Creator : Parcelable.Creator<MediaItemState> {
        override fun createFromParcel(src: Parcel): MediaItemState =
            MediaItemState(
                uploading = src.readInt() != 0,
                progress = src.readDouble(),
                error = src.readInt() != 0,
                mediaType = MediaType.valueOf(src.readString()!!),
                metadata = if (src.readInt() == 0) null else MediaFileMetadata.CREATOR.createFromParcel(src),
                retry = src.readInt() != 0,
            )

        override fun newArray(size: Int): Array<MediaItemState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaItemState> = Creator()
    }
}
