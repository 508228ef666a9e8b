package com.atlassian.mobilekit.apptrust.storage

public class AppTrustEntry(public val appTrustToken: String, public val storageExpiryTime: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppTrustEntry) return false

        if (appTrustToken != other.appTrustToken) return false
        if (storageExpiryTime != other.storageExpiryTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appTrustToken.hashCode()
        result = 31 * result + storageExpiryTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppTrustEntry(appTrustToken=$appTrustToken, storageExpiryTime=$storageExpiryTime)"
    }
}
