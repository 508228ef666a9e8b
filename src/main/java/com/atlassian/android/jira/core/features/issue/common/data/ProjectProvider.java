/*
 * Declares project lookups that return RxJava 1 observables. A project can be fetched by id,
 * optionally with a ResultSource choosing where the data comes from. The result can also come
 * wrapped in ExpirableResult, either for a single project or for the whole project list with issue
 * types.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.common.model.utils.ResultSource;
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult;
import com.atlassian.android.jira.core.features.issue.common.data.project.Project;
import com.atlassian.android.jira.core.features.issue.common.data.project.Projects;

import rx.Observable;

public interface ProjectProvider {

  Observable<Project> getProject(long projectId);

  Observable<Project> getProject(long projectId, ResultSource source);

  /**
   * Same lookup as the two-argument getProject, but the project arrives inside an ExpirableResult
   * wrapper instead of bare.
   */
  Observable<ExpirableResult<Project>> getProjectResult(long projectId, ResultSource source);

  /**
   * Takes no project id and returns the whole Projects result with issue types included.
   */
  Observable<ExpirableResult<Projects>> getProjectsWithIssueTypes(ResultSource source);
}
