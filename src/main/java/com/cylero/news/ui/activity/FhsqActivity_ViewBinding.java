/*
 * Binds FhsqActivity's pager and bottom navigation bar from a root view, and clears both fields on
 * unbind. The one-argument constructor uses the window's decor view, so the layout must be set
 * first.
 */
package com.cylero.news.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class FhsqActivity_ViewBinding implements Unbinder {
    private FhsqActivity target;

    public FhsqActivity_ViewBinding(FhsqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FhsqActivity_ViewBinding(FhsqActivity target, View source) {
        this.target = target;

        // Throws if either view is absent or of the wrong type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mBottomNavigationView = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle, "field 'mBottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        FhsqActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mBottomNavigationView = null;
    }
}
