/*
 * Holds one worklog entry on an issue and records when it was received, so that it can report
 * itself expired. Its edit and delete flags start false and are filled in afterwards by
 * applyPermissions. It travels between Android components as a Parcelable, so writeToParcel and
 * CREATOR must read and write the fields in exactly the same order and encoding.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.common.account.model.User
import com.atlassian.android.common.model.utils.Expirable
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission
import org.joda.time.DateTime
import org.joda.time.Duration

@SuppressWarnings("LongParameterList")
data class WorklogItem(
    val id: Long,
    val issueId: Long,
    val timeSpent: String,
    val timeSpentSeconds: Long,
    val created: DateTime,
    val started: DateTime,
    val updated: DateTime = created,
    val receivedDate: DateTime = DateTime.now(),
    val author: User? = null,
    val comment: String? = null,
    var canEdit: Boolean = false,
    var canDelete: Boolean = false
) : Expirable, Parcelable {

    /**
     * The entry counts as expired once more than Expirable.DEFAULT_EXPIRY milliseconds have passed
     * between receivedDate and the given time.
     */
    override fun expiredAt(datetime: DateTime): Boolean =
        Duration(receivedDate, datetime).millis > Expirable.DEFAULT_EXPIRY

    /**
     * This overwrites both flags. Because they are constructor properties of a data class,
     * changing them also changes equals and hashCode.
     */
    fun applyPermissions(
        accountId: String,
        permissions: Permissions
    ) {
        // A missing author gives null here. Since accountId is never null, such a worklog can then
        // be edited or deleted only through the ALL permissions.
        val worklogAuthor = author?.accountId
        canEdit = constructCanEdit(accountId, worklogAuthor, permissions)
        canDelete = constructCanDelete(accountId, worklogAuthor, permissions)
    }

    /**
     * && binds tighter than ||. For example, a user who holds only EDIT_OWN_WORKLOGS and opens
     * someone else's worklog gets false.
     */
    private fun constructCanEdit(
        currentUser: String?,
        worklogAuthor: String?,
        permissions: Permissions
    ): Boolean = permissions.hasPermission(ProjectPermission.EDIT_ALL_WORKLOGS) ||
        currentUser == worklogAuthor && permissions.hasPermission(ProjectPermission.EDIT_OWN_WORKLOGS)

    /**
     * This follows the same rule as constructCanEdit, using the DELETE permissions.
     */
    private fun constructCanDelete(
        currentUser: String?,
        worklogAuthor: String?,
        permissions: Permissions
    ): Boolean = permissions.hasPermission(ProjectPermission.DELETE_ALL_WORKLOGS) ||
        currentUser == worklogAuthor && permissions.hasPermission(ProjectPermission.DELETE_OWN_WORKLOGS)

    companion object {

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<WorklogItem> {
                // Fields are read back in the order writeToParcel wrote them. An int before the
                // author says whether User data follows, and the booleans are stored as 0 or 1.
                override fun createFromParcel(parcel: Parcel): WorklogItem =
                    WorklogItem(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readSerializable() as DateTime,
                        parcel.readSerializable() as DateTime,
                        parcel.readSerializable() as DateTime,
                        parcel.readSerializable() as DateTime,
                        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<WorklogItem?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeLong(issueId)
            writeString(timeSpent)
            writeLong(timeSpentSeconds)
            writeSerializable(created)
            writeSerializable(started)
            writeSerializable(updated)
            writeSerializable(receivedDate)
            // The 0 or 1 marker tells the reader whether author data follows. The author is
            // written inline through its own writeToParcel.
            if (author == null) {
                writeInt(0)
            } else {
                writeInt(1)
                author.writeToParcel(this, flags)
            }
            writeString(comment)
            writeInt(if (canEdit) 1 else 0)
            writeInt(if (canDelete) 1 else 0)
        }
    }
}
