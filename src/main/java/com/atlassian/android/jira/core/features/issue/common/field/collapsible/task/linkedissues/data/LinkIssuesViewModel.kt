/*
 * View model that hands a LinkIssues block to BlockViewModel for its ViewState and forwards the
 * LinkIssuesApi calls to the same block through Kotlin delegation.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import com.atlassian.android.jira.core.arch.BlockViewModel
import javax.inject.Inject

class LinkIssuesViewModel @Inject constructor(linkIssues: LinkIssues) :
    BlockViewModel<ViewState>(linkIssues), LinkIssuesApi by linkIssues
