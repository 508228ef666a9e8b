/*
 * Regex character classes used by the decimal input filter's pattern.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.floatnum

const val SIGN_CHARACTERS = "[+\\-−]"
const val DEC_SEPARATORS = "[\\,\\.]"
