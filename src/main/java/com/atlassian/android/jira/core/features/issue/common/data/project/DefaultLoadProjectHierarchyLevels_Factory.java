/*
 * Supplies DefaultLoadProjectHierarchyLevels objects, each backed by a KeyValueDao obtained from
 * the stored provider at get() time. create() stores the provider, and newInstance() builds from a
 * DAO already in hand.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadProjectHierarchyLevels_Factory implements Factory<DefaultLoadProjectHierarchyLevels> {
  private final Provider<KeyValueDao> keyValueDaoProvider;

  public DefaultLoadProjectHierarchyLevels_Factory(Provider<KeyValueDao> keyValueDaoProvider) {
    this.keyValueDaoProvider = keyValueDaoProvider;
  }

  @Override
  public DefaultLoadProjectHierarchyLevels get() {
    // A new object is built per call. Whether the DAO instance is shared across them depends on
    // how KeyValueDao is bound.
    return newInstance(keyValueDaoProvider.get());
  }

  public static DefaultLoadProjectHierarchyLevels_Factory create(
      Provider<KeyValueDao> keyValueDaoProvider) {
    return new DefaultLoadProjectHierarchyLevels_Factory(keyValueDaoProvider);
  }

  public static DefaultLoadProjectHierarchyLevels newInstance(KeyValueDao keyValueDao) {
    return new DefaultLoadProjectHierarchyLevels(keyValueDao);
  }
}
