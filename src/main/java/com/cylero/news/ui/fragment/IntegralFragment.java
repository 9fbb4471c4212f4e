/*
 * Shows one list of integral details, filtered by the type argument, in a BaseQuickAdapter backed
 * by the list field. BaseFragment calls initView to attach the adapter, then calls loadData once,
 * when the fragment is first shown. A successful reply is parsed by Gson and replaces the list
 * contents in place before the adapter is notified. No presenter is used, and only a successful,
 * non-empty reply changes what is shown.
 */
package com.cylero.news.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.IntegralModel;
import com.cylero.news.ui.base.BaseFragment;
import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.utils.StrUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

//积分明细: type "" 全部, "+" 获取, "-" 使用
public class IntegralFragment extends BaseFragment {
    //积分明细
    static final String JIFEN_LIST = "query?proname=JJ0652";
    /**
     * The adapter keeps this same list object, so any update must change it in place; assigning a
     * new list would leave the adapter on the old one.
     */
    List<IntegralModel.RowsBean> list = new ArrayList<>();
    BaseQuickAdapter<IntegralModel.RowsBean, BaseViewHolder> adapter;

    public static IntegralFragment newInstance(String type) {
        IntegralFragment fragment = new IntegralFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null is allowed because BaseFragment.onDestroy skips onUnsubscribe when there
        // is no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_integral;
    }

    @Override
    public void initView(View rootView) {
        adapter = new BaseQuickAdapter<IntegralModel.RowsBean, BaseViewHolder>(R.layout.item_integral, list) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralModel.RowsBean item) {
                helper.setText(R.id.tv_memo, item.getJf_memo());
                helper.setText(R.id.tv_date, item.getJf_date());
                helper.setText(R.id.tv_amount, item.getJf_amount());
            }
        };
        // The view is looked up on rootView, since getView() is not yet set while onCreateView is
        // still running.
        RecyclerView rc_list = rootView.findViewById(R.id.rc_list);
        rc_list.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // This runs once per fragment instance, guarded by BaseFragment's loaded flag, so the list
        // does not refresh on later visits.
        OkGo.<String>post(URLinterface.getURL() + JIFEN_LIST)
                .params("agent_code", StrUtils.getUserDataXX("DWDM", mActivity))
                .params("type", getArguments().getString("type"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        IntegralModel model = new Gson().fromJson(response.body(), IntegralModel.class);
                        // Gson returns null for an empty body, and the early return keeps the
                        // previous rows on screen.
                        if (model == null) return;
                        // Clearing and then calling addAll replaces the contents, so a repeated
                        // load does not duplicate rows.
                        list.clear();
                        list.addAll(model.getRows());
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
