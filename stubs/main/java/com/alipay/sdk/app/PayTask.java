/* Stand-in for the Alipay SDK (not served): payment; no pay service is reachable here, so it answers unpaid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers every payment with resultStatus "4000" (payment failed). Only a test may make it answer
 * otherwise, through {@link #setTestResultStatus(String)} (e.g. "9000" for paid).
 */
public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Test hook: the resultStatus the next payments answer with; null restores "4000". */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "4000" : status);
        result.put("result", "");
        result.put("memo", status == null ? "no payment service" : "test");
        return result;
    }
}
