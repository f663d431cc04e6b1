package com.cy.ychat.android.activity.conversion.gather;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;

/**
 * Receiving money, opened from the wallet. Only the title bar for now.
 */
public class GatherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gather);
        initTitleBar("收款");
    }
}
