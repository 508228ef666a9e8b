/*
 * Describes where a new issue's project and issue type come from. FixedSubtask has both ids set,
 * while EditableDefaults needs a project and may leave the issue type empty. Each subclass writes
 * its own fields to a parcel in a fixed order that its Parcel constructor reads back, and has its
 * own CREATOR.
 */
package com.atlassian.android.jira.core.features.issue.create

import android.os.Parcel
import android.os.Parcelable

sealed class ProjectAndIssueTypeParameters : Parcelable {
    abstract val projectId: Long
    abstract val issueTypeId: Long?

    data class FixedSubtask(
        override val projectId: Long,
        override val issueTypeId: Long
    ) : ProjectAndIssueTypeParameters() {
        // Reads two longs in the order writeToParcel writes them: the project first, then the
        // issue type.
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(projectId)
            parcel.writeLong(issueTypeId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FixedSubtask> {
            override fun createFromParcel(parcel: Parcel): FixedSubtask {
                return FixedSubtask(parcel)
            }

            override fun newArray(size: Int): Array<FixedSubtask?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class EditableDefaults(
        override val projectId: Long,
        override val issueTypeId: Long? = null
    ) : ProjectAndIssueTypeParameters() {
        /**
         * issueTypeId may be null, so it goes through writeValue and readValue instead of
         * writeLong; a null that is written comes back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readValue(Long::class.java.classLoader) as? Long
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(projectId)
            parcel.writeValue(issueTypeId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EditableDefaults> {
            override fun createFromParcel(parcel: Parcel): EditableDefaults {
                return EditableDefaults(parcel)
            }

            override fun newArray(size: Int): Array<EditableDefaults?> {
                return arrayOfNulls(size)
            }

            /**
             * Returns null when projectId is null, so callers get no parameters rather than a
             * default. For example, create(null, 5) gives null, and create(7) gives
             * EditableDefaults(7, null).
             */
            fun create(
                projectId: Long?,
                issueTypeId: Long? = null
            ): ProjectAndIssueTypeParameters? =
                projectId?.let { EditableDefaults(it, issueTypeId) }
        }
    }
}
