/*
 * Builds its whole content in code, with no layout file: one tap target per option, then a cancel
 * row, with the window pinned to the bottom at full width.
 */
package com.cy.ychat.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen: a row for each option, then cancel.
 */
public class BottomPopupDialog extends Dialog {

    public interface OnOptionClickListener {
        void onOptionClick(BottomPopupDialog dialog, int index);
    }

    public BottomPopupDialog(Context context, String[] options, final OnOptionClickListener listener) {
        super(context);
        // Must run before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < options.length; i++) {
            // The loop variable is copied into a final local so each click reports its own
            // position, 0 for the first option.
            final int index = i;
            addRow(layout, options[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Option rows do not dismiss; the dialog is passed so the listener can. A null
                    // listener fails only when an option is tapped.
                    listener.onOptionClick(BottomPopupDialog.this, index);
                }
            });
        }
        // Cancel is added last and only dismisses, with no index reported.
        addRow(layout, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void addRow(LinearLayout layout, String text, View.OnClickListener listener) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.DKGRAY);
        row.setGravity(Gravity.CENTER);
        // 50 dp in pixels: at density 2.0 the minimum height is 100 px.
        row.setMinHeight((int) (50 * getContext().getResources().getDisplayMetrics().density));
        row.setOnClickListener(listener);
        layout.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
