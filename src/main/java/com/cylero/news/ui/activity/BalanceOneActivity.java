/*
 * Shows the cash account screen: the agent's balance, total paid in, and the special-price and
 * promotion-price amounts. getDate reads the agent code from the first user record and asks the
 * presenter for the balance. When the "ismultipleaccounts" preference is "是", it also posts its
 * own query and fills the account list. The presenter answers through getBalanceInitSuccess or
 * onError, and both switch between the error panel and the balance panels. The retry button runs
 * getDate again, and parsed rows are kept in xianjin_date between calls.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.ZfzhModel;
import com.cylero.news.ui.adapter.YueListAdapter;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.ICheckBalancePresenter;
import com.cylero.news.utils.JsonUtil;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.ICheckBalanceView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 现金账户
 */
public class BalanceOneActivity extends BaseActivity<ICheckBalancePresenter> implements ICheckBalanceView {
    @BindView(R.id.xianjin_yu_e)
    TextView balance;//余额
    @BindView(R.id.lxianjin_leijidakuang)
    TextView balanceSum;//累计打款

    @BindView(R.id.tv_tejia)
    TextView tv_tejia;
    @BindView(R.id.tv_huodongjia)
    TextView tv_huodongjia;
    @BindView(R.id.order_neterror_title)
    TextView orderNeterrorTitle;
    @BindView(R.id.yue_neterror)
    RelativeLayout yueNeterror;
    @BindView(com.qd.testcodeobfuscation.R.style.Base_V22_Theme_AppCompat)
    RelativeLayout  balance_rel;
    @BindView(R.id.relay_12)
    RelativeLayout relay_12;
    @BindView(R.id.neterror_button)
    TextView yue_neterror_button;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    YueListAdapter yueListAdapter;
    @BindView(R.id.ll_yue_list)
    LinearLayout ll_yue_list;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_balance;
    }


    protected ICheckBalancePresenter createPresenter() {

        return new ICheckBalancePresenter(this);
    }

     /**
      * Holds the "rows" array from the last non-null balance response; only element 0 is ever
      * read.
      */
     private List xianjin_date = null;

    public void initData() {
        super.initData();
        getDate();
        // The relay_12 row opens FinanReconActivity.
        relay_12.setOnClickListener(view -> startActivity(new Intent(BalanceOneActivity.this, FinanReconActivity.class)));
    }

    @Override
    public void initListener() {
        super.initListener();

        // The retry button on the error panel runs the whole load again, including the account
        // list when that applies.
        yue_neterror_button.setOnClickListener(view -> {
            getDate();
        });
    }

    private void getDate() {
        // The code stays empty if there is no user record or it has no DWDM key; the balance
        // request is still sent with the empty code.
        String s="";
        try {
            if(Myappliaction.getUser_date().size()>0){
                s = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getBalanceInit(URLinterface.URL + URLinterface.YU_E,s);
        // Each call builds a new adapter, so on retry the list starts empty until the query below
        // answers.
        if(RxSPTool.getString(this,"ismultipleaccounts").equals("是")){
            ll_yue_list.setVisibility(View.VISIBLE);
            yueListAdapter=new YueListAdapter(this);
            rc_list.setAdapter(yueListAdapter);
            getZfzh();
        }
    }
    private void getZfzh() {
        // The query is posted with the agent code taken from StrUtils.getUserDataXX, not the code
        // computed in getDate.
        OkGo.<String>post(URLinterface.getURL()+"query?proname=JJ0510")
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZfzhModel zfzhModel = new Gson().fromJson(response.body(), ZfzhModel.class);
                        // An unparsable or empty result returns early, which leaves the adapter
                        // with whatever it already held.
                        if(zfzhModel==null)
                            return;
                        if(zfzhModel.getRows().size()==0)
                            return;

                        yueListAdapter.setData(zfzhModel.getRows());

                    }
                });
    }
    @Override
    public void getBalanceQueckSuccess(String balanceSuccessModel){
    }
    @Override
    public void getBalanceQueckallSuccess(String result) {

    }

    @Override
    public void getBalanceInitSuccess(String result) {
        // A null result shows the error panel and skips parsing, so xianjin_date keeps its value
        // from any earlier call.
        if(result==null){
            yueNeterror.setVisibility(View.VISIBLE);
            balance_rel.setVisibility(View.GONE);
            relay_12.setVisibility(View.GONE);
        } else{
            // The string "neterror" is how the presenter reports a failed request; the text is
            // still passed to the rows parser below.
            if(result.equals("neterror")){
                UIUtils.showToast("网络加载失败");
                yueNeterror.setVisibility(View.VISIBLE);
                balance_rel.setVisibility(View.GONE);
                relay_12.setVisibility(View.GONE);
            } else {
                yueNeterror.setVisibility(View.GONE);
                balance_rel.setVisibility(View.VISIBLE);
                relay_12.setVisibility(View.VISIBLE);
            }
            xianjin_date = JsonUtil.getList4JsonStringKey(result, "rows");
        }



        try {
            if (xianjin_date != null ) {

                // org.json's getString returns a JSON null as the text "null". If either amount is
                // null, both labels show zero. A missing key makes getString throw, which the
                // catch below absorbs, and the labels are left unchanged.
                if( ((JSONObject) xianjin_date.get(0)).getString("agent_amount") == null || ((JSONObject) xianjin_date.get(0)).getString("ljdke") == null
                        ||  ((JSONObject) xianjin_date.get(0)).getString("agent_amount").equals("null")|| ((JSONObject) xianjin_date.get(0)).getString("ljdke").equals("null")  ){
                    balance.setText("¥ 0.00");
                    balanceSum.setText("¥ 0.00");

                }  else{
                    // Each amount is formatted by StrUtils.gs_Float before the currency sign is
                    // added.
                    balance.setText("¥ " + StrUtils.gs_Float(((JSONObject) xianjin_date.get(0)).getString("agent_amount")));
                    balanceSum.setText("¥" + StrUtils.gs_Float(((JSONObject) xianjin_date.get(0)).getString("ljdke")));
                }
                // Both keys must exist or getString throws before either label is set. An empty
                // value leaves that label's existing text.
                String agent_amount_tj = ((JSONObject) xianjin_date.get(0)).getString("agent_amount_tj");
                String agent_amount_hd = ((JSONObject) xianjin_date.get(0)).getString("agent_amount_hd");
                if(agent_amount_tj!=null&&!agent_amount_tj.equals("")){
                    tv_tejia.setText("特价：¥"+ StrUtils.gs_Float(agent_amount_tj));
                }
                if(agent_amount_hd!=null&&!agent_amount_hd.equals("")){
                    tv_huodongjia.setText("活动价：¥"+ StrUtils.gs_Float(agent_amount_hd));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

 public void onError(String error){
        // A DNS failure gets an extra toast; any error then shows the error panel in place of the
        // balance panels.
        if(error.contains("No address associated with hostname") ){
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
        yueNeterror.setVisibility(View.VISIBLE);
        balance_rel.setVisibility(View.GONE);
        relay_12.setVisibility(View.GONE);

    }


}
