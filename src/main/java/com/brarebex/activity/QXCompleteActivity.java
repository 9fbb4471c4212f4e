package com.brarebex.activity;

/**
 * 已完成的清洗单（srv_code），只看
 */
public class QXCompleteActivity extends Qxd_xq_noActivity {
}
