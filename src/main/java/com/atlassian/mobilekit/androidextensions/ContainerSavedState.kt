/*
 * Packs a container view's own saved state together with the saved states of its children, keyed
 * by int in a sparse array, so both travel as one Parcelable. writeToParcel flattens it as the
 * super state, then a child count, then key and value pairs. The nested Creator rebuilds the
 * object by reading those fields in the same order. The static CREATOR field lets the platform
 * find that Creator when it unparcels.
 */
package com.atlassian.mobilekit.androidextensions

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray

class ContainerSavedState(
    val superState: Parcelable?,
    val childrenState: SparseArray<Parcelable?>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContainerSavedState) {
            return false
        }
        if (superState != other.superState) {
            return false
        }
        if (childrenState != other.childrenState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = superState?.hashCode() ?: 0
        result = 31 * result + childrenState.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContainerSavedState(superState=$superState, childrenState=$childrenState)"
    }

    /**
     * The layout written here must match the reads in createFromParcel, so any change to one side
     * has to be made to the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(superState, flags)

        val size = childrenState.size()
        dest.writeInt(size)

        for (i in 0 until size) {
            dest.writeInt(childrenState.keyAt(i))
            dest.writeParcelable(childrenState.valueAt(i), flags)
        }
    }

    class Creator : Parcelable.Creator<ContainerSavedState> {
        override fun createFromParcel(source: Parcel): ContainerSavedState {
            // Both the super state and each child value are read with this class's class loader.
            val superState = source.readParcelable<Parcelable>(ContainerSavedState::class.java.classLoader)

            val size = source.readInt()

            @Suppress("BooleanMethodIsAlwaysInverted")
            val childrenStates = SparseArray<Parcelable?>(size)
            // The loop runs once per written pair, so a count of 0 gives an empty array and a
            // count of 2 reads key, value, key, value.
            var childrenStatesSize = size
            while (childrenStatesSize != 0) {
                childrenStates.put(
                    source.readInt(),
                    source.readParcelable<Parcelable>(ContainerSavedState::class.java.classLoader)
                )
                childrenStatesSize--
            }

            return ContainerSavedState(
                superState,
                childrenStates
            )
        }

        override fun newArray(size: Int): Array<ContainerSavedState?> {
            return arrayOfNulls<ContainerSavedState>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContainerSavedState> = Creator()
    }
}
