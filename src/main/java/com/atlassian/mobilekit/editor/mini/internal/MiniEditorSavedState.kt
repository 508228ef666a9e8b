/*
 * Holds the mini editor's view state across save and restore: the media collection, the attached
 * media items and whether the keyboard was showing. writeToParcel writes the parent state and then
 * these fields. The Parcel constructor, reached through CREATOR, must read them back in the same
 * order: collection, item count, each item, then a 0/1 keyboard flag.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration

internal class MiniEditorSavedState : AbsSavedState {

    val keyboardVisible: Boolean
    val media: List<MediaItemConfiguration>
    val mediaCollection: MediaCollection?

    constructor(
        superState: Parcelable,
        mediaCollection: MediaCollection?,
        media: List<MediaItemConfiguration>,
        keyboardVisible: Boolean
    ) : super(superState) {
        this.mediaCollection = mediaCollection
        this.media= media
        this.keyboardVisible= keyboardVisible
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // The safe cast yields null when the stored value is null or not a MediaCollection, which
        // matches the nullable field.
        mediaCollection = source.readSerializable() as? MediaCollection
        // This count comes from writeToParcel. It sizes the list and sets how many items follow;
        // for example, 2 means exactly two serialized items are read next.
        val nbrMedia = source.readInt()
        val mediaList = ArrayList<MediaItemConfiguration>(nbrMedia)
        repeat(nbrMedia) {
            // The hard cast throws ClassCastException if an entry is not a MediaItemConfiguration.
            mediaList.add(source.readSerializable() as MediaItemConfiguration)
        }
        media=mediaList
        // Any nonzero int reads as true, while writeToParcel writes only 1 or 0.
        keyboardVisible = source.readInt() != 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeSerializable(mediaCollection)
        // The size is written before the items so the Parcel constructor knows how many to read.
        out.writeInt(media.size)
        media.forEach { mediaItem -> out.writeSerializable(mediaItem) }
        out.writeInt(if (keyboardVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<MiniEditorSavedState> =
            object : Parcelable.ClassLoaderCreator<MiniEditorSavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader): MiniEditorSavedState {
                    return MiniEditorSavedState(source, loader)
                }

                override fun createFromParcel(source: Parcel): MiniEditorSavedState {
                    // Without a loader argument, this class's own class loader is used.
                    return MiniEditorSavedState(source, MiniEditorSavedState::class.java.classLoader)
                }

                override fun newArray(size: Int): Array<MiniEditorSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
