/*
 * Holds the field id used for additional context, with a fixed default.
 */
package com.atlassian.mobilekit.module.feedback.model

data class AdditionalContextConfig(val fieldId: String = "customfield_10047") {
    companion object
}
