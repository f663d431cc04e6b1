/*
 * Wires the views of the bind-pay-account screen into a BindPayAccountActivity and routes their
 * clicks to it. bind looks up each view by id, casts it into the matching field and, for five
 * clickable views, attaches a click listener that forwards to the target's onViewClicked. Those
 * five views are also recorded in an InnerUnbinder, which later detaches the listeners and nulls
 * every field. bind must run before unbind, and unbind may run only once.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;

/**
 * Binder for BindPayAccountActivity and its subclasses; bind returns the Unbinder that undoes
 * exactly what it set up.
 */
public class BindPayAccountActivity$$ViewBinder<T extends BindPayAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView and castView both take a description that names the field, which Finder
    // uses in its error if the id is missing or the view has the wrong type.
    target.tvBack = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    // The shared local keeps the found view so the same instance gets the cast, the unbinder slot
    // and the listener.
    view = finder.findRequiredView(source, R.id.llyt_back, "field 'llytBack' and method 'onViewClicked'");
    target.llytBack = (LinearLayout) finder.castView(view, R.id.llyt_back, "field 'llytBack'");
    unbinder.llytBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every listener here forwards to
    // onViewClicked, which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = (TextView) finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    unbinder.tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsg = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'"), R.id.tv_msg, "field 'tvMsg'");
    target.tvAccount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'"), R.id.tv_account, "field 'tvAccount'");
    target.edtAccount = (EditText) finder.castView(finder.findRequiredView(source, R.id.edt_account, "field 'edtAccount'"), R.id.edt_account, "field 'edtAccount'");
    view = finder.findRequiredView(source, R.id.iv_clear_account, "field 'ivClearAccount' and method 'onViewClicked'");
    target.ivClearAccount = (ImageView) finder.castView(view, R.id.iv_clear_account, "field 'ivClearAccount'");
    unbinder.ivClearAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtRealName = (EditText) finder.castView(finder.findRequiredView(source, R.id.edt_real_name, "field 'edtRealName'"), R.id.edt_real_name, "field 'edtRealName'");
    view = finder.findRequiredView(source, R.id.iv_clear_real_name, "field 'ivClearRealName' and method 'onViewClicked'");
    target.ivClearRealName = (ImageView) finder.castView(view, R.id.iv_clear_real_name, "field 'ivClearRealName'");
    unbinder.ivClearRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rebind, "field 'tvRebind' and method 'onViewClicked'");
    target.tvRebind = (TextView) finder.castView(view, R.id.tv_rebind, "field 'tvRebind'");
    unbinder.tvRebindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder, and its unbind is the only way to clear these bindings.
    return unbinder;
  }

  /**
   * Overridable hook, so a binder for a subclass can supply its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the five views that got click listeners, because those listeners must be
   * removed on unbind.
   */
  protected static class InnerUnbinder<T extends BindPayAccountActivity> implements Unbinder {
    private T target;

    View llytBackView;

    View tvCompleteView;

    View ivClearAccountView;

    View ivClearRealNameView;

    View tvRebindView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as cleared, so a second unbind call throws instead of failing
      // on null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before its field is nulled; afterwards the
     * target holds no bound views.
     */
    protected void unbind(T target) {
      target.tvBack = null;
      llytBackView.setOnClickListener(null);
      target.llytBack = null;
      target.tvTitle = null;
      tvCompleteView.setOnClickListener(null);
      target.tvComplete = null;
      target.tvMsg = null;
      target.tvAccount = null;
      target.edtAccount = null;
      ivClearAccountView.setOnClickListener(null);
      target.ivClearAccount = null;
      target.edtRealName = null;
      ivClearRealNameView.setOnClickListener(null);
      target.ivClearRealName = null;
      tvRebindView.setOnClickListener(null);
      target.tvRebind = null;
    }
  }
}
