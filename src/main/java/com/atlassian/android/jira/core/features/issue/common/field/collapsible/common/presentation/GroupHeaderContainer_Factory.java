/*
 * Dagger factory for GroupHeaderContainer, which has no dependencies. The single factory object
 * comes from create(), and each get() builds a fresh container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupHeaderContainer_Factory implements Factory<GroupHeaderContainer> {
  @Override
  public GroupHeaderContainer get() {
    return newInstance();
  }

  public static GroupHeaderContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Public and static, so a container can be built without a factory instance, exactly as get()
  // does it.
  public static GroupHeaderContainer newInstance() {
    return new GroupHeaderContainer();
  }

  private static final class InstanceHolder {
    private static final GroupHeaderContainer_Factory INSTANCE = new GroupHeaderContainer_Factory();
  }
}
