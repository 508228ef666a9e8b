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
public final class LocalBoardSearchDataSourceImpl_Factory implements Factory<LocalBoardSearchDataSourceImpl> {
  private final Provider<KeyValueDao> keyValueDaoProvider;

  private final Provider<LocalBoardSearchTransformer> transformerProvider;

  private LocalBoardSearchDataSourceImpl_Factory(Provider<KeyValueDao> keyValueDaoProvider,
      Provider<LocalBoardSearchTransformer> transformerProvider) {
    this.keyValueDaoProvider = keyValueDaoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public LocalBoardSearchDataSourceImpl get() {
    return newInstance(keyValueDaoProvider.get(), transformerProvider.get());
  }

  public static LocalBoardSearchDataSourceImpl_Factory create(
      Provider<KeyValueDao> keyValueDaoProvider,
      Provider<LocalBoardSearchTransformer> transformerProvider) {
    return new LocalBoardSearchDataSourceImpl_Factory(keyValueDaoProvider, transformerProvider);
  }

  public static LocalBoardSearchDataSourceImpl newInstance(KeyValueDao keyValueDao,
      LocalBoardSearchTransformer transformer) {
    return new LocalBoardSearchDataSourceImpl(keyValueDao, transformer);
  }
}
