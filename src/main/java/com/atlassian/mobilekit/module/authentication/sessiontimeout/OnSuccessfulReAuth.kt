/*
 * A single operator call taking an account id as a String, used like a function.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

interface OnSuccessfulReAuth {
    operator fun invoke(accountId: String)
}
