/*
 * Binds the language settings screen to typed fields. inflate loads the layout and passes its root
 * to bind, which uses the root LinearLayout as container and looks up the progress bar, the
 * RecyclerView and the toolbar include. It then wraps the toolbar in its own ViewToolbarBinding.
 * The first child that cannot be found stops bind with a NullPointerException naming it.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class FragmentLanguageSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final RecyclerView settingsRv;

  /**
   * Holds a nested binding over the included toolbar view, not the view itself.
   */
  @NonNull
  public final ViewToolbarBinding titleTb;

  private FragmentLanguageSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ProgressBar loadingPb,
      @NonNull RecyclerView settingsRv, @NonNull ViewToolbarBinding titleTb) {
    this.rootView = rootView;
    this.container = container;
    this.loadingPb = loadingPb;
    this.settingsRv = settingsRv;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before a missing child can be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.settingsRv;
      RecyclerView settingsRv = ViewBindings.findChildViewById(rootView, id);
      if (settingsRv == null) {
        break missingId;
      }

      id = R.id.title_tb;
      View titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }
      // Runs only once title_tb has been found, and wraps that view in its own binding type to
      // match the titleTb field.
      ViewToolbarBinding binding_titleTb = ViewToolbarBinding.bind(titleTb);

      return new FragmentLanguageSettingsBinding((LinearLayout) rootView, container, loadingPb,
          settingsRv, binding_titleTb);
    }
    // id still holds the lookup that failed. For example, it is R.id.settingsRv when the progress
    // bar was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
