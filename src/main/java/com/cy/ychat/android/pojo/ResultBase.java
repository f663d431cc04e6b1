/*
 * Generic answer envelope. Typed subclasses such as ResultUserInfo fix T so the data type can be
 * seen when parsing.
 */
package com.cy.ychat.android.pojo;

import android.content.Context;

import com.cy.ychat.android.util.ToastUtils;

/**
 * Every server answer: code 0 is success, any other code comes with an error text.
 */
public class ResultBase<T> {
    private int code;
    private String error;
    private T data;

    /**
     * code is an int, so an answer without a code field leaves it 0 and counts as success.
     */
    public boolean isSuccessful() {
        return code == 0;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public void handleResult(Runnable ok) {
        handleResult(ok, null);
    }

    /**
     * On failure with failed null, nothing runs and the error text is dropped.
     */
    public void handleResult(Runnable ok, Runnable failed) {
        if (isSuccessful()) {
            ok.run();
        } else if (failed != null) {
            failed.run();
        }
    }

    public static void handleError(Context context, ResultBase result) {
        ToastUtils.showShort(context, result.getError());
    }
}
