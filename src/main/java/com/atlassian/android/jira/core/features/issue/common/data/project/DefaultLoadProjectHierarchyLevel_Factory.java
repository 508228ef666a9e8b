/*
 * Builds DefaultLoadProjectHierarchyLevel from a single LoadProjectHierarchyLevels dependency,
 * taken from the stored provider when get() runs. create() captures the provider for later use.
 * newInstance() is for callers that already hold the dependency and want to skip the provider.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadProjectHierarchyLevel_Factory implements Factory<DefaultLoadProjectHierarchyLevel> {
  private final Provider<LoadProjectHierarchyLevels> loadProjectHierarchyLevelsProvider;

  public DefaultLoadProjectHierarchyLevel_Factory(
      Provider<LoadProjectHierarchyLevels> loadProjectHierarchyLevelsProvider) {
    this.loadProjectHierarchyLevelsProvider = loadProjectHierarchyLevelsProvider;
  }

  @Override
  public DefaultLoadProjectHierarchyLevel get() {
    // The plural loader type is requested here, not the singular type this factory produces. No
    // instance is cached between calls, so each get() builds a fresh one.
    return newInstance(loadProjectHierarchyLevelsProvider.get());
  }

  public static DefaultLoadProjectHierarchyLevel_Factory create(
      Provider<LoadProjectHierarchyLevels> loadProjectHierarchyLevelsProvider) {
    return new DefaultLoadProjectHierarchyLevel_Factory(loadProjectHierarchyLevelsProvider);
  }

  public static DefaultLoadProjectHierarchyLevel newInstance(
      LoadProjectHierarchyLevels loadProjectHierarchyLevels) {
    return new DefaultLoadProjectHierarchyLevel(loadProjectHierarchyLevels);
  }
}
