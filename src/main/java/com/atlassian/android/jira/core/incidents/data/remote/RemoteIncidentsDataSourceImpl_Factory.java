package com.atlassian.android.jira.core.incidents.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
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
public final class RemoteIncidentsDataSourceImpl_Factory implements Factory<RemoteIncidentsDataSourceImpl> {
  private final Provider<JsdEscalatorApiInterface> apiProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<JsdConfigurationResponseTransformations> jsdConfigurationResponseTransformationsProvider;

  private final Provider<IncidentResponseTransformations> incidentResponseTransformationsProvider;

  private final Provider<CreateIncidentTransformations> createIncidentTransformationsProvider;

  private final Provider<ServiceResponseTransformations> serviceResponseTransformationsProvider;

  private final Provider<ChatChannelResponseTransformations> chatChannelResponseTransformationsProvider;

  private final Provider<SiteProvider> siteProvider;

  private RemoteIncidentsDataSourceImpl_Factory(Provider<JsdEscalatorApiInterface> apiProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<JsdConfigurationResponseTransformations> jsdConfigurationResponseTransformationsProvider,
      Provider<IncidentResponseTransformations> incidentResponseTransformationsProvider,
      Provider<CreateIncidentTransformations> createIncidentTransformationsProvider,
      Provider<ServiceResponseTransformations> serviceResponseTransformationsProvider,
      Provider<ChatChannelResponseTransformations> chatChannelResponseTransformationsProvider,
      Provider<SiteProvider> siteProvider) {
    this.apiProvider = apiProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.jsdConfigurationResponseTransformationsProvider = jsdConfigurationResponseTransformationsProvider;
    this.incidentResponseTransformationsProvider = incidentResponseTransformationsProvider;
    this.createIncidentTransformationsProvider = createIncidentTransformationsProvider;
    this.serviceResponseTransformationsProvider = serviceResponseTransformationsProvider;
    this.chatChannelResponseTransformationsProvider = chatChannelResponseTransformationsProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public RemoteIncidentsDataSourceImpl get() {
    return newInstance(apiProvider.get(), dateTimeProvider.get(), jsdConfigurationResponseTransformationsProvider.get(), incidentResponseTransformationsProvider.get(), createIncidentTransformationsProvider.get(), serviceResponseTransformationsProvider.get(), chatChannelResponseTransformationsProvider.get(), siteProvider.get());
  }

  public static RemoteIncidentsDataSourceImpl_Factory create(
      Provider<JsdEscalatorApiInterface> apiProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<JsdConfigurationResponseTransformations> jsdConfigurationResponseTransformationsProvider,
      Provider<IncidentResponseTransformations> incidentResponseTransformationsProvider,
      Provider<CreateIncidentTransformations> createIncidentTransformationsProvider,
      Provider<ServiceResponseTransformations> serviceResponseTransformationsProvider,
      Provider<ChatChannelResponseTransformations> chatChannelResponseTransformationsProvider,
      Provider<SiteProvider> siteProvider) {
    return new RemoteIncidentsDataSourceImpl_Factory(apiProvider, dateTimeProvider, jsdConfigurationResponseTransformationsProvider, incidentResponseTransformationsProvider, createIncidentTransformationsProvider, serviceResponseTransformationsProvider, chatChannelResponseTransformationsProvider, siteProvider);
  }

  public static RemoteIncidentsDataSourceImpl newInstance(JsdEscalatorApiInterface api,
      DateTimeProvider dateTimeProvider,
      JsdConfigurationResponseTransformations jsdConfigurationResponseTransformations,
      IncidentResponseTransformations incidentResponseTransformations,
      CreateIncidentTransformations createIncidentTransformations,
      ServiceResponseTransformations serviceResponseTransformations,
      ChatChannelResponseTransformations chatChannelResponseTransformations,
      SiteProvider siteProvider) {
    return new RemoteIncidentsDataSourceImpl(api, dateTimeProvider, jsdConfigurationResponseTransformations, incidentResponseTransformations, createIncidentTransformations, serviceResponseTransformations, chatChannelResponseTransformations, siteProvider);
  }
}
