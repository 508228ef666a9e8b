/*
 * Maps each header kind to the HTTP header name used as a key in authenticationHeaders.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class HeaderType(val value: String) {
    AUTHORIZATION("Authorization"), COOKIE("Cookie")
}
