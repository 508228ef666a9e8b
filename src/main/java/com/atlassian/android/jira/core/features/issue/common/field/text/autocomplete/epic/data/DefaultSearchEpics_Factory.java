/*
 * Dagger factory that builds DefaultSearchEpics around a RestEpicSearchClient. Each get asks the
 * provider for a client and passes it to newInstance, so whether instances share a client depends
 * on how that provider is scoped. create builds a new factory on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote.RestEpicSearchClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSearchEpics_Factory implements Factory<DefaultSearchEpics> {
  private final Provider<RestEpicSearchClient> clientProvider;

  public DefaultSearchEpics_Factory(Provider<RestEpicSearchClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public DefaultSearchEpics get() {
    // The client is resolved on each get, not when the factory is built.
    return newInstance(clientProvider.get());
  }

  public static DefaultSearchEpics_Factory create(Provider<RestEpicSearchClient> clientProvider) {
    return new DefaultSearchEpics_Factory(clientProvider);
  }

  public static DefaultSearchEpics newInstance(RestEpicSearchClient client) {
    return new DefaultSearchEpics(client);
  }
}
