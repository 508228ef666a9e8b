/*
 * Enumerates Jira project types with the key used to look them up and a separate analytics key.
 * The companion object doubles as the Parcelable CREATOR, and each type is parcelled by its
 * ordinal.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import android.os.Parcel
import android.os.Parcelable

enum class ProjectType(val key: String, val analyticKey: String): Parcelable {
    CORE(key = "business", analyticKey = "business"),
    SOFTWARE(key = "software", analyticKey = "software"),
    /**
     * This is the only type whose lookup key and analytics key differ: "service_desk" versus
     * "serviceDesk".
     */
    SERVICE_DESK(key = "service_desk", analyticKey = "serviceDesk"),
    OPS(key = "ops", analyticKey = "ops"),
    UNKNOWN(key = "unknown", analyticKey = "unknown")
    ;

    /**
     * The else branch is reached only by UNKNOWN.
     */
    fun toSubProduct() = when (this) {
        CORE -> "jira-core"
        SOFTWARE -> "jira-software"
        SERVICE_DESK -> "jira-servicedesk"
        OPS -> "jira-incident-manager"
        else -> "unknown"
    }

    companion object CREATOR : Parcelable.Creator<ProjectType> {
        /**
         * Matches the key exactly and case-sensitively; null or an unmatched key returns UNKNOWN.
         * For example, "business" gives CORE, but "Business" gives UNKNOWN.
         */
        fun from(projectTypeKey: String?) =
            values().firstOrNull { it.key == projectTypeKey } ?: UNKNOWN

        fun getKey(projectType: ProjectType): String = projectType.key

        /**
         * Decodes the ordinal written by writeToParcel, so the declaration order must stay stable;
         * an out-of-range int throws.
         */
        override fun createFromParcel(parcel: Parcel) = ProjectType.values()[parcel.readInt()]

        override fun newArray(size: Int): Array<ProjectType?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.ordinal)
    }
}
