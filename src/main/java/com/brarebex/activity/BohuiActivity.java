/*
 * Lists an agent's installation orders, sending isreject as F, and shows them through
 * InstalloklistAdapter. The request runs in onResume rather than in initData, so the list reloads
 * each time the screen comes back to the foreground. Loading, empty, content and error states are
 * drawn in mHintLayout through StatusAction.
 */
package com.brarebex.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.action.StatusAction;
import com.brarebex.adapter.InstalloklistAdapter;
import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.model.OrderAzListModel;
import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class BohuiActivity extends MyActivity implements StatusAction {

    InstalloklistAdapter installoklistAdapter;
    @BindView(R.id.rc_install_ok_list)
    RecyclerView rc_install_ok_list;
    @BindView(R.id.hl_status_hint)
    HintLayout mHintLayout;
    @Override
    protected int getLayoutId() {
        return com.qd.testcodeobfuscation.R.id.action_mode_close_button;
    }

    @Override
    protected void initView() {
        installoklistAdapter = new InstalloklistAdapter(this);
        rc_install_ok_list.setLayoutManager(new LinearLayoutManager(this));
        rc_install_ok_list.setAdapter(installoklistAdapter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here means changes made on screens opened from this one show up when the user
        // returns.
        getAzlist();
    }

    @Override
    protected void initData() {
    }

    private void getAzlist() {
        showLoading();
        // isreject is always sent as F for this list.
        OkGo.<String>post(URLinterface.getURL() + Api.GET_AZ_LIST)
                .params("agent_code", agentCode)
                .params("isreject", "F")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderAzListModel model = gson.fromJson(response.body(), OrderAzListModel.class);
                        // A null model shows a toast and returns before any state change.
                        if (model == null) {
                            toast("数据返回异常");
                            return;
                        }

                        // An empty row list shows the empty state; otherwise the data is set
                        // before the hint is removed.
                        if (model.getRows().size() == 0) {
                            showEmpty();
                        } else {
                            installoklistAdapter.setData(model.getRows());
                            showComplete();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The retry action repeats the same request.
                        showError(listener -> getAzlist());
                    }
                });
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}
