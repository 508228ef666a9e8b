/*
 * Describes one colour choice by its value, label, border and key strings, parcelled in that
 * order.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ColorItemOption(
    val value: String,
    val label: String,
    val border: String,
    val key: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(value)
        writeString(label)
        writeString(border)
        writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<ColorItemOption> {

        /**
         * The non-null assertions throw if a null string is read. Writing the four non-null
         * properties never produces one, so this fails only on a parcel read out of order or
         * written elsewhere.
         */
        override fun createFromParcel(source: Parcel): ColorItemOption = ColorItemOption(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<ColorItemOption?> = arrayOfNulls(size)
    }
}
