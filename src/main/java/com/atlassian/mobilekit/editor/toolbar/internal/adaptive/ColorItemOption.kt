/*
 * Carries one color choice (value, label, border and an optional key) and parcels it as four
 * strings in a fixed order. createFromParcel reads them back in that same order, so adding or
 * reordering a field needs the same change on both sides.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ColorItemOption(
    val value: String,
    val label: String,
    val border: String,
    val key: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorItemOption> {
            // The first three reads use !! because those fields are non-null; a parcel holding
            // null there throws NullPointerException. key is read without it, since null is
            // written when there is no key.
            override fun createFromParcel(parcel: Parcel): ColorItemOption = ColorItemOption(
                value = parcel.readString()!!,
                label = parcel.readString()!!,
                border = parcel.readString()!!,
                key = parcel.readString()
            )

            override fun newArray(size: Int): Array<ColorItemOption?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
        parcel.writeString(border)
        parcel.writeString(key)
    }
}
