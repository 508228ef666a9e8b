package com.atlassian.jira.feature.project.impl.presentation.data;

import com.atlassian.android.jira.core.features.project.presentation.data.ParentProjectsNavigationViewModel_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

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
public final class ProjectsTabNavigationViewModel_MembersInjector implements MembersInjector<ProjectsTabNavigationViewModel> {
  private final Provider<Long> valueProvider;

  private ProjectsTabNavigationViewModel_MembersInjector(Provider<Long> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public void injectMembers(ProjectsTabNavigationViewModel instance) {
    ParentProjectsNavigationViewModel_MembersInjector.injectSetDebounceMillis(instance, valueProvider.get());
  }

  public static MembersInjector<ProjectsTabNavigationViewModel> create(
      Provider<Long> valueProvider) {
    return new ProjectsTabNavigationViewModel_MembersInjector(valueProvider);
  }
}
