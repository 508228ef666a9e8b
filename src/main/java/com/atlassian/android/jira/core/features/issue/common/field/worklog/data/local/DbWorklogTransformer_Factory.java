/*
 * A Dagger factory for DbWorklogTransformer, which needs no dependencies. create returns one
 * shared factory, while get and newInstance make a new transformer on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local;

import dagger.internal.Factory;

public final class DbWorklogTransformer_Factory implements Factory<DbWorklogTransformer> {
  @Override
  public DbWorklogTransformer get() {
    return newInstance();
  }

  public static DbWorklogTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbWorklogTransformer newInstance() {
    return new DbWorklogTransformer();
  }

  /**
   * The holder class is initialised on the first call to create, so INSTANCE is built lazily and
   * once, with thread safety coming from class initialisation.
   */
  private static final class InstanceHolder {
    private static final DbWorklogTransformer_Factory INSTANCE = new DbWorklogTransformer_Factory();
  }
}
