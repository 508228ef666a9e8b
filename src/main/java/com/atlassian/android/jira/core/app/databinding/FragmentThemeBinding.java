/*
 * Holds typed references to the views of the fragment_theme layout: three selectable theme rows
 * and a toolbar wrapped in its own binding. The inflate overloads create the layout and pass its
 * root to bind, which finds the four children by id in order, binds the toolbar, and only then
 * builds the instance. Unlike the other settings bindings, the root here is a LinearLayoutCompat.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.settings.common.SettingsSelectableTextItemView;

public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * All three theme rows share this type; a view of another class under any of their ids throws
   * ClassCastException in bind.
   */
  @NonNull
  public final SettingsSelectableTextItemView darkTheme;

  @NonNull
  public final SettingsSelectableTextItemView lightTheme;

  @NonNull
  public final SettingsSelectableTextItemView systemTheme;

  /**
   * A nested binding built by ViewToolbarBinding.bind over the child with id title_tb.
   */
  @NonNull
  public final ViewToolbarBinding titleTb;

  private FragmentThemeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingsSelectableTextItemView darkTheme,
      @NonNull SettingsSelectableTextItemView lightTheme,
      @NonNull SettingsSelectableTextItemView systemTheme, @NonNull ViewToolbarBinding titleTb) {
    this.rootView = rootView;
    this.darkTheme = darkTheme;
    this.lightTheme = lightTheme;
    this.systemTheme = systemTheme;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that attaching happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is dark, light, system, then toolbar; the first missing one is the id
      // reported.
      id = R.id.darkTheme;
      SettingsSelectableTextItemView darkTheme = ViewBindings.findChildViewById(rootView, id);
      if (darkTheme == null) {
        break missingId;
      }

      id = R.id.lightTheme;
      SettingsSelectableTextItemView lightTheme = ViewBindings.findChildViewById(rootView, id);
      if (lightTheme == null) {
        break missingId;
      }

      id = R.id.systemTheme;
      SettingsSelectableTextItemView systemTheme = ViewBindings.findChildViewById(rootView, id);
      if (systemTheme == null) {
        break missingId;
      }

      id = R.id.title_tb;
      View titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }
      // The nested bind checks the toolbar layout's own children and can throw its own
      // missing-view error.
      ViewToolbarBinding binding_titleTb = ViewToolbarBinding.bind(titleTb);

      return new FragmentThemeBinding((LinearLayoutCompat) rootView, darkTheme, lightTheme,
          systemTheme, binding_titleTb);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
