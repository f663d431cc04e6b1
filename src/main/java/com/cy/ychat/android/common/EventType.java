/*
 * Event classes act as markers that subscribers select by class. UpdateGroupInfo alone carries
 * data: three flags telling which parts changed.
 */
package com.cy.ychat.android.common;

/**
 * Events posted on the EventBus when shared data changes.
 */
public class EventType {

    /** 好友列表有变化 */
    public static class UpdateFriendsList {
    }

    /** 新朋友（好友申请）列表有变化 */
    public static class UpdateNewFriendsList {
    }

    /** 群资料有变化：群列表、群名称、群头像 */
    public static class UpdateGroupInfo {
        public final boolean groupListChanged;
        public final boolean nameChanged;
        public final boolean avatarChanged;

        /**
         * The flags are final. A listener can refresh only the parts marked true, for example
         * (false, true, false) for a rename.
         */
        public UpdateGroupInfo(boolean groupListChanged, boolean nameChanged, boolean avatarChanged) {
            this.groupListChanged = groupListChanged;
            this.nameChanged = nameChanged;
            this.avatarChanged = avatarChanged;
        }
    }
}
