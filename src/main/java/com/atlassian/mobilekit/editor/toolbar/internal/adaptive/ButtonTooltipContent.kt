/*
 * Tooltip content used as a toolbar item, holding an id, a key, a ref and a nested props object
 * that can pass through a Parcel. The writer and CREATOR both handle the three strings first and
 * then props.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
internal data class ButtonTooltipContent(
    override val id: String? = null,
    override val key: String? = null,
    val ref: String? = null,
    val props: ButtonTooltipPropContent
) : AdaptiveToolbarItem(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(ref)
        // props is written inline without a type marker, so createFromParcel reads it back through
        // ButtonTooltipPropContent.CREATOR right after the three strings, and both sides must keep
        // this order.
        props.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonTooltipContent> {
        override fun createFromParcel(parcel: Parcel): ButtonTooltipContent {
            return ButtonTooltipContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ButtonTooltipPropContent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ButtonTooltipContent?> {
            return arrayOfNulls(size)
        }
    }
}
