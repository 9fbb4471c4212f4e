package com.brarebex.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AzStandardActivity extends AppCompatActivity {
}
