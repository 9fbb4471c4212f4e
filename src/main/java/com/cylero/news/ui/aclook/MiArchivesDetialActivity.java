package com.cylero.news.ui.aclook;

import androidx.appcompat.app.AppCompatActivity;

public class MiArchivesDetialActivity extends AppCompatActivity {
}
