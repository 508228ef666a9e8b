/*
 * Dagger factory that builds a TransitionDescriptionFieldEditor from a debounce interval and two
 * RxJava schedulers, each read from its own provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class TransitionDescriptionFieldEditor_Factory implements Factory<TransitionDescriptionFieldEditor> {
  /**
   * Boxed Long provider; its value is unboxed into the long parameter of newInstance, so a null
   * from it would throw NullPointerException.
   */
  private final Provider<Long> debounceMillisProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public TransitionDescriptionFieldEditor_Factory(Provider<Long> debounceMillisProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public TransitionDescriptionFieldEditor get() {
    // All three providers are read again on each call, in the order debounce, main, computation,
    // which matches the constructor's parameter order.
    return newInstance(debounceMillisProvider.get(), mainSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static TransitionDescriptionFieldEditor_Factory create(Provider<Long> debounceMillisProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    return new TransitionDescriptionFieldEditor_Factory(debounceMillisProvider, mainSchedulerProvider, computationSchedulerProvider);
  }

  /**
   * Builds the editor directly from plain values, skipping the providers.
   */
  public static TransitionDescriptionFieldEditor newInstance(long debounceMillis, Scheduler mainScheduler,
      Scheduler computationScheduler) {
    return new TransitionDescriptionFieldEditor(debounceMillis, mainScheduler, computationScheduler);
  }
}
