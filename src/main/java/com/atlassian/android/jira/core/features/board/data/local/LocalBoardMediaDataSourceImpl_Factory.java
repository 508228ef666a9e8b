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
public final class LocalBoardMediaDataSourceImpl_Factory implements Factory<LocalBoardMediaDataSourceImpl> {
  private final Provider<KeyValueDao> keyValueDaoProvider;

  private LocalBoardMediaDataSourceImpl_Factory(Provider<KeyValueDao> keyValueDaoProvider) {
    this.keyValueDaoProvider = keyValueDaoProvider;
  }

  @Override
  public LocalBoardMediaDataSourceImpl get() {
    return newInstance(keyValueDaoProvider.get());
  }

  public static LocalBoardMediaDataSourceImpl_Factory create(
      Provider<KeyValueDao> keyValueDaoProvider) {
    return new LocalBoardMediaDataSourceImpl_Factory(keyValueDaoProvider);
  }

  public static LocalBoardMediaDataSourceImpl newInstance(KeyValueDao keyValueDao) {
    return new LocalBoardMediaDataSourceImpl(keyValueDao);
  }
}
