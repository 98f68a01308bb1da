/*
 * Copies two entries out of the raw result map when the object is built. A missing key leaves its
 * field null, and later changes to the map are not seen here.
 */
package com.qualara.gamebox.domain;

import java.util.Map;

/**
 * The answer of an Alipay payment, read from the map its PayTask returns; a resultStatus of
 * "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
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
