/*
 * Builds RequestTypeUseCase objects around a RequestTypeRepository taken from the stored provider
 * each time get() runs. newInstance runs the constructor. RequestTypeUseCase is also the first
 * input of RequestTypeViewModel_Factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestTypeUseCase_Factory implements Factory<RequestTypeUseCase> {
  private final Provider<RequestTypeRepository> repositoryProvider;

  public RequestTypeUseCase_Factory(Provider<RequestTypeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestTypeUseCase get() {
    // A new use case is built on every call, over whatever repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static RequestTypeUseCase_Factory create(
      Provider<RequestTypeRepository> repositoryProvider) {
    return new RequestTypeUseCase_Factory(repositoryProvider);
  }

  public static RequestTypeUseCase newInstance(RequestTypeRepository repository) {
    return new RequestTypeUseCase(repository);
  }
}
