/*
 * Carries the project info and version into the fragment through a Bundle. toBundle stores each
 * value under a fixed key as Parcelable or Serializable, and fromBundle reads both back.
 * fromBundle throws IllegalArgumentException if a key is missing or holds null, and
 * UnsupportedOperationException if a type is neither Parcelable nor Serializable. The two methods
 * must use the same keys, "projectInfo" and "version".
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.releases.domain.Version
import java.io.Serializable

data class VersionDetailFragmentArgs(
    val projectInfo: ProjectInfo,
    val version: Version
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // Checks the declared class, not the runtime object. Parcelable is chosen first when a
        // type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ProjectInfo::class.java)) {
            __outBundle.putParcelable("projectInfo", this.projectInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProjectInfo::class.java)) {
            __outBundle.putSerializable("projectInfo", this.projectInfo as Serializable)
        } else {
            // Reached only when the type implements neither interface, so nothing is written for
            // any argument.
            throw UnsupportedOperationException(
                                ProjectInfo::class.java.name +
                                    " must implement Parcelable or Serializable or must" +
                                    " be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Version::class.java)) {
            __outBundle.putParcelable("version", this.version as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Version::class.java)) {
            __outBundle.putSerializable("version", this.version as Serializable)
        } else {
            throw UnsupportedOperationException(
                                Version::class.java.name +
                                    " must implement Parcelable or Serializable or must" +
                                    " be an Enum.")
        }
        return __outBundle
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VersionDetailFragmentArgs {
            // Sets the class loader before any read, so the app's own Parcelable and Serializable
            // classes can be resolved when the values are unpacked.
            bundle.classLoader = VersionDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("projectInfo")) {
              throw IllegalArgumentException("Required argument \"projectInfo\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ProjectInfo::class.java) &&
                        !Serializable::class.java.isAssignableFrom(ProjectInfo::class.java)) {
              throw UnsupportedOperationException(ProjectInfo::class.java.name +
                 " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns an untyped value, so it is cast to a nullable type first and a
            // stored null is then turned into an error.
            @Suppress("UNCHECKED_CAST")
            val projectInfo = bundle.get("projectInfo") as ProjectInfo? ?:
                 throw IllegalArgumentException("Argument \"projectInfo\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("version")) {
              throw IllegalArgumentException("Required argument \"version\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Version::class.java) &&
                        !Serializable::class.java.isAssignableFrom(Version::class.java)) {
              throw UnsupportedOperationException(Version::class.java.name +
                 " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("UNCHECKED_CAST")
            val version = bundle.get("version") as Version? ?:
                 throw IllegalArgumentException("Argument \"version\" is marked as non-null but was passed a null value.")
            // Returned only after both values have passed the presence, type and null checks.
            return VersionDetailFragmentArgs(projectInfo, version)
        }
    }
}
