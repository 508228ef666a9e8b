/*
 * Writes a NodeId to a Parcel as its string value and rebuilds it from that string; reading a null
 * string throws.
 */
package com.atlassian.mobilekit.editor

import android.os.Parcel
import com.atlassian.prosemirror.model.NodeId
import kotlinx.parcelize.Parceler

internal object NodeIdParceler : Parceler<NodeId> {
    override fun create(parcel: Parcel): NodeId = NodeId(parcel.readString()!!)

    override fun NodeId.write(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
