package com.atlassian.android.jira.core.di;

import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity;
import dagger.android.AndroidInjector;

public abstract class BaseActivityModule_GetAccountControlDeepLinkHandlerActivity {
  private BaseActivityModule_GetAccountControlDeepLinkHandlerActivity() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountControlDeepLinkHandlerActivitySubcomponent.Factory builder);

  public interface AccountControlDeepLinkHandlerActivitySubcomponent extends AndroidInjector<AccountControlDeepLinkHandlerActivity> {
    interface Factory extends AndroidInjector.Factory<AccountControlDeepLinkHandlerActivity> {
    }
  }
}
