/*
 * Holds a media file's identity and details as a Parcelable value, built from an API MediaFile or
 * from a Parcel. writeToParcel and createFromParcel must keep the same field order. The two enums
 * travel as their constant names and are restored with valueOf.
 */
package com.atlassian.editor.media

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus

/**
 * Metadata of a media file.
 */
data class MediaFileMetadata(
    private val id: String,
    private val collection: String?,
    val name: String,
    val size: Long,
    val mimeType: String,
    val mediaType: MediaType,
    private val processingStatus: ProcessingStatus
) : Parcelable {

    constructor(file: MediaFile): this(
        id = file.id,
        collection = file.collection,
        name = file.details.name,
        size = file.details.size,
        mimeType = file.details.mimeType,
        mediaType = file.details.mediaType,
        processingStatus = file.details.processingStatus
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(id)
        // collection may be null. writeString accepts null and readString returns it, so this is
        // the only string read back without !!.
        out.writeString(collection)
        out.writeString(name)
        out.writeLong(size)
        out.writeString(mimeType)
        // If the stored name is not a constant of the reading side's enum, valueOf throws
        // IllegalArgumentException.
        out.writeString(mediaType.name)
        out.writeString(processingStatus.name)
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<MediaFileMetadata> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                MediaFileMetadata(
                    id = readString()!!,
                    collection = readString(),
                    name = readString()!!,
                    size = readLong(),
                    mimeType = readString()!!,
                    mediaType = MediaType.valueOf(readString()!!),
                    processingStatus = ProcessingStatus.valueOf(readString()!!)
                )
            }

        override fun newArray(size: Int) = arrayOfNulls<MediaFileMetadata>(size)
    }
}
