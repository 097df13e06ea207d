/*
 * Gives typed access to the views of the product-detail layout, so callers use fields instead of
 * repeated id lookups. A binding is built in one of two ways: an inflate overload inflates the
 * layout and then calls bind, or a caller passes an already-inflated root straight to bind. bind
 * searches the root for each required view in a fixed order and wraps some of the found views in
 * their own binding classes. It builds the object only when every lookup succeeds, and the first
 * view it cannot find stops it with an exception that names that view's id. All fields are final,
 * so a binding keeps pointing at the views it found even if the tree later changes.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.ratingbar.ScaleRatingBar;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.bratelor.shopifymobileapp.commons.hulkviews.SaleLabelView;
import com.bratelor.shopifymobileapp.ui.productVariant.ProductVariantLayout;

/**
 * Implements ViewBinding, whose getRoot returns the root the binding was built from. The
 * constructor is private and only bind calls it, so every instance has passed all of bind's
 * lookups.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot. The trailing underscore keeps it apart from the
   * public rootView field, and bind passes the same object to both.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  /**
   * A nested binding rather than a View: bind finds the view with this id and hands it to
   * LayoutPdpToolbarBinding.bind, so the views inside it are reached through that binding's own
   * fields. appbarMain, constrainLayoutCountryFlag, layoutNoInternet, layoutPlaceHolder and
   * linearNumberStepper follow the same pattern with their own binding types.
   */
  @NonNull
  public final LayoutPdpToolbarBinding appbar;

  @NonNull
  public final LayoutToolbarBinding appbarMain;

  @NonNull
  public final HulkButton btnAddToCart;

  @NonNull
  public final HulkButton btnRestock;

  @NonNull
  public final MaterialCardView cardVolumeDiscount;

  @NonNull
  public final CountryProvinceViewBinding constrainLayoutCountryFlag;

  /**
   * Bound to the id constraint_layout. The id spelled constraintLayout goes to constraintLayout1,
   * and the suffix keeps the two field names apart.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final LinearLayout constraintRating;

  @NonNull
  public final LinearLayout customSectionsContainer;

  /**
   * A ConstraintLayout Barrier is a helper that positions itself from the views it references and
   * draws no content of its own. It still has to be present under the root, or bind fails.
   */
  @NonNull
  public final Barrier descBarrier;

  @NonNull
  public final MaterialCardView descriptionBlock;

  @NonNull
  public final LinearLayout descriptionHeader;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSizeLink;

  @NonNull
  public final ImageView ivWishList;

  @NonNull
  public final HulkTextView labelDescription;

  @NonNull
  public final SaleLabelView labelOnSale;

  @NonNull
  public final HulkTextView labelQuantity;

  @NonNull
  public final HulkTextView labelReviews;

  @NonNull
  public final LinearLayout layoutMoreProductsHeader;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final ConstraintLayout layoutNoReviews;

  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  /**
   * Declared as the app's own ProductVariantLayout, so its lookup in bind fails with
   * ClassCastException, not the missing-view exception, if the layout puts a different view type
   * under this id.
   */
  @NonNull
  public final ProductVariantLayout layoutProductVariant;

  @NonNull
  public final ConstraintLayout layoutReviews;

  @NonNull
  public final LinearLayout layoutReviewsHeader;

  @NonNull
  public final LinearLayout linearDot;

  @NonNull
  public final LayoutNumberStepperBinding linearNumberStepper;

  /**
   * One of two separate WebView instances. This one is found under id poWebView and
   * webviewDescription under webview_description, so settings applied to one do not carry over to
   * the other.
   */
  @NonNull
  public final WebView poWebView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ViewPager productSliderPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final ScaleRatingBar rbNoReview;

  /**
   * The same CoordinatorLayout object as rootView_, because bind passes its cast root in both
   * argument positions. Reading either field gives the same view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvExtraBlocks;

  @NonNull
  public final RecyclerView rvProductFilmImage;

  @NonNull
  public final RecyclerView rvProductSlider;

  @NonNull
  public final RecyclerView rvRelatedProducts;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final RecyclerView rvVolumeDiscount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final ConstraintLayout sliderLayout;

  @NonNull
  public final LinearLayout stickyView;

  @NonNull
  public final HulkTextView tvAlsoLike;

  @NonNull
  public final HulkTextView tvCurrentPrice;

  @NonNull
  public final HulkTextView tvLabelLeft;

  @NonNull
  public final HulkTextView tvNoReviewAvailable;

  @NonNull
  public final HulkTextView tvOldPrice;

  @NonNull
  public final HulkTextView tvProductTitle;

  @NonNull
  public final HulkTextView tvSku;

  @NonNull
  public final HulkTextView tvTotalRating;

  @NonNull
  public final HulkTextView tvVendorName;

  @NonNull
  public final HulkTextView tvViewAllProducts;

  @NonNull
  public final HulkTextView tvViewAllReviews;

  @NonNull
  public final HulkTextView tvWriteReview;

  /**
   * Typed as plain View, as are viewLine1, viewLine3 and viewLine4, so only the base View API is
   * available on them without a cast.
   */
  @NonNull
  public final View viewDesc;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final ConstraintLayout viewNumberStepper;

  @NonNull
  public final WebView webviewDescription;

  private ActivityProductDetailBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull LayoutPdpToolbarBinding appbar, @NonNull LayoutToolbarBinding appbarMain,
      @NonNull HulkButton btnAddToCart, @NonNull HulkButton btnRestock,
      @NonNull MaterialCardView cardVolumeDiscount,
      @NonNull CountryProvinceViewBinding constrainLayoutCountryFlag,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull LinearLayout constraintRating, @NonNull LinearLayout customSectionsContainer,
      @NonNull Barrier descBarrier, @NonNull MaterialCardView descriptionBlock,
      @NonNull LinearLayout descriptionHeader, @NonNull ImageView ivArrow, @NonNull ImageView ivShare,
      @NonNull AppCompatImageView ivSizeLink, @NonNull ImageView ivWishList,
      @NonNull HulkTextView labelDescription, @NonNull SaleLabelView labelOnSale,
      @NonNull HulkTextView labelQuantity, @NonNull HulkTextView labelReviews,
      @NonNull LinearLayout layoutMoreProductsHeader, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull ConstraintLayout layoutNoReviews, @NonNull LayoutNoDataBinding layoutPlaceHolder,
      @NonNull ProductVariantLayout layoutProductVariant, @NonNull ConstraintLayout layoutReviews,
      @NonNull LinearLayout layoutReviewsHeader, @NonNull LinearLayout linearDot,
      @NonNull LayoutNumberStepperBinding linearNumberStepper, @NonNull WebView poWebView,
      @NonNull LinearLayout priceLayout, @NonNull ViewPager productSliderPager,
      @NonNull ProgressBar progressBar, @NonNull ScaleRatingBar ratingBar,
      @NonNull ScaleRatingBar rbNoReview, @NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvExtraBlocks, @NonNull RecyclerView rvProductFilmImage,
      @NonNull RecyclerView rvProductSlider, @NonNull RecyclerView rvRelatedProducts,
      @NonNull RecyclerView rvReviews, @NonNull RecyclerView rvVolumeDiscount,
      @NonNull NestedScrollView scrollView, @NonNull SkeletonLayout skeletonLayout,
      @NonNull ConstraintLayout sliderLayout, @NonNull LinearLayout stickyView,
      @NonNull HulkTextView tvAlsoLike, @NonNull HulkTextView tvCurrentPrice,
      @NonNull HulkTextView tvLabelLeft, @NonNull HulkTextView tvNoReviewAvailable,
      @NonNull HulkTextView tvOldPrice, @NonNull HulkTextView tvProductTitle,
      @NonNull HulkTextView tvSku, @NonNull HulkTextView tvTotalRating,
      @NonNull HulkTextView tvVendorName, @NonNull HulkTextView tvViewAllProducts,
      @NonNull HulkTextView tvViewAllReviews, @NonNull HulkTextView tvWriteReview,
      @NonNull View viewDesc, @NonNull View viewLine1, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull ConstraintLayout viewNumberStepper,
      @NonNull WebView webviewDescription) {
    // This first parameter is the cast root that bind passes in its first argument position. The
    // later rootView parameter holds the same object and fills the public field.
    this.rootView_ = rootView_;
    this.appbar = appbar;
    this.appbarMain = appbarMain;
    this.btnAddToCart = btnAddToCart;
    this.btnRestock = btnRestock;
    this.cardVolumeDiscount = cardVolumeDiscount;
    this.constrainLayoutCountryFlag = constrainLayoutCountryFlag;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintRating = constraintRating;
    this.customSectionsContainer = customSectionsContainer;
    this.descBarrier = descBarrier;
    this.descriptionBlock = descriptionBlock;
    this.descriptionHeader = descriptionHeader;
    this.ivArrow = ivArrow;
    this.ivShare = ivShare;
    this.ivSizeLink = ivSizeLink;
    this.ivWishList = ivWishList;
    this.labelDescription = labelDescription;
    this.labelOnSale = labelOnSale;
    this.labelQuantity = labelQuantity;
    this.labelReviews = labelReviews;
    this.layoutMoreProductsHeader = layoutMoreProductsHeader;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutNoReviews = layoutNoReviews;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.layoutProductVariant = layoutProductVariant;
    this.layoutReviews = layoutReviews;
    this.layoutReviewsHeader = layoutReviewsHeader;
    this.linearDot = linearDot;
    this.linearNumberStepper = linearNumberStepper;
    this.poWebView = poWebView;
    this.priceLayout = priceLayout;
    this.productSliderPager = productSliderPager;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.rbNoReview = rbNoReview;
    this.rootView = rootView;
    this.rvExtraBlocks = rvExtraBlocks;
    this.rvProductFilmImage = rvProductFilmImage;
    this.rvProductSlider = rvProductSlider;
    this.rvRelatedProducts = rvRelatedProducts;
    this.rvReviews = rvReviews;
    this.rvVolumeDiscount = rvVolumeDiscount;
    this.scrollView = scrollView;
    this.skeletonLayout = skeletonLayout;
    this.sliderLayout = sliderLayout;
    this.stickyView = stickyView;
    this.tvAlsoLike = tvAlsoLike;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvLabelLeft = tvLabelLeft;
    this.tvNoReviewAvailable = tvNoReviewAvailable;
    this.tvOldPrice = tvOldPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvSku = tvSku;
    this.tvTotalRating = tvTotalRating;
    this.tvVendorName = tvVendorName;
    this.tvViewAllProducts = tvViewAllProducts;
    this.tvViewAllReviews = tvViewAllReviews;
    this.tvWriteReview = tvWriteReview;
    this.viewDesc = viewDesc;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewNumberStepper = viewNumberStepper;
    this.webviewDescription = webviewDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root without another lookup, so every call gives the same instance.
    return rootView_;
  }

  /**
   * Passes a null parent and no attachment. With a null parent LayoutInflater builds no
   * LayoutParams from the root's layout_ attributes, so whatever container later receives the root
   * decides its size.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the parent is then used
   * directly in addView. With attachToParent false, parent may be null and only affects how the
   * root's LayoutParams are built.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the new root, and bind needs the root.
    // Passing the parent still lets the root's layout_ attributes become LayoutParams suited to
    // that parent.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing view, the new root stays added to
      // the parent.
      parent.addView(root);
    }
    // The inflated root is handed on unchanged, so both inflate overloads fail or succeed exactly
    // as bind does on the same tree.
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout. The cast inside the block is reached only after every
   * earlier lookup has succeeded, and a wrong root type then throws ClassCastException, not the
   * missing-view exception. Every lookup searches under this same rootView.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // A labeled block. Each break missingId jumps past the return to the code after the block, so
    // that code runs only when a lookup has failed. Java keeps labels apart from variable names,
    // which is why the later String can also be called missingId.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view under rootView has this id. Its result type is
      // inferred from the variable it is assigned to, so typed lookups further down need no cast.
      // A view of the wrong type there fails with ClassCastException at the assignment.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding, and only the wrapper is passed to
      // the constructor, not the raw view.
      LayoutPdpToolbarBinding binding_appbar = LayoutPdpToolbarBinding.bind(appbar);

      id = R.id.appbarMain;
      View appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbarMain = LayoutToolbarBinding.bind(appbarMain);

      id = R.id.btn_add_to_cart;
      HulkButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_restock;
      HulkButton btnRestock = ViewBindings.findChildViewById(rootView, id);
      if (btnRestock == null) {
        break missingId;
      }

      id = R.id.card_volume_discount;
      MaterialCardView cardVolumeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cardVolumeDiscount == null) {
        break missingId;
      }

      id = R.id.constrainLayoutCountryFlag;
      View constrainLayoutCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (constrainLayoutCountryFlag == null) {
        break missingId;
      }
      CountryProvinceViewBinding binding_constrainLayoutCountryFlag = CountryProvinceViewBinding.bind(constrainLayoutCountryFlag);

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // The id constraintLayout is stored in constraintLayout1 because the name constraintLayout
      // is already used for the view with id constraint_layout.
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintRating;
      LinearLayout constraintRating = ViewBindings.findChildViewById(rootView, id);
      if (constraintRating == null) {
        break missingId;
      }

      id = R.id.custom_sections_container;
      LinearLayout customSectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customSectionsContainer == null) {
        break missingId;
      }

      id = R.id.descBarrier;
      // Barrier is found by id like any other view. Without it the whole bind fails, even though
      // it shows nothing on screen.
      Barrier descBarrier = ViewBindings.findChildViewById(rootView, id);
      if (descBarrier == null) {
        break missingId;
      }

      id = R.id.description_block;
      MaterialCardView descriptionBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBlock == null) {
        break missingId;
      }

      id = R.id.description_header;
      LinearLayout descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSizeLink;
      AppCompatImageView ivSizeLink = ViewBindings.findChildViewById(rootView, id);
      if (ivSizeLink == null) {
        break missingId;
      }

      id = R.id.iv_wish_list;
      ImageView ivWishList = ViewBindings.findChildViewById(rootView, id);
      if (ivWishList == null) {
        break missingId;
      }

      id = R.id.label_description;
      HulkTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_on_sale;
      SaleLabelView labelOnSale = ViewBindings.findChildViewById(rootView, id);
      if (labelOnSale == null) {
        break missingId;
      }

      id = R.id.label_quantity;
      HulkTextView labelQuantity = ViewBindings.findChildViewById(rootView, id);
      if (labelQuantity == null) {
        break missingId;
      }

      id = R.id.label_reviews;
      HulkTextView labelReviews = ViewBindings.findChildViewById(rootView, id);
      if (labelReviews == null) {
        break missingId;
      }

      id = R.id.layout_more_products_header;
      LinearLayout layoutMoreProductsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreProductsHeader == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Same wrapping as appbar: the view found under layout_no_internet becomes the root of its
      // own binding.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.layout_no_reviews;
      ConstraintLayout layoutNoReviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoReviews == null) {
        break missingId;
      }

      id = R.id.layout_place_holder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.layout_product_variant;
      ProductVariantLayout layoutProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductVariant == null) {
        break missingId;
      }

      id = R.id.layout_reviews;
      ConstraintLayout layoutReviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviews == null) {
        break missingId;
      }

      id = R.id.layout_reviews_header;
      LinearLayout layoutReviewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewsHeader == null) {
        break missingId;
      }

      id = R.id.linearDot;
      LinearLayout linearDot = ViewBindings.findChildViewById(rootView, id);
      if (linearDot == null) {
        break missingId;
      }

      id = R.id.linear_number_stepper;
      View linearNumberStepper = ViewBindings.findChildViewById(rootView, id);
      if (linearNumberStepper == null) {
        break missingId;
      }
      // The view found under linear_number_stepper is wrapped in LayoutNumberStepperBinding, while
      // the separate id view_number_stepper is kept below as a plain ConstraintLayout.
      LayoutNumberStepperBinding binding_linearNumberStepper = LayoutNumberStepperBinding.bind(linearNumberStepper);

      id = R.id.poWebView;
      WebView poWebView = ViewBindings.findChildViewById(rootView, id);
      if (poWebView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_slider_pager;
      ViewPager productSliderPager = ViewBindings.findChildViewById(rootView, id);
      if (productSliderPager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rb_no_review;
      ScaleRatingBar rbNoReview = ViewBindings.findChildViewById(rootView, id);
      if (rbNoReview == null) {
        break missingId;
      }

      // The cast uses no id and is not guarded by a null check, so a non-CoordinatorLayout root is
      // not reported through the missing-id path. The result fills the public rootView field,
      // while the constructor call casts rootView again for rootView_.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.rv_extra_blocks;
      RecyclerView rvExtraBlocks = ViewBindings.findChildViewById(rootView, id);
      if (rvExtraBlocks == null) {
        break missingId;
      }

      id = R.id.rvProductFilmImage;
      RecyclerView rvProductFilmImage = ViewBindings.findChildViewById(rootView, id);
      if (rvProductFilmImage == null) {
        break missingId;
      }

      id = R.id.rv_product_slider;
      RecyclerView rvProductSlider = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSlider == null) {
        break missingId;
      }

      id = R.id.rv_related_products;
      RecyclerView rvRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProducts == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.rv_volume_discount;
      RecyclerView rvVolumeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvVolumeDiscount == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skeletonLayout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.slider_layout;
      ConstraintLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.stickyView;
      LinearLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      id = R.id.tv_also_like;
      HulkTextView tvAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (tvAlsoLike == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      HulkTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_label_left;
      HulkTextView tvLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLeft == null) {
        break missingId;
      }

      id = R.id.tv_no_review_available;
      HulkTextView tvNoReviewAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReviewAvailable == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      HulkTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      HulkTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      HulkTextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_total_rating;
      HulkTextView tvTotalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRating == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      HulkTextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorName == null) {
        break missingId;
      }

      id = R.id.tv_view_all_products;
      HulkTextView tvViewAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllProducts == null) {
        break missingId;
      }

      id = R.id.tv_view_all_reviews;
      HulkTextView tvViewAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllReviews == null) {
        break missingId;
      }

      id = R.id.tv_write_review;
      HulkTextView tvWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteReview == null) {
        break missingId;
      }

      id = R.id.viewDesc;
      View viewDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewDesc == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_number_stepper;
      ConstraintLayout viewNumberStepper = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberStepper == null) {
        break missingId;
      }

      id = R.id.webview_description;
      // The last lookup. Only when it returns non-null does control reach the return, so a binding
      // is built only if every view above was found.
      WebView webviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (webviewDescription == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbouring arguments share a type, so a misplaced argument would compile and quietly
      // bind the wrong view. Wrapped sub-layouts are passed as their binding objects, not as the
      // raw views.
      return new ActivityProductDetailBinding((CoordinatorLayout) rootView, binding_appbar,
          binding_appbarMain, btnAddToCart, btnRestock, cardVolumeDiscount,
          binding_constrainLayoutCountryFlag, constraintLayout, constraintLayout1, constraintRating,
          customSectionsContainer, descBarrier, descriptionBlock, descriptionHeader, ivArrow,
          ivShare, ivSizeLink, ivWishList, labelDescription, labelOnSale, labelQuantity,
          labelReviews, layoutMoreProductsHeader, binding_layoutNoInternet, layoutNoReviews,
          binding_layoutPlaceHolder, layoutProductVariant, layoutReviews, layoutReviewsHeader,
          linearDot, binding_linearNumberStepper, poWebView, priceLayout, productSliderPager,
          progressBar, ratingBar, rbNoReview, rootView_, rvExtraBlocks, rvProductFilmImage,
          rvProductSlider, rvRelatedProducts, rvReviews, rvVolumeDiscount, scrollView,
          skeletonLayout, sliderLayout, stickyView, tvAlsoLike, tvCurrentPrice, tvLabelLeft,
          tvNoReviewAvailable, tvOldPrice, tvProductTitle, tvSku, tvTotalRating, tvVendorName,
          tvViewAllProducts, tvViewAllReviews, tvWriteReview, viewDesc, viewLine1, viewLine3,
          viewLine4, viewNumberStepper, webviewDescription);
    }
    // The id here is that of the first lookup that came back null, because each step sets id
    // before searching and breaks at once. For example, if btn_restock is absent, the message ends
    // in "com.bratelor.shopifymobileapp:id/btn_restock". Reordering the steps changes only which id
    // is reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than a checked exception, so callers of bind or inflate
    // are not forced to handle it. Code that wants to recover from a layout without one of these
    // views has to catch this type explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
