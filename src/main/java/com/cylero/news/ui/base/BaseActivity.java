/*
 * Base class for activities that use a presenter. onCreate builds the presenter before the layout
 * is set. It then binds views with ButterKnife and calls the initView, initData and initListener
 * hooks in that fixed order. onDestroy tells any presenter to cancel its pending requests. The
 * class also holds at most one progress dialog reference, which showDoingialog opens and
 * dismissDoingDialog closes.
 */
package com.cylero.news.ui.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cylero.news.utils.StrUtils;
import com.github.nukc.stateview.StateView;
import com.jttj.texts.jt_tool.AlertDialog;

import butterknife.ButterKnife;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    protected StateView mStateView;
    private Dialog doingdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first so that any of the init hooks below can already use it.
        mPresenter = createPresenter();
        setContentView(provideContentViewId());
        // Binding has to follow setContentView, because the views to bind exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    protected abstract P createPresenter();

    protected abstract int provideContentViewId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void showNormalDialog(String msg) {
        new AlertDialog(this).builder()
                .setMsg(msg)
                .setNegativeButton("确定", v -> {
                }).show();
    }

    public void showDoingialog(String msg) {
        // A second call before dismissDoingDialog replaces this reference, so dismissDoingDialog
        // then closes only the newest dialog.
        doingdialog = StrUtils.doingDialog(this, msg);
        doingdialog.show();
    }

    public void dismissDoingDialog() {
        if (doingdialog != null && doingdialog.isShowing()) {
            doingdialog.dismiss();
        }
        // The reference is dropped even when the dialog was not showing, so the next
        // showDoingialog starts from a clean field.
        doingdialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null for screens without a presenter, so the check keeps
        // onDestroy from failing.
        if (mPresenter != null) {
            mPresenter.onUnsubscribe();
        }
    }
}
