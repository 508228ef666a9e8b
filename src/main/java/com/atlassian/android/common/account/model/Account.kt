package com.atlassian.android.common.account.model

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.common.model.utils.Expirable

import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl.Companion.toHttpUrl

import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * A model of the account information.
 *
 * @param localAuthId -> The local database id for the account.
 *
 * @param accountId -> the unique identifier for the user account on the server.
 *
 * @param cloudId -> the unique identifier of the cloud the user account is associated with.
 *
 * @param receivedDate -> the date this account was received.
 *
 * @param restUri -> the URI to the REST endpoint of this server.
 *
 * @param user -> the [User] object containing this user account's information.
 *
 * @param orgId -> the organization ID.
 *
 * @param workspaceAri -> the workspace resource identifier.
 *
 * @param cloudDefaultUrl -> optional default URL of the cloud.
 */
data class Account(
  val localAuthId: String,
  val accountId: String,
  val cloudId: String,
  var receivedDate: DateTime,
  @Deprecated("") val restUri: String,
  @Deprecated("") var user: User,
  val orgId: String,
  val workspaceAri: String,
  val cloudDefaultUrl: String?
) : Parcelable, Expirable, Comparable<Account> {

    /**
     * @return -> the base URI of the server.
     */
    @get:Deprecated("")
    val baseUri: String
        get() = parseUrl(restUri).newBuilder().encodedPath("/").build().toString()

    /**
     * @return -> the String identifier that combines accountId and cloudId in order to uniquely
     * identify a given site and user combination.
     */
    val uniqueId: String
        get() = "$accountId$$cloudId"

    /** The name associated with this account. */
    @get:Deprecated("")
    val userDisplayName: String
        get() = user.name ?: ""

    /** The email address associated with this account. */
    @get:Deprecated("")
    val email: String
        get() = user.emailAddress ?: ""

    /** The profile picture URI associated with the account. */
    @get:Deprecated("")
    val profilePicture: String
        get() = user.profilePicture ?: ""

    /** The instance name for this account. */
    @get:Deprecated("")
    val instanceName: String
        get() {
            // First host label, e.g. "site.host.net" gives "site".
            val host = parseUrl(baseUri).host

            return host.split(".").first()
        }

    /** The instance key for this account. It contains the cloud name too. */
    @Deprecated("")
    val instanceKey: String
        get() {
            val host = parseUrl(baseUri).host

            val cloudName = host.split(".").first()
            // The host must contain a dot, or this index passes the end of the string and
            // substring throws. Example: "site.host.net" gives "host.net$site".
            val hostWithoutCloudName = host.substring(cloudName.length + 1)

            return "$hostWithoutCloudName$$cloudName"
        }

    /**
     * @return -> the instance name with the first letter in upper case.
     */
    @Deprecated("")
    val titleCaseInstanceName: String
        get() = "${instanceName[0].uppercaseChar()}${instanceName.substring(startIndex = 1)}"

    /**
     * @return -> 0 if the uniqueIds of the objects are equal, a negative value if this object's
     * uniqueId is less than the passed in object's uniqueId, and a positive value if it is greater.
     */
    override fun compareTo(another: Account): Int = this.uniqueId.compareTo(another.uniqueId)

    /**
     * @return -> true if more than one day has passed between the received date and [dateTime].
     */
    override fun expiredAt(dateTime: DateTime): Boolean {
        // Strictly more than 86,400,000 ms, so exactly one day is not yet expired. A dateTime
        // before receivedDate gives a negative duration and is never expired.
        return Duration(receivedDate, dateTime).millis > TimeUnit.DAYS.toMillis(1L)
    }

    /**
     * toHttpUrl throws IllegalArgumentException on a malformed URL, so every derived property
     * depending on it can throw.
     */
    private fun parseUrl(url: String) = url.toHttpUrl()

    /**************************************************************************************************
     * Parcelable implementation.
     **************************************************************************************************/
    class Creator : Parcelable.Creator<Account> {
        // Fields must be read in exactly the order writeToParcel writes them. Each !! throws if a
        // non-null field was written as null.
        override fun createFromParcel(parcel: Parcel) = Account(
            localAuthId = parcel.readString()!!,
            accountId = parcel.readString()!!,
            cloudId = parcel.readString()!!,
            receivedDate = parcel.readSerializable() as DateTime,
            restUri = parcel.readString()!!,
            user = User.CREATOR.createFromParcel(parcel),
            orgId = parcel.readString()!!,
            workspaceAri = parcel.readString()!!,
            cloudDefaultUrl = parcel.readString()
        )

        // Slots stay null until Android fills them.
        override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED") // Used by Android to create instances from a Parcel.
        val CREATOR: Parcelable.Creator<Account> = Creator()
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Write order is the wire format. Changing it here requires the same change in
     * Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(localAuthId)
        dest.writeString(accountId)
        dest.writeString(cloudId)
        dest.writeSerializable(receivedDate)
        dest.writeString(restUri)
        // User writes itself inline at this position and is read back by User.CREATOR at the same
        // position.
        user.writeToParcel(dest, flags)
        dest.writeString(orgId)
        dest.writeString(workspaceAri)
        dest.writeString(cloudDefaultUrl)
    }
}
