/*
 * Carries the records reply as envelope, data and a list of RecordsBean, one per point in time.
 * Gson fills the private fields by reflection, so the class needs getters only.
 */
package com.belvoro.lookapp.bean;

import java.util.List;

/** The reply of api/records for the history charts, read with Gson. */
public class HistoryDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            // epoch milliseconds
            private long time;
            /**
             * Left/right pairs of two measures per record. A missing key reads as 0.0, the same as
             * a measured zero.
             */
            private double leftR;
            private double rightR;
            private double leftT;
            private double rightT;

            public long getTime() {
                return time;
            }

            public double getLeftR() {
                return leftR;
            }

            public double getRightR() {
                return rightR;
            }

            public double getLeftT() {
                return leftT;
            }

            public double getRightT() {
                return rightT;
            }
        }
    }
}
