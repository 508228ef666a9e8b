/*
 * Describes a project template and builds it either from a REST response plus a server base URL or
 * from a Parcel. Parcel reading and writing share one fixed field order, so both must change
 * together.
 */
package com.atlassian.android.jira.core.features.project.data

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.jira.core.features.project.data.remote.RestProjectTemplate
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

data class ProjectTemplate(
    val projectTypeKey: String,
    val projectTypeDisplay: String,
    val key: String,
    val name: String,
    val description: String,
    val iconUrl: HttpUrl,
    val infoPages: List<ProjectCreateInfoPage>
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; a missing string or an icon string that is not
     * a valid HTTP URL throws rather than producing a partial template.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalArgumentException("failed to read project key from parcel"),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()?.toHttpUrlOrNull()),
        parcel.readParcelableArray(ProjectCreateInfoPage.CREATOR::class.java.classLoader)?.toList() as List<ProjectCreateInfoPage>
    )

        /**
         * The icon path is appended to baseUrl's path; stripping the leading slash makes a path
         * such as "/a/b.png" append as the segments "a" and "b.png".
         */
        constructor(rest: RestProjectTemplate, baseUrl: HttpUrl): this(
        rest.projectTypeKey,
        rest.projectTypeDisplay,
        rest.key,
        rest.name,
        rest.description,
        baseUrl.newBuilder().addEncodedPathSegments(rest.iconUrl.removePrefix("/")).build(),
        rest.infoPages.map { ProjectCreateInfoPage(it, baseUrl) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(projectTypeKey)
        writeString(projectTypeDisplay)
        writeString(key)
        writeString(name)
        writeString(description)
        writeString(iconUrl.toString())
        writeParcelableArray(infoPages.toTypedArray(), 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProjectTemplate> {
        override fun createFromParcel(parcel: Parcel) = ProjectTemplate(parcel)

        override fun newArray(size: Int): Array<ProjectTemplate?> = arrayOfNulls(size)
    }
}
