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
public final class DisplayModeLocalDataSourceImpl_Factory implements Factory<DisplayModeLocalDataSourceImpl> {
  private final Provider<KeyValueDao> daoProvider;

  private final Provider<DbRoadmapTransformer> dbRoadmapTransformerProvider;

  private DisplayModeLocalDataSourceImpl_Factory(Provider<KeyValueDao> daoProvider,
      Provider<DbRoadmapTransformer> dbRoadmapTransformerProvider) {
    this.daoProvider = daoProvider;
    this.dbRoadmapTransformerProvider = dbRoadmapTransformerProvider;
  }

  @Override
  public DisplayModeLocalDataSourceImpl get() {
    return newInstance(daoProvider.get(), dbRoadmapTransformerProvider.get());
  }

  public static DisplayModeLocalDataSourceImpl_Factory create(Provider<KeyValueDao> daoProvider,
      Provider<DbRoadmapTransformer> dbRoadmapTransformerProvider) {
    return new DisplayModeLocalDataSourceImpl_Factory(daoProvider, dbRoadmapTransformerProvider);
  }

  public static DisplayModeLocalDataSourceImpl newInstance(KeyValueDao dao,
      DbRoadmapTransformer dbRoadmapTransformer) {
    return new DisplayModeLocalDataSourceImpl(dao, dbRoadmapTransformer);
  }
}
