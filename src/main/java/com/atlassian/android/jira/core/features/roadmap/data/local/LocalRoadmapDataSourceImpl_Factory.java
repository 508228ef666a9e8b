package com.atlassian.android.jira.core.features.roadmap.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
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
public final class LocalRoadmapDataSourceImpl_Factory implements Factory<LocalRoadmapDataSourceImpl> {
  private final Provider<KeyValueDao> keyValueDaoProvider;

  private final Provider<DbRoadmapTransformer> dbRoadmapTransformerProvider;

  private LocalRoadmapDataSourceImpl_Factory(Provider<KeyValueDao> keyValueDaoProvider,
      Provider<DbRoadmapTransformer> dbRoadmapTransformerProvider) {
    this.keyValueDaoProvider = keyValueDaoProvider;
    this.dbRoadmapTransformerProvider = dbRoadmapTransformerProvider;
  }

  @Override
  public LocalRoadmapDataSourceImpl get() {
    return newInstance(keyValueDaoProvider.get(), dbRoadmapTransformerProvider.get());
  }

  public static LocalRoadmapDataSourceImpl_Factory create(Provider<KeyValueDao> keyValueDaoProvider,
      Provider<DbRoadmapTransformer> dbRoadmapTransformerProvider) {
    return new LocalRoadmapDataSourceImpl_Factory(keyValueDaoProvider, dbRoadmapTransformerProvider);
  }

  public static LocalRoadmapDataSourceImpl newInstance(KeyValueDao keyValueDao,
      DbRoadmapTransformer dbRoadmapTransformer) {
    return new LocalRoadmapDataSourceImpl(keyValueDao, dbRoadmapTransformer);
  }
}
