/*
 * Builds DefaultRestIssueClient objects from eight providers: the v2 and v3 issue REST APIs, the
 * agile API, the JSD REST API, three transformers for issues, transitions and issue links, and the
 * user event tracker. The constructor stores them without resolving anything. Each get() resolves
 * all eight in declaration order and hands them to newInstance, which calls the client
 * constructor. The factory caches nothing, so it returns a new client on every get().
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import com.atlassian.jira.feature.issue.remotedatasource.linkedissues.data.RestIssueLinkTransformer;
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV2Api;
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV3Api;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRestIssueClient_Factory implements Factory<DefaultRestIssueClient> {
  private final Provider<IssueRestV2Api> restV2Provider;

  private final Provider<IssueRestV3Api> restV3Provider;

  private final Provider<AgileApiInterface> agileApiProvider;

  private final Provider<JsdRestApi> jsdProvider;

  private final Provider<RestIssueTransformer> restIssueTransformerProvider;

  private final Provider<RestTransitionTransformer> restTransitionTransformerProvider;

  private final Provider<RestIssueLinkTransformer> restIssueLinkTransformerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * IssueRestV2Api and IssueRestV3Api are distinct types, as are all eight parameters. Swapping
   * two arguments in get(), create() or newInstance therefore fails to compile rather than wiring
   * the wrong API.
   */
  public DefaultRestIssueClient_Factory(Provider<IssueRestV2Api> restV2Provider,
      Provider<IssueRestV3Api> restV3Provider, Provider<AgileApiInterface> agileApiProvider,
      Provider<JsdRestApi> jsdProvider,
      Provider<RestIssueTransformer> restIssueTransformerProvider,
      Provider<RestTransitionTransformer> restTransitionTransformerProvider,
      Provider<RestIssueLinkTransformer> restIssueLinkTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.restV2Provider = restV2Provider;
    this.restV3Provider = restV3Provider;
    this.agileApiProvider = agileApiProvider;
    this.jsdProvider = jsdProvider;
    this.restIssueTransformerProvider = restIssueTransformerProvider;
    this.restTransitionTransformerProvider = restTransitionTransformerProvider;
    this.restIssueLinkTransformerProvider = restIssueLinkTransformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DefaultRestIssueClient get() {
    // Resolving on each call defers any work inside the providers until a client is actually
    // requested. An exception from one provider stops the later ones from being asked.
    return newInstance(restV2Provider.get(), restV3Provider.get(), agileApiProvider.get(), jsdProvider.get(), restIssueTransformerProvider.get(), restTransitionTransformerProvider.get(), restIssueLinkTransformerProvider.get(), analyticsProvider.get());
  }

  public static DefaultRestIssueClient_Factory create(Provider<IssueRestV2Api> restV2Provider,
      Provider<IssueRestV3Api> restV3Provider, Provider<AgileApiInterface> agileApiProvider,
      Provider<JsdRestApi> jsdProvider,
      Provider<RestIssueTransformer> restIssueTransformerProvider,
      Provider<RestTransitionTransformer> restTransitionTransformerProvider,
      Provider<RestIssueLinkTransformer> restIssueLinkTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new DefaultRestIssueClient_Factory(restV2Provider, restV3Provider, agileApiProvider, jsdProvider, restIssueTransformerProvider, restTransitionTransformerProvider, restIssueLinkTransformerProvider, analyticsProvider);
  }

  /**
   * Takes collaborators that are already resolved, so other code can construct the client
   * directly. get() routes through here to keep one construction path.
   */
  public static DefaultRestIssueClient newInstance(IssueRestV2Api restV2, IssueRestV3Api restV3,
      AgileApiInterface agileApi, JsdRestApi jsd, RestIssueTransformer restIssueTransformer,
      RestTransitionTransformer restTransitionTransformer,
      RestIssueLinkTransformer restIssueLinkTransformer, JiraUserEventTracker analytics) {
    return new DefaultRestIssueClient(restV2, restV3, agileApi, jsd, restIssueTransformer, restTransitionTransformer, restIssueLinkTransformer, analytics);
  }
}
