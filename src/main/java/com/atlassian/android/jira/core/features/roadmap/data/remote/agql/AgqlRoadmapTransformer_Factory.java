package com.atlassian.android.jira.core.features.roadmap.data.remote.agql;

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
public final class AgqlRoadmapTransformer_Factory implements Factory<AgqlRoadmapTransformer> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<SiteProvider> siteProvider;

  private AgqlRoadmapTransformer_Factory(Provider<DateTimeProvider> dateTimeProvider,
      Provider<SiteProvider> siteProvider) {
    this.dateTimeProvider = dateTimeProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public AgqlRoadmapTransformer get() {
    return newInstance(dateTimeProvider.get(), siteProvider.get());
  }

  public static AgqlRoadmapTransformer_Factory create(Provider<DateTimeProvider> dateTimeProvider,
      Provider<SiteProvider> siteProvider) {
    return new AgqlRoadmapTransformer_Factory(dateTimeProvider, siteProvider);
  }

  public static AgqlRoadmapTransformer newInstance(DateTimeProvider dateTimeProvider,
      SiteProvider siteProvider) {
    return new AgqlRoadmapTransformer(dateTimeProvider, siteProvider);
  }
}
