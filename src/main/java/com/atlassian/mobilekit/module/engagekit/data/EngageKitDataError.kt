/*
 * A Throwable carrying a failure category, UnknownError unless one is given.
 */
package com.atlassian.mobilekit.module.engagekit.data

class EngageKitDataError(
    val errorType: EngageKitDataErrorType = EngageKitDataErrorType.UnknownError,
    message: String? = null
) : Throwable(message)
