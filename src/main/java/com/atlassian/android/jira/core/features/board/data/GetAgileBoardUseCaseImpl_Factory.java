package com.atlassian.android.jira.core.features.board.data;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.features.board.data.remote.RestBoardApi;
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
public final class GetAgileBoardUseCaseImpl_Factory implements Factory<GetAgileBoardUseCaseImpl> {
  private final Provider<RestBoardApi> restBoardClientProvider;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  private GetAgileBoardUseCaseImpl_Factory(Provider<RestBoardApi> restBoardClientProvider,
      Provider<KeyValueDao> keyValueDaoProvider) {
    this.restBoardClientProvider = restBoardClientProvider;
    this.keyValueDaoProvider = keyValueDaoProvider;
  }

  @Override
  public GetAgileBoardUseCaseImpl get() {
    return newInstance(restBoardClientProvider.get(), keyValueDaoProvider.get());
  }

  public static GetAgileBoardUseCaseImpl_Factory create(
      Provider<RestBoardApi> restBoardClientProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    return new GetAgileBoardUseCaseImpl_Factory(restBoardClientProvider, keyValueDaoProvider);
  }

  public static GetAgileBoardUseCaseImpl newInstance(RestBoardApi restBoardClient,
      KeyValueDao keyValueDao) {
    return new GetAgileBoardUseCaseImpl(restBoardClient, keyValueDao);
  }
}
