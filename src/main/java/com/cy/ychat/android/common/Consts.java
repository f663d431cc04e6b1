package com.cy.ychat.android.common;

/**
 * Server address and the request paths. The paths are relative: HttpUtils, ServiceManager and
 * WebViewActivity resolve them against SERVER_URL when the call is made, so changing SERVER_URL
 * points the whole app at another server.
 */
public class Consts {
    public static String SERVER_URL = "http://127.0.0.1:8080/";

    public static final String LOGIN_PWD_PATH = "user/loginByPwd";
    public static final String LOGIN_CODE_PATH = "user/loginByCode";
    public static final String SEND_VER_CODE_PATH = "user/sendVerCode";
    public static final String SET_LOGIN_PWD_PATH = "user/setLoginPwd";
    public static final String GET_USER_INFO_PATH = "user/getUserInfo";
    public static final String MODIFY_USER_INFO_PATH = "user/modifyUserInfo";
    public static final String SET_PLATFORM_CODE_PATH = "user/setPlatformCode";
    public static final String AUTHENTICATION_PATH = "user/authentication";
    public static final String FEEDBACK_PATH = "user/feedback";
    public static final String UPDATE_APP = "app/update";

    public static final String ADD_FRIEND_PATH = "friend/agree";
    public static final String FRIEND_LIST_PATH = "friend/list";
    public static final String APPLY_FRIEND_PATH = "friend/apply";

    public static final String GET_BANK_CARD_LIST = "card/list";
    public static final String AGREE_APPLY = "card/apply";
    public static final String BIND_CARD_PATH = "card/bind";
    public static final String UN_BIND = "card/unbind";

    public static final String GET_SMALL_CHANGE_PATH = "wallet/smallChange";
    public static final String GET_PAY_ACCOUNT_PATH = "wallet/payAccount";
    public static final String SET_ALIPAY_ACCOUNT_PATH = "wallet/setAlipayAccount";
    public static final String SET_WX_ACCOUNT_PATH = "wallet/setWxAccount";
    public static final String CHECK_PAY_PWD_PATH = "wallet/checkPayPwd";
    public static final String SET_PAY_PWD_PATH = "wallet/setPayPwd";

    public static final String GROUP_INFO_PATH = "group/info";
    public static final String MODIFY_GROUP = "group/modify";
    public static final String MODIFY_GROUP_NAME_PATH = "group/modifyName";
    public static final String MODIFY_GROUP_NICK_NAME_PATH = "group/modifyNickName";
    public static final String SET_GROUP_NOTICE_PATH = "group/setNotice";
    public static final String SET_NEED_INVITE_PATH = "group/setNeedInvite";
    public static final String ADD_GROUP_MEMBERS_PATH = "group/addMembers";
    public static final String DELETE_GROUP_MEMBERS_PATH = "group/deleteMembers";
    public static final String LEAVE_GROUP_PATH = "group/leave";
    public static final String TRANSFER_GROUP_PATH = "group/transfer";
    public static final String SET_GROUP_ADMINS_PATH = "group/setAdmins";
    public static final String SET_GROUP_AVATAR_PATH = "group/setAvatar";

    public static final String PRIVATE_URL = "web/private.html";
    public static final String AGREEMENT_URL = "web/agreement.html";
    public static final String HELP_URL = "web/help.html";

    /**
     * Aliyun OSS: the endpoint, resolved against SERVER_URL like the paths ("" is the app server's own host, where the
     * stand-in answers), the bucket, and the app server's page that hands out STS credentials.
     */
    public static String OSS_ENDPOINT = "";
    public static final String OSS_BUCKET = "ychat";
    public static final String OSS_STS_PATH = "oss/sts";
}
