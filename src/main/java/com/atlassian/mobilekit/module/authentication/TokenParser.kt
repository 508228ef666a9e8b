package com.atlassian.mobilekit.module.authentication

import android.util.Base64
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * Reads the claims of a JWT: the payload (the part between the two dots) is base64url-decoded and
 * its JSON read into the given type. The signature is not checked.
 */
internal class TokenParser<T>(private val token: String) {

    /**
     * Null when the token has no payload part or its JSON is empty. A payload that is not
     * base64url throws IllegalArgumentException.
     */
    @Throws(UnsupportedEncodingException::class)
    fun parse(type: Class<T>): T? {
        val parts = token.split(PART_SEPARATOR)
        if (parts.size < 2) return null
        val payload = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return Gson().fromJson(String(payload, Charset.forName(UTF_8)), type)
    }

    private companion object {
        const val PART_SEPARATOR = "."
        const val UTF_8 = "UTF-8"
    }
}
