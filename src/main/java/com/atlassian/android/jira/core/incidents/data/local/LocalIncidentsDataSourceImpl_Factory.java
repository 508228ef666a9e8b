package com.atlassian.android.jira.core.incidents.data.local;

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
public final class LocalIncidentsDataSourceImpl_Factory implements Factory<LocalIncidentsDataSourceImpl> {
  private final Provider<IncidentsDao> daoProvider;

  private final Provider<DbConfigurationTransformations> dbConfigurationTransformationsProvider;

  private final Provider<DbIncidentsSummaryTransformations> dbIncidentsSummaryTransformationsProvider;

  private final Provider<DbIncidentTransformations> dbIncidentTransformationsProvider;

  private LocalIncidentsDataSourceImpl_Factory(Provider<IncidentsDao> daoProvider,
      Provider<DbConfigurationTransformations> dbConfigurationTransformationsProvider,
      Provider<DbIncidentsSummaryTransformations> dbIncidentsSummaryTransformationsProvider,
      Provider<DbIncidentTransformations> dbIncidentTransformationsProvider) {
    this.daoProvider = daoProvider;
    this.dbConfigurationTransformationsProvider = dbConfigurationTransformationsProvider;
    this.dbIncidentsSummaryTransformationsProvider = dbIncidentsSummaryTransformationsProvider;
    this.dbIncidentTransformationsProvider = dbIncidentTransformationsProvider;
  }

  @Override
  public LocalIncidentsDataSourceImpl get() {
    return newInstance(daoProvider.get(), dbConfigurationTransformationsProvider.get(), dbIncidentsSummaryTransformationsProvider.get(), dbIncidentTransformationsProvider.get());
  }

  public static LocalIncidentsDataSourceImpl_Factory create(Provider<IncidentsDao> daoProvider,
      Provider<DbConfigurationTransformations> dbConfigurationTransformationsProvider,
      Provider<DbIncidentsSummaryTransformations> dbIncidentsSummaryTransformationsProvider,
      Provider<DbIncidentTransformations> dbIncidentTransformationsProvider) {
    return new LocalIncidentsDataSourceImpl_Factory(daoProvider, dbConfigurationTransformationsProvider, dbIncidentsSummaryTransformationsProvider, dbIncidentTransformationsProvider);
  }

  public static LocalIncidentsDataSourceImpl newInstance(IncidentsDao dao,
      DbConfigurationTransformations dbConfigurationTransformations,
      DbIncidentsSummaryTransformations dbIncidentsSummaryTransformations,
      DbIncidentTransformations dbIncidentTransformations) {
    return new LocalIncidentsDataSourceImpl(dao, dbConfigurationTransformations, dbIncidentsSummaryTransformations, dbIncidentTransformations);
  }
}
