/*
 * Lists the sign-in methods a user can choose from.
 */
package com.atlassian.mobilekit.module.authentication.view.components

enum class AuthMethodOption {
    MICROSOFT,
    GOOGLE,
    APPLE,
    SLACK,
    EMAIL
}
