package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create;

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.VersionStore;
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
public final class DefaultCreateVersionUseCaseFactory_Factory implements Factory<DefaultCreateVersionUseCaseFactory> {
  private final Provider<VersionStore> versionStoreProvider;

  private final Provider<GetProjectPermissions> getProjectPermissionsProvider;

  private DefaultCreateVersionUseCaseFactory_Factory(Provider<VersionStore> versionStoreProvider,
      Provider<GetProjectPermissions> getProjectPermissionsProvider) {
    this.versionStoreProvider = versionStoreProvider;
    this.getProjectPermissionsProvider = getProjectPermissionsProvider;
  }

  @Override
  public DefaultCreateVersionUseCaseFactory get() {
    return newInstance(versionStoreProvider.get(), getProjectPermissionsProvider.get());
  }

  public static DefaultCreateVersionUseCaseFactory_Factory create(
      Provider<VersionStore> versionStoreProvider,
      Provider<GetProjectPermissions> getProjectPermissionsProvider) {
    return new DefaultCreateVersionUseCaseFactory_Factory(versionStoreProvider, getProjectPermissionsProvider);
  }

  public static DefaultCreateVersionUseCaseFactory newInstance(VersionStore versionStore,
      GetProjectPermissions getProjectPermissions) {
    return new DefaultCreateVersionUseCaseFactory(versionStore, getProjectPermissions);
  }
}
