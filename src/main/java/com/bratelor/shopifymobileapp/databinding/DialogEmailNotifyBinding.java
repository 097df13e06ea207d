/*
 * Wraps the dialog_email_notify layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate methods end in bind, and a caller can also pass an already
 * inflated view to bind directly. bind looks up twenty-three child views by id in a fixed order
 * and stops at the first one that is absent, reporting it by resource name. Only when every view
 * is present does it cast the root and build the object through the private constructor. Every
 * field is final, so a binding stays tied to the one view tree it was built from.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.bratelor.shopifymobileapp.commons.views.powerSpinner.PowerSpinnerView;

public final class DialogEmailNotifyBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is kept private and exposed only through getRoot, which
   * returns it as a NestedScrollView rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HulkButton btnNotify;

  @NonNull
  public final CheckBox cbNewsLatter;

  /**
   * Found as a child below the scroll view, so this is a separate object from the root, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  /**
   * Declared types must match the classes the layout puts at these ids. findChildViewById returns
   * a generic type, so a mismatch fails with ClassCastException at the assignment in bind rather
   * than at compile time.
   */
  @NonNull
  public final CountryCodePicker etCode;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final HulkTextView labelSelectVariants;

  @NonNull
  public final View marginEnd;

  @NonNull
  public final View marginStart;

  @NonNull
  public final LinearLayout productInit;

  @NonNull
  public final HulkTextView tvDescription;

  @NonNull
  public final HulkTextView tvEmail;

  @NonNull
  public final HulkTextView tvPhone;

  @NonNull
  public final HulkTextView tvProductPrice;

  @NonNull
  public final HulkTextView tvProductTitle;

  /**
   * Declared as HulkEditText, and tvVariants as PowerSpinnerView, so not every tv-prefixed field
   * is a HulkTextView. Callers must use the declared type.
   */
  @NonNull
  public final HulkEditText tvQty;

  @NonNull
  public final HulkTextView tvReqQty;

  @NonNull
  public final HulkTextView tvTitle;

  @NonNull
  public final PowerSpinnerView tvVariants;

  private DialogEmailNotifyBinding(@NonNull NestedScrollView rootView, @NonNull HulkButton btnNotify,
      @NonNull CheckBox cbNewsLatter, @NonNull ConstraintLayout constraintLayout,
      @NonNull View div1, @NonNull View div2, @NonNull CountryCodePicker etCode,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etNumber,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivProductImage,
      @NonNull HulkTextView labelSelectVariants, @NonNull View marginEnd,
      @NonNull View marginStart, @NonNull LinearLayout productInit,
      @NonNull HulkTextView tvDescription, @NonNull HulkTextView tvEmail,
      @NonNull HulkTextView tvPhone, @NonNull HulkTextView tvProductPrice,
      @NonNull HulkTextView tvProductTitle, @NonNull HulkEditText tvQty,
      @NonNull HulkTextView tvReqQty, @NonNull HulkTextView tvTitle,
      @NonNull PowerSpinnerView tvVariants) {
    this.rootView = rootView;
    this.btnNotify = btnNotify;
    this.cbNewsLatter = cbNewsLatter;
    this.constraintLayout = constraintLayout;
    this.div1 = div1;
    this.div2 = div2;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etNumber = etNumber;
    this.ivClose = ivClose;
    this.ivProductImage = ivProductImage;
    this.labelSelectVariants = labelSelectVariants;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.productInit = productInit;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvQty = tvQty;
    this.tvReqQty = tvReqQty;
    this.tvTitle = tvTitle;
    this.tvVariants = tvVariants;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This is the view a dialog or container must be given to show the layout; the bound fields
    // are all descendants of it.
    return rootView;
  }

  @NonNull
  public static DialogEmailNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and false, so the root gets no parent layout parameters and stays detached.
    // The caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind
    // receives the layout root rather than the parent that LayoutInflater returns when it
    // attaches. Passing parent still lets the root's layout attributes become LayoutParams for
    // that parent.
    View root = inflater.inflate(R.layout.dialog_email_notify, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent;
      // reordering them changes the error message, not the result on success.
      id = R.id.btn_notify;
      HulkButton btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.cb_news_latter;
      CheckBox cbNewsLatter = ViewBindings.findChildViewById(rootView, id);
      if (cbNewsLatter == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.et_code;
      CountryCodePicker etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_number;
      AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.label_select_variants;
      HulkTextView labelSelectVariants = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectVariants == null) {
        break missingId;
      }

      id = R.id.marginEnd;
      View marginEnd = ViewBindings.findChildViewById(rootView, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.marginStart;
      View marginStart = ViewBindings.findChildViewById(rootView, id);
      if (marginStart == null) {
        break missingId;
      }

      id = R.id.product_init;
      LinearLayout productInit = ViewBindings.findChildViewById(rootView, id);
      if (productInit == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HulkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_email;
      HulkTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      HulkTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      HulkTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      HulkTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      HulkEditText tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_req_qty;
      HulkTextView tvReqQty = ViewBindings.findChildViewById(rootView, id);
      if (tvReqQty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HulkTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_variants;
      PowerSpinnerView tvVariants = ViewBindings.findChildViewById(rootView, id);
      if (tvVariants == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after every child is found. A root of another
      // type therefore raises ClassCastException instead of the missing-view error.
      return new DialogEmailNotifyBinding((NestedScrollView) rootView, btnNotify, cbNewsLatter,
          constraintLayout, div1, div2, etCode, etEmail, etNumber, ivClose, ivProductImage,
          labelSelectVariants, marginEnd, marginStart, productInit, tvDescription, tvEmail, tvPhone,
          tvProductPrice, tvProductTitle, tvQty, tvReqQty, tvTitle, tvVariants);
    }
    // Example: if both iv_close and tv_title are absent, id still holds R.id.iv_close when the
    // block is left. getResourceName turns it into a name of the form pkg:id/iv_close, and the
    // thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
