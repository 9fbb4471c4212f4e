/*
 * Tests the product detail screen: name, prices, sales count and detail images. It also covers the
 * add-to-cart dialog with its stock check, the variant picker, the menu that hides for one user,
 * and the banner opening a picture. The open helper signs a phone in, opens the screen on a
 * product id and waits for the name to load. Cart effects are checked through the backend's cart
 * rows, counted before and after each add.
 */
package com.cylero.news.jobs;

import static com.cylero.news.jobs.ProductsJobsTest.cart;
import static com.cylero.news.jobs.ProductsJobsTest.cartTotal;
import static com.cylero.news.testsupport.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.app.URLinterface;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.LookImageActivity;
import com.cylero.news.ui.activity.ProductDetial;
import com.example.cyleRoBao.PlaceOrder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 产品详情 (ProductDetial): prices, sales, detail images, stock rule, adding to the cart, its variants and its pictures. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobsTest {

    @Test
    public void showsTheProductAndAddsItToTheCart() {
        ProductDetial a = open("13800000004", "11");
        assertEquals("恒温花洒H10/银色", text(a, R.id.pd_name));
        assertEquals("1580.00", text(a, R.id.pd_money));
        assertEquals("(建议零售价:1980.00)", text(a, R.id.tv_lingshou));
        assertEquals("已售128套", text(a, R.id.pd_number));
        // Two detail images are listed for product 11.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rc_img_list)).getAdapter().getItemCount());

        // Counts the product's cart lines before adding, so the wait below can look for exactly
        // one more.
        int lines = cart(r -> r.get("product_id").equals("11")).size();
        a.findViewById(R.id.btn_add_shop).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("¥ 1580.00", text(d, R.id.pricetext));
        ((EditText) d.findViewById(R.id.number)).setText("40");
        d.findViewById(R.id.ko).performClick();
        // 40 is more than the product's stock, so the add is refused with a toast and no line is
        // added; 6 is then accepted.
        assertEquals("添加失败：该产品库存不足！", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.number)).setText("6");
        d.findViewById(R.id.ko).performClick();
        Backend.idleUntil(() -> cart(r -> r.get("product_id").equals("11")).size() == lines + 1);
        // The cart badge catches up with the backend's total after the add, so the test waits for
        // them to match.
        Backend.idleUntil(() -> cartTotal().equals(text(a, R.id.tv_shop_count)));
    }

    @Test
    public void onlyStoreUsersOrderAProductWithoutChoices() {
        ProductDetial a = open("13800000001", "11");
        // For this user the order menu and the cart are hidden once the screen has loaded.
        Backend.idleUntil(() -> a.findViewById(R.id.ll_menu).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.rl_shop).getVisibility());
    }

    @Test
    public void picksAVariantByColourAndLength() {
        ProductDetial a = open("13800000004", "21");
        a.findViewById(R.id.btn_add_shop).performClick();
        // Product 21 has choices, so the add opens the variant dialog; the wait holds until that
        // dialog, with its add button, is the latest one.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.select_produce_add) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup colours = d.findViewById(R.id.select_produce_infoView_color);
        ViewGroup lengths = d.findViewById(R.id.select_produce_infoView_gas);
        // Colour 1 alone prices at 498.0. Adding length 1 to it gives no such combination, while
        // colour 0 with length 1 is a variant at 528.0, described by both choices.
        colours.getChildAt(1).performClick();
        assertEquals(" ¥ 498.0", text(d, R.id.select_produce_pice));
        assertTrue(colours.getChildAt(1).isSelected());
        lengths.getChildAt(1).performClick();
        assertEquals("没有该组合", text(d, R.id.select_produce_info));
        colours.getChildAt(0).performClick();
        assertEquals(" ¥ 528.0", text(d, R.id.select_produce_pice));
        assertEquals("已选:\t  银色   加长", text(d, R.id.select_produce_info));
        ((EditText) d.findViewById(R.id.select_produce_number)).setText("");
        d.findViewById(R.id.select_produce_add).performClick();
        assertEquals("购买数量不能为空或0!", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.select_produce_number)).setText("2");
        // The chosen variant goes into the cart under its own product id, 23, not the detail
        // page's 21.
        int lines = cart(r -> r.get("product_id").equals("23")).size();
        d.findViewById(R.id.select_produce_add).performClick();
        Backend.idleUntil(() -> cart(r -> r.get("product_id").equals("23")).size() == lines + 1);
    }

    @Test
    public void opensThePictureFromTheBanner() {
        ProductDetial a = open("13800000001", "11");
        // Runs the looper so the banner builds its images before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        clickFirstImage(a.findViewById(R.id.banner));
        Intent look = shadowOf(a).getNextStartedActivity();
        assertEquals(LookImageActivity.class.getName(), look.getComponent().getClassName());
        // The picture opens by its full address: the image base URL plus the product photo's path.
        assertEquals(URLinterface.Image_URL + "salsa/product_photo/h10.jpg", look.getStringExtra("img_url"));

        LookImageActivity image = Robolectric.buildActivity(LookImageActivity.class, look).setup().get();
        // Tapping the picture closes its screen.
        image.findViewById(R.id.img_look).performClick();
        assertTrue(image.isFinishing());
    }

    static ProductDetial open(String phone, String productId) {
        Context c = RuntimeEnvironment.getApplication();
        Backend.signIn(c, phone);
        ProductDetial a = Robolectric.buildActivity(ProductDetial.class, new Intent(c, ProductDetial.class).putExtra("product_id", productId)).setup().get();
        // The product's details load from the backend after setup, so the helper waits until the
        // name has text.
        Backend.idleUntil(() -> text(a, R.id.pd_name).length() > 0);
        return a;
    }

    /**
     * Walks the views depth-first, and clicks and returns true at the first ImageView that has a
     * click listener. It returns false when none is found, so the search goes on in the next
     * sibling.
     */
    private static boolean clickFirstImage(View v) {
        if (v instanceof ImageView && v.hasOnClickListeners()) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickFirstImage(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
