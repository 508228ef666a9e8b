/*
 * Supplies a ProjectHierarchyAccessor by passing the ViewModelProvider from providerProvider to
 * IssueScreenModule.Companion.bindProjectHierarchyAccessor. It calls the companion object, so
 * unlike the IssueModule factories it holds no module instance.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectHierarchyAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueScreenModule_Companion_BindProjectHierarchyAccessorFactory implements Factory<ProjectHierarchyAccessor> {
  private final Provider<ViewModelProvider> providerProvider;

  public IssueScreenModule_Companion_BindProjectHierarchyAccessorFactory(
      Provider<ViewModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  /**
   * The ViewModelProvider is read from providerProvider at each call, not at construction, and the
   * result is not cached.
   */
  @Override
  public ProjectHierarchyAccessor get() {
    return bindProjectHierarchyAccessor(providerProvider.get());
  }

  public static IssueScreenModule_Companion_BindProjectHierarchyAccessorFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new IssueScreenModule_Companion_BindProjectHierarchyAccessorFactory(providerProvider);
  }

  public static ProjectHierarchyAccessor bindProjectHierarchyAccessor(ViewModelProvider provider) {
    // A null accessor from the companion method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(IssueScreenModule.Companion.bindProjectHierarchyAccessor(provider));
  }
}
