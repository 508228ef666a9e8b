/*
 * Adapts CreateVersionViewModel_Factory to the CreateVersionViewModel.Factory interface. create
 * passes the project given at runtime to the delegate, which supplies the injected dependencies.
 * Both static methods wrap one new adapter in an InstanceFactory, so the returned provider always
 * yields that same adapter. The two differ only in the Provider type they return.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CreateVersionViewModel_Factory_Impl implements CreateVersionViewModel.Factory {
  private final CreateVersionViewModel_Factory delegateFactory;

  CreateVersionViewModel_Factory_Impl(CreateVersionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.CreateVersionViewModel create(com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject project) {
    return delegateFactory.get(project);
  }

  public static Provider<CreateVersionViewModel.Factory> create(CreateVersionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateVersionViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CreateVersionViewModel.Factory> createFactoryProvider(
      CreateVersionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateVersionViewModel_Factory_Impl(delegateFactory));
  }
}
