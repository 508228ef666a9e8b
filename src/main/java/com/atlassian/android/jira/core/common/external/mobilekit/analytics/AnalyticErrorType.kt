/*
 * Classifies an operation's outcome for analytics as no error or as an error with a type name and
 * a cause, and network errors may add an HTTP code.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

/**
 * Errors can contain optional additional attributes, generally for API related errors we include an HTTP code
 */
sealed class AnalyticErrorType {

    object NoError : AnalyticErrorType()

    sealed class Error : AnalyticErrorType() {

        abstract val type: ErrorTypeName

        abstract val cause: Throwable

        class Network(
            override val type: ErrorTypeName,
            override val cause: Throwable,
            val httpErrorCode: Int?
        ) : Error()

        class Other(
            override val type: ErrorTypeName,
            override val cause: Throwable
        ) : Error()

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (javaClass != other?.javaClass) {
                return false
            }

            other as Error

            if (type != other.type) {
                return false
            }

            /**
             * Causes match by exact runtime class, not by equality, so messages, stacks and
             * httpErrorCode are ignored; Network errors that differ only in code are equal.
             */
            if (cause::class.java !== other.cause::class.java) {
                return false
            }

            return true
        }

        /**
         * Hashes only the type and the cause's class, so it agrees with equals.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + cause::class.java.hashCode()
            return result
        }
    }
}
