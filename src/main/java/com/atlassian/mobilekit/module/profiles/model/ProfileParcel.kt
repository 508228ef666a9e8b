package com.atlassian.mobilekit.module.profiles.model

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.mobilekit.module.directory.model.Presence
import com.atlassian.mobilekit.module.directory.model.Profile

/**
 * Makes a directory profile Parcelable so it can be passed in a Bundle or Intent. The public
 * constructor copies an existing profile through the builder. The parcel constructor reads fields
 * back in exactly the order writeToParcel writes them, so the two methods must stay aligned field
 * for field. Presence is stored as its label text and booleans as single bytes.
 */
class ProfileParcel private constructor(builder: ProfileParcelBuilder) : Profile(builder), Parcelable {
    /**
     * Lets any plain Profile be parceled by copying its fields through the subclass builder.
     */
    constructor(profile: Profile) : this(ProfileParcelBuilder(profile))

    class ProfileParcelBuilder: Profile.Builder {
        constructor(id: String?, fullName: String?) : super(id, fullName)
        constructor(profile: Profile) : super(profile)

        // Each override narrows the return type so chained calls keep the subclass and can end in
        // the build below. The cast expects the base setter to return the same builder.
        override fun setNickname(nickname: String?): ProfileParcelBuilder = super.setNickname(nickname) as ProfileParcelBuilder
        override fun setEmail(email: String?): ProfileParcelBuilder = super.setEmail(email) as ProfileParcelBuilder
        override fun setLocalTime(localTime: String?): ProfileParcelBuilder = super.setLocalTime(localTime) as ProfileParcelBuilder
        override fun setTitle(title: String?): ProfileParcelBuilder = super.setTitle(title) as ProfileParcelBuilder
        override fun setLocation(location: String?): ProfileParcelBuilder = super.setLocation(location) as ProfileParcelBuilder
        override fun setCompanyName(companyName: String?): ProfileParcelBuilder = super.setCompanyName(companyName) as ProfileParcelBuilder
        override fun setDepartment(department: String?): ProfileParcelBuilder = super.setDepartment(department) as ProfileParcelBuilder
        override fun setPosition(position: String?): ProfileParcelBuilder = super.setPosition(position) as ProfileParcelBuilder
        override fun setAvatarUrl(avatarUrl: String?): ProfileParcelBuilder = super.setAvatarUrl(avatarUrl) as ProfileParcelBuilder
        override fun setLastActive(lastActive: Long): ProfileParcelBuilder = super.setLastActive(lastActive) as ProfileParcelBuilder
        override fun setPresence(presenceStatus: Presence?): ProfileParcelBuilder = super.setPresence(presenceStatus) as ProfileParcelBuilder
        override fun setMessage(message: String?): ProfileParcelBuilder = super.setMessage(message) as ProfileParcelBuilder
        override fun setBot(isBot: Boolean): ProfileParcelBuilder = super.setBot(isBot) as ProfileParcelBuilder
        override fun setNotMentionable(notMentionable: Boolean): ProfileParcelBuilder = super.setNotMentionable(notMentionable) as ProfileParcelBuilder

        // Produces the parcelable subclass rather than a plain Profile, which the parcel
        // constructor relies on.
        override fun build(): ProfileParcel = ProfileParcel(this)
    }

    /**
     * The order matches writeToParcel: id, full name, nickname, title, email, local time,
     * location, company, department, position, avatar URL, a long for last active, the presence
     * label, message, then two flag bytes. Kotlin evaluates arguments left to right, so id is read
     * before full name. Adding or moving a field means changing both methods.
     */
    private constructor(parcel: Parcel) : this(ProfileParcelBuilder(parcel.readString(), parcel.readString())
        .setNickname(parcel.readString())
        .setTitle(parcel.readString())
        .setEmail(parcel.readString())
        .setLocalTime(parcel.readString())
        .setLocation(parcel.readString())
        .setCompanyName(parcel.readString())
        .setDepartment(parcel.readString())
        .setPosition(parcel.readString())
        .setAvatarUrl(parcel.readString())
        .setLastActive(parcel.readLong())
        .setPresence(Presence.valueOfLabel(parcel.readString()))
        .setMessage(parcel.readString())
        .setBot(parcel.readByte() != 0.toByte())
        .setNotMentionable(parcel.readByte() != 0.toByte())
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fullName)
        dest.writeString(nickname)
        dest.writeString(title)
        dest.writeString(email)
        dest.writeString(localTime)
        dest.writeString(location)
        dest.writeString(companyName)
        dest.writeString(department)
        dest.writeString(position)
        dest.writeString(avatarUrl)
        dest.writeLong(lastActive)
        // A null presence is still written as a string so the read order stays aligned. On read,
        // the string is turned back into a status by Presence.valueOfLabel.
        dest.writeString(presenceStatus?.label ?: "")
        dest.writeString(message)
        // Writes 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(if (isBot) 1 else 0)
        dest.writeByte(if (isNotMentionable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileParcel> {
        override fun createFromParcel(parcel: Parcel): ProfileParcel {
            return ProfileParcel(parcel)
        }

        override fun newArray(size: Int): Array<ProfileParcel?> {
            return arrayOfNulls(size)
        }
    }
}
