package com.belvoro.lookapp.bean;

import java.util.List;

/** The reply of getMember as the home screens read it, with Gson (field names are the JSON keys). */
public class MemberListBean {

    private int resultCode;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MlistBean> mlist;

        public List<MlistBean> getMlist() {
            return mlist;
        }

        public static class MlistBean {

            private String memberID;
            private String memberName;
            private String age;
            private String sex;
            // epoch milliseconds
            private String birthday;
            // marks the current member in the choosing dialog; never sent by the server
            private boolean chick;

            public String getMemberID() {
                return memberID;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getAge() {
                return age;
            }

            public String getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public boolean isChick() {
                return chick;
            }

            public void setChick(boolean chick) {
                this.chick = chick;
            }
        }
    }
}
