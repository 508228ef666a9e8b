package com.atlassian.android.jira.core.di;

import com.atlassian.android.jira.core.features.login.LoginActivity;
import dagger.android.AndroidInjector;

public abstract class BaseActivityModule_GetLoginActivity {
  private BaseActivityModule_GetLoginActivity() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
  }
}
