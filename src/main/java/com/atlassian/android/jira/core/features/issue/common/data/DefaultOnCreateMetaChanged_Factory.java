/*
 * Supplies DefaultOnCreateMetaChanged objects to Dagger. Each one is built by newInstance from the
 * Set of OnIssueFieldsChanged targets that targetsProvider returns at get() time. The set is
 * passed on as received, so an empty set reaches the constructor unchanged.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class DefaultOnCreateMetaChanged_Factory implements Factory<DefaultOnCreateMetaChanged> {
  private final Provider<Set<OnIssueFieldsChanged>> targetsProvider;

  public DefaultOnCreateMetaChanged_Factory(
      Provider<Set<OnIssueFieldsChanged>> targetsProvider) {
    this.targetsProvider = targetsProvider;
  }

  @Override
  public DefaultOnCreateMetaChanged get() {
    return newInstance(targetsProvider.get());
  }

  public static DefaultOnCreateMetaChanged_Factory create(
      Provider<Set<OnIssueFieldsChanged>> targetsProvider) {
    return new DefaultOnCreateMetaChanged_Factory(targetsProvider);
  }

  public static DefaultOnCreateMetaChanged newInstance(Set<OnIssueFieldsChanged> targets) {
    return new DefaultOnCreateMetaChanged(targets);
  }
}
