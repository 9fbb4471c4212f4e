// Stand-in for the business backend, projects (gongcheng): the routes the generic handlers can't express.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.find;
import static backend.BackendServer.num;
import static backend.BackendServer.result;
import static backend.BackendServer.s;
import static backend.BackendServer.sum;

final class ProjectRoutes {
    private ProjectRoutes() {
    }

    /** JJ0621: the project's contract, collected, material, fee and shipped amounts, and what follows from them. */
    static JsonObject fee(Map<String, List<JsonObject>> tables, Map<String, String> p) {
        String code = p.getOrDefault("order_code", "");
        JsonArray rows = new JsonArray();
        for (JsonObject project : tables.get("projects")) {
            if (!code.equals(s(project, "order_code"))) {
                continue;
            }
            BigDecimal order = num(project, "order_amount");
            BigDecimal col = sum(find(tables.get("project_huikuan"), "order_code", code), "hk_amount");
            BigDecimal product = BigDecimal.ZERO;
            for (JsonObject line : tables.get("project_products")) {
                if (code.equals(s(line, "order_code"))) {
                    // a material line without its own price costs the catalogue's
                    product = product.add(line.has("product_price") ? num(line, "product_price")
                            : sum(find(tables.get("products"), "product_id", s(line, "product_id")), "product_price"));
                }
            }
            BigDecimal fee = sum(find(tables.get("project_fees"), "order_code", code), "fee_amount");
            JsonObject row = new JsonObject();
            row.addProperty("order_amount", order.toPlainString());
            row.addProperty("col_amount", col.toPlainString());
            row.addProperty("product_amount", product.toPlainString());
            row.addProperty("fee_amount", fee.toPlainString());
            row.addProperty("qk_amount", order.subtract(col).toPlainString());
            row.addProperty("xs_amount", sum(find(tables.get("orders"), "gc_code", code), "yf_amount").toPlainString());
            // 回款进度，百分数
            row.addProperty("schedule", order.signum() > 0 ? col.multiply(BigDecimal.valueOf(100)).divide(order, 2, RoundingMode.HALF_UP).toPlainString() : "0");
            row.addProperty("yj_amount", order.subtract(product).subtract(fee).toPlainString());
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("rows", rows);
        return out;
    }

    /** JJ0623: the collections, with totals: receivable (shipped orders), received and still due. */
    static JsonObject shoukuan(JsonObject found, Map<String, List<JsonObject>> tables, Map<String, String> p) {
        BigDecimal zje = sum(find(tables.get("orders"), "gc_code", p.getOrDefault("order_code", "")), "yf_amount");
        BigDecimal zhxje = BigDecimal.ZERO;
        for (JsonElement row : found.getAsJsonArray("rows")) {
            zhxje = zhxje.add(num(row.getAsJsonObject(), "sk_amount"));
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("zje", zje.toPlainString());
        totals.addProperty("zhxje", zhxje.toPlainString());
        totals.addProperty("dsje", zje.subtract(zhxje).toPlainString());
        JsonArray one = new JsonArray();
        one.add(totals);
        found.add("totals", one);
        found.add("rows", found.remove("rows"));
        return found;
    }

    /** JJ0629: other projects of the same name (totals num) or whose name holds or is held in this one (rows). */
    static JsonObject check(Map<String, List<JsonObject>> tables, Map<String, String> p) {
        String name = p.getOrDefault("project", "");
        JsonArray rows = new JsonArray();
        int same = 0;
        for (JsonObject project : tables.get("projects")) {
            String other = s(project, "project");
            if (s(project, "order_code").equals(p.getOrDefault("order_code", "")) || other.isEmpty() || name.isEmpty()
                    || !other.contains(name) && !name.contains(other)) {
                continue;
            }
            same += other.equals(name) ? 1 : 0;
            JsonObject row = new JsonObject();
            row.addProperty("project", other);
            row.addProperty("arr_address", s(project, "arr_address_city") + s(project, "arr_address_detail"));
            rows.add(row);
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("num", String.valueOf(same));
        JsonArray one = new JsonArray();
        one.add(totals);
        JsonObject out = new JsonObject();
        out.add("totals", one);
        out.add("rows", rows);
        return out;
    }

    /** IN0661: the project's tags become the labels whose codes label_code lists (comma-separated; none: no tags). */
    static JsonObject tags(Map<String, List<JsonObject>> tables, Map<String, String> p) {
        String code = p.getOrDefault("order_code", "");
        List<JsonObject> tags = tables.get("project_tags");
        tags.removeIf(tag -> code.equals(s(tag, "order_code")));
        List<String> chosen = Arrays.asList(p.getOrDefault("label_code", "").split(","));
        for (JsonObject label : tables.get("project_labels")) {
            if (chosen.contains(s(label, "label_code"))) {
                JsonObject tag = label.deepCopy();
                tag.addProperty("order_code", code);
                tags.add(tag);
            }
        }
        return result("ok", "");
    }

    /** The params of an insert get the next number of the route's "id" field. */
    static Map<String, String> newId(JsonObject r, Map<String, String> p, List<JsonObject> rows) {
        if ("insert".equals(p.get("action"))) {
            BigDecimal max = BigDecimal.ZERO;
            for (JsonObject row : rows) {
                max = max.max(num(row, s(r, "id")));
            }
            p.put(s(r, "id"), max.add(BigDecimal.ONE).toPlainString());
        }
        return p;
    }
}
