/*
 * Shows the rows for the record that the bt_code intent extra identifies. initView reads bt_code
 * and sets up the adapter. initData then makes one request posting that code. The response either
 * fills ButieListAdapter or shows the empty or error state in mHintLayout.
 */
package com.brarebex.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.action.StatusAction;
import com.brarebex.adapter.ButieListAdapter;
import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.model.ButieModel;
import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ButieDetailedActivity extends MyActivity implements StatusAction {

    /**
     * Replaced in initView by the intent extra, which is null if the extra was not supplied.
     */
    String bt_code = "";

    @BindView(R.id.hl_status_hint)
    HintLayout mHintLayout;

    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    ButieListAdapter butieListAdapter;

    @Override
    protected int getLayoutId() {
        return com.qd.testcodeobfuscation.R.id.expand_activities_button;
    }

    @Override
    protected void initView() {
        bt_code = getIntent().getStringExtra("bt_code");

        butieListAdapter = new ButieListAdapter(this);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.setAdapter(butieListAdapter);

    }

    @Override
    protected void initData() {
        // Loads once, so returning to this screen still shows the rows from the first response.
        getAzlist();
    }

    private void getAzlist() {
        showLoading();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_BUTOIE_XQ)
                .params("bt_code", bt_code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The result of fromJson and its rows may be null when the body is
                        // empty or malformed.
                        ButieModel model = gson.fromJson(response.body(), ButieModel.class);

                        // A null model, null rows and zero rows all end in the empty state.
                        if (model == null || model.getRows() == null || model.getRows().size() == 0) {
                            showEmpty();
                        } else {
                            // The data is set before showComplete so the list already has content
                            // when the hint is removed.
                            butieListAdapter.setData(model.getRows());
                            showComplete();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Retrying repeats the request with the same bt_code.
                        showError(listener -> getAzlist());
                    }
                });
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}
