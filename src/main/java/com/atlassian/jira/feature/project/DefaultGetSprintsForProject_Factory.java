package com.atlassian.jira.feature.project;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SearchSprints;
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
public final class DefaultGetSprintsForProject_Factory implements Factory<DefaultGetSprintsForProject> {
  private final Provider<SearchSprints> searchSprintsProvider;

  private DefaultGetSprintsForProject_Factory(Provider<SearchSprints> searchSprintsProvider) {
    this.searchSprintsProvider = searchSprintsProvider;
  }

  @Override
  public DefaultGetSprintsForProject get() {
    return newInstance(searchSprintsProvider.get());
  }

  public static DefaultGetSprintsForProject_Factory create(
      Provider<SearchSprints> searchSprintsProvider) {
    return new DefaultGetSprintsForProject_Factory(searchSprintsProvider);
  }

  public static DefaultGetSprintsForProject newInstance(SearchSprints searchSprints) {
    return new DefaultGetSprintsForProject(searchSprints);
  }
}
