/*
 * Holds one choice of a toolbar select, made Parcelable by hand. writeToParcel writes label,
 * value, key and alias in that order, and CREATOR reads them back in the same order. Any change to
 * one side must be matched on the other.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectItemOption(
    val label: String? = null,
    val value: String? = null,
    val key: String,
    val alias: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
        out.writeString(key)
        out.writeStringList(alias)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectItemOption> = object : Parcelable.Creator<SelectItemOption> {
            override fun createFromParcel(parcel: Parcel): SelectItemOption {
                return SelectItemOption(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<SelectItemOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
