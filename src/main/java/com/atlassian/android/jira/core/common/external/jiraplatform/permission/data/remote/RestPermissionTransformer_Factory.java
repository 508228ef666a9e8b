/*
 * Produces RestPermissionTransformer objects, which need no dependencies. A single factory
 * instance is shared through a holder class that loads lazily, while get still builds a new
 * transformer each time.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote;

import dagger.internal.Factory;

public final class RestPermissionTransformer_Factory implements Factory<RestPermissionTransformer> {
  @Override
  public RestPermissionTransformer get() {
    return newInstance();
  }

  public static RestPermissionTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestPermissionTransformer newInstance() {
    return new RestPermissionTransformer();
  }

  private static final class InstanceHolder {
    private static final RestPermissionTransformer_Factory INSTANCE = new RestPermissionTransformer_Factory();
  }
}
