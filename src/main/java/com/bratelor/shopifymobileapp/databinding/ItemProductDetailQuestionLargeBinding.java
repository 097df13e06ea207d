/*
 * Gives typed access to the views of the large product question card: question, answer,
 * questioner, date, helpful and not-helpful text views, the certified-buyer icon and the success
 * label. The inflate overloads read the layout and pass its root to bind. bind finds every child
 * by id, casts the root to MaterialCardView and returns a holder through the private constructor.
 * If any child is absent, bind throws instead of returning and names the id it could not find.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemProductDetailQuestionLargeBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field aliases the root in this holder.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCertifiedBuyer;

  @NonNull
  public final HulkTextView labelSuccess;

  /**
   * mainLayout and topBar are nested ConstraintLayouts found by id below the root card, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final HulkTextView tvAnswer;

  @NonNull
  public final HulkTextView tvDate;

  @NonNull
  public final HulkTextView tvHelpful;

  @NonNull
  public final HulkTextView tvNotHelpful;

  @NonNull
  public final HulkTextView tvQuestion;

  @NonNull
  public final HulkTextView tvQuestioner;

  /**
   * Private, so the only way to get an instance is through bind, which checks each view before
   * calling this.
   */
  private ItemProductDetailQuestionLargeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCertifiedBuyer, @NonNull HulkTextView labelSuccess,
      @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout topBar,
      @NonNull HulkTextView tvAnswer, @NonNull HulkTextView tvDate, @NonNull HulkTextView tvHelpful,
      @NonNull HulkTextView tvNotHelpful, @NonNull HulkTextView tvQuestion,
      @NonNull HulkTextView tvQuestioner) {
    this.rootView = rootView;
    this.ivCertifiedBuyer = ivCertifiedBuyer;
    this.labelSuccess = labelSuccess;
    this.mainLayout = mainLayout;
    this.topBar = topBar;
    this.tvAnswer = tvAnswer;
    this.tvDate = tvDate;
    this.tvHelpful = tvHelpful;
    this.tvNotHelpful = tvNotHelpful;
    this.tvQuestion = tvQuestion;
    this.tvQuestioner = tvQuestioner;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailQuestionLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so layout params declared on the root in XML are
    // dropped until the caller places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailQuestionLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while giving false keeps its layout params for the root but leaves
    // attaching to addView below. With attachToParent true and a null parent, that call fails.
    View root = inflater.inflate(R.layout.item_product_detail_question_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailQuestionLargeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the failing
    // id for the message below.
    missingId: {
      id = R.id.iv_certified_buyer;
      ImageView ivCertifiedBuyer = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifiedBuyer == null) {
        break missingId;
      }

      id = R.id.label_success;
      HulkTextView labelSuccess = ViewBindings.findChildViewById(rootView, id);
      if (labelSuccess == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      HulkTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      HulkTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_helpful;
      HulkTextView tvHelpful = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpful == null) {
        break missingId;
      }

      id = R.id.tv_not_helpful;
      HulkTextView tvNotHelpful = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHelpful == null) {
        break missingId;
      }

      id = R.id.tv_question;
      HulkTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_questioner;
      HulkTextView tvQuestioner = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestioner == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a MaterialCardView
      // throws ClassCastException here, not the missing-view exception.
      return new ItemProductDetailQuestionLargeBinding((MaterialCardView) rootView, ivCertifiedBuyer,
          labelSuccess, mainLayout, topBar, tvAnswer, tvDate, tvHelpful, tvNotHelpful, tvQuestion,
          tvQuestioner);
    }
    // For example, if tv_date is the first id not found, id still holds R.id.tv_date and the
    // resource name in the message ends in ":id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
