package com.brarebex.activity;

import androidx.appcompat.app.AppCompatActivity;

public class Qxd_xq_noActivity extends AppCompatActivity {
}
