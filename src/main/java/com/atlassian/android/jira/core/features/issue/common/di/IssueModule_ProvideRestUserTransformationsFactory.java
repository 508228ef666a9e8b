/*
 * Supplies RestUserTransformations from IssueModule.provideRestUserTransformations, a method with
 * no inputs, so building or calling this factory resolves no other dependency.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserTransformations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueModule_ProvideRestUserTransformationsFactory implements Factory<RestUserTransformations> {
  private final IssueModule module;

  public IssueModule_ProvideRestUserTransformationsFactory(IssueModule module) {
    this.module = module;
  }

  @Override
  public RestUserTransformations get() {
    // Each request reaches the module anew; no instance is kept here.
    return provideRestUserTransformations(module);
  }

  public static IssueModule_ProvideRestUserTransformationsFactory create(IssueModule module) {
    return new IssueModule_ProvideRestUserTransformationsFactory(module);
  }

  public static RestUserTransformations provideRestUserTransformations(IssueModule instance) {
    // A null module result fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRestUserTransformations());
  }
}
