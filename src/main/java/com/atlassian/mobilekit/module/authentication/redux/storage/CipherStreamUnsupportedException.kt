/*
 * Signals an unsupported cipher stream as an AuthStateJsonMappingException with a message and an
 * optional cause.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

class CipherStreamUnsupportedException(message: String, cause: Throwable?) : AuthStateJsonMappingException(
    message,
    cause
)
