/*
 * Stand-in for the app's server: its in-memory data. Classes whose fields are named like the JSON keys the
 * app reads are sent as they are (transient fields stay on the server).
 */
package lookserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** One id sequence for accounts and members: the app sends its own userID as memberID for the account holder. */
    private int nextId = 1;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    /** phone + "/" + type → the last code sent. */
    final Map<String, String> codes = new HashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Result> results = new ArrayList<>();
    final List<Diagnosis> diagnoses = new ArrayList<>();
    final List<Behaviour> behaviours = new ArrayList<>();
    final List<Answer> answers = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    /** Older one-meridian-at-a-time eye tests, by their number "bh". */
    final Map<String, EyeSession> eyeSessions = new HashMap<>();

    int id() {
        return nextId++;
    }

    static final class User {
        int id;
        String phone = "";
        String password = "";
        String openId = "";
        String openType = "";
        // profile (perfectData)
        String userName = "";
        long birthday;
        String province = "";
        String cty = "";
        String county = "";
        String identity = "";
        String sId = "";
        String school = "";
        String grade = "";
        String classes = "";
        String studentNumber = "";
        /** "0" profile not filled in yet, "1" filled in. */
        String status = "0";
    }

    /** A family member, in the JSON shape of the app's Mlist. */
    static final class Member {
        transient int owner;
        String memberID;
        String memberName = "";
        String sex = "";
        String age = "";
        String birthday = "";
        String province = "";
        String city = "";
        String county = "";
        String identity = "";
        String school = "";
        String sId = "";
        String grade = "";
        String classes = "";
        String studentnum = "";
        String teacherName = "";
        String teacherPhone = "";
        String parentName = "";
        String parentPhone = "";
        /** "0" not linked, "1" linked to glPhone's account, "2" request pending. */
        String glStatus = "0";
        String glPhone = "";
        long date1;
        long date2;
        String value1 = "";
        String value2 = "";
        String value3 = "";
        String value4 = "";
        String value5 = "";
        String value6 = "";
        String value7 = "";
        String value8 = "";

        Member view() {
            age = age(birthday.isEmpty() ? 0 : Long.parseLong(birthday));
            return this;
        }
    }

    /** A link request from one account's member to another account (by phone). */
    static final class Notice {
        int id;
        int sender;
        int receiver;
        int senderMember;
        int receiverMember;
        long time;
        long handled;
        /** "2" pending, "0" agreed, "1" refused. */
        String status = "2";
        boolean readBySender = true;
        boolean readByReceiver;
    }

    /** A test result: kind 1 refraction from the headset (six meridians per eye), kind 3 E-chart acuity. */
    static final class Result {
        int id;
        int subject;
        int userID;
        long time;
        int kind;
        String testMode = "";
        String angleR = "";
        String angleL = "";
        String diopterR = "";
        String diopterL = "";
        double sR, cR, xR, sL, cL, xL, seR, seL, rmsR, rmsL;
        String xaxisR = "";
        String xaxisL = "";
        /** Acuity (kind 3), or the headset screen's own *_TEST values (kind 1); "" when none was sent. */
        String scR = "";
        String scL = "";
    }

    /** A hospital examination record, in the JSON shape of the app's TestHistoryBean.DataBean. */
    static final class Diagnosis {
        String keshi = "";
        double tongju;
        String yiyuan = "";
        double cL, cR, scL, sL, scR, sR;
        int xL, xR;
        double diopterL, diopterR, addL, addR, ccL, ccR;
        int mid;
        String imgs = "";
        long dates;
        long createtime;
    }

    /** A day's vision-related behaviour, in the JSON shape of BehaviorListBean.DataBean. */
    static final class Behaviour {
        transient int subject;
        long createtime;
        String shui, jia, xiao, lian;
    }

    static final class Answer {
        int subject;
        int userID;
        double fenshu;
        String topics;
        long time;
    }

    /** A ticket, in the JSON shape of MyTicketBean.DataBean.DataBeanList. */
    static final class Ticket {
        transient int userID;
        String num = "1";
        /** What earned it, as the ticket list shows it: a completed questionnaire or a shared result. */
        String type;
        long createtime;
    }

    static final class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class EyeSession {
        double pixelMm;
        /** Line gap in clicks (pixels) that the next meridian starts from. */
        int space;
        final List<double[]> meridians = new ArrayList<>();
    }

    // ---- lookups ----

    int memberCount(int user) {
        return (int) members.values().stream().filter(m -> m.owner == user).count();
    }

    /** Name of a result's subject: a member, or the account holder. */
    String name(int subject) {
        Member m = members.get(subject);
        if (m != null) {
            return m.memberName;
        }
        User u = users.get(subject);
        return u == null ? "" : u.userName;
    }

    /** Birthday (ms) of a subject, 0 when unknown. */
    long birthday(int subject) {
        Member m = members.get(subject);
        if (m != null) {
            return m.birthday.isEmpty() ? 0 : Long.parseLong(m.birthday);
        }
        User u = users.get(subject);
        return u == null ? 0 : u.birthday;
    }

    /** The account a subject belongs to. */
    int owner(int subject) {
        Member m = members.get(subject);
        return m != null ? m.owner : subject;
    }

    static String age(long birthday) {
        if (birthday == 0) {
            return "";
        }
        LocalDate born = Instant.ofEpochMilli(birthday).atZone(ZoneId.systemDefault()).toLocalDate();
        return String.valueOf(Period.between(born, LocalDate.now()).getYears());
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A date as the app sends it ("2010-3-5", "2018.05.01", "2018-05-01", or ms) → ms at local midnight; 0 if none. */
    static long date(String s) {
        s = s.trim();
        if (s.matches("\\d{10}")) {
            return Long.parseLong(s) * 1000;
        }
        if (s.matches("\\d{11,}")) {
            return Long.parseLong(s);
        }
        String[] p = s.split("[-./]");
        if (p.length != 3) {
            return 0;
        }
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
