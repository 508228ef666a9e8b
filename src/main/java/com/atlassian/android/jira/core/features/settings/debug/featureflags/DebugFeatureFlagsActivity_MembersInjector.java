/*
 * Sets a DebugFeatureFlagsActivity's injected fields in one pass. The message and error delegates
 * go in through the base activity's static injectors, then the preference store and MobileFeatures
 * through this class's own setters. Providers are captured once through create or the constructor,
 * and each is asked for a value on every injectMembers call. The static setters write the fields
 * directly and can be used on their own when a value is already at hand.
 */
package com.atlassian.android.jira.core.features.settings.debug.featureflags;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.features.config.MobileFeatures;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DebugFeatureFlagsActivity's fields: the two inherited ones first, then its own
 * preferences and mobile features.
 */
public final class DebugFeatureFlagsActivity_MembersInjector implements MembersInjector<DebugFeatureFlagsActivity> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * A separate AppPrefs provider feeds the activity's own appPrefs field; the base activity has
   * no preferences field.
   */
  private final Provider<AppPrefs> secondAppPrefsProvider;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  /**
   * Both AppPrefs arguments share one type, so passing them in the other order still compiles but
   * changes which provider feeds the appPrefs field.
   */
  public DebugFeatureFlagsActivity_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<AppPrefs> secondAppPrefsProvider,
      Provider<MobileFeatures> mobileFeaturesProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.secondAppPrefsProvider = secondAppPrefsProvider;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the result as a
   * MembersInjector.
   */
  public static MembersInjector<DebugFeatureFlagsActivity> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<AppPrefs> secondAppPrefsProvider,
      Provider<MobileFeatures> mobileFeaturesProvider) {
    return new DebugFeatureFlagsActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider, appPrefsProvider, secondAppPrefsProvider, mobileFeaturesProvider);
  }

  @Override
  public void injectMembers(DebugFeatureFlagsActivity instance) {
    BaseActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseActivity_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    // This is the class's own injectAppPrefs, not the base injector's; it runs after the base
    // fields are set, and its value comes from a separate provider call.
    injectAppPrefs(instance, secondAppPrefsProvider.get());
    // MobileFeatures is set last, and nothing here reads it, so the order of these two calls does
    // not affect the result.
    injectMobileFeatures(instance, mobileFeaturesProvider.get());
  }

  /**
   * Takes the unqualified AppPrefs binding, and the InjectedFieldSignature string names the
   * appPrefs field this method writes.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.debug.featureflags.DebugFeatureFlagsActivity.appPrefs")
  public static void injectAppPrefs(DebugFeatureFlagsActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  /**
   * Direct assignment with no null check, so the field holds whatever the provider returned.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.debug.featureflags.DebugFeatureFlagsActivity.mobileFeatures")
  public static void injectMobileFeatures(DebugFeatureFlagsActivity instance,
      MobileFeatures mobileFeatures) {
    instance.mobileFeatures = mobileFeatures;
  }
}
