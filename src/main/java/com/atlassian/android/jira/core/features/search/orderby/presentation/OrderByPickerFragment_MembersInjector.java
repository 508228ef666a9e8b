/*
 * Fills the injected fields of an OrderByPickerFragment from two providers. injectMembers fetches
 * a view model and then a tracker, and writes each one through a static helper. Each helper can
 * also be called alone to set a single field. Nothing is cached here, so every injectMembers call
 * asks both providers again.
 */
package com.atlassian.android.jira.core.features.search.orderby.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} can be used to inject fields annotated by {@link javax.inject.Inject} in instances
 * of {@link OrderByPickerFragment}.
 */
public final class OrderByPickerFragment_MembersInjector implements MembersInjector<OrderByPickerFragment> {
  private final Provider<OrderByPickerViewModel> viewModelProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public OrderByPickerFragment_MembersInjector(
      Provider<OrderByPickerViewModel> viewModelProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OrderByPickerFragment> create(
      Provider<OrderByPickerViewModel> viewModelProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new OrderByPickerFragment_MembersInjector(viewModelProvider, analyticsProvider);
  }

  /**
   * The view model is written before the tracker, so a provider that throws ends the call and
   * leaves the later field unset.
   */
  @Override
  public void injectMembers(OrderByPickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation string names the exact field this method assigns, and it has to be kept in step
   * with the assignment below if the field is renamed.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.orderby.presentation.OrderByPickerFragment.viewModel")
  public static void injectViewModel(OrderByPickerFragment instance,
      OrderByPickerViewModel viewModel) {
    // Direct assignment compiles only because the field is not private and this class shares the
    // fragment's package.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.orderby.presentation.OrderByPickerFragment.analytics")
  public static void injectAnalytics(OrderByPickerFragment instance,
      JiraUserEventTracker analytics) {
    // Overwrites any earlier value, so injecting the same fragment twice leaves the tracker from
    // the last call.
    instance.analytics = analytics;
  }
}
