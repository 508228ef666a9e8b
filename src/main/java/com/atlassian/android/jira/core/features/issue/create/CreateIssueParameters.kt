/*
 * Holds the optional starting values for creating an issue and carries them across Android
 * parcels. The Parcel constructor must read fields in exactly the order that writeToParcel writes
 * them, and CREATOR sends all unparcelling through that constructor. Media items travel as JSON
 * strings and are rebuilt when read.
 */
package com.atlassian.android.jira.core.features.issue.create

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

data class CreateIssueParameters(
    val projectAndIssueType: ProjectAndIssueTypeParameters? = null,
    val summary: String? = null,
    val transitionId: Long? = null,
    val isInteractiveTransition: Boolean = false,
    val sprint: SprintField? = null,
    val parent: ParentField? = null,
    val mediaItems: List<MediaUploadItem> = emptyList()
) : Parcelable {
    val projectId: Long? get() = projectAndIssueType?.projectId

    val issueTypeId: Long? get() = projectAndIssueType?.issueTypeId

    /**
     * A sub-task's project and issue type are given by its parent and can't be changed.
     */
    val projectAndIssueFixed: Boolean get() = projectAndIssueType is ProjectAndIssueTypeParameters.FixedSubtask

    /**
     * Any entry for which mediaUploadItemFromJson returns null is dropped, so the list can come
     * back shorter than it was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ProjectAndIssueTypeParameters::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(SprintField::class.java.classLoader),
        parcel.readParcelable(ParentField::class.java.classLoader),
        parcel.readStringList().mapNotNull { MediaUploadItem.mediaUploadItemFromJson(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(projectAndIssueType, flags)
        parcel.writeString(summary)
        // writeValue keeps null apart from a number, which writeLong cannot do; readValue with the
        // safe cast restores it.
        parcel.writeValue(transitionId)
        // The flag is stored as a byte, 1 or 0, and reading treats any nonzero byte as true.
        parcel.writeByte(if (isInteractiveTransition) 1 else 0)
        parcel.writeParcelable(sprint, flags)
        parcel.writeParcelable(parent, flags)
        parcel.writeStringList(mediaItems.map { it.toJson() })
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreateIssueParameters> {

        override fun createFromParcel(parcel: Parcel): CreateIssueParameters =
            CreateIssueParameters(parcel)

        override fun newArray(size: Int): Array<CreateIssueParameters?> = arrayOfNulls(size)

    }
}

/**
 * Fills a new ArrayList, so the Parcel constructor's mapNotNull gets a list to work on.
 */
internal fun Parcel.readStringList(): List<String> = ArrayList<String>().apply {
    readStringList(this)
}
