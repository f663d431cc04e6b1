/*
 * Wires GroupManageActivity's views and click handlers to layout ids, and later undoes that
 * wiring. bind looks up each required view and stores four of them in fields of the target. It
 * attaches debouncing listeners to four views, which call onViewClicked, groupAvatar, transfer and
 * manage. Those four clicked views are also kept in the InnerUnbinder that bind returns. Calling
 * unbind on that object clears the target's fields and the listeners, and a second call throws.
 */
package com.cy.ychat.android.activity.conversion;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GroupManageActivity$$ViewBinder<T extends com.cy.ychat.android.activity.conversion.GroupManageActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView requires the id to exist in the source. The description text names the
    // field or method that needs the view.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.llyt_back, "field 'llytBack' and method 'onViewClicked'");
    target.llytBack = finder.castView(view, R.id.llyt_back, "field 'llytBack'");
    // The unbinder keeps its own reference to this view because unbind nulls the target's field
    // but still has to remove the listener.
    unbinder.llytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.sw_invite, "field 'swInvite'");
    target.swInvite = finder.castView(view, R.id.sw_invite, "field 'swInvite'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'roundedImageView'");
    target.roundedImageView = finder.castView(view, R.id.riv_avatar, "field 'roundedImageView'");
    // The group_avatar, transfer and manage views are only click targets with no field on the
    // activity, so the unbinder is the only holder of them.
    view = finder.findRequiredView(source, R.id.group_avatar, "method 'groupAvatar'");
    unbinder.groupAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.transfer, "method 'transfer'");
    unbinder.transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transfer();
      }
    });
    view = finder.findRequiredView(source, R.id.manage, "method 'manage'");
    unbinder.manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manage();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.cy.ychat.android.activity.conversion.GroupManageActivity> implements Unbinder {
    private T target;

    View llytBackView;

    View groupAvatarView;

    View transferView;

    View manageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is nulled after the first unbind, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes every listener set in bind and nulls every field bind assigned, so the views stop
     * calling into the activity.
     */
    protected void unbind(T target) {
      target.tvBack = null;
      llytBackView.setOnClickListener(null);
      target.llytBack = null;
      target.swInvite = null;
      target.roundedImageView = null;
      groupAvatarView.setOnClickListener(null);
      transferView.setOnClickListener(null);
      manageView.setOnClickListener(null);
    }
  }
}
