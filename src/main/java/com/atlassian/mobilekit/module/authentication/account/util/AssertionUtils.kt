package com.atlassian.mobilekit.module.authentication.account.util

/** Argument checks that fail with [IllegalArgumentException] and the given message. */
object AssertionUtils {

    fun checkNotEmpty(value: Collection<*>?, message: String) {
        require(!value.isNullOrEmpty()) { message }
    }

    fun checkNotEmpty(value: CharSequence?, message: String) {
        require(!value.isNullOrEmpty()) { message }
    }
}
