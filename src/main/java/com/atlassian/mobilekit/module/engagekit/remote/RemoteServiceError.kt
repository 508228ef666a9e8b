/*
 * Throwable for remote service failures; it holds a private error code of RemoteServiceErrorType
 * that starts as null.
 */
package com.atlassian.mobilekit.module.engagekit.remote

class RemoteServiceError : Throwable() {
    private var errorCode: RemoteServiceErrorType? = null
}
