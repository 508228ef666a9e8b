/*
 * Supplies MentionBuilder objects through IssueModule.provideMentionBuilder, which takes no
 * arguments, so this factory holds only the module and needs no providers.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.MentionBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueModule_ProvideMentionBuilderFactory implements Factory<MentionBuilder> {
  private final IssueModule module;

  public IssueModule_ProvideMentionBuilderFactory(IssueModule module) {
    this.module = module;
  }

  /**
   * Calls the module again on every invocation; nothing is stored.
   */
  @Override
  public MentionBuilder get() {
    return provideMentionBuilder(module);
  }

  public static IssueModule_ProvideMentionBuilderFactory create(IssueModule module) {
    return new IssueModule_ProvideMentionBuilderFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static MentionBuilder provideMentionBuilder(IssueModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMentionBuilder());
  }
}
