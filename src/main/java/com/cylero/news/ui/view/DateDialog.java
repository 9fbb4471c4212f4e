/*
 * The Builder collects a title, the two button texts and a listener. show() then builds a dialog
 * around a new DatePicker and displays it at once. Confirm reads the picker's current fields at
 * the moment of the tap.
 */
package com.cylero.news.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * Date picker dialog with a title and confirm/cancel buttons; confirm hands the chosen date to the
 * listener (month counted from 1).
 */
public final class DateDialog {

    /**
     * The dialog is handed over so the listener can work with it; month runs from 1 to 12.
     */
    public interface OnListener {
        void onSelected(DialogInterface dialog, int year, int month, int day);
    }

    public static final class Builder {
        private final Context mContext;
        private CharSequence mTitle, mConfirm, mCancel;
        private OnListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setConfirm(CharSequence confirm) {
            mConfirm = confirm;
            return this;
        }

        public Builder setCancel(CharSequence cancel) {
            mCancel = cancel;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Each call makes a fresh DatePicker, so the dialog starts at the picker's default date
         * and not at a previous choice. Cancel has no listener and only closes the dialog.
         */
        public AlertDialog show() {
            DatePicker picker = new DatePicker(mContext);
            // setListener must be called before confirm is tapped, because the click dereferences
            // mListener. getMonth is 0-based, so a March pick arrives as 3.
            return new AlertDialog.Builder(mContext)
                    .setTitle(mTitle)
                    .setView(picker)
                    .setPositiveButton(mConfirm, (dialog, which) ->
                            mListener.onSelected(dialog, picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()))
                    .setNegativeButton(mCancel, null)
                    .show();
        }
    }
}
