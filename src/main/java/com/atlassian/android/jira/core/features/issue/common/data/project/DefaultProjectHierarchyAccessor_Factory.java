/*
 * Supplies DefaultProjectHierarchyAccessor objects, which need no dependencies, so this factory
 * keeps no state of its own.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project;

import dagger.internal.Factory;

public final class DefaultProjectHierarchyAccessor_Factory implements Factory<DefaultProjectHierarchyAccessor> {
  @Override
  public DefaultProjectHierarchyAccessor get() {
    return newInstance();
  }

  public static DefaultProjectHierarchyAccessor_Factory create() {
    // Every call returns the same factory from the holder class, which the JVM initializes lazily
    // on first use.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultProjectHierarchyAccessor newInstance() {
    return new DefaultProjectHierarchyAccessor();
  }

  private static final class InstanceHolder {
    private static final DefaultProjectHierarchyAccessor_Factory INSTANCE = new DefaultProjectHierarchyAccessor_Factory();
  }
}
