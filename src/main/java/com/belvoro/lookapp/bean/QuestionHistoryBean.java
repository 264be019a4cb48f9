/*
 * Maps the score history reply into four levels: the envelope, data, one ListBean per day, and one
 * JiluBean per score under each day. Days and scores arrive already grouped, and nothing here
 * sorts them, so the shown order is the server's order. Each level has setters for the parser and
 * getters for display.
 */
package com.belvoro.lookapp.bean;

import java.util.List;

/** The reply of api/fenshujilu (questionnaire scores by day), read with fastjson. */
public class QuestionHistoryBean {

    private int resultCode;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the key is absent; an empty list means the reply had no days.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One day (tian, shown as it is) and its scores. */
        public static class ListBean {

            /**
             * Used only as a label; nothing here parses it into a date, so its format is whatever
             * the server sends.
             */
            private String tian;
            private List<JiluBean> jilu;

            public String getTian() {
                return tian;
            }

            public void setTian(String tian) {
                this.tian = tian;
            }

            public List<JiluBean> getJilu() {
                return jilu;
            }

            public void setJilu(List<JiluBean> jilu) {
                this.jilu = jilu;
            }

            public static class JiluBean {

                /**
                 * Each score carries its own name, so one day's list can hold entries for
                 * different names.
                 */
                private String mname;
                // shown as sent, followed by 分
                private String fenshu;
                // epoch milliseconds
                private long createtime;

                public String getMname() {
                    return mname;
                }

                public void setMname(String mname) {
                    this.mname = mname;
                }

                public String getFenshu() {
                    return fenshu;
                }

                public void setFenshu(String fenshu) {
                    this.fenshu = fenshu;
                }

                public long getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(long createtime) {
                    this.createtime = createtime;
                }
            }
        }
    }
}
