/*
 * Identifies a board's location as either a user account id or a project id, and makes it
 * Parcelable by hand. writeToParcel writes an int tag first and then the single field. CREATOR
 * reads the tag back to choose which subtype to rebuild, so both sides must keep the same tag
 * values and field order.
 */
package com.atlassian.android.jira.core.features.board.data

import android.os.Parcel
import android.os.Parcelable

sealed class BoardLocation : Parcelable {

    data class User(val accountId: String) : BoardLocation()
    data class Project(val projectId: Long) : BoardLocation()

    companion object {

        /**
         * These tags are written ahead of each subtype's field, and writeToParcel and
         * createFromParcel must agree on them.
         */
        private const val typeUser = 0
        private const val typeProject = 1

        @JvmField
        val CREATOR: Parcelable.Creator<BoardLocation> =
            object : Parcelable.Creator<BoardLocation> {

                override fun createFromParcel(parcel: Parcel): BoardLocation {
                    return when (val type = parcel.readInt()) {
                        // A null account id read here fails with an IllegalArgumentException from
                        // requireNotNull.
                        typeUser -> User(requireNotNull(parcel.readString()))
                        typeProject -> Project(parcel.readLong())
                        else -> throw IllegalArgumentException("unknown project location type: $type")
                    }
                }

                override fun newArray(size: Int): Array<BoardLocation?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (this) {
            is User -> {
                parcel.writeInt(typeUser)
                parcel.writeString(accountId)
            }
            is Project -> {
                parcel.writeInt(typeProject)
                parcel.writeLong(projectId)
            }
        }
    }
}
