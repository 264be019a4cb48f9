/*
 * Stand-in for the app's server: accounts (SMS codes on stdout, register, login, session check, passwords,
 * phone binding, profile, feedback), the version check and the school list.
 */
package lookserver;

import static lookserver.LookServer.fail;
import static lookserver.LookServer.lost;
import static lookserver.LookServer.obj;
import static lookserver.LookServer.ok;
import static lookserver.LookServer.store;

import com.google.gson.reflect.TypeToken;
import lookserver.LookServer.Api;
import lookserver.LookServer.Req;
import lookserver.Store.User;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(Map<String, Api> r) {
        r.put("getCode", AccountApi::getCode);
        r.put("register", AccountApi::register);
        r.put("login", AccountApi::login);
        r.put("loginCheck", q -> q.user() == null ? lost() : ok(null));
        r.put("findPassWord", AccountApi::findPassWord);
        r.put("changePassword", AccountApi::changePassword);
        r.put("bindPhone", AccountApi::bindPhone);
        r.put("perfectData", AccountApi::perfectData);
        r.put("feedback", AccountApi::feedback);
        r.put("checkVersion", q -> obj("resultCode", "0", "msg", "成功",
                "version", LookServer.setting("version"), "url", LookServer.setting("package")));
        // MyUrl.getSchool ends in a blank, which OkHttp trims from the URL
        r.put("getSchool", q -> ok(obj("schoolInfo", schools())));
    }

    static User byPhone(String phone) {
        return phone.isEmpty() ? null
                : store.users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    /** type 0 register, 1 bind a phone to the signed-in account, 2 forgotten password. */
    private static Object getCode(Req q) {
        String phone = q.get("phone");
        String type = q.get("type");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if (!type.matches("[012]")) {
            return fail("验证码类型错误");
        }
        if (type.equals("1") && q.user() == null) {
            return lost();
        }
        if ((type.equals("0") || type.equals("1")) && byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (type.equals("2") && byPhone(phone) == null) {
            return fail("该手机号未注册");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        store.codes.put(phone + "/" + type, code);
        // stands in for the SMS
        System.out.println("SMS to " + phone + " (type " + type + "): code " + code);
        return ok(null);
    }

    /** Checks and uses up the code last sent to phone for type. */
    private static boolean useCode(String phone, String type, String code) {
        if (code.isEmpty() || !code.equals(store.codes.get(phone + "/" + type))) {
            return false;
        }
        store.codes.remove(phone + "/" + type);
        return true;
    }

    private static Object register(Req q) {
        String phone = q.get("phone");
        if (byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!useCode(phone, "0", q.get("checkCode"))) {
            return fail("验证码错误");
        }
        if (q.get("passWord").length() < 6) {
            return fail("密码长度至少是6位");
        }
        User u = new User();
        u.id = store.id();
        u.phone = phone;
        u.password = q.get("passWord");
        store.users.put(u.id, u);
        q.signIn(u);
        return userReply(u);
    }

    /** With a phone and password, or with a third-party openId (an unknown one makes an account). */
    private static Object login(Req q) {
        User u;
        String openId = q.get("openId");
        if (!openId.isEmpty()) {
            u = store.users.values().stream()
                    .filter(x -> x.openId.equals(openId) && x.openType.equals(q.get("type"))).findFirst().orElse(null);
            if (u == null) {
                u = new User();
                u.id = store.id();
                u.openId = openId;
                u.openType = q.get("type");
                u.userName = q.get("nick");
                store.users.put(u.id, u);
            }
        } else {
            u = byPhone(q.get("phone"));
            if (u == null || u.password.isEmpty() || !u.password.equals(q.get("passWord"))) {
                return fail("手机号或密码错误");
            }
        }
        q.signIn(u);
        return userReply(u);
    }

    /** The reply of login, register and perfectData; the app stores it as its user info. */
    static Map<String, Object> userReply(User u) {
        String count = String.valueOf(store.memberCount(u.id));
        Map<String, Object> info = obj("phone", u.phone, "userName", u.userName, "userID", String.valueOf(u.id),
                "identity", u.identity, "memberCount", count, "age", Store.age(u.birthday), "status", u.status,
                "birthday", u.birthday == 0 ? "" : String.valueOf(u.birthday), "province", u.province, "cty", u.cty,
                "county", u.county, "school", u.school, "sId", u.sId, "grade", u.grade, "classes", u.classes,
                "studentNumber", u.studentNumber);
        return ok(obj("userInfo", info, "phone", u.phone, "userName", u.userName, "memberCount", count));
    }

    private static Object findPassWord(Req q) {
        User u = byPhone(q.get("phone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!useCode(u.phone, "2", q.get("checkCode"))) {
            return fail("验证码错误");
        }
        if (q.get("passWord").length() < 6) {
            return fail("密码长度至少是6位");
        }
        u.password = q.get("passWord");
        return ok(null);
    }

    private static Object changePassword(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        if (!u.password.equals(q.get("oldPassWord"))) {
            return fail("原密码错误");
        }
        if (q.get("newPassWord").length() < 6) {
            return fail("密码长度至少是6位");
        }
        u.password = q.get("newPassWord");
        return ok(null);
    }

    private static Object bindPhone(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        String phone = q.get("phone");
        User other = byPhone(phone);
        if (other != null && other != u) {
            return fail("该手机号已注册");
        }
        if (!useCode(phone, "1", q.get("checkCode"))) {
            return fail("验证码错误");
        }
        if (q.get("passWord").length() < 6) {
            return fail("密码长度至少是6位");
        }
        u.phone = phone;
        u.password = q.get("passWord");
        return ok(null);
    }

    /** Stores the profile; the account's phone stays the one it signs in with. */
    private static Object perfectData(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        long birthday = Store.date(q.get("birthday"));
        if (q.get("userName").isEmpty() || birthday == 0) {
            return fail("请填写姓名和出生日期");
        }
        u.userName = q.get("userName");
        u.birthday = birthday;
        u.province = q.get("province");
        u.cty = q.get("cty");
        u.county = q.get("county");
        u.identity = q.get("identity");
        u.sId = q.get("sId");
        u.school = school("sId", u.sId, "sName");
        u.grade = q.get("grade");
        u.classes = q.get("classes");
        u.studentNumber = q.get("studentNumber");
        u.status = "1";
        Map<String, Object> reply = userReply(u);
        reply.put("msg", "保存成功");
        return reply;
    }

    private static Object feedback(Req q) {
        User u = q.user();
        if (u == null) {
            return lost();
        }
        if (q.get("content").trim().isEmpty()) {
            return fail("请填写意见");
        }
        store.feedback.add(u.id + ": " + q.get("content"));
        return ok(null);
    }

    /** lookserver/schools.json: [{sId, sName}]. */
    static List<Map<String, String>> schools() {
        try (Reader in = new InputStreamReader(LookServer.resource("schools.json"), StandardCharsets.UTF_8)) {
            return LookServer.GSON.fromJson(in, new TypeToken<List<Map<String, String>>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The value under key `to` of the school whose `from` is value, or "". */
    static String school(String from, String value, String to) {
        return schools().stream().filter(s -> s.get(from).equals(value)).map(s -> s.get(to)).findFirst().orElse("");
    }
}
