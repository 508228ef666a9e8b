/*
 * Inflates the fragment_whats_new layout and exposes its single tryNowButton under a
 * LinearLayoutCompat root. Both inflate overloads end in bind, which requires tryNowButton to be
 * present before building the binding. If it is absent, bind throws a NullPointerException naming
 * its ID.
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
import com.atlassian.mobilekit.module.atlaskit.components.Button;

public final class FragmentWhatsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button tryNowButton;

  private FragmentWhatsNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button tryNowButton) {
    this.rootView = rootView;
    this.tryNowButton = tryNowButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only required child, so a break here always reports tryNowButton.
      id = R.id.tryNowButton;
      Button tryNowButton = ViewBindings.findChildViewById(rootView, id);
      if (tryNowButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat after the lookup; any other root type throws
      // ClassCastException.
      return new FragmentWhatsNewBinding((LinearLayoutCompat) rootView, tryNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
