/*
 * Declares a source that loads an issue's secondary content for a project, capped by maxResults,
 * as one RxJava Single.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

import com.atlassian.android.jira.core.features.issue.common.data.SecondaryContentResult

import rx.Single

interface SecondaryGiraRemoteDataSource {
  fun getSecondaryContent(
      issueId: Long,
      projectId: String,
      maxResults: Int
  ): Single<SecondaryContentResult>
}
