/*
 * Wires UserInfoActivity's views for Butter Knife. bind looks up each required view in the source,
 * stores it in the activity's matching field, and routes clicks on the back row and on each
 * editable row to the activity's onViewClicked. Every view that gets a listener is also recorded
 * on an InnerUnbinder, which bind returns. Calling that unbinder's unbind once clears the
 * activity's fields and detaches those listeners; a second call throws.
 */
package com.cy.ychat.android.activity.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The generic bound lets this binder serve subclasses of UserInfoActivity, and the fields it
 * writes must not be private for these direct assignments to compile.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not of the field's type; the quoted text only names the binding in that error
    // message.
    target.tvBack = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    View view;
    // The description names both the field and the click method because this one view serves both
    // bindings; the same local is reused for every clickable row below.
    view = finder.<LinearLayout>findRequiredView(source, R.id.llyt_back, "field 'llytBack' and method 'onViewClicked'");
    target.llytBack = finder.castView(view, R.id.llyt_back, "field 'llytBack'");
    unbinder.llytBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so one tap
    // starts one action in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rivAvatar = finder.castView(finder.<RoundedImageView>findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar'"), R.id.riv_avatar, "field 'rivAvatar'");
    view = finder.<FrameLayout>findRequiredView(source, R.id.flyt_avatar, "field 'flytAvatar' and method 'onViewClicked'");
    target.flytAvatar = finder.castView(view, R.id.flyt_avatar, "field 'flytAvatar'");
    unbinder.flytAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    view = finder.<FrameLayout>findRequiredView(source, R.id.flyt_nickname, "field 'flytNickname' and method 'onViewClicked'");
    target.flytNickname = finder.castView(view, R.id.flyt_nickname, "field 'flytNickname'");
    unbinder.flytNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    view = finder.<FrameLayout>findRequiredView(source, R.id.flyt_my_code, "field 'flytMyCode' and method 'onViewClicked'");
    target.flytMyCode = finder.castView(view, R.id.flyt_my_code, "field 'flytMyCode'");
    unbinder.flytMyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_sex, "field 'tvSex'"), R.id.tv_sex, "field 'tvSex'");
    view = finder.<FrameLayout>findRequiredView(source, R.id.flyt_sex, "field 'flytSex' and method 'onViewClicked'");
    target.flytSex = finder.castView(view, R.id.flyt_sex, "field 'flytSex'");
    unbinder.flytSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    view = finder.<FrameLayout>findRequiredView(source, R.id.flyt_address, "field 'flytAddress' and method 'onViewClicked'");
    target.flytAddress = finder.castView(view, R.id.flyt_address, "field 'flytAddress'");
    unbinder.flytAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignature = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_signature, "field 'tvSignature'"), R.id.tv_signature, "field 'tvSignature'");
    view = finder.<FrameLayout>findRequiredView(source, R.id.flyt_signature, "field 'flytSignature' and method 'onViewClicked'");
    target.flytSignature = finder.castView(view, R.id.flyt_signature, "field 'flytSignature'");
    unbinder.flytSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_platform_number = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_platform_number, "field 'tv_platform_number'"), R.id.tv_platform_number, "field 'tv_platform_number'");
    // This row is bound only for its click, so it is looked up as a plain View and kept solely on
    // the unbinder, with no activity field.
    view = finder.<View>findRequiredView(source, R.id.flyt_platform_number, "method 'onViewClicked'");
    unbinder.flytPlatformNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears further
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and every view that got a listener, because the listeners have to be removed
   * from the views themselves.
   */
  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    private T target;

    View llytBackView;

    View flytAvatarView;

    View flytNicknameView;

    View flytMyCodeView;

    View flytSexView;

    View flytAddressView;

    View flytSignatureView;

    View flytPlatformNumberView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot rule holds: the target is nulled after the first call, and any later
     * call throws IllegalStateException instead of clearing twice.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each activity field and removes each click listener, so the views stop referencing the
     * activity through the anonymous listeners; a subclass can extend this step.
     */
    protected void unbind(T target) {
      target.tvBack = null;
      llytBackView.setOnClickListener(null);
      target.llytBack = null;
      target.rivAvatar = null;
      flytAvatarView.setOnClickListener(null);
      target.flytAvatar = null;
      target.tvNickname = null;
      flytNicknameView.setOnClickListener(null);
      target.flytNickname = null;
      target.tvPhone = null;
      flytMyCodeView.setOnClickListener(null);
      target.flytMyCode = null;
      target.tvSex = null;
      flytSexView.setOnClickListener(null);
      target.flytSex = null;
      target.tvAddress = null;
      flytAddressView.setOnClickListener(null);
      target.flytAddress = null;
      target.tvSignature = null;
      flytSignatureView.setOnClickListener(null);
      target.flytSignature = null;
      target.tv_platform_number = null;
      flytPlatformNumberView.setOnClickListener(null);
    }
  }
}
