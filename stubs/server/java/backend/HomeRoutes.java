// Stand-in for the business backend, home area: the routes whose answers need lookups or sums over the tables
// (the menu by the user's role, the mine page's figures, the month tasks and the store ranking).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.s;
import static backend.BackendServer.sum;

final class HomeRoutes {
    private HomeRoutes() {
    }

    // menus whose "yhz" lists the role of the user with this phone; totals: the user's role and the agent's is_fq
    static JsonObject menu(Map<String, List<JsonObject>> t, Map<String, String> p) {
        List<JsonObject> users = rows(t, "users", u -> s(u, "LXFS").equals(p.get("lxfs")));
        if (users.isEmpty()) {
            return answer(users);
        }
        String role = s(users.get(0), "YHZ");
        JsonObject out = answer(rows(t, "menus", m -> ("," + s(m, "yhz") + ",").contains("," + role + ",")));
        JsonObject total = new JsonObject();
        total.addProperty("yhz", role);
        total.addProperty("is_fq", rows(t, "agents", a -> s(a, "agent_code").equals(s(users.get(0), "DWDM")))
                .stream().map(a -> s(a, "is_fq")).findFirst().orElse(""));
        JsonArray totals = new JsonArray();
        totals.add(total);
        out.add("totals", totals);
        out.add("rows", out.remove("rows"));
        return out;
    }

    // coupons counted from the route's "coupons" table, points summed, the agent's balance
    static JsonObject agentInfo(Map<String, List<JsonObject>> t, JsonObject r, Map<String, String> p) {
        Predicate<JsonObject> agent = o -> s(o, "agent_code").equals(p.get("agent_code"));
        List<JsonObject> found = rows(t, "agents", agent);
        if (found.isEmpty()) {
            return answer(found);
        }
        JsonObject row = new JsonObject();
        row.addProperty("djq_num", String.valueOf(rows(t, s(r, "coupons"), agent).size()));
        row.addProperty("jf_amount", sum(rows(t, "points", agent), "jf_amount").toPlainString());
        row.addProperty("agent_amount", balance(t, p.get("agent_code")));
        return answer(List.of(row));
    }

    // the month's task (sum of the agents' byrw) against their orders of year-month; one agent, a manager's or all
    static JsonObject monthTask(Map<String, List<JsonObject>> t, Map<String, String> p) {
        List<JsonObject> agents = agents(t, p);
        if (agents.isEmpty()) {
            return answer(agents);
        }
        String month = p.get("year") + "-" + p.get("month");
        BigDecimal task = sum(agents, "byrw");
        BigDecimal done = BigDecimal.ZERO;
        BigDecimal year = BigDecimal.ZERO;
        for (JsonObject a : agents) {
            done = done.add(sales(t, a, month, month));
            year = year.add(sales(t, a, p.get("year"), p.get("year")));
        }
        int rate = task.signum() == 0 ? 0 : done.multiply(BigDecimal.valueOf(100)).divide(task, 0, RoundingMode.DOWN).intValue();
        JsonObject row = new JsonObject();
        row.addProperty("hs", rate >= 100 ? "3" : rate >= 50 ? "1" : "2");
        row.addProperty("byrw", task.toPlainString());
        row.addProperty("byyj", done.toPlainString());
        row.addProperty("wcl", String.valueOf(rate));
        row.addProperty("wcje", year.toPlainString());
        row.addProperty("xsrw", task.multiply(BigDecimal.valueOf(12)).toPlainString());
        if (p.containsKey("agent_code")) {
            BigDecimal mine = done;
            row.addProperty("agent_amount", balance(t, p.get("agent_code")));
            row.addProperty("rownum", 1 + rows(t, "agents", a -> s(a, "brand_name").equals(p.get("LS.BRAND"))
                    && sales(t, a, month, month).compareTo(mine) > 0).size());
        }
        return answer(List.of(row));
    }

    // the brand's stores (a manager's only) by orders (amount, num) and remittances (hk_amount) between the dates
    static JsonObject rank(Map<String, List<JsonObject>> t, JsonObject r, Map<String, String> p) {
        String from = p.get("order_date1");
        String to = p.get("order_date2");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : agents(t, p)) {
            if (!s(a, "agent_name").contains(p.getOrDefault("content", ""))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("agent_code", s(a, "agent_code"));
            row.addProperty("agent_name", s(a, "agent_name"));
            row.addProperty("agent_tel", s(a, "lxfs"));
            row.addProperty("amount", sales(t, a, from, to).toPlainString());
            row.addProperty("num", orders(t, a, from, to).size());
            row.addProperty("hk_amount", sum(rows(t, s(r, "remit"), h -> s(h, "agent_code").equals(s(a, "agent_code"))
                    && within(s(h, "back_date"), from, to)), "back_amount").toPlainString());
            out.add(row);
        }
        out.sort((a, b) -> new BigDecimal(s(b, p.get("sort"))).compareTo(new BigDecimal(s(a, p.get("sort")))));
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        return answer(out.subList(Math.min(out.size(), (page - 1) * 10), Math.min(out.size(), page * 10)));
    }

    // the brand's agents, narrowed by agent_code or domain_man when sent
    private static List<JsonObject> agents(Map<String, List<JsonObject>> t, Map<String, String> p) {
        return rows(t, "agents", a -> s(a, "brand_name").equals(p.get("LS.BRAND"))
                && (p.getOrDefault("agent_code", "").isEmpty() || s(a, "agent_code").equals(p.get("agent_code")))
                && (p.getOrDefault("domain_man", "").isEmpty() || s(a, "domain_man").equals(p.get("domain_man"))));
    }

    // the agent's one balance: its row of accounts (账户余额)
    static String balance(Map<String, List<JsonObject>> t, String agent) {
        return rows(t, "accounts", a -> s(a, "agent_code").equals(agent)).stream().map(a -> s(a, "agent_amount")).findFirst().orElse("");
    }

    private static List<JsonObject> orders(Map<String, List<JsonObject>> t, JsonObject agent, String from, String to) {
        return rows(t, "orders", o -> s(o, "agent_code").equals(s(agent, "agent_code")) && within(s(o, "back_date"), from, to));
    }

    private static BigDecimal sales(Map<String, List<JsonObject>> t, JsonObject agent, String from, String to) {
        return sum(orders(t, agent, from, to), "yf_amount");
    }

    // dates compare by the first characters of the bounds, so "2024-05-03 10:00" is within "2024-05".."2024-05"
    private static boolean within(String date, String from, String to) {
        return date.substring(0, Math.min(date.length(), from.length())).compareTo(from) >= 0
                && date.substring(0, Math.min(date.length(), to.length())).compareTo(to) <= 0;
    }

    private static List<JsonObject> rows(Map<String, List<JsonObject>> t, String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : t.getOrDefault(table, List.of())) {
            if (filter.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject answer(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        JsonObject out = new JsonObject();
        out.addProperty("total", rows.size());
        out.add("rows", array);
        return out;
    }
}
