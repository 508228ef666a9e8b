package com.atlassian.android.jira.core.features.board.data.local;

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
public final class LocalTransitionOptionsDataSourceImpl_Factory implements Factory<LocalTransitionOptionsDataSourceImpl> {
  private final Provider<KeyValueDao> keyValueDaoProvider;

  private final Provider<DbBoardTransformer> dbBoardTransformerProvider;

  private LocalTransitionOptionsDataSourceImpl_Factory(Provider<KeyValueDao> keyValueDaoProvider,
      Provider<DbBoardTransformer> dbBoardTransformerProvider) {
    this.keyValueDaoProvider = keyValueDaoProvider;
    this.dbBoardTransformerProvider = dbBoardTransformerProvider;
  }

  @Override
  public LocalTransitionOptionsDataSourceImpl get() {
    return newInstance(keyValueDaoProvider.get(), dbBoardTransformerProvider.get());
  }

  public static LocalTransitionOptionsDataSourceImpl_Factory create(
      Provider<KeyValueDao> keyValueDaoProvider,
      Provider<DbBoardTransformer> dbBoardTransformerProvider) {
    return new LocalTransitionOptionsDataSourceImpl_Factory(keyValueDaoProvider, dbBoardTransformerProvider);
  }

  public static LocalTransitionOptionsDataSourceImpl newInstance(KeyValueDao keyValueDao,
      DbBoardTransformer dbBoardTransformer) {
    return new LocalTransitionOptionsDataSourceImpl(keyValueDao, dbBoardTransformer);
  }
}
