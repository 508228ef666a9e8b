/*
 * Supplies a RestUserMentionTransformer by calling the argument-free
 * IssueModule.provideRestUserMentionTransformer; the factory holds nothing except the module.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.jira.feature.issue.remotedatasource.users.RestUserMentionTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueModule_ProvideRestUserMentionTransformerFactory implements Factory<RestUserMentionTransformer> {
  private final IssueModule module;

  public IssueModule_ProvideRestUserMentionTransformerFactory(IssueModule module) {
    this.module = module;
  }

  @Override
  public RestUserMentionTransformer get() {
    // Every call delegates to the module again; nothing is stored between calls.
    return provideRestUserMentionTransformer(module);
  }

  public static IssueModule_ProvideRestUserMentionTransformerFactory create(IssueModule module) {
    return new IssueModule_ProvideRestUserMentionTransformerFactory(module);
  }

  public static RestUserMentionTransformer provideRestUserMentionTransformer(IssueModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRestUserMentionTransformer());
  }
}
