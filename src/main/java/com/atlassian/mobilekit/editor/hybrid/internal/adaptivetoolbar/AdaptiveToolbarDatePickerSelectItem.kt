/*
 * Writes id, key and title as strings, then a presence int and the date as a long;
 * createFromParcel reads the same fields in the same order, so the two must change together.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A toolbar button that picks a date; defaultValue is the date shown, in epoch milliseconds.
 */
@Keep
data class AdaptiveToolbarDatePickerSelectItem(
    override val id: String? = null,
    override val key: String,
    val title: String,
    val defaultValue: Long? = null,
) : AdaptiveToolbarItem() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        dest.writeString(title)
        // A long cannot carry null, so 0 marks an absent date: null writes just 0, while 1700
        // writes 1 and then 1700.
        dest.writeInt(if (defaultValue == null) 0 else 1)
        if (defaultValue != null) dest.writeLong(defaultValue)
    }

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarDatePickerSelectItem> {
        /**
         * key and title are non-null, so a null read for either throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel): AdaptiveToolbarDatePickerSelectItem =
            AdaptiveToolbarDatePickerSelectItem(
                id = source.readString(),
                key = source.readString()!!,
                title = source.readString()!!,
                defaultValue = if (source.readInt() == 0) null else source.readLong(),
            )

        /**
         * Required by Parcelable.Creator; the array starts filled with nulls.
         */
        override fun newArray(size: Int): Array<AdaptiveToolbarDatePickerSelectItem?> = arrayOfNulls(size)
    }
}
