/*
 * Fills six fields of an existing SessionTimeoutReceiver: analytics, the
 * ShowSessionExpiredNotification and ShowSessionTimeoutNotification values, the two matching
 * Cancel values and the feature object. The constructor and create store one provider per field
 * and request nothing; each injectMembers call then draws one value from every provider and writes
 * it through the matching static setter. Writes run in a fixed order, analytics first and feature
 * last, with each get() happening just before its own assignment. The static setters are single
 * field assignments that other code can call directly when it already has the values.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionTimeoutReceiver_MembersInjector implements MembersInjector<SessionTimeoutReceiver> {
  private final Provider<SessionTimeoutAnalytics> analyticsProvider;

  private final Provider<ShowSessionExpiredNotification> showSessionExpiredNotificationProvider;

  private final Provider<ShowSessionTimeoutNotification> showSessionTimeoutNotificationProvider;

  private final Provider<CancelSessionTimeoutNotification> cancelSessionTimeoutNotificationProvider;

  private final Provider<CancelSessionExpiredNotification> cancelSessionExpiredNotificationProvider;

  private final Provider<SessionTimeoutFeature> featureProvider;

  /**
   * Each parameter has its own Provider type, so passing two of them in swapped positions fails to
   * compile rather than crossing the fields.
   */
  public SessionTimeoutReceiver_MembersInjector(
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<ShowSessionExpiredNotification> showSessionExpiredNotificationProvider,
      Provider<ShowSessionTimeoutNotification> showSessionTimeoutNotificationProvider,
      Provider<CancelSessionTimeoutNotification> cancelSessionTimeoutNotificationProvider,
      Provider<CancelSessionExpiredNotification> cancelSessionExpiredNotificationProvider,
      Provider<SessionTimeoutFeature> featureProvider) {
    this.analyticsProvider = analyticsProvider;
    this.showSessionExpiredNotificationProvider = showSessionExpiredNotificationProvider;
    this.showSessionTimeoutNotificationProvider = showSessionTimeoutNotificationProvider;
    this.cancelSessionTimeoutNotificationProvider = cancelSessionTimeoutNotificationProvider;
    this.cancelSessionExpiredNotificationProvider = cancelSessionExpiredNotificationProvider;
    // No provider is called here, so building the injector does not build any notification object.
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<SessionTimeoutReceiver> create(
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<ShowSessionExpiredNotification> showSessionExpiredNotificationProvider,
      Provider<ShowSessionTimeoutNotification> showSessionTimeoutNotificationProvider,
      Provider<CancelSessionTimeoutNotification> cancelSessionTimeoutNotificationProvider,
      Provider<CancelSessionExpiredNotification> cancelSessionExpiredNotificationProvider,
      Provider<SessionTimeoutFeature> featureProvider) {
    // create adds nothing beyond the constructor; it passes all six providers through in the same
    // order.
    return new SessionTimeoutReceiver_MembersInjector(analyticsProvider, showSessionExpiredNotificationProvider, showSessionTimeoutNotificationProvider, cancelSessionTimeoutNotificationProvider, cancelSessionExpiredNotificationProvider, featureProvider);
  }

  @Override
  public void injectMembers(SessionTimeoutReceiver instance) {
    // If any get() throws, the fields after it keep their prior values, since there is no catch;
    // for example a failure at the feature provider leaves the other five already set.
    injectAnalytics(instance, analyticsProvider.get());
    injectShowSessionExpiredNotification(instance, showSessionExpiredNotificationProvider.get());
    injectShowSessionTimeoutNotification(instance, showSessionTimeoutNotificationProvider.get());
    injectCancelSessionTimeoutNotification(instance, cancelSessionTimeoutNotificationProvider.get());
    injectCancelSessionExpiredNotification(instance, cancelSessionExpiredNotificationProvider.get());
    injectFeature(instance, featureProvider.get());
  }

  /**
   * The annotation records the target field name as a string; renaming the field on
   * SessionTimeoutReceiver without changing this string leaves the two out of step.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.analytics")
  public static void injectAnalytics(SessionTimeoutReceiver instance,
      SessionTimeoutAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.showSessionExpiredNotification")
  public static void injectShowSessionExpiredNotification(SessionTimeoutReceiver instance,
      ShowSessionExpiredNotification showSessionExpiredNotification) {
    // Overwrites any value already in the field; nothing here checks for null, so a null from the
    // provider is stored as is.
    instance.showSessionExpiredNotification = showSessionExpiredNotification;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.showSessionTimeoutNotification")
  public static void injectShowSessionTimeoutNotification(SessionTimeoutReceiver instance,
      ShowSessionTimeoutNotification showSessionTimeoutNotification) {
    instance.showSessionTimeoutNotification = showSessionTimeoutNotification;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.cancelSessionTimeoutNotification")
  public static void injectCancelSessionTimeoutNotification(SessionTimeoutReceiver instance,
      CancelSessionTimeoutNotification cancelSessionTimeoutNotification) {
    instance.cancelSessionTimeoutNotification = cancelSessionTimeoutNotification;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.cancelSessionExpiredNotification")
  public static void injectCancelSessionExpiredNotification(SessionTimeoutReceiver instance,
      CancelSessionExpiredNotification cancelSessionExpiredNotification) {
    instance.cancelSessionExpiredNotification = cancelSessionExpiredNotification;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.feature")
  public static void injectFeature(SessionTimeoutReceiver instance, SessionTimeoutFeature feature) {
    instance.feature = feature;
  }
}
