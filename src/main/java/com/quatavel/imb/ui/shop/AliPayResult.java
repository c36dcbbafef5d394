/*
 * Holds the two entries read from the pay answer map. A null map leaves both fields null, so a
 * caller comparing the status must put the literal first or check for null.
 */
package com.quatavel.imb.ui.shop;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2, read from its map: resultStatus ("9000" = paid) and result.
 */
public class AliPayResult {

    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
