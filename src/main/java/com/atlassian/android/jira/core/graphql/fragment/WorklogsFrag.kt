/*
 * Models one page of worklogs with nullable paging counts, each entry wrapping a typed worklog
 * fragment.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class WorklogsFrag(val startAt: Int?, val maxResults: Int?, val total: Int?, val worklogs: List<Worklog?>?) {

    data class Worklog(val __typename: String, val worklogFrag: WorklogFrag)
}
