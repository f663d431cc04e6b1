package com.cy.ychat.android.activity;

import android.os.Bundle;

import com.cy.ychat.android.R;

/**
 * Real-name verification, titled by the "title" extra (extra "type" 0 from the Me tab, 1 from the
 * bank cards). Only the title bar for now.
 */
public class AuthenticationViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_view);
        initTitleBar(getIntent().getStringExtra("title"));
    }
}
