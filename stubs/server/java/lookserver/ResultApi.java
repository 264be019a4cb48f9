/*
 * Stand-in for the app's server: eye-test results and everything computed from them (sphere/cylinder/axis
 * fits, result lists, history, and the chart series of the home screens).
 */
package lookserver;

import static lookserver.LookServer.done;
import static lookserver.LookServer.lost;
import static lookserver.LookServer.obj;
import static lookserver.LookServer.ok;
import static lookserver.LookServer.refuse;
import static lookserver.LookServer.store;

import com.belvoro.lookapp.utils.FormulaUtils;
import lookserver.LookServer.Api;
import lookserver.LookServer.Req;
import lookserver.Store.Diagnosis;
import lookserver.Store.EyeSession;
import lookserver.Store.Result;
import lookserver.Store.User;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ResultApi {
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final long DAY = 86_400_000L;

    private ResultApi() {
    }

    static void register(Map<String, Api> r) {
        r.put("eyeTest", q -> q.p.containsKey("angleR") ? sixMeridians(q) : meridian(q));
        r.put("api/eyeTest_ceshili", ResultApi::acuity);
        r.put("getTestResult", ResultApi::getTestResult);
        r.put("getTestRecord", ResultApi::getTestRecord);
        r.put("api/records", ResultApi::records);
        r.put("api/eyeTest_lishijilu", ResultApi::history);
        r.put("api/quguangdu", q -> lines(q, true, false));
        r.put("api/quguangdu318", q -> lines(q, true, true));
        r.put("api/luoyanshili", q -> lines(q, false, false));
        r.put("api/luoyanshili318", q -> lines(q, false, true));
        r.put("api/jinshifengxian", q -> risk(q, false));
        r.put("api/jinshifengxian318", q -> risk(q, true));
        r.put("api/quguangdu_y10", ResultApi::latestTen);
    }

    static boolean exists(int subject) {
        return store.members.containsKey(subject) || store.users.containsKey(subject);
    }

    static String f2(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- fitting ----

    /**
     * Least-squares fit of meridian powers P(θ) = a0 + a1·cos2θ + a2·sin2θ, read in minus-cylinder form:
     * S = a0 + r, C = −2r, axis X = atan2(a2, a1)/2 with r = √(a1² + a2²), so P(X) = S and P(X + 90°) = S + C.
     * rms is the root mean square residual. seS/seC/seX are the standard errors of S, C and X (degrees): the
     * residual variance (n − 3 degrees of freedom) times (AᵀA)⁻¹, carried to S, C, X by their gradients.
     */
    record Fit(double s, double c, double x, double rms, double seS, double seC, double seX) {
    }

    static Fit fit(double[] angles, double[] powers) {
        int n = angles.length;
        if (n < 3 || n != powers.length) {
            return null;
        }
        double[][] ata = new double[3][3];
        double[] atp = new double[3];
        double[][] rows = new double[n][];
        for (int i = 0; i < n; i++) {
            double t = Math.toRadians(2 * angles[i]);
            rows[i] = new double[]{1, Math.cos(t), Math.sin(t)};
            for (int j = 0; j < 3; j++) {
                atp[j] += rows[i][j] * powers[i];
                for (int k = 0; k < 3; k++) {
                    ata[j][k] += rows[i][j] * rows[i][k];
                }
            }
        }
        double[][] inv = inverse(ata);
        if (inv == null) {
            return null;
        }
        double[] a = new double[3];
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 3; k++) {
                a[j] += inv[j][k] * atp[k];
            }
        }
        double ssr = 0;
        for (int i = 0; i < n; i++) {
            double e = powers[i] - (a[0] + a[1] * rows[i][1] + a[2] * rows[i][2]);
            ssr += e * e;
        }
        double var = n > 3 ? ssr / (n - 3) : 0;
        double r = Math.hypot(a[1], a[2]);
        double x = (Math.toDegrees(Math.atan2(a[2], a[1])) / 2 + 180) % 180;
        // with no cylinder the axis is undefined: its error is the whole half turn's middle, 90°
        double ux = r > 1e-9 ? a[1] / r : 1;
        double uy = r > 1e-9 ? a[2] / r : 0;
        double seX = r > 1e-9 ? Math.toDegrees(se(var, inv, 0, -a[2] / (r * r), a[1] / (r * r))) / 2 : 90;
        return new Fit(a[0] + r, -2 * r, x, Math.sqrt(ssr / n),
                se(var, inv, 1, ux, uy), se(var, inv, 0, -2 * ux, -2 * uy), seX);
    }

    /** √(var · gᵀ·inv·g). */
    private static double se(double var, double[][] inv, double... g) {
        double sum = 0;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 3; k++) {
                sum += g[j] * inv[j][k] * g[k];
            }
        }
        return Math.sqrt(Math.max(0, var * sum));
    }

    private static double[][] inverse(double[][] m) {
        double[][] c = new double[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                int i1 = (i + 1) % 3, i2 = (i + 2) % 3, j1 = (j + 1) % 3, j2 = (j + 2) % 3;
                c[j][i] = m[i1][j1] * m[i2][j2] - m[i1][j2] * m[i2][j1];
            }
        }
        double det = m[0][0] * c[0][0] + m[0][1] * c[1][0] + m[0][2] * c[2][0];
        if (Math.abs(det) < 1e-9) {
            return null;
        }
        for (double[] row : c) {
            for (int j = 0; j < 3; j++) {
                row[j] /= det;
            }
        }
        return c;
    }

    /** fit() of two comma-separated lists as the app sends them; null when they don't parse or fit. */
    static Fit fit(String angles, String powers) {
        try {
            return fit(list(angles), list(powers));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double[] list(String s) {
        return s.isBlank() ? new double[0] : Arrays.stream(s.split(",")).mapToDouble(v -> Double.parseDouble(v.trim())).toArray();
    }

    // ---- uploads ----

    /** activity2.TestResultActivity / BlueToothResult2Activity: six meridians per eye; read as UploadResultBean. */
    private static Object sixMeridians(Req q) {
        int subject = Store.num(q.get("memberID"));
        if (!exists(subject)) {
            return obj("code", 1, "msg", "成员不存在");
        }
        Fit right = fit(q.get("angleR"), q.get("diopterR"));
        Fit left = fit(q.get("angleL"), q.get("diopterL"));
        if (right == null || left == null) {
            return obj("code", 1, "msg", "测试数据不足，请重新测试");
        }
        Result x = new Result();
        x.id = store.id();
        x.subject = subject;
        User u = q.user();
        x.userID = u != null ? u.id : store.owner(subject);
        x.time = System.currentTimeMillis();
        x.kind = 1;
        x.testMode = q.get("testMode");
        x.angleR = q.get("angleR");
        x.angleL = q.get("angleL");
        x.diopterR = q.get("diopterR");
        x.diopterL = q.get("diopterL");
        x.sR = right.s();
        x.cR = right.c();
        x.xR = right.x();
        x.sL = left.s();
        x.cL = left.c();
        x.xL = left.x();
        x.seR = right.s() + right.c() / 2;
        x.seL = left.s() + left.c() / 2;
        x.rmsR = right.rms();
        x.rmsL = left.rms();
        x.xaxisR = q.get("xaxisR");
        x.xaxisL = q.get("xaxisL");
        x.scR = q.get("scR").equals("-1") ? "" : q.get("scR");
        x.scL = q.get("scL").equals("-1") ? "" : q.get("scL");
        store.results.add(x);
        Map<String, Object> result = obj("sR", r2(x.sR), "sL", r2(x.sL), "cR", r2(x.cR), "cL", r2(x.cL),
                "xR", r2(x.xR), "xL", r2(x.xL), "tValue1", f2(x.rmsR), "tValue2", f2(x.rmsL));
        // testResult_RSD: the fits' standard errors of S, C and X (see Fit)
        Map<String, Object> rsd = obj("sR", r2(right.seS()), "sL", r2(left.seS()), "cR", r2(right.seC()),
                "cL", r2(left.seC()), "xR", r2(right.seX()), "xL", r2(left.seX()));
        return obj("code", 0, "msg", "上传成功",
                "data", obj("testResult", result, "testResult_RSD", rsd, "dxqgdR", r2(x.seR), "dxqgdL", r2(x.seL)));
    }

    /**
     * EyeSightTestActivity1: one meridian per request. The test is numbered "bh" on its first request; the
     * marks' gap in clicks (pixels) is the gap the meridian started from (initSize, 0 at first) plus the clicks
     * sent, its power 4.9002 + (10/3)·pixel size (mm)·gap as on the result screen, and the next meridian starts
     * from that gap. From three meridians on, data.testResult holds the fit (sR, cR, xR).
     */
    private static Object meridian(Req q) {
        String bh = q.get("bh");
        EyeSession e = store.eyeSessions.get(bh);
        if (e == null) {
            bh = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%03d", store.eyeSessions.size() + 1);
            e = new EyeSession();
            double diagonal = Math.hypot(Store.dbl(q.get("resolutionX")), Store.dbl(q.get("resolutionY")));
            e.pixelMm = diagonal == 0 ? 0 : Store.dbl(q.get("screenSize")) * 25.4 / diagonal;
            store.eyeSessions.put(bh, e);
        }
        e.space += Store.num(q.get("clickCount"));
        double power = 4.9002 + 10.0 / 3 * e.pixelMm * e.space;
        // the line turns the other way on screen: angle −22.5 is meridian 22.5°
        e.meridians.add(new double[]{((-Store.dbl(q.get("angle"))) % 180 + 180) % 180, power});
        Map<String, Object> data = obj("diopter", r2(power), "bh", bh, "initSize", e.space);
        double[] angles = e.meridians.stream().mapToDouble(m -> m[0]).toArray();
        Fit fit = fit(angles, e.meridians.stream().mapToDouble(m -> m[1]).toArray());
        if (fit != null) {
            data.put("testResult", obj("sR", r2(fit.s()), "cR", r2(fit.c()), "xR", r2(fit.x())));
        }
        return done("成功", data);
    }

    /** ETestActivity: E-chart acuity of both eyes (decimal, e.g. "0.8"). */
    private static Object acuity(Req q) {
        int subject = Store.num(q.get("memberID"));
        if (!exists(subject)) {
            return refuse("成员不存在");
        }
        if (!q.get("scL").matches("\\d+(\\.\\d+)?") || !q.get("scR").matches("\\d+(\\.\\d+)?")) {
            return refuse("视力数据错误");
        }
        Result x = new Result();
        x.id = store.id();
        x.subject = subject;
        x.userID = store.owner(subject);
        x.time = System.currentTimeMillis();
        x.kind = 3;
        x.testMode = "0";
        x.scL = q.get("scL");
        x.scR = q.get("scR");
        store.results.add(x);
        return done("测试结果已保存", null);
    }

    // ---- lists ----

    private static List<Result> resultsOf(int subject) {
        List<Result> list = new ArrayList<>();
        for (Result x : store.results) {
            if (x.subject == subject) {
                list.add(x);
            }
        }
        return list;
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    static <T> List<T> page(List<T> list, Req q) {
        int rows = Store.num(q.get("rows")) > 0 ? Store.num(q.get("rows")) : 10;
        int from = (Math.max(1, Store.num(q.get("page"))) - 1) * rows;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + rows));
    }

    private static String refractionWords(double se) {
        if (se <= -6) {
            return "高度近视";
        } else if (se <= -3) {
            return "中度近视";
        } else if (se <= -0.5) {
            return "轻度近视";
        } else if (se < 0.5) {
            return "正视";
        }
        return se < 3 ? "轻度远视" : "远视";
    }

    private static String acuityWords(String sc) {
        double v = Store.dbl(sc);
        if (v >= 1.0) {
            return "视力正常";
        } else if (v >= 0.6) {
            return "视力轻度下降";
        }
        return v >= 0.3 ? "视力中度下降" : "视力重度下降";
    }

    /** A result in the JSON shape of the app's TestResults / Records. */
    private static Map<String, Object> testResult(Result x) {
        Map<String, Object> m = obj("tID", String.valueOf(x.id), "memberID", String.valueOf(x.subject),
                "userID", String.valueOf(x.userID), "testDate", String.valueOf(x.time), "testMode", x.testMode,
                "type", String.valueOf(x.kind), "addL", "", "addR", "", "kimg", "", "scL", "", "scR", "");
        if (x.kind == 3) {
            String verdict = "右眼" + acuityWords(x.scR) + "，左眼" + acuityWords(x.scL);
            m.putAll(obj("scL", x.scL, "scR", x.scR, "verdict", verdict, "verdict1", verdict));
        } else {
            double cyl = Math.max(Math.abs(x.cR), Math.abs(x.cL));
            String grade = cyl < 1 ? "0" : cyl < 2 ? "1" : "2";
            String verdict = "右眼" + refractionWords(x.seR) + "，左眼" + refractionWords(x.seL);
            m.putAll(obj("sR", f2(x.sR), "cR", f2(x.cR), "xR", String.valueOf(Math.round(x.xR)),
                    "sL", f2(x.sL), "cL", f2(x.cL), "xL", String.valueOf(Math.round(x.xL)),
                    "diopterR", f2(x.seR), "diopterL", f2(x.seL), "cyl", grade, "verdict", verdict,
                    "verdict1", verdict + "，" + (grade.equals("0") ? "散光较轻" : grade.equals("1") ? "中度散光" : "高度散光")));
        }
        return m;
    }

    /** v1 results screen: results newest first, and the acuity / refraction series oldest first. */
    private static Object getTestResult(Req q) {
        if (q.user() == null) {
            return lost();
        }
        long from = Store.date(q.get("startTime"));
        long to = Store.date(q.get("endTime"));
        List<Result> list = new ArrayList<>();
        for (Result x : resultsOf(Store.num(q.get("memberID")))) {
            if (x.time >= from && (to == 0 || x.time < to + DAY)) {
                list.add(x);
            }
        }
        List<Map<String, Object>> results = new ArrayList<>();
        List<Map<String, Object>> scls = new ArrayList<>();
        List<Map<String, Object>> scrs = new ArrayList<>();
        List<Map<String, Object>> diopterLs = new ArrayList<>();
        List<Map<String, Object>> diopterRs = new ArrayList<>();
        for (Result x : list) {
            results.add(0, testResult(x));
            String t = String.valueOf(x.time);
            if (x.kind == 3) {
                scls.add(obj("data", t, "value", x.scL));
                scrs.add(obj("data", t, "value", x.scR));
            } else {
                diopterLs.add(obj("data", t, "value", f2(x.seL)));
                diopterRs.add(obj("data", t, "value", f2(x.seR)));
            }
        }
        return ok(obj("testResults", results, "scls", scls, "scrs", scrs, "diopterLs", diopterLs, "diopterRs", diopterRs));
    }

    private static Object getTestRecord(Req q) {
        if (q.user() == null) {
            return lost();
        }
        List<Map<String, Object>> records = new ArrayList<>();
        for (Result x : newestFirst(resultsOf(Store.num(q.get("memberID"))))) {
            records.add(testResult(x));
        }
        return ok(obj("records", records));
    }

    /** Chart(2)Activity: the signed-in account's own headset results, oldest first. */
    private static Object records(Req q) {
        User u = q.user();
        List<Map<String, Object>> records = new ArrayList<>();
        if (u != null) {
            for (Result x : resultsOf(u.id)) {
                if (x.kind == 1) {
                    records.add(obj("time", x.time, "leftR", r2(x.seL), "rightR", r2(x.seR),
                            "leftT", Store.dbl(x.scL), "rightT", Store.dbl(x.scR)));
                }
            }
        }
        Map<String, Object> reply = u == null ? lost() : ok(null);
        reply.put("data", obj("records", records));
        return reply;
    }

    /** DeviceTestHistoryActivity: headset (type 1) and acuity (type 3) results, newest first, paged. */
    private static Object history(Req q) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Result x : page(newestFirst(resultsOf(Store.num(q.get("memberID")))), q)) {
            list.add(obj("testDate", x.time, "type", x.kind, "scL", x.scL, "scR", x.scR, "sL", r2(x.sL), "sR", r2(x.sR),
                    "cL", r2(x.cL), "cR", r2(x.cR), "xL", r2(x.xL), "xR", r2(x.xR), "diopterL", r2(x.seL),
                    "diopterR", r2(x.seR), "tValue3", x.xaxisL, "tValue4", x.xaxisR));
        }
        return done("成功", obj("list", list));
    }

    // ---- charts ----

    /** Time slots: slot i covers [bounds[i], bounds[i + 1]). */
    record Slots(long[] bounds, List<String> labels) {
    }

    private static long ms(LocalDateTime t) {
        return t.atZone(ZONE).toInstant().toEpochMilli();
    }

    /**
     * type 1: the day of time in 24 hours; 2: its week, Monday to Sunday, in 7 days; 3: its month by day;
     * 4: its year in 12 months.
     */
    static Slots period(String type, String time) {
        long t = Store.date(time);
        LocalDate d = t == 0 ? LocalDate.now() : Instant.ofEpochMilli(t).atZone(ZONE).toLocalDate();
        LocalDateTime start;
        int n;
        switch (type) {
            case "1" -> {
                start = d.atStartOfDay();
                n = 24;
            }
            case "2" -> {
                start = d.minusDays(d.getDayOfWeek().getValue() - 1).atStartOfDay();
                n = 7;
            }
            case "3" -> {
                start = d.withDayOfMonth(1).atStartOfDay();
                n = d.lengthOfMonth();
            }
            case "4" -> {
                start = d.withDayOfYear(1).atStartOfDay();
                n = 12;
            }
            default -> {
                return null;
            }
        }
        long[] bounds = new long[n + 1];
        List<String> labels = new ArrayList<>();
        for (int i = 0; i <= n; i++) {
            LocalDateTime b = type.equals("1") ? start.plusHours(i) : type.equals("4") ? start.plusMonths(i) : start.plusDays(i);
            bounds[i] = ms(b);
            if (i < n) {
                labels.add(type.equals("1") ? b.getHour() + ":00" : type.equals("4") ? String.valueOf(b.getMonthValue())
                        : b.format(DateTimeFormatter.ofPattern("MM-dd")));
            }
        }
        return new Slots(bounds, labels);
    }

    /** Ages 3 to 18: 16 slots from the birthday. */
    static Slots ages(long birthday) {
        LocalDateTime born = Instant.ofEpochMilli(birthday).atZone(ZONE).toLocalDateTime();
        long[] bounds = new long[17];
        List<String> labels = new ArrayList<>();
        for (int i = 0; i <= 16; i++) {
            bounds[i] = ms(born.plusYears(3 + i));
            if (i < 16) {
                labels.add(String.valueOf(3 + i));
            }
        }
        return new Slots(bounds, labels);
    }

    /** Mean of column col of the points in each slot, "" for a slot with none. Points are {time, left, right}. */
    static List<String> series(Slots s, List<double[]> points, int col) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i + 1 < s.bounds().length; i++) {
            double sum = 0;
            int n = 0;
            for (double[] p : points) {
                if (p[0] >= s.bounds()[i] && p[0] < s.bounds()[i + 1] && !Double.isNaN(p[col])) {
                    sum += p[col];
                    n++;
                }
            }
            out.add(n == 0 ? "" : f2(sum / n));
        }
        return out;
    }

    private static double when(Diagnosis d) {
        return d.dates != 0 ? d.dates : d.createtime;
    }

    /** Refraction {time, left, right} (spherical equivalent S + C/2): headset results, or with lu hospital records. */
    static List<double[]> refraction(int subject, boolean lu) {
        List<double[]> out = new ArrayList<>();
        if (lu) {
            store.diagnoses.stream().filter(d -> d.mid == subject).forEach(d -> out.add(new double[]{when(d), d.diopterL, d.diopterR}));
        } else {
            resultsOf(subject).stream().filter(x -> x.kind == 1).forEach(x -> out.add(new double[]{x.time, x.seL, x.seR}));
        }
        return out;
    }

    private static double acuityValue(String s) {
        return s.isEmpty() ? Double.NaN : Store.dbl(s);
    }

    /** Naked-eye acuity {time, left, right}: E-chart tests, or with lu hospital records (0 = not entered). */
    static List<double[]> acuity(int subject, boolean lu) {
        List<double[]> out = new ArrayList<>();
        if (lu) {
            store.diagnoses.stream().filter(d -> d.mid == subject).forEach(d -> out.add(new double[]{when(d),
                    d.scL == 0 ? Double.NaN : d.scL, d.scR == 0 ? Double.NaN : d.scR}));
        } else {
            resultsOf(subject).stream().filter(x -> x.kind == 3)
                    .forEach(x -> out.add(new double[]{x.time, acuityValue(x.scL), acuityValue(x.scR)}));
        }
        return out;
    }

    /** Every refraction of a subject, oldest first, as {time, mean of both eyes}. */
    private static List<double[]> meanRefraction(int subject) {
        List<double[]> out = new ArrayList<>();
        for (boolean lu : new boolean[]{false, true}) {
            for (double[] p : refraction(subject, lu)) {
                out.add(new double[]{p[0], (p[1] + p[2]) / 2});
            }
        }
        out.sort(Comparator.comparingDouble(p -> p[0]));
        return out;
    }

    /**
     * Myopia risk {time, risk}: the mean refraction less the lower edge of the normal band for the age that day
     * (FormulaUtils.DiopterMin; the band is one dioptre wide). ≥ 1 is above the band, below 0 under it.
     */
    static List<double[]> risk(int subject) {
        long born = store.birthday(subject);
        List<double[]> out = new ArrayList<>();
        if (born != 0) {
            for (double[] p : meanRefraction(subject)) {
                out.add(new double[]{p[0], p[1] - FormulaUtils.DiopterMin(Math.floor((p[0] - born) / DAY))});
            }
        }
        return out;
    }

    /** A subject with no result and no hospital record: its charts have nothing to show. */
    private static boolean none(int subject) {
        return resultsOf(subject).isEmpty() && store.diagnoses.stream().noneMatch(d -> d.mid == subject);
    }

    /** mid with type/time, or for ages 3-18 mid alone; null when the member, its birthday or any result is missing. */
    private static Slots slots(Req q, boolean ages) {
        int subject = Store.num(q.get("mid"));
        if (!exists(subject) || none(subject)) {
            return null;
        }
        if (ages) {
            long born = store.birthday(subject);
            return born == 0 ? null : ages(born);
        }
        return period(q.get("type"), q.get("time"));
    }

    /** Refraction (quguangdu) or naked-eye acuity (luoyanshili): Y_zuo/Y_you the app's tests, *_lu hospital records. */
    private static Object lines(Req q, boolean refraction, boolean ages) {
        Slots s = slots(q, ages);
        if (s == null) {
            return refuse("没有该成员的数据");
        }
        int subject = Store.num(q.get("mid"));
        List<double[]> own = refraction ? refraction(subject, false) : acuity(subject, false);
        List<double[]> lu = refraction ? refraction(subject, true) : acuity(subject, true);
        return done("成功", obj("X", s.labels(), "Y_zuo", series(s, own, 1), "Y_you", series(s, own, 2),
                "Y_zuo_lu", series(s, lu, 1), "Y_you_lu", series(s, lu, 2)));
    }

    /** Myopia-risk bars per slot (Y), and status: the latest risk in the period ("" if none). */
    private static Object risk(Req q, boolean ages) {
        Slots s = slots(q, ages);
        if (s == null) {
            return refuse("没有该成员的数据");
        }
        List<double[]> risk = risk(Store.num(q.get("mid")));
        String status = "";
        for (double[] p : risk) {
            if (p[0] >= s.bounds()[0] && p[0] < s.bounds()[s.bounds().length - 1]) {
                status = f2(p[1]);
            }
        }
        return done("成功", obj("status", status, "X", s.labels(), "Y", series(s, risk, 1)));
    }

    /** X: age in days at each refraction, Y: that refraction; X10/Y10: their means over the latest ten. */
    private static Object latestTen(Req q) {
        int subject = Store.num(q.get("mid"));
        long born = store.birthday(subject);
        if (!exists(subject) || none(subject)) {
            return refuse("没有该成员的数据");
        }
        List<String> xs = new ArrayList<>();
        List<String> ys = new ArrayList<>();
        double sumX = 0;
        double sumY = 0;
        List<double[]> points = born == 0 ? List.of() : meanRefraction(subject);
        for (int i = 0; i < points.size(); i++) {
            long days = (long) ((points.get(i)[0] - born) / DAY);
            xs.add(String.valueOf(days));
            ys.add(f2(points.get(i)[1]));
            if (i >= points.size() - 10) {
                sumX += days;
                sumY += points.get(i)[1];
            }
        }
        int n = Math.min(10, points.size());
        return done("成功", obj("X", xs, "Y", ys, "X10", n == 0 ? "" : String.valueOf(Math.round(sumX / n)),
                "Y10", n == 0 ? "" : f2(sumY / n)));
    }
}
