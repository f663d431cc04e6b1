/*
 * Binds the six views of one member grid cell into its ViewHolder by id, with no click listeners.
 * It returns an unbinder that nulls those fields exactly once.
 */
package com.cy.ychat.android.activity.conversion;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GroupDetailActivity$GroupMembersAdapter$ViewHolder$$ViewBinder<T extends GroupDetailActivity.GroupMembersAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the cell layout lacks any of these ids, findRequiredView throws and names the quoted
    // field. castView throws the same way when the view has another type.
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar'");
    target.rivAvatar = finder.castView(view, R.id.riv_avatar, "field 'rivAvatar'");
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.flag, "field 'flag'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.llyt_member, "field 'llytMember'");
    target.llytMember = finder.castView(view, R.id.llyt_member, "field 'llytMember'");
    view = finder.findRequiredView(source, R.id.iv_option, "field 'ivOption'");
    target.ivOption = finder.castView(view, R.id.iv_option, "field 'ivOption'");
    view = finder.findRequiredView(source, R.id.flyt_add_delete, "field 'flytAddDelete'");
    target.flytAddDelete = finder.castView(view, R.id.flyt_add_delete, "field 'flytAddDelete'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Needs only the target, since no listeners were attached here that would have to be removed.
   */
  protected static class InnerUnbinder<T extends GroupDetailActivity.GroupMembersAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rivAvatar = null;
      target.flag = null;
      target.tvNickname = null;
      target.llytMember = null;
      target.ivOption = null;
      target.flytAddDelete = null;
    }
  }
}
