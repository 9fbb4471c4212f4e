package com.jttj.texts.jt_tool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Stand-in for jt_tool's AlertDialog: new AlertDialog(context).builder(), then title, message and
 * up to two buttons; a button runs its listener and closes the dialog.
 */
public class AlertDialog {

    private final Context context;
    private AppCompatDialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View line;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.jt_alert_dialog, null);
        txtTitle = view.findViewById(R.id.jt_title);
        txtMsg = view.findViewById(R.id.jt_msg);
        btnNeg = view.findViewById(R.id.jt_neg);
        btnPos = view.findViewById(R.id.jt_pos);
        line = view.findViewById(R.id.jt_line);
        dialog = new AppCompatDialog(context);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setmMsg(String msg) {
        return setMsg(msg);
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(btnPos, text, listener);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(btnNeg, text, listener);
    }

    private AlertDialog setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        line.setVisibility(btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
