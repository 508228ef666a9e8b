/*
 * Injects a TransitionsController.Factory into a TransitionDialogFragment that already exists.
 * create wraps a provider, and injectMembers resolves it and hands the value to
 * injectControllerFactory, which writes it straight into the fragment's field.
 */
package com.atlassian.android.jira.core.features.issue.view.transition;

import com.atlassian.android.jira.core.features.issue.view.transition.TransitionsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransitionDialogFragment_MembersInjector implements MembersInjector<TransitionDialogFragment> {
  private final Provider<TransitionsController.Factory> controllerFactoryProvider;

  public TransitionDialogFragment_MembersInjector(
      Provider<TransitionsController.Factory> controllerFactoryProvider) {
    this.controllerFactoryProvider = controllerFactoryProvider;
  }

  public static MembersInjector<TransitionDialogFragment> create(
      Provider<TransitionsController.Factory> controllerFactoryProvider) {
    return new TransitionDialogFragment_MembersInjector(controllerFactoryProvider);
  }

  @Override
  public void injectMembers(TransitionDialogFragment instance) {
    injectControllerFactory(instance, controllerFactoryProvider.get());
  }

  public static void injectControllerFactory(TransitionDialogFragment instance,
      TransitionsController.Factory controllerFactory) {
    // This is a direct field write, so controllerFactory must be visible to this package. The
    // field stays unset until injectMembers or this method runs.
    instance.controllerFactory = controllerFactory;
  }
}
