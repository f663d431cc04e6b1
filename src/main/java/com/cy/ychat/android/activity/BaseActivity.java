package com.cy.ychat.android.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.SortModelUser;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.rc.YChatAppContext;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BaseActivity extends AppCompatActivity {
    /** The dangerous permissions that the manifest asks for. */
    private static final String[] DANGEROUS_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected BaseActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        YChatAppContext.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YChatAppContext.getInstance().removeActivity(this);
    }

    /** Asks for the manifest's dangerous permissions that are not granted yet. */
    protected void checkPermissionAll() {
        List<String> missing = new ArrayList<>();
        for (String permission : DANGEROUS_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        }
    }

    /** Whether the camera may be used; asks for it when not. */
    protected boolean checkPermissionCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        return false;
    }

    /** For screens that look their views up themselves: the title, and back closes the screen. */
    protected void initTitleBar(CharSequence title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.llyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** For the editors: sends the change; once the server takes it, the screen returns RESULT_OK and closes. */
    protected void submit(String path, Object request) {
        submit(path, request, () -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    /** Sends the request with the loading dialog up; onSuccess runs once the server takes it, else its error shows. */
    protected void submit(String path, Object request, final Runnable onSuccess) {
        final MaterialDialog dlgSubmit = CustomDialog.loading(this, "提交中...");
        dlgSubmit.show();
        HttpUtils.postJson(path, request, new HttpUtils.ResultCallback<ResultBase>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
            }

            @Override
            public void onResponse(Call call, ResultBase result) {
                if (result.isSuccessful()) {
                    onSuccess.run();
                } else {
                    ResultBase.handleError(mActivity, result);
                }
            }

            @Override
            public void onFinish() {
                dlgSubmit.dismiss();
            }
        });
    }

    /** A member's name in a group: the note name, else the nickname in the group, else the nickname. */
    public static String memberName(UserInfo user) {
        if (!TextUtils.isEmpty(user.getNoteName())) {
            return user.getNoteName();
        }
        return TextUtils.isEmpty(user.getNickNameInGroup()) ? user.getNickName() : user.getNickNameInGroup();
    }

    /** For the screens that list group members: one name a line in lv_members. */
    protected ListView showMembers(List<?> members) {
        return showMembers(members, android.R.layout.simple_list_item_1);
    }

    /** The same with the given row layout; returns lv_members. */
    protected ListView showMembers(List<?> members, int row) {
        List<String> names = new ArrayList<>();
        for (Object member : members) {
            names.add(memberName(member instanceof SortModelUser ? ((SortModelUser) member).getUserInfo() : (UserInfo) member));
        }
        ListView lvMembers = findViewById(R.id.lv_members);
        lvMembers.setAdapter(new ArrayAdapter<>(this, row, names));
        return lvMembers;
    }
}
