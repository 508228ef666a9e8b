/*
 * Supplies a TransitionsController.Factory straight from IssueModule. The module method takes no
 * injected inputs, so this class holds only the module.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.transition.TransitionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueModule_ProvideTransitionControllerFactoryFactory implements Factory<TransitionsController.Factory> {
  private final IssueModule module;

  public IssueModule_ProvideTransitionControllerFactoryFactory(IssueModule module) {
    this.module = module;
  }

  @Override
  public TransitionsController.Factory get() {
    // Every call goes to the module again, so whether the same factory object comes back depends
    // on the module method.
    return provideTransitionControllerFactory(module);
  }

  public static IssueModule_ProvideTransitionControllerFactoryFactory create(IssueModule module) {
    return new IssueModule_ProvideTransitionControllerFactoryFactory(module);
  }

  public static TransitionsController.Factory provideTransitionControllerFactory(
      IssueModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransitionControllerFactory());
  }
}
