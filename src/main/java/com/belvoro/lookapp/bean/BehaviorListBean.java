package com.belvoro.lookapp.bean;

import java.util.List;

/**
 * The reply of api/shilixingwei (eye-habit records), read with fastjson, which fills beans
 * through their setters.
 */
public class BehaviorListBean {

    private int resultCode;
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One record: the texts chosen on the add screen, and when it was added. */
    public static class DataBean {

        // epoch milliseconds
        private long createtime;
        private String shui;
        private String jia;
        private String xiao;
        private String lian;

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getShui() {
            return shui;
        }

        public void setShui(String shui) {
            this.shui = shui;
        }

        public String getJia() {
            return jia;
        }

        public void setJia(String jia) {
            this.jia = jia;
        }

        public String getXiao() {
            return xiao;
        }

        public void setXiao(String xiao) {
            this.xiao = xiao;
        }

        public String getLian() {
            return lian;
        }

        public void setLian(String lian) {
            this.lian = lian;
        }
    }
}
