/*
 * Binds the bank card list screen's views to the activity's fields, and sends clicks on the back
 * area and the bind-card icon to the activity's onViewClicked. bind looks up each required view in
 * source and returns an InnerUnbinder that keeps the two clickable views. Its unbind later nulls
 * the fields and detaches those listeners, and it can run only once.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;

public class BankCardListActivity$$ViewBinder<T extends BankCardListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rvBankCard = finder.castView(finder.findRequiredView(source, R.id.rv_bank_card, "field 'rvBankCard'"), R.id.rv_bank_card, "field 'rvBankCard'");
    target.nolist = finder.castView(finder.findRequiredView(source, R.id.nolist, "field 'nolist'"), R.id.nolist, "field 'nolist'");
    View view;
    view = finder.findRequiredView(source, R.id.llyt_back, "method 'onViewClicked'");
    // The view is kept in the unbinder because unbind needs it to remove the listener, and the
    // activity has no field for this view.
    unbinder.llytBack = view;
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // handled on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bindCard, "method 'onViewClicked'");
    unbinder.ivBindCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BankCardListActivity> implements Unbinder {
    private T target;

    View llytBack;

    View ivBindCard;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already nulled and fails here instead of touching
      // released views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvBankCard = null;
      target.nolist = null;
      llytBack.setOnClickListener(null);
      ivBindCard.setOnClickListener(null);
    }
  }
}
