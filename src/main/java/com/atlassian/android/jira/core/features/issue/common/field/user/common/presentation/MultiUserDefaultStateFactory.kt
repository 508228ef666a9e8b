/*
 * Builds the users offered for a multi-user field. The selection is returned as given, or, when
 * addCurrentUser is set, the current user is moved to the front. Both flags are parcelled as two
 * bytes in a fixed order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.common.account.model.User

class MultiUserDefaultStateFactory(
    private val requiredField: Boolean = false,
    private val addCurrentUser: Boolean = false
) : DefaultUserStateFactory {

    /**
     * The bytes are read as requiredField and then addCurrentUser, the same order writeToParcel
     * writes them.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte())

    override fun getDefaultState(currentUser: User, selectedUsers: List<User>): List<User> {
        return when {
            addCurrentUser -> {
                // Works on a new mutable copy and removes every entry with the current user's
                // accountId before inserting at index 0, so the current user appears exactly once.
                // For example, [alice, me] gives [me, alice] and an empty list gives [me].
                selectedUsers.toMutableList().apply {
                    removeIf { it.accountId == currentUser.accountId }
                    add(0, currentUser)
                }
            }
            else -> selectedUsers
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (requiredField) 1 else 0)
        dest.writeByte(if (addCurrentUser) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MultiUserDefaultStateFactory> {
        override fun createFromParcel(parcel: Parcel): MultiUserDefaultStateFactory {
            return MultiUserDefaultStateFactory(parcel)
        }

        override fun newArray(size: Int): Array<MultiUserDefaultStateFactory?> {
            return arrayOfNulls(size)
        }
    }
}
