/*
 * Supplies OrgIdLocalDataSource instances to a Dagger graph, each built around the KeyValueDao
 * that its provider returns when get is called.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrgIdLocalDataSource_Factory implements Factory<OrgIdLocalDataSource> {
  private final Provider<KeyValueDao> keyValueDaoProvider;

  public OrgIdLocalDataSource_Factory(Provider<KeyValueDao> keyValueDaoProvider) {
    this.keyValueDaoProvider = keyValueDaoProvider;
  }

  @Override
  public OrgIdLocalDataSource get() {
    return newInstance(keyValueDaoProvider.get());
  }

  public static OrgIdLocalDataSource_Factory create(Provider<KeyValueDao> keyValueDaoProvider) {
    return new OrgIdLocalDataSource_Factory(keyValueDaoProvider);
  }

  /**
   * get delegates here too, so both paths build the data source the same way from a single
   * KeyValueDao.
   */
  public static OrgIdLocalDataSource newInstance(KeyValueDao keyValueDao) {
    return new OrgIdLocalDataSource(keyValueDao);
  }
}
