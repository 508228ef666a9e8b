/*
 * Describes one page of project-creation info: a title, a description and an absolute image URL.
 * It is built from a REST page by resolving that page's image path against a base URL. It can also
 * pass between Android components as a Parcelable. writeToParcel writes three strings, and the
 * Parcel constructor must read them back in the same order.
 */
package com.atlassian.android.jira.core.features.project.data

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.jira.core.features.project.data.remote.RestProjectCreateInfoPage
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

data class ProjectCreateInfoPage(
    val title: String,
    val description: String,
    val imageUrl: HttpUrl
) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel writes them, and throws if any is missing
     * or the URL string does not parse.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()?.toHttpUrlOrNull())
    )

    /**
     * Drops one leading slash so the image path is appended under the base path. For example, a
     * base path of /jira/ and an image of /img/a.png give /jira/img/a.png. The segments are
     * treated as already encoded.
     */
    constructor(rest: RestProjectCreateInfoPage, baseUrl: HttpUrl) : this(
        title = rest.title,
        description = rest.description,
        imageUrl = baseUrl
            .newBuilder()
            .addEncodedPathSegments(rest.imageUrl.removePrefix("/"))
            .build()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl.toString())
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through the static CREATOR field, which this companion name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<ProjectCreateInfoPage> {
        override fun createFromParcel(parcel: Parcel): ProjectCreateInfoPage =
            ProjectCreateInfoPage(parcel)

        override fun newArray(size: Int): Array<ProjectCreateInfoPage?> = arrayOfNulls(size)
    }
}
