/*
 * Wraps the optional description text of a button tooltip and parcels it as a single nullable
 * string.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ButtonTooltipPropContent(
    val description: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ButtonTooltipPropContent> {

        override fun newArray(size: Int): Array<ButtonTooltipPropContent?> = arrayOfNulls(size)

        /**
         * Reads exactly one string, matching the single write, so it can be nested inline inside
         * another parcel.
         */
        override fun createFromParcel(source: Parcel) = ButtonTooltipPropContent(
            source.readString()
        )
    }
}
