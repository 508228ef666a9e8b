/*
 * Supplies RestIssueExtensionsTransformer instances, which need no dependencies. The nested holder
 * class is only initialized when create() first reads it, so the one shared factory is built
 * lazily. get() and newInstance() still build a new transformer each time.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import dagger.internal.Factory;

public final class RestIssueExtensionsTransformer_Factory implements Factory<RestIssueExtensionsTransformer> {
  @Override
  public RestIssueExtensionsTransformer get() {
    return newInstance();
  }

  public static RestIssueExtensionsTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestIssueExtensionsTransformer newInstance() {
    return new RestIssueExtensionsTransformer();
  }

  private static final class InstanceHolder {
    private static final RestIssueExtensionsTransformer_Factory INSTANCE = new RestIssueExtensionsTransformer_Factory();
  }
}
