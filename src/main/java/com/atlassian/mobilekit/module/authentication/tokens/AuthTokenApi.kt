package com.atlassian.mobilekit.module.authentication.tokens

interface AuthTokenApi {
    fun toMap(): Map<String, String>

    fun getAuthenticationHeaders(): Map<String, String>
}
