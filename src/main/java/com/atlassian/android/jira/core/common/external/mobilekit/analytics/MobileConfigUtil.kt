/*
 * Flattens config flag details into a map from flag key to string value, ready to use as event
 * attributes.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.Flag
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.FlagDetails

fun toAttributes(mobileFlags: List<FlagDetails>): Map<String, String> = mobileFlags
    .asSequence()
    .map { flagDetails: FlagDetails ->
        val flagKey = flagDetails.flagKey
        // Boolean flags become "true" or "false", and string flags keep their text.
        val flagValue = when (val flag = flagDetails.flag) {
            is Flag.BooleanFlag -> flag.value.toString()
            is Flag.StringFlag -> flag.value
        }

        // For repeated keys, toMap keeps the later pair, so flags a=true then a=off give {a=off}.
        flagKey to flagValue
    }
    .toMap()
