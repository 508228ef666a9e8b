/*
 * Holds the views of the expand_view layout: a LinearLayout root with a title TextView and a
 * NativeRendererView for the child content. inflate creates the view tree and passes it to bind.
 * bind looks up both children by id and throws naming the first id it can't find. Callers reach
 * the views through the public fields and getRoot.
 */
package com.atlassian.mobilekit.renderer.nativerenderer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView;
import com.atlassian.mobilekit.renderer.nativerenderer.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ExpandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeRendererView expandChildRenderer;

  @NonNull
  public final TextView expandViewTitle;

  private ExpandViewBinding(@NonNull LinearLayout rootView,
      @NonNull NativeRendererView expandChildRenderer, @NonNull TextView expandViewTitle) {
    this.rootView = rootView;
    this.expandChildRenderer = expandChildRenderer;
    this.expandViewTitle = expandViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so bind gets the layout's root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's id. Its
    // resource name then goes into the exception.
    missingId: {
      id = R.id.expandChildRenderer;
      NativeRendererView expandChildRenderer = ViewBindings.findChildViewById(rootView, id);
      if (expandChildRenderer == null) {
        break missingId;
      }

      id = R.id.expandViewTitle;
      TextView expandViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ExpandViewBinding((LinearLayout) rootView, expandChildRenderer, expandViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
