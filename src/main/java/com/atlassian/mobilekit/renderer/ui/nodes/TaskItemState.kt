/*
 * Holds a task's done flag next to its id and makes the pair Parcelable so it can be written to
 * and restored from a Parcel.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import android.os.Parcel
import android.os.Parcelable

data class TaskItemState(
    private val localId: String,
    val done: Boolean
) : Parcelable {
    /**
     * Returns a new instance with the flag flipped and leaves this one unchanged.
     */
    fun toggle(): TaskItemState {
        return this.copy(done = !done)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localId)
        // The flag is stored as an int, 1 for done; createFromParcel treats any nonzero as done
        // and must read fields in this same order.
        parcel.writeInt(if (done) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TaskItemState> {
        override fun createFromParcel(parcel: Parcel): TaskItemState {
            // The !! throws if the parcel holds a null string where the id was written.
            return TaskItemState(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TaskItemState?> {
            return arrayOfNulls(size)
        }
    }
}
