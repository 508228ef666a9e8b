/*
 * Supplies DefaultUpdateProjectCategoryUseCase, whose only dependency is a
 * GetJSDCategoriesUseCase. get() resolves that dependency and builds a new instance through
 * newInstance every time.
 */
package com.atlassian.android.jira.core.features.project.presentation;

import com.atlassian.android.jira.core.features.project.domain.GetJSDCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUpdateProjectCategoryUseCase_Factory implements Factory<DefaultUpdateProjectCategoryUseCase> {
  /**
   * It holds the interface type, so whichever implementation the component binds to
   * GetJSDCategoriesUseCase is the one that gets passed in.
   */
  private final Provider<GetJSDCategoriesUseCase> getJsdCategoriesUseCaseProvider;

  public DefaultUpdateProjectCategoryUseCase_Factory(
      Provider<GetJSDCategoriesUseCase> getJsdCategoriesUseCaseProvider) {
    this.getJsdCategoriesUseCaseProvider = getJsdCategoriesUseCaseProvider;
  }

  @Override
  public DefaultUpdateProjectCategoryUseCase get() {
    // Nothing is cached, so two calls return two separate use case objects.
    return newInstance(getJsdCategoriesUseCaseProvider.get());
  }

  public static DefaultUpdateProjectCategoryUseCase_Factory create(
      Provider<GetJSDCategoriesUseCase> getJsdCategoriesUseCaseProvider) {
    return new DefaultUpdateProjectCategoryUseCase_Factory(getJsdCategoriesUseCaseProvider);
  }

  public static DefaultUpdateProjectCategoryUseCase newInstance(
      GetJSDCategoriesUseCase getJsdCategoriesUseCase) {
    // This calls the constructor directly, so a change to its parameters has to be mirrored here.
    return new DefaultUpdateProjectCategoryUseCase(getJsdCategoriesUseCase);
  }
}
