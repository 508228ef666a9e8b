/*
 * Puts a subcomponent factory into a map of injector factories under the JiraReferrerReceiver
 * class key. The receiver's call to AndroidInjection.inject looks up this entry to fill its
 * fields.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * AndroidInjector binding for {@link JiraReferrerReceiver}.
 **/
@Module(subcomponents = ReferrerReceiverModule_GetJiraReferrerReceiver.JiraReferrerReceiverSubcomponent.class)
public abstract class ReferrerReceiverModule_GetJiraReferrerReceiver {
  /**
   * The private constructor keeps this abstract module from being instantiated; Dagger only reads
   * its binding declarations.
   */
  private ReferrerReceiverModule_GetJiraReferrerReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(JiraReferrerReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JiraReferrerReceiverSubcomponent.Factory builder);

  /**
   * Each injector this subcomponent creates fills the fields of a single JiraReferrerReceiver
   * instance.
   */
  @Subcomponent
  public interface JiraReferrerReceiverSubcomponent extends AndroidInjector<JiraReferrerReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JiraReferrerReceiver> {}
  }
}
