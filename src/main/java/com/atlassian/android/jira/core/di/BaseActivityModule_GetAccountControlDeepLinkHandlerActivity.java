/*
 * Makes the account-control deep-link activity injectable through Dagger's Android support. The
 * abstract binding puts this activity's subcomponent factory into a map keyed by the activity
 * class. When an instance of that activity is injected, the nested subcomponent is created from
 * that entry.
 */
package com.atlassian.android.jira.core.di;

import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent.class
)
public abstract class BaseActivityModule_GetAccountControlDeepLinkHandlerActivity {
  /**
   * The private constructor blocks instantiation, since the module holds only abstract binding
   * declarations.
   */
  private BaseActivityModule_GetAccountControlDeepLinkHandlerActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountControlDeepLinkHandlerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AccountControlDeepLinkHandlerActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity> {
    }
  }
}
