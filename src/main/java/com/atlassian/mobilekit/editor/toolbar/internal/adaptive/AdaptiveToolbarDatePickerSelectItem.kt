package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A date select: title labels its button, defaultValue is the selected day in epoch milliseconds
 * (null for none).
 */
@Keep
internal data class AdaptiveToolbarDatePickerSelectItem(
    override val id: String? = null,
    override val key: String,
    val title: String,
    val defaultValue: Long? = null,
) : AdaptiveToolbarItem() {

    override fun describeContents(): Int = 0

    /**
     * The field order must match createFromParcel: id, key, title, a 0/1 flag, then defaultValue
     * only if the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(title)
        if (defaultValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(defaultValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdaptiveToolbarDatePickerSelectItem> {
            override fun createFromParcel(parcel: Parcel): AdaptiveToolbarDatePickerSelectItem {
                val id = parcel.readString()
                val key = parcel.readString()!!
                val title = parcel.readString()!!
                val defaultValue = if (parcel.readInt() == 0) null else parcel.readLong()
                return AdaptiveToolbarDatePickerSelectItem(id, key, title, defaultValue)
            }

            override fun newArray(size: Int): Array<AdaptiveToolbarDatePickerSelectItem?> = arrayOfNulls(size)
        }
    }
}
