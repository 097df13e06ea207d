/*
 * Wraps the inflated activity_order_detail layout in one object that holds a typed, final
 * reference to each view the order-detail screen uses, so callers reach views through fields
 * instead of repeated lookups. Control always ends in bind: both inflate overloads build the view
 * tree and hand its root to bind, which finds each required child by id and passes them all to the
 * private constructor. The appbar child is wrapped in its own LayoutToolbarBinding instead of
 * being stored as a raw view. If any required child is absent, bind throws a NullPointerException
 * naming that id, and no partly filled binding is ever returned.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

/**
 * Instances exist only through bind, because the constructor is private. Every field is final and
 * set once, so a binding always points at one view tree; inflating the layout again yields a new
 * binding, not an updated one.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to CoordinatorLayout there, and handed back by
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views and draw nothing,
   * so these fields are for reading or changing layout constraints, not for showing content.
   */
  @NonNull
  public final Barrier addressBarrier;

  /**
   * A nested binding, not a View: the toolbar's own children are reached through this object's
   * fields, and the toolbar root view is its getRoot.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * The four HulkButton fields carry no listeners from this class; any click handling must be
   * attached by the code that holds the binding.
   */
  @NonNull
  public final HulkButton buttonCancelOrder;

  @NonNull
  public final HulkButton buttonReorder;

  @NonNull
  public final HulkButton buttonReturnPrime;

  @NonNull
  public final HulkButton buttonTrackOrder;

  @NonNull
  public final MaterialCardView cardOrderAmount;

  @NonNull
  public final MaterialCardView cardOrderBill;

  @NonNull
  public final MaterialCardView cardOst;

  @NonNull
  public final MaterialCardView cardShippingInfo;

  /**
   * A descendant ConstraintLayout, separate from the CoordinatorLayout root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerButtons;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineCardOrderBill;

  @NonNull
  public final MaterialCardView itemsCard;

  @NonNull
  public final HulkTextView labelAppliedCoupon;

  @NonNull
  public final HulkTextView labelBillingInfo;

  @NonNull
  public final HulkTextView labelOrderDate;

  @NonNull
  public final HulkTextView labelOrderStatus;

  @NonNull
  public final HulkTextView labelOrderTotal;

  @NonNull
  public final HulkTextView labelOrderTracker;

  @NonNull
  public final HulkTextView labelShipping;

  @NonNull
  public final HulkTextView labelShippingInfo;

  @NonNull
  public final HulkTextView labelTax;

  @NonNull
  public final HulkTextView labelTotalPaid;

  /**
   * Two LinearLayouts that group buttons; hiding one of these hides every button it contains
   * without touching each button field.
   */
  @NonNull
  public final LinearLayout layoutAboutOrderButtons;

  @NonNull
  public final LinearLayout layoutTrackOrderButtons;

  /**
   * The RecyclerView fields get no adapter or layout manager from this class; they show nothing
   * until the caller (or the layout XML) supplies them.
   */
  @NonNull
  public final RecyclerView rvOrderItems;

  @NonNull
  public final RecyclerView rvOst;

  @NonNull
  public final RecyclerView rvShippingInfo;

  /**
   * A Space takes room in the layout but draws nothing, so its visibility or size is what matters
   * to callers.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final Barrier statusBarrier;

  @NonNull
  public final HulkTextView tvAppliedCoupon;

  @NonNull
  public final HulkTextView tvBillingAddress;

  @NonNull
  public final HulkTextView tvBillingName;

  @NonNull
  public final HulkTextView tvOrderDate;

  @NonNull
  public final HulkTextView tvOrderStatus;

  @NonNull
  public final HulkTextView tvShipping;

  @NonNull
  public final HulkTextView tvShippingAddress;

  @NonNull
  public final HulkTextView tvShippingName;

  @NonNull
  public final HulkTextView tvSubtotal;

  @NonNull
  public final HulkTextView tvTax;

  @NonNull
  public final HulkTextView tvTotalPaid;

  @NonNull
  public final HulkTextView txtShippingInfo;

  @NonNull
  public final View viewLine;

  /**
   * Each argument is stored unchanged. Many parameters share a type (View, HulkTextView,
   * MaterialCardView), so passing two of the same type in swapped order would still compile and
   * silently cross the fields; bind's argument list must keep the order of this signature.
   */
  private ActivityOrderDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier addressBarrier, @NonNull LayoutToolbarBinding appbar,
      @NonNull HulkButton buttonCancelOrder, @NonNull HulkButton buttonReorder,
      @NonNull HulkButton buttonReturnPrime, @NonNull HulkButton buttonTrackOrder,
      @NonNull MaterialCardView cardOrderAmount, @NonNull MaterialCardView cardOrderBill,
      @NonNull MaterialCardView cardOst, @NonNull MaterialCardView cardShippingInfo,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider2, @NonNull View divider3,
      @NonNull View dividerButtons, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineCardOrderBill, @NonNull MaterialCardView itemsCard,
      @NonNull HulkTextView labelAppliedCoupon, @NonNull HulkTextView labelBillingInfo,
      @NonNull HulkTextView labelOrderDate, @NonNull HulkTextView labelOrderStatus,
      @NonNull HulkTextView labelOrderTotal, @NonNull HulkTextView labelOrderTracker,
      @NonNull HulkTextView labelShipping, @NonNull HulkTextView labelShippingInfo,
      @NonNull HulkTextView labelTax, @NonNull HulkTextView labelTotalPaid,
      @NonNull LinearLayout layoutAboutOrderButtons, @NonNull LinearLayout layoutTrackOrderButtons,
      @NonNull RecyclerView rvOrderItems, @NonNull RecyclerView rvOst,
      @NonNull RecyclerView rvShippingInfo, @NonNull Space spacer, @NonNull Barrier statusBarrier,
      @NonNull HulkTextView tvAppliedCoupon, @NonNull HulkTextView tvBillingAddress,
      @NonNull HulkTextView tvBillingName, @NonNull HulkTextView tvOrderDate,
      @NonNull HulkTextView tvOrderStatus, @NonNull HulkTextView tvShipping,
      @NonNull HulkTextView tvShippingAddress, @NonNull HulkTextView tvShippingName,
      @NonNull HulkTextView tvSubtotal, @NonNull HulkTextView tvTax,
      @NonNull HulkTextView tvTotalPaid, @NonNull HulkTextView txtShippingInfo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.addressBarrier = addressBarrier;
    this.appbar = appbar;
    this.buttonCancelOrder = buttonCancelOrder;
    this.buttonReorder = buttonReorder;
    this.buttonReturnPrime = buttonReturnPrime;
    this.buttonTrackOrder = buttonTrackOrder;
    this.cardOrderAmount = cardOrderAmount;
    this.cardOrderBill = cardOrderBill;
    this.cardOst = cardOst;
    this.cardShippingInfo = cardShippingInfo;
    this.constraintLayout = constraintLayout;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerButtons = dividerButtons;
    this.guideline2 = guideline2;
    this.guidelineCardOrderBill = guidelineCardOrderBill;
    this.itemsCard = itemsCard;
    this.labelAppliedCoupon = labelAppliedCoupon;
    this.labelBillingInfo = labelBillingInfo;
    this.labelOrderDate = labelOrderDate;
    this.labelOrderStatus = labelOrderStatus;
    this.labelOrderTotal = labelOrderTotal;
    this.labelOrderTracker = labelOrderTracker;
    this.labelShipping = labelShipping;
    this.labelShippingInfo = labelShippingInfo;
    this.labelTax = labelTax;
    this.labelTotalPaid = labelTotalPaid;
    this.layoutAboutOrderButtons = layoutAboutOrderButtons;
    this.layoutTrackOrderButtons = layoutTrackOrderButtons;
    this.rvOrderItems = rvOrderItems;
    this.rvOst = rvOst;
    this.rvShippingInfo = rvShippingInfo;
    this.spacer = spacer;
    this.statusBarrier = statusBarrier;
    this.tvAppliedCoupon = tvAppliedCoupon;
    this.tvBillingAddress = tvBillingAddress;
    this.tvBillingName = tvBillingName;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvShipping = tvShipping;
    this.tvShippingAddress = tvShippingAddress;
    this.tvShippingName = tvShippingName;
    this.tvSubtotal = tvSubtotal;
    this.tvTax = tvTax;
    this.tvTotalPaid = tvTotalPaid;
    this.txtShippingInfo = txtShippingInfo;
    this.viewLine = viewLine;
  }

  /**
   * The return type is narrowed from View to CoordinatorLayout, so callers can use
   * CoordinatorLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not resolved against a container; this
   * suits setContentView, which supplies the window's own layout parameters.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the view by hand. With attachToRoot
   * true, LayoutInflater returns the parent instead of the layout root, and bind needs the layout
   * root.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView; parent may be null
    // only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required child is missing, the exception is
    // thrown while the new view is already inside parent.
    return bind(root);
  }

  /**
   * Works for any view whose subtree contains all the listed ids, whether it was inflated here or
   * already set as an activity's content. ViewBindings.findChildViewById looks only within
   * rootView's own hierarchy, not in sibling or parent views.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    // A labeled block rather than a loop. Each failed check breaks to the code after the block,
    // where id still holds the constant that was tried last, so the error names exactly the view
    // that failed.
    missingId: {
      id = R.id.addressBarrier;
      Barrier addressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addressBarrier == null) {
        break missingId;
      }

      // The appbar is fetched as a plain View because the binding wraps it, not this class; it is
      // converted right away so that the toolbar binding is ready before any later lookup runs.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.button_cancel_order;
      HulkButton buttonCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelOrder == null) {
        break missingId;
      }

      id = R.id.button_reorder;
      HulkButton buttonReorder = ViewBindings.findChildViewById(rootView, id);
      if (buttonReorder == null) {
        break missingId;
      }

      id = R.id.button_return_prime;
      HulkButton buttonReturnPrime = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnPrime == null) {
        break missingId;
      }

      id = R.id.button_track_order;
      HulkButton buttonTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrackOrder == null) {
        break missingId;
      }

      id = R.id.card_order_amount;
      MaterialCardView cardOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderAmount == null) {
        break missingId;
      }

      id = R.id.card_order_bill;
      MaterialCardView cardOrderBill = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderBill == null) {
        break missingId;
      }

      id = R.id.card_ost;
      MaterialCardView cardOst = ViewBindings.findChildViewById(rootView, id);
      if (cardOst == null) {
        break missingId;
      }

      id = R.id.card_shipping_info;
      MaterialCardView cardShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardShippingInfo == null) {
        break missingId;
      }

      // Lookup is by id anywhere under rootView, so this ConstraintLayout and the views inside it
      // are found whatever their nesting depth.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_buttons;
      View dividerButtons = ViewBindings.findChildViewById(rootView, id);
      if (dividerButtons == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_card_order_bill;
      Guideline guidelineCardOrderBill = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardOrderBill == null) {
        break missingId;
      }

      id = R.id.items_card;
      MaterialCardView itemsCard = ViewBindings.findChildViewById(rootView, id);
      if (itemsCard == null) {
        break missingId;
      }

      id = R.id.label_applied_coupon;
      HulkTextView labelAppliedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (labelAppliedCoupon == null) {
        break missingId;
      }

      id = R.id.label_billing_info;
      HulkTextView labelBillingInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelBillingInfo == null) {
        break missingId;
      }

      id = R.id.label_order_date;
      HulkTextView labelOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderDate == null) {
        break missingId;
      }

      id = R.id.label_order_status;
      HulkTextView labelOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderStatus == null) {
        break missingId;
      }

      id = R.id.label_order_total;
      HulkTextView labelOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderTotal == null) {
        break missingId;
      }

      id = R.id.label_order_tracker;
      HulkTextView labelOrderTracker = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderTracker == null) {
        break missingId;
      }

      id = R.id.label_shipping;
      HulkTextView labelShipping = ViewBindings.findChildViewById(rootView, id);
      if (labelShipping == null) {
        break missingId;
      }

      id = R.id.label_shipping_info;
      HulkTextView labelShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelShippingInfo == null) {
        break missingId;
      }

      id = R.id.label_tax;
      HulkTextView labelTax = ViewBindings.findChildViewById(rootView, id);
      if (labelTax == null) {
        break missingId;
      }

      id = R.id.label_total_paid;
      HulkTextView labelTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPaid == null) {
        break missingId;
      }

      id = R.id.layout_about_order_buttons;
      LinearLayout layoutAboutOrderButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutOrderButtons == null) {
        break missingId;
      }

      id = R.id.layout_track_order_buttons;
      LinearLayout layoutTrackOrderButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackOrderButtons == null) {
        break missingId;
      }

      id = R.id.rv_order_items;
      RecyclerView rvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItems == null) {
        break missingId;
      }

      id = R.id.rv_ost;
      RecyclerView rvOst = ViewBindings.findChildViewById(rootView, id);
      if (rvOst == null) {
        break missingId;
      }

      // Ids in this layout use both snake_case (rv_order_items) and camelCase (rvShippingInfo).
      // The field name is camelCase either way, but the R.id constant must match the id exactly as
      // written in the layout XML.
      id = R.id.rvShippingInfo;
      RecyclerView rvShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvShippingInfo == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.statusBarrier;
      Barrier statusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (statusBarrier == null) {
        break missingId;
      }

      id = R.id.tvAppliedCoupon;
      HulkTextView tvAppliedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedCoupon == null) {
        break missingId;
      }

      id = R.id.tvBillingAddress;
      HulkTextView tvBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tvBillingName;
      HulkTextView tvBillingName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingName == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      HulkTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      // Snake_case again among camelCase neighbours. Renaming this id in the layout changes the
      // R.id constant here while the field keeps its name tvOrderStatus.
      id = R.id.tv_order_status;
      HulkTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvShipping;
      HulkTextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tvShippingAddress;
      HulkTextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvShippingName;
      HulkTextView tvShippingName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingName == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      HulkTextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTax;
      HulkTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTotalPaid;
      HulkTextView tvTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaid == null) {
        break missingId;
      }

      id = R.id.txtShippingInfo;
      HulkTextView txtShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingInfo == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required view was found, so no
      // constructor argument is null.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after every child is found. A root of another
      // type therefore fails with ClassCastException, not the missing-view error, and only once
      // the subtree is otherwise complete.
      return new ActivityOrderDetailBinding((CoordinatorLayout) rootView, addressBarrier,
          binding_appbar, buttonCancelOrder, buttonReorder, buttonReturnPrime, buttonTrackOrder,
          cardOrderAmount, cardOrderBill, cardOst, cardShippingInfo, constraintLayout, divider2,
          divider3, dividerButtons, guideline2, guidelineCardOrderBill, itemsCard,
          labelAppliedCoupon, labelBillingInfo, labelOrderDate, labelOrderStatus, labelOrderTotal,
          labelOrderTracker, labelShipping, labelShippingInfo, labelTax, labelTotalPaid,
          layoutAboutOrderButtons, layoutTrackOrderButtons, rvOrderItems, rvOst, rvShippingInfo,
          spacer, statusBarrier, tvAppliedCoupon, tvBillingAddress, tvBillingName, tvOrderDate,
          tvOrderStatus, tvShipping, tvShippingAddress, tvShippingName, tvSubtotal, tvTax,
          tvTotalPaid, txtShippingInfo, viewLine);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.bratelor.shopifymobileapp:id/view_line". The message therefore carries the package and
    // the id type, not just the bare name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a successful bind never gets here. Because id is resolved
    // to a name only on failure, the name lookup costs nothing on the normal path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
