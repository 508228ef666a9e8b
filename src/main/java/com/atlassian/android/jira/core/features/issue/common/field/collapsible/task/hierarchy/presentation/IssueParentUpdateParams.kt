/*
 * Carries the result of a parent change, a project id and an optional new parent task, between
 * Android components as a Parcelable stored in a Bundle under one fixed key. toBundle and from are
 * the two halves of that exchange. writeToParcel and Creator must handle the fields in the same
 * order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

/**
 * The parameters describing an update to the parent of an Issue.
 */
@Keep
data class IssueParentUpdateParams(
    val projectId: Long,
    val parent: Task?
) : Parcelable {

    fun toBundle(): Bundle = bundleOf(KEY_RESULT to this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(projectId)
        // The write order, id then parent, must match the reads in createFromParcel. A null parent
        // is written as a null parcelable and is read back as null.
        dest.writeParcelable(parent, flags)
    }

    class Creator : Parcelable.Creator<IssueParentUpdateParams> {
        override fun createFromParcel(parcel: Parcel): IssueParentUpdateParams {
            return IssueParentUpdateParams(
                projectId = parcel.readLong(),
                parent = parcel.readParcelable(IssueParentUpdateParams::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<IssueParentUpdateParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        private const val KEY_RESULT = "key_result"

        fun from(bundle: Bundle): IssueParentUpdateParams {
            // From API 33 the typed overload is used. Older versions fall back to the deprecated
            // untyped call.
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(KEY_RESULT, IssueParentUpdateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<IssueParentUpdateParams>(KEY_RESULT)
            }
            // Throws IllegalArgumentException when the bundle has no value under KEY_RESULT.
            return requireNotNull(parcelable)
        }

        @Suppress("unused") // Needed for Android automatic parcelization
        @JvmField
        val CREATOR: Parcelable.Creator<IssueParentUpdateParams> = Creator()
    }
}
