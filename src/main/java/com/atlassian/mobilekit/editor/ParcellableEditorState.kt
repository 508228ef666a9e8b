/*
 * Flattens editor state into an Android Parcel and rebuilds it. writeToParcel emits the selection,
 * the document bytes and two flags as ints. It then writes four maps, each as a count followed by
 * key/value pairs, and finally an optional table id. NodeIdParceler and MarkIdParceler write the
 * map keys as strings. A Parcel has no field names, so createFromParcel must read the same types
 * in exactly the same order; reordering either side shifts every later field.
 */
package com.atlassian.mobilekit.editor

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.NodeId

internal class ParcellableEditorState(
    val selection: Parcelable?,
    val doc: ByteArray,
    val editable: Boolean,
    val enabled: Boolean,
    val nodesLoadedData: Map<NodeId, Parcelable>,
    val nodeMarksLoadedData: Map<MarkId, Parcelable>,
    val nodesLoadedKeys: Map<NodeId, String?>,
    val unsubmittableNodes: Map<NodeId, String>,
    val visibleZoomableTableId: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each map is written as its size, then that many key/value pairs; an empty map writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the object's class name before its contents, so the reader can
        // recreate whichever Parcelable type was saved, including null.
        parcel.writeParcelable(selection, flags)
        parcel.writeByteArray(doc)
        // Booleans go in as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (editable) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(nodesLoadedData.size)
        for ((key, value) in nodesLoadedData) {
            with(NodeIdParceler) { key.write(parcel, flags) }
            parcel.writeParcelable(value, flags)
        }

        parcel.writeInt(nodeMarksLoadedData.size)
        for ((key, value) in nodeMarksLoadedData) {
            with(MarkIdParceler) { key.write(parcel, flags) }
            parcel.writeParcelable(value, flags)
        }

        parcel.writeInt(nodesLoadedKeys.size)
        for ((key, value) in nodesLoadedKeys) {
            with(NodeIdParceler) { key.write(parcel, flags) }
            parcel.writeString(value)
        }

        parcel.writeInt(unsubmittableNodes.size)
        for ((key, value) in unsubmittableNodes) {
            with(NodeIdParceler) { key.write(parcel, flags) }
            parcel.writeString(value)
        }

        // Written last; a null id is written as a null string and reads back as null.
        parcel.writeString(visibleZoomableTableId)
    }

    companion object CREATOR : Parcelable.Creator<ParcellableEditorState> {
        // Map values are stored as read, without null checks
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ParcellableEditorState {
            // The class loader of this class is used to find the saved Parcelable class when
            // recreating it.
            val selection = parcel.readParcelable<Parcelable>(ParcellableEditorState::class.java.classLoader)
            // doc is a non-null ByteArray when written, so a parcel produced by writeToParcel
            // yields a non-null array here.
            val byteArray = parcel.createByteArray()!!
            val editable = parcel.readInt() != 0
            val enabled = parcel.readInt() != 0

            val nodesLoadedDataSize = parcel.readInt()
            // Values are held as nullable because readParcelable may return null; the map keeps
            // the written insertion order.
            val nodesLoadedData = mutableMapOf<NodeId, Parcelable?>()
            // Reads exactly the written count of pairs; for example, a size of 2 consumes key,
            // value, key, value before the next map's size is read.
            for (i in 0 until nodesLoadedDataSize) {
                val key = with(NodeIdParceler) { create(parcel) }
                val value = parcel.readParcelable<Parcelable>(ParcellableEditorState::class.java.classLoader)
                nodesLoadedData[key] = value
            }

            val nodeMarksLoadedDataSize = parcel.readInt()
            val nodeMarksLoadedData = mutableMapOf<MarkId, Parcelable?>()
            for (i in 0 until nodeMarksLoadedDataSize) {
                val key = with(MarkIdParceler) { create(parcel) }
                val value = parcel.readParcelable<Parcelable>(ParcellableEditorState::class.java.classLoader)
                nodeMarksLoadedData[key] = value
            }

            val nodesLoadedKeysSize = parcel.readInt()
            val nodesLoadedKeys = mutableMapOf<NodeId, String?>()
            for (i in 0 until nodesLoadedKeysSize) {
                val key = with(NodeIdParceler) { create(parcel) }
                val value = parcel.readString()
                nodesLoadedKeys[key] = value
            }

            val unsubmittableNodesSize = parcel.readInt()
            val unsubmittableNodes = mutableMapOf<NodeId, String?>()
            for (i in 0 until unsubmittableNodesSize) {
                val key = with(NodeIdParceler) { create(parcel) }
                val value = parcel.readString()
                unsubmittableNodes[key] = value
            }

            val visibleZoomableTableId = parcel.readString()

            return ParcellableEditorState(
                selection = selection,
                doc = byteArray,
                editable = editable,
                enabled = enabled,
                nodesLoadedData = nodesLoadedData as Map<NodeId, Parcelable>,
                nodeMarksLoadedData = nodeMarksLoadedData as Map<MarkId, Parcelable>,
                nodesLoadedKeys = nodesLoadedKeys,
                unsubmittableNodes = unsubmittableNodes as Map<NodeId, String>,
                visibleZoomableTableId = visibleZoomableTableId,
            )
        }

        override fun newArray(size: Int): Array<ParcellableEditorState?> = arrayOfNulls(size)
    }
}
