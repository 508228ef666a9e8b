/*
 * Converts each projects-screen destination to a parcel and back. The base writeToParcel writes
 * the concrete class object as a Serializable tag. Every subclass calls it before appending its
 * own fields. CREATOR reads that tag back and hands the same parcel to the matching secondary
 * constructor. Parcels carry no field names, so each constructor must read its fields in exactly
 * the order its writeToParcel wrote them.
 */
package com.atlassian.android.jira.core.features.project.presentation.data.navigation

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.board.data.BoardQueueIdentifier
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView

/**
 * Represents the destinations within the projects screen.
 *
 * Each destination is parcelled as its concrete class followed by its own fields.
 */
sealed class ProjectsDestination : Parcelable {
    data class Projects(
        val userInteraction: Boolean,
    ) : ProjectsDestination() {
        /**
         * The boolean is stored as an int, so any non-zero value reads back as true.
         */
        constructor(parcel: Parcel) : this(parcel.readInt() != 0)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This call must come first so the class tag lands ahead of the fields, which is where
            // CREATOR expects to find it.
            super.writeToParcel(parcel, flags)
            parcel.writeInt(if (userInteraction) 1 else 0)
        }
    }

    data class Board(
        val boardDescription: BoardInfo,
        val userInteraction: Boolean,
        val projectInfo: ProjectInfo?,
    ) : ProjectsDestination() {
        constructor(parcel: Parcel) : this(
            requireNotNull(parcel.readParcelable<BoardInfo>(BoardInfo::class.java.classLoader)),
            parcel.readInt() != 0,
            // A flag tells whether the optional project info follows
            if (parcel.readInt() == 0) null
            else parcel.readParcelable<ProjectInfo>(ProjectInfo::class.java.classLoader),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeParcelable(boardDescription, 0)
            parcel.writeInt(if (userInteraction) 1 else 0)
            // For example, a board with no project info is written as the tag, the board, the
            // interaction int and then a single 0. The reader sees that 0 and skips reading a
            // ProjectInfo.
            if (projectInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeParcelable(projectInfo, 0)
            }
        }
    }

    data class Boardless(
        val userInteraction: Boolean,
        val projectInfo: ProjectInfo,
        val boardQueueIdentifier: BoardQueueIdentifier?,
    ) : ProjectsDestination() {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            requireNotNull(parcel.readParcelable<ProjectInfo>(ProjectInfo::class.java.classLoader)),
            parcel.readParcelable<BoardQueueIdentifier>(BoardQueueIdentifier::class.java.classLoader),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(if (userInteraction) 1 else 0)
            parcel.writeParcelable(projectInfo, 0)
            // This field is written without a presence flag. writeParcelable marks a null value,
            // and readParcelable returns null for it, which matches the nullable constructor
            // argument.
            parcel.writeParcelable(boardQueueIdentifier, 0)
        }
    }

    data class Settings(
        val projectInfo: ProjectInfo,
        val namespaces: AnalyticStackTrace
    ) : ProjectsDestination() {
        constructor(parcel: Parcel) : this(
            requireNotNull(parcel.readParcelable<ProjectInfo>(ProjectInfo::class.java.classLoader)),
            requireNotNull(parcel.readSerializable() as? AnalyticStackTrace),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeParcelable(projectInfo, 0)
            parcel.writeSerializable(namespaces)
        }
    }

    data class Deeplink(
        val boardDescription: BoardInfo,
        val destination: ProjectView
    ) : ProjectsDestination() {
        constructor(parcel: Parcel) : this(
            requireNotNull(parcel.readParcelable<BoardInfo>(BoardInfo::class.java.classLoader)),
            ProjectView.valueOf(requireNotNull(parcel.readString())),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeParcelable(boardDescription, 0)
            parcel.writeString(destination.name)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the class tag is written here; each subclass appends its own fields after it.
        parcel.writeSerializable(javaClass)
    }

    override fun describeContents(): Int {
        // This returns zero because no destination writes file descriptors into the parcel.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProjectsDestination> {
            override fun createFromParcel(parcel: Parcel): ProjectsDestination =
                when (val cls = parcel.readSerializable() as? Class<*>) {
                    Board::class.java -> Board(parcel)
                    Boardless::class.java -> Boardless(parcel)
                    Projects::class.java -> Projects(parcel)
                    Settings::class.java -> Settings(parcel)
                    Deeplink::class.java -> Deeplink(parcel)
                    else -> throw IllegalArgumentException("unknown project destination: ${cls?.canonicalName}")
                }

            override fun newArray(size: Int) = arrayOfNulls<ProjectsDestination?>(size)
        }
    }
}
