package com.atlassian.android.jira.core.di;

import com.atlassian.android.jira.core.features.presentation.SendIntentHandlerActivity;
import dagger.android.AndroidInjector;

public abstract class BaseActivityModule_GetSendIntentHandlerActivity {
  private BaseActivityModule_GetSendIntentHandlerActivity() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SendIntentHandlerActivitySubcomponent.Factory builder);

  public interface SendIntentHandlerActivitySubcomponent extends AndroidInjector<SendIntentHandlerActivity> {
    interface Factory extends AndroidInjector.Factory<SendIntentHandlerActivity> {
    }
  }
}
