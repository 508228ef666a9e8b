/*
 * Supplies DefaultSelectProjectView instances to Dagger. get reads one KeyValueDao from the
 * provider and passes it to the constructor through newInstance.
 */
package com.atlassian.android.jira.core.features.pvs.domain;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSelectProjectView_Factory implements Factory<DefaultSelectProjectView> {
  private final Provider<KeyValueDao> daoProvider;

  public DefaultSelectProjectView_Factory(Provider<KeyValueDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public DefaultSelectProjectView get() {
    return newInstance(daoProvider.get());
  }

  /**
   * Only stores the provider. No dao is read until get is called, so building the factory does not
   * touch storage.
   */
  public static DefaultSelectProjectView_Factory create(Provider<KeyValueDao> daoProvider) {
    return new DefaultSelectProjectView_Factory(daoProvider);
  }

  public static DefaultSelectProjectView newInstance(KeyValueDao dao) {
    return new DefaultSelectProjectView(dao);
  }
}
