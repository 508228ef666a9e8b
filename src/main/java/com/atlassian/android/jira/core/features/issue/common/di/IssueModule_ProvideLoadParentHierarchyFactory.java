/*
 * Supplies LoadParentHierarchy objects by resolving a KeyValueDao from daoProvider and passing it
 * to IssueModule.provideLoadParentHierarchy. The result is null-checked in the static
 * provideLoadParentHierarchy method, which get() and direct callers share.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.LoadParentHierarchy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideLoadParentHierarchyFactory implements Factory<LoadParentHierarchy> {
  private final IssueModule module;

  private final Provider<KeyValueDao> daoProvider;

  public IssueModule_ProvideLoadParentHierarchyFactory(IssueModule module,
      Provider<KeyValueDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  /**
   * Asks daoProvider for a dao every time and builds through the module again, so this class keeps
   * no instance of its own.
   */
  @Override
  public LoadParentHierarchy get() {
    return provideLoadParentHierarchy(module, daoProvider.get());
  }

  public static IssueModule_ProvideLoadParentHierarchyFactory create(IssueModule module,
      Provider<KeyValueDao> daoProvider) {
    return new IssueModule_ProvideLoadParentHierarchyFactory(module, daoProvider);
  }

  /**
   * A null value from the module is turned into a NullPointerException.
   */
  public static LoadParentHierarchy provideLoadParentHierarchy(IssueModule instance,
      KeyValueDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadParentHierarchy(dao));
  }
}
