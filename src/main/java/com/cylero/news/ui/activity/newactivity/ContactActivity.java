package com.cylero.news.ui.activity.newactivity;

import androidx.appcompat.app.AppCompatActivity;

public class ContactActivity extends AppCompatActivity {
}
