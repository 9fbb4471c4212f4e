/*
 * Builds the account screen: profile fields from stored user data, order-status badges, voucher,
 * points and balance figures, a pickup address, up to three notification phone numbers and a grid
 * of soon-to-buy products, and sends taps to other screens. Each section is filled by its own OkGo
 * request, whose callback parses the JSON with Gson and updates the views. The address and order
 * counts are fetched again on every onResume. getWxPhone splits the server's comma-separated
 * number string into phones and wxPhone_count, which the add button and the delete dialog read;
 * setWxphone posts a rebuilt string and then fetches again. onActivityResult uses codes 6001/6002,
 * 999 and 808 to log out, refresh the expiry text or reload the numbers.
 */
package com.cylero.news.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.api.Api;
import com.brarebex.dialog.MessageDialog;
import com.brarebex.model.OrderNumModel;
import com.brarebex.widget.SettingBar;
import com.bumptech.glide.Glide;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.AddressModel;
import com.cylero.news.model.CheckModel;
import com.cylero.news.model.DJQModel;
import com.cylero.news.model.WxPhoneModel;
import com.cylero.news.model.rows.ProductSoonModel;
import com.cylero.news.ui.aclook.MiArchivesDetialActivity;
import com.cylero.news.ui.activity.AddwxPhoneActivity;
import com.cylero.news.ui.activity.BalanceActivity;
import com.cylero.news.ui.activity.DjqListActivity;
import com.cylero.news.ui.activity.IntegralActivity;
import com.cylero.news.ui.activity.LoginActivity;
import com.cylero.news.ui.activity.OrderQueryActivity;
import com.cylero.news.ui.activity.ProductDetial;
import com.cylero.news.ui.activity.RenewalActivity;
import com.cylero.news.ui.activity.SettingActivity;
import com.cylero.news.ui.activity.newactivity.SelectAddressActivity;
import com.cylero.news.ui.adapter.ProductSoonAdapter;
import com.cylero.news.ui.base.BaseFragment;
import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.utils.RxActivityTool;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.jttj.texts.jt_tool.AlertDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class MineFragment extends BaseFragment {
    @BindView(R.id.main_avatar_name)
    TextView mainAvatarName;
    @BindView(R.id.main_shop_setting)
    RelativeLayout mainShopSetting;
    /**
     * Shared parser for the address, product, phone and save callbacks; getInfo and getOrderNum
     * create their own Gson instances instead.
     */
    Gson gson = new Gson();
    @BindView(R.id.main_avatar_phone)
    TextView mainAvatarPhone;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    /**
     * Created once in loadData and reused by all five order tabs; each tab overwrites the "type"
     * extra just before launching, so the value sent is always the one set by that tap.
     */
    Intent intentOder;
    @BindView(R.id.wd_dpbm)
    TextView wdDpbm;
    ProductSoonAdapter productSoonAdapter;

    @BindView(R.id.rc_product_soon)
    RecyclerView rc_product_soon;
    @BindView(R.id.ll_wx_phone)
    LinearLayout ll_wx_phone;
    @BindView(R.id.ll_wxphone)
    LinearLayout ll_wxphone;
    @BindView(R.id.stb_address)
    SettingBar stb_address;

    /**
     * Filled only by getWxPhone after a non-empty number string arrives; it stays null until then,
     * and an empty string later leaves the previous split in place.
     */
    String[] phones;

    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_dsh_num)
    TextView tv_dsh_num;
    @BindView(R.id.tv_dfh)
    TextView tv_dfh;
    @BindView(R.id.tv_yfh)
    TextView tv_yfh;
    @BindView(R.id.tv_yqx)
    TextView tv_yqx;
    @BindView(R.id.tv_djq_count)
    TextView tv_djq_count;
    @BindView(R.id.tv_jf)
    TextView tv_jf;
    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;
    @BindView(R.id.tv_pinpai)
    TextView tv_pinpai;
    @BindView(R.id.ll_zjgm)
    LinearLayout ll_zjgm;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_wxphone1)
    TextView tv_wxphone1;
    @BindView(R.id.tv_wxphone2)
    TextView tv_wxphone2;
    @BindView(R.id.tv_wxphone3)
    TextView tv_wxphone3;

    @BindView(R.id.rl_phone1)
    RelativeLayout rl_phone1;
    @BindView(R.id.rl_phone2)
    RelativeLayout rl_phone2;
    @BindView(R.id.rl_phone3)
    RelativeLayout rl_phone3;


    @BindView(R.id.tv_agent)
    TextView tv_agent;
    @BindView(R.id.tv_endate)
    TextView tv_endate;

    @BindView(R.id.ll_address_setting)
    LinearLayout ll_address_setting;

    @BindView(R.id.tv_kfrx)
    TextView tv_kfrx;
    @BindView(R.id.tv_call_kfrx)
    TextView tv_call_kfrx;
    @BindView(R.id.tv_add_wxphone)
    TextView tv_add_wxphone;
    @BindView(R.id.main_avatars_img)
    ImageView mainAvatarsImg;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every request is made directly from this fragment.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }


    /**
     * Holds stored values such as the end date, remaining days, brand type and username; built
     * from the application context, so it does not need the fragment to be attached.
     */
    TusSharedPreference tsp = new TusSharedPreference(Myappliaction.getContext());

    /**
     * Role string read in initView; if reading fails it stays "", which matches neither allowed
     * role, so the role-gated sections are hidden.
     */
    String yhjb = "";

    @Override
    protected void loadData() {
        // The expiry line is built here and rebuilt in onActivityResult after renewal.
        tv_endate.setText("软件使用有效期截止:" + tsp.getEnd_date());
        // Remaining days arrive as a string and are parsed to int; "7" gives 7 < 10 and turns the
        // text red, while "10" keeps the default colour.
        if (Integer.parseInt(tsp.getYxts()) < 10) {
            tv_endate.setTextColor(Color.RED);
        }
        intentOder = new Intent(getActivity(), OrderQueryActivity.class);
    }

    @Override
    public void initView(View view) {
        try {
            // Reads the stored YHZ field; a failure only shows a toast and keeps the empty
            // default.
            yhjb = StrUtils.getUserDataXX("YHZ",mActivity);
        } catch (Exception e) {
            UIUtils.showToast("获取职位信息出错");
        }
        // Only roles containing "终端店面" or exactly equal to "服务专员" keep these sections and start
        // their requests; for example "终端店面A" passes through contains, while "服务专员2" fails equals
        // and gets the four sections hidden.
        if (!(yhjb.contains("终端店面") || yhjb.equals("服务专员"))) {
            ll_user_info.setVisibility(View.GONE);//用户信息隐藏
            ll_order.setVisibility(View.GONE);//订单区域隐藏
            ll_wx_phone.setVisibility(View.GONE);//微信通知区域隐藏
            ll_address_setting.setVisibility(View.GONE);//取货地址审核
        } else {
            // The product grid is skipped when the stored SJ value equals this fixed number.
            if (!StrUtils.getUserDataXX("SJ",mActivity).equals("13000000000")) {
                //厂家的不显示
                ProductSoonInit();//即将购买的商品
            }
            getWxPhone();//通知微信
            getInfo();
        }
        // The same BGIMAGE value is shown as the customer-service number and later dialed from
        // tv_call_kfrx.
        tv_kfrx.setText(StrUtils.getUserDataXX("BGIMAGE",mActivity));
        // This runs after the role check, so the address section is shown again for any role
        // whenever the stored "sshippingaddress" flag is not "可以", even if it was hidden above.
        if (!RxSPTool.getString(getActivity(), "sshippingaddress").equals("可以")) {
            ll_address_setting.setVisibility(View.VISIBLE);//取货地址审核
        }
    }

    @Override
    public void initData() {
        mainAvatarName.setText(StrUtils.getUserDataXX("XM",mActivity));
        mainAvatarPhone.setText(StrUtils.getUserDataXX("SJ",mActivity));
        wdDpbm.setText(StrUtils.getUserDataXX("DWDM",mActivity));//DWDM
        tv_pinpai.setText(tsp.getType());
        tv_agent.setText(StrUtils.getUserDataXX("AGENT",mActivity));
    }

    /**
     * Fetches the pickup address with Back_Code "XS" plus the DWDM code; only the first row's
     * address is shown, and an empty row list leaves the previous text unchanged.
     */
    private void getAddress() {
        ((GetRequest)OkGo.get(URLinterface.URL + "query?proname=MJ0S90").params("Back_Code", "XS"+StrUtils.getUserDataXX("DWDM", getActivity()))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AddressModel addressModel = gson.fromJson(response.body(), AddressModel.class);
                if (addressModel == null) {
                    return;
                }
                if (addressModel.getRows().size() > 0) {
                    tv_address.setText(addressModel.getRows().get(0).getArr_address());
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so an address picked in SelectAddressActivity or order changes
        // made elsewhere appear when the user returns.
        getAddress();
        getOrderNum();
        // Loads the avatar URL stored under "user_icon"; the default avatar covers both loading
        // and a failed or missing URL.
        Glide.with(getActivity()).load(RxSPTool.getString(getActivity(), "user_icon")).placeholder(R.mipmap.my_icon_avatars).error(R.mipmap.my_icon_avatars).into(mainAvatarsImg);

    }


    /**
     * 即将购买商品
     */
    private void ProductSoonInit() {
        // Sets up a two-column grid; tapping an item opens ProductDetial with the product_id of
        // the row at that position.
        productSoonAdapter = new ProductSoonAdapter(getActivity());
        rc_product_soon.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        productSoonAdapter.setOnItemClickListener((view, itemView, position) -> {
            Intent intent = new Intent(getActivity(), ProductDetial.class);
            intent.putExtra("product_id", productSoonAdapter.getItem(position).getProduct_id());
            startActivity(intent);
        });

        rc_product_soon.setAdapter(productSoonAdapter);
        // Requests only the first page for this DWDM code.
        OkGo.<String>post(URLinterface.getURL() + Api.GET_PRODUCT_SOON).params("agent_code", StrUtils.getUserDataXX("DWDM", getActivity())).params("page", 1).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ProductSoonModel model = gson.fromJson(response.body(), ProductSoonModel.class);
                // The section is hidden first and shown again only when rows exist, so a null body
                // or an empty list leaves it hidden.
                ll_zjgm.setVisibility(View.GONE);//即将购买隐藏
                if (model == null) {
                    return;
                }
                if (model.getRows().size() == 0) {
                    return;
                }
                ll_zjgm.setVisibility(View.VISIBLE);//还有数据的时候才显示出来
                productSoonAdapter.setData(model.getRows());
            }
        });
    }


    @OnClick({R.id.ll_pay, R.id.main_shop_setting, R.id.main_avatars_img,
            R.id.img_setting, R.id.ll_quanbu, R.id.ll_daishenhe, R.id.ll_daifahuo, R.id.ll_yishouhuo,
            R.id.ll_yiquxiao, R.id.ll_djq, R.id.ll_jifen, R.id.ll_cye, R.id.img_delete_phone1, R.id.img_delete_phone2,
            R.id.img_delete_phone3, R.id.stb_address, R.id.tv_call_kfrx, R.id.tv_add_wxphone})
    public void onViewClicked(View view) {
        // One handler serves every bound click; the view id decides the action.
        switch (view.getId()) {
            case R.id.img_delete_phone1:
                // Each delete button passes its slot number 1 to 3 together with the number at
                // that index of phones.
                showDeletePhone(1, phones[0]);
                break;
            case R.id.img_delete_phone2:
                showDeletePhone(2, phones[1]);
                break;
            case R.id.img_delete_phone3:
                showDeletePhone(3, phones[2]);
                break;
            case R.id.tv_call_kfrx://拨打客服电话
                // Confirming the dialog opens the dialer with the customer-service number through
                // dial.
                new MessageDialog.Builder(getActivity())
                        .setTitle("联系客服")
                        .setMessage(StrUtils.getUserDataXX("BGIMAGE",mActivity))
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(dialog1 -> dial(StrUtils.getUserDataXX("BGIMAGE",mActivity)))
                        .show();
                break;
            case R.id.main_avatars_img:
            case R.id.img_setting:
                // Both the avatar and the settings icon use request code 6001; onActivityResult
                // treats result 6002 for it as a logout.
                startActivityForResult(new Intent(mActivity, SettingActivity.class), 6001);
                break;
            case R.id.ll_pay://续费
                // Passes the stored username and remaining days; the renewal result is recognised
                // by resultCode 999, not by the request code.
                Intent intent = new Intent(getActivity(), RenewalActivity.class);
                intent.putExtra("phone", tsp.getUsername());
                intent.putExtra("time", tsp.getYxts());
                startActivityForResult(intent, 999);
                break;
            case R.id.main_shop_setting://点击店面，进入档案详情
                // Only the store role opens the archive details; for other roles the tap does
                // nothing.
                if (yhjb.contains("终端店面")) {
                    Intent intent1 = new Intent(mActivity, MiArchivesDetialActivity.class);
                    intent1.putExtra("from", "我的");
                    intent1.putExtra("agent_code", StrUtils.getUserDataXX("DWDM", mActivity));
                    startActivity(intent1);
                }
                break;
            case R.id.stb_address://取货地址
                startActivity(new Intent(mActivity, SelectAddressActivity.class));
                break;
            case R.id.ll_quanbu:
                // An empty type is used for the all-orders tab.
                intentOder.putExtra("type", "");
                startActivity(intentOder);
                break;
            case R.id.ll_daishenhe:
                intentOder.putExtra("type", "待审核");
                startActivity(intentOder);
                break;
            case R.id.ll_daifahuo:
                intentOder.putExtra("type", "待发货");
                startActivity(intentOder);
                break;
            case R.id.ll_yishouhuo:
                intentOder.putExtra("type", "已发货");
                startActivity(intentOder);
                break;
            case R.id.ll_yiquxiao:
                intentOder.putExtra("type", "已取消");
                startActivity(intentOder);
                break;
            case R.id.ll_djq://跳转到店家券
                startActivity(new Intent(getActivity(), DjqListActivity.class));
                break;
            case R.id.ll_jifen:
                Intent intent1 = new Intent();
                intent1.setClass(mActivity, IntegralActivity.class);
                intent1.putExtra("jifen", tv_jf.getText());
                startActivity(intent1);
                break;
            case R.id.ll_cye://跳转到余额流水list
                startActivity(new Intent(getActivity(), BalanceActivity.class));

                break;
            case R.id.tv_add_wxphone:
                // Caps the list at three numbers using the count from the last getWxPhone; the add
                // screen receives the current count and string, and its 808 result triggers a
                // reload.
                if (wxPhone_count >= 3) {
                    showNormalDialog("最多添加3个通知号码");
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setClass(mActivity, AddwxPhoneActivity.class);
                intent2.putExtra("wxPhone_count", wxPhone_count);
                intent2.putExtra("wxphone", wxphone);
                startActivityForResult(intent2, 808);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A logout from settings clears the stored username and password, then opens LoginActivity
        // and finishes every other activity.
        if (requestCode == 6001 && resultCode == 6002) {
            tsp.saveUsernmae_tt("");
            tsp.savePassword("");
            RxActivityTool.skipActivityAndFinishAll(mActivity, LoginActivity.class);
        } else if (resultCode == 999) {
            tv_endate.setText("软件使用有效期截止:" + tsp.getEnd_date());
            if (Integer.parseInt(tsp.getYxts()) < 10) {
                tv_endate.setTextColor(Color.RED);
            }
        } else if (resultCode == 808) {
            // Reloads the numbers so that one added on the other screen is shown.
            getWxPhone();//通知微信
        }
    }

    /**
     * The raw comma-separated string from the last fetch, passed on to the add screen;
     * wxPhone_count is the number of parts it split into.
     */
    String wxphone = "";
    int wxPhone_count = 0;

    //获取微信号码
    private void getWxPhone() {
        // Queries the notification numbers for this DWDM code; only the first row's agent_tel is
        // used.
        OkGo.<String>post(URLinterface.URL + "query?proname=JJWX07").params("agent_code", StrUtils.getUserDataXX("DWDM",mActivity)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WxPhoneModel wxPhoneModel = gson.fromJson(response.body(), WxPhoneModel.class);
                if (wxPhoneModel == null) {
                    return;
                }
                // With no rows nothing is updated, so the views keep their previous state.
                if (wxPhoneModel.getRows().size() == 0) {

                } else {
                    wxphone = wxPhoneModel.getRows().get(0).getAgent_tel().trim();
                    // A blank string shows "(0/3)" and hides the list, returning before the split,
                    // so phones and wxPhone_count keep their old values.
                    if (wxphone.equals("")) {
                        tv_number.setText("(0/3)");
                        ll_wxphone.setVisibility(View.GONE);
                        return;
                    }
                    // String.split drops trailing empty parts: "a,b," gives 2 numbers, and a
                    // string made only of commas such as ",," gives length 0, which hides the
                    // list.
                    phones = wxphone.split(",");
                    wxPhone_count = phones.length;
                    if (phones.length == 0) {
                        ll_wxphone.setVisibility(View.GONE);
                    } else {
                        ll_wxphone.setVisibility(View.VISIBLE);
                    }
                    tv_number.setText("(" + wxPhone_count + "/3)");
                    // Each count shows that many slots and sets the rest INVISIBLE so the layout
                    // keeps its space; the add button's background changes only when all three
                    // slots are used.
                    if (phones.length == 1) {
                        tv_add_wxphone.setBackgroundResource(R.drawable.background_e5e5e5_5dp);
                        tv_wxphone1.setText(phones[0]);
                        rl_phone1.setVisibility(View.VISIBLE);
                        rl_phone2.setVisibility(View.INVISIBLE);
                        rl_phone3.setVisibility(View.INVISIBLE);

                    } else if (phones.length == 2) {
                        tv_add_wxphone.setBackgroundResource(R.drawable.background_e5e5e5_5dp);
                        tv_wxphone1.setText(phones[0]);
                        tv_wxphone2.setText(phones[1]);
                        rl_phone1.setVisibility(View.VISIBLE);
                        rl_phone2.setVisibility(View.VISIBLE);
                        rl_phone3.setVisibility(View.INVISIBLE);
                    } else if (phones.length == 3) {
                        tv_add_wxphone.setBackgroundResource(R.drawable.background_999999_5dp);
                        tv_wxphone1.setText(phones[0]);
                        tv_wxphone2.setText(phones[1]);
                        tv_wxphone3.setText(phones[2]);
                        rl_phone1.setVisibility(View.VISIBLE);
                        rl_phone2.setVisibility(View.VISIBLE);
                        rl_phone3.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors are only passed to the base callback; the views are left as they were.
                super.onError(response);
            }
        });
    }

    /**
     * A one-button notice whose button has no action beyond closing the dialog.
     */
    public void showNormalDialog(String msg) {

        new AlertDialog(getActivity()).builder()
                .setMsg(msg)
                .setNegativeButton("确定", v -> {

                }).show();
    }

    /**
     * Sends the complete replacement list as agent_tel, not a single change; only a result of "ok"
     * triggers getWxPhone, so the screen then shows what the server stored.
     */
    private void setWxphone(String wxPhone) {
        OkGo.<String>post(URLinterface.URL + "work?proname=INWX01")
                .params("agent_code", StrUtils.getUserDataXX("DWDM", getActivity()))
                .params("agent_tel", wxPhone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("wxphone", "修改手机: " + response.body());
                        CheckModel model = gson.fromJson(response.body(), CheckModel.class);
                        if (model.getResult().equals("ok")) {
                            getWxPhone();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Builds the remaining numbers by joining the other slots in their order; for example, with
     * phones ["a","b","c"], deleting slot 2 gives "a,c", and with two numbers, deleting slot 1
     * gives "b".
     */
    private void showDeletePhone(int phone_num, String phone) {
        new AlertDialog(getActivity()).builder()
                .setTitle("提示")
                .setMsg("你确定删除" + phone + "？")
                .setPositiveButton("确定", v -> {
                    String newPhone = "";

                    if (phone_num == 1) {
                        if (wxPhone_count == 2) {
                            newPhone = phones[1];
                        }
                        if (wxPhone_count == 3) {
                            newPhone = phones[1] + "," + phones[2];
                        }
                    } else if (phone_num == 2) {
                        if (wxPhone_count == 2) {
                            newPhone = phones[0];
                        }
                        if (wxPhone_count == 3) {
                            newPhone = phones[0] + "," + phones[2];
                        }
                    } else if (phone_num == 3) {
                        // Slot 3 always joins the first two entries, since a third slot exists
                        // only when there are three numbers.
                        newPhone = phones[0] + "," + phones[1];
                    }
                    // The check comes after newPhone is built; with a single number newPhone stays
                    // "" and is never sent, and a dialog says one number must be kept.
                    if (phones.length == 1) {
                        new MessageDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("厂家要求必须保留一个联系电话")
                                .setConfirm("确定")
                                .setCancel(null)
                                .show();
                    } else {
                        setWxphone(newPhone);//调用接口修改手机号
                    }
                })
                .setNegativeButton("取消", v -> {

                }).show();
    }

    //获取用户余额，等积分的信息
    private void getInfo() {
        // Called only from initView for the allowed roles, not on resume; it reads the first row
        // for voucher count, points and balance, and the balance goes through StrUtils.Format
        // before display.
        OkGo.<String>post(URLinterface.getURL() + Api.GET_USE_DJQ_INFO)
                .params("agent_code", StrUtils.getUserDataXX("DWDM", getActivity()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        DJQModel djqModel = new Gson().fromJson(response.body(), DJQModel.class);
                        if (djqModel == null) {
                            return;
                        }
                        if (djqModel.getRows().size() == 0) {
                            return;
                        }
                        tv_djq_count.setText(djqModel.getRows().get(0).getDjq_num());
                        tv_jf.setText(djqModel.getRows().get(0).getJf_amount());
                        tv_yue.setText(StrUtils.Format(djqModel.getRows().get(0).getAgent_amount()));
                    }
                });
    }

    /**
     * 获取订单数量
     */
    private void getOrderNum() {
        // Runs on every resume for all roles, even when the order area is hidden; each status
        // badge is shown only for a nonzero count, for example 3 shows "3" and 0 hides the badge.
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ORDER_NUM)
                .params("agent_code", StrUtils.getUserDataXX("DWDM", getActivity()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderNumModel orderNumModel = new Gson().fromJson(response.body(), OrderNumModel.class);
                        if (orderNumModel == null) {
                            return;
                        }
                        if (orderNumModel.getRows().size() == 0) {
                            return;
                        }
                        if (orderNumModel.getRows().get(0).getWait_sh_num() != 0) {
                            tv_dsh_num.setText("" + orderNumModel.getRows().get(0).getWait_sh_num());
                            tv_dsh_num.setVisibility(View.VISIBLE);
                        } else {
                            tv_dsh_num.setVisibility(View.GONE);
                        }

                        if (orderNumModel.getRows().get(0).getWait_dfh_num() != 0) {
                            tv_dfh.setText("" + orderNumModel.getRows().get(0).getWait_dfh_num());
                            tv_dfh.setVisibility(View.VISIBLE);
                        } else {
                            tv_dfh.setVisibility(View.GONE);
                        }

                        if (orderNumModel.getRows().get(0).getWait_yfh_num() != 0) {
                            tv_yfh.setText("" + orderNumModel.getRows().get(0).getWait_yfh_num());
                            tv_yfh.setVisibility(View.VISIBLE);
                        } else {
                            tv_yfh.setVisibility(View.GONE);
                        }

                        if (orderNumModel.getRows().get(0).getQx_num() != 0) {
                            tv_yqx.setText("" + orderNumModel.getRows().get(0).getQx_num());
                            tv_yqx.setVisibility(View.VISIBLE);
                        } else {
                            tv_yqx.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    public void dial(String f) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + f));
        startActivity(intent);
    }
}
