/*
 * Stand-in for the app's server: records kept for a member (vision behaviour, hospital examinations with their
 * photos, questionnaires), tickets, share data, and the eye-care articles read from lookserver/defends.json.
 */
package lookserver;

import static lookserver.LookServer.done;
import static lookserver.LookServer.lost;
import static lookserver.LookServer.obj;
import static lookserver.LookServer.ok;
import static lookserver.LookServer.refuse;
import static lookserver.LookServer.store;
import static lookserver.ResultApi.exists;
import static lookserver.ResultApi.newestFirst;
import static lookserver.ResultApi.page;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import lookserver.LookServer.Api;
import lookserver.LookServer.Req;
import lookserver.Store.Answer;
import lookserver.Store.Behaviour;
import lookserver.Store.Diagnosis;
import lookserver.Store.Result;
import lookserver.Store.Ticket;
import lookserver.Store.Upload;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RecordApi {
    private RecordApi() {
    }

    static void register(Map<String, Api> r) {
        r.put("api/shilixingwei_add", RecordApi::addBehaviour);
        r.put("api/shilixingwei", q -> done("成功",
                page(newestFirst(store.behaviours.stream().filter(b -> b.subject == Store.num(q.get("memberID"))).toList()), q)));
        r.put("api/zhenduanjilu_add", RecordApi::addDiagnosis);
        r.put("api/zhenduanjilu", RecordApi::diagnoses);
        r.put("api/upload", RecordApi::upload);
        r.put("api/dati", RecordApi::answer);
        r.put("api/fenshujilu", RecordApi::answers);
        r.put("api/wodemaopiao", RecordApi::tickets);
        r.put("api/admin/getShareInfo", RecordApi::shareInfo);
        r.put("api/fenxiangchenggong", q -> {
            ticket(Store.num(q.get("userID")), "分享测试结果");
            return done("分享成功", null);
        });
        r.put("getdefendList", RecordApi::defends);
    }

    private static Object addBehaviour(Req q) {
        int subject = Store.num(q.get("memberID"));
        if (!exists(subject)) {
            return refuse("成员不存在");
        }
        Behaviour b = new Behaviour();
        b.subject = subject;
        b.createtime = System.currentTimeMillis();
        b.shui = q.get("shui");
        b.jia = q.get("jia");
        b.xiao = q.get("xiao");
        b.lian = q.get("lian");
        store.behaviours.add(b);
        return done("添加成功", null);
    }

    private static Object addDiagnosis(Req q) {
        int subject = Store.num(q.get("memberID"));
        if (!exists(subject)) {
            return refuse("成员不存在");
        }
        Diagnosis d = new Diagnosis();
        d.mid = subject;
        d.yiyuan = q.get("yiyuan");
        d.keshi = q.get("keshi");
        d.scL = Store.dbl(q.get("scL"));
        d.scR = Store.dbl(q.get("scR"));
        d.ccL = Store.dbl(q.get("ccL"));
        d.ccR = Store.dbl(q.get("ccR"));
        d.sL = Store.dbl(q.get("sL"));
        d.sR = Store.dbl(q.get("sR"));
        d.cL = Store.dbl(q.get("cL"));
        d.cR = Store.dbl(q.get("cR"));
        d.xL = Store.num(q.get("xL"));
        d.xR = Store.num(q.get("xR"));
        d.addL = Store.dbl(q.get("addL"));
        d.addR = Store.dbl(q.get("addR"));
        d.tongju = Store.dbl(q.get("tongju"));
        d.diopterL = Store.dbl(q.get("diopterL"));
        d.diopterR = Store.dbl(q.get("diopterR"));
        d.imgs = q.get("imgs");
        d.dates = Store.date(q.get("dates"));
        d.createtime = System.currentTimeMillis();
        store.diagnoses.add(d);
        return done("添加成功", null);
    }

    /** Examinations of a member, latest examination date first, paged. */
    private static Object diagnoses(Req q) {
        List<Diagnosis> list = new ArrayList<>();
        for (Diagnosis d : store.diagnoses) {
            if (d.mid == Store.num(q.get("memberID"))) {
                list.add(d);
            }
        }
        list.sort((a, b) -> Long.compare(b.dates, a.dates) != 0 ? Long.compare(b.dates, a.dates) : Long.compare(b.createtime, a.createtime));
        return done("成功", page(list, q));
    }

    /** Multipart files, kept and served back at MyUrl.imageUrl + path; data.img lists the paths, comma-joined. */
    private static Object upload(Req q) {
        if (q.files.isEmpty()) {
            return refuse("没有收到图片");
        }
        List<String> paths = new ArrayList<>();
        for (Upload f : q.files) {
            String path = "upload/" + store.id() + "_" + f.name.replaceAll("[^\\w.-]", "_");
            store.uploads.put(path, f);
            paths.add(path);
        }
        return done("上传成功", obj("img", String.join(",", paths)));
    }

    /** A questionnaire: its score and answers ([{topicId, topicType, options}]); it earns a ticket. */
    private static Object answer(Req q) {
        int subject = Store.num(q.get("memberID"));
        if (!exists(subject)) {
            return refuse("成员不存在");
        }
        Answer a = new Answer();
        a.subject = subject;
        a.userID = Store.num(q.get("userId"));
        a.fenshu = Store.dbl(q.get("fenshu"));
        a.topics = JsonParser.parseString(q.get("topicJosn")).getAsJsonArray().toString();
        a.time = System.currentTimeMillis();
        store.answers.add(a);
        ticket(a.userID, "完成用眼健康评分");
        return done("提交成功", null);
    }

    /** An account's questionnaires, newest first, paged, grouped by day. */
    private static Object answers(Req q) {
        List<Answer> mine = new ArrayList<>();
        for (Answer a : store.answers) {
            if (a.userID == Store.num(q.get("userID"))) {
                mine.add(a);
            }
        }
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Answer a : page(newestFirst(mine), q)) {
            String day = Instant.ofEpochMilli(a.time).atZone(ZoneId.systemDefault()).toLocalDate().toString();
            days.computeIfAbsent(day, k -> new ArrayList<>())
                    .add(obj("mname", store.name(a.subject), "fenshu", a.fenshu, "createtime", a.time));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        days.forEach((day, jilu) -> list.add(obj("tian", day, "jilu", jilu)));
        return done("成功", obj("list", list));
    }

    /** Tickets are earned by a questionnaire and by a shared result; type names which, as the ticket list shows it. */
    private static void ticket(int user, String type) {
        if (store.users.containsKey(user)) {
            Ticket t = new Ticket();
            t.userID = user;
            t.type = type;
            t.createtime = System.currentTimeMillis();
            store.tickets.add(t);
        }
    }

    private static Object tickets(Req q) {
        List<Ticket> mine = store.tickets.stream().filter(t -> t.userID == Store.num(q.get("userID"))).toList();
        return done("成功", obj("maopiaoshu", String.valueOf(mine.size()), "list", page(newestFirst(mine), q)));
    }

    /**
     * For the share card: left/right the latest headset refraction of each eye, days the number of days with a
     * test, dushu the mean of both eyes in the customary degrees (dioptres × 100).
     */
    private static Object shareInfo(Req q) {
        int subject = Store.num(q.get("memberID"));
        if (!exists(subject)) {
            return refuse("成员不存在");
        }
        Result last = null;
        Set<Long> days = new HashSet<>();
        for (Result x : store.results) {
            if (x.subject == subject) {
                days.add(Instant.ofEpochMilli(x.time).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay());
                last = x.kind == 1 ? x : last;
            }
        }
        return done("成功", obj("left", last == null ? "" : ResultApi.f2(last.seL), "right", last == null ? "" : ResultApi.f2(last.seR),
                "days", String.valueOf(days.size()), "dushu", last == null ? 0 : Math.round((last.seL + last.seR) / 2 * 100)));
    }

    /**
     * lookserver/defends.json, whose kDate is "yyyy-MM-dd" there and ms in the reply, and whose kDetail is the
     * article's text there and the url of its page (defends/<kId>.html, see article) in the reply.
     */
    private static Object defends(Req q) throws Exception {
        if (q.user() == null) {
            return lost();
        }
        List<Map<String, String>> list = articles();
        for (Map<String, String> d : list) {
            d.put("kDate", String.valueOf(Store.date(d.get("kDate"))));
            d.put("kDetail", "http://" + q.host + LookServer.BASE + "defends/" + d.get("kId") + ".html");
        }
        return ok(obj("defends", list));
    }

    private static List<Map<String, String>> articles() throws Exception {
        try (Reader in = new InputStreamReader(LookServer.resource("defends.json"), StandardCharsets.UTF_8)) {
            return LookServer.GSON.fromJson(in, new TypeToken<List<Map<String, String>>>() { }.getType());
        }
    }

    /** The page of an article, named defends/<kId>.html; null for none. */
    static String article(String name) throws Exception {
        for (Map<String, String> d : articles()) {
            if (name.equals("defends/" + d.get("kId") + ".html")) {
                return "<html><head><meta charset=\"utf-8\"><title>" + d.get("kTitle") + "</title></head><body><h3>"
                        + d.get("kTitle") + "</h3><p>" + d.get("kDetail") + "</p></body></html>";
            }
        }
        return null;
    }
}
