/*
 * Binds PayPwdManageActivity's back text, back row and two option rows by id. Clicks on the back
 * row and on both option rows go to onViewClicked through debouncing listeners. The returned
 * InnerUnbinder keeps those three clickable views, so unbind can drop their listeners before
 * nulling the fields. Unbinding twice throws.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;

public class PayPwdManageActivity$$ViewBinder<T extends PayPwdManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so that each clickable view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // tvBack gets no listener; only the llytBack row reacts to back taps.
    target.tvBack = finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    View view;
    // The description names both the field and the method, so a missing llyt_back id reports that
    // both depend on it.
    view = (View) finder.findRequiredView(source, R.id.llyt_back, "field 'llytBack' and method 'onViewClicked'");
    target.llytBack = finder.castView(view, R.id.llyt_back, "field 'llytBack'");
    unbinder.llytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The change and forgot rows follow the same three steps: cast into the field, record on the
    // unbinder, and attach a listener that forwards to the shared onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.flyt_change_pay_pwd, "field 'flytChangePayPwd' and method 'onViewClicked'");
    target.flytChangePayPwd = finder.castView(view, R.id.flyt_change_pay_pwd, "field 'flytChangePayPwd'");
    unbinder.flytChangePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.flyt_forgot_pay_pwd, "field 'flytForgotPayPwd' and method 'onViewClicked'");
    target.flytForgotPayPwd = finder.castView(view, R.id.flyt_forgot_pay_pwd, "field 'flytForgotPayPwd'");
    unbinder.flytForgotPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PayPwdManageActivity> implements Unbinder {
    private T target;

    View llytBackView;

    View flytChangePayPwdView;

    View flytForgotPayPwdView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set in bind is nulled here. All three listeners are removed through the saved
     * views, so the anonymous listeners that capture target no longer reference the activity.
     */
    protected void unbind(T target) {
      target.tvBack = null;
      llytBackView.setOnClickListener(null);
      target.llytBack = null;
      flytChangePayPwdView.setOnClickListener(null);
      target.flytChangePayPwd = null;
      flytForgotPayPwdView.setOnClickListener(null);
      target.flytForgotPayPwd = null;
    }
  }
}
