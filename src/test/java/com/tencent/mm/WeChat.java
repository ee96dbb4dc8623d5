/*
 * Stands in for the WeChat app: sends an answer back to this app the way WeChat does and opens the activity it starts.
 * Its run answers a login and an unpaid payment: mvn -q test -Dtest=WeChat
 */
package com.tencent.mm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the messaging app's side of a callback for tests. answer writes a response into a bundle,
 * sends it to this app's entry activity with the OpenSDK's MMessageActV2.send, then takes the
 * activity start that Robolectric recorded and builds that activity, so its onCreate reads the
 * answer. run installs a printing handler, then answers a login and a cancelled payment in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChat {
    public static Activity answer(String entry, BaseResp resp) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The entry is appended to the package name, so it must begin with a dot: package p with
        // ".wxapi.WXEntryActivity" targets p.wxapi.WXEntryActivity.
        args.targetClassName = args.targetPkgName + entry;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        // Robolectric records started activities instead of launching them. If nothing was
        // started, intent is null and the next line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The class is loaded from the recorded component. asSubclass throws if it is not an
        // Activity.
        Class<? extends Activity> started = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the lifecycle through resume, so the answer has already been handled, and the
        // activity may be finishing when it is returned.
        return Robolectric.buildActivity(started, intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        // The handler is static and is read in onCreate, so it must be set before any answer is
        // sent.
        AbsWXCallbackActivity.handler = resp -> System.out.println(resp.getClass().getName() + " errCode " + resp.errCode);
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "081aBcDe";
        login.state = "login";
        answer(".wxapi.WXEntryActivity", login);
        PayResp payment = new PayResp();
        payment.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        payment.prepayId = "wx16213400";
        answer(".wxapi.WXPayEntryActivity", payment);
    }
}
