/*
 * A process-wide singleton that registers for activity lifecycle callbacks and keeps every
 * activity from creation to destruction in a list, so finishAllActivities can finish each one
 * still alive. init must run before activities are created for them to be tracked; only the
 * created and destroyed callbacks do any work.
 */
package com.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存 Application，记录已打开的 Activity（可一次全部关闭）
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // A repeat call with the same Application does nothing, which avoids a second registration
        // that would add each activity twice.
        if (mApplication == application) {
            return;
        }
        mApplication = application;
        mActivities.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    public void finishAllActivities() {
        // A copy is iterated so removals made by onActivityDestroyed during the loop cannot
        // disturb it; finish() only requests closing, and each entry leaves the list when its
        // activity is destroyed.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
