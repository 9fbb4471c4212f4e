/*
 * Sets up the process-wide libraries once when the app process starts, and keeps a few static
 * values for other code to read. onCreate passes the Application to initSdk. initSdk configures,
 * in order: the Pgyer SDK, permission debug mode, activity tracking, the EasyHttp client,
 * refresh-layout defaults, LitePal, the shared context and handler, toasts, the OkGo client and
 * the Baidu map SDK. The static context and handler stay null until initSdk runs. getResources is
 * overridden so text sizes ignore the system font scale.
 */
package com.cylero.news.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.brarebex.helper.ActivityStackManager;
import com.baidu.mapapi.SDKInitializer;
import com.hjq.http.EasyConfig;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastInterceptor;
import com.hjq.toast.ToastUtils;
import com.http.model.RequestHandler;
import com.http.model.RequestServer;
import com.cylero.news.utils.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.manager.ActivityManager;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.litepal.LitePalApplication;

public class Myappliaction extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate(). Until this call stores the Application as the static
        // context, getContext() returns null.
        initSdk(this);
    }

    /**
     * Public and static, so it can be called with any Application. Calling it again builds fresh
     * HTTP clients and replaces the stored context and handler.
     */
    public static void initSdk(Application application) {
        //蒲公英
        new PgyerSDKManager.Init().setContext(application).start();
        // 设置调试模式
        XXPermissions.setDebugMode(AppConfig.isDebug());
        //Activity管理类的初始化
        ActivityManager.getInstance().init(application);
        // 网络请求框架初始化
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // This client keeps OkHttp's defaults. The timeouts and logging set further down apply
        // only to the separate OkGo client. A failed EasyHttp request is retried once.
        EasyConfig.with(okHttpClient)
                // 是否打印日志
                .setLogEnabled(AppConfig.isLogEnable())
                // 设置服务器配置
                .setServer(new RequestServer())
                // 设置请求处理策略
                .setHandler(new RequestHandler(application))
                // 设置请求重试次数
                .setRetryCount(1)
                // 启用配置
                .into();

        // 设置全局的 Header 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> new ClassicsHeader(context).setEnableLastTime(false));
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> new ClassicsFooter(context).setDrawableSize(20));// 设置全局的 Footer 构建器

        LitePalApplication.initialize(application);
        // Assigned before the activity-stack, toast and map initializers below, because each of
        // them is passed mContext.
        mContext = application;
        // new Handler() binds to the Looper of the calling thread and throws if that thread has
        // none. When called from onCreate this is the main thread, and getMainHandler() posts
        // there.
        mHandler = new Handler();


        // Activity 栈管理初始化
        ActivityStackManager.getInstance().init(mContext);

        // 初始化吐司工具类
        ToastUtils.init(mContext);
        // 设置 Toast 拦截器
        ToastUtils.setToastInterceptor(new ToastInterceptor() {
            @Override
            public boolean intercept(Toast toast, CharSequence text) {
                // The library's own decision is returned unchanged. This override only adds
                // logging: an error line when the toast is rejected, otherwise the toast text at
                // info level.
                boolean intercept = super.intercept(toast, text);
                if (intercept) {
                    Log.e("Toast", "空 Toast");
                } else {
                    Log.i("Toast", text.toString());
                }
                return intercept;
            }
        });

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The body-level logging interceptor is attached only when AppConfig enables logs.
        // Otherwise the client has no interceptor.
        if (AppConfig.isLogEnable()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            //log打印级别,决定了log显示的详细程度
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            //log颜色级别,决定了log在控制台显示的颜色
            loggingInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(loggingInterceptor);
        }
        //全局的读取、写入、连接超时时间
        builder.readTimeout(15000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(15000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        // OkGo gets its own client with 15000 ms read, write and connect timeouts, no caching and
        // zero retries. This differs from the EasyHttp client's single retry.
        OkGo.getInstance().init(application)                           //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式,不使用缓存
                .setRetryCount(0);                              //设置超时重试次数

        /* 百度地图初始化 */
        SDKInitializer.initialize(mContext);

    }


    private static Context mContext;
    private static Handler mHandler;
    /**
     * Raw shared lists that start empty. The setters replace the reference, so code still holding
     * an earlier list does not see the replacement.
     */
    private static List user_date=new ArrayList();
    private static List time_date=new ArrayList();

    public static Context getContext() {
        return mContext;
    }
    public static void setContext(Context mContext) {
        Myappliaction.mContext = mContext;
    }
    public static Handler  getMainHandler(){
        return  mHandler;
    }

    public static List getUser_date() { return user_date; }
    public static void setUser_date(List user_date) { Myappliaction.user_date = user_date; }

    public static List getTime_date() { return time_date; }
    public static void setTime_date(List time_date) { Myappliaction.time_date = time_date; }


    /**
     * 此方法用于返回系统字体大小不受影响的 Resources 对象
     * 解决 调节系统界面字体的大小、设置里界面控件也相应调整了的问题
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration newConfig = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // When fontScale is exactly 1, the system Resources are returned untouched.
        if (resources != null && newConfig.fontScale != 1) {
            newConfig.fontScale = 1;
            // On API 17 and above, Resources come from a context built with fontScale 1, and
            // scaledDensity is pinned to density. For example, density 3.0 with a system fontScale
            // of 1.3 gives scaledDensity 3.0 instead of 3.9, so sp sizes render the same as dp.
            if (Build.VERSION.SDK_INT >= 17) {
                Context configurationContext = createConfigurationContext(newConfig);
                resources = configurationContext.getResources();
                displayMetrics.scaledDensity = displayMetrics.density * newConfig.fontScale;
            } else {
                // Older API levels update the existing Resources in place with the forced scale of
                // 1.
                resources.updateConfiguration(newConfig, displayMetrics);
            }
        }
        return resources;
    }
}
