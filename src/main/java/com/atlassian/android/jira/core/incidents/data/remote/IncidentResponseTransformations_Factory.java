package com.atlassian.android.jira.core.incidents.data.remote;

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
public final class IncidentResponseTransformations_Factory implements Factory<IncidentResponseTransformations> {
  private final Provider<ServiceResponseTransformations> serviceResponseTransformationsProvider;

  private IncidentResponseTransformations_Factory(
      Provider<ServiceResponseTransformations> serviceResponseTransformationsProvider) {
    this.serviceResponseTransformationsProvider = serviceResponseTransformationsProvider;
  }

  @Override
  public IncidentResponseTransformations get() {
    return newInstance(serviceResponseTransformationsProvider.get());
  }

  public static IncidentResponseTransformations_Factory create(
      Provider<ServiceResponseTransformations> serviceResponseTransformationsProvider) {
    return new IncidentResponseTransformations_Factory(serviceResponseTransformationsProvider);
  }

  public static IncidentResponseTransformations newInstance(
      ServiceResponseTransformations serviceResponseTransformations) {
    return new IncidentResponseTransformations(serviceResponseTransformations);
  }
}
