/*
 * Builds the users offered for a general user field, deciding by the field's required flag and the
 * first selected user. Every result ends with the current user. Optional fields also get a NONE
 * entry in front, unless NONE is already the first selection. The flag is parcelled as a single
 * byte.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils

/**
 * A [DefaultUserStateFactory] that allows for customization of the requiredField init property.
 */
class CustomDefaultUserStateFactory(
    private val requiredField: Boolean = false
) : DefaultUserStateFactory {
    /**
     * Any nonzero byte means required; the read must match the single byte written in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

    override fun getDefaultState(currentUser: User, selectedUsers: List<User>): List<User> {
        return when {
            // Required with the current user first gives only [currentUser]; otherwise a required
            // field appends currentUser, so [alice] gives [alice, currentUser] and an empty list
            // gives [currentUser].
            requiredField && selectedUsers.firstOrNull()?.accountId == currentUser.accountId -> listOf(
                currentUser
            )
            requiredField -> selectedUsers + currentUser
            // Optional with NONE first gives just [currentUser], so NONE is not repeated in the
            // options.
            selectedUsers.firstOrNull()?.accountId == UserUtils.NONE.accountId -> listOf(currentUser)
            // Optional with the current user first gives [NONE, currentUser]; any other selection
            // becomes [NONE] + selection + currentUser, e.g. [alice] gives [NONE, alice,
            // currentUser].
            selectedUsers.firstOrNull()?.accountId == currentUser.accountId -> listOf(
                UserUtils.NONE,
                currentUser
            )
            else -> listOf(UserUtils.NONE) + selectedUsers + currentUser
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (requiredField) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomDefaultUserStateFactory> {
        override fun createFromParcel(parcel: Parcel): CustomDefaultUserStateFactory {
            return CustomDefaultUserStateFactory(parcel)
        }

        override fun newArray(size: Int): Array<CustomDefaultUserStateFactory?> {
            return arrayOfNulls(size)
        }
    }
}
