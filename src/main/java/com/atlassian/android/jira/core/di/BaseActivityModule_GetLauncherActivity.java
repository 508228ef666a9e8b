package com.atlassian.android.jira.core.di;

import com.atlassian.android.jira.core.app.LauncherActivity;
import dagger.android.AndroidInjector;

public abstract class BaseActivityModule_GetLauncherActivity {
  private BaseActivityModule_GetLauncherActivity() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LauncherActivitySubcomponent.Factory builder);

  public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {
    interface Factory extends AndroidInjector.Factory<LauncherActivity> {
    }
  }
}
