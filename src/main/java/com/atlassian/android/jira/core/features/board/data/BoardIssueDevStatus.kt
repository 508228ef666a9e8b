/*
 * Lists the five development states a board issue can show, covering pull requests, branches and
 * commits.
 */
package com.atlassian.android.jira.core.features.board.data

enum class BoardIssueDevStatus { PR_OPEN, PR_MERGED, PR_DECLINED, BRANCH_OPEN, COMMIT }
