/*
 * Builds BoardFilterController objects from a mix of call-time and injected arguments. The caller
 * supplies the Context, LifecycleOwner and FragmentManager to get(), while the view model and
 * config come from the two stored providers. BoardFilterController_Factory_Impl delegates to
 * get(). create wires up the factory, and newInstance constructs the controller directly.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;
import com.atlassian.android.jira.core.features.quickfilters.presentation.FilterViewModelInterface;

import javax.inject.Provider;

public final class BoardFilterController_Factory {
  private final Provider<FilterViewModelInterface> viewModelProvider;

  private final Provider<MobileConfigProvider> configProvider;

  public BoardFilterController_Factory(Provider<FilterViewModelInterface> viewModelProvider,
      Provider<MobileConfigProvider> configProvider) {
    this.viewModelProvider = viewModelProvider;
    this.configProvider = configProvider;
  }

  public BoardFilterController get(Context context, LifecycleOwner lifecycleOwner,
      FragmentManager fragmentManager) {
    // Both providers are queried on each call, so every controller receives whatever instances
    // they return at that moment, alongside the three arguments passed in.
    return newInstance(context, lifecycleOwner, fragmentManager, viewModelProvider.get(), configProvider.get());
  }

  public static BoardFilterController_Factory create(
      Provider<FilterViewModelInterface> viewModelProvider,
      Provider<MobileConfigProvider> configProvider) {
    return new BoardFilterController_Factory(viewModelProvider, configProvider);
  }

  public static BoardFilterController newInstance(Context context, LifecycleOwner lifecycleOwner,
      FragmentManager fragmentManager, FilterViewModelInterface viewModel,
      MobileConfigProvider configProvider) {
    return new BoardFilterController(context, lifecycleOwner, fragmentManager, viewModel, configProvider);
  }
}
