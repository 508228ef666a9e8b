/*
 * Toolbar item carrying a tooltip's id, key, ref and nested description props, parcelled field by
 * field.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ButtonTooltipContent(
    override val id: String? = null,
    override val key: String? = null,
    val ref: String? = null,
    val props: ButtonTooltipPropContent
) : AdaptiveToolbarItem() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested props are written inline rather than as a tagged Parcelable. createFromParcel
     * reads them with ButtonTooltipPropContent.createFromParcel after the three strings, so the
     * two orders must match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(key)
        writeString(ref)
        props.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ButtonTooltipContent> {

        override fun newArray(size: Int): Array<ButtonTooltipContent?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel) = ButtonTooltipContent(
            source.readString(),
            source.readString(),
            source.readString(),
            ButtonTooltipPropContent.createFromParcel(source)
        )
    }
}
