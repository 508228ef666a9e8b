/*
 * Adds an experiments accessor to AdfEditorConfigurationLegacy.
 */
package com.atlassian.mobilekit.configuration

import com.atlassian.mobilekit.editor.AdfEditorConfigurationLegacy

@Deprecated(
    message = "This interface should not be used.",
)
interface DynamicAdfEditorConfig : AdfEditorConfigurationLegacy {
    val adfExperiments: AdfExperiments
}
