/*
 * Lists rows for one back_code. initView reads the code from the intent and sets up the
 * RecyclerView. initData then posts a single request through OkGo and parses the response with
 * Gson. The HintLayout shows loading first, then empty, complete or error; error offers a retry
 * that repeats the request.
 */
package com.cylero.news.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.action.StatusAction;
import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.ZhuangxiangModel;
import com.cylero.news.ui.adapter.ZhuangxiangAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ZhuangxiangActivity extends MyActivity implements StatusAction {
    @BindView(R.id.hl_status_hint)
    HintLayout mHintLayout;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;

    /**
     * Replaced in initView; getStringExtra yields null if the intent lacks this extra.
     */
    String back_code = "";

    ZhuangxiangAdapter zhuangxiangAdapter;

    @Override
    protected void initView() {
        back_code = getIntent().getStringExtra("back_code");
        zhuangxiangAdapter = new ZhuangxiangAdapter(getActivity());
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_list.setAdapter(zhuangxiangAdapter);
    }

    @Override
    protected void initData() {
        getList();
    }

    private void getList() {
        // The loading hint stays up until one of the callbacks picks a final state.
        showLoading();
        // Only page 1 is requested; no further pages are fetched here.
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ZHUANGXIANG_MX)
                .params("back_code", back_code)
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZhuangxiangModel result = gson.fromJson(response.body(), ZhuangxiangModel.class);
                        // Gson returns null for an empty body, which ends up here with only a
                        // toast.
                        if (result == null) {
                            toast("数据返回异常");
                            return;
                        }
                        // The rows go to the adapter before the state is chosen, so an empty list
                        // is set too.
                        zhuangxiangAdapter.setData(result.getRows());
                        if (result.getRows().size() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The retry calls getList again, which shows loading and sends the same
                        // request.
                        showError(v -> getList());
                    }
                });
    }


    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuangxiang;
    }
}
