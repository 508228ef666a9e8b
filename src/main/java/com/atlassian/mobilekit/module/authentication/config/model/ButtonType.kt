package com.atlassian.mobilekit.module.authentication.config.model

/**
 * The button that the login screen shows first.
 */
enum class ButtonType {
    LOGIN,
    SIGNUP,
}
