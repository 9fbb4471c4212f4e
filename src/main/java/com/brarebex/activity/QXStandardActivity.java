package com.brarebex.activity;

import androidx.appcompat.app.AppCompatActivity;

public class QXStandardActivity extends AppCompatActivity {
}
