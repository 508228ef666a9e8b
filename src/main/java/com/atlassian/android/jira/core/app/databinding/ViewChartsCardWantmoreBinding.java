/*
 * Binds the view_charts_card_wantmore layout's CardView and text view to typed fields. inflate
 * places the layout's contents into the given parent and binds against that parent, so the parent
 * becomes the binding's root. bind returns only when both views are found and otherwise throws
 * naming the missing id.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * ViewBinding class that is in charge of updating the layout view_charts_card_wantmore
 */
public final class ViewChartsCardWantmoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView chartCard;

  @NonNull
  public final SecureTextView wantMore;

  private ViewChartsCardWantmoreBinding(@NonNull View rootView, @NonNull CardView chartCard,
      @NonNull SecureTextView wantMore) {
    this.rootView = rootView;
    this.chartCard = chartCard;
    this.wantMore = wantMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartsCardWantmoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the parameter, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to parent, so binding then searches parent rather than a
    // separate inflated root.
    inflater.inflate(R.layout.view_charts_card_wantmore, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChartsCardWantmoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the absent view; chartCard is checked first,
    // so if both are missing the message names chartCard.
    missingId: {
      id = R.id.chartCard;
      CardView chartCard = ViewBindings.findChildViewById(rootView, id);
      if (chartCard == null) {
        break missingId;
      }

      id = R.id.wantMore;
      SecureTextView wantMore = ViewBindings.findChildViewById(rootView, id);
      if (wantMore == null) {
        break missingId;
      }

      return new ViewChartsCardWantmoreBinding(rootView, chartCard, wantMore);
    }
    // Reached only by break; converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
