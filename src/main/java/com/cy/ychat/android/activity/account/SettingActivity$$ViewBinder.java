/*
 * Generated Butter Knife binder that puts SettingActivity's layout views into its annotated fields
 * and sends taps on six rows to its single onViewClicked handler. bind runs once per activity
 * instance. It looks up each view by id in the source, casts it into the matching field and gives
 * each clickable view a debouncing listener that passes the view to onViewClicked. The
 * InnerUnbinder returned by bind keeps the clickable views, so unbind can later remove their
 * listeners and clear the fields. An unbinder may be unbound only once.
 */
package com.cy.ychat.android.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;

public class SettingActivity$$ViewBinder<T extends com.cy.ychat.android.activity.account.SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup throws an exception naming the field when the id is absent from the
    // layout, rather than returning null.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.llyt_back, "field 'llytBack' and method 'onViewClicked'");
    target.llytBack = finder.castView(view, R.id.llyt_back, "field 'llytBack'");
    // Kept on the unbinder because unbind needs the view itself to remove the listener, even after
    // the target field has been cleared.
    unbinder.llytBackView = view;
    // The listener holds the final target, so the activity stays reachable from this view until
    // unbind removes the listener. Every listener here calls the same method, which tells the rows
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_private, "field 'flytPrivate' and method 'onViewClicked'");
    target.flytPrivate = finder.castView(view, R.id.flyt_private, "field 'flytPrivate'");
    unbinder.flytPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_logout, "field 'flytLogout' and method 'onViewClicked'");
    target.flytLogout = finder.castView(view, R.id.flyt_logout, "field 'flytLogout'");
    unbinder.flytLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_update, "field 'flytUpdate' and method 'onViewClicked'");
    target.flytUpdate = finder.castView(view, R.id.flyt_update, "field 'flytUpdate'");
    unbinder.flytUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_change_pwd, "field 'flytChangePwd' and method 'onViewClicked'");
    target.flytChangePwd = finder.castView(view, R.id.flyt_change_pwd, "field 'flytChangePwd'");
    unbinder.flytChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_contact_alert, "field 'ivContactAlert'");
    target.ivContactAlert = finder.castView(view, R.id.iv_contact_alert, "field 'ivContactAlert'");
    // The mute row has a click handler but no field, so the unbinder's reference is the only one
    // this binder keeps to it.
    view = finder.findRequiredView(source, R.id.flyt_mute, "method 'onViewClicked'");
    unbinder.flytMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook; a subclass binder may return its own InnerUnbinder subclass here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.cy.ychat.android.activity.account.SettingActivity> implements Unbinder {
    private T target;

    View llytBackView;

    View flytPrivateView;

    View flytLogoutView;

    View flytUpdateView;

    View flytChangePwdView;

    View flytMuteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the check always runs: a second call throws instead of working on fields that
     * are already cleared.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the same order as bind: it nulls each bound field and clears the listener of every
     * view recorded during bind.
     */
    protected void unbind(T target) {
      target.tvBack = null;
      llytBackView.setOnClickListener(null);
      target.llytBack = null;
      flytPrivateView.setOnClickListener(null);
      target.flytPrivate = null;
      flytLogoutView.setOnClickListener(null);
      target.flytLogout = null;
      flytUpdateView.setOnClickListener(null);
      target.flytUpdate = null;
      flytChangePwdView.setOnClickListener(null);
      target.flytChangePwd = null;
      target.ivContactAlert = null;
      flytMuteView.setOnClickListener(null);
    }
  }
}
