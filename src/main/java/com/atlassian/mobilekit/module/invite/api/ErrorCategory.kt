/*
 * Classifies errors as caused by a dependency, internal, or contract violations.
 */
package com.atlassian.mobilekit.module.invite.api

sealed interface ErrorCategory {
    data class Dependency(val dependency: com.atlassian.mobilekit.module.invite.api.Dependency) : ErrorCategory
    object Internal : ErrorCategory
    object Contract : ErrorCategory
}
