/*
 * Models a load as pending, succeeded with a value, or failed with a reason.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

internal sealed class Result<out T> {
    object Loading: Result<Nothing>()
    data class Success<T>(val selectedFlag: T): Result<T>()
    data class Error(val reason: String): Result<Nothing>()
}
