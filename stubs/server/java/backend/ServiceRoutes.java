// Stand-in backend, service area: the installs per store (安装量).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.s;

final class ServiceRoutes {
    private ServiceRoutes() {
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
}
