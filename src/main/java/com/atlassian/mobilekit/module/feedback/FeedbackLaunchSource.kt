/*
 * Closed set of feedback launch origins: two fixed singletons, plus Other carrying any free-form
 * type string.
 */
package com.atlassian.mobilekit.module.feedback

sealed class FeedbackLaunchSource {

    object Settings : FeedbackLaunchSource()

    object Shake : FeedbackLaunchSource()

    /**
     * Other values with equal type strings compare equal.
     */
    data class Other(val type: String) : FeedbackLaunchSource()

    companion object
}
