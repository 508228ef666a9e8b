/*
 * Builds AppBarController objects from five providers: a view model, a CompleteSprintViewModel, a
 * FragmentManager, an ErrorDelegate and a BoardFilterController factory. The constructor or create
 * only stores the providers. Each call to get then resolves all five and passes the results to
 * newInstance, which calls the controller's constructor. No dependency is looked up until a
 * controller is actually requested.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintViewModel;
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.BoardFilterController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppBarController_Factory implements Factory<AppBarController> {
  /**
   * The five provider fields are final and only read inside get, so the set of sources is fixed
   * for the life of this factory.
   */
  private final Provider<AppBarViewModelInterface> viewModelProvider;

  private final Provider<CompleteSprintViewModel> completeSprintViewModelProvider;

  private final Provider<FragmentManager> fragmentMangerProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<BoardFilterController.Factory> filterControllerFactoryProvider;

  public AppBarController_Factory(Provider<AppBarViewModelInterface> viewModelProvider,
      Provider<CompleteSprintViewModel> completeSprintViewModelProvider,
      Provider<FragmentManager> fragmentMangerProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<BoardFilterController.Factory> filterControllerFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.completeSprintViewModelProvider = completeSprintViewModelProvider;
    this.fragmentMangerProvider = fragmentMangerProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.filterControllerFactoryProvider = filterControllerFactoryProvider;
  }

  @Override
  public AppBarController get() {
    // Each call resolves every provider once, in constructor-argument order, and returns a new
    // controller. Whether two controllers share a collaborator depends on how that provider is
    // bound, not on this method.
    return newInstance(viewModelProvider.get(), completeSprintViewModelProvider.get(), fragmentMangerProvider.get(), errorDelegateProvider.get(), filterControllerFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it wraps the providers and resolves none of them.
   */
  public static AppBarController_Factory create(
      Provider<AppBarViewModelInterface> viewModelProvider,
      Provider<CompleteSprintViewModel> completeSprintViewModelProvider,
      Provider<FragmentManager> fragmentMangerProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<BoardFilterController.Factory> filterControllerFactoryProvider) {
    return new AppBarController_Factory(viewModelProvider, completeSprintViewModelProvider, fragmentMangerProvider, errorDelegateProvider, filterControllerFactoryProvider);
  }

  /**
   * Builds a controller straight from already resolved values, skipping the providers. get
   * delegates here, so both paths construct the controller the same way.
   */
  public static AppBarController newInstance(AppBarViewModelInterface viewModel,
      CompleteSprintViewModel completeSprintViewModel, FragmentManager fragmentManger,
      ErrorDelegate errorDelegate, BoardFilterController.Factory filterControllerFactory) {
    return new AppBarController(viewModel, completeSprintViewModel, fragmentManger, errorDelegate, filterControllerFactory);
  }
}
