/*
 * Prefix of the fullscreen ADF editor dialog tag; the field key follows it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal const val ADF_FRAGMENT_TAG = "ADF_FRAGMENT_TAG"
