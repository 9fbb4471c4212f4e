package com.brarebex.activity;

import androidx.appcompat.app.AppCompatActivity;

public class QXCompleteActivity extends AppCompatActivity {
}
