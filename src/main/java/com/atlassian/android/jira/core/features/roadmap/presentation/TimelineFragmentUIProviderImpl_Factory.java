package com.atlassian.android.jira.core.features.roadmap.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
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
public final class TimelineFragmentUIProviderImpl_Factory implements Factory<TimelineFragmentUIProviderImpl> {
  private final Provider<RoadmapFragment> roadmapFragmentProvider;

  private TimelineFragmentUIProviderImpl_Factory(
      Provider<RoadmapFragment> roadmapFragmentProvider) {
    this.roadmapFragmentProvider = roadmapFragmentProvider;
  }

  @Override
  public TimelineFragmentUIProviderImpl get() {
    return newInstance(roadmapFragmentProvider);
  }

  public static TimelineFragmentUIProviderImpl_Factory create(
      Provider<RoadmapFragment> roadmapFragmentProvider) {
    return new TimelineFragmentUIProviderImpl_Factory(roadmapFragmentProvider);
  }

  public static TimelineFragmentUIProviderImpl newInstance(
      javax.inject.Provider<RoadmapFragment> roadmapFragmentProvider) {
    return new TimelineFragmentUIProviderImpl(roadmapFragmentProvider);
  }
}
