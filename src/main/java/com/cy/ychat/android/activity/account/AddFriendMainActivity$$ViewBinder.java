/*
 * Binds the add-friend hub screen's views and routes its clicks. Back, search, QR scan, my QR card
 * and invite all call onViewClicked(View) with the tapped view, and the activity switches on the
 * view's id. The title, back label and phone text are bound as plain fields. The invite view has a
 * click handler but no field. The unbinder removes all five listeners and clears the seven fields,
 * and it can run only once.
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

public class AddFriendMainActivity$$ViewBinder<T extends AddFriendMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvBack = finder.castView(finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    View view;
    view = finder.findRequiredView(source, R.id.llyt_back, "field 'llytBack' and method 'onViewClicked'");
    target.llytBack = finder.castView(view, R.id.llyt_back, "field 'llytBack'");
    unbinder.llytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself through, so one handler in the activity serves all
        // five.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.flyt_search, "field 'flytSearch' and method 'onViewClicked'");
    target.flytSearch = finder.castView(view, R.id.flyt_search, "field 'flytSearch'");
    unbinder.flytSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_qr_scan, "field 'flytQrScan' and method 'onViewClicked'");
    target.flytQrScan = finder.castView(view, R.id.flyt_qr_scan, "field 'flytQrScan'");
    unbinder.flytQrScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyPhone = finder.castView(finder.findRequiredView(source, R.id.tv_my_phone, "field 'tvMyPhone'"), R.id.tv_my_phone, "field 'tvMyPhone'");
    view = finder.findRequiredView(source, R.id.llyt_my_qr_card, "field 'llytMyQrCard' and method 'onViewClicked'");
    target.llytMyQrCard = finder.castView(view, R.id.llyt_my_qr_card, "field 'llytMyQrCard'");
    unbinder.llytMyQrCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invite view is bound for its click only. No activity field receives it, so only the
    // unbinder keeps a reference, which it needs to remove the listener later.
    view = finder.findRequiredView(source, R.id.flyt_invite, "method 'onViewClicked'");
    unbinder.flytInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddFriendMainActivity> implements Unbinder {
    private T target;

    View llytBackView;

    View flytSearchView;

    View flytQrScanView;

    View llytMyQrCardView;

    View flytInviteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views, because the matching target fields are set to
     * null here as well.
     */
    protected void unbind(T target) {
      target.tvBack = null;
      llytBackView.setOnClickListener(null);
      target.llytBack = null;
      target.tvTitle = null;
      flytSearchView.setOnClickListener(null);
      target.flytSearch = null;
      flytQrScanView.setOnClickListener(null);
      target.flytQrScan = null;
      target.tvMyPhone = null;
      llytMyQrCardView.setOnClickListener(null);
      target.llytMyQrCard = null;
      // The invite view only has its listener removed, since it has no field on the target to
      // clear.
      flytInviteView.setOnClickListener(null);
    }
  }
}
