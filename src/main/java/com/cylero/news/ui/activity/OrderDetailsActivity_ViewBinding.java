/*
 * Wires the views of an OrderDetailsActivity to its fields and later releases them. The
 * two-argument constructor looks up 21 views by resource id under a root view and stores each one,
 * typed as the expected widget class, in the matching activity field. unbind sets the same 21
 * fields back to null. The one-argument constructor uses the activity's window decor view as the
 * root, so the layout must already be set on the activity. A binding can be cleared only once, and
 * the target field records whether that has happened.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Activity being bound; it is non-null from construction until unbind, and its null value is what
 * marks the bindings as cleared.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    /**
     * Convenience form for binding an activity directly: the window's decor view holds the whole
     * content hierarchy, so every id looked up below is searched for there.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity orderDetailsActivity) {
        this(orderDetailsActivity, orderDetailsActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup asks ButterKnife's Utils for a required view, which throws an exception naming
     * the quoted field if the id is absent under the given root. Fields assigned before a failing
     * lookup stay set, and the later ones stay unassigned. The class argument lets the result go
     * straight into the typed field without a cast here.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity orderDetailsActivity, View view) {
        this.target = orderDetailsActivity;
        orderDetailsActivity.jsqr_title_back = Utils.findRequiredViewAsType(view, R.id.jsqr_title_back, "field 'jsqr_title_back'", ImageView.class);
        orderDetailsActivity.jsqr_nameTxt = Utils.findRequiredViewAsType(view, R.id.jsqr_nameTxt, "field 'jsqr_nameTxt'", TextView.class);
        orderDetailsActivity.jsqr_phoneTxt = Utils.findRequiredViewAsType(view, R.id.jsqr_phoneTxt, "field 'jsqr_phoneTxt'", TextView.class);
        orderDetailsActivity.jsqr_adressTxt = Utils.findRequiredViewAsType(view, R.id.jsqr_adressTxt, "field 'jsqr_adressTxt'", TextView.class);
        orderDetailsActivity.jsqr_listview = Utils.findRequiredViewAsType(view, R.id.jsqr_listview, "field 'jsqr_listview'", ListView.class);
        orderDetailsActivity.jsqr_beizhu = Utils.findRequiredViewAsType(view, R.id.jsqr_beizhu, "field 'jsqr_beizhu'", EditText.class);
        orderDetailsActivity.jsqr_smzdd = Utils.findRequiredViewAsType(view, R.id.jsqr_smzdd, "field 'jsqr_smzdd'", LinearLayout.class);
        orderDetailsActivity.jsqr_sybt = Utils.findRequiredViewAsType(view, R.id.jsqr_sybt, "field 'jsqr_sybt'", TextView.class);
        orderDetailsActivity.jsqr_btdhk = Utils.findRequiredViewAsType(view, R.id.jsqr_btdhk, "field 'jsqr_btdhk'", LinearLayout.class);
        orderDetailsActivity.jsqr_moneyHintTxt = Utils.findRequiredViewAsType(view, R.id.jsqr_moneyHintTxt, "field 'jsqr_moneyHintTxt'", TextView.class);
        orderDetailsActivity.jsqr_sfkTxt = Utils.findRequiredViewAsType(view, R.id.jsqr_sfkTxt, "field 'jsqr_sfkTxt'", TextView.class);
        orderDetailsActivity.jsqr_zmyeTxt = Utils.findRequiredViewAsType(view, R.id.jsqr_zmyeTxt, "field 'jsqr_zmyeTxt'", TextView.class);
        orderDetailsActivity.jsqr_tjTxt = Utils.findRequiredViewAsType(view, R.id.jsqr_tjTxt, "field 'jsqr_tjTxt'", TextView.class);
        orderDetailsActivity.tv_rate = Utils.findRequiredViewAsType(view, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        orderDetailsActivity.tv_zfzh = Utils.findRequiredViewAsType(view, R.id.tv_zfzh, "field 'tv_zfzh'", TextView.class);
        orderDetailsActivity.img_address_icon = Utils.findRequiredViewAsType(view, R.id.img_address_icon, "field 'img_address_icon'", ImageView.class);
        orderDetailsActivity.tv_wlvalue = Utils.findRequiredViewAsType(view, R.id.tv_wlvalue, "field 'tv_wlvalue'", TextView.class);
        orderDetailsActivity.ll_getwl = Utils.findRequiredViewAsType(view, R.id.ll_getwl, "field 'll_getwl'", LinearLayout.class);
        orderDetailsActivity.ll_zfzh = Utils.findRequiredViewAsType(view, R.id.ll_zfzh, "field 'll_zfzh'", LinearLayout.class);
        orderDetailsActivity.rl_select_address = Utils.findRequiredViewAsType(view, R.id.rl_select_address, "field 'rl_select_address'", RelativeLayout.class);
        orderDetailsActivity.ll_new_address = Utils.findRequiredViewAsType(view, R.id.ll_new_address, "field 'll_new_address'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, so clearing cannot run twice on one
        // binding.
        OrderDetailsActivity orderDetailsActivity = this.target;
        if (orderDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled before the fields so that the check above rejects any later call;
        // nulling the fields drops the activity's references to the views.
        this.target = null;
        orderDetailsActivity.jsqr_title_back = null;
        orderDetailsActivity.jsqr_nameTxt = null;
        orderDetailsActivity.jsqr_phoneTxt = null;
        orderDetailsActivity.jsqr_adressTxt = null;
        orderDetailsActivity.jsqr_listview = null;
        orderDetailsActivity.jsqr_beizhu = null;
        orderDetailsActivity.jsqr_smzdd = null;
        orderDetailsActivity.jsqr_sybt = null;
        orderDetailsActivity.jsqr_btdhk = null;
        orderDetailsActivity.jsqr_moneyHintTxt = null;
        orderDetailsActivity.jsqr_sfkTxt = null;
        orderDetailsActivity.jsqr_zmyeTxt = null;
        orderDetailsActivity.jsqr_tjTxt = null;
        orderDetailsActivity.tv_rate = null;
        orderDetailsActivity.tv_zfzh = null;
        orderDetailsActivity.img_address_icon = null;
        orderDetailsActivity.tv_wlvalue = null;
        orderDetailsActivity.ll_getwl = null;
        orderDetailsActivity.ll_zfzh = null;
        orderDetailsActivity.rl_select_address = null;
        orderDetailsActivity.ll_new_address = null;
    }
}
