/*
 * Lets the activity that handles send intents receive its dependencies through Dagger's Android
 * injection. The abstract method binds the subcomponent factory into the injector map under this
 * activity's class, and the subcomponent that factory creates performs the injection.
 */
package com.atlassian.android.jira.core.di;

import com.atlassian.android.jira.core.features.presentation.SendIntentHandlerActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent.class
)
public abstract class BaseActivityModule_GetSendIntentHandlerActivity {
  private BaseActivityModule_GetSendIntentHandlerActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.presentation.SendIntentHandlerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SendIntentHandlerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SendIntentHandlerActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.presentation.SendIntentHandlerActivity> {
    /**
     * The factory takes the activity instance itself, which then becomes available for injection
     * inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.presentation.SendIntentHandlerActivity> {
    }
  }
}
