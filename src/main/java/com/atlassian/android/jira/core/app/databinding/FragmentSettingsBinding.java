/*
 * Holds typed references to the views of the fragment_settings layout: seven settings rows of two
 * item types, a scroll container and a toolbar. The inflate overloads create the layout and pass
 * its root to bind, which looks up each of the nine children by id in a fixed order and wraps the
 * toolbar in its own binding. Only when all are found does bind call the private constructor, so a
 * returned instance never holds a null reference.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.settings.common.SettingsSwitchItemView;
import com.atlassian.android.jira.core.features.settings.common.SettingsTextItemView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsTextItemView about;

  /**
   * Typed as a switch item while about, debug, language, logout and themes are text items; bind
   * assigns each lookup to its declared type, so a mismatched view class fails with
   * ClassCastException.
   */
  @NonNull
  public final SettingsSwitchItemView appLock;

  @NonNull
  public final SettingsTextItemView debug;

  @NonNull
  public final SettingsTextItemView language;

  @NonNull
  public final SettingsTextItemView logout;

  @NonNull
  public final SettingsSwitchItemView sendShakeToFeedback;

  @NonNull
  public final NestedScrollView settingsContent;

  @NonNull
  public final SettingsTextItemView themes;

  /**
   * A nested binding, not a view: the toolbar is reached through ViewToolbarBinding, built by its
   * bind over the child with id title_tb.
   */
  @NonNull
  public final ViewToolbarBinding titleTb;

  /**
   * Private so that bind is the only way to build an instance, after every argument has passed its
   * null check.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsTextItemView about, @NonNull SettingsSwitchItemView appLock,
      @NonNull SettingsTextItemView debug, @NonNull SettingsTextItemView language,
      @NonNull SettingsTextItemView logout, @NonNull SettingsSwitchItemView sendShakeToFeedback,
      @NonNull NestedScrollView settingsContent, @NonNull SettingsTextItemView themes,
      @NonNull ViewToolbarBinding titleTb) {
    this.rootView = rootView;
    this.about = about;
    this.appLock = appLock;
    this.debug = debug;
    this.language = language;
    this.logout = logout;
    this.sendShakeToFeedback = sendShakeToFeedback;
    this.settingsContent = settingsContent;
    this.themes = themes;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that attaching happens only through addView below; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: if both about and
      // themes are absent, the message names about.
      id = R.id.about;
      SettingsTextItemView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.appLock;
      SettingsSwitchItemView appLock = ViewBindings.findChildViewById(rootView, id);
      if (appLock == null) {
        break missingId;
      }

      id = R.id.debug;
      SettingsTextItemView debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.language;
      SettingsTextItemView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.logout;
      SettingsTextItemView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.sendShakeToFeedback;
      SettingsSwitchItemView sendShakeToFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendShakeToFeedback == null) {
        break missingId;
      }

      id = R.id.settingsContent;
      NestedScrollView settingsContent = ViewBindings.findChildViewById(rootView, id);
      if (settingsContent == null) {
        break missingId;
      }

      id = R.id.themes;
      SettingsTextItemView themes = ViewBindings.findChildViewById(rootView, id);
      if (themes == null) {
        break missingId;
      }

      id = R.id.title_tb;
      View titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }
      // The nested bind checks the toolbar layout's own required children and can throw its own
      // missing-view error.
      ViewToolbarBinding binding_titleTb = ViewToolbarBinding.bind(titleTb);

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, about, appLock, debug, language,
          logout, sendShakeToFeedback, settingsContent, themes, binding_titleTb);
    }
    // Resolves the id of the first failed lookup to its full resource name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
