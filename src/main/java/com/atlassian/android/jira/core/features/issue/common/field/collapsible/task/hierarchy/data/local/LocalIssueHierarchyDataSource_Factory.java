package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.local;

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
public final class LocalIssueHierarchyDataSource_Factory implements Factory<LocalIssueHierarchyDataSource> {
  private final Provider<KeyValueDao> daoProvider;

  private final Provider<LocalIssueHierarchyTransformer> transformerProvider;

  private LocalIssueHierarchyDataSource_Factory(Provider<KeyValueDao> daoProvider,
      Provider<LocalIssueHierarchyTransformer> transformerProvider) {
    this.daoProvider = daoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public LocalIssueHierarchyDataSource get() {
    return newInstance(daoProvider.get(), transformerProvider.get());
  }

  public static LocalIssueHierarchyDataSource_Factory create(Provider<KeyValueDao> daoProvider,
      Provider<LocalIssueHierarchyTransformer> transformerProvider) {
    return new LocalIssueHierarchyDataSource_Factory(daoProvider, transformerProvider);
  }

  public static LocalIssueHierarchyDataSource newInstance(KeyValueDao dao,
      LocalIssueHierarchyTransformer transformer) {
    return new LocalIssueHierarchyDataSource(dao, transformer);
  }
}
