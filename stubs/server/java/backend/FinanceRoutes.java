// Part of the business-backend stand-in: the finance routes whose answers the generic handlers can't shape.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FinanceRoutes {
    private FinanceRoutes() {
    }

    /** "ranking": remittances added up per agent, largest first when sort is "desc", 20 a page. */
    static JsonObject ranking(List<JsonObject> rows, Map<String, String> p) {
        Map<String, BigDecimal> sums = sumBy(rows, "agent_name", "back_amount");
        List<Map.Entry<String, BigDecimal>> ranked = new ArrayList<>(sums.entrySet());
        Comparator<Map.Entry<String, BigDecimal>> by = Map.Entry.comparingByValue();
        ranked.sort("desc".equals(p.get("sort")) ? by.reversed() : by);
        int from = Math.min(ranked.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * 20);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : ranked.subList(from, Math.min(ranked.size(), from + 20))) {
            JsonObject row = new JsonObject();
            row.addProperty("agent_name", e.getKey());
            row.addProperty("back_amount", e.getValue().toPlainString());
            out.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", ranked.size());
        o.add("rows", out);
        return o;
    }

    /** "archive": each agent found with its order amount and its remittances. */
    static JsonObject archive(List<JsonObject> agents, List<JsonObject> orders, List<JsonObject> remittances) {
        Map<String, BigDecimal> amount = sumBy(orders, "agent_code", "yf_amount");
        Map<String, BigDecimal> back = sumBy(remittances, "agent_code", "back_amount");
        JsonArray out = new JsonArray();
        for (JsonObject agent : agents) {
            String code = agent.get("agent_code").getAsString();
            JsonObject row = new JsonObject();
            row.add("agent_name", agent.get("agent_name"));
            row.add("agent_tel", agent.get("lxfs"));
            row.addProperty("amount", amount.getOrDefault(code, BigDecimal.ZERO).toPlainString());
            row.addProperty("hk_amount", back.getOrDefault(code, BigDecimal.ZERO).toPlainString());
            out.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("rows", out);
        return o;
    }

    private static Map<String, BigDecimal> sumBy(List<JsonObject> rows, String key, String field) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            sums.merge(row.get(key).getAsString(), new BigDecimal(row.get(field).getAsString()), BigDecimal::add);
        }
        return sums;
    }
}
