/*
 * Wraps a site selection and an integer id as a Parcelable event that can travel through a Bundle
 * or Intent. The id is written first and the selection second, and the creator reads them back in
 * that same order.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected

data class SiteSelectionEvent(
    val id: Int,
    val selection: SiteSelected
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The flags are passed through so the nested SiteSelected parcel is written with the
        // caller's parcel flags.
        dest.writeParcelable(selection, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiteSelectionEvent> =
            object : Parcelable.Creator<SiteSelectionEvent> {
                override fun createFromParcel(parcel: Parcel): SiteSelectionEvent {
                    // Reads the id, then the selection, using SiteSelected's class loader to
                    // unparcel it; requireNotNull throws IllegalArgumentException if the parcel
                    // holds a null selection.
                    return SiteSelectionEvent(parcel.readInt(), requireNotNull(parcel.readParcelable<SiteSelected>(SiteSelected::class.java.classLoader)))
                }

                override fun newArray(size: Int): Array<SiteSelectionEvent?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
