/*
 * Hands subclasses their host as a BaseActivity from onAttach; a host of any other type makes the
 * cast throw ClassCastException.
 */
package com.cy.ychat.android.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.cy.ychat.android.activity.BaseActivity;

public class BaseFragment extends Fragment {
    protected BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }
}
