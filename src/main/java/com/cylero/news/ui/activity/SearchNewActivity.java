/*
 * Search screen that shows saved keyword history as tags and fetches server suggestions while the
 * user types. When typing has paused for 300 ms, it posts the text to a query endpoint and lists
 * the returned rows in a drop-down popup. Picking a suggestion, tapping a history tag or pressing
 * the keyboard's search key each returns the keyword in the result intent and finishes. If the
 * keyword is not already in the history, it is first put at the front of the stored "&&"-joined
 * history string.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.brarebex.common.MyActivity;
import com.aop.SingleClick;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.SearchNewModel;
import com.cylero.news.popup.BasePopupWindow;
import com.cylero.news.popup.ListPopup;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SearchNewActivity extends MyActivity implements
    TagView.OnTagClickListener,
    TextView.OnEditorActionListener {

  private TagContainerLayout tag_searchlist;
  private ImageView back;
  private EditText seatchInput;
  private TextView seatch;
  private RelativeLayout clearhistory, order_search_top;
  /**
   * Latest trimmed input text, updated on every edit and compared when the delayed check runs.
   */
  String project_name = "";
  BasePopupWindow listPopup;
  private String keyWord = "";
  /**
   * Static, so the joined history string lasts across instances within the process; newest keyword
   * comes first.
   */
  private static String keyString = "";
  /**
   * Parsed history, shown as tags and scanned for duplicates before a keyword is saved.
   */
  private ArrayList<String> kayData = new ArrayList<>();
  private TusSharedPreference searchPreferences = new TusSharedPreference(this);
  /**
   * Set true when the chosen keyword already exists in the history, which stops it from being
   * prepended again.
   */
  private Boolean isKey = false;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search_new;
  }

  @Override
  protected void initView() {
    init();
    init_OnClick();
    keyString = searchPreferences.getSearchKey();
    // The stored history is treated as empty when StrUtils.isString accepts it or when it is the
    // literal text "null".
    if (StrUtils.isString(keyString)||"null".equals(keyString)){
      keyString="";
    }else {
      // Java's split drops trailing empty strings, so a stored "b&&a&&" yields the tags [b, a].
      String[] s = keyString.split("&&");
      if (s.length > 0) {
        for (int i = 0; i < s.length; i++) {
          kayData.add(s[i]);
        }
      }
    }

    tag_searchlist.setTags(kayData);
  }

  @Override
  protected void initData() {
    seatchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @SingleClick
      @Override
      public void afterTextChanged(Editable editable) {
        // Records the current text first, so the delayed task can compare against the most recent
        // edit.
        project_name = editable.toString().trim();
        // Query only once the text has stayed unchanged for the delay
        UIUtils.postTaskDelay(() -> checkKeyword(editable), 300);
      }

      private void checkKeyword(Editable editable) {
        // Blank or whitespace-only input only closes any open popup and sends no request.
        if (editable.toString().trim().equals("") || editable.toString().length() == 0) {
          if (listPopup != null) {
            listPopup.dismiss();
          }
        } else {
          // Text that no longer matches project_name closes the popup; matching text triggers the
          // server query.
          if (!project_name.equals(editable.toString().trim())) {
            if (listPopup != null) {
              listPopup.dismiss();
            }
          } else {
            checkProject2(project_name);
          }
        }
      }
    });
  }

  final void checkProject2(String key) {
    if (listPopup != null) {
      listPopup.dismiss();
    }
    // The agent code and level come from stored user data, and the keyword is URL-encoded by
    // StrUtils before it is sent.
    OkGo.<String>post(URLinterface.getURL() + "query?proname=JJ0513")
        .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
        .params("key", StrUtils.textToUrlCode_one(key))
        .params("LS.QXDJ", StrUtils.getUserDataXX("QXDJ", Myappliaction.getContext()))
        .execute(new StringCallback() {
                   @Override
                   public void onSuccess(Response<String> response) {
                     SearchNewModel searchNewModel = gson.fromJson(response.body(), SearchNewModel.class);
                     // A body that parses to null or has no rows ends the callback without
                     // changing the screen.
                     if (searchNewModel == null) {
                       return;
                     }
                     if (searchNewModel.getRows().size() == 0) {
                       return;
                     }

                     // Each row's content becomes one line of the suggestion list, in server
                     // order.
                     List<String> s = new ArrayList<>();
                     for (int i = 0; i < searchNewModel.getRows().size(); i++) {
                       s.add(searchNewModel.getRows().get(i).getContent());
                     }

                     showPop(s, key);
                   }

                   @Override
                   public void onFinish() {
                     super.onFinish();
                     // The dialog is hidden in onFinish and again in onError, so it goes away on
                     // both success and failure.
                     hideDialog();
                   }

                   @Override
                   public void onError(Response<String> response) {
                     super.onError(response);
                     hideDialog();
                   }
                 }

        );
  }

  private void showPop(List<String> s, String str) {
    ListPopup.Builder builder = new ListPopup.Builder(this, 1);
    builder.setList(s);
    builder.setKeyword(str);
    builder.setListener((popupWindow, position, obj) -> {
      // Reads the chosen suggestion from the same list the popup was built with, using the tapped
      // position.
      keyWord = s.get(position);
      Intent intent = new Intent();
      intent.putExtra("keyWord", keyWord);
      for (int m = 0; m < kayData.size(); m++) {
        if (kayData.get(m).equals(keyWord)) {
          isKey = true;
          break;
        }
      }
      if (!isKey) {
        // Prepending the keyword keeps newest first; adding "c" to "b&&a&&" gives "c&&b&&a&&".
        keyString = keyWord + "&&" + keyString;
        searchPreferences.saveSearchKey(keyString);
      }
      // The caller receives result code 11103 with the keyword under the "keyWord" extra.
      setResult(11103,intent);
      finish();

    });
    // The previous popup is dismissed before it is replaced, so only one drop-down stays on
    // screen.
    if (listPopup != null) {
      listPopup.dismiss();
    }
    listPopup = builder.create();
    // The popup is shown only for a non-empty list, anchored below the title bar.
    if (s.size() != 0) {
      listPopup.showAsDropDown(getTitleBar());
    }
  }

  private void init_OnClick() {
    back.setOnClickListener(this);
    seatch.setOnClickListener(this);
    clearhistory.setOnClickListener(this);
  }

  private void init() {
    seatch = findViewById(R.id.order_prompt_button);
    back = findViewById(R.id.order_back_search);
    seatchInput = findViewById(R.id.order_edittext_seatch);
    clearhistory = findViewById(com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_DropDownItem_Spinner);
    tag_searchlist = findViewById(R.id.tag_searchlist);
    order_search_top = findViewById(R.id.order_search_top);
    seatchInput.setOnEditorActionListener(this);
    tag_searchlist.setOnTagClickListener(this);
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the IME search action is handled; returning false for other actions leaves their
    // default handling in place.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      keyWord = seatchInput.getText().toString().trim();
      if (keyWord == null) {
        keyWord = "";
      }
      Intent intent = new Intent();
      intent.putExtra("keyWord", keyWord);
      // Exact, case-sensitive linear scan of the history for the typed keyword.
      for (int i = 0; i < kayData.size(); i++) {
        if (kayData.get(i).equals(keyWord)) {
          isKey = true;
          break;
        }
      }
      if (!isKey) {
        keyString = keyWord + "&&" + keyString;
        searchPreferences.saveSearchKey(keyString);
      }
      setResult(11103,intent);
      finish();
      return true;
    }
    return false;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_DropDownItem_Spinner:
        // Clearing history wipes the static string, the in-memory list, the stored value and the
        // displayed tags together.
        keyString = "";
        kayData.clear();
        searchPreferences.saveSearchKey(keyString);
        tag_searchlist.setTags(kayData);
        break;
      case R.id.order_back_search:
      // Back and the prompt button both close the screen without setting a result.
      case R.id.order_prompt_button:
        finish();
        break;
    }
  }

  @Override
  public void onTagClick(int position, String text) {
    // A tapped tag goes through the same duplicate check, save and result path as a typed search.
    keyWord = text;
    Intent intent = new Intent();
    intent.putExtra("keyWord", keyWord);
    for (int i = 0; i < kayData.size(); i++) {
      if (kayData.get(i).equals(keyWord)) {
        isKey = true;
        break;
      }
    }
    if (!isKey) {
      keyString = keyWord + "&&" + keyString;
      Log.e("保存的关键字xingde shuju ", keyString + "keyWord=" + keyWord);
      searchPreferences.saveSearchKey(keyString);
    }
    setResult(11103,intent);
    finish();
  }

  @Override
  public void onTagLongClick(int position, String text) {

  }

  @Override
  public void onSelectedTagDrag(int position, String text) {

  }

  @Override
  public void onTagCrossClick(int position) {

  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {

  }
}
