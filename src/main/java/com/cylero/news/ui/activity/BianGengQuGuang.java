/*
 * Lets the user pick a new area manager for an agent and submit the change. initData reads the
 * current manager and agent code from the intent, looks up the views, wires the clicks, and asks
 * the presenter for the manager list. getBGListSuccess turns the "rows" array into yhh/yhxm maps
 * and attaches a fresh adapter. Tapping a row records the name and highlights it. Confirm sends
 * the agent code, "update" and the chosen name through the presenter, and getBGSubSuccess finishes
 * the screen when the reply contains "ok".
 */
package com.cylero.news.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.IBianGengPresenter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.IBianGengView;
import com.qd.testcodeobfuscation.R;

import java.util.ArrayList;
import java.util.HashMap;

public class BianGengQuGuang extends BaseActivity<IBianGengPresenter> implements IBianGengView {

    private ImageView bgqg_back;
    private TextView bgqg_queding;
    private ListView bgqg_listV;//list
    private TextView bgqg_now;//当前区域经理

    /**
     * Backing data for the adapter; each map has the keys "yhh" and "yhxm".
     */
    private ArrayList<HashMap<String, String>> list_qyjl = new ArrayList<HashMap<String, String>>();

    private AdaptBGQG adapt_bgqg = null;

    private String qyjl_now = "";//当前区域经理
    /**
     * Starts empty and is set only by a row tap; confirm checks it before submitting.
     */
    private String qyjl_select = "";//选中经理
    private String agent_code = "";//代理商编号

    @Override
    protected int provideContentViewId() {
        return com.example.cyleRoBao.PlaceOrder.R.layout.binagengquguan;
    }

    @Override
    protected IBianGengPresenter createPresenter() {
        return new IBianGengPresenter(this);
    }

    public void initData() {
        super.initData();
        //得到当前经理
        qyjl_now = StrUtils.setString(getIntent().getStringExtra("qyjl"), "暂无");
        agent_code = StrUtils.setString(getIntent().getStringExtra("agent_code"), "");

        //加载控件
        bgqg_back = (ImageView) findViewById(R.style.Base_Animation_AppCompat_DropDownUp);
        bgqg_queding = (TextView) findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult);
        bgqg_now = (TextView) findViewById(R.style.Base_DialogWindowTitleBackground_AppCompat);
        bgqg_listV = (ListView) findViewById(R.style.Base_DialogWindowTitle_AppCompat);

        bgqg_now.setText("当前区域经理    " + qyjl_now);

        // The views must be found before this point, or setting their listeners throws
        // NullPointerException.
        initOnClick();

        //请求数据
        mPresenter.getBGList(URLinterface.URL + URLinterface.urlBGQG);
    }

    private void initOnClick() {

        //返回
        bgqg_back.setOnClickListener(v ->
                finish()
        );
        //提交
        bgqg_queding.setOnClickListener(v -> {
            // While StrUtils.isString is true for the selection, only a toast appears and nothing
            // is sent.
            if (StrUtils.isString(qyjl_select)) {
                UIUtils.showToast("请选择区域经理!");
            } else {
                //提交数据
                mPresenter.getBGSub(URLinterface.URL + URLinterface.urlBGQGSubMit,
                        agent_code, "update", StrUtils.textToUrlCode_one(qyjl_select));
            }
        });
        //监听
        bgqg_listV.setOnItemClickListener((parent, view, position, id) -> {
            // The display name yhxm, not the yhh value, is what gets stored and later submitted.
            qyjl_select = list_qyjl.get(position).get("yhxm");
            adapt_bgqg.selectItem(position);
            //改变颜色
            bgqg_queding.setTextColor(getResources().getColor(com.hjq.base.R.color.white));
        });
    }

    @Override
    public void getBGListSuccess(String data) {
        if (data != null && !data.equals("neterror")) {
            // Any ":[]" in the text counts as no data; for example, {"rows":[]} shows the toast
            // and leaves the current list as it was.
            if (data.contains(":[]")) {
                UIUtils.showToast("没有区域经理数据");
            } else {
                com.alibaba.fastjson.JSONArray array = JSONObject.parseObject(data).getJSONArray("rows");
                // If rows is missing or empty, no adapter is created and the list stays as it was.
                if (array != null && array.size() > 0) {
                    // Clearing first stops repeated loads from stacking duplicate entries.
                    list_qyjl.clear();
                    JSONObject object;
                    HashMap<String, String> map;
                    for (int i = 0; i < array.size(); i++) {
                        object = array.getJSONObject(i);
                        map = new HashMap<String, String>();
                        map.put("yhh", object.getString("yhh"));
                        map.put("yhxm", object.getString("yhxm"));
                        list_qyjl.add(map);
                    }
                    //Adapter
                    adapt_bgqg = new AdaptBGQG();
                    bgqg_listV.setAdapter(adapt_bgqg);
                }
            }
        } else {
            showNormalDialog("网络连接错误:" + data);
        }
    }

    @Override
    public void getBGSubSuccess(String data) {
        if (data != null && !data.equals("neterror")) {
            // Success is judged by the substring "ok" appearing anywhere in the reply.
            if (data.contains("ok")) {
                UIUtils.showToast("变更区管成功");
                finish();
            } else {
                showNormalDialog("变更区管操作失败");
            }
        } else {
            showNormalDialog("网络连接错误:" + data);
        }
    }

    @Override
    public void onError(String error) {
        // Only a DNS failure gives feedback here; other errors change nothing on screen.
        if (error.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(com.example.cyleRoBao.PlaceOrder.R.string.intent_no));
        }
    }


    /*****
     * 区域经理adapter
     */
    private class AdaptBGQG extends BaseAdapter {
        /**
         * Position of the highlighted row; -1 means none.
         */
        private int item = -1;

        /**
         * Redraws every row so the old highlight clears and the new one shows.
         */
        public void selectItem(int position) {
            item = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list_qyjl.size();
        }

        @Override
        public Object getItem(int position) {
            return list_qyjl.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // 获取数据
            ViewHode_BGQG holder;
            // A recycled row reuses the holder stored in its tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                holder = new ViewHode_BGQG();
                convertView = LayoutInflater.from(BianGengQuGuang.this).inflate(com.example.cyleRoBao.PlaceOrder.R.layout.item_bgqg, null);
                holder.name = (TextView) convertView.findViewById(com.example.cyleRoBao.PlaceOrder.R.id.item_bgqg_txt);
                holder.img = (ImageView) convertView.findViewById(com.example.cyleRoBao.PlaceOrder.R.id.item_bgqg_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHode_BGQG) convertView.getTag();
            }
            //赋值
            holder.name.setText(list_qyjl.get(position).get("yhxm"));//姓名
            // For example, after tapping row 2, item is 2: that row shows the select_pre image and
            // every other row shows the before image.
            if (item == position) {//选中
                holder.img.setBackground(getResources().getDrawable(com.example.cyleRoBao.PlaceOrder.R.mipmap.shuikeyikan_select_pre));
            } else {//没选中
                holder.img.setBackground(getResources().getDrawable(com.example.cyleRoBao.PlaceOrder.R.mipmap.xinzengtuidan_allselect_before));
            }
            return convertView;
        }

        /**
         * Caches a row's name and image views in the row's tag for reuse.
         */
        private class ViewHode_BGQG {
            TextView name;//区域经理姓名
            ImageView img;//区域经理图片
        }
    }


}
