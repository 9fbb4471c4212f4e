/*
 * Keeps a main view enabled only while every registered text view has text. The builder collects
 * the text views and the main view. Building the helper attaches it as a TextWatcher to each text
 * view and sets the starting state at once. Each later edit calls afterTextChanged, which rechecks
 * all the views, not just the edited one.
 */
package com.brarebex.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有输入框都有内容时主按钮才可点
 */
public final class InputTextHelper implements TextWatcher {

    private final List<TextView> mViews;
    private final View mMain;

    private InputTextHelper(List<TextView> views, View main) {
        mViews = views;
        mMain = main;
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        // setMain must be called before build, because this call enables or disables the main view
        // immediately.
        notifyChanged();
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * For example, fields holding "abc" and "" leave the main view disabled; with no views at all,
     * the loop never runs and the main view is enabled.
     */
    private void notifyChanged() {
        boolean enabled = true;
        for (TextView view : mViews) {
            if (view.getText().toString().isEmpty()) {
                enabled = false;
            }
        }
        mMain.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {

        private final List<TextView> mViews = new ArrayList<>();
        private View mMain;

        public Builder addView(TextView view) {
            mViews.add(view);
            return this;
        }

        public Builder setMain(View main) {
            mMain = main;
            return this;
        }

        public InputTextHelper build() {
            return new InputTextHelper(mViews, mMain);
        }
    }
}
