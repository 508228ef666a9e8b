/*
 * Supplies DbPermissionTransformer instances for Dagger. Because the transformer takes no
 * dependencies, one shared factory is enough, while each get() still constructs a new transformer.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local;

import dagger.internal.Factory;

public final class DbPermissionTransformer_Factory implements Factory<DbPermissionTransformer> {
  @Override
  public DbPermissionTransformer get() {
    return newInstance();
  }

  public static DbPermissionTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbPermissionTransformer newInstance() {
    return new DbPermissionTransformer();
  }

  /**
   * The holder class delays creating the single factory until create() first reads INSTANCE, and
   * JVM class initialization makes that setup happen once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final DbPermissionTransformer_Factory INSTANCE = new DbPermissionTransformer_Factory();
  }
}
