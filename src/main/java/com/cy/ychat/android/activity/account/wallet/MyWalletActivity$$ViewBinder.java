/*
 * Connects a MyWalletActivity to its inflated views. bind looks up each required view in the
 * source by resource id, stores the back button, back row and balance text in the activity's
 * fields, and attaches a debouncing click listener to six views that all forward to the activity's
 * single onViewClicked method. The returned InnerUnbinder keeps a reference to every clickable
 * view, so unbind can later detach those listeners and null the activity fields; it can run only
 * once per bind.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is not in the layout, and the quoted description names
    // the field in that error; castView then converts the view to the field's declared type.
    target.tvBack = finder.castView(finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    // One local is reused for each clickable view in turn before it is handed to the unbinder.
    View view;
    view = finder.findRequiredView(source, R.id.llyt_back, "field 'llytBack' and method 'onViewClicked'");
    target.llytBack = finder.castView(view, R.id.llyt_back, "field 'llytBack'");
    // The unbinder keeps its own reference so the listener can still be removed after the activity
    // field is set to null.
    unbinder.llytBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    // This row and the four after it have no field on the activity, only the click method, so the
    // unbinder's copy is the only reference kept.
    view = finder.findRequiredView(source, R.id.flyt_money, "method 'onViewClicked'");
    unbinder.flytMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_gather, "method 'onViewClicked'");
    unbinder.flytGatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_record, "method 'onViewClicked'");
    unbinder.flytRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_pay_pwd, "method 'onViewClicked'");
    unbinder.flytPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_card_layout, "method 'onViewClicked'");
    unbinder.bindCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and each view that got a click listener, so bindings can be released
   * later.
   */
  protected static class InnerUnbinder<T extends MyWalletActivity> implements Unbinder {
    private T target;

    View bindCardLayoutView;

    View flytGatherView;

    View flytMoneyView;

    View flytPayPwdView;

    View flytRecordView;

    View llytBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target marks the bindings as released and drops the reference to the
      // activity.
      this.target = null;
    }

    /**
     * Detaches all six click listeners through the stored views and nulls the three activity
     * fields; the five rows without fields only lose their listeners.
     */
    protected void unbind(T target) {
      target.tvBack = null;
      llytBackView.setOnClickListener(null);
      target.llytBack = null;
      target.tvMoney = null;
      flytMoneyView.setOnClickListener(null);
      flytGatherView.setOnClickListener(null);
      flytRecordView.setOnClickListener(null);
      flytPayPwdView.setOnClickListener(null);
      bindCardLayoutView.setOnClickListener(null);
    }
  }
}
