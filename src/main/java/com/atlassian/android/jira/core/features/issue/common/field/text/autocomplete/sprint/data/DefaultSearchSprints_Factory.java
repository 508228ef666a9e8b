/*
 * Builds DefaultSearchSprints from a RestSprintSearchClient. Each get call reads the client from
 * its provider and passes it to newInstance, which calls the constructor directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote.RestSprintSearchClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultSearchSprints_Factory implements Factory<DefaultSearchSprints> {
  private final Provider<RestSprintSearchClient> clientProvider;

  public DefaultSearchSprints_Factory(Provider<RestSprintSearchClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public DefaultSearchSprints get() {
    return newInstance(clientProvider.get());
  }

  public static DefaultSearchSprints_Factory create(
      Provider<RestSprintSearchClient> clientProvider) {
    return new DefaultSearchSprints_Factory(clientProvider);
  }

  // Usable when the client is already at hand. It adds no null check of its own.
  public static DefaultSearchSprints newInstance(RestSprintSearchClient client) {
    return new DefaultSearchSprints(client);
  }
}
