/*
 * Wires the card-binding form: four text inputs go into the activity's fields, and six clickable
 * views go to its single onViewClicked. Those six are back, the four clear icons and the bind
 * button. Each click goes through a DebouncingOnClickListener. Every clickable view is kept in the
 * InnerUnbinder so unbind can detach its listener, while the text fields are nulled on the
 * activity itself. The activity calls bind right after setContentView, so all the views exist in
 * source when they are looked up.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;

public class BindCardInfoActivity$$ViewBinder<T extends BindCardInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView checks that the found view can be cast to the field's type, here EditText, and
    // reports the field name if it cannot.
    target.edtCardNumber = finder.castView(finder.findRequiredView(source, R.id.edt_card_number, "field 'edtCardNumber'"), R.id.edt_card_number, "field 'edtCardNumber'");
    target.edtIdNo = finder.castView(finder.findRequiredView(source, R.id.edt_id_no, "field 'edtIdNo'"), R.id.edt_id_no, "field 'edtIdNo'");
    target.edtRealName = finder.castView(finder.findRequiredView(source, R.id.edt_real_name, "field 'edtRealName'"), R.id.edt_real_name, "field 'edtRealName'");
    target.edtPhone = finder.castView(finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'"), R.id.edt_phone, "field 'edtPhone'");
    // One local is reused for each clickable view. The unbinder keeps its own reference to each
    // one.
    View view;
    view = finder.findRequiredView(source, R.id.llyt_back, "method 'onViewClicked'");
    unbinder.llytBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_card_number, "method 'onViewClicked'");
    unbinder.ivClearCardNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_id_no, "method 'onViewClicked'");
    unbinder.ivClearIdNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_real_name, "method 'onViewClicked'");
    unbinder.ivClearRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_phone, "method 'onViewClicked'");
    unbinder.ivClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    unbinder.tvBind = view;
    // Debouncing matters most on the bind button, because each accepted click there starts a
    // network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the only handle that can release these bindings later.
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to return its own InnerUnbinder subclass with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindCardInfoActivity> implements Unbinder {
    private T target;

    View llytBack;

    View ivClearCardNumber;

    View ivClearIdNo;

    View ivClearRealName;

    View ivClearPhone;

    View tvBind;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared on the activity, but listeners are removed through the views kept here.
     * This works because the activity has no fields for the six clickable views.
     */
    protected void unbind(T target) {
      target.edtCardNumber = null;
      target.edtIdNo = null;
      target.edtRealName = null;
      target.edtPhone = null;
      llytBack.setOnClickListener(null);
      ivClearCardNumber.setOnClickListener(null);
      ivClearIdNo.setOnClickListener(null);
      ivClearRealName.setOnClickListener(null);
      ivClearPhone.setOnClickListener(null);
      tvBind.setOnClickListener(null);
    }
  }
}
