/*
 * Parcelable sprint holding an id, a state and a name, with value equality and hashing over those
 * three fields. The companion is the Parcelable CREATOR, and it reads fields back in the order
 * writeToParcel writes them.
 */
package com.atlassian.android.jira.core.features.sprints.data

import android.os.Parcel
import android.os.Parcelable

open class BasicSprint(
    open val id: Long,
    open val state: String,
    open val name: String
) : Parcelable {
    /**
     * Reads id, then state, then name, matching writeToParcel; a null string makes requireNotNull
     * throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a BasicSprint
        // with the same fields, which keeps equals symmetric across this open class.
        if (javaClass != other?.javaClass) return false

        other as BasicSprint

        if (id != other.id) return false
        if (state != other.state) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31, so objects that are equal also hash alike.
        var result = id.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "BasicSprint(id=$id, state='$state', name='$name')"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(state)
            writeString(name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BasicSprint> {
        /**
         * The backlog, offered where a sprint can be chosen; it carries the backlog's sprint id, -1.
         */
        val DEFAULT = BasicSprint(-1, "", "")

        override fun createFromParcel(parcel: Parcel): BasicSprint {
            return BasicSprint(parcel)
        }

        override fun newArray(size: Int): Array<BasicSprint?> {
            return arrayOfNulls(size)
        }
    }
}
