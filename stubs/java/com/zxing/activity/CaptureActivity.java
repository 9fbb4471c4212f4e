package com.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the zxing scan screen: no camera runs here, so the user types the code and the
 * screen returns it as a scan would (result code 2021, extra "result").
 */
public class CaptureActivity extends AppCompatActivity {

    private static final int RESULT_SCANNED = 2021;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint("请输入二维码内容");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            setResult(RESULT_SCANNED, new Intent().putExtra("result", input.getText().toString().trim()));
            finish();
        });
        layout.addView(input);
        layout.addView(confirm);
        setContentView(layout);
    }
}
