package com.cylero.news.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MoreMenuActivity extends AppCompatActivity {
}
