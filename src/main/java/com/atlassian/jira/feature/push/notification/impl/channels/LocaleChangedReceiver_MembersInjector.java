/*
 * Puts the channel use cases into a LocaleChangedReceiver's injected field, taking a value from
 * the provider on each injection. The receiver calls AndroidInjection.inject at the top of
 * onReceive, so this has run before channelUseCases is read.
 */
package com.atlassian.jira.feature.push.notification.impl.channels;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.features.notification.channels.ChannelUseCases;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocaleChangedReceiver_MembersInjector implements MembersInjector<LocaleChangedReceiver> {
  private final Provider<ChannelUseCases> channelUseCasesProvider;

  public LocaleChangedReceiver_MembersInjector(Provider<ChannelUseCases> channelUseCasesProvider) {
    this.channelUseCasesProvider = channelUseCasesProvider;
  }

  public static MembersInjector<LocaleChangedReceiver> create(Provider<ChannelUseCases> channelUseCasesProvider) {
    return new LocaleChangedReceiver_MembersInjector(channelUseCasesProvider);
  }

  @Override
  public void injectMembers(LocaleChangedReceiver instance) {
    injectChannelUseCases(instance, channelUseCasesProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.jira.feature.push.notification.impl.channels.LocaleChangedReceiver.channelUseCases")
  public static void injectChannelUseCases(LocaleChangedReceiver instance, ChannelUseCases channelUseCases) {
    // The lateinit property's field is written directly, so it must stay visible to this class for
    // this assignment to compile.
    instance.channelUseCases = channelUseCases;
  }
}
