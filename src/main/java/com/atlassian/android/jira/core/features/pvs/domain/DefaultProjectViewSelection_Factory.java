/*
 * Supplies DefaultProjectViewSelection instances to Dagger, each built on a KeyValueDao read from
 * the stored provider when get runs.
 */
package com.atlassian.android.jira.core.features.pvs.domain;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultProjectViewSelection_Factory implements Factory<DefaultProjectViewSelection> {
  private final Provider<KeyValueDao> daoProvider;

  public DefaultProjectViewSelection_Factory(Provider<KeyValueDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public DefaultProjectViewSelection get() {
    return newInstance(daoProvider.get());
  }

  public static DefaultProjectViewSelection_Factory create(Provider<KeyValueDao> daoProvider) {
    return new DefaultProjectViewSelection_Factory(daoProvider);
  }

  /**
   * Shares the KeyValueDao type with DefaultSelectProjectView, so whether both see the same stored
   * values depends on the dao binding each receives.
   */
  public static DefaultProjectViewSelection newInstance(KeyValueDao dao) {
    return new DefaultProjectViewSelection(dao);
  }
}
