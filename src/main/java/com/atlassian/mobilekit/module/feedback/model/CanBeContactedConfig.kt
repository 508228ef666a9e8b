/*
 * Holds a field id and the two option ids for yes and no answers.
 */
package com.atlassian.mobilekit.module.feedback.model

data class CanBeContactedConfig(
    val fieldId: String = "customfield_10043",
    val yesValueId: String = "10109",
    val noValueId: String = "10111"
) {
    companion object
}
