/*
 * Classifies a URL as a browse-issue link only when the whole string matches an http or https
 * atlassian.net /browse/ issue-key pattern, otherwise Unexpected.
 */
package com.atlassian.android.jira.core.common.internal.util

import android.net.Uri

private const val protocol = "https?"
/**
 * Letter, then one or more letters, digits or underscores, hyphen, digits: AB-12 matches, A-1 does
 * not.
 */
private const val issueKey = """\p{L}[\p{L}\p{N}_]+-\p{N}+"""
private const val projectId = """\p{L}[\p{L}\p{N}_]+"""

private val browseIssueRegex = """$protocol://.+\.atlassian\.net/browse/$issueKey/?(?:[?#].*)?""".toRegex()

fun String.toLinkType() = parse(this)
fun Uri.toLinkType() = parse(this)

/**
 * Parse a URL string to a [LinkType]
 */
fun parse(url: String): LinkType {
    val uri = Uri.parse(url)
    return parse(uri)
}

fun parse(uri: Uri): LinkType = when {
    uri.toString().matches(browseIssueRegex) -> LinkType.Browse(uri)
    else -> LinkType.Unexpected
}
