/*
 * Base Activity for screens. onCreate reads the stored account fields, inflates getLayoutId(),
 * binds ButterKnife views, registers with EventBus, finds the first TitleBar in the content tree,
 * and then calls initView followed by initData. Subclasses can therefore use bound views and
 * account fields in both. The class also provides toasts, a message box, dialing, keyboard hiding,
 * a counted wait dialog, chained form submission and picking a compressed image. onDestroy undoes
 * the EventBus registration and ButterKnife binding and closes the wait dialog.
 */
package com.brarebex.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarebex.dialog.MenuDialog;
import com.brarebex.dialog.MessageDialog;
import com.brarebex.dialog.WaitDialog;
import com.brarebex.model.ResultModel;
import com.bumptech.glide.Glide;
import com.cylero.news.utils.StrUtils;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 项目中的 Activity 基类：布局、ButterKnife 绑定、标题栏、吐司、等待框和当前账号信息
 */
public abstract class MyActivity extends AppCompatActivity implements OnTitleBarListener, View.OnClickListener {

    /**
     * Shared parser that submit uses to read each response body as a ResultModel.
     */
    protected final Gson gson = new Gson();
    /** 当前账号的单位代码、名称和用户组 */
    protected String agentCode;
    protected String agentName;
    protected String yhjb;
    protected Intent intent;

    private Unbinder mButterKnife;
    private TitleBar mTitleBar;
    private WaitDialog.Builder mDialogBuilder;
    private BaseDialog mDialog;
    /** 等待框的显示次数，全部隐藏后才关闭 */
    private int mDialogTotal;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView and initData run, so both can rely on these fields.
        agentCode = StrUtils.getUserDataXX("DWDM", this);
        agentName = StrUtils.getUserDataXX("AGENT", this);
        yhjb = StrUtils.getUserDataXX("YHZ", this);
        setContentView(getLayoutId());
        mButterKnife = ButterKnife.bind(this);
        // Registration is what lets the @Subscribe onEvent below receive events; onDestroy
        // balances it with unregister.
        EventBus.getDefault().register(this);
        // The search starts at android.R.id.content, the parent of the inflated layout, so only
        // this screen's own views are scanned.
        mTitleBar = findTitleBar(findViewById(android.R.id.content));
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        initView();
        initData();
    }

    /**
     * Depth-first search in child order. It returns the first TitleBar found, or null when the
     * tree has none.
     */
    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar bar = findTitleBar(group.getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button behaves like Back.
        onBackPressed();
    }

    /**
     * Empty default for View.OnClickListener; subclasses override it when they pass the activity
     * as a click handler.
     */
    @Override
    public void onClick(View v) {
    }

    /** 其他界面通过 EventBus 发来的字符串事件，子类按需处理 */
    @Subscribe
    public void onEvent(String event) {
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    /** 只有确定按钮的提示框 */
    public void showTieleDislog(String msg) {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setConfirm("确定")
                .setCancel(null)
                .show();
    }

    /** 筛选条件文字，如 "成交日期:2024-01-01至2024-01-31" */
    public String getFilterTxt(String dateName, String date1, String date2, String name, String value) {
        // dateName and name are prefixes, and a value equal to "" drops the second part. For
        // example ("日期:", "a", "b", "类型:", "A") returns "日期:a至b  类型:A".
        String txt = dateName + date1 + "至" + date2;
        return value.equals("") ? txt : txt + "  " + name + value;
    }

    /** 拨号 */
    public void dial(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showDialog() {
        showDialog("加载中...");
    }

    /**
     * Each call adds one to mDialogTotal. The same dialog is reused and only its message changes,
     * so nested calls show one dialog carrying the latest message.
     */
    public void showDialog(String message) {
        mDialogTotal++;
        if (mDialog == null) {
            // Created lazily once and made non-cancelable, so Back cannot close it while the count
            // is still above zero.
            mDialogBuilder = new WaitDialog.Builder(this).setCancelable(false);
            mDialog = mDialogBuilder.create();
        }
        mDialogBuilder.setMessage(message);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * The counter never drops below 0, and the dialog closes only when it reaches 0, so two
     * showDialog calls need two hideDialog calls.
     */
    public void hideDialog() {
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
        if (mDialogTotal == 0 && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 依次提交表单的请求（前一个答 "ok" 才发下一个），全部成功后发出 event 让上一页刷新，并关闭本页
     */
    public void submit(String event, List<PostRequest<String>> requests) {
        // requests must hold at least one entry. On success the next step's showDialog raises the
        // count to 2 before this step's onFinish lowers it to 1, so the dialog stays up until the
        // last request finishes.
        showDialog("正在提交...");
        requests.get(0).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultModel data = gson.fromJson(response.body(), ResultModel.class);
                // A null parse or any result other than "ok" stops the chain, and later requests
                // are not sent.
                if (data == null || !"ok".equals(data.getResult())) {
                    toast("提交失败");
                } else if (requests.size() > 1) {
                    // subList is a view of the remaining entries. With three requests, the second
                    // call gets indices 1 and 2, and the third gets index 2 only.
                    submit(event, requests.subList(1, requests.size()));
                } else {
                    toast("提交成功");
                    // Posted before finish so the previous screen, subscribed through onEvent, can
                    // refresh.
                    EventBus.getDefault().post(event);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                toast("提交失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });
    }

    /**
     * 拍照或从相册选择图片（压缩），结果在 onActivityResult 中以 PictureConfig.CHOOSE_REQUEST 返回
     */
    public void showSelectImgDialog(Activity activity, int maxSelectNum) {
        new MenuDialog.Builder(activity)
                .setList(Arrays.asList("拍照", "从相册选择"))
                .setListener((MenuDialog.OnListener<String>) (dialog, position, string) -> {
                    // Menu position 0 ("拍照") opens the camera and position 1 the gallery, both
                    // limited to images. Compression is switched on, which is why pickedImage
                    // reads getCompressPath.
                    PictureSelector selector = PictureSelector.create(activity);
                    (position == 0 ? selector.openCamera(PictureMimeType.ofImage()) : selector.openGallery(PictureMimeType.ofImage()))
                            .imageEngine(IMAGE_ENGINE)
                            .maxSelectNum(maxSelectNum)
                            .isCompress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                })
                .show();
    }

    /**
     * showSelectImgDialog 选中的第一张图片（压缩后的路径）显示在 imageView 中并返回；不是它的结果或没有选时返回 current
     */
    public String pickedImage(int requestCode, int resultCode, Intent data, ImageView imageView, String current) {
        // Returning current lets callers write path = pickedImage(..., path) in onActivityResult
        // and keep the old path for other results or cancellations.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) {
            return current;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.isEmpty()) {
            return current;
        }
        Glide.with(this).load(selectList.get(0).getCompressPath()).into(imageView);
        return selectList.get(0).getCompressPath();
    }

    /**
     * Every variant delegates to a plain Glide load; the long-image view and completion callback
     * are not used.
     */
    private static final ImageEngine IMAGE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }
    };

    @Override
    protected void onDestroy() {
        // EventBus holds every registered subscriber until it is unregistered, so this releases
        // the activity.
        EventBus.getDefault().unregister(this);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mButterKnife != null) {
            // Unbinding clears the view references set by ButterKnife.bind in onCreate.
            mButterKnife.unbind();
        }
        super.onDestroy();
    }
}
