/*
 * Receives the result code for the local auth request with that id.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

interface LocalAuthResultCallback {
    fun finishWithResult(requestId: String, resultCode: Int)
}
