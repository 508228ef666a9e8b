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
public final class CreateIncidentTransformations_Factory implements Factory<CreateIncidentTransformations> {
  private final Provider<PriorityResponseTransformer> priorityResponseTransformerProvider;

  private final Provider<SeverityResponseTransformer> severityResponseTransformerProvider;

  private final Provider<ServiceResponseTransformations> serviceResponseTransformationsProvider;

  private CreateIncidentTransformations_Factory(
      Provider<PriorityResponseTransformer> priorityResponseTransformerProvider,
      Provider<SeverityResponseTransformer> severityResponseTransformerProvider,
      Provider<ServiceResponseTransformations> serviceResponseTransformationsProvider) {
    this.priorityResponseTransformerProvider = priorityResponseTransformerProvider;
    this.severityResponseTransformerProvider = severityResponseTransformerProvider;
    this.serviceResponseTransformationsProvider = serviceResponseTransformationsProvider;
  }

  @Override
  public CreateIncidentTransformations get() {
    return newInstance(priorityResponseTransformerProvider.get(), severityResponseTransformerProvider.get(), serviceResponseTransformationsProvider.get());
  }

  public static CreateIncidentTransformations_Factory create(
      Provider<PriorityResponseTransformer> priorityResponseTransformerProvider,
      Provider<SeverityResponseTransformer> severityResponseTransformerProvider,
      Provider<ServiceResponseTransformations> serviceResponseTransformationsProvider) {
    return new CreateIncidentTransformations_Factory(priorityResponseTransformerProvider, severityResponseTransformerProvider, serviceResponseTransformationsProvider);
  }

  public static CreateIncidentTransformations newInstance(
      PriorityResponseTransformer priorityResponseTransformer,
      SeverityResponseTransformer severityResponseTransformer,
      ServiceResponseTransformations serviceResponseTransformations) {
    return new CreateIncidentTransformations(priorityResponseTransformer, severityResponseTransformer, serviceResponseTransformations);
  }
}
