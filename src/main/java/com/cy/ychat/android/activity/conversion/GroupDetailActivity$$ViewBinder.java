/*
 * Binds the group detail screen's views into the activity's fields by resource id, and wires ten
 * of them to the activity's single click handler, onViewClicked. bind looks up each view in the
 * given source, casts it to the field's type and stores it on the target. For each clickable view
 * it also keeps the view on an InnerUnbinder. That unbinder later nulls every bound field and
 * removes those listeners, and it can be used only once.
 */
package com.cy.ychat.android.activity.conversion;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cy.ychat.android.R;
import com.cy.ychat.android.view.GridViewForScrollView;

public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so that each clickable view can be stored on it as soon as it is
    // found. unbind later needs those stored views to remove their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // source. A layout missing any of these views therefore fails at bind time instead of leaving
    // a null field. castView likewise fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The description names both the field and the method because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.llyt_back, "field 'llytBack' and method 'onViewClicked'");
    target.llytBack = finder.castView(view, R.id.llyt_back, "field 'llytBack'");
    // The view is kept on the unbinder because unbind nulls the target's field before removing the
    // listener, so it cannot read the view back from the target.
    unbinder.llytBackView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one and
    // only then calls doClick, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, which tells the views apart by their
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.gv_members, "field 'gvMembers'");
    target.gvMembers = finder.castView(view, R.id.gv_members, "field 'gvMembers'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.flyt_group_name, "field 'flytGroupName' and method 'onViewClicked'");
    target.flytGroupName = finder.castView(view, R.id.flyt_group_name, "field 'flytGroupName'");
    unbinder.flytGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_group_code, "field 'flytGroupCode' and method 'onViewClicked'");
    target.flytGroupCode = finder.castView(view, R.id.flyt_group_code, "field 'flytGroupCode'");
    unbinder.flytGroupCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_notice, "field 'tvGroupNotice'");
    target.tvGroupNotice = finder.castView(view, R.id.tv_group_notice, "field 'tvGroupNotice'");
    view = finder.findRequiredView(source, R.id.iv_notice, "field 'ivNotice'");
    target.ivNotice = finder.castView(view, R.id.iv_notice, "field 'ivNotice'");
    view = finder.findRequiredView(source, R.id.flyt_group_notice, "field 'flytGroupNotice' and method 'onViewClicked'");
    target.flytGroupNotice = finder.castView(view, R.id.flyt_group_notice, "field 'flytGroupNotice'");
    unbinder.flytGroupNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_group_manage, "field 'flytGroupManage' and method 'onViewClicked'");
    target.flytGroupManage = finder.castView(view, R.id.flyt_group_manage, "field 'flytGroupManage'");
    unbinder.flytGroupManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_group_nick_name, "field 'tvMyGroupNickName'");
    target.tvMyGroupNickName = finder.castView(view, R.id.tv_my_group_nick_name, "field 'tvMyGroupNickName'");
    view = finder.findRequiredView(source, R.id.flyt_my_group_nick_name, "field 'flytMyGroupNickName' and method 'onViewClicked'");
    target.flytMyGroupNickName = finder.castView(view, R.id.flyt_my_group_nick_name, "field 'flytMyGroupNickName'");
    unbinder.flytMyGroupNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switches and their rows get no listener here. The activity attaches its own change
    // listeners to the switches.
    view = finder.findRequiredView(source, R.id.sw_notif, "field 'swNotif'");
    target.swNotif = finder.castView(view, R.id.sw_notif, "field 'swNotif'");
    view = finder.findRequiredView(source, R.id.flyt_notif, "field 'flytNotif'");
    target.flytNotif = finder.castView(view, R.id.flyt_notif, "field 'flytNotif'");
    view = finder.findRequiredView(source, R.id.sw_top, "field 'swTop'");
    target.swTop = finder.castView(view, R.id.sw_top, "field 'swTop'");
    view = finder.findRequiredView(source, R.id.flyt_top, "field 'flytTop'");
    target.flytTop = finder.castView(view, R.id.flyt_top, "field 'flytTop'");
    view = finder.findRequiredView(source, R.id.flyt_search_chat_record, "field 'flytSearchChatRecord' and method 'onViewClicked'");
    target.flytSearchChatRecord = finder.castView(view, R.id.flyt_search_chat_record, "field 'flytSearchChatRecord'");
    unbinder.flytSearchChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_clear_chat_record, "field 'flytClearChatRecord' and method 'onViewClicked'");
    target.flytClearChatRecord = finder.castView(view, R.id.flyt_clear_chat_record, "field 'flytClearChatRecord'");
    unbinder.flytClearChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_complain, "field 'flytComplain' and method 'onViewClicked'");
    target.flytComplain = finder.castView(view, R.id.flyt_complain, "field 'flytComplain'");
    unbinder.flytComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quite, "field 'tvQuite' and method 'onViewClicked'");
    target.tvQuite = finder.castView(view, R.id.tv_quite, "field 'tvQuite'");
    unbinder.tvQuiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sw_can_add_friend, "field 'swCanAddFriend'");
    target.swCanAddFriend = finder.castView(view, R.id.sw_can_add_friend, "field 'swCanAddFriend'");
    view = finder.findRequiredView(source, R.id.sw_stop_send, "field 'swStopSend'");
    target.swStopSend = finder.castView(view, R.id.sw_stop_send, "field 'swStopSend'");
    view = finder.findRequiredView(source, R.id.flyt_can_add_friend, "field 'flytCanAddFriend'");
    target.flytCanAddFriend = finder.castView(view, R.id.flyt_can_add_friend, "field 'flytCanAddFriend'");
    view = finder.findRequiredView(source, R.id.flyt_stop_send, "field 'flytStopSend'");
    target.flytStopSend = finder.castView(view, R.id.flyt_stop_send, "field 'flytStopSend'");
    // The field name differs from the id's name. Only the id decides which view is found.
    view = finder.findRequiredView(source, R.id.tv_ckqcy, "field 'tvViewMembers'");
    target.tvViewMembers = finder.castView(view, R.id.tv_ckqcy, "field 'tvViewMembers'");
    // Returned so the caller can clear these bindings later through unbind.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the ten views that got listeners, so unbinding can still reach those
   * views after the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends GroupDetailActivity> implements Unbinder {
    private T target;

    View llytBackView;

    View flytGroupNameView;

    View flytGroupCodeView;

    View flytGroupNoticeView;

    View flytGroupManageView;

    View flytMyGroupNickNameView;

    View flytSearchChatRecordView;

    View flytClearChatRecordView;

    View flytComplainView;

    View tvQuiteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the same order as bind. Every bound field is nulled, and each clickable view has its
     * listener removed right after its field, through the copy kept on this unbinder.
     */
    protected void unbind(T target) {
      target.tvBack = null;
      target.llytBack = null;
      llytBackView.setOnClickListener(null);
      target.tvTitle = null;
      target.gvMembers = null;
      target.tvGroupName = null;
      target.flytGroupName = null;
      flytGroupNameView.setOnClickListener(null);
      target.flytGroupCode = null;
      flytGroupCodeView.setOnClickListener(null);
      target.tvGroupNotice = null;
      target.ivNotice = null;
      target.flytGroupNotice = null;
      flytGroupNoticeView.setOnClickListener(null);
      target.flytGroupManage = null;
      flytGroupManageView.setOnClickListener(null);
      target.tvMyGroupNickName = null;
      target.flytMyGroupNickName = null;
      flytMyGroupNickNameView.setOnClickListener(null);
      target.swNotif = null;
      target.flytNotif = null;
      target.swTop = null;
      target.flytTop = null;
      target.flytSearchChatRecord = null;
      flytSearchChatRecordView.setOnClickListener(null);
      target.flytClearChatRecord = null;
      flytClearChatRecordView.setOnClickListener(null);
      target.flytComplain = null;
      flytComplainView.setOnClickListener(null);
      target.tvQuite = null;
      tvQuiteView.setOnClickListener(null);
      target.swCanAddFriend = null;
      target.swStopSend = null;
      target.flytCanAddFriend = null;
      target.flytStopSend = null;
      target.tvViewMembers = null;
    }
  }
}
