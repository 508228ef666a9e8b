/*
 * Holds a user's five optional profile strings, which can travel as a Parcel, through kotlinx
 * serialization or through Java serialization. writeToParcel writes the fields in constructor
 * order and Creator reads them back by position, so both lists must change together.
 */
package com.atlassian.android.common.account.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class User(
  val emailAddress: String? = null,
  val name: String? = null,
  val profilePicture: String? = null,
  val accountId: String? = null,
  val accountType: String? = null
) : Parcelable, java.io.Serializable {

  companion object {
    private const val serialVersionUID = 1L

    /**
     * Exposed as a static field so Android can find this factory when it rebuilds a User from a
     * Parcel.
     */
    @JvmField val CREATOR: Parcelable.Creator<User> = Creator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(emailAddress)
      writeString(name)
      writeString(profilePicture)
      writeString(accountId)
      writeString(accountType)
    }
  }

  class Creator : Parcelable.Creator<User> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      User(
          readString(),
          readString(),
          readString(),
          readString(),
          readString()
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<User>(size)
  }
}
