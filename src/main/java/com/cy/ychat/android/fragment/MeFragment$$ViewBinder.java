/*
 * Binds a MeFragment's layout views to its fields and sends taps on eleven containers to its
 * single onViewClicked method. bind looks up each id in source through the Finder and casts the
 * view into the matching target field. For each clickable view it also records the view in an
 * InnerUnbinder and attaches a debouncing listener. Six of the clickable containers (order,
 * address, alipay redpackage, collection, kf, authentication) have no field on the fragment and
 * are held only by the unbinder. The returned unbinder reverses both steps, and only one unbind
 * call is allowed.
 */
package com.cy.ychat.android.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded in it as soon as it is
    // bound; createUnbinder is the overridable hook that supplies it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is not in source, findRequiredView throws, and the description string names the
    // field or method in the message; a missing view aborts the whole bind.
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar'");
    // castView checks the found view against the field's declared type, so a layout that uses
    // another widget class for this id fails here rather than at first use.
    target.rivAvatar = finder.castView(view, R.id.riv_avatar, "field 'rivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.flyt_edit, "field 'flytEdit' and method 'onViewClicked'");
    target.flytEdit = finder.castView(view, R.id.flyt_edit, "field 'flytEdit'");
    // The view is recorded apart from the target field because unbind clears the field and still
    // needs the view to remove the listener.
    unbinder.editView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives in the same main-thread
    // frame as an earlier debounced click, on this view or any other, so a double tap starts one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same method with the clicked view, and onViewClicked picks the
        // action from the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_wallet, "field 'flytWallet' and method 'onViewClicked'");
    target.flytWallet = finder.castView(view, R.id.flyt_wallet, "field 'flytWallet'");
    unbinder.walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_platform_number, "field 'tv_platform_number'");
    target.tv_platform_number = finder.castView(view, R.id.tv_platform_number, "field 'tv_platform_number'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    view = finder.findRequiredView(source, R.id.flyt_about, "field 'flytAbout' and method 'onViewClicked'");
    target.flytAbout = finder.castView(view, R.id.flyt_about, "field 'flytAbout'");
    unbinder.aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_help, "field 'flytHelp' and method 'onViewClicked'");
    target.flytHelp = finder.castView(view, R.id.flyt_help, "field 'flytHelp'");
    unbinder.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_feedback, "field 'flytFeedback' and method 'onViewClicked'");
    target.flytFeedback = finder.castView(view, R.id.flyt_feedback, "field 'flytFeedback'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a method is bound to this id, so nothing is assigned to the target; the view is
    // reachable afterwards only through the unbinder.
    view = finder.findRequiredView(source, R.id.flyt_order, "method 'onViewClicked'");
    unbinder.orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_address, "method 'onViewClicked'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_alipay_redpackage, "method 'onViewClicked'");
    unbinder.alipayRedpackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_collection, "method 'onViewClicked'");
    unbinder.collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_kf, "method 'onViewClicked'");
    unbinder.kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_authentication, "method 'onViewClicked'");
    unbinder.authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The unbinder holds the target and every listened-to view until unbind is called.
    return unbinder;
  }

  /**
   * Returns a fresh unbinder for the given target; a subclass can return its own InnerUnbinder
   * subtype that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment and the eleven views that got click listeners, so that unbind can
   * undo exactly what bind did.
   */
  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    private T target;

    View editView;

    View walletView;

    View aboutView;

    View helpView;

    View feedbackView;

    View orderView;

    View addressView;

    View alipayRedpackageView;

    View collectionView;

    View kfView;

    View authenticationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks the bindings as cleared and lets the fragment be collected even
      // if the unbinder is kept.
      this.target = null;
    }

    /**
     * Nulls each view field on the target and removes each click listener; views bound only for
     * clicks just lose their listener.
     */
    protected void unbind(T target) {
      target.rivAvatar = null;
      target.tvNickname = null;
      target.tvPhone = null;
      editView.setOnClickListener(null);
      target.flytEdit = null;
      walletView.setOnClickListener(null);
      target.flytWallet = null;
      target.tv_platform_number = null;
      target.tvAbout = null;
      aboutView.setOnClickListener(null);
      target.flytAbout = null;
      helpView.setOnClickListener(null);
      target.flytHelp = null;
      feedbackView.setOnClickListener(null);
      target.flytFeedback = null;
      orderView.setOnClickListener(null);
      addressView.setOnClickListener(null);
      alipayRedpackageView.setOnClickListener(null);
      collectionView.setOnClickListener(null);
      kfView.setOnClickListener(null);
      authenticationView.setOnClickListener(null);
    }
  }
}
