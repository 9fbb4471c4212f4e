// Stand-in for the business backend (query?proname=, work?proname=, thirdsrv, weixinAuth, display): a loopback
// HTTP server whose answers are computed from data.json (tables and routes) and the request. Sign-in, SMS codes,
// the licence (always lapsed) and payments (unpaid unless a test marks them paid) are stand-ins inside it; uploaded
// files are kept and answered at their address.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer implements HttpHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    // between the values of a multipart part given more than once (several files under one name)
    private static final String PARTS = "\u001f";
    private static BackendServer shared;

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final JsonObject routes;
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    // the uploaded files by their names, answered at any address that ends in the name
    private final Map<String, byte[]> files = new HashMap<>();
    private int next = 1000;
    private final HttpServer http;

    private BackendServer() throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> table : data.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                // a value starting "#today" is dated from the day the server starts
                for (Map.Entry<String, JsonElement> e : row.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("#today")) {
                        e.setValue(new JsonPrimitive(today(e.getValue().getAsString())));
                    }
                }
                rows.add(row.getAsJsonObject());
            }
            tables.put(table.getKey(), rows);
        }
        routes = data.getAsJsonObject("routes");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this);
        http.start();
    }

    /** The one server of this JVM, started on first use. */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = new BackendServer();
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in: http://127.0.0.1:" + shared().port() + "/mob/");
    }

    // ---- calls for tests (JDK types only: tests may load this class through another class loader)

    public int port() {
        return http.getAddress().getPort();
    }

    /** The SMS code last sent to this phone, or null. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** Payment routes answer paid for this key (the value of their "key" param) from now on. */
    public synchronized void markPaid(String key) {
        paid.add(key);
    }

    public synchronized List<Map<String, String>> rows(String table) {
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonObject row : tables.get(table)) {
            Map<String, String> map = new LinkedHashMap<>();
            row.keySet().forEach(k -> map.put(k, s(row, k)));
            out.add(map);
        }
        return out;
    }

    /** What the LOGON route answers for the user whose field holds value, sending that user's own credentials. */
    public synchronized String login(String field, String value) {
        JsonObject route = routes.getAsJsonObject("LOGON");
        Map<String, String> p = new HashMap<>();
        for (JsonObject user : tables.get(s(route, "table"))) {
            if (value.equals(s(user, field))) {
                pairs(route.get("match")).forEach((param, f) -> p.put(param, s(user, f)));
                break;
            }
        }
        return GSON.toJson(login(route, p));
    }

    // ---- HTTP

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject answer = null;
        String page = null;
        byte[] file = null;
        String type = null;
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            String key = p.containsKey("proname") ? p.get("proname") : p.containsKey("srv_type") ? p.get("srv_type")
                    : p.containsKey("state") ? p.get("state") : path.substring(path.lastIndexOf('/') + 1);
            JsonObject route = route(key, p);
            // a page (display?proname=...): the "html" of the route's table row that passes its filters, sent as it is
            List<JsonObject> pages = route != null && s(route, "handler").equals("page") ? select(route, p) : null;
            if (route == null && files.containsKey(key)) {
                file = files.get(key);
                type = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(key), "application/octet-stream");
            } else if (route == null || pages != null && pages.isEmpty()) {
                status = 404;
                answer = result("false", "未知接口：" + key);
            } else if (pages != null) {
                page = s(pages.get(0), "html");
            } else {
                answer = answer(route, p);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = result("false", String.valueOf(e));
        }
        byte[] body = file != null ? file : (page != null ? page : GSON.toJson(answer)).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", file != null ? type
                : (page != null ? "text/html" : "application/json") + ";charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(new String(body, ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), p);
        } else {
            form(new String(body, UTF_8), p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            p.put(decode(i < 0 ? pair : pair.substring(0, i)), again(decode(i < 0 ? "" : pair.substring(i + 1))));
        }
    }

    // a file part gives its file name as the value (its bytes are kept); a name given again keeps each value, PARTS between them
    private void multipart(String body, String boundary, Map<String, String> p) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            boolean upload = file.find();
            String value = again(new String((upload ? file.group(1) : content).getBytes(ISO_8859_1), UTF_8));
            if (upload) {
                files.put(value, content.getBytes(ISO_8859_1));
            }
            p.merge(name.group(1), value, (a, b) -> a + PARTS + b);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // values the app encoded itself (StrUtils.textToUrlCode_one) before the form encoding
    private static String again(String v) {
        return Pattern.compile("%[0-9A-Fa-f]{2}").matcher(v).find() ? decode(v) : v;
    }

    // ---- routes

    private JsonObject route(String key, Map<String, String> p) {
        JsonElement r = routes.get(key);
        if (r == null) {
            return null;
        }
        JsonArray variants = r.isJsonArray() ? r.getAsJsonArray() : new JsonArray();
        if (r.isJsonObject()) {
            variants.add(r);
        }
        for (JsonElement v : variants) {
            JsonObject variant = v.getAsJsonObject();
            boolean fits = true;
            if (variant.has("when")) {
                for (Map.Entry<String, String> w : pairs(variant.get("when")).entrySet()) {
                    String value = p.getOrDefault(w.getKey(), "");
                    fits &= w.getValue().equals("*") ? !value.isEmpty() : w.getValue().equals(value);
                }
            }
            if (fits) {
                return variant;
            }
        }
        return null;
    }

    private JsonObject answer(JsonObject r, Map<String, String> p) {
        if (r.has("with")) {
            p = with(r, p);
        }
        if (r.has("product")) {
            // the param that names a product by its id or its product code holds its id
            List<JsonObject> product = CartRoutes.product(tables, p.getOrDefault(s(r, "product"), ""));
            if (!product.isEmpty()) {
                p.put(s(r, "product"), s(product.get(0), "product_id"));
            }
        }
        switch (s(r, "handler")) {
            case "query":
                return query(r, p);
            case "work":
                return work(r, p);
            case "login":
                return login(r, p);
            case "licence":
                return licence(r, p);
            case "sms":
                return sms(r, p);
            case "pay":
                return pay(r, p);
            case "projectFee": return ProjectRoutes.fee(tables, p);
            case "projectShoukuan": return ProjectRoutes.shoukuan(query(r, p), tables, p);
            case "projectCheck": return ProjectRoutes.check(tables, p);
            case "projectTags": return ProjectRoutes.tags(tables, p);
            case "newId": return work(r, ProjectRoutes.newId(r, p, tables.get(s(r, "table"))));
            case "lists": return CatalogueRoutes.lists(r, p, this::query);
            case "sums": return CatalogueRoutes.sums(r, p, this::query);
            case "cart":
                return CartRoutes.answer(tables, r, p);
            case "orderNum": return OrdersRoutes.orderNum(tables, p);
            case "settlement": return OrdersRoutes.settlement(tables, p);
            case "submitOrder": return OrdersRoutes.submitOrder(tables, p);
            case "traces": return OrdersRoutes.traces(tables, p);
            case "tuoyun": return OrdersRoutes.tuoyun(tables, p);
            case "ship": return OrdersRoutes.ship(tables, p);
            case "postFhsq": return OrdersRoutes.postFhsq(tables, p);
            case "afterCode": return OrdersRoutes.afterCode(tables, p);
            case "ranking":
                return FinanceRoutes.ranking(select(r, p), p);
            case "archive":
                return FinanceRoutes.archive(select(r, p), tables.get("orders"), tables.get("remittances"));
            case "svcrow":
                JsonObject row = new JsonObject();
                for (String k : r.getAsJsonObject("with").keySet()) {
                    row.addProperty(k, p.get(k));
                }
                return wrap("rows", List.of(row));
            case "svcazl": tables.put(s(r, "table"), ServiceRoutes.azl(tables, p)); return query(r, p);
            case "time":
                JsonObject now = new JsonObject();
                now.addProperty("sysdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                return wrap("rows", List.of(now));
            case "menu": return HomeRoutes.menu(tables, p);
            case "agentInfo": return HomeRoutes.agentInfo(tables, r, p);
            case "monthTask": return HomeRoutes.monthTask(tables, p);
            case "rank": return HomeRoutes.rank(tables, r, p);
            default:
                throw new IllegalArgumentException("handler " + s(r, "handler"));
        }
    }

    /** Rows of the route's table (each with its "join" rows merged in) that pass the route's filters. */
    private List<JsonObject> select(JsonObject r, Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : tables.get(s(r, "table"))) {
            JsonObject o = row.deepCopy();
            if (r.has("join")) {
                for (JsonElement j : r.getAsJsonArray("join")) {
                    Map<String, String> on = pairs(j.getAsJsonObject().get("on"));
                    for (JsonObject other : tables.get(s(j.getAsJsonObject(), "table"))) {
                        if (on.entrySet().stream().allMatch(e -> s(o, e.getKey()).equals(s(other, e.getValue())))) {
                            other.entrySet().forEach(e -> {
                                if (!o.has(e.getKey())) {
                                    o.add(e.getKey(), e.getValue());
                                }
                            });
                            break;
                        }
                    }
                }
            }
            if (fits(r, o, p)) {
                found.add(o);
            }
        }
        return found;
    }

    // match: exact, even when the param is empty; eq, like, from, to: skipped when the param is empty
    private static boolean fits(JsonObject r, JsonObject row, Map<String, String> p) {
        for (Map.Entry<String, String> f : pairs(r.get("match")).entrySet()) {
            if (!p.getOrDefault(f.getKey(), "").equals(s(row, f.getValue()))) {
                return false;
            }
        }
        // not: {field: value} -> rows whose field holds that value are left out
        for (Map.Entry<String, String> f : pairs(r.get("not")).entrySet()) {
            if (s(row, f.getKey()).equals(f.getValue())) {
                return false;
            }
        }
        for (String kind : new String[]{"eq", "like", "from", "to"}) {
            for (Map.Entry<String, String> f : pairs(r.get(kind)).entrySet()) {
                String v = p.getOrDefault(f.getKey(), "");
                if (v.isEmpty()) {
                    continue;
                }
                boolean ok = false;
                for (String field : f.getValue().split(",")) {
                    String value = s(row, field);
                    ok |= kind.equals("eq") ? value.equals(v) : kind.equals("like") ? value.contains(v)
                            : kind.equals("from") ? compare(value, v) >= 0 : compare(value, v) <= 0;
                }
                if (!ok) {
                    return false;
                }
            }
        }
        return true;
    }

    // numbers by value; other text (dates) by its first characters, so "2024-05-01 10:00" is within "2024-05-01"
    private static int compare(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException e) {
            return a.substring(0, Math.min(a.length(), b.length())).compareTo(b);
        }
    }

    private static int order(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private JsonObject query(JsonObject r, Map<String, String> p) {
        List<JsonObject> rows = select(r, p);
        String sort = r.has("sortBy") && !p.getOrDefault(s(r, "sortBy"), "").isEmpty() ? p.get(s(r, "sortBy")) : s(r, "sort");
        Comparator<JsonObject> by = null;
        if (!sort.isEmpty()) {
            boolean desc = sort.startsWith("-") || r.has("sortDir") && "desc".equalsIgnoreCase(p.get(s(r, "sortDir")));
            String field = sort.replaceFirst("^-", "");
            by = (a, b) -> order(s(a, field), s(b, field));
            by = desc ? by.reversed() : by;
            // sorted before grouping too, so each group's first row is its top one (its latest, for "-back_date")
            rows.sort(by);
        }
        if (r.has("group")) {
            rows = group(r, rows);
            if (by != null) {
                rows.sort(by);
            }
        }
        // days: {name: date field} -> whole days from that date to today
        for (Map.Entry<String, String> d : pairs(r.get("days")).entrySet()) {
            rows.forEach(row -> row.addProperty(d.getKey(),
                    ChronoUnit.DAYS.between(LocalDate.parse(s(row, d.getValue()).substring(0, 10)), LocalDate.now())));
        }
        // total and totals first: the app takes a reply ending in ":[]}" for an empty list
        JsonObject out = new JsonObject();
        out.addProperty("total", rows.size());
        if (r.has("totals")) {
            JsonObject totals = new JsonObject();
            for (Map.Entry<String, String> t : pairs(r.get("totals")).entrySet()) {
                // "count", or "sum:<field>"
                String field = t.getValue().replaceFirst("^sum:", "");
                totals.addProperty(t.getKey(), (field.equals("count") ? BigDecimal.valueOf(rows.size()) : sum(rows, field)).toPlainString());
            }
            JsonArray one = new JsonArray();
            one.add(totals);
            out.add("totals", one);
        }
        String page = p.getOrDefault("page", "");
        if (!page.isEmpty()) {
            String size = p.getOrDefault("rows", "");
            int n = !size.isEmpty() ? Integer.parseInt(size) : r.has("pageSize") ? r.get("pageSize").getAsInt() : 10;
            int from = Math.min(rows.size(), Math.max(0, Integer.parseInt(page) - 1) * n);
            rows = rows.subList(from, Math.min(rows.size(), from + n));
        }
        JsonArray array = new JsonArray();
        rows.forEach(row -> array.add(project(r, row)));
        out.add("rows", array);
        return out;
    }

    // group: one row per value of that field (its first row), with each "sum" field {name: field} summed over its rows
    private static List<JsonObject> group(JsonObject r, List<JsonObject> rows) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        rows.forEach(row -> groups.computeIfAbsent(s(row, s(r, "group")), k -> new ArrayList<>()).add(row));
        List<JsonObject> out = new ArrayList<>();
        for (List<JsonObject> g : groups.values()) {
            JsonObject o = g.get(0).deepCopy();
            pairs(r.get("sum")).forEach((name, field) -> o.addProperty(name, sum(g, field).toPlainString()));
            out.add(o);
        }
        return out;
    }

    // fields: only these (missing ones as ""); hide: all but these
    private static JsonObject project(JsonObject r, JsonObject row) {
        JsonObject o = row;
        if (r.has("fields")) {
            o = new JsonObject();
            for (JsonElement f : r.getAsJsonArray("fields")) {
                o.addProperty(f.getAsString(), s(row, f.getAsString()));
            }
        }
        if (r.has("hide")) {
            for (JsonElement f : r.getAsJsonArray("hide")) {
                o.remove(f.getAsString());
            }
        }
        return o;
    }

    // op insert|update|delete (or the "action" param); set: param -> field (default: every param but proname, action);
    // update and delete touch the rows that pass the route's filters
    private JsonObject work(JsonObject r, Map<String, String> p) {
        String op = r.has("op") ? s(r, "op") : p.getOrDefault("action", "insert");
        Map<String, String> set = pairs(r.get("set"));
        if (!r.has("set")) {
            p.keySet().forEach(k -> set.put(k, k));
            set.remove("proname");
            set.remove("action");
        }
        List<JsonObject> rows = tables.get(s(r, "table"));
        if (op.equals("insert")) {
            // a row for each value of a part given more than once
            String many = set.keySet().stream().filter(k -> p.getOrDefault(k, "").contains(PARTS)).findFirst().orElse("");
            for (String value : p.getOrDefault(many, "").split(PARTS)) {
                JsonObject row = new JsonObject();
                set.forEach((param, field) -> row.addProperty(field, param.equals(many) ? value : p.getOrDefault(param, "")));
                rows.add(row);
            }
            return result("ok", "");
        }
        int n = 0;
        for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
            JsonObject row = it.next();
            if (!fits(r, row, p)) {
                continue;
            }
            n++;
            if (op.equals("delete")) {
                it.remove();
            } else {
                set.forEach((param, field) -> {
                    if (p.containsKey(param)) {
                        row.addProperty(field, p.get(param));
                    }
                });
            }
        }
        return n == 0 ? result("false", "没有找到记录") : result("ok", "");
    }

    // sms: param holding the phone whose code was sent; code: param with the code typed (may be empty)
    private JsonObject login(JsonObject r, Map<String, String> p) {
        List<JsonObject> users = select(r, p);
        if (users.isEmpty()) {
            return result("false", r.has("sms") ? "该手机号未开通" : "用户名或密码错误");
        }
        if (r.has("sms")) {
            String sent = codes.get(p.getOrDefault(s(r, "sms"), ""));
            String code = p.getOrDefault(s(r, "code"), "");
            if (sent == null) {
                return result("false", "请先获取验证码");
            }
            if (!code.isEmpty() && !code.equals(sent)) {
                return result("false", "验证码错误");
            }
        }
        JsonObject out = wrap("session", List.of(project(r, users.get(0))));
        out.addProperty("result", "true");
        return out;
    }

    // the licence stand-in: every account found is lapsed, whatever the data says
    private JsonObject licence(JsonObject r, Map<String, String> p) {
        JsonObject out = query(r, p);
        for (JsonElement row : out.getAsJsonArray("rows")) {
            row.getAsJsonObject().addProperty("iscooper", "0");
            row.getAsJsonObject().addProperty("yxts", "-999999");
        }
        return out;
    }

    // phone: param with the phone; code: param with the code (or JSON with "code"); without one a code is made
    private JsonObject sms(JsonObject r, Map<String, String> p) {
        String phone = p.getOrDefault(s(r, "phone"), "");
        if (phone.isEmpty()) {
            return result("false", "手机号码不能为空");
        }
        String code = p.getOrDefault(s(r, "code"), "");
        if (code.startsWith("{")) {
            code = s(JsonParser.parseString(code).getAsJsonObject(), "code");
        }
        codes.put(phone, code.isEmpty() ? String.valueOf(100000 + new SecureRandom().nextInt(900000)) : code);
        return result("ok", "已发送");
    }

    // unpaid unless markPaid was called with the value of the route's "key" param; no "key": never paid
    private JsonObject pay(JsonObject r, Map<String, String> p) {
        String key = r.has("key") ? p.get(s(r, "key")) : null;
        return key != null && paid.contains(key) ? result("ok", key) : result("false", "未支付");
    }

    // the request's params with the route's "with" values put in ("#today": today's date, "#XY": XY and a new number)
    private Map<String, String> with(JsonObject r, Map<String, String> p) {
        Map<String, String> out = new LinkedHashMap<>(p);
        for (Map.Entry<String, String> w : pairs(r.get("with")).entrySet()) {
            String v = w.getValue();
            out.put(w.getKey(), v.startsWith("#today") ? today(v) : v.startsWith("#") ? v.substring(1) + ++next : v);
        }
        return out;
    }

    // "#today" at the start of a value: today's date (yyyy-MM-dd), the rest of the value kept
    private static String today(String v) {
        return LocalDate.now() + v.substring("#today".length());
    }

    // ---- helpers (the area handlers use them too)

    static JsonObject result(String result, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("reason", reason);
        return o;
    }

    static JsonObject wrap(String key, List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        JsonObject o = new JsonObject();
        o.add(key, array);
        return o;
    }

    // ["a", "b"] -> a:a, b:b; {"a": "x"} -> a:x
    private static Map<String, String> pairs(JsonElement e) {
        Map<String, String> map = new LinkedHashMap<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(n -> map.put(n.getAsString(), n.getAsString()));
        } else if (e != null) {
            e.getAsJsonObject().entrySet().forEach(n -> map.put(n.getKey(), n.getValue().getAsString()));
        }
        return map;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal num(JsonObject row, String field) {
        String v = s(row, field);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            sum = sum.add(num(row, field));
        }
        return sum;
    }

    static List<JsonObject> find(List<JsonObject> rows, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (s(row, field).equals(value)) {
                out.add(row);
            }
        }
        return out;
    }
}
