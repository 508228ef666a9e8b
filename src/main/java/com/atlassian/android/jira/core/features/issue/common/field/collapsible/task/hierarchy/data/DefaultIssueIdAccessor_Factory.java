package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultIssueIdAccessor_Factory implements Factory<DefaultIssueIdAccessor> {
  @Override
  public DefaultIssueIdAccessor get() {
    return newInstance();
  }

  public static DefaultIssueIdAccessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultIssueIdAccessor newInstance() {
    return new DefaultIssueIdAccessor();
  }

  private static final class InstanceHolder {
    private static final DefaultIssueIdAccessor_Factory INSTANCE = new DefaultIssueIdAccessor_Factory();
  }
}
