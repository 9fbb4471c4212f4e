package com.brarebex.activity;

/**
 * 已完工的维修单（srv_code），只看
 */
public class RepairCompleteActivity extends Qxd_xq_noActivity {
}
