package com.atlassian.jira.feature.widget.issue.counter.widget.domain;

import android.content.Context;
import com.atlassian.android.jira.core.features.widget.WidgetController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme")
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
public final class DefaultPromoteJNAWidgetUseCase_Factory implements Factory<DefaultPromoteJNAWidgetUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<WidgetController> widgetControllerProvider;

  private DefaultPromoteJNAWidgetUseCase_Factory(Provider<Context> contextProvider,
      Provider<WidgetController> widgetControllerProvider) {
    this.contextProvider = contextProvider;
    this.widgetControllerProvider = widgetControllerProvider;
  }

  @Override
  public DefaultPromoteJNAWidgetUseCase get() {
    return newInstance(contextProvider.get(), widgetControllerProvider.get());
  }

  public static DefaultPromoteJNAWidgetUseCase_Factory create(Provider<Context> contextProvider,
      Provider<WidgetController> widgetControllerProvider) {
    return new DefaultPromoteJNAWidgetUseCase_Factory(contextProvider, widgetControllerProvider);
  }

  public static DefaultPromoteJNAWidgetUseCase newInstance(Context context,
      WidgetController widgetController) {
    return new DefaultPromoteJNAWidgetUseCase(context, widgetController);
  }
}
