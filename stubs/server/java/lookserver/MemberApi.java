/*
 * Stand-in for the app's server: family members and link requests between two accounts. A request links one
 * of the sender's members to the account with the given phone; the receiver agrees with one of its own members
 * (both members then carry glStatus "1" and the other account's phone) or refuses; the sender may cancel it
 * while it is pending.
 */
package lookserver;

import static lookserver.LookServer.fail;
import static lookserver.LookServer.lost;
import static lookserver.LookServer.obj;
import static lookserver.LookServer.ok;
import static lookserver.LookServer.store;

import lookserver.LookServer.Api;
import lookserver.LookServer.Req;
import lookserver.Store.Member;
import lookserver.Store.Notice;
import lookserver.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MemberApi {
    private MemberApi() {
    }

    static void register(Map<String, Api> r) {
        r.put("manageMember", MemberApi::manageMember);
        r.put("getMember", MemberApi::members);
        r.put("selectMember", MemberApi::members);
        r.put("selectMemberInTest", MemberApi::members);
        r.put("deleteMember", MemberApi::deleteMember);
        r.put("sendRelate", MemberApi::sendRelate);
        r.put("getNotice", MemberApi::getNotice);
        r.put("changeStatus", MemberApi::changeStatus);
        r.put("noticeDetails", MemberApi::noticeDetails);
        r.put("manageRelate", MemberApi::manageRelate);
        r.put("cancleRelate", MemberApi::cancleRelate);
    }

    private static Member own(User u, String id) {
        Member m = store.members.get(Store.num(id));
        return m != null && m.owner == u.id ? m : null;
    }

    /** Adds (memberID "") or edits a member from EditMemberActivity's form. */
    private static Object manageMember(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        Member m;
        if (q.get("memberID").isEmpty()) {
            m = new Member();
            m.owner = u.id;
        } else if ((m = own(u, q.get("memberID"))) == null) {
            return fail("成员不存在");
        }
        long birthday = Store.date(q.get("birthday"));
        if (q.get("memberName").isEmpty() || birthday == 0) {
            return fail("请填写姓名和出生日期");
        }
        m.memberName = q.get("memberName");
        m.sex = q.get("sex");
        m.birthday = String.valueOf(birthday);
        m.province = q.get("province");
        m.city = q.get("city");
        m.county = q.get("county");
        m.identity = q.get("identity");
        // the form sends the school's name under "sId"
        m.school = q.get("sId");
        m.sId = AccountApi.school("sName", m.school, "sId");
        m.grade = q.get("grade");
        m.classes = q.get("classes");
        m.studentnum = q.get("studentNumber");
        m.teacherName = q.get("teacherName");
        m.teacherPhone = q.get("teacherPhone");
        m.parentName = q.get("parentName");
        m.parentPhone = q.get("parentPhone");
        // father's and mother's data: EditMemberActivity reads them back from date1/2 and value1..8
        m.date1 = Store.date(q.get("babaShengri"));
        m.value1 = q.get("babaQuguangR");
        m.value2 = q.get("babaQuguangL");
        m.value3 = q.get("mamaPhone");
        m.value4 = q.get("mamaName");
        m.value5 = q.get("mamaQuguangR");
        m.value6 = q.get("mamaQuguangL");
        m.date2 = Store.date(q.get("mamaShengri"));
        m.value7 = q.get("shengao");
        m.value8 = q.get("tizhong");
        if (m.memberID == null) {
            m.memberID = String.valueOf(store.id());
            store.members.put(Store.num(m.memberID), m);
        }
        return ok(obj("num", String.valueOf(store.memberCount(u.id))));
    }

    /** getMember, selectMember, selectMemberInTest: the account's members; status filters glStatus, memberName searches. */
    private static Object members(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        String status = q.get("status");
        String name = q.get("memberName");
        List<Member> list = new ArrayList<>();
        for (Member m : store.members.values()) {
            boolean statusOk = status.isEmpty() || status.equals(m.glStatus) || (status.equals("0") && m.glStatus.isEmpty());
            if (m.owner == u.id && statusOk && m.memberName.contains(name)) {
                list.add(m.view());
            }
        }
        return ok(obj("mlist", list));
    }

    /** ids: one member id, or several joined by commas. */
    private static Object deleteMember(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        for (String id : q.get("ids").split(",")) {
            if (own(u, id) != null) {
                store.members.remove(Store.num(id));
            }
        }
        return ok(obj("memberCount", String.valueOf(store.memberCount(u.id))));
    }

    private static Object sendRelate(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        Member m = own(u, q.get("memberID"));
        User to = AccountApi.byPhone(q.get("phone"));
        if (m == null) {
            return fail("成员不存在");
        }
        if (to == null) {
            return fail("该手机号未注册");
        }
        if (to == u) {
            return fail("不能关联自己的账号");
        }
        if (m.glStatus.equals("1") || m.glStatus.equals("2")) {
            return fail(m.glStatus.equals("1") ? "该成员已关联" : "该成员正在申请关联");
        }
        Notice n = new Notice();
        n.id = store.id();
        n.sender = u.id;
        n.receiver = to.id;
        n.senderMember = Store.num(m.memberID);
        n.time = System.currentTimeMillis();
        store.notices.add(n);
        m.glStatus = "2";
        return ok(null);
    }

    private static Object getNotice(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        List<Map<String, Object>> received = new ArrayList<>();
        List<Map<String, Object>> sent = new ArrayList<>();
        List<Map<String, Object>> receivers = new ArrayList<>();
        for (int i = store.notices.size() - 1; i >= 0; i--) {
            Notice n = store.notices.get(i);
            if (n.receiver == u.id) {
                received.add(noticeMsg(n, false));
            }
            if (n.sender == u.id) {
                sent.add(noticeMsg(n, true));
                // the receiving side of each sent request, in the same order
                Member rm = store.members.get(n.receiverMember);
                User to = store.users.get(n.receiver);
                receivers.add(obj("NOTICE_I_D", String.valueOf(n.id), "phone", to.phone,
                        "MEMBER_NAME", rm != null ? rm.memberName : to.userName, "SEX", rm != null ? rm.sex : "",
                        "AGE", rm != null ? rm.view().age : Store.age(to.birthday), "STATUS", n.status));
            }
        }
        return ok(obj("noticesReceived", received, "noticesSend", sent, "noticesReceiveUser", receivers));
    }

    /** A request as a list item (NoticeMsg): the sender's member, phone = the other account's phone. */
    private static Map<String, Object> noticeMsg(Notice n, boolean sent) {
        Member m = store.members.get(n.senderMember);
        User from = store.users.get(n.sender);
        User to = store.users.get(n.receiver);
        boolean read = sent ? n.readBySender : n.readByReceiver;
        Map<String, Object> msg = obj("NOTICE_I_D", String.valueOf(n.id),
                "sID", n.receiverMember == 0 ? "" : String.valueOf(n.receiverMember),
                "NOTICE_TIME", String.valueOf(n.time), "phone", sent ? to.phone : from.phone, "SEND_ACCOUNT", to.phone,
                "STATUS", n.status, "CHECK_STATUS", read ? "1" : "0");
        if (m != null) {
            msg.putAll(obj("MEMBER_NAME", m.memberName, "SEX", m.sex, "AGE", m.view().age, "IDENTITY", m.identity,
                    "SCHOOL", m.school, "GRADE", m.grade, "CLASS_NUM", m.classes, "STUDENT_NUMBER", m.studentnum));
        }
        return msg;
    }

    private static Notice notice(User u, String id) {
        for (Notice n : store.notices) {
            if (String.valueOf(n.id).equals(id) && (n.sender == u.id || n.receiver == u.id)) {
                return n;
            }
        }
        return null;
    }

    /** Marks a request read by whoever opens it. */
    private static Object changeStatus(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        Notice n = notice(u, q.get("noticeID"));
        if (n == null) {
            return fail("消息不存在");
        }
        if (n.receiver == u.id) {
            n.readByReceiver = true;
        } else {
            n.readBySender = true;
        }
        return ok(null);
    }

    /** Receiver: data.memberInfo = its member that was linked, and when it was handled. Sender: data.notice, the same. */
    private static Object noticeDetails(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        Notice n = notice(u, q.get("noticeID"));
        if (n == null) {
            return fail("消息不存在");
        }
        Member rm = store.members.get(n.receiverMember);
        User to = store.users.get(n.receiver);
        String when = String.valueOf(n.handled == 0 ? n.time : n.handled);
        if (n.receiver == u.id) {
            Map<String, Object> info = obj("createDate", when);
            if (rm != null) {
                info.putAll(obj("memberName", rm.memberName, "sex", rm.sex, "age", rm.view().age, "identity", rm.identity,
                        "school", rm.school, "grade", rm.grade, "classes", rm.classes, "studentnum", rm.studentnum));
            }
            return ok(obj("memberInfo", info));
        }
        Map<String, Object> notice = obj("noticeTime", when, "userName", rm != null ? rm.memberName : to.userName);
        if (rm != null) {
            notice.putAll(obj("sex", rm.sex, "age", rm.view().age, "identity", rm.identity, "school", rm.school,
                    "grade", rm.grade, "classNum", rm.classes, "studentNumber", rm.studentnum));
        }
        return ok(obj("notice", notice));
    }

    /** type 0: agree, linking the receiver's member memberID with the sender's; type 1: refuse. */
    private static Object manageRelate(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        Notice n = notice(u, q.get("noticeID"));
        if (n == null || n.receiver != u.id) {
            return fail("消息不存在");
        }
        if (!n.status.equals("2")) {
            return fail("该申请已处理");
        }
        Member sm = store.members.get(n.senderMember);
        if (q.get("type").equals("0")) {
            Member rm = own(u, q.get("memberID"));
            if (rm == null || sm == null) {
                return fail("成员不存在");
            }
            if (rm.glStatus.equals("1")) {
                return fail("该成员已关联");
            }
            rm.glStatus = "1";
            rm.glPhone = store.users.get(n.sender).phone;
            sm.glStatus = "1";
            sm.glPhone = u.phone;
            n.receiverMember = Store.num(rm.memberID);
            n.status = "0";
        } else if (q.get("type").equals("1")) {
            if (sm != null) {
                sm.glStatus = "0";
            }
            n.status = "1";
        } else {
            return fail("处理类型错误");
        }
        n.handled = System.currentTimeMillis();
        n.readBySender = false;
        return ok(null);
    }

    /** The sender withdraws a pending request. */
    private static Object cancleRelate(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        Notice n = notice(u, q.get("noticeID"));
        if (n == null || n.sender != u.id) {
            return fail("消息不存在");
        }
        if (!n.status.equals("2")) {
            return fail("该申请已处理");
        }
        Member sm = store.members.get(n.senderMember);
        if (sm != null) {
            sm.glStatus = "0";
        }
        store.notices.remove(n);
        return ok(null);
    }
}
