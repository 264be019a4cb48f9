/*
 * Serves as one shared reply shape for many calls: a text resultCode and msg, an optional version
 * and url pair, and a Data object whose members each match a different call. Gson fills only the
 * keys present, so a caller must know which call it made and read just that member. Data points at
 * the other beans of this package (CategoryBean, NoticeMsg, MemberInfo, Mlist, DiopterLs,
 * DiopterRs and more), so one parse yields the whole tree. There are no setters, so values change
 * only through parsing.
 */
package com.belvoro.lookapp.bean;

import java.util.List;

/**
 * The common reply of the look/* calls, read with Gson (field names are the JSON keys).
 * resultCode is text: "0" is success, "-1" an expired session. The stored login reply is read
 * back through it too.
 */
public class RootBean {

    /**
     * Text, not a number: compare with "0".equals(resultCode), so that a reply without the key
     * gives false instead of a NullPointerException.
     */
    private String resultCode;
    private String msg;
    private Data data;
    // checkVersion only
    private String version;
    /**
     * Pairs with version for the version check; null in every other reply.
     */
    private String url;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    /** Each call fills only the members it needs; the others stay null. */
    public static class Data {

        private UserInfo userInfo;
        private List<CategoryBean> schoolInfo;
        /**
         * The three list forms use NoticeMsg's upper-case fields, while notice below carries its
         * camel-case ones. Reading the wrong set gives nulls, not an error.
         */
        private List<NoticeMsg> noticesReceived;
        private List<NoticeMsg> noticesSend;
        private List<NoticeMsg> noticesReceiveUser;
        private MemberInfo memberInfo;
        private NoticeMsg notice;
        private List<Mlist> mlist;
        /**
         * memberCount and num are text, so they must be parsed before any arithmetic; for example,
         * "3" becomes 3. A null from a reply without the key must be handled first.
         */
        private String memberCount;
        private String num;
        private List<TestResults> testResults;
        /**
         * Left-eye and right-eye points are separate lists, and nothing here keeps them the same
         * length, so pair points by their data time rather than by index.
         */
        private List<DiopterLs> diopterLs;
        private List<DiopterRs> diopterRs;
        private List<Scls> scls;
        private List<Scrs> scrs;
        private List<Records> records;
        private List<Defends> defends;
        /**
         * A data-level pair, separate from the phone and userName inside UserInfo. Each is filled
         * only when the reply has the key at that level.
         */
        private String phone;
        private String userName;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public List<CategoryBean> getSchoolInfo() {
            return schoolInfo;
        }

        public List<NoticeMsg> getNoticesReceived() {
            return noticesReceived;
        }

        public List<NoticeMsg> getNoticesSend() {
            return noticesSend;
        }

        public List<NoticeMsg> getNoticesReceiveUser() {
            return noticesReceiveUser;
        }

        public MemberInfo getMemberInfo() {
            return memberInfo;
        }

        public NoticeMsg getNotice() {
            return notice;
        }

        public List<Mlist> getMlist() {
            return mlist;
        }

        public String getMemberCount() {
            return memberCount;
        }

        public String getNum() {
            return num;
        }

        public List<TestResults> getTestResults() {
            return testResults;
        }

        public List<DiopterLs> getDiopterLs() {
            return diopterLs;
        }

        public List<DiopterRs> getDiopterRs() {
            return diopterRs;
        }

        public List<Scls> getScls() {
            return scls;
        }

        public List<Scrs> getScrs() {
            return scrs;
        }

        public List<Records> getRecords() {
            return records;
        }

        public List<Defends> getDefends() {
            return defends;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }
    }

    /** The account of the login/register/perfectData replies; every value is text. */
    public static class UserInfo {

        private String phone;
        private String userName;
        private String userID;
        // "0".."3", an index into the identity list
        private String identity;
        /**
         * Separate from Data.memberCount; each is filled from its own key, so one can be null
         * while the other is set.
         */
        private String memberCount;
        private String age;
        // "" or "0": profile incomplete
        private String status;
        // epoch milliseconds
        private String birthday;
        private String province;
        private String cty;
        private String county;
        private String school;
        /**
         * Gson matches the field name sId, which is why the getter reads getsId. A null sId means
         * the reply carried no school key.
         */
        private String sId;
        // "0".."12", an index into the grade list
        private String grade;
        private String classes;
        private String studentNumber;

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserID() {
            return userID;
        }

        public String getIdentity() {
            return identity;
        }

        public String getMemberCount() {
            return memberCount;
        }

        public String getAge() {
            return age;
        }

        public String getStatus() {
            return status;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getProvince() {
            return province;
        }

        public String getCty() {
            return cty;
        }

        public String getCounty() {
            return county;
        }

        public String getSchool() {
            return school;
        }

        public String getsId() {
            return sId;
        }

        public String getGrade() {
            return grade;
        }

        public String getClasses() {
            return classes;
        }

        public String getStudentNumber() {
            return studentNumber;
        }
    }
}
