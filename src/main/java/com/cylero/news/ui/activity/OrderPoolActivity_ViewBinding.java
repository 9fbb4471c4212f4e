/*
 * Binds five views of an OrderPoolActivity to its fields and routes clicks on the search and sort
 * layouts to the activity's onClick. The two clickable views are kept in fields so that unbind can
 * detach their listeners as well as null the activity fields. unbind may run only once, and a null
 * target shows that it already has.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;

public class OrderPoolActivity_ViewBinding implements Unbinder {
    private OrderPoolActivity target;
    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View llSearchView;
    private View llCclView;

    public OrderPoolActivity_ViewBinding(OrderPoolActivity orderPoolActivity) {
        this(orderPoolActivity, orderPoolActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup throws if its id is absent under view, naming the field or method in the
     * message.
     */
    public OrderPoolActivity_ViewBinding(final OrderPoolActivity orderPoolActivity, View view) {
        this.target = orderPoolActivity;
        orderPoolActivity.rc_list = Utils.findRequiredViewAsType(view, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
        orderPoolActivity.mHintLayout = Utils.findRequiredViewAsType(view, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
        orderPoolActivity.tv_filter_txt = Utils.findRequiredViewAsType(view, R.id.tv_filter_txt, "field 'tv_filter_txt'", TextView.class);
        orderPoolActivity.img_ccl = Utils.findRequiredViewAsType(view, R.id.img_ccl, "field 'img_ccl'", ImageView.class);
        orderPoolActivity.tv_count = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tv_count'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_search, "method 'onClick'");
        this.llSearchView = findRequiredView;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // fast double tap calls onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                orderPoolActivity.onClick(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_ccl, "method 'onClick'");
        this.llCclView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                orderPoolActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        OrderPoolActivity orderPoolActivity = this.target;
        if (orderPoolActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        orderPoolActivity.rc_list = null;
        orderPoolActivity.mHintLayout = null;
        orderPoolActivity.tv_filter_txt = null;
        orderPoolActivity.img_ccl = null;
        orderPoolActivity.tv_count = null;
        // Removing the listeners releases the anonymous listener objects, which hold a reference
        // to the activity.
        this.llSearchView.setOnClickListener(null);
        this.llSearchView = null;
        this.llCclView.setOnClickListener(null);
        this.llCclView = null;
    }
}
