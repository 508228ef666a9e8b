/*
 * Holds the exp and iat claims, which Gson fills in by their JSON keys; the private setters stop
 * other code from changing them.
 */
package com.atlassian.mobilekit.module.authentication

import com.google.gson.annotations.SerializedName

open class Jwt {

    @SerializedName(EXPIRATION_DATE)
    var expDate: Long? = null
        private set

    @SerializedName(ISSUED_AT)
    var issuedAt: Long? = null
        private set

    /**
     * Compares the current time in seconds with exp and gives null when no expiry is set:
     * 1,700,000,000,500 ms / 1000 = 1,700,000,000 ≥ exp 1,700,000,000, so true.
     */
    fun isExpired(): Boolean? = expDate?.let { exp ->
        (System.currentTimeMillis() / DURATION) >= exp
    }

    companion object {
        const val EXPIRATION_DATE = "exp"
        const val SUB = "sub"
        const val ISSUED_AT = "iat"
        const val DURATION = 1000
    }
}
