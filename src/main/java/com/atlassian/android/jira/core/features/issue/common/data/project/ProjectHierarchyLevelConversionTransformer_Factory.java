/*
 * Supplies ProjectHierarchyLevelConversionTransformer objects, which take no constructor
 * arguments; get builds a new transformer on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project;

import dagger.internal.Factory;

public final class ProjectHierarchyLevelConversionTransformer_Factory implements Factory<ProjectHierarchyLevelConversionTransformer> {
  @Override
  public ProjectHierarchyLevelConversionTransformer get() {
    return newInstance();
  }

  public static ProjectHierarchyLevelConversionTransformer_Factory create() {
    // The factory has no per-instance state, so one shared factory from the lazily initialized
    // holder serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static ProjectHierarchyLevelConversionTransformer newInstance() {
    return new ProjectHierarchyLevelConversionTransformer();
  }

  private static final class InstanceHolder {
    private static final ProjectHierarchyLevelConversionTransformer_Factory INSTANCE = new ProjectHierarchyLevelConversionTransformer_Factory();
  }
}
