package com.cylero.news.ui.activity.gongcheng;

import androidx.appcompat.app.AppCompatActivity;

public class AddProjectActivity extends AppCompatActivity {
}
