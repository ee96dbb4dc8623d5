/*
 * Adds nothing of its own; it inherits all WeChat OAuth callback handling unchanged from
 * AbsWXCallbackActivity.
 */
package com.zenriren.oliv1.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
