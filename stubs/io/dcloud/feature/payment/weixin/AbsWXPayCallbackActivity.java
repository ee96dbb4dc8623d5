/*
 * Stand-in for the base activity of the app SDK's WeChat payment feature, which no registry serves:
 * a pay answer is read and handed on as a login answer is.
 */
package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
