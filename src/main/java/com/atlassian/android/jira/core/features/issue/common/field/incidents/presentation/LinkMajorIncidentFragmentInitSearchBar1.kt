/*
 * Converts any CharSequence to a String through its toString, as a plain function value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

internal object LinkMajorIncidentFragmentInitSearchBar1 : (CharSequence) -> String {
    override fun invoke(p1: CharSequence): String = p1.toString()
}
