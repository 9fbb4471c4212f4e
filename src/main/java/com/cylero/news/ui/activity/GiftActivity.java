/*
 * Runs a gift-selection screen. It loads a gift catalogue for the user's unit, changes quantities
 * one request at a time, shows an overlay of gifts already chosen, and submits the choice for
 * settlement. A quantity tap goes to getGiftSum; an "ok" reply leads to getGiftRust;
 * onGiftRustSuccess then updates the row count, totals and submit state. The shared fields
 * positionNumber, productID, isZZ, isFlish and canClick carry that tap through the async replies,
 * and canClick blocks a second tap until a reply arrives. initListener uses showLoading, which
 * initView creates, so initView has to run first.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chaychan.uikit.DialogUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.GiftPresenter;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.IGiftView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼品选择
 */

public class GiftActivity extends BaseActivity<GiftPresenter> implements IGiftView {
    @BindView(R.id.gift_back)
    ImageView giftBack;
    @BindView(R.id.gift_listview)
    ListView listview;
    @BindView(R.id.gift_seatch)
    RelativeLayout seatch;
    @BindView(R.id.gift_seatch_image)
    ImageView giftSeatchImage;
    @BindView(R.id.gift_botton_money)
    TextView bottonMoney1;
    @BindView(R.id.gift_botton_money2)
    TextView bottonMoney2;
    @BindView(R.id.gift_topmoney_number)
    TextView topMoney;
    @BindView(R.id.gift_number)
    TextView redNumber;
    @BindView(R.id.gift_image)
    ImageView alreadGift;
    @BindView(R.id.black_view)
    RelativeLayout blackView;
    @BindView(R.id.white_view)
    LinearLayout writeView;
    @BindView(R.id.white_view2)
    LinearLayout writeView2;
    @BindView(R.id.submit_gift)
    TextView submit;
    @BindView(R.id.gift_botto_view)
    LinearLayout giftBottoView;
    @BindView(R.id.top_view)
    RelativeLayout giftTopView;
    @BindView(R.id.gift_top_title)
    RelativeLayout giftTopTitle;
    @BindView(R.id.already_listview)
    ListView alreadyListview;
    @BindView(R.id.already_clearview)
    LinearLayout alreadyClear;
    @BindView(R.id.already_topview)
    RelativeLayout alreadyTopview;
    @BindView(R.id.already_image1)
    ImageView alreadyImage1;
    @BindView(R.id.already_image)
    ImageView alreadyImage;
    @BindView(R.id.gift_number2)
    TextView redNumber2;
    /**
     * Every request reads the stored gift info JSON again and takes zslx and lpje from the first
     * element of its "rows" array. If that JSON does not parse, the request in that block is
     * simply not sent.
     */
    private TusSharedPreference tsp = new TusSharedPreference(this);
    /**
     * Catalogue rows, each a map of string fields keyed by product_*, plus sl for the quantity.
     * giftAdpater holds this same list object, so clear() and add() here change what the adapter
     * shows after a notify or a new setAdapter.
     */
    private List<Map<String, String>> mList = new ArrayList<>();
    /**
     * Product id of the row last tapped. It is still empty when initListener sends getGiftInit,
     * and getGiftRust reuses whatever id was last set.
     */
    private String productID = "";
    /**
     * Two fixed decimals with an optional integer part: 12.5 formats as "12.50" and 0.5 as ".50".
     */
    private DecimalFormat df = new DecimalFormat("#.00");
    /**
     * Index of the tapped row in whichever adapter was tapped. onGiftRustSuccess writes the new sl
     * here, and getView drops this row's cached view.
     */
    private int positionNumber = 0;
    /**
     * Set after a totals refresh. The next getView call of either adapter then discards the cached
     * row at positionNumber once, so the row is rebuilt with the new count.
     */
    private boolean isFlish = false;
    /**
     * False while a quantity change is in flight. onGiftRustSuccess, a non-"ok" onGiftSumSuccess
     * reply and onError set it back to true.
     */
    private boolean canClick = true;
    /**
     * Latest total_je from the server. A value above 0 turns canIntent on and colours the submit
     * button R.color.mred.
     */
    private double moneyNumber = 0;
    /**
     * difference is the surcharge sent with the settlement request. It is assigned when xg_je is
     * negative and reset to 0 when a quantity change leaves xg_je at 0 or more.
     */
    private double difference = 0;
    /**
     * Adapter of the catalogue list. onGiftSuccess and onGiftSouSuccess replace it, and it stays
     * null until one of them succeeds.
     */
    private giftAdpater gad;
    /**
     * The start pair of animations plays when the overlay opens and the end pair when it closes.
     * All four are loaded in initListener.
     */
    private Animation startBlack;
    private Animation endBlack;
    private Animation startWrite;
    private Animation endWrite;
    /**
     * Gate for the submit button. Only the totals handlers set it, from whether total_je is above
     * 0.
     */
    private boolean canIntent = false;
    /**
     * Gifts already chosen, filled by onGiftYXSuccess under the same key names as mList.
     * alreadyClear uses its size to decide whether a delete is sent.
     */
    private List<Map<String, String>> zList = new ArrayList<>();
    private AlGiftAdpater aad;
    /**
     * True when the pending quantity change came from the overlay list. onGiftRustSuccess then
     * refreshes the overlay instead of writing into mList, and resets the flag.
     */
    private boolean isZZ = false;
    /**
     * Read from the launching intent and passed on unchanged to OrderDetailsActivity.
     */
    private Double productMoney = 0.0;
    /**
     * The "zz" extra. It is forwarded to OrderDetailsActivity, and its value picks result code 304
     * or 302 when the 7800 result comes back.
     */
    String inits;
    /**
     * Created in initView. showLoadingDialog is called before the catalogue load and each quantity
     * change, and dismissLoading in onGiftSuccess, onGiftSumSuccess and onError.
     */
    DialogUtils showLoading = null;

    @Override
    protected GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        Intent intentInit = getIntent();
        inits = intentInit.getStringExtra("zz");
        productMoney = intentInit.getDoubleExtra("productMoney", 0);
        if (moneyNumber <= 0) {
            submit.setBackgroundColor(getResources().getColor(R.color.view));
        } else {
            submit.setBackgroundColor(getResources().getColor(R.color.mred));
        }
        try {
            JSONObject jso1 = new JSONObject(tsp.getGiftInfo());
            JSONArray jsa1 = jso1.getJSONArray("rows");
            topMoney.setText(jsa1.getJSONObject(0).getString("lpje") + "元");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading = new DialogUtils(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Submits only after a totals reply with total_je above 0 has set canIntent. difference
        // goes out as Double text, so 12.5 is sent as "12.5" and no surcharge as "0.0". The reply
        // arrives in onGiftSubSuccess.
        submit.setOnClickListener(v -> {
            try {
                if (canIntent) {
                    // The unit code is the DWDM field of the first user record with "XS" in front.
                    // Every request in this class builds it the same way.
                    String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                    mPresenter.getGiftSub(URLinterface.URL + URLinterface.SUBMITGIFT_URL, "XS" + dwdm, difference + "", "call");
                } else {
                    UIUtils.showToast("请先选择礼品");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        seatch.setOnClickListener(v -> {
            // Request code 11. onActivityResult, however, checks the result code 11 that this
            // screen's search handling expects, together with a "content" extra.
            Intent intent = new Intent(GiftActivity.this, GiftSeatchActivity.class);
            startActivityForResult(intent, 11);
        });
        // This dialog is dismissed by onGiftSuccess, or by onError if the catalogue request fails.
        showLoading.showLoadingDialog("正在获取中···");
        try {
            JSONObject jso1 = new JSONObject(tsp.getGiftInfo());
            JSONArray jsa1 = jso1.getJSONArray("rows");
            String zslx = jsa1.getJSONObject(0).getString("zslx");
            String lpje = jsa1.getJSONObject(0).getString("lpje");
            String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
            mPresenter.getGift(URLinterface.URL + URLinterface.GIFT_URL, zslx, lpje, "XS" + dwdm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Initial totals request, sent while productID is still empty. The reply goes to
            // onGiftInitSuccess, which fills the totals without touching any row.
            String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
            JSONObject jso2 = new JSONObject(tsp.getGiftInfo());
            JSONArray jsa3 = jso2.getJSONArray("rows");
            mPresenter.getGiftInit(URLinterface.URL + URLinterface.RENEWGIFT_RUL, "XS" + dwdm, productID, jsa3.getJSONObject(0).getString("lpje"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startBlack = AnimationUtils.loadAnimation(this, com.qd.testcodeobfuscation.R.attr.layout_constraintRight_creator);
        endBlack = AnimationUtils.loadAnimation(this, com.qd.testcodeobfuscation.R.attr.layout_constraintLeft_toRightOf);
        startWrite = AnimationUtils.loadAnimation(this, com.qd.testcodeobfuscation.R.attr.showTitle);
        endWrite = AnimationUtils.loadAnimation(this, com.qd.testcodeobfuscation.R.attr.layout_goneMarginEnd);
        // Toggles the chosen-gifts overlay, with blackView visibility deciding the direction. The
        // chosen list is requested on every tap, whether the overlay opens or closes. While open,
        // the catalogue list gives up focus to writeView, the red count and this icon are hidden,
        // and writeView2 is brought to the front so it can take the closing tap.
        alreadGift.setOnClickListener(v -> {
            try {
                String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                mPresenter.getGiftYX(URLinterface.URL + URLinterface.ALREADYGIFT_URL, "XS" + dwdm);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (blackView.isShown()) {
                listview.setFocusable(true);
                listview.setFocusableInTouchMode(true);
                listview.requestFocus();
                blackView.startAnimation(endBlack);
                writeView.startAnimation(endWrite);
                writeView2.startAnimation(endWrite);
                blackView.setVisibility(View.GONE);
                writeView.setVisibility(View.GONE);
                writeView2.setVisibility(View.GONE);
                redNumber.setVisibility(View.VISIBLE);
                alreadGift.setVisibility(View.VISIBLE);
            } else {
                listview.setFocusable(false);
                listview.setFocusableInTouchMode(false);
                writeView.requestFocus();
                blackView.startAnimation(startBlack);
                writeView.startAnimation(startWrite);
                writeView2.startAnimation(startWrite);
                blackView.setVisibility(View.VISIBLE);
                writeView.setVisibility(View.VISIBLE);
                writeView2.setVisibility(View.VISIBLE);
                redNumber.setVisibility(View.GONE);
                alreadGift.setVisibility(View.GONE);
                writeView2.bringToFront();
            }
        });
        // Closes the overlay and reloads the catalogue so it shows counts changed from the
        // overlay. onGiftSuccess clears mList before refilling it, so rows are not doubled.
        writeView2.setOnClickListener(v -> {
            blackView.startAnimation(endBlack);
            writeView.startAnimation(endWrite);
            writeView2.startAnimation(endWrite);
            blackView.setVisibility(View.GONE);
            writeView.setVisibility(View.GONE);
            writeView2.setVisibility(View.GONE);
            redNumber.setVisibility(View.VISIBLE);
            alreadGift.setVisibility(View.VISIBLE);
            try {
                JSONObject jso1 = new JSONObject(tsp.getGiftInfo());
                JSONArray jsa1 = jso1.getJSONArray("rows");
                String zslx = jsa1.getJSONObject(0).getString("zslx");
                String lpje = jsa1.getJSONObject(0).getString("lpje");
                String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                mPresenter.getGift(URLinterface.URL + URLinterface.GIFT_URL, zslx, lpje, "XS" + dwdm);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        // Sends a "delete" to the quantity endpoint only when the chosen list has entries. The
        // reply goes to onGiftNumberSuccess, which closes the overlay and reloads.
        alreadyClear.setOnClickListener(v -> {
            if (zList.size() > 0) {
                try {
                    String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                    mPresenter.getGiftNumber(URLinterface.URL + URLinterface.UPDATENUMBER_URL, "XS" + dwdm, "delete");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                UIUtils.showToast("请先选择礼品");
            }
        });
    }

    @OnClick({R.id.gift_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gift_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGiftSuccess(String info) {
        showLoading.dismissLoading();
        if (info != null) {
            if (info.equals("neterror")) {
                UIUtils.showToast("加载失败！");
            } else if (info.contains("[]")) {
                UIUtils.showToast("当前没有礼品！");
            } else {
                try {
                    mList.clear();
                    JSONObject jso = new JSONObject(info);
                    JSONArray arry = jso.getJSONArray("rows");
                    for (int i = 0; i < arry.length(); i++) {
                        Map<String, String> map = new HashMap<>();
                        JSONObject jso2 = arry.getJSONObject(i);
                        map.put("sl", jso2.getString("sl"));
                        map.put("product_id", jso2.getString("product_id"));
                        map.put("product_price", jso2.getString("product_price"));
                        map.put("product_size", jso2.getString("product_size"));
                        map.put("product_code", jso2.getString("product_code"));
                        map.put("product_name", jso2.getString("product_name"));
                        map.put("product_image", jso2.getString("product_image"));
                        map.put("product_untl", jso2.getString("product_untl"));
                        map.put("product_info", jso2.getString("product_info"));
                        mList.add(map);
                    }
                    gad = new giftAdpater(mList);
                    listview.setAdapter(gad);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onGiftSumSuccess(String info) {
        showLoading.dismissLoading();
        if (info != null) {
            // Any reply that contains "ok" counts as success. The totals are then fetched for the
            // changed productID. Any other reply re-enables canClick.
            if (info.contains("ok")) {
                try {
                    String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                    JSONObject jso2 = new JSONObject(tsp.getGiftInfo());
                    JSONArray jsa3 = jso2.getJSONArray("rows");
                    // Asks for fresh totals for the changed product. canClick stays false until
                    // onGiftRustSuccess handles the reply.
                    mPresenter.getGiftRust(URLinterface.URL + URLinterface.RENEWGIFT_RUL, "XS" + dwdm, productID, jsa3.getJSONObject(0).getString("lpje"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                canClick = true;
            }
        }
    }

    @Override
    public void onGiftRustSuccess(String info) {
        if (info != null) {
            if (info.equals("neterror")) {
                UIUtils.showToast("加载失败！");
            } else if (info.contains("[]")) {
                UIUtils.showToast("当前没有礼品！");
            } else {
                try {
                    JSONObject jsoInfo = new JSONObject(info);
                    JSONArray jsaInfo = jsoInfo.getJSONArray("rows");
                    // For an overlay tap, positionNumber indexes zList rather than mList, so no
                    // catalogue row is written. The overlay data is requested again below instead.
                    if (!isZZ) {
                        mList.get(positionNumber).put("sl", jsaInfo.getJSONObject(0).getString("sl"));
                    }
                    // The total_je text goes onto the label as is, while moneyNumber holds its
                    // parsed value for the submit check.
                    bottonMoney1.setText("¥ " + jsaInfo.getJSONObject(0).getString("total_je"));
                    moneyNumber = Double.parseDouble(jsaInfo.getJSONObject(0).getString("total_je"));
                    double xgje = Double.parseDouble(jsaInfo.getJSONObject(0).getString("xg_je"));
                    if (xgje >= 0) {
                        bottonMoney2.setText("您还可选" + df.format(xgje) + "元的礼品");
                        difference = 0;
                    } else {
                        double difPrice = Math.abs(xgje);
                        bottonMoney2.setText("需补差价" + df.format(difPrice) + "元");
                        difference = difPrice;
                    }
                    redNumber.setText(jsaInfo.getJSONObject(0).getString("total_sl"));
                    redNumber2.setText(jsaInfo.getJSONObject(0).getString("total_sl"));
                    isFlish = true;
                    canClick = true;
                    gad.notifyDataSetChanged();
                    // After an overlay change, the chosen list is fetched again. alreadyListview
                    // is hidden when the total count is the string "0", because onGiftYXSuccess
                    // returns early on a reply containing "[]" and does not hide it.
                    if (isZZ) {
                        try {
                            String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                            mPresenter.getGiftYX(URLinterface.URL + URLinterface.ALREADYGIFT_URL, "XS" + dwdm);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        redNumber2.setText(jsaInfo.getJSONObject(0).getString("total_sl"));
                        if (jsaInfo.getJSONObject(0).getString("total_sl").equals("0")) {
                            alreadyListview.setVisibility(View.GONE);
                        }
                        isZZ = false;
                    } else {
                        gad.notifyDataSetChanged();
                    }
                    if (moneyNumber <= 0) {
                        submit.setBackgroundColor(getResources().getColor(R.color.view));
                        canIntent = false;
                    } else {
                        submit.setBackgroundColor(getResources().getColor(R.color.mred));
                        canIntent = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onGiftSubSuccess(String info) {
        if (info != null) {
            if (info.contains("ok")) {
                Intent i = new Intent(GiftActivity.this, OrderDetailsActivity.class);
                i.putExtra("productMoney", productMoney);
                i.putExtra("zz", inits);
                i.putExtra("lp", "礼品");
                startActivityForResult(i, 7001);
            } else {
                UIUtils.showToast("结算失败，请重试");
            }
        }
    }

    @Override
    public void onGiftInitSuccess(String info) {
        if (info != null) {
            if (info.equals("neterror")) {
                UIUtils.showToast("加载失败！");
            } else if (info.contains("[]")) {
                UIUtils.showToast("当前没有礼品！");
            } else {
                try {
                    JSONObject jso = new JSONObject(info);
                    JSONArray arry = jso.getJSONArray("rows");

                    bottonMoney1.setText("¥ " + arry.getJSONObject(0).getString("total_je"));
                    moneyNumber = Double.parseDouble(arry.getJSONObject(0).getString("total_je"));
                    double xgje = Double.parseDouble(arry.getJSONObject(0).getString("xg_je"));
                    if (xgje >= 0) {
                        bottonMoney2.setText("您还可选" + df.format(xgje) + "元的礼品");
                    } else {
                        double difPrice = Math.abs(xgje);
                        bottonMoney2.setText("需补差价" + df.format(difPrice) + "元");
                        difference = difPrice;
                    }
                    redNumber.setText(arry.getJSONObject(0).getString("total_sl"));
                    redNumber2.setText(arry.getJSONObject(0).getString("total_sl"));
                    if (moneyNumber <= 0) {
                        submit.setBackgroundColor(getResources().getColor(R.color.view));
                        canIntent = false;
                    } else {
                        submit.setBackgroundColor(getResources().getColor(R.color.mred));
                        canIntent = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onGiftSouSuccess(String info) {
        if (info != null) {
            if (info.equals("neterror")) {
                UIUtils.showToast("加载失败！");
            } else if (info.contains("[]")) {
                UIUtils.showToast("当前没有礼品！");
            } else {
                try {
                    JSONObject jso = new JSONObject(info);
                    JSONArray arry = jso.getJSONArray("rows");
                    for (int i = 0; i < arry.length(); i++) {
                        Map<String, String> map = new HashMap<>();
                        JSONObject jso2 = arry.getJSONObject(i);
                        map.put("sl", jso2.getString("sl"));
                        map.put("product_id", jso2.getString("product_id"));
                        map.put("product_price", jso2.getString("product_price"));
                        map.put("product_size", jso2.getString("product_size"));
                        map.put("product_code", jso2.getString("product_code"));
                        map.put("product_name", jso2.getString("product_name"));
                        map.put("product_image", jso2.getString("product_image"));
                        map.put("product_untl", jso2.getString("product_untl"));
                        map.put("product_info", jso2.getString("product_info"));
                        mList.add(map);
                    }
                    gad = new giftAdpater(mList);
                    listview.setAdapter(gad);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onGiftYXSuccess(String info) {
        if (info != null) {
            if (info.equals("neterror")) {
                UIUtils.showToast("加载失败！");
            } else if (info.contains("[]")) {
                UIUtils.showToast("当前没有礼品！");
            } else {
                try {
                    zList.clear();
                    JSONObject jso = new JSONObject(info);
                    JSONArray arry = jso.getJSONArray("rows");
                    for (int i = 0; i < arry.length(); i++) {
                        Map<String, String> map = new HashMap<>();
                        JSONObject jso2 = arry.getJSONObject(i);
                        map.put("sl", jso2.getString("sl"));//数量
                        map.put("product_id", jso2.getString("spbm"));//产品编码
                        map.put("product_price", jso2.getString("je"));//产品价格
                        map.put("product_size", jso2.getString("xh"));//尺寸
                        map.put("product_code", jso2.getString("back_code"));//条形码
                        map.put("product_name", jso2.getString("spmc"));//产品名称
                        zList.add(map);
                    }
                    if (zList.size() > 0){
                        alreadyListview.setVisibility(View.VISIBLE);
                    }else {
                        alreadyListview.setVisibility(View.GONE);
                    }
                    aad = new AlGiftAdpater(zList);
                    alreadyListview.setAdapter(aad);
                    alreadyListview.bringToFront();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onGiftNumberSuccess(String r) {
        if (r != null) {
            if (r.contains("ok")) {
                blackView.startAnimation(endBlack);
                writeView.startAnimation(endWrite);
                writeView2.startAnimation(endWrite);
                blackView.setVisibility(View.GONE);
                writeView.setVisibility(View.GONE);
                writeView2.setVisibility(View.GONE);
                redNumber.setVisibility(View.VISIBLE);
                alreadGift.setVisibility(View.VISIBLE);
                zList.clear();
                try {
                    String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                    JSONObject jso2 = new JSONObject(tsp.getGiftInfo());
                    JSONArray jsa3 = jso2.getJSONArray("rows");
                    mPresenter.getGiftRust(URLinterface.URL + URLinterface.RENEWGIFT_RUL, "XS" + dwdm, productID, jsa3.getJSONObject(0).getString("lpje"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jso1 = new JSONObject(tsp.getGiftInfo());
                    JSONArray jsa1 = jso1.getJSONArray("rows");
                    String zslx = jsa1.getJSONObject(0).getString("zslx");
                    String lpje = jsa1.getJSONObject(0).getString("lpje");
                    String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                    mPresenter.getGift(URLinterface.URL + URLinterface.GIFT_URL, zslx, lpje, "XS" + dwdm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    @Override
    public void onError(String r) {
        // Errors dismiss the loading dialog and re-enable canClick, so a failed quantity change
        // does not block further taps.
        showLoading.dismissLoading();
        canClick = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            if (null != data) {
                // The list is emptied and redrawn before the search request, because
                // onGiftSouSuccess only appends. The search text is double URL-encoded before it
                // is sent.
                mList.clear();
                if (gad != null) gad.notifyDataSetChanged();
                try {
                    JSONObject jso1 = new JSONObject(tsp.getGiftInfo());
                    JSONArray jsa1 = jso1.getJSONArray("rows");
                    String zslx = jsa1.getJSONObject(0).getString("zslx");
                    String lpje = jsa1.getJSONObject(0).getString("lpje");
                    String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                    String content = data.getStringExtra("content");
                    mPresenter.getGiftSou(URLinterface.URL + URLinterface.SEATCHGIFT_URL, zslx, lpje, "XS" + dwdm, textToUrlCode(content));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // When OrderDetailsActivity comes back cancelled, this screen closes too.
        if (requestCode==7001&&resultCode==RESULT_CANCELED){
            finish();
        }
        // The returned productMoney string is parsed to a double for SettlementACtivity; a value
        // that does not parse leaves pm at 0. bank_code is forwarded unchanged, and this screen
        // finishes after starting the next one.
        if (requestCode==7001&&resultCode==7900){
            if (null != data) {
                Intent i =new Intent(GiftActivity.this,SettlementACtivity.class);
                String productMoneys = data.getStringExtra("productMoney");
                String bank_code = data.getStringExtra("bank_code");
                double pm=0;
                try {
                    pm = Double.parseDouble(productMoneys);
                }catch (NumberFormatException e1){
                    e1.printStackTrace();
                }
                i.putExtra("productMoney", pm);
                i.putExtra("type","选择礼品");
                i.putExtra("bank_code",bank_code);
                startActivity(i);
                finish();
            }
        }
        // productMoney is passed back as the string it arrived as. The result code is 304 when
        // inits equals "二维码" and 302 otherwise, and the screen finishes in both cases.
        if (requestCode==7001&&resultCode==7800){
            if (null != data) {
                Intent i = new Intent();
                String productMoneys = data.getStringExtra("productMoney");
                i.putExtra("productMoney", productMoneys);
                if (inits.equals("二维码")){
                    setResult(304, i);
                    finish();
                }else {
                    setResult(302, i);
                    finish();
                }
            }
        }
    }

    /**
     * Applies URL encoding twice with UTF-8, so the receiving side has to decode twice. For
     * example, "a b" becomes "a+b" and then "a%2Bb". If an UnsupportedEncodingException is thrown,
     * the input is returned as it was passed in.
     */
    private String textToUrlCode(String code) {
        try {
            String code2 = URLEncoder.encode(code, "utf-8");
            code = URLEncoder.encode(code2, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Catalogue adapter that keeps one inflated view per position in map and ignores convertView.
     * A row is built once and then reused as is, so a changed sl only appears after isFlish drops
     * that position's cached view. getItem returns null and getItemId returns 0.
     */
    class giftAdpater extends BaseAdapter {
        Map<Integer, View> map = new HashMap<>();
        List<Map<String, String>> aList;

        public giftAdpater(List<Map<String, String>> aList) {
            this.aList = aList;
        }

        @Override
        public int getCount() {
            return aList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            // Whichever position is drawn first after a refresh removes the cache entry for
            // positionNumber. That row is then rebuilt when the list asks for it.
            if (isFlish) {
                map.remove(positionNumber);
                isFlish = false;
            }
            if (map.get(position) == null) {
                view = LayoutInflater.from(GiftActivity.this).inflate(R.layout.gift_listview_item, null);
                ViewHower vh = new ViewHower();
                vh.image = (ImageView) view.findViewById(R.id.gift_listview_image);
                vh.money = (TextView) view.findViewById(R.id.gift_listview_money);
                vh.number = (TextView) view.findViewById(R.id.gift_listview_number);
                vh.title = (TextView) view.findViewById(R.id.gift_listview_text);
                vh.left = (ImageView) view.findViewById(R.id.gift_listview_left);
                vh.right = (ImageView) view.findViewById(R.id.gift_listview_right);
                vh.title.setText(aList.get(position).get("product_name"));
                vh.money.setText("¥ " + aList.get(position).get("product_price"));
                GlideUtils.load(GiftActivity.this, URLinterface.Image_URL +"salsa/product_photo/"+ aList.get(position).get("product_image"), vh.image);
                // A count equal to "0" hides the minus button and the number, so only the plus
                // button is shown.
                if (aList.get(position).get("sl").equals("0")) {
                    vh.left.setVisibility(View.GONE);
                    vh.number.setVisibility(View.GONE);
                } else {
                    vh.left.setVisibility(View.VISIBLE);
                    vh.number.setVisibility(View.VISIBLE);
                    vh.number.setText(aList.get(position).get("sl"));
                }
                // Minus sends "-1" for this row's product. The position and productID are recorded
                // first, because the totals reply uses them. Any exception inside the outer try is
                // swallowed, leaving canClick as it was.
                vh.left.setOnClickListener(v -> {
                    try {
                        if (canClick) {
                            positionNumber = position;
                            productID = aList.get(position).get("product_id");
                            showLoading.showLoadingDialog("");

                            try {
                                String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                                mPresenter.getGiftSum(URLinterface.URL + URLinterface.UPDATENUMBER_URL, "XS" + dwdm, "-1", "", productID, "insert");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Cleared only when a request was actually made. Taps on any row are
                            // then ignored until a reply handler or onError sets canClick back to
                            // true.
                            canClick = false;
                        }
                    } catch (Exception e) {
                    }

                });
                // Plus sends "1" for this row's product through the same flow as minus, except
                // that there is no outer try around it.
                vh.right.setOnClickListener(v -> {
                    if (canClick) {
                        positionNumber = position;
                        productID = aList.get(position).get("product_id");
                        showLoading.showLoadingDialog("");

                        try {
                            String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                            mPresenter.getGiftSum(URLinterface.URL + URLinterface.UPDATENUMBER_URL, "XS" + dwdm, "1", "", productID, "insert");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        canClick = false;
                    }

                });
                // The view is cached before being returned, so later getView calls for this
                // position skip the inflate.
                map.put(position, view);
                view.setTag(vh);
            } else {
                view = map.get(position);
            }
            return view;
        }
    }

    /**
     * Holder for the row widgets. It is stored as the view's tag, but getView reads rows from its
     * own map rather than from the tag.
     */
    class ViewHower {
        ImageView image, left, right;
        TextView title, money, number;
    }

    /**
     * Overlay adapter for zList, with the same per-position view cache as giftAdpater but a
     * different row layout and no image. Its quantity buttons also set isZZ.
     */
    class AlGiftAdpater extends BaseAdapter {
        Map<Integer, View> map = new HashMap<>();
        List<Map<String, String>> aList;

        public AlGiftAdpater(List<Map<String, String>> aList) {
            this.aList = aList;
        }

        @Override
        public int getCount() {
            return aList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            // isFlish is shared with giftAdpater, so whichever adapter draws first after a refresh
            // uses it up. It removes that adapter's cached view at positionNumber.
            if (isFlish) {
                map.remove(positionNumber);
                isFlish = false;
            }
            if (map.get(position) == null) {
                view = LayoutInflater.from(GiftActivity.this).inflate(R.layout.gift_shop_item, null);
                ViewHower vh = new ViewHower();
                vh.title = (TextView) view.findViewById(R.id.gift_text_title);
                vh.money = (TextView) view.findViewById(R.id.gift_text_pri);
                vh.left = (ImageView) view.findViewById(R.id.gift_jj_left);
                vh.right = (ImageView) view.findViewById(R.id.gift_add_right);
                vh.number = (TextView) view.findViewById(R.id.gift_sum_number);
                vh.title.setText(aList.get(position).get("product_name"));
                vh.money.setText("¥ " + aList.get(position).get("product_price"));
                // As in the catalogue, a count of "0" hides the minus button and the number.
                if (aList.get(position).get("sl").equals("0")) {
                    vh.left.setVisibility(View.GONE);
                    vh.number.setVisibility(View.GONE);
                } else {
                    vh.left.setVisibility(View.VISIBLE);
                    vh.number.setVisibility(View.VISIBLE);
                    vh.number.setText(aList.get(position).get("sl"));
                }
                vh.left.setOnClickListener(v -> {
                    if (canClick) {
                        positionNumber = position;
                        productID = aList.get(position).get("product_id");
                        showLoading.showLoadingDialog("");

                        try {
                            String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                            mPresenter.getGiftSum(URLinterface.URL + URLinterface.UPDATENUMBER_URL, "XS" + dwdm, "-1", "", productID, "insert");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        canClick = false;
                        // Marks the change as coming from the overlay. onGiftRustSuccess then
                        // refreshes the chosen list instead of updating mList.
                        isZZ = true;
                    }
                });
                vh.right.setOnClickListener(v -> {
                    if (canClick) {
                        positionNumber = position;
                        productID = aList.get(position).get("product_id");
                        showLoading.showLoadingDialog("");

                        try {
                            String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                            mPresenter.getGiftSum(URLinterface.URL + URLinterface.UPDATENUMBER_URL, "XS" + dwdm, "1", "", productID, "insert");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        canClick = false;
                        // Set only when the request was sent, so a tap ignored while busy leaves
                        // isZZ unchanged.
                        isZZ = true;
                    }
                });
                map.put(position, view);
                view.setTag(vh);
            } else {
                view = map.get(position);
            }
            return view;
        }
    }

    @Override
    protected int provideContentViewId() {
        return com.qd.testcodeobfuscation.R.id.action_bar_container;
    }
}
