/*
 * Pairs a list of links with a link count that is stored separately.
 */
package com.atlassian.android.jira.core.features.issue.common.data

data class WebLinks constructor(val linkCount: Int, val links: List<Link>)
