/*
 * An enum with two values, SESSION_TIMEOUT and SESSION_EXPIRED.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

enum class Type {
    SESSION_TIMEOUT, SESSION_EXPIRED
}
