// Stand-in backend, service area: values a route fixes ("with": {param: value}; "#today" is today's date, "#XY"
// gives XY and a number new in this server) and the installs per store (安装量).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServiceRoutes {
    private static int next = 1000;

    private ServiceRoutes() {
    }

    /** The request's params with the route's "with" values put in. */
    static Map<String, String> with(JsonObject r, Map<String, String> p) {
        Map<String, String> out = new LinkedHashMap<>(p);
        for (Map.Entry<String, JsonElement> w : r.getAsJsonObject("with").entrySet()) {
            String v = w.getValue().getAsString();
            out.put(w.getKey(), v.equals("#today") ? new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                    : v.startsWith("#") ? v.substring(1) + ++next : v);
        }
        return out;
    }

    /** The route's "with" values as one row. */
    static JsonObject row(JsonObject r) {
        JsonObject o = new JsonObject();
        with(r, Map.of()).forEach(o::addProperty);
        return o;
    }

    /** Per store: machines sold (ccl, by sale_date) and installs (zjl, by az_date) from begin_date to end_date. */
    static List<JsonObject> azl(Map<String, List<JsonObject>> tables, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>(), installs = new ArrayList<>(tables.get("services"));
        installs.removeIf(x -> !s(x, "srv_type").equals("安装"));
        for (JsonObject store : tables.get("stores")) {
            JsonObject o = new JsonObject();
            o.addProperty("agent_name", s(store, "agent_name"));
            o.addProperty("ccl", count(tables.get("machines"), store, "sale_date", p));
            o.addProperty("zjl", count(installs, store, "az_date", p));
            out.add(o);
        }
        return out;
    }

    private static long count(List<JsonObject> rows, JsonObject store, String date, Map<String, String> p) {
        String from = p.getOrDefault("begin_date", ""), to = p.getOrDefault("end_date", "") + "\uffff";
        return rows.stream().filter(x -> s(x, "fxs_agentcode").equals(s(store, "agent_code")) && !s(x, date).isEmpty()
                && s(x, date).compareTo(from) >= 0 && s(x, date).compareTo(to) <= 0).count();
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}
