/*
 * Declares the restock dialog's views as final fields for Android data binding. The class is
 * abstract and its constructor protected, so instances come from the generated subclass. That
 * subclass forwards the first three arguments to ViewDataBinding and passes one view per field.
 * Every field except the two TabItems is marked @NonNull, and the class declares no setters.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.bratelor.shopifymobileapp.commons.views.powerSpinner.PowerSpinnerView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.hbb20.CountryCodePicker;

/**
 * Data binding of R.layout.dialog_restock_rocket; DialogRestockRocketBindingImpl maps the views
 * and passes them in this constructor's order. The two TabItems are consumed by the TabLayout and
 * are not in the view tree, so those fields stay null.
 */
public abstract class DialogRestockRocketBinding extends ViewDataBinding {
  @NonNull
  public final Barrier addressBarrier;

  @NonNull
  public final HulkButton btnNotify;

  @NonNull
  public final CheckBox cbNewsLatter;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as plain View, like marginEnd and marginStart, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View div1;

  /**
   * A CountryCodePicker despite the et prefix shared with the HulkEditText fields.
   */
  @NonNull
  public final CountryCodePicker etCode;

  @NonNull
  public final HulkEditText etEmail;

  @NonNull
  public final HulkEditText etNumber;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View marginEnd;

  @NonNull
  public final View marginStart;

  @Nullable
  public final TabItem tabEmail;

  @NonNull
  public final TabLayout tabLayout;

  @Nullable
  public final TabItem tabSms;

  @NonNull
  public final HulkTextView tvDescription;

  @NonNull
  public final HulkTextView tvProductTitle;

  @NonNull
  public final HulkTextView txtTitle;

  /**
   * A PowerSpinnerView despite its txt prefix, not a text view.
   */
  @NonNull
  public final PowerSpinnerView txtVariants;

  /**
   * Arguments after _localFieldCount must follow the field order. Several share a type (View,
   * HulkEditText, HulkTextView, TabItem), so a swap compiles but binds the wrong view.
   */
  protected DialogRestockRocketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier addressBarrier, HulkButton btnNotify, CheckBox cbNewsLatter,
      ConstraintLayout constraintLayout, View div1, CountryCodePicker etCode, HulkEditText etEmail,
      HulkEditText etNumber, AppCompatImageView ivClose, View marginEnd, View marginStart,
      TabItem tabEmail, TabLayout tabLayout, TabItem tabSms, HulkTextView tvDescription,
      HulkTextView tvProductTitle, HulkTextView txtTitle, PowerSpinnerView txtVariants) {
    // The base class is set up first, and the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBarrier = addressBarrier;
    this.btnNotify = btnNotify;
    this.cbNewsLatter = cbNewsLatter;
    this.constraintLayout = constraintLayout;
    this.div1 = div1;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etNumber = etNumber;
    this.ivClose = ivClose;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.tabEmail = tabEmail;
    this.tabLayout = tabLayout;
    this.tabSms = tabSms;
    this.tvDescription = tvDescription;
    this.tvProductTitle = tvProductTitle;
    this.txtTitle = txtTitle;
    this.txtVariants = txtVariants;
  }
}
