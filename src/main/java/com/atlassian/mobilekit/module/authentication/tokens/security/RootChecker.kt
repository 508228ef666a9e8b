/*
 * Declares a single yes-or-no check, isRooted, for implementations to answer.
 */
package com.atlassian.mobilekit.module.authentication.tokens.security

interface RootChecker {
    fun isRooted(): Boolean
}
