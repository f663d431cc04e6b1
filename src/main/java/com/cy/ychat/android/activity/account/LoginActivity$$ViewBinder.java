/*
 * Binds LoginActivity's views by resource id onto its fields and sends clicks on four of them to
 * onViewClicked. bind looks up each view through the Finder, casts it into the matching field, and
 * keeps each clickable View in an InnerUnbinder. That unbinder later removes the click listeners
 * and clears the fields. unbind must come after bind and works once; a second call throws.
 */
package com.cy.ychat.android.activity.account;

import android.view.View;
import android.widget.EditText;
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
 * The type bound T lets the same binder serve LoginActivity or any subclass of it. All fields it
 * writes must stay non-private for the direct assignments below to compile.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it while it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvBack = finder.castView(finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    // The description names both the field and the method. If the view is missing from the layout,
    // findRequiredView fails with a message that says which binding needed it.
    view = finder.findRequiredView(source, R.id.llyt_back, "field 'llytBack' and method 'onViewClicked'");
    target.llytBack = finder.castView(view, R.id.llyt_back, "field 'llytBack'");
    // The View is kept here, not read back from the target, so unbind can still reach it to remove
    // its listener.
    unbinder.llytBackView = view;
    // DebouncingOnClickListener ignores repeated rapid clicks before it forwards one to doClick.
    // All four clickable views call the single onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rivAvatar = finder.castView(finder.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar'"), R.id.riv_avatar, "field 'rivAvatar'");
    target.edtPhone = finder.castView(finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'"), R.id.edt_phone, "field 'edtPhone'");
    target.edtPwd = finder.castView(finder.findRequiredView(source, R.id.edt_pwd, "field 'edtPwd'"), R.id.edt_pwd, "field 'edtPwd'");
    target.flytPwdLogin = finder.castView(finder.findRequiredView(source, R.id.flyt_pwd_login, "field 'flytPwdLogin'"), R.id.flyt_pwd_login, "field 'flytPwdLogin'");
    target.edtCode = finder.castView(finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'"), R.id.edt_code, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    unbinder.tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flytCodeLogin = finder.castView(finder.findRequiredView(source, R.id.flyt_code_login, "field 'flytCodeLogin'"), R.id.flyt_code_login, "field 'flytCodeLogin'");
    view = finder.findRequiredView(source, R.id.tv_change_login_way, "field 'tvChangeLoginWay' and method 'onViewClicked'");
    target.tvChangeLoginWay = finder.castView(view, R.id.tv_change_login_way, "field 'tvChangeLoginWay'");
    unbinder.tvChangeLoginWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    unbinder.tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass
   * with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * It holds the target and the four clickable views whose listeners must be detached on unbind.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View llytBackView;

    View tvGetCodeView;

    View tvChangeLoginWayView;

    View tvLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after unbind(target) has run, so a second call throws instead
      // of running the cleanup again.
      target = null;
    }

    protected void unbind(T target) {
      target.tvBack = null;
      // Each listener is removed through the saved View, so the view no longer holds a reference
      // back to the activity.
      llytBackView.setOnClickListener(null);
      target.llytBack = null;
      target.tvTitle = null;
      target.rivAvatar = null;
      target.edtPhone = null;
      target.edtPwd = null;
      target.flytPwdLogin = null;
      target.edtCode = null;
      tvGetCodeView.setOnClickListener(null);
      target.tvGetCode = null;
      target.flytCodeLogin = null;
      tvChangeLoginWayView.setOnClickListener(null);
      target.tvChangeLoginWay = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
    }
  }
}
