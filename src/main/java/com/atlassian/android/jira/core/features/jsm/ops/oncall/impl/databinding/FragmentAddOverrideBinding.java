/*
 * Maps the fragment_add_override layout onto typed fields, covering the toolbar, the time zone and
 * from/to time rows, the rotation chips, the override-with-person row and the dividers between
 * them. The inflate overloads create the view tree and pass its root to bind. bind resolves all
 * twenty-two child views by id in a fixed order and either returns a complete binding or throws,
 * naming the first missing id. The binding keeps those references for the life of that view tree
 * and does no further lookups.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.chip.ChipGroup;

public final class FragmentAddOverrideBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts the passed view to LinearLayoutCompat, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * Plain View fields such as this one and the other dividers are looked up with no narrower type.
   * Any view class with the matching id satisfies bind for them.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SecureTextView buttonSearch;

  @NonNull
  public final SecureTextView fromTimeHeader;

  @NonNull
  public final SecureTextView fromTimeSelection;

  @NonNull
  public final View fromToDivider;

  @NonNull
  public final SecureTextView overriddenParticipantHeader;

  @NonNull
  public final LinearLayoutCompat overrideContent;

  @NonNull
  public final ScrollView overrideScrollView;

  @NonNull
  public final LinearLayout overrideWithPersonContainer;

  @NonNull
  public final SecureTextView overrideWithPersonName;

  @NonNull
  public final ChipGroup rotationChipGroup;

  @NonNull
  public final SecureTextView rotationHeader;

  @NonNull
  public final View rotationParticipantsDivider;

  @NonNull
  public final LinearLayout rotationTagContainer;

  @NonNull
  public final View timezoneFromDivider;

  @NonNull
  public final SecureTextView timezoneHeader;

  @NonNull
  public final SecureTextView timezoneSelection;

  @NonNull
  public final View toRotationDivider;

  @NonNull
  public final SecureTextView toTimeHeader;

  @NonNull
  public final SecureTextView toTimeSelection;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private; only bind calls it, after every one of the twenty-two lookups has
   * returned non-null.
   */
  private FragmentAddOverrideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AvatarView avatar, @NonNull View bottomDivider,
      @NonNull SecureTextView buttonSearch, @NonNull SecureTextView fromTimeHeader,
      @NonNull SecureTextView fromTimeSelection, @NonNull View fromToDivider,
      @NonNull SecureTextView overriddenParticipantHeader,
      @NonNull LinearLayoutCompat overrideContent, @NonNull ScrollView overrideScrollView,
      @NonNull LinearLayout overrideWithPersonContainer,
      @NonNull SecureTextView overrideWithPersonName, @NonNull ChipGroup rotationChipGroup,
      @NonNull SecureTextView rotationHeader, @NonNull View rotationParticipantsDivider,
      @NonNull LinearLayout rotationTagContainer, @NonNull View timezoneFromDivider,
      @NonNull SecureTextView timezoneHeader, @NonNull SecureTextView timezoneSelection,
      @NonNull View toRotationDivider, @NonNull SecureTextView toTimeHeader,
      @NonNull SecureTextView toTimeSelection, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomDivider = bottomDivider;
    this.buttonSearch = buttonSearch;
    this.fromTimeHeader = fromTimeHeader;
    this.fromTimeSelection = fromTimeSelection;
    this.fromToDivider = fromToDivider;
    this.overriddenParticipantHeader = overriddenParticipantHeader;
    this.overrideContent = overrideContent;
    this.overrideScrollView = overrideScrollView;
    this.overrideWithPersonContainer = overrideWithPersonContainer;
    this.overrideWithPersonName = overrideWithPersonName;
    this.rotationChipGroup = rotationChipGroup;
    this.rotationHeader = rotationHeader;
    this.rotationParticipantsDivider = rotationParticipantsDivider;
    this.rotationTagContainer = rotationTagContainer;
    this.timezoneFromDivider = timezoneFromDivider;
    this.timezoneHeader = timezoneHeader;
    this.timezoneSelection = timezoneSelection;
    this.toRotationDivider = toRotationDivider;
    this.toTimeHeader = toTimeHeader;
    this.toTimeSelection = toTimeSelection;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root instance on every call, namely the view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentAddOverrideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot generate layout params for the root, so the caller sets
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. If inflate attached the view
    // itself, it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_add_override, parent, false);
    // parent must be non-null on this path, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOverrideBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A break anywhere in this labelled block skips the return and lands on the throw, with id set
    // to the view just searched. Checks run in field order. For example, if avatar through
    // from_to_divider are all present but overridden_participant_header is missing, six lookups
    // succeed, the seventh breaks, and the last fifteen never run.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.button_search;
      SecureTextView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.from_time_header;
      SecureTextView fromTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeHeader == null) {
        break missingId;
      }

      id = R.id.from_time_selection;
      SecureTextView fromTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeSelection == null) {
        break missingId;
      }

      id = R.id.from_to_divider;
      View fromToDivider = ViewBindings.findChildViewById(rootView, id);
      if (fromToDivider == null) {
        break missingId;
      }

      id = R.id.overridden_participant_header;
      SecureTextView overriddenParticipantHeader = ViewBindings.findChildViewById(rootView, id);
      if (overriddenParticipantHeader == null) {
        break missingId;
      }

      id = R.id.override_content;
      LinearLayoutCompat overrideContent = ViewBindings.findChildViewById(rootView, id);
      if (overrideContent == null) {
        break missingId;
      }

      id = R.id.override_scroll_view;
      ScrollView overrideScrollView = ViewBindings.findChildViewById(rootView, id);
      if (overrideScrollView == null) {
        break missingId;
      }

      id = R.id.override_with_person_container;
      LinearLayout overrideWithPersonContainer = ViewBindings.findChildViewById(rootView, id);
      if (overrideWithPersonContainer == null) {
        break missingId;
      }

      id = R.id.override_with_person_name;
      SecureTextView overrideWithPersonName = ViewBindings.findChildViewById(rootView, id);
      if (overrideWithPersonName == null) {
        break missingId;
      }

      id = R.id.rotation_chip_group;
      // The lookup's generic type is inferred from the variable it is assigned to. If a view with
      // this id exists but is not a ChipGroup, bind fails with ClassCastException at this
      // assignment rather than with the missing-view exception. The same holds for every typed
      // lookup here.
      ChipGroup rotationChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (rotationChipGroup == null) {
        break missingId;
      }

      id = R.id.rotation_header;
      SecureTextView rotationHeader = ViewBindings.findChildViewById(rootView, id);
      if (rotationHeader == null) {
        break missingId;
      }

      id = R.id.rotation_participants_divider;
      View rotationParticipantsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rotationParticipantsDivider == null) {
        break missingId;
      }

      id = R.id.rotation_tag_container;
      LinearLayout rotationTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (rotationTagContainer == null) {
        break missingId;
      }

      id = R.id.timezone_from_divider;
      View timezoneFromDivider = ViewBindings.findChildViewById(rootView, id);
      if (timezoneFromDivider == null) {
        break missingId;
      }

      id = R.id.timezone_header;
      SecureTextView timezoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (timezoneHeader == null) {
        break missingId;
      }

      id = R.id.timezone_selection;
      SecureTextView timezoneSelection = ViewBindings.findChildViewById(rootView, id);
      if (timezoneSelection == null) {
        break missingId;
      }

      id = R.id.to_rotation_divider;
      View toRotationDivider = ViewBindings.findChildViewById(rootView, id);
      if (toRotationDivider == null) {
        break missingId;
      }

      id = R.id.to_time_header;
      SecureTextView toTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (toTimeHeader == null) {
        break missingId;
      }

      id = R.id.to_time_selection;
      SecureTextView toTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (toTimeSelection == null) {
        break missingId;
      }

      // The toolbar is searched last, so a layout missing only the toolbar still performs the
      // other twenty-one searches before failing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This return is reached only once all twenty-two views have been found.
      return new FragmentAddOverrideBinding((LinearLayoutCompat) rootView, avatar, bottomDivider,
          buttonSearch, fromTimeHeader, fromTimeSelection, fromToDivider, overriddenParticipantHeader,
          overrideContent, overrideScrollView, overrideWithPersonContainer, overrideWithPersonName,
          rotationChipGroup, rotationHeader, rotationParticipantsDivider, rotationTagContainer,
          timezoneFromDivider, timezoneHeader, timezoneSelection, toRotationDivider, toTimeHeader,
          toTimeSelection, toolbar);
    }
    // getResourceName gives the full package, type and entry name of the id for the message. It
    // can itself throw Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException rather than a null binding.
    // Callers of bind or inflate therefore get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
