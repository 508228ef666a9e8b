/*
 * Supplies RestIssueTransformer objects to a Dagger graph. The graph calls create once to build
 * this factory from four providers, and then calls get() whenever a transformer is needed. Each
 * get() call takes one object from every provider and passes them to newInstance, which is a plain
 * constructor call. Callers that already hold the four transformers can call newInstance directly
 * and skip the providers.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTaskTransformer;
import com.atlassian.jira.feature.issue.remotedatasource.field.IssueFieldTypeTransformer;
import com.atlassian.jira.feature.issue.remotedatasource.linkedissues.data.RestIssueLinkTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestIssueTransformer_Factory implements Factory<RestIssueTransformer> {
  /**
   * Kept as providers rather than resolved objects, so no transformer is requested until get()
   * runs. All four provider fields are read only there.
   */
  private final Provider<RestTransitionTransformer> transitionTransformerProvider;

  private final Provider<RestTaskTransformer> taskTransformerProvider;

  private final Provider<RestIssueLinkTransformer> issueLinkTransformerProvider;

  private final Provider<IssueFieldTypeTransformer> issueFieldTypeTransformerProvider;

  public RestIssueTransformer_Factory(
      Provider<RestTransitionTransformer> transitionTransformerProvider,
      Provider<RestTaskTransformer> taskTransformerProvider,
      Provider<RestIssueLinkTransformer> issueLinkTransformerProvider,
      Provider<IssueFieldTypeTransformer> issueFieldTypeTransformerProvider) {
    this.transitionTransformerProvider = transitionTransformerProvider;
    this.taskTransformerProvider = taskTransformerProvider;
    this.issueLinkTransformerProvider = issueLinkTransformerProvider;
    this.issueFieldTypeTransformerProvider = issueFieldTypeTransformerProvider;
  }

  /**
   * Builds a new RestIssueTransformer on every call, because this factory keeps no instance of its
   * own. Java evaluates arguments left to right, so the providers are asked in constructor order:
   * transition, task, issue link, then field type.
   */
  @Override
  public RestIssueTransformer get() {
    return newInstance(transitionTransformerProvider.get(), taskTransformerProvider.get(), issueLinkTransformerProvider.get(), issueFieldTypeTransformerProvider.get());
  }

  public static RestIssueTransformer_Factory create(
      Provider<RestTransitionTransformer> transitionTransformerProvider,
      Provider<RestTaskTransformer> taskTransformerProvider,
      Provider<RestIssueLinkTransformer> issueLinkTransformerProvider,
      Provider<IssueFieldTypeTransformer> issueFieldTypeTransformerProvider) {
    return new RestIssueTransformer_Factory(transitionTransformerProvider, taskTransformerProvider, issueLinkTransformerProvider, issueFieldTypeTransformerProvider);
  }

  /**
   * Does no null checks. Because get() routes through here, the provider path and the direct path
   * construct the object identically.
   */
  public static RestIssueTransformer newInstance(
      RestTransitionTransformer transitionTransformer, RestTaskTransformer taskTransformer,
      RestIssueLinkTransformer issueLinkTransformer,
      IssueFieldTypeTransformer issueFieldTypeTransformer) {
    return new RestIssueTransformer(transitionTransformer, taskTransformer, issueLinkTransformer, issueFieldTypeTransformer);
  }
}
