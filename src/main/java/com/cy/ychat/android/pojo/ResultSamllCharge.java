/*
 * Balance answer; smallChange is in fen, so formatMoney(500) gives "5.00".
 */
package com.cy.ychat.android.pojo;

public class ResultSamllCharge extends ResultBase<ResultSamllCharge.Data> {

    public static class Data {
        /** 零钱，单位分 */
        private long smallChange;

        public long getSmallChange() {
            return smallChange;
        }
    }
}
