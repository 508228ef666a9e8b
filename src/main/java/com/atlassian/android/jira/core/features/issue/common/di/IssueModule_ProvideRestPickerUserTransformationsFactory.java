/*
 * Supplies RestPickerUserTransformations from IssueModule.provideRestPickerUserTransformations,
 * which takes no arguments, so the module is the factory's only state and no other dependency is
 * resolved.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestPickerUserTransformations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueModule_ProvideRestPickerUserTransformationsFactory implements Factory<RestPickerUserTransformations> {
  private final IssueModule module;

  public IssueModule_ProvideRestPickerUserTransformationsFactory(IssueModule module) {
    this.module = module;
  }

  @Override
  public RestPickerUserTransformations get() {
    // Calls the module on every request; whether the result is shared is up to the module.
    return provideRestPickerUserTransformations(module);
  }

  public static IssueModule_ProvideRestPickerUserTransformationsFactory create(IssueModule module) {
    return new IssueModule_ProvideRestPickerUserTransformationsFactory(module);
  }

  public static RestPickerUserTransformations provideRestPickerUserTransformations(IssueModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRestPickerUserTransformations());
  }
}
