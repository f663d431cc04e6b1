/*
 * Binds the About screen's views to the activity's fields and hooks up its clicks. For each id,
 * bind looks the view up in the source, casts it into the matching field, and, for clickable
 * views, keeps the view in the unbinder and sets a listener that calls the activity method. The
 * returned unbinder later removes those listeners and clears the fields, and it works only once.
 */
package com.cy.ychat.android.activity.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvBack = finder.castView(finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and the handler method, so that failure says which binding broke.
    view = finder.findRequiredView(source, R.id.llyt_back, "field 'llytBack' and method 'onViewClicked'");
    target.llytBack = finder.castView(view, R.id.llyt_back, "field 'llytBack'");
    unbinder.llytBackView = view;
    // ButterKnife's debouncing listener ignores a rapid second tap, so one quick double tap does
    // not run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvPrivacyPolicy' and method 'privacyPolicy'");
    target.tvPrivacyPolicy = finder.castView(view, R.id.tv_agreement, "field 'tvPrivacyPolicy'");
    unbinder.privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yonghu, "field 'tvUserAgreement' and method 'userAgreement'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_yonghu, "field 'tvUserAgreement'");
    unbinder.userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder that also clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    private T target;

    View llytBackView;

    View privacyPolicyView;

    View userAgreementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved View references, because the target's view fields
     * are set to null in the same pass.
     */
    protected void unbind(T target) {
      target.tvBack = null;
      llytBackView.setOnClickListener(null);
      target.llytBack = null;
      target.tvVersion = null;
      privacyPolicyView.setOnClickListener(null);
      target.tvPrivacyPolicy = null;
      userAgreementView.setOnClickListener(null);
      target.tvUserAgreement = null;
    }
  }
}
