/*
 * Maps a menu function id to an action: most ids open one activity with no extras, some first ask
 * for a value in an input dialog, and a few post a query and open a page built from the first
 * returned row. Every query sends the user's DWDM value as agent_code plus one lookup field, and
 * shows a toast when no rows come back. Ids with no case get a toast instead of a page.
 */
package com.menu;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brarebex.activity.AzlAgentListActivity;
import com.brarebex.activity.BYlistActivity;
import com.brarebex.activity.BohuiActivity;
import com.brarebex.activity.ButieDetailedActivity;
import com.brarebex.activity.WXlistActivity;
import com.brarebex.activity.ZbarActivity;
import com.brarebex.dialog.InputDialog;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.FhsqListModel;
import com.cylero.news.model.ShouhouProjuctModel;
import com.cylero.news.ui.aclook.CheckBestActivity;
import com.cylero.news.ui.aclook.CheckReturnActivity;
import com.cylero.news.ui.aclook.CheckSubsidyActivity;
import com.cylero.news.ui.activity.BalanceOneActivity;
import com.cylero.news.ui.activity.BankRechargeActivity;
import com.cylero.news.ui.activity.BianGengQuGuang;
import com.cylero.news.ui.activity.CheckBalanceActivity;
import com.cylero.news.ui.activity.FenxiaoActivity;
import com.cylero.news.ui.activity.FhqrActivity;
import com.cylero.news.ui.activity.FhsqActivity;
import com.cylero.news.ui.activity.FhsqPostedActivity;
import com.cylero.news.ui.activity.HomeNewDeailtActivity;
import com.cylero.news.ui.activity.HuikuanPhActivity;
import com.cylero.news.ui.activity.LoginVerificationCodeActivity;
import com.cylero.news.ui.activity.OrderPoolActivity;
import com.cylero.news.ui.activity.PassWordActivity;
import com.cylero.news.ui.activity.ProductsQueryActivity;
import com.cylero.news.ui.activity.ShouhouTypeActivity;
import com.cylero.news.ui.activity.WuliuActivity;
import com.cylero.news.ui.activity.WxQrcodePayActivity;
import com.cylero.news.ui.activity.YjfkActivity;
import com.cylero.news.ui.activity.gongcheng.ProjectDetailsActivity;
import com.cylero.news.utils.StrUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

//首页菜单: 按功能id (gnid) 打开页面, 页面要的参数在这里给
public class StartWindow {
    //按单号查发货申请
    static final String FHSQ_ROW = "query?proname=JJ0653";
    //按型号查可售后的产品
    static final String SHOUHOU_PRODUCT = "query?proname=JJ0648";
    //按编号查经销商(当前区域经理 domain_man)
    static final String AGENT_ROW = "query?proname=AS0004";

    /**
     * gnid must not be null, since a switch on a String calls its hashCode. Cases that return have
     * already started their own flow; cases that break fall through to a plain startActivity on
     * the chosen class.
     */
    public static void getMenuName(String gnid, Context context) {
        Class<?> name;
        switch (gnid) {
            case "1001"://产品查询
                name = ProductsQueryActivity.class;
                break;
            case "1002"://订单汇总
                name = OrderPoolActivity.class;
                break;
            case "1003"://发货申请
                name = FhsqActivity.class;
                break;
            case "1004"://提交发货申请
                // The dialog text goes to openRow as typed, without trimming; the first row is
                // converted to FhsqListModel.RowsBean with Gson and passed as the data extra.
                ask(context, "请输入发货申请单号", (dialog, content) -> openRow(context, FHSQ_ROW, "code", content, row ->
                        new Intent(context, FhsqPostedActivity.class).putExtra("data", new Gson().fromJson(row, FhsqListModel.RowsBean.class))));
                return;
            case "1005"://发货确认
                name = FhqrActivity.class;
                break;
            case "1007"://物流信息
                // The entered value reaches WuliuActivity as back_code.
                askOpen(context, "请输入订单号", new Intent(context, WuliuActivity.class), "back_code");
                return;
            case "1008"://售后申请
                // Same query-then-open flow keyed by product_code; the first row becomes a
                // ShouhouProjuctModel.RowsBean extra named product.
                ask(context, "请输入产品型号", (dialog, content) -> openRow(context, SHOUHOU_PRODUCT, "product_code", content, row ->
                        new Intent(context, ShouhouTypeActivity.class).putExtra("product", new Gson().fromJson(row, ShouhouProjuctModel.RowsBean.class))));
                return;
            case "2001"://账户余额
                name = BalanceOneActivity.class;
                break;
            case "2002"://余额查询
                name = CheckBalanceActivity.class;
                break;
            case "2003"://银行充值
                name = BankRechargeActivity.class;
                break;
            case "2004"://回款排行
                name = HuikuanPhActivity.class;
                break;
            case "2005"://畅销查询
                name = CheckBestActivity.class;
                break;
            case "2006"://回款查询
                name = CheckReturnActivity.class;
                break;
            case "2007"://补贴查询
                name = CheckSubsidyActivity.class;
                break;
            case "2008"://补贴明细
                askOpen(context, "请输入补贴单号", new Intent(context, ButieDetailedActivity.class), "bt_code");
                return;
            case "2009"://微信收款
            // Two ids share one case; the id chooses which of two pay_type strings is sent, and
            // the entered amount travels in order_amount as text.
            case "2010"://支付宝收款
                askOpen(context, "请输入收款金额", new Intent(context, WxQrcodePayActivity.class)
                        .putExtra("pay_type", gnid.equals("2009") ? "微信" : "支付宝"), "order_amount");
                return;
            case "2011"://分销
                name = FenxiaoActivity.class;
                break;
            case "2012"://变更区域经理, 本经销商的, 带上本店当前的区域经理
                // The user's DWDM is both the lookup code and the agent_code form field;
                // agent_code and domain_man are read with getAsString, which throws if either is
                // missing or null in the row.
                openRow(context, AGENT_ROW, "agent_code", StrUtils.getUserDataXX("DWDM", context), row -> new Intent(context, BianGengQuGuang.class)
                        .putExtra("agent_code", row.get("agent_code").getAsString()).putExtra("qyjl", row.get("domain_man").getAsString()));
                return;
            case "3001"://清洗单
            case "3002"://维修单
                // 3001 opens BYlistActivity and 3002 opens WXlistActivity, both given the user's
                // DWDM as agent_code.
                context.startActivity(new Intent(context, gnid.equals("3001") ? BYlistActivity.class : WXlistActivity.class)
                        .putExtra("agent_code", StrUtils.getUserDataXX("DWDM", context)));
                return;
            case "3003"://驳回的安装单
                name = BohuiActivity.class;
                break;
            case "3004"://扫码安装, 查到产品后打开安装单
                // Only a type extra is passed; what follows the scan is left to ZbarActivity.
                context.startActivity(new Intent(context, ZbarActivity.class).putExtra("type", "安装"));
                return;
            case "3006"://安装网点
                name = AzlAgentListActivity.class;
                break;
            case "4001"://工程详情
                // ProjectDetailsActivity receives the fixed type extra together with the entered
                // order_code.
                askOpen(context, "请输入工程编号", new Intent(context, ProjectDetailsActivity.class).putExtra("type", "我的工程"), "order_code");
                return;
            case "5001"://新闻详情
                askOpen(context, "请输入新闻编号", new Intent(context, HomeNewDeailtActivity.class), "newsid");
                return;
            case "5002"://意见反馈
                name = YjfkActivity.class;
                break;
            case "5003"://修改密码
                name = PassWordActivity.class;
                break;
            case "5004"://短信验证
                // phone, name and brand come from the stored user data fields SJ, XM and BRAND;
                // the user is not asked for anything.
                context.startActivity(new Intent(context, LoginVerificationCodeActivity.class)
                        .putExtra("phone", StrUtils.getUserDataXX("SJ", context))
                        .putExtra("name", StrUtils.getUserDataXX("XM", context))
                        .putExtra("brand", StrUtils.getUserDataXX("BRAND", context)));
                return;
            default:
                Toast.makeText(context, "暂未开放", Toast.LENGTH_SHORT).show();
                return;
        }
        // Reached only by cases that chose a class and used break; every other case returned
        // above.
        context.startActivity(new Intent(context, name));
    }

    private static void ask(Context context, String title, InputDialog.OnListener listener) {
        // The listener receives the dialog together with the typed text.
        new InputDialog.Builder(context)
                .setTitle(title)
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(listener)
                .show();
    }

    //去掉首尾空格后的值作为 key 传给页面, 没输入时提示
    private static void askOpen(Context context, String title, Intent intent, String key) {
        // E.g. "  A12 " is sent as "A12"; blank input repeats the title as a toast and opens
        // nothing.
        ask(context, title, (dialog, content) -> {
            if (content.trim().isEmpty()) {
                Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
            } else {
                // putExtra changes and returns the same Intent built when the menu item was
                // tapped.
                context.startActivity(intent.putExtra(key, content.trim()));
            }
        });
    }

    //查到第一行, 由它打开页面
    private static void openRow(Context context, String url, String param, String code, RowPage page) {
        // Only onSuccess is overridden here, so a failed request starts no page and shows no
        // message from this code.
        OkGo.<String>post(URLinterface.getURL() + url)
                .params("agent_code", StrUtils.getUserDataXX("DWDM", context))
                .params(param, code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Expects a JSON object with a rows array; a body that is not an object
                        // makes getAsJsonObject throw, while a missing rows key gives null and is
                        // handled below.
                        JsonArray rows = JsonParser.parseString(response.body()).getAsJsonObject().getAsJsonArray("rows");
                        if (rows == null || rows.size() == 0) {
                            Toast.makeText(context, "未查询到数据", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only the first row is used even when several match; page decides which
                        // activity and extras it becomes.
                        context.startActivity(page.of(rows.get(0).getAsJsonObject()));
                    }
                });
    }

    //由查到的行得出要打开的页面
    interface RowPage {
        /**
         * Builds the Intent to start from one result row; JsonObject.get returns null for a key
         * the row lacks.
         */
        Intent of(JsonObject row);
    }
}
