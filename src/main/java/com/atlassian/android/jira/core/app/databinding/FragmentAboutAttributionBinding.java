/*
 * Binds the fragment_about_attribution layout. inflate builds the tree, and bind looks up a
 * RecyclerView and an included toolbar under the LinearLayout root. The toolbar view is found as a
 * plain View and wrapped by ViewToolbarBinding.bind, so titleTb exposes that nested binding rather
 * than the raw view. If either id is absent, bind throws and names it.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class FragmentAboutAttributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attributions;

  /**
   * Nested binding for the included toolbar; the toolbar's own views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final ViewToolbarBinding titleTb;

  private FragmentAboutAttributionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attributions, @NonNull ViewToolbarBinding titleTb) {
    this.rootView = rootView;
    this.attributions = attributions;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_about_attribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAttributionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.attributions;
      RecyclerView attributions = ViewBindings.findChildViewById(rootView, id);
      if (attributions == null) {
        break missingId;
      }

      id = R.id.title_tb;
      // Typed as View because only its presence is checked here; the nested binding decides how
      // its inside is read.
      View titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }
      // Runs only after the null check above, so this method never passes null to
      // ViewToolbarBinding.bind.
      ViewToolbarBinding binding_titleTb = ViewToolbarBinding.bind(titleTb);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAboutAttributionBinding((LinearLayout) rootView, attributions, binding_titleTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
