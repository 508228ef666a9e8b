/*
 * Builds SearchSprintsImpl instances around a RestSprintSearchClient: create() stores the client's
 * provider, and each get() resolves it and passes the client to newInstance(), which calls the
 * constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote.RestSprintSearchClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSprintsImpl_Factory implements Factory<SearchSprintsImpl> {
  private final Provider<RestSprintSearchClient> clientProvider;

  public SearchSprintsImpl_Factory(Provider<RestSprintSearchClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SearchSprintsImpl get() {
    return newInstance(clientProvider.get());
  }

  public static SearchSprintsImpl_Factory create(Provider<RestSprintSearchClient> clientProvider) {
    return new SearchSprintsImpl_Factory(clientProvider);
  }

  public static SearchSprintsImpl newInstance(RestSprintSearchClient client) {
    return new SearchSprintsImpl(client);
  }
}
