/*
 * Binds the bottom sheet layout's root LinearLayout and its eight child views into one object, so
 * callers reach each child through a final field instead of repeated lookups. Either inflate
 * overload creates the view tree and passes its root to bind. bind looks up each child by ID in a
 * fixed order and either builds the binding or fails on the first absent ID. Every field is set
 * once in the constructor and never changes, so a binding stays tied to the view tree it was built
 * from.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureSearchView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ViewJiraBottomsheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createActionLayout;

  @NonNull
  public final AppCompatImageView createHeader;

  @NonNull
  public final SecureTextView createHeaderText;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final SecureSearchView searchHeader;

  @NonNull
  public final Group searchHeaderGroup;

  @NonNull
  public final MaterialProgressBar searchProgressBar;

  private ViewJiraBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout createActionLayout, @NonNull AppCompatImageView createHeader,
      @NonNull SecureTextView createHeaderText, @NonNull View headerSeparator,
      @NonNull RecyclerView itemRv, @NonNull SecureSearchView searchHeader,
      @NonNull Group searchHeaderGroup, @NonNull MaterialProgressBar searchProgressBar) {
    this.rootView = rootView;
    this.createActionLayout = createActionLayout;
    this.createHeader = createHeader;
    this.createHeaderText = createHeaderText;
    this.headerSeparator = headerSeparator;
    this.itemRv = itemRv;
    this.searchHeader = searchHeader;
    this.searchHeaderGroup = searchHeaderGroup;
    this.searchProgressBar = searchProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJiraBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the new tree is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJiraBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root's layout
    // parameters can be created for it, and the attach itself happens next with addView when
    // asked.
    View root = inflater.inflate(R.layout.view_jira_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJiraBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that failed. The return inside the block runs only when all eight lookups
    // succeed.
    missingId: {
      id = R.id.createActionLayout;
      RelativeLayout createActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (createActionLayout == null) {
        break missingId;
      }

      id = R.id.createHeader;
      AppCompatImageView createHeader = ViewBindings.findChildViewById(rootView, id);
      if (createHeader == null) {
        break missingId;
      }

      id = R.id.createHeaderText;
      SecureTextView createHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (createHeaderText == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.itemRv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.searchHeader;
      SecureSearchView searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.searchHeaderGroup;
      Group searchHeaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderGroup == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      MaterialProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewJiraBottomsheetBinding((LinearLayout) rootView, createActionLayout,
          createHeader, createHeaderText, headerSeparator, itemRv, searchHeader, searchHeaderGroup,
          searchProgressBar);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so a
    // missing header separator is reported with a name ending in :id/headerSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
