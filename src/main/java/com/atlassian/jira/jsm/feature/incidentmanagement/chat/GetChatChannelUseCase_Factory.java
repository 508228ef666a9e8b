package com.atlassian.jira.jsm.feature.incidentmanagement.chat;

import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;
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
public final class GetChatChannelUseCase_Factory implements Factory<GetChatChannelUseCase> {
  private final Provider<IncidentsRepository> incidentsRepositoryProvider;

  private GetChatChannelUseCase_Factory(Provider<IncidentsRepository> incidentsRepositoryProvider) {
    this.incidentsRepositoryProvider = incidentsRepositoryProvider;
  }

  @Override
  public GetChatChannelUseCase get() {
    return newInstance(incidentsRepositoryProvider.get());
  }

  public static GetChatChannelUseCase_Factory create(
      Provider<IncidentsRepository> incidentsRepositoryProvider) {
    return new GetChatChannelUseCase_Factory(incidentsRepositoryProvider);
  }

  public static GetChatChannelUseCase newInstance(IncidentsRepository incidentsRepository) {
    return new GetChatChannelUseCase(incidentsRepository);
  }
}
