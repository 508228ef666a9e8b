/*
 * Binds the notification settings screen to typed fields. inflate loads the layout and passes its
 * root to bind, which looks up each view by resource id in a fixed order: the switch and text
 * rows, the section headers, the error and loading views, the push-disabled empty state, the
 * scroll container, the settings container and the included toolbar. The root FrameLayout is kept
 * in two fields, the private root returned by getRoot and the public rootView. Once every lookup
 * succeeds, the constructor receives all nineteen values; the first failed lookup ends bind with a
 * NullPointerException naming that id.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.android.jira.core.features.settings.common.SettingsSwitchItemView;
import com.atlassian.android.jira.core.features.settings.common.SettingsTextItemView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * This private root is what getRoot hands out; it is the same FrameLayout as the public rootView
   * field.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final SettingsSwitchItemView assignee;

  @NonNull
  public final SettingsTextItemView channels;

  @NonNull
  public final NestedScrollView contentNsv;

  @NonNull
  public final SettingsTextItemView doNotDisturb;

  @NonNull
  public final EmptyStateView emptyStateViewPushDisabled;

  @NonNull
  public final AppCompatImageView errorIv;

  @NonNull
  public final SecureTextView errorText;

  @NonNull
  public final SecureTextView headerDefault;

  @NonNull
  public final SecureTextView headerGeneral;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final SettingsSwitchItemView mention;

  @NonNull
  public final SettingsSwitchItemView reporter;

  /**
   * This public copy of the root view comes from the same cast as root, so code holding the
   * binding can reach the root without calling getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final SettingsTextItemView sound;

  /**
   * Holds a nested binding for the included toolbar; the toolbar view itself is reached through
   * that binding.
   */
  @NonNull
  public final ViewToolbarBinding titleTb;

  @NonNull
  public final SettingsSwitchItemView vibration;

  @NonNull
  public final SettingsSwitchItemView watcher;

  /**
   * The parameters follow the field order, with root first and rootView in its alphabetical place.
   * bind passes the same view to both, but any new parameter must be matched in bind's single
   * constructor call.
   */
  private FragmentNotificationSettingsBinding(@NonNull FrameLayout root,
      @NonNull SettingsSwitchItemView assignee, @NonNull SettingsTextItemView channels,
      @NonNull NestedScrollView contentNsv, @NonNull SettingsTextItemView doNotDisturb,
      @NonNull EmptyStateView emptyStateViewPushDisabled, @NonNull AppCompatImageView errorIv,
      @NonNull SecureTextView errorText, @NonNull SecureTextView headerDefault,
      @NonNull SecureTextView headerGeneral, @NonNull FrameLayout loading,
      @NonNull SettingsSwitchItemView mention, @NonNull SettingsSwitchItemView reporter,
      @NonNull FrameLayout rootView, @NonNull LinearLayout settings,
      @NonNull SettingsTextItemView sound, @NonNull ViewToolbarBinding titleTb,
      @NonNull SettingsSwitchItemView vibration, @NonNull SettingsSwitchItemView watcher) {
    this.root = root;
    this.assignee = assignee;
    this.channels = channels;
    this.contentNsv = contentNsv;
    this.doNotDisturb = doNotDisturb;
    this.emptyStateViewPushDisabled = emptyStateViewPushDisabled;
    this.errorIv = errorIv;
    this.errorText = errorText;
    this.headerDefault = headerDefault;
    this.headerGeneral = headerGeneral;
    this.loading = loading;
    this.mention = mention;
    this.reporter = reporter;
    this.rootView = rootView;
    this.settings = settings;
    this.sound = sound;
    this.titleTb = titleTb;
    this.vibration = vibration;
    this.watcher = watcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the layout's own root even when a parent is supplied, in which
    // case the inflater uses the parent only for layout parameters. addView attaches the root
    // afterwards and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block every lookup sets id first, and a null result breaks out, which skips
    // all later lookups and the constructor. The code after the block then reports id.
    missingId: {
      id = R.id.assignee;
      SettingsSwitchItemView assignee = ViewBindings.findChildViewById(rootView, id);
      if (assignee == null) {
        break missingId;
      }

      id = R.id.channels;
      SettingsTextItemView channels = ViewBindings.findChildViewById(rootView, id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.content_nsv;
      NestedScrollView contentNsv = ViewBindings.findChildViewById(rootView, id);
      if (contentNsv == null) {
        break missingId;
      }

      id = R.id.doNotDisturb;
      SettingsTextItemView doNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturb == null) {
        break missingId;
      }

      id = R.id.emptyStateViewPushDisabled;
      EmptyStateView emptyStateViewPushDisabled = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewPushDisabled == null) {
        break missingId;
      }

      id = R.id.errorIv;
      AppCompatImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.errorText;
      SecureTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.headerDefault;
      SecureTextView headerDefault = ViewBindings.findChildViewById(rootView, id);
      if (headerDefault == null) {
        break missingId;
      }

      id = R.id.headerGeneral;
      SecureTextView headerGeneral = ViewBindings.findChildViewById(rootView, id);
      if (headerGeneral == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mention;
      SettingsSwitchItemView mention = ViewBindings.findChildViewById(rootView, id);
      if (mention == null) {
        break missingId;
      }

      id = R.id.reporter;
      SettingsSwitchItemView reporter = ViewBindings.findChildViewById(rootView, id);
      if (reporter == null) {
        break missingId;
      }

      // The root cast sits between the reporter and settings lookups, so a root that is not a
      // FrameLayout fails only after the first twelve lookups succeed.
      FrameLayout rootView_ = (FrameLayout) rootView;
      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sound;
      SettingsTextItemView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.title_tb;
      View titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }
      // Reached only when title_tb exists; the found view is wrapped rather than stored directly,
      // to match the type of the titleTb field.
      ViewToolbarBinding binding_titleTb = ViewToolbarBinding.bind(titleTb);

      id = R.id.vibration;
      SettingsSwitchItemView vibration = ViewBindings.findChildViewById(rootView, id);
      if (vibration == null) {
        break missingId;
      }

      id = R.id.watcher;
      SettingsSwitchItemView watcher = ViewBindings.findChildViewById(rootView, id);
      if (watcher == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, while rootView_ fills the public rootView
      // field; both refer to the same object.
      return new FragmentNotificationSettingsBinding((FrameLayout) rootView, assignee, channels, contentNsv, doNotDisturb, emptyStateViewPushDisabled, errorIv, errorText, headerDefault, headerGeneral, loading, mention, reporter, rootView_, settings, sound, binding_titleTb, vibration, watcher);
    }
    // For example, if every view up to sound exists but title_tb does not, id is R.id.title_tb
    // here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
