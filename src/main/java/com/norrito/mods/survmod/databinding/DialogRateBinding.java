/*
 * Binds the dialog_rate layout: its root LinearLayout, the rateNo text view and the rating_bar
 * rating bar. Inflation goes through bind, which checks the two children in turn and either
 * returns a binding holding all of them or throws naming the first id it could not find.
 */
package com.norrito.mods.survmod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrito.mods.survmod.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rateNo;

  @NonNull
  public final RatingBar ratingBar;

  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull TextView rateNo,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.rateNo = rateNo;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // rateNo is checked before rating_bar, so if both are absent the message names rateNo; if
      // only rating_bar is absent, id has already moved on and the message names rating_bar.
      id = R.id.rateNo;
      TextView rateNo = ViewBindings.findChildViewById(rootView, id);
      if (rateNo == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view error.
      return new DialogRateBinding((LinearLayout) rootView, rateNo, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
