/*
 * Fills DeepLinkDispatchActivity's delegate field when injectMembers runs, taking a
 * DeepLinkDispatchDelegate from its provider each time.
 */
package com.atlassian.android.jira.core.features.deeplink;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkDispatchActivity_MembersInjector implements MembersInjector<DeepLinkDispatchActivity> {
  private final Provider<DeepLinkDispatchDelegate> delegateProvider;

  public DeepLinkDispatchActivity_MembersInjector(
      Provider<DeepLinkDispatchDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<DeepLinkDispatchActivity> create(Provider<DeepLinkDispatchDelegate> delegateProvider) {
    return new DeepLinkDispatchActivity_MembersInjector(delegateProvider);
  }

  @Override
  public void injectMembers(DeepLinkDispatchActivity instance) {
    // The activity has to be injected before it reads delegate, because the field is only written
    // here.
    injectDelegate(instance, delegateProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity.delegate")
  public static void injectDelegate(DeepLinkDispatchActivity instance, DeepLinkDispatchDelegate delegate) {
    // The value is written straight into the field, so the field must stay visible to this
    // package.
    instance.delegate = delegate;
  }
}
