package com.atlassian.android.jira.core.presentation.utils.accessibility

import android.view.View
import android.view.View.AccessibilityDelegate
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK

/**
 * Passed in @param actionText will be mapped to click action on the view that has this accessibilityDelegate.
 *
 * If @param treatAsClassName is passed, it will be set as a class name of this view.
 * This can be helpful for accessibility services like TalkBack, because they will treat the view accordingly.
 * E.g. if a ToggleButton have Button class name, then TalkBack will announce it was clicked, not toggled.
 *
 * We cannot pass a message to announce on accessibility action, so this is a workaround.
 */
class ActionClickAccessibilityDelegate(
  private val treatAsClassName: String? = null,
  private val actionText: (() -> String)? = null
) : AccessibilityDelegate() {

  override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfo) {
    // Calling super first lets the action label and class name below override its defaults.
    super.onInitializeAccessibilityNodeInfo(view, info)
    // The label lambda runs on every node initialization, so it can reflect the view's current
    // state.
    actionText?.let {
      info.addAction(AccessibilityNodeInfo.AccessibilityAction(ACTION_CLICK, it()))
    }
    // Null or empty leaves the class name set by super unchanged.
    if (treatAsClassName.isNullOrEmpty().not()) {
      info.className = treatAsClassName
    }
  }
}
