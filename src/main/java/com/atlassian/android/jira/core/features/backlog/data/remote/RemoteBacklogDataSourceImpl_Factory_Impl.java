/*
 * Adapts RemoteBacklogDataSourceImpl_Factory to the RemoteBacklogDataSourceImpl.Factory interface,
 * so code can request a data source by rank custom field id without handling providers. The static
 * create wraps one adapter in InstanceFactory, whose provider returns that same adapter every
 * time. Each create(String) call on the adapter delegates to the wrapped factory for a new data
 * source.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * A utility class used to create instances of {@link RemoteBacklogDataSourceImpl}
 *
 */
public final class RemoteBacklogDataSourceImpl_Factory_Impl implements RemoteBacklogDataSourceImpl.Factory {
  private final RemoteBacklogDataSourceImpl_Factory delegateFactory;

  RemoteBacklogDataSourceImpl_Factory_Impl(RemoteBacklogDataSourceImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RemoteBacklogDataSourceImpl create(String rankCustomFieldId) {
    return delegateFactory.get(rankCustomFieldId);
  }

  public static Provider<RemoteBacklogDataSourceImpl.Factory> create(RemoteBacklogDataSourceImpl_Factory delegateFactory) {
    return InstanceFactory.create(new RemoteBacklogDataSourceImpl_Factory_Impl(delegateFactory));
  }
}
