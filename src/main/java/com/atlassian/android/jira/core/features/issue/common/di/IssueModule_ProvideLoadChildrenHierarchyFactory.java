/*
 * Supplies LoadChildrenHierarchy objects, built by IssueModule.provideLoadChildrenHierarchy from a
 * KeyValueDao obtained through daoProvider. get() routes through the static
 * provideLoadChildrenHierarchy method, which adds a null check, and create is a static form of the
 * constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.LoadChildrenHierarchy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideLoadChildrenHierarchyFactory implements Factory<LoadChildrenHierarchy> {
  private final IssueModule module;

  private final Provider<KeyValueDao> daoProvider;

  public IssueModule_ProvideLoadChildrenHierarchyFactory(IssueModule module,
      Provider<KeyValueDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  /**
   * Requests the dao from its provider on every call, followed by a fresh call to the module.
   */
  @Override
  public LoadChildrenHierarchy get() {
    return provideLoadChildrenHierarchy(module, daoProvider.get());
  }

  public static IssueModule_ProvideLoadChildrenHierarchyFactory create(IssueModule module,
      Provider<KeyValueDao> daoProvider) {
    return new IssueModule_ProvideLoadChildrenHierarchyFactory(module, daoProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException here.
   */
  public static LoadChildrenHierarchy provideLoadChildrenHierarchy(IssueModule instance,
      KeyValueDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadChildrenHierarchy(dao));
  }
}
