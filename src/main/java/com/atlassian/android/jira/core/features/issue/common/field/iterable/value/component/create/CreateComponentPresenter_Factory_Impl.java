/*
 * Adapts CreateComponentPresenter_Factory to the CreateComponentPresenter.Factory interface,
 * forwarding each newInstance(project) call to the delegate's get(project).
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create;

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateComponentPresenter_Factory_Impl implements CreateComponentPresenter.Factory {
  private final CreateComponentPresenter_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside code gets instances through create() or
   * createFactoryProvider().
   */
  CreateComponentPresenter_Factory_Impl(CreateComponentPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateComponentPresenter newInstance(BasicProject project) {
    return delegateFactory.get(project);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so every get() on the returned provider gives back that
   * same object.
   */
  public static Provider<CreateComponentPresenter.Factory> create(
      CreateComponentPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new CreateComponentPresenter_Factory_Impl(delegateFactory));
  }

  /**
   * Performs the same wrapping as create(), typed as dagger.internal.Provider for callers that
   * need that type.
   */
  public static dagger.internal.Provider<CreateComponentPresenter.Factory> createFactoryProvider(
      CreateComponentPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new CreateComponentPresenter_Factory_Impl(delegateFactory));
  }
}
