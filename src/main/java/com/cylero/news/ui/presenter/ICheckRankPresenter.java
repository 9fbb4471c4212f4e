/*
 * Presenter for the rank, archive, customer and market income queries. Each public method logs its
 * arguments and sends one request through the inherited mApiService, with the inherited ls_brand
 * placed right after the account. It then registers the request with addSubscription. Responses
 * arrive as raw strings and go to one of three view callbacks: onCheckqyjlSuccess,
 * onCheckSumSuccess or onCheckRankSuccess. Several queries share each callback, so the view cannot
 * tell from the callback alone which request answered. Every failure goes to mView.onError with
 * the throwable's localized message.
 */
package com.cylero.news.ui.presenter;

import android.util.Log;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.ICheckRankView;

import rx.Subscriber;

/**
 * Declares no fields of its own. The view, the API service, the brand value and subscription
 * handling all come from BasePresenter.
 */
public class ICheckRankPresenter extends BasePresenter<ICheckRankView> {
    public ICheckRankPresenter(ICheckRankView mView) {
        super(mView);
    }

    //查询企业经理人
    public void getCheckqyjl(String account, String domain_man) {
        // Logs at error level even on normal calls.
        Log.e("cylero", "参数：domain_man：" + domain_man);
        // The manager list is delivered through onCheckqyjlSuccess, the same callback that
        // getCheckSidyType uses for the income categories.
        addSubscription(mApiService.getCheckqyjl(account, ls_brand, domain_man), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // getLocalizedMessage returns null for a throwable built without a message, so the
                // view can receive null here.
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onCheckqyjlSuccess(s);
            }
        });
    }

    //查询排行
    public void getCheckRank(String account, String content, String domain_man, String page, String sort, String order_date1, String order_date2) {
        Log.e("cylero", "参数：content：" + content + "，domain_man" + domain_man + "，page" + page + "，sort" + sort + "，order_date1" + order_date1 + "，order_date2" + order_date2);
        // Arguments go to the service in the same order as this method's parameters, with ls_brand
        // inserted second.
        addSubscription(mApiService.getCheckRank(account, ls_brand, content, domain_man, page, sort, order_date1, order_date2), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                // The rank list shares onCheckRankSuccess with getMiArchives, getCheckSub and
                // getCheckSidy.
                mView.onCheckRankSuccess(s);
            }
        });
    }
    //查询米档案
    public void getMiArchives(String account, String content, String domain_man, String page, String sortfield, String bedate1,String bedate2) {
        Log.e("cylero", "参数：content：" + content + "，domain_man:" + domain_man + "，page:" + page + "，sortfield:" + sortfield + "，bedate1:" + bedate1 + "，bedate2:" + bedate2);
        // sortfield and bedate1/bedate2 fill the slots that getCheckRank fills with sort and
        // order_date1/order_date2.
        addSubscription(mApiService.getMiArchives(account, ls_brand, content, domain_man, page, sortfield, bedate1, bedate2), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                // The archive result is routed to the rank callback. No archive-specific callback
                // is used.
                mView.onCheckRankSuccess(s);
            }
        });
    }
    //查询客户排行
    public void getCheckSub(String account, String agent_code, String content, String page,String domain_man,String order_date1,String order_date2) {
        Log.e("cylero", "参数：agent_code：" + agent_code + "，content:" + content + "，page:" + page + "，domain_man:" + domain_man + "，order_date1:" + order_date1 + "，order_date2:" + order_date2);
        // The order is agent_code, content, page, then domain_man, unlike getCheckRank, where
        // domain_man comes before page.
        addSubscription(mApiService.getCheckSub(account, ls_brand, agent_code, content, page, domain_man, order_date1, order_date2), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onCheckRankSuccess(s);
            }
        });
    }
    //查询客户排行/合计
    public void getCheckSum(String account, String content, String domain_man,String order_date1,String order_date2) {
        Log.e("cylero", "参数：content:" + content + "，domain_man:" + domain_man + "，order_date1:" + order_date1 + "，order_date2:" + order_date2);
        // This is the totals counterpart of getCheckSub, so it sends no page and no agent_code.
        addSubscription(mApiService.getCheckSum(account, ls_brand, content, domain_man, order_date1, order_date2), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                // The totals share onCheckSumSuccess with getCheckSidySum.
                mView.onCheckSumSuccess(s);
            }
        });
    }

    //查询市场收益
    public void getCheckSidy(String account, String bt_date1, String bt_date2, String agent_code,String sfsf,String domain_man,String page,String content) {
        // The log leaves out page, although page is sent below.
        Log.e("cylero", "参数：bt_date1："+bt_date1+"，bt_date2:"+bt_date2+"，agent_code:"+agent_code+"，sfsf:"+sfsf+"，domain_man:"+domain_man+"，content:"+content);
        // page travels as the eighth argument. getCheckSidySum calls this same service method with
        // null in that slot.
        addSubscription(mApiService.getCheckSidy(account, ls_brand, bt_date1, bt_date2, agent_code, sfsf,domain_man,page,content), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onCheckRankSuccess(s);
            }
        });
    }
    //查询市场收益分类
    public void getCheckSidyType(String account) {
        // Only the account is sent, so the log line carries just its label.
        Log.e("cylero", "参数：");
        addSubscription(mApiService.getCheckSidyType(account, ls_brand), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                // The category list reuses onCheckqyjlSuccess, so the view receives it the same
                // way as a getCheckqyjl result.
                mView.onCheckqyjlSuccess(s);
            }
        });
    }

    //查询市场收益合计
    public void getCheckSidySum(String account, String bt_date1, String bt_date2, String agent_code,String sfsf,String domain_man,String content) {
        Log.e("cylero", "参数：bt_date1："+bt_date1+"，bt_date2:"+bt_date2+"，agent_code:"+agent_code+"，sfsf:"+sfsf+"，domain_man:"+domain_man+"，content:"+content);
        // This calls getCheckSidy, the same endpoint as the income list with the same arguments,
        // but with no page (a null field is left out), so the totals cover every row. Only the
        // callback below differs.
        addSubscription(mApiService.getCheckSidy(account, ls_brand, bt_date1, bt_date2, agent_code, sfsf,domain_man,null,content), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                // The totals arrive on onCheckSumSuccess, not onCheckRankSuccess, which is what
                // separates them from the paged list.
                mView.onCheckSumSuccess(s);
            }
        });
    }
}
