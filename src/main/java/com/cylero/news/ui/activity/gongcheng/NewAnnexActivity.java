package com.cylero.news.ui.activity.gongcheng;

import androidx.appcompat.app.AppCompatActivity;

public class NewAnnexActivity extends AppCompatActivity {
}
