package com.atlassian.android.jira.core.widget.configuration;

import com.atlassian.android.jira.core.features.filter.data.FiltersRepository;
import com.atlassian.android.jira.core.widget.common.JNAWidgetUserTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.Scheduler;

@ScopeMetadata
@QualifierMetadata({
    "com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io",
    "com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main"
})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class WidgetConfigurationViewModel_Factory implements Factory<WidgetConfigurationViewModel> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<JNAWidgetUserTracker> eventTrackerProvider;

  private WidgetConfigurationViewModel_Factory(
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<JNAWidgetUserTracker> eventTrackerProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public WidgetConfigurationViewModel get() {
    return newInstance(filtersRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), eventTrackerProvider.get());
  }

  public static WidgetConfigurationViewModel_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<JNAWidgetUserTracker> eventTrackerProvider) {
    return new WidgetConfigurationViewModel_Factory(filtersRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, eventTrackerProvider);
  }

  public static WidgetConfigurationViewModel newInstance(FiltersRepository filtersRepository,
      Scheduler ioScheduler, Scheduler mainScheduler, JNAWidgetUserTracker eventTracker) {
    return new WidgetConfigurationViewModel(filtersRepository, ioScheduler, mainScheduler, eventTracker);
  }
}
