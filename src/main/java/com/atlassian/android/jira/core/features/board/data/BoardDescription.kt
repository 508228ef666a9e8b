/*
 * Names a board in one of four ways (Recent, a project id, a project key with an optional queue
 * identifier, or a board id with a module key) and carries it in Android Parcels. writeToParcel
 * writes an int tag, then the subtype's fields. CREATOR reads the tag, then those fields in the
 * same order.
 */
package com.atlassian.android.jira.core.features.board.data

import android.os.Parcel
import android.os.Parcelable

sealed class BoardDescription : Parcelable {
    object Recent : BoardDescription()
    data class ProjectIdBoard(val projectId: Long) : BoardDescription()
    data class ProjectKeyBoard(val projectKey: String, val boardQueueIdentifier: BoardQueueIdentifier? = null) : BoardDescription()
    data class BoardId(val id: Long, val moduleKey: String) : BoardDescription()

    @SuppressWarnings(
        "ComplexMethod"
    )
    companion object {

        /**
         * Tags are the first int of each parcel. The reader and the writer must agree on every
         * value, or parcels decode as the wrong subtype or throw.
         */
        private const val typeRecent = 0
        private const val typeProjectBoard = 2
        private const val typeProjectKeyBoard = 3
        private const val typeBoardId = 4

        @JvmField
        val CREATOR = object : Parcelable.Creator<BoardDescription> {
            override fun createFromParcel(parcel: Parcel): BoardDescription =
                when (val type = parcel.readInt()) {
                    typeRecent -> Recent
                    typeProjectBoard -> {
                        val projectId = parcel.readLong()
                        ProjectIdBoard(projectId)
                    }
                    typeProjectKeyBoard -> {
                        // A null key from the parcel throws IllegalArgumentException instead of
                        // building ProjectKeyBoard with a null key.
                        val projectKey = requireNotNull(parcel.readString())
                        // The queue identifier may be null. Passing its class loader lets the
                        // parcel locate its CREATOR.
                        val boardQueueIdentifier: BoardQueueIdentifier? = parcel.readParcelable(
                            BoardQueueIdentifier::class.java.classLoader
                        )
                        ProjectKeyBoard(projectKey, boardQueueIdentifier)
                    }
                    typeBoardId -> {
                        val boardId = parcel.readLong()
                        val moduleKey = requireNotNull(parcel.readString())
                        BoardId(boardId, moduleKey)
                    }
                    else -> throw IllegalArgumentException("unknown board description type: $type")
                }

            override fun newArray(size: Int): Array<BoardDescription?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (this) {
            Recent -> parcel.writeInt(typeRecent)
            is ProjectIdBoard -> {
                parcel.writeInt(typeProjectBoard)
                parcel.writeLong(projectId)
            }
            is ProjectKeyBoard -> {
                parcel.writeInt(typeProjectKeyBoard)
                parcel.writeString(projectKey)
                // A null identifier is allowed here and reads back as null.
                parcel.writeParcelable(boardQueueIdentifier, 0)
            }
            is BoardId -> {
                parcel.writeInt(typeBoardId)
                parcel.writeLong(id)
                parcel.writeString(moduleKey)
            }
        }
    }

    override fun describeContents() = 0
}
