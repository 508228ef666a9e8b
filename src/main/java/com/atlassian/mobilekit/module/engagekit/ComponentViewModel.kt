/*
 * Holds the text, actions and optional image link of one message component, and makes it
 * Parcelable by hand. writeToParcel and the CREATOR write and read the same eight fields in the
 * same order, so adding, removing or reordering a field means changing both together.
 */
package com.atlassian.mobilekit.module.engagekit

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.engagekit.remote.Action

@SuppressLint("ParcelCreator")
data class ComponentViewModel(
    val messageId: String,
    val variationId: String,
    val componentIndex: Int,
    val title: String,
    val body: String,
    val primaryAction: Action,
    val secondaryAction: Action?,
    val imageUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComponentViewModel> = object : Parcelable.Creator<ComponentViewModel> {

            override fun createFromParcel(source: Parcel): ComponentViewModel {
                // The !! asserts a value for fields that come from non-null properties; a parcel
                // holding null here throws instead of building a view model.
                val messageId = source.readString()!!
                val variationId = source.readString()!!
                val componentIndex = source.readInt()
                val title = source.readString()!!
                val body = source.readString()!!
                // Actions are read with this class's loader; the primary action must be present,
                // while the secondary may come back null.
                val primaryAction = source.readParcelable<Action>(ComponentViewModel::class.java.classLoader)!!
                val secondaryAction = source.readParcelable<Action>(ComponentViewModel::class.java.classLoader)
                val imageUrl = source.readString()

                return ComponentViewModel(
                    messageId = messageId,
                    variationId = variationId,
                    componentIndex = componentIndex,
                    title = title,
                    body = body,
                    primaryAction = primaryAction,
                    secondaryAction = secondaryAction,
                    imageUrl = imageUrl
                )
            }

            override fun newArray(size: Int): Array<ComponentViewModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero reports no special objects, such as file descriptors, in the written parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(variationId)
        dest.writeInt(componentIndex)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeParcelable(primaryAction, flags)
        // A null secondaryAction is written as null and read back as null by createFromParcel.
        dest.writeParcelable(secondaryAction, flags)
        dest.writeString(imageUrl)
    }
}
