/*
 * These tests check the Gson behaviour of the shared beans. Order's showToCpString shows the
 * game's own fields but leaves out channel-side fields such as velvonexOrderId, payType and
 * retryTime, while toString keeps them all. The ConfigInfo groups are filled by Gson matching JSON
 * keys to field names, and a boolean missing from the JSON reads as false.
 */
package com.velvonex.base.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

public class BeansTest {

    @Test
    public void showToCpStringLeavesOutTheChannelsOwnFields() {
        Order order = new Order();
        order.setCpOrderId("o-1");
        order.setMoney(600);
        order.setVelvonexOrderId("v-1");
        order.setPayType("wallet");
        order.setRetryTime(2);

        String shown = order.showToCpString();
        assertTrue(shown.contains("cpOrderId:o-1"));
        assertTrue(shown.contains("money:600"));
        // Checking for the key name retryTime, and not its value 2, avoids matching the digit
        // inside other values.
        assertFalse(shown.contains("v-1") || shown.contains("wallet") || shown.contains("retryTime"));

        JsonObject json = new Gson().fromJson(order.toString(), JsonObject.class);
        assertEquals("v-1", json.get("velvonexOrderId").getAsString());
        assertEquals("wallet", json.get("payType").getAsString());
        assertEquals(2, json.get("retryTime").getAsInt());
    }

    @Test
    public void configGroupsBindByFieldName() {
        ConfigInfo.PayConfigInfo pay = new Gson().fromJson(
                "{\"orderPollingInterval\":5,\"orderPollingTimes\":3}", ConfigInfo.PayConfigInfo.class);
        assertEquals(5, pay.getOrderPollingInterval());
        assertEquals(3, pay.getOrderPollingTimes());

        ConfigInfo.LogSwitchInfo log = new Gson().fromJson("{\"whetherSendRoleInfo\":true}", ConfigInfo.LogSwitchInfo.class);
        assertTrue(log.whetherSendRoleInfo());
        // whetherSendHeartbeat is missing from the JSON, so it keeps the default false.
        assertFalse(log.whetherSendHeartbeat());
    }
}
