/*
 * Models the ticket reply as resultCode plus a data object with the total count and a list of
 * entries. Every level has a getter and setter per field, so fastjson can both fill and write it.
 * Absent int and long keys read as 0, and absent texts or lists as null.
 */
package com.belvoro.lookapp.bean;

import java.util.List;

/** The reply of api/wodemaopiao (my tickets), read with fastjson. */
public class MyTicketBean {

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

        // the ticket count, as text
        private String maopiaoshu;
        /**
         * Null when the reply has no list. The total in maopiaoshu arrives separately and is not
         * derived from this list's size, so the two can differ.
         */
        private List<DataBeanList> list;

        public String getMaopiaoshu() {
            return maopiaoshu;
        }

        public void setMaopiaoshu(String maopiaoshu) {
            this.maopiaoshu = maopiaoshu;
        }

        public List<DataBeanList> getList() {
            return list;
        }

        public void setList(List<DataBeanList> list) {
            this.list = list;
        }

        /**
         * One ticket entry for the ticket list: how many (num), why (type, text) and when
         * (createtime, epoch milliseconds).
         */
        public static class DataBeanList {

            /**
             * num is text, so adding entries together means parsing them; for example, "2" and "3"
             * give 5. A null num must be handled before that.
             */
            private String num;
            private String type;
            private long createtime;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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
