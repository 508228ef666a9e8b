/*
 * Fills the injectable members of an already built ProjectsView: an error delegate, a main and a
 * computation Scheduler, and a debounce interval in milliseconds. injectMembers reads each
 * provider once per call and hands each value to its own static helper, so callers holding values
 * can use the helpers directly. Three members are written as fields, which therefore must be
 * visible from this package. The debounce value goes through setDebounceMillis instead.
 */
package com.atlassian.android.jira.core.features.project.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Computation;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectsView_MembersInjector implements MembersInjector<ProjectsView> {
  private final Provider<ErrorDelegate> errorDelegateProvider;

  // Shares its Scheduler type with the computation provider below. The qualifiers on the matching
  // helper methods tell the two bindings apart.
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Long> debounceMillisProvider;

  public ProjectsView_MembersInjector(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Long> debounceMillisProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.debounceMillisProvider = debounceMillisProvider;
  }

  public static MembersInjector<ProjectsView> create(
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Long> debounceMillisProvider) {
    return new ProjectsView_MembersInjector(errorDelegateProvider, mainSchedulerProvider, computationSchedulerProvider, debounceMillisProvider);
  }

  @Override
  public void injectMembers(ProjectsView instance) {
    // Members are set in this fixed order with the debounce setter last, so the error delegate and
    // both schedulers are already assigned when setDebounceMillis runs.
    injectErrorDelegate(instance, errorDelegateProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectComputationScheduler(instance, computationSchedulerProvider.get());
    // The Long from the provider is unboxed to long for the helper, so a null value would throw a
    // NullPointerException at this call.
    injectSetDebounceMillis(instance, debounceMillisProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ProjectsView.errorDelegate")
  public static void injectErrorDelegate(ProjectsView instance, ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }

  // The Main qualifier here and Computation below mark which of the two same-typed Scheduler
  // bindings each helper expects.
  @Main
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ProjectsView.mainScheduler")
  public static void injectMainScheduler(ProjectsView instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  @Computation
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ProjectsView.computationScheduler")
  public static void injectComputationScheduler(ProjectsView instance,
      Scheduler computationScheduler) {
    instance.computationScheduler = computationScheduler;
  }

  // Unlike the other helpers, this calls a method rather than assigning a field, so whatever
  // setDebounceMillis does runs during injection.
  public static void injectSetDebounceMillis(ProjectsView instance, long setDebounceMillis) {
    instance.setDebounceMillis(setDebounceMillis);
  }
}
