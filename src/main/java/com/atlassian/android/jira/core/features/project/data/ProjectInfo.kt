/*
 * Holds one project's details so it can be passed between Android components as a Parcelable and
 * checked for staleness. The private Parcel constructor reads fields in the order that
 * writeToParcel writes them, and CREATOR hands that constructor to the framework. Each list is
 * written as a count followed by its elements, and the nullable lastAccessed is written as a 0/1
 * flag followed by the value.
 */
package com.atlassian.android.jira.core.features.project.data

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.common.model.utils.Expirable
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import org.joda.time.DateTime
import org.joda.time.Duration

data class ProjectInfo(
    val id: String,
    val key: String,
    val name: String,
    val avatarUrl: String,
    val projectType: ProjectType,
    val boards: List<BoardInfo> = emptyList(),
    val categories: List<Category> = emptyList(),
    val description: String,
    val canEditSettings: Boolean,
    val simplified: Boolean,
    val lastAccessed: Long?,
    val timestamp: DateTime? = null,
    val isPrivate: Boolean,
    val isFavourite: Boolean
) : Parcelable, Expirable {

    /**
     * Derived from projectType when the object is built and never written to the parcel, so it is
     * derived again on read.
     */
    val isServiceDesk: Boolean = projectType == ProjectType.SERVICE_DESK

    /**
     * The read order must match writeToParcel step for step, or later fields are taken from the
     * wrong positions. The !! makes a null string here throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<ProjectType>(ProjectInfo::class.java.classLoader)!!,
        mutableListOf<BoardInfo>().apply {
            val size = parcel.readInt()
            repeat(size) { add(parcel.readParcelable<BoardInfo>(ProjectInfo::class.java.classLoader)!!) }
        },
        mutableListOf<Category>().apply {
            val size = parcel.readInt()
            repeat(size) { add(Category.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readSerializable() as DateTime?,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(avatarUrl)
        parcel.writeParcelable(projectType, flags)
        parcel.writeInt(boards.size)
        boards.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(categories.size)
        // Written inline through Category's own writeToParcel, which matches the Category.CREATOR
        // read in the constructor.
        categories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(description)
        parcel.writeInt(if (canEditSettings) 1 else 0)
        parcel.writeInt(if (simplified) 1 else 0)
        lastAccessed?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeSerializable(timestamp)
        parcel.writeInt(if (isPrivate) 1 else 0)
        parcel.writeInt(if (isFavourite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Expires once more than Expirable.DEFAULT_EXPIRY milliseconds lie between timestamp and
     * dateTime, so a gap exactly at the limit is still fresh.
     */
    override fun expiredAt(dateTime: DateTime) = Duration(timestamp, dateTime).millis > Expirable.DEFAULT_EXPIRY

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectInfo> = object : Parcelable.Creator<ProjectInfo> {
            override fun createFromParcel(parcel: Parcel) = ProjectInfo(parcel)

            override fun newArray(size: Int): Array<ProjectInfo?> = arrayOfNulls(size)
        }
    }
}
