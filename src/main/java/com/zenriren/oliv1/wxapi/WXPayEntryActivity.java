/*
 * Adds nothing of its own; it inherits all WeChat payment callback handling unchanged from
 * AbsWXPayCallbackActivity.
 */
package com.zenriren.oliv1.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
