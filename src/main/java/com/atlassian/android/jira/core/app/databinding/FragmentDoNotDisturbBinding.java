/*
 * Holds typed references to every view with an id that the do-not-disturb settings layout needs,
 * so callers use fields instead of repeated id lookups. A caller either calls inflate, which
 * builds the fragment_do_not_disturb layout and hands its root to bind, or calls bind directly on
 * a view tree already built from that layout. bind looks up fifteen children by id, wraps the
 * toolbar child in its own ViewToolbarBinding, and passes them all to the private constructor. A
 * missing id stops bind with an exception, so a returned instance has every field set, and all
 * fields are final.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.android.jira.core.features.settings.common.SettingsTextItemView;
import com.atlassian.android.jira.core.features.settings.general.presentation.DoNotDisturbSettingsSwitchView;
import com.atlassian.android.jira.core.features.settings.push.presentation.DateDisplayView;
import com.atlassian.android.jira.core.features.settings.push.presentation.DayOfWeekSelectionView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class FragmentDoNotDisturbBinding implements ViewBinding {
  /**
   * Layout root, typed as ConstraintLayout because bind casts the view it is given to that type;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final DayOfWeekSelectionView daySelectionV;

  @NonNull
  public final SecureTextView dayTitleTv;

  @NonNull
  public final View dndSeparator;

  @NonNull
  public final DateDisplayView endTimeV;

  @NonNull
  public final SecureTextView endTitleTv;

  @NonNull
  public final EmptyStateView error;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view, yet it is looked up like the
   * others and must be present in the layout.
   */
  @NonNull
  public final Group expandedGroup;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final DoNotDisturbSettingsSwitchView scheduledSwitch;

  @NonNull
  public final SettingsTextItemView snoozeV;

  @NonNull
  public final DateDisplayView startTimeV;

  @NonNull
  public final SecureTextView startTitleTv;

  @NonNull
  public final SecureTextView timeTitleTv;

  /**
   * Holds the nested binding over the toolbar subtree rather than the toolbar view itself; the
   * toolbar's own views are reached through this object's fields.
   */
  @NonNull
  public final ViewToolbarBinding titleTb;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument can be null here.
   */
  private FragmentDoNotDisturbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView content, @NonNull DayOfWeekSelectionView daySelectionV,
      @NonNull SecureTextView dayTitleTv, @NonNull View dndSeparator,
      @NonNull DateDisplayView endTimeV, @NonNull SecureTextView endTitleTv,
      @NonNull EmptyStateView error, @NonNull Group expandedGroup, @NonNull ProgressBar loading,
      @NonNull DoNotDisturbSettingsSwitchView scheduledSwitch, @NonNull SettingsTextItemView snoozeV,
      @NonNull DateDisplayView startTimeV, @NonNull SecureTextView startTitleTv,
      @NonNull SecureTextView timeTitleTv, @NonNull ViewToolbarBinding titleTb) {
    this.rootView = rootView;
    this.content = content;
    this.daySelectionV = daySelectionV;
    this.dayTitleTv = dayTitleTv;
    this.dndSeparator = dndSeparator;
    this.endTimeV = endTimeV;
    this.endTitleTv = endTitleTv;
    this.error = error;
    this.expandedGroup = expandedGroup;
    this.loading = loading;
    this.scheduledSwitch = scheduledSwitch;
    this.snoozeV = snoozeV;
    this.startTimeV = startTimeV;
    this.startTitleTv = startTitleTv;
    this.timeTitleTv = timeTitleTv;
    this.titleTb = titleTb;
  }

  /**
   * Returns the view that bind was called with, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root has no parent and gets no layout params
   * from one.
   */
  @NonNull
  public static FragmentDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_do_not_disturb, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoNotDisturbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the first view
    // not found; for example, if every view up to loading exists but R.id.scheduledSwitch does
    // not, the message is built from R.id.scheduledSwitch and the later lookups never run.
    missingId: {
      id = R.id.content;
      // findChildViewById searches below rootView, and the result is cast to the type of the
      // variable it is assigned to, so a view of another class with this id fails with
      // ClassCastException rather than returning null.
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.daySelectionV;
      DayOfWeekSelectionView daySelectionV = ViewBindings.findChildViewById(rootView, id);
      if (daySelectionV == null) {
        break missingId;
      }

      id = R.id.dayTitleTv;
      SecureTextView dayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleTv == null) {
        break missingId;
      }

      id = R.id.dndSeparator;
      View dndSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dndSeparator == null) {
        break missingId;
      }

      id = R.id.endTimeV;
      DateDisplayView endTimeV = ViewBindings.findChildViewById(rootView, id);
      if (endTimeV == null) {
        break missingId;
      }

      id = R.id.endTitleTv;
      SecureTextView endTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (endTitleTv == null) {
        break missingId;
      }

      id = R.id.error;
      EmptyStateView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.expandedGroup;
      Group expandedGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandedGroup == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.scheduledSwitch;
      DoNotDisturbSettingsSwitchView scheduledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSwitch == null) {
        break missingId;
      }

      id = R.id.snoozeV;
      SettingsTextItemView snoozeV = ViewBindings.findChildViewById(rootView, id);
      if (snoozeV == null) {
        break missingId;
      }

      id = R.id.startTimeV;
      DateDisplayView startTimeV = ViewBindings.findChildViewById(rootView, id);
      if (startTimeV == null) {
        break missingId;
      }

      id = R.id.startTitleTv;
      SecureTextView startTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (startTitleTv == null) {
        break missingId;
      }

      id = R.id.timeTitleTv;
      SecureTextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tb;
      // Found as a plain View because only the nested binding below needs it.
      View titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }
      // Wraps the found subtree in the toolbar's own binding; the constructor stores this wrapper,
      // not the raw view.
      ViewToolbarBinding binding_titleTb = ViewToolbarBinding.bind(titleTb);

      // The cast assumes the bound root is a ConstraintLayout; a root of any other type fails here
      // with ClassCastException instead of the missing-id exception.
      return new FragmentDoNotDisturbBinding((ConstraintLayout) rootView, content, daySelectionV,
          dayTitleTv, dndSeparator, endTimeV, endTitleTv, error, expandedGroup, loading,
          scheduledSwitch, snoozeV, startTimeV, startTitleTv, timeTitleTv, binding_titleTb);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames one of these ids therefore fails at bind time instead of
    // later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
