/*
 * Writes a MarkId to a Parcel as its string value and rebuilds it from that string; reading a null
 * string throws.
 */
package com.atlassian.mobilekit.editor

import android.os.Parcel
import com.atlassian.prosemirror.model.MarkId
import kotlinx.parcelize.Parceler

internal object MarkIdParceler : Parceler<MarkId> {
    override fun create(parcel: Parcel): MarkId = MarkId(parcel.readString()!!)

    override fun MarkId.write(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
