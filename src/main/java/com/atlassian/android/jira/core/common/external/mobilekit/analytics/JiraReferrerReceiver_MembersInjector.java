/*
 * Dagger members injector that fills the referrerReceivers field of a JiraReferrerReceiver with
 * the set its provider yields. injectMembers fetches the set from the provider on each call and
 * passes it to the static setter.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics;

import android.content.BroadcastReceiver;

import com.atlassian.android.jira.core.base.di.qualifier.broadcastreceiver.ReferrerReceiver;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class JiraReferrerReceiver_MembersInjector implements MembersInjector<JiraReferrerReceiver> {
  private final Provider<Set<BroadcastReceiver>> referrerReceiversProvider;

  public JiraReferrerReceiver_MembersInjector(Provider<Set<BroadcastReceiver>> referrerReceiversProvider) {
    this.referrerReceiversProvider = referrerReceiversProvider;
  }

  public static MembersInjector<JiraReferrerReceiver> create(
      Provider<Set<BroadcastReceiver>> referrerReceiversProvider) {
    return new JiraReferrerReceiver_MembersInjector(referrerReceiversProvider);
  }

  @Override
  public void injectMembers(JiraReferrerReceiver instance) {
    injectReferrerReceivers(instance, referrerReceiversProvider.get());
  }

  @ReferrerReceiver
  public static void injectReferrerReceivers(JiraReferrerReceiver instance,
      Set<BroadcastReceiver> referrerReceivers) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package; the set is stored exactly as passed in.
    instance.referrerReceivers = referrerReceivers;
  }
}
