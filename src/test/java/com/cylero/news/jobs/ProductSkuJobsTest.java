/*
 * Opens product 31's detail as user 13800000004 through ProductDetailJobsTest.open and taps add to
 * cart, which brings up ProductSkuDialog. The tests then read the dialog's price, selection and
 * order text and click its submit control. For each refusal they check the toast, and for each
 * accepted submit they look for the new cart line through ProductsJobsTest.cart.
 */
package com.cylero.news.jobs;

import static com.cylero.news.jobs.ProductsJobsTest.cart;
import static com.cylero.news.testsupport.Ui.find;
import static com.cylero.news.testsupport.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.ProductDetial;
import com.cylero.news.ui.moretype.ProductSkuDialog;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The SKU dialog (ProductSkuDialog) of a product with SPU and SKUs: attributes, price, matching service, quantity rules, confirm. */
@RunWith(RobolectricTestRunner.class)
public class ProductSkuJobsTest {
    /**
     * The id of the view the tests click to submit the dialog.
     */
    private static final int SUBMIT = com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Large_Inverse;

    @Test
    public void confirmsTheDefaultSkuWithItsRequiredService() {
        Dialog d = openSku();
        assertEquals("¥ 3999.00", text(d, R.id.tv_sku_selling_price));
        assertEquals("已选：\"白色\"\u3000\"300坑距\"", text(d, R.id.tv_sku_info));
        assertEquals("存货编码:CY-M30 装箱规格:1台/箱 起订量:无限制", text(d, R.id.tv_dingzhi_info));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_dapeei).getVisibility());

        // The default SKU needs a service from the installation group, so the first submit is
        // refused.
        d.findViewById(SUBMIT).performClick();
        assertEquals("请选择配套服务-安装服务", ShadowToast.getTextOfLatestToast());
        RecyclerView groups = d.findViewById(R.id.rc_dapei);
        shadowOf(Looper.getMainLooper()).idle();
        // The service list of the first group; picking its first row makes the cart line for
        // product 31 carry fit "F1,1".
        RecyclerView services = groups.getChildAt(0).findViewById(R.id.rc_list);
        services.getChildAt(0).performClick();
        d.findViewById(SUBMIT).performClick();
        Backend.idleUntil(() -> cart(r -> r.get("product_id").equals("31") && "F1,1".equals(r.get("fit"))).size() > 0);
        assertTrue(!d.isShowing());
    }

    @Test
    public void anotherSkuShowsItsSpecialPriceAndMinimumQuantity() {
        Dialog d = openSku();
        ViewGroup skus = d.findViewById(R.id.scroll_sku_list);
        // Picking 400坑距 switches to a SKU with a special price and a minimum order of 2, and hides
        // the service block; submitting at the current quantity is refused with that minimum.
        find(skus, "400坑距").performClick();
        assertEquals("3899.00", text(d, R.id.tv_sku_selling_price));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rc_tejia_list).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.ll_dapeei).getVisibility());
        d.findViewById(SUBMIT).performClick();
        assertEquals("数量不能低于该产品的最低起订量:2，请重新输入！", ShadowToast.getTextOfLatestToast());

        // Tapping the selected value again deselects it, and both the info text and the submit
        // refusal then name the attribute still to pick.
        find(skus, "400坑距").performClick();
        assertEquals("请选择：坑距", text(d, R.id.tv_sku_info));
        d.findViewById(SUBMIT).performClick();
        assertEquals("请选择：坑距", ShadowToast.getTextOfLatestToast());

        find(skus, "400坑距").performClick();
        ((EditText) d.findViewById(R.id.et_sku_quantity_input)).setText("2");
        // The count is taken before submitting, so the new line, which is appended after the
        // existing ones, sits at index lines.
        int lines = cart(r -> r.get("product_id").equals("32")).size();
        d.findViewById(SUBMIT).performClick();
        Backend.idleUntil(() -> cart(r -> r.get("product_id").equals("32")).size() == lines + 1);
        Map<String, String> line = cart(r -> r.get("product_id").equals("32")).get(lines);
        assertEquals("2", line.get("back_num"));
        assertEquals("特价", line.get("tejia"));
        assertEquals("3899.00", line.get("product_price"));
    }

    private static Dialog openSku() {
        ProductDetial a = ProductDetailJobsTest.open("13800000004", "31");
        a.findViewById(R.id.btn_add_shop).performClick();
        // The dialog may be shown only after a backend call, so the test waits for it, then idles
        // so its lists are laid out.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProductSkuDialog);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
