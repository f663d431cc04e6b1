package com.cy.ychat.android.activity;

import android.os.Bundle;

import com.cy.ychat.android.R;

/**
 * The user's delivery addresses, opened from the Me tab. Only the title bar for now.
 */
public class AddressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initTitleBar("收货地址");
    }
}
