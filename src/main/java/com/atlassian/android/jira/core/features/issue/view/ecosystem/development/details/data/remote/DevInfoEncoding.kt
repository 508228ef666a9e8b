package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.BuildState
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * URLs returned from Dev Ecosystem have a mix of encodings, some attributes already have the URL encoded (%2F).
 * To avoid double encoding, we'll just always use HttpUrl to create the url, and use the output.
 * Returns null when the url can't be parsed.
 */
fun String.encodeUrlIfNotEncoded(): String? = toHttpUrlOrNull()?.toString()

/**
 * Order matters: substring checks run first, so "FAILED" maps to FAIL, and a value containing both
 * "SUCCESS" and "FAIL" maps to SUCCESS. PENDING and CANCELLED need exact matches.
 */
fun String.parseBuildState(): BuildState =
    when {
        contains("SUCCESS") -> BuildState.SUCCESS
        contains("FAIL") -> BuildState.FAIL
        contains("PROGRESS") -> BuildState.IN_PROGRESS
        contains("ROLLED") -> BuildState.ROLLED_BACK
        this == "PENDING" -> BuildState.PENDING
        this == "CANCELLED" -> BuildState.CANCELLED
        else -> BuildState.UNKNOWN
    }
