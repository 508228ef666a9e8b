package com.atlassian.android.jira.core.features.settings.push.data;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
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
public final class IsSnoozing_Factory implements Factory<IsSnoozing> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  private IsSnoozing_Factory(Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public IsSnoozing get() {
    return newInstance(dateTimeProvider.get());
  }

  public static IsSnoozing_Factory create(Provider<DateTimeProvider> dateTimeProvider) {
    return new IsSnoozing_Factory(dateTimeProvider);
  }

  public static IsSnoozing newInstance(DateTimeProvider dateTimeProvider) {
    return new IsSnoozing(dateTimeProvider);
  }
}
