/*
 * Fills the injectable fields of a ReportsFragment instance it is given, rather than constructing
 * one. injectMembers resolves five providers and writes each result straight into a fragment field
 * through a static helper, so those fields must be reachable from this package and not private.
 * The static helpers can also be called one at a time to set a single field.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReportsFragment_MembersInjector implements MembersInjector<ReportsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ChartsTracker> trackerProvider;

  private final Provider<BoardInfo> boardInfoProvider;

  private final Provider<ChartsViewModel> viewModelProvider;

  public ReportsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ChartsTracker> trackerProvider,
      Provider<BoardInfo> boardInfoProvider,
      Provider<ChartsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.trackerProvider = trackerProvider;
    this.boardInfoProvider = boardInfoProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReportsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ChartsTracker> trackerProvider,
      Provider<BoardInfo> boardInfoProvider,
      Provider<ChartsViewModel> viewModelProvider) {
    return new ReportsFragment_MembersInjector(androidInjectorProvider, messageDelegateProvider, trackerProvider, boardInfoProvider, viewModelProvider);
  }

  /**
   * Fields are written in a fixed order: androidInjector, messageDelegate, tracker, boardInfo,
   * viewModel. Each provider is resolved once per call, so calling this twice on the same fragment
   * overwrites every field with whatever the providers return on the second call.
   */
  @Override
  public void injectMembers(ReportsFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMessageDelegate(instance, messageDelegateProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectBoardInfo(instance, boardInfoProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this helper writes. Renaming or moving
   * that field in ReportsFragment means the string no longer names it.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment.androidInjector")
  public static void injectAndroidInjector(ReportsFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment.messageDelegate")
  public static void injectMessageDelegate(ReportsFragment instance,
      MessageDelegate messageDelegate) {
    instance.messageDelegate = messageDelegate;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment.tracker")
  public static void injectTracker(ReportsFragment instance, ChartsTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment.boardInfo")
  public static void injectBoardInfo(ReportsFragment instance, BoardInfo boardInfo) {
    instance.boardInfo = boardInfo;
  }

  /**
   * viewModel is typed as ChartsViewModel, so the object assigned is whatever the graph binds to
   * that type. It is resolved separately from boardInfo and tracker, even though
   * DefaultChartsViewModel also takes both.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment.viewModel")
  public static void injectViewModel(ReportsFragment instance, ChartsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
