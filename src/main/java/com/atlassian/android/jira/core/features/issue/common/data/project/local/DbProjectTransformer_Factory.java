package com.atlassian.android.jira.core.features.issue.common.data.project.local;

import dagger.internal.Factory;

public final class DbProjectTransformer_Factory implements Factory<DbProjectTransformer> {
  @Override
  public DbProjectTransformer get() {
    return newInstance();
  }

  public static DbProjectTransformer_Factory create() {
    // The holder class defers creation until first use, and class initialisation makes that one
    // shared instance thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static DbProjectTransformer newInstance() {
    return new DbProjectTransformer();
  }

  private static final class InstanceHolder {
    private static final DbProjectTransformer_Factory INSTANCE = new DbProjectTransformer_Factory();
  }
}
