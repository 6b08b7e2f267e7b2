/*
 * Binds the fragment_mod layout to 32 typed child fields under a LinearLayout root: eight
 * button-named TextViews, two FrameLayout overlays, images and titles, several LinearLayout
 * sections, an instruction NestedScrollView, five TemplateViews, a recycler view, a tab layout, a
 * toolbar and a ViewPager2. Both inflate overloads inflate without attaching through the inflater,
 * optionally add the root to the parent, and hand it to bind. bind looks every child up in a fixed
 * order and calls the private constructor only when all 32 are found, so a returned binding never
 * has a null field. The first absent id ends the lookup and is reported by resource name.
 */
package com.norrito.mods.survmod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.tabs.TabLayout;
import com.norrito.mods.survmod.R;

public final class FragmentModBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and assigned once in the constructor from a lookup that bind
   * has already null-checked.
   */
  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView buttonDownload;

  @NonNull
  public final TextView buttonDownloadDialog;

  @NonNull
  public final TextView buttonInstall;

  /**
   * R.id.buttonNext is also looked up by FragmentHomeBinding; each binding only finds the view
   * under its own root.
   */
  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView buttonOpen;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView buttonToDownload;

  @NonNull
  public final FrameLayout dialogDownload;

  @NonNull
  public final FrameLayout dialogInstall;

  @NonNull
  public final ImageView itemImaged;

  @NonNull
  public final ImageView itemImaged2;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitle2;

  @NonNull
  public final TextView itemTitle3;

  @NonNull
  public final TextView itemTitle4;

  /**
   * layoutDownload, layoutDownloded, layoutFinal and layoutInfo must be LinearLayouts in the XML,
   * and layoutInstruction a NestedScrollView, because bind casts each lookup to these declared
   * types.
   */
  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final LinearLayout layoutDownloded;

  @NonNull
  public final LinearLayout layoutFinal;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final NestedScrollView layoutInstruction;

  /**
   * The five TemplateView fields map to ids my_template, my_template2, my_template3,
   * my_template_dialog and my_template_dialog_download; the Java names drop the underscores.
   */
  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final TemplateView myTemplate2;

  @NonNull
  public final TemplateView myTemplate3;

  @NonNull
  public final TemplateView myTemplateDialog;

  @NonNull
  public final TemplateView myTemplateDialogDownload;

  /**
   * progressBarDownload is typed LinearLayout, not ProgressBar, so the element with this id must
   * be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout progressBarDownload;

  /**
   * No adapter or layout manager is set here; the RecyclerView is bound exactly as found in the
   * XML.
   */
  @NonNull
  public final RecyclerView recyclerApps2;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * R.id.toolbar is shared with FragmentHomeBinding; the lookup only searches under this binding's
   * root.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order matches the field order; only bind calls it, after every lookup has passed, so
   * adding a view means editing the field list, this parameter list, the assignments and the call
   * in bind together.
   */
  private FragmentModBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonDone,
      @NonNull TextView buttonDownload, @NonNull TextView buttonDownloadDialog,
      @NonNull TextView buttonInstall, @NonNull TextView buttonNext, @NonNull TextView buttonOpen,
      @NonNull TextView buttonSave, @NonNull TextView buttonToDownload,
      @NonNull FrameLayout dialogDownload, @NonNull FrameLayout dialogInstall,
      @NonNull ImageView itemImaged, @NonNull ImageView itemImaged2, @NonNull TextView itemText,
      @NonNull TextView itemTitle, @NonNull TextView itemTitle2, @NonNull TextView itemTitle3,
      @NonNull TextView itemTitle4, @NonNull LinearLayout layoutDownload,
      @NonNull LinearLayout layoutDownloded, @NonNull LinearLayout layoutFinal,
      @NonNull LinearLayout layoutInfo, @NonNull NestedScrollView layoutInstruction,
      @NonNull TemplateView myTemplate, @NonNull TemplateView myTemplate2,
      @NonNull TemplateView myTemplate3, @NonNull TemplateView myTemplateDialog,
      @NonNull TemplateView myTemplateDialogDownload,
      @NonNull LinearLayout progressBarDownload, @NonNull RecyclerView recyclerApps2,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    // Plain field assignments only; no view is touched, so building a binding has no effect on the
    // tree.
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonDownload = buttonDownload;
    this.buttonDownloadDialog = buttonDownloadDialog;
    this.buttonInstall = buttonInstall;
    this.buttonNext = buttonNext;
    this.buttonOpen = buttonOpen;
    this.buttonSave = buttonSave;
    this.buttonToDownload = buttonToDownload;
    this.dialogDownload = dialogDownload;
    this.dialogInstall = dialogInstall;
    this.itemImaged = itemImaged;
    this.itemImaged2 = itemImaged2;
    this.itemText = itemText;
    this.itemTitle = itemTitle;
    this.itemTitle2 = itemTitle2;
    this.itemTitle3 = itemTitle3;
    this.itemTitle4 = itemTitle4;
    this.layoutDownload = layoutDownload;
    this.layoutDownloded = layoutDownloded;
    this.layoutFinal = layoutFinal;
    this.layoutInfo = layoutInfo;
    this.layoutInstruction = layoutInstruction;
    this.myTemplate = myTemplate;
    this.myTemplate2 = myTemplate2;
    this.myTemplate3 = myTemplate3;
    this.myTemplateDialog = myTemplateDialog;
    this.myTemplateDialogDownload = myTemplateDialogDownload;
    this.progressBarDownload = progressBarDownload;
    this.recyclerApps2 = recyclerApps2;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the root of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added below instead, once,
    // and a true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // id is reassigned before each lookup so that, after a break, it still names the view that was
    // not found; the label lets every null check leave the block in one step without nesting.
    missingId: {
      // Lookups follow the alphabetical order of the field names, so when several views are absent
      // the error names the alphabetically first, starting here with buttonDone.
      id = R.id.buttonDone;
      // findChildViewById searches the views below rootView, and its generic result is cast to
      // TextView by the assignment; a view of another class with this id throws
      // ClassCastException, not the missing-view error.
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      TextView buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonDownloadDialog;
      TextView buttonDownloadDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadDialog == null) {
        break missingId;
      }

      id = R.id.buttonInstall;
      TextView buttonInstall = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstall == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonOpen;
      TextView buttonOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpen == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonToDownload;
      TextView buttonToDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonToDownload == null) {
        break missingId;
      }

      // The same R.id.dialogInstall constant looked up next is also used by FragmentHomeBinding in
      // fragment_home.
      id = R.id.dialogDownload;
      FrameLayout dialogDownload = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownload == null) {
        break missingId;
      }

      id = R.id.dialogInstall;
      FrameLayout dialogInstall = ViewBindings.findChildViewById(rootView, id);
      if (dialogInstall == null) {
        break missingId;
      }

      id = R.id.itemImaged;
      ImageView itemImaged = ViewBindings.findChildViewById(rootView, id);
      if (itemImaged == null) {
        break missingId;
      }

      id = R.id.itemImaged2;
      ImageView itemImaged2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImaged2 == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemTitle2;
      TextView itemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle2 == null) {
        break missingId;
      }

      id = R.id.itemTitle3;
      TextView itemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle3 == null) {
        break missingId;
      }

      id = R.id.itemTitle4;
      TextView itemTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle4 == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layoutDownloded;
      LinearLayout layoutDownloded = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloded == null) {
        break missingId;
      }

      id = R.id.layoutFinal;
      LinearLayout layoutFinal = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinal == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutInstruction;
      NestedScrollView layoutInstruction = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstruction == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // Example: if my_template2 is absent but everything before it exists, the 23 earlier lookups
      // succeed, id is R.id.my_template2 at the break, and the message names my_template2.
      id = R.id.my_template2;
      TemplateView myTemplate2 = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate2 == null) {
        break missingId;
      }

      id = R.id.my_template3;
      TemplateView myTemplate3 = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate3 == null) {
        break missingId;
      }

      id = R.id.my_template_dialog;
      TemplateView myTemplateDialog = ViewBindings.findChildViewById(rootView, id);
      if (myTemplateDialog == null) {
        break missingId;
      }

      id = R.id.my_template_dialog_download;
      TemplateView myTemplateDialogDownload = ViewBindings.findChildViewById(rootView, id);
      if (myTemplateDialogDownload == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      LinearLayout progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.recyclerApps2;
      RecyclerView recyclerApps2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApps2 == null) {
        break missingId;
      }

      // bind does not connect the tab layout to the ViewPager2; both are only looked up and
      // stored.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 32 lookups passed; the root cast to LinearLayout throws
      // ClassCastException if fragment_mod's root is another type.
      return new FragmentModBinding((LinearLayout) rootView, buttonDone, buttonDownload,
          buttonDownloadDialog, buttonInstall, buttonNext, buttonOpen, buttonSave, buttonToDownload,
          dialogDownload, dialogInstall, itemImaged, itemImaged2, itemText, itemTitle, itemTitle2,
          itemTitle3, itemTitle4, layoutDownload, layoutDownloded, layoutFinal, layoutInfo,
          layoutInstruction, myTemplate, myTemplate2, myTemplate3, myTemplateDialog,
          myTemplateDialogDownload, progressBarDownload, recyclerApps2, tabLayout, toolbar,
          viewPager);
    }
    // Only the break path gets here; getResourceName resolves the id to its full name, ending in
    // something like id/itemTitle3, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
