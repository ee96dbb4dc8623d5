/*
 * Checks that login and payment answers sent through WeChat.answer arrive, field for field, at the
 * static handler of the callback base activity. It also checks that the entry activity finishes,
 * even when it is started without any answer. Each test gets a new received list, and the static
 * handler is pointed at that list before the test runs.
 */
package com.zenriren.oliv1.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.tencent.mm.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    private final List<BaseResp> received = new ArrayList<>();

    @Before
    public void setHandler() {
        // The handler is static and outlives a test instance, so it is reassigned here. Otherwise
        // it would still feed an earlier test's list.
        AbsWXCallbackActivity.handler = received::add;
    }

    @Test
    public void loginAnswerReachesHandlerAndCloses() throws Exception {
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "auth-code";
        Activity entry = WeChat.answer(".wxapi.WXEntryActivity", login);
        // The response is rebuilt from the bundle, so this compares the code after the round trip.
        assertEquals("auth-code", ((SendAuth.Resp) received.get(0)).code);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void intentNotFromWeChatReachesNoHandler() {
        // A plain intent carries no answer, so the handler is never called, yet onCreate still
        // finishes the activity.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(received.isEmpty());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void paidAnswerReachesHandler() throws Exception {
        PayResp paid = new PayResp();
        paid.prepayId = "prepay-1";
        WeChat.answer(".wxapi.WXPayEntryActivity", paid);
        assertEquals("prepay-1", ((PayResp) received.get(0)).prepayId);
    }
}
