// Part of the business-backend stand-in: the cart and orders routes ("handler": "cart", "job": ...) that need more
// than the generic handlers: cart lines priced from the products (packages as their products), gift offers and picks,
// the account balance, subsidy amounts and the orders summed by agent.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.find;
import static backend.BackendServer.num;
import static backend.BackendServer.result;
import static backend.BackendServer.s;
import static backend.BackendServer.sum;
import static backend.BackendServer.wrap;

import static java.nio.charset.StandardCharsets.UTF_8;

final class CartRoutes {
    // the orders table's code, date and amount
    private static final String CODE = "back_code", DATE = "back_date", AMOUNT = "yf_amount";

    private CartRoutes() {
    }

    static JsonObject answer(Map<String, List<JsonObject>> tables, JsonObject r, Map<String, String> p) {
        switch (r.get("job").getAsString()) {
            case "head": {
                // an open order (cart) for the agent, coded "XS" + agent code
                JsonObject head = new JsonObject();
                head.addProperty("back_code", "XS" + p.get("agent_code"));
                head.addProperty("agent_code", p.get("agent_code"));
                head.addProperty("cust_name", p.getOrDefault("cust_name", ""));
                tables.get("cart_heads").add(head);
                return result("ok", "");
            }
            case "line":
                return line(tables, p, p.get("product_code"), p.get("product_num"), "");
            case "package": {
                // the package's products, count times each, as lines of the cart (back_code)
                List<JsonObject> items = find(tables.get("taocan_items"), "code", p.get("code"));
                if (items.isEmpty()) {
                    return result("false", "没有该套餐");
                }
                Map<String, String> q = Map.of("khid", p.get("back_code"), "action", "insert");
                for (JsonObject item : items) {
                    line(tables, q, s(item, "product_code"), num(item, "num").multiply(new BigDecimal(p.get("back_num"))).toPlainString(), "套餐");
                }
                return result("ok", "");
            }
            case "giftOffer": {
                // the richest gift rule the cart's total reaches
                BigDecimal total = sum(find(tables.get("cart"), "back_code", p.get("khid")), "back_amount");
                JsonObject best = null;
                for (JsonObject rule : tables.get("gift_rules")) {
                    if (total.compareTo(num(rule, "min_amount")) >= 0 && (best == null || num(rule, "min_amount").compareTo(num(best, "min_amount")) > 0)) {
                        best = rule;
                    }
                }
                return wrap("rows", best == null ? List.of() : List.of(best));
            }
            case "gifts": {
                // the gifts of the offer's type (content: a name part, encoded once more by the app), each with its picked count
                String content = p.getOrDefault("content", "");
                content = content.contains("%") ? URLDecoder.decode(content, UTF_8) : content;
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject gift : find(tables.get("gifts"), "zslx", p.get("zslx"))) {
                    if (s(gift, "product_name").contains(content)) {
                        JsonObject o = gift.deepCopy();
                        JsonObject pick = pick(tables, p.get("khid"), s(gift, "product_id"));
                        o.addProperty("sl", pick == null ? "0" : s(pick, "sl"));
                        out.add(o);
                    }
                }
                return wrap("rows", out);
            }
            case "giftTotals": {
                List<JsonObject> picks = find(tables.get("gift_picks"), "back_code", p.get("khid"));
                BigDecimal je = BigDecimal.ZERO;
                for (JsonObject pick : picks) {
                    je = je.add(num(pick, "je").multiply(num(pick, "sl")));
                }
                JsonObject pick = pick(tables, p.get("khid"), p.getOrDefault("product_id", ""));
                JsonObject o = new JsonObject();
                o.addProperty("sl", pick == null ? "0" : s(pick, "sl"));
                o.addProperty("total_sl", sum(picks, "sl").toPlainString());
                o.addProperty("total_je", money(je));
                o.addProperty("xg_je", money(new BigDecimal(p.get("lpje")).subtract(je)));
                return wrap("rows", List.of(o));
            }
            case "giftPick": {
                // sl: the change (1 or -1) of the gift's picked count
                JsonObject pick = pick(tables, p.get("khid"), p.get("product_id"));
                if (pick == null) {
                    List<JsonObject> gift = find(tables.get("gifts"), "product_id", p.get("product_id"));
                    if (gift.isEmpty()) {
                        return result("false", "没有该礼品");
                    }
                    pick = new JsonObject();
                    pick.addProperty("back_code", p.get("khid"));
                    pick.addProperty("spbm", p.get("product_id"));
                    pick.addProperty("spmc", s(gift.get(0), "product_name"));
                    pick.addProperty("xh", s(gift.get(0), "product_size"));
                    pick.addProperty("je", s(gift.get(0), "product_price"));
                    pick.addProperty("sl", "0");
                    tables.get("gift_picks").add(pick);
                }
                BigDecimal sl = num(pick, "sl").add(new BigDecimal(p.get("sl")));
                pick.addProperty("sl", sl.toPlainString());
                if (sl.signum() <= 0) {
                    tables.get("gift_picks").remove(pick);
                }
                return result("ok", "");
            }
            case "balance": {
                // the agent's (agent_code, or order_code: its cart) unpaid orders, those awaiting review, against
                // the account: pay_amount < 0 is the sum still to pay
                String agent = p.getOrDefault("agent_code", p.getOrDefault("order_code", "")).replaceFirst("^XS", "");
                List<JsonObject> account = find(tables.get("balances"), "agent_code", agent);
                if (account.isEmpty()) {
                    return wrap("rows", List.of());
                }
                List<JsonObject> unpaid = find(find(tables.get("orders"), "agent_code", agent), "sts", "待审核");
                JsonObject o = account.get(0).deepCopy();
                o.addProperty("ticks", String.valueOf(unpaid.size()));
                o.addProperty("finall_amount", money(sum(unpaid, AMOUNT)));
                o.addProperty("agent_amount", HomeRoutes.balance(tables, agent));
                o.addProperty("pay_amount", money(num(o, "agent_amount").subtract(sum(unpaid, AMOUNT))));
                return wrap("rows", List.of(o));
            }
            case "subsidy": {
                // priced on the order's amount before its earlier use, which a pick replaces
                BigDecimal order = new BigDecimal(p.get("order_amount")).add(sum(find(tables.get("subsidy_uses"), "order_code", p.getOrDefault("order_code", "")), "bt_amount"));
                JsonObject o = new JsonObject();
                o.addProperty("bt_amount", subsidy(order, new BigDecimal(p.get("xs")), new BigDecimal(p.get("sb_amount"))));
                return wrap("rows", List.of(o));
            }
            case "subsidyUse": {
                // a use of the subsidy bt_code on the order, in place of its earlier one: the amount given, else what
                // JJ0287 gives for the order's lines
                String amount = p.getOrDefault("bt_amount", "");
                if (amount.isEmpty()) {
                    List<JsonObject> subsidy = find(tables.get("subsidies"), "btbh", p.get("bt_code"));
                    if (subsidy.isEmpty()) {
                        return result("false", "没有该补贴");
                    }
                    amount = subsidy(sum(find(tables.get("cart"), "back_code", p.get("order_code")), "back_amount"), num(subsidy.get(0), "xs"), num(subsidy.get(0), "sybt"));
                }
                JsonObject use = new JsonObject();
                for (String k : new String[]{"agent_code", "order_code", "bt_code"}) {
                    use.addProperty(k, p.getOrDefault(k, ""));
                }
                use.addProperty("bt_amount", amount);
                tables.get("subsidy_uses").removeIf(u -> s(u, "order_code").equals(p.get("order_code")));
                tables.get("subsidy_uses").add(use);
                return result("ok", "");
            }
            case "noPlaced": {
                // agents without an order in the period
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject agent : tables.get("agents")) {
                    if (dated(find(tables.get("orders"), "agent_code", s(agent, "agent_code")), p.get("beginDate"), p.get("endDate")).isEmpty()) {
                        out.add(agent);
                    }
                }
                return wrap("rows", page(out, p));
            }
            case "orderPool":
                return orderPool(tables, p);
            case "agentOrders": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject order : dated(find(tables.get("orders"), "agent_code", p.get("agent_code")), p.get("back_date1"), p.get("back_date2"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("back_code", s(order, CODE));
                    o.addProperty("back_date", s(order, DATE));
                    o.addProperty("back_amount", s(order, AMOUNT));
                    out.add(o);
                }
                out.sort(Comparator.comparing((JsonObject o) -> s(o, "back_date")).reversed());
                return wrap("rows", page(out, p));
            }
            default:
                throw new IllegalArgumentException("job " + r.get("job"));
        }
    }

    // the subsidy covers the order amount times its share (xs), at most what is left of it
    private static String subsidy(BigDecimal order, BigDecimal xs, BigDecimal left) {
        return money(order.multiply(xs).min(left));
    }

    // the product whose id or product code is code
    static List<JsonObject> product(Map<String, List<JsonObject>> tables, String code) {
        List<JsonObject> product = find(tables.get("products"), "product_id", code);
        product.addAll(find(tables.get("products"), "product_code", code));
        return product;
    }

    // update (IN0S11): the line whose id is code; else (IN0K07, IN0K08 with its fit, a package) a new line of khid
    // for the product whose id or product code is code, at the product's price: its special price (sku_extras) for
    // a tejia pick, the app's own for the door types it prices (CUBE3, CUBE4). Both price the line from its quantity.
    private static JsonObject line(Map<String, List<JsonObject>> tables, Map<String, String> p, String code, String number, String type) {
        JsonObject line;
        if (!p.get("action").equals("update")) {
            List<JsonObject> product = product(tables, code);
            if (product.isEmpty()) {
                return result("false", "没有该产品");
            }
            int id = 0;
            for (JsonObject l : tables.get("cart")) {
                id = Math.max(id, Integer.parseInt(s(l, "id")));
            }
            line = new JsonObject();
            line.addProperty("id", String.valueOf(id + 1));
            line.addProperty("back_code", p.get("khid"));
            line.addProperty("product_id", s(product.get(0), "product_id"));
            String price = p.getOrDefault("product_price", "");
            if (price.isEmpty() || !s(product.get(0), "pcs_dj").toUpperCase().matches("CUBE[34]")) {
                price = s(product.get(0), "product_price");
            }
            String tejia = p.getOrDefault("tejia", "");
            for (JsonObject extra : find(tables.get("sku_extras"), "product_code", s(product.get(0), "product_code"))) {
                for (JsonElement special : extra.getAsJsonArray("prices")) {
                    if (!tejia.isEmpty() && s(special.getAsJsonObject(), "product_type").equals(tejia)) {
                        price = s(special.getAsJsonObject(), "product_price");
                    }
                }
            }
            line.addProperty("product_price", price);
            line.addProperty("back_type", type);
            for (String f : new String[]{"tejia", "fit"}) {
                if (!p.getOrDefault(f, "").isEmpty()) {
                    line.addProperty(f, p.get(f));
                }
            }
            tables.get("cart").add(line);
        } else {
            List<JsonObject> lines = find(tables.get("cart"), "id", code);
            if (lines.isEmpty()) {
                return result("false", "没有找到记录");
            }
            line = lines.get(0);
        }
        for (String[] f : new String[][]{{"product_length", "product_mj"}, {"product_size", "product_size"}, {"product_width", "product_width"}}) {
            if (!p.getOrDefault(f[0], "").isEmpty()) {
                line.addProperty(f[1], p.get(f[0]));
            }
        }
        line.addProperty("back_num", number);
        line.addProperty("back_reason", p.getOrDefault("remarks", ""));
        line.addProperty("back_amount", money(num(line, "product_price").multiply(new BigDecimal(number))));
        return result("ok", "");
    }

    // per agent of the period (optionally one area manager's, content: a part of the name): orders and their sum, sorted by the sum
    private static JsonObject orderPool(Map<String, List<JsonObject>> tables, Map<String, String> p) {
        Map<String, JsonObject> byAgent = new LinkedHashMap<>();
        for (JsonObject order : dated(tables.get("orders"), p.get("begin_date"), p.get("end_date"))) {
            List<JsonObject> agent = find(tables.get("agents"), "agent_code", s(order, "agent_code"));
            if (agent.isEmpty() || !s(agent.get(0), "domain_man").contains(p.getOrDefault("domain_man", ""))
                    || !s(agent.get(0), "agent_name").contains(p.getOrDefault("content", ""))) {
                continue;
            }
            JsonObject o = byAgent.computeIfAbsent(s(order, "agent_code"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("agent_code", k);
                n.addProperty("agent_name", s(agent.get(0), "agent_name"));
                n.addProperty("domain_man", s(agent.get(0), "domain_man"));
                n.addProperty("back_num", "0");
                n.addProperty("back_amount", "0");
                return n;
            });
            o.addProperty("back_num", num(o, "back_num").add(BigDecimal.ONE).toPlainString());
            o.addProperty("back_amount", money(num(o, "back_amount").add(num(order, AMOUNT))));
        }
        List<JsonObject> out = new ArrayList<>(byAgent.values());
        Comparator<JsonObject> by = Comparator.comparing(o -> num(o, "back_amount"));
        out.sort("desc".equals(p.get("sort")) ? by.reversed() : by);
        JsonObject totals = new JsonObject();
        totals.addProperty("back_num", sum(out, "back_num").toPlainString());
        totals.addProperty("back_amount", money(sum(out, "back_amount")));
        JsonObject answer = wrap("totals", List.of(totals));
        answer.add("rows", wrap("rows", out).get("rows"));
        return answer;
    }

    private static JsonObject pick(Map<String, List<JsonObject>> tables, String khid, String productId) {
        List<JsonObject> picks = find(find(tables.get("gift_picks"), "back_code", khid), "spbm", productId);
        return picks.isEmpty() ? null : picks.get(0);
    }

    // orders whose date (its first 10 characters) lies within from..to
    private static List<JsonObject> dated(List<JsonObject> orders, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders) {
            String day = s(order, DATE).substring(0, 10);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                out.add(order);
            }
        }
        return out;
    }

    // page (from 1) of 10 rows
    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> p) {
        int from = Math.min(rows.size(), (Integer.parseInt(p.get("page")) - 1) * 10);
        return rows.subList(from, Math.min(rows.size(), from + 10));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
