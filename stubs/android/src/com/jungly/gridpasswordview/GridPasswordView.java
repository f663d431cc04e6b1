// Stand-in for GridPasswordView (not served by any registry): a six-digit numeric password
// field, here simply an EditText. Every text change is reported to the listener (and six
// digits also as "input finished"), except clearPassword(), which empties it silently.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Unlike the library's GridPasswordView, which is a LinearLayout of separate digit cells, this
 * stub inherits every EditText method, so setText and getText act on the whole password directly.
 */
public class GridPasswordView extends EditText {
    private static final int LENGTH = 6;
    private OnPasswordChangedListener listener;
    private boolean silent;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setGravity(Gravity.CENTER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH), (source, start, end, dest, dstart, dend) -> {
            StringBuilder digits = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (Character.isDigit(source.charAt(i))) digits.append(source.charAt(i));
            }
            return digits.length() == end - start ? null : digits;
        }});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (silent || listener == null) return;
                String psw = s.toString();
                listener.onTextChanged(psw);
                if (psw.length() == LENGTH) listener.onInputFinish(psw);
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /** Empties the field without notifying the listener. */
    public void clearPassword() {
        silent = true;
        try {
            setText("");
        } finally {
            silent = false;
        }
    }

    public String getPassWord() {
        return getText().toString();
    }

    /** Focuses the field and asks for the soft keyboard. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        return handled;
    }
}
