/*
 * Enumerates the two sign-up settings: disabled, or native sign-up enabled.
 */
package com.atlassian.mobilekit.module.authentication

enum class SignUpOption {
    SIGNUP_DISABLED,
    NATIVE_SIGNUP_ENABLED,
}
