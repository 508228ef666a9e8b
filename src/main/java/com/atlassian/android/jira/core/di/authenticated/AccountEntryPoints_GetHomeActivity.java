package com.atlassian.android.jira.core.di.authenticated;

import dagger.android.AndroidInjector;

public abstract class AccountEntryPoints_GetHomeActivity {
  /**
   * Never instantiated; this type only holds the binding and the subcomponent types.
   */
  private AccountEntryPoints_GetHomeActivity() {}

  /**
   * Binds the home activity subcomponent factory as its Android injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Factory builder);

  public interface HomeActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
