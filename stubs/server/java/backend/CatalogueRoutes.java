// Stand-in for the business backend, catalogue answers that the generic query handler cannot shape alone.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.BiFunction;

final class CatalogueRoutes {
    private CatalogueRoutes() {
    }

    // lists: the route's query, plus each "lists" entry as the rows of that entry's query (e.g. a product and its images)
    static JsonObject lists(JsonObject r, Map<String, String> p, BiFunction<JsonObject, Map<String, String>, JsonObject> query) {
        JsonObject out = query.apply(r, p);
        for (Map.Entry<String, JsonElement> list : r.getAsJsonObject("lists").entrySet()) {
            out.add(list.getKey(), query.apply(list.getValue().getAsJsonObject(), p).get("rows"));
        }
        out.add("rows", out.remove("rows"));
        return out;
    }

    // sums: the route's "totals" answered as its rows (e.g. the cart's item count)
    static JsonObject sums(JsonObject r, Map<String, String> p, BiFunction<JsonObject, Map<String, String>, JsonObject> query) {
        JsonObject out = new JsonObject();
        out.add("rows", query.apply(r, p).get("totals"));
        return out;
    }
}
