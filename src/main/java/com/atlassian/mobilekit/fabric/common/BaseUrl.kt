package com.atlassian.mobilekit.fabric.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Composite class to hold a base URL for endpoints.
 */

class BaseUrl(private val gatewayUrl: String) : Parcelable {
    /**
     * You must call enforceSlash() after adding each component
     * to the URL to ensure that if there is no leading or trailing slash, it will be added.
     * @param serviceName The name of the service to be used (e.g. accounts-public). Can be an empty string.
     * @param trailingSlash Add a trailing slash to the URL
     */
    @JvmOverloads
    fun createServiceBaseUrl(serviceName: String, trailingSlash: Boolean = true) = StringBuilder(gatewayUrl)
        .enforceSlash()
        .append(serviceName)
        .apply { if (trailingSlash) enforceSlash() }
        .toString()

    /**
     * Reads the last character, so the builder must not be empty; an empty gatewayUrl throws here.
     */
    private fun StringBuilder.enforceSlash() = apply { if (this[this.length - 1] != '/') this.append("/") }

    /**
     * For a gatewayUrl of "gw", this gives "gw/", and createServiceBaseUrl("svc") gives "gw/svc/".
     */
    override fun toString(): String = createServiceBaseUrl("", true)

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hashCode use only gatewayUrl, the same single value writeToParcel stores.
        if (other is BaseUrl) return gatewayUrl == other.gatewayUrl
        return false
    }

    override fun hashCode(): Int {
        return gatewayUrl.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gatewayUrl)
    }

    class Creator : Parcelable.Creator<BaseUrl> {
        /**
         * The string was written from the non-null gatewayUrl, so it reads back as non-null.
         */
        override fun createFromParcel(parcel: Parcel): BaseUrl = BaseUrl(parcel.readString()!!)

        override fun newArray(size: Int): Array<BaseUrl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseUrl> = Creator()
    }
}
