/*
 * Binds the fragment_home layout to typed fields for its FrameLayout root and six children: a
 * buttonNext text view, a dialogInstall frame, a TemplateView, a progress bar, a recycler view and
 * a toolbar. Either inflate overload builds the view tree without attaching it through the
 * inflater, optionally adds it to the parent, and passes it to bind. bind fills the fields in one
 * pass and is the only caller of the private constructor, so every field of a returned binding is
 * non-null.
 */
package com.norrito.mods.survmod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.norrito.mods.survmod.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final FrameLayout dialogInstall;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonNext,
      @NonNull FrameLayout dialogInstall, @NonNull TemplateView myTemplate,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.dialogInstall = dialogInstall;
    this.myTemplate = myTemplate;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the view is added to the parent at most once,
    // below; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names; the first one that returns null
      // leaves the labelled block with id still holding that lookup's id.
      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.dialogInstall;
      FrameLayout dialogInstall = ViewBindings.findChildViewById(rootView, id);
      if (dialogInstall == null) {
        break missingId;
      }

      id = R.id.my_template;
      // The generic result is cast to the declared local type, so a view with this id that is not
      // a TemplateView throws ClassCastException instead of reaching the missing-view path.
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentHomeBinding((FrameLayout) rootView, buttonNext, dialogInstall, myTemplate,
          progressBar, recyclerView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing toolbar gives
    // a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
