/*
 * Fills the injected members of an existing BoardFragment. injectMembers pulls one value from each
 * of six providers and hands each to the matching static inject method. Five values are written
 * straight into fields, and the sixth goes through the setAnalyticStackTrace method, which runs
 * after all the field writes. The static methods can also be called one at a time. The
 * BoardController written here is the one that receives the fragment through
 * BoardController_Factory.
 */
package com.atlassian.android.jira.core.features.board.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.features.board.appbar.presentation.AppBarController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Unlike a Factory, a MembersInjector never creates the fragment; it is applied to an instance
 * that already exists.
 */
public final class BoardFragment_MembersInjector implements MembersInjector<BoardFragment> {
  private final Provider<AppBarController> appBarControllerProvider;

  private final Provider<BoardController> boardControllerProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<AnalyticStackTrace> analyticStackTraceProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public BoardFragment_MembersInjector(
      Provider<AppBarController> appBarControllerProvider,
      Provider<BoardController> boardControllerProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<AnalyticStackTrace> analyticStackTraceProvider) {
    this.appBarControllerProvider = appBarControllerProvider;
    this.boardControllerProvider = boardControllerProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackerProvider = trackerProvider;
    this.analyticStackTraceProvider = analyticStackTraceProvider;
  }

  public static MembersInjector<BoardFragment> create(
      Provider<AppBarController> appBarControllerProvider,
      Provider<BoardController> boardControllerProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<AnalyticStackTrace> analyticStackTraceProvider) {
    return new BoardFragment_MembersInjector(appBarControllerProvider, boardControllerProvider, errorDelegateProvider, androidInjectorProvider, trackerProvider, analyticStackTraceProvider);
  }

  /**
   * Values are fetched and assigned one at a time in this order. If a provider throws, the fields
   * before it are already set and those after it are left untouched.
   */
  @Override
  public void injectMembers(BoardFragment instance) {
    injectAppBarController(instance, appBarControllerProvider.get());
    injectBoardController(instance, boardControllerProvider.get());
    injectErrorDelegate(instance, errorDelegateProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSetAnalyticStackTrace(instance, analyticStackTraceProvider.get());
  }

  /**
   * The annotation records the field's full name. Since the field is assigned directly from this
   * class, it must be visible from this package and cannot be private.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.presentation.BoardFragment.appBarController")
  public static void injectAppBarController(BoardFragment instance,
      AppBarController appBarController) {
    instance.appBarController = appBarController;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.presentation.BoardFragment.boardController")
  public static void injectBoardController(BoardFragment instance,
      BoardController boardController) {
    instance.boardController = boardController;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.presentation.BoardFragment.errorDelegate")
  public static void injectErrorDelegate(BoardFragment instance, ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.presentation.BoardFragment.androidInjector")
  public static void injectAndroidInjector(BoardFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.presentation.BoardFragment.tracker")
  public static void injectTracker(BoardFragment instance, JiraUserEventTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Carries no field signature because it injects through a setter, so any logic inside
   * setAnalyticStackTrace runs here. injectMembers calls it last, after every field is filled.
   */
  public static void injectSetAnalyticStackTrace(BoardFragment instance,
      AnalyticStackTrace analyticStackTrace) {
    instance.setAnalyticStackTrace(analyticStackTrace);
  }
}
