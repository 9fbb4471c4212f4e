// Stand-in for the business backend: the after-sales order routes that the generic handlers can't express
// (counts by status, settlement totals, order submission, tracking, shipping confirmation, new codes).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.BackendServer.find;
import static backend.BackendServer.num;
import static backend.BackendServer.result;
import static backend.BackendServer.s;
import static backend.BackendServer.sum;
import static backend.BackendServer.wrap;

final class OrdersRoutes {
    private OrdersRoutes() {
    }

    // JJ0606: the agent's orders counted by status
    static JsonObject orderNum(Map<String, List<JsonObject>> t, Map<String, String> p) {
        JsonObject num = new JsonObject();
        String[][] names = {{"wait_sh_num", "待审核"}, {"wait_dfh_num", "待发货"}, {"wait_yfh_num", "已发货"}, {"qx_num", "已取消"}};
        for (String[] n : names) {
            num.addProperty(n[0], find(t.get("orders"), "agent_code", p.get("agent_code")).stream().filter(o -> n[1].equals(s(o, "sts"))).count());
        }
        return wrap("rows", List.of(num));
    }

    // what an order's (a cart's) lines come to, less the subsidies used on it
    static BigDecimal payable(Map<String, List<JsonObject>> t, String code) {
        return sum(find(t.get("cart"), "back_code", code), "back_amount").subtract(sum(find(t.get("subsidy_uses"), "order_code", code), "bt_amount"));
    }

    // MJ0S90: the payable total of an order's (a cart's) lines, its subsidy figures and the agent's first address
    static JsonObject settlement(Map<String, List<JsonObject>> t, Map<String, String> p) {
        String code = p.getOrDefault("order_code", p.getOrDefault("Back_Code", ""));
        JsonObject row = new JsonObject();
        row.addProperty("finall_je", payable(t, code).toPlainString());
        for (JsonObject b : find(t.get("balances"), "agent_code", code.replaceFirst("^XS", ""))) {
            for (String k : new String[]{"bttotal_amount", "dq_num", "memo", "rate_tip"}) {
                row.addProperty(k, s(b, k));
            }
        }
        List<JsonObject> address = find(t.get("addresses"), "agent_code", code.replaceFirst("^XS", ""));
        row.addProperty("arr_man", address.isEmpty() ? "" : s(address.get(0), "jsr"));
        row.addProperty("arr_tel", address.isEmpty() ? "" : s(address.get(0), "jsrdh"));
        row.addProperty("arr_address", address.isEmpty() ? "" : s(address.get(0), "shdzjc") + s(address.get(0), "shdz"));
        return wrap("rows", List.of(row));
    }

    // IN0S16: the lines of order_code (the agent's "XS" cart) become a new order awaiting review
    static JsonObject submitOrder(Map<String, List<JsonObject>> t, Map<String, String> p) {
        List<JsonObject> lines = find(t.get("cart"), "back_code", p.get("order_code"));
        if (lines.isEmpty()) {
            return result("false", "没有选中产品");
        }
        String agent = p.get("order_code").replaceFirst("^XS", "");
        String code = "XS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", t.get("orders").size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("back_code", code);
        order.addProperty("agent_code", agent);
        order.addProperty("back_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("sts", "待审核");
        for (JsonObject product : find(t.get("products"), "product_id", s(lines.get(0), "product_id"))) {
            order.addProperty("productinfo", s(product, "product_name") + "||" + s(product, "product_image"));
        }
        order.addProperty("back_num", sum(lines, "back_num").toPlainString());
        order.addProperty("yf_amount", payable(t, p.get("order_code")).toPlainString());
        order.addProperty("ywy", find(t.get("agents"), "agent_code", agent).stream().map(a -> s(a, "domain_man")).findFirst().orElse(""));
        order.addProperty("arr_man", p.get("sht_man"));
        order.addProperty("arr_tel", p.get("sht_tel"));
        order.addProperty("arr_address", p.get("sht_address"));
        order.addProperty("exp_name", p.get("exp_name"));
        order.addProperty("bank_id", p.get("bank_id"));
        order.addProperty("memo", p.get("beizhu"));
        order.addProperty("content", "");
        order.addProperty("servername", "");
        t.get("orders").add(order);
        lines.forEach(l -> l.addProperty("back_code", code));
        // each subsidy use goes to the order and is taken off what is left of its subsidy and of the agent's subsidies
        for (JsonObject use : find(t.get("subsidy_uses"), "order_code", p.get("order_code"))) {
            use.addProperty("order_code", code);
            for (JsonObject subsidy : find(t.get("subsidies"), "btbh", s(use, "bt_code"))) {
                subsidy.addProperty("sybt", num(subsidy, "sybt").subtract(num(use, "bt_amount")).toPlainString());
                subsidy.addProperty("ysy_amount", num(subsidy, "ysy_amount").add(num(use, "bt_amount")).toPlainString());
            }
            for (JsonObject b : find(t.get("balances"), "agent_code", agent)) {
                b.addProperty("bttotal_amount", num(b, "bttotal_amount").subtract(num(use, "bt_amount")).toPlainString());
            }
        }
        JsonObject out = result("ok", "");
        out.addProperty("back_code", code);
        return out;
    }

    // KD000: the tracking steps of a waybill number (expNo); found means success
    static JsonObject traces(Map<String, List<JsonObject>> t, Map<String, String> p) {
        JsonArray traces = new JsonArray();
        find(t.get("traces"), "expNo", p.get("expNo")).forEach(traces::add);
        JsonObject out = new JsonObject();
        out.addProperty("success", traces.size() > 0);
        out.add("traces", traces);
        return out;
    }

    // JJ0616: a new consignment number, one more than the shipments confirmed so far
    static JsonObject tuoyun(Map<String, List<JsonObject>> t, Map<String, String> p) {
        long shipped = t.get("fhqr").stream().map(r -> s(r, "tyd_code")).filter(c -> !c.isEmpty()).distinct().count();
        JsonObject row = new JsonObject();
        row.addProperty("brand_code", "TY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", shipped + 1));
        return wrap("rows", List.of(row));
    }

    // IN0603: the chosen dispatch lines (phd_id, comma-separated) are shipped under the consignment
    static JsonObject ship(Map<String, List<JsonObject>> t, Map<String, String> p) {
        List<String> ids = Arrays.asList(p.getOrDefault("phd_id", "").split(","));
        List<JsonObject> lines = t.get("fhqr").stream().filter(r -> ids.contains(s(r, "id")) && s(r, "sh_sts").equals("F")).collect(Collectors.toList());
        if (lines.isEmpty()) {
            return result("false", "配货单已发货或不存在");
        }
        for (JsonObject r : lines) {
            r.addProperty("sh_sts", "T");
            for (String k : new String[]{"tyd_code", "man", "taf_company", "taf_code", "num"}) {
                r.addProperty(k, p.get(k));
            }
        }
        return result("ok", "");
    }

    // IN0602 (a shipping request): the request gets its sales receipt and counts as applied
    static JsonObject postFhsq(Map<String, List<JsonObject>> t, Map<String, String> p) {
        List<JsonObject> found = find(t.get("fhsq"), "code", p.get("code"));
        found.forEach(r -> {
            r.addProperty("sh_sts", "T");
            r.addProperty("xp_image", p.getOrDefault("file", ""));
        });
        return found.isEmpty() ? result("false", "没有找到记录") : result("ok", "");
    }

    // JJ0511: a new after-sales number for the agent, with the agent's contact to send the goods back from
    static JsonObject afterCode(Map<String, List<JsonObject>> t, Map<String, String> p) {
        String agent = p.getOrDefault("agent_code", "");
        JsonObject row = new JsonObject();
        for (JsonObject a : find(t.get("agents"), "agent_code", agent)) {
            row.addProperty("order_code", "SH" + agent + String.format("%03d", t.get("after_sales").size() + 1));
            row.addProperty("contact_man", find(t.get("users"), "DWDM", agent).stream().map(u -> s(u, "XM")).findFirst().orElse(""));
            row.addProperty("agent_tel", s(a, "lxfs"));
            row.addProperty("agent_address", s(a, "prov") + s(a, "city"));
        }
        return wrap("rows", row.size() == 0 ? List.of() : List.of(row));
    }
}
