package com.atlassian.android.jira.core.features.home.data.quickaccess.local;

import com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao;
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
public final class LocalQuickAccessDataSourceImpl_Factory implements Factory<LocalQuickAccessDataSourceImpl> {
  private final Provider<QuickAccessDao> daoProvider;

  private final Provider<DbQuickAccessTransformer> transformerProvider;

  private LocalQuickAccessDataSourceImpl_Factory(Provider<QuickAccessDao> daoProvider,
      Provider<DbQuickAccessTransformer> transformerProvider) {
    this.daoProvider = daoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public LocalQuickAccessDataSourceImpl get() {
    return newInstance(daoProvider.get(), transformerProvider.get());
  }

  public static LocalQuickAccessDataSourceImpl_Factory create(Provider<QuickAccessDao> daoProvider,
      Provider<DbQuickAccessTransformer> transformerProvider) {
    return new LocalQuickAccessDataSourceImpl_Factory(daoProvider, transformerProvider);
  }

  public static LocalQuickAccessDataSourceImpl newInstance(QuickAccessDao dao,
      DbQuickAccessTransformer transformer) {
    return new LocalQuickAccessDataSourceImpl(dao, transformer);
  }
}
