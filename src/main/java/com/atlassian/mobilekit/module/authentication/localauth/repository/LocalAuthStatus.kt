/*
 * Lists the stages a local authentication request passes through, from its start to its outcome.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

enum class LocalAuthStatus {
    INITIAL,
    RECONNECT,
    IN_PROGRESS,
    SUCCESS,
    FAILED,
    CANCELED,
    ERROR_LOCKOUT
}
