package com.brarebex.activity;

import androidx.appcompat.app.AppCompatActivity;

public class FittingListActivity extends AppCompatActivity {
}
