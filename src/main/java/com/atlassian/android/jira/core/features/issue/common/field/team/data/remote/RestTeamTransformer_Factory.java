/*
 * Provides RestTeamTransformer with no dependencies. One shared factory object serves every
 * caller, while get builds a new transformer each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote;

import dagger.internal.Factory;

public final class RestTeamTransformer_Factory implements Factory<RestTeamTransformer> {
  @Override
  public RestTeamTransformer get() {
    return newInstance();
  }

  public static RestTeamTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestTeamTransformer newInstance() {
    return new RestTeamTransformer();
  }

  /**
   * The JVM initialises this holder, and with it INSTANCE, the first time create uses it.
   */
  private static final class InstanceHolder {
    private static final RestTeamTransformer_Factory INSTANCE = new RestTeamTransformer_Factory();
  }
}
