/*
 * Opens the remittance ranking, changes its date range through the filter screen, then flips its
 * sort order.
 */
package com.cylero.news.jobs;

import static org.junit.Assert.assertTrue;

import com.cylero.news.ui.activity.HuikuanPhActivity;
import com.cylero.news.utils.TimeUtils;
import com.example.cyleRoBao.PlaceOrder.R;

import org.junit.Test;

/** 回款排行: remittances added up per dealer over the dates picked in the filter screen. */
public class RemittanceJobsTest extends FinanceJobs {

    @Test
    public void rankingOverPickedDatesBothWaysRound() {
        HuikuanPhActivity ranking = open(HuikuanPhActivity.class);
        waitFor(ranking, "1. 陈静卫浴专卖||¥500.00|");
        // The default range runs from 30 days ago to today.
        assertTrue(shown(ranking).contains(TimeUtils.getDateAfter(-30) + "-" + TimeUtils.getNowTime()));

        clickText(ranking.getWindow().getDecorView(), "筛选");
        filterDates(ranking, "2024-05-01", "2024-05-31");

        // Waits for a dealer from the May data before the list is checked.
        waitFor(ranking, "陈刚五金");
        assertTrue(shown(ranking).contains("2024-05-01 到 2024-05-31|"));
        assertTrue(shown(ranking).contains("1. 张伟卫浴店||¥8000.00|2. 李娜建材||¥6000.00|3. 王强五金||¥4000.00|4. 陈刚五金||¥2000.00|"));

        // ll_sort reverses the order, and each dealer keeps its rank number.
        ranking.findViewById(R.id.ll_sort).performClick();
        waitFor(ranking, "4. 陈刚五金||¥2000.00|3. 王强五金");
        assertTrue(shown(ranking).contains("4. 陈刚五金||¥2000.00|3. 王强五金||¥4000.00|2. 李娜建材||¥6000.00|1. 张伟卫浴店||¥8000.00|"));
    }
}
