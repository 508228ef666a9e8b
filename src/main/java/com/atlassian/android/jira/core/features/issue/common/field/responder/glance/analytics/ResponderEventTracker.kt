/*
 * Reports analytics for the responder glance panel through the injected JiraUserEventTracker,
 * always under the ResponderGlancePanelScreen screen type. Button clicks go out as UI events that
 * differ only in their subject id. The outcomes of an update, an alert fetch and an alert
 * acknowledgement go out as operational events, and each picks success or failure by whether an
 * error was passed.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.analytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import javax.inject.Inject

/**
 * Holds no state of its own, and each call forwards one event straight to eventTracker, so the
 * methods can be called in any order.
 */
class ResponderEventTracker @Inject constructor(private val eventTracker: JiraUserEventTracker) {

  fun trackScreen() {
    eventTracker.trackScreen(AnalyticsScreenTypes.ResponderGlancePanelScreen)
  }

  /**
   * The four click methods send the same screen and the same Clicked(BUTTON) action, so the
   * subjectId string is the only thing that tells their events apart.
   */
  fun trackAddResponderClicked() {
    eventTracker.trackUIEvent(
        AnalyticsScreenTypes.ResponderGlancePanelScreen,
        AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        subjectId = "addResponder"
    )
  }

  fun trackRemoveResponderClicked() {
    eventTracker.trackUIEvent(
        AnalyticsScreenTypes.ResponderGlancePanelScreen,
        AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        subjectId = "removeResponder"
    )
  }

  fun trackAckResponderAlertClicked() {
    eventTracker.trackUIEvent(
        AnalyticsScreenTypes.ResponderGlancePanelScreen,
        AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        subjectId = "acknowledgeAlert"
    )
  }

  fun trackOpenResponderAlertClicked() {
    eventTracker.trackUIEvent(
        AnalyticsScreenTypes.ResponderGlancePanelScreen,
        AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        subjectId = "viewResponderAlert"
    )
  }

  /**
   * A null error, the default, records UpdateSucceeded. Any Throwable records UpdateFailed, with
   * the error mapped through analyticErrorType, so callers report each outcome with a single call.
   */
  fun trackResponderUpdate(error: Throwable? = null) {
    if (error == null) {
      eventTracker.trackOperationalEvent(
          AnalyticsScreenTypes.ResponderGlancePanelScreen,
          action = AnalyticAction.UpdateSucceeded
      )
    } else {
      eventTracker.trackOperationalEvent(
          AnalyticsScreenTypes.ResponderGlancePanelScreen,
          action = AnalyticAction.UpdateFailed(
              error = analyticErrorType(error)
          )
      )
    }
  }

  /**
   * Splits success and failure the same way as trackResponderUpdate, but uses the generic
   * Succeeded and Failed actions tagged with the FETCH_RESPONDER_ALERTS subject.
   */
  fun trackFetchResponderAlerts(error: Throwable? = null) {
    if (error == null) {
      eventTracker.trackOperationalEvent(
          AnalyticsScreenTypes.ResponderGlancePanelScreen,
          action = AnalyticAction.Succeeded(subject = AnalyticSubject.FETCH_RESPONDER_ALERTS)
      )
    } else {
      eventTracker.trackOperationalEvent(
          AnalyticsScreenTypes.ResponderGlancePanelScreen,
          action = AnalyticAction.Failed(
              error = analyticErrorType(error),
              subject = AnalyticSubject.FETCH_RESPONDER_ALERTS
          )
      )
    }
  }

  /**
   * Mirrors trackFetchResponderAlerts with the ACK_RESPONDER_ALERTS subject, and calling it with
   * no argument records a success.
   */
  fun trackAckResponderAlert(error: Throwable? = null) {
    if (error == null) {
      eventTracker.trackOperationalEvent(
          AnalyticsScreenTypes.ResponderGlancePanelScreen,
          action = AnalyticAction.Succeeded(subject = AnalyticSubject.ACK_RESPONDER_ALERTS)
      )
    } else {
      eventTracker.trackOperationalEvent(
          AnalyticsScreenTypes.ResponderGlancePanelScreen,
          action = AnalyticAction.Failed(
              error = analyticErrorType(error),
              subject = AnalyticSubject.ACK_RESPONDER_ALERTS
          )
      )
    }
  }
}
