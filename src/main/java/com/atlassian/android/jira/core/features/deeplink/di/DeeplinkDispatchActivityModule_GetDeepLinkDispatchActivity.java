package com.atlassian.android.jira.core.features.deeplink.di;

import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity;

import dagger.android.AndroidInjector;

public abstract class DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity {
  private DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeepLinkDispatchActivitySubcomponent.Factory builder);

  public interface DeepLinkDispatchActivitySubcomponent extends AndroidInjector<DeepLinkDispatchActivity> {
    interface Factory extends AndroidInjector.Factory<DeepLinkDispatchActivity> {
    }
  }
}
