package com.atlassian.android.jira.core.widget;

import android.content.Context;
import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository;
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
public final class JNAAppWidgetDataProvider_Factory implements Factory<JNAAppWidgetDataProvider> {
  private final Provider<Account> accProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private JNAAppWidgetDataProvider_Factory(Provider<Account> accProvider,
      Provider<Context> applicationContextProvider,
      Provider<FiltersRepository> filtersRepositoryProvider) {
    this.accProvider = accProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public JNAAppWidgetDataProvider get() {
    JNAAppWidgetDataProvider instance = newInstance(accProvider.get(), applicationContextProvider.get());
    JNAAppWidgetDataProvider_MembersInjector.injectFiltersRepository(instance, filtersRepositoryProvider.get());
    return instance;
  }

  public static JNAAppWidgetDataProvider_Factory create(Provider<Account> accProvider,
      Provider<Context> applicationContextProvider,
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new JNAAppWidgetDataProvider_Factory(accProvider, applicationContextProvider, filtersRepositoryProvider);
  }

  public static JNAAppWidgetDataProvider newInstance(Account acc, Context applicationContext) {
    return new JNAAppWidgetDataProvider(acc, applicationContext);
  }
}
