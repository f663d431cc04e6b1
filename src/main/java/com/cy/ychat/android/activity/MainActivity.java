/*
 * Hosts the Me tab fragment under a title bar with two buttons, and fetches the friend list when
 * the screen is created and again on every UpdateFriendsList event from the event bus.
 * Registration with the bus in onCreate is paired with unregistration in onDestroy.
 */
package com.cy.ychat.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.account.AddFriendMainActivity;
import com.cy.ychat.android.activity.account.SettingActivity;
import com.cy.ychat.android.common.EventType;
import com.cy.ychat.android.fragment.MeFragment;
import com.cy.ychat.android.manager.DataManager;

import org.greenrobot.eventbus.Subscribe;

import io.rong.eventbus.EventBus;

/**
 * The main screen: the Me tab, with add-friend and settings in the title bar.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tv_add_friend).setOnClickListener(this);
        findViewById(R.id.tv_setting).setOnClickListener(this);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flyt_content, new MeFragment()).commit();
        }
        // This is the same call that onEvent makes, so the list is fetched each time this screen
        // is created.
        DataManager.getInstance().getFriendList(this, true, null, true);
        // Must stay paired with unregister in onDestroy, or the bus keeps delivering to a
        // destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_friend:
                startActivity(new Intent(this, AddFriendMainActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    /** A friend was added: the stored friend list is fetched again. */
    @Subscribe
    public void onEvent(EventType.UpdateFriendsList event) {
        DataManager.getInstance().getFriendList(this, true, null, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
