/*
 * Creates DefaultLabelSearchStore objects for Dagger. Each one wraps a RemoteLabelSearchStore
 * taken from the Provider held since construction, and get() resolves that Provider and then calls
 * newInstance.
 */
package com.atlassian.android.jira.core.features.search.label.data;

import com.atlassian.android.jira.core.features.search.label.data.remote.RemoteLabelSearchStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLabelSearchStore_Factory implements Factory<DefaultLabelSearchStore> {
  private final Provider<RemoteLabelSearchStore> remoteLabelStoreProvider;

  public DefaultLabelSearchStore_Factory(
      Provider<RemoteLabelSearchStore> remoteLabelStoreProvider) {
    this.remoteLabelStoreProvider = remoteLabelStoreProvider;
  }

  @Override
  public DefaultLabelSearchStore get() {
    return newInstance(remoteLabelStoreProvider.get());
  }

  public static DefaultLabelSearchStore_Factory create(
      Provider<RemoteLabelSearchStore> remoteLabelStoreProvider) {
    return new DefaultLabelSearchStore_Factory(remoteLabelStoreProvider);
  }

  /**
   * This method is static, so other code can build the store with an explicit remote store and
   * skip the Provider lookup; it calls the constructor on every use and caches nothing.
   */
  public static DefaultLabelSearchStore newInstance(
      RemoteLabelSearchStore remoteLabelStore) {
    return new DefaultLabelSearchStore(remoteLabelStore);
  }
}
