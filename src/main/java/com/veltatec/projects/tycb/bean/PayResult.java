/*
 * Copies resultStatus and result from the given map once, at construction. An absent key leaves
 * that field null, and a null map throws NullPointerException.
 */
package com.veltatec.projects.tycb.bean;

import java.util.Map;

/** Result map of Alipay PayTask.payV2. */
public class PayResult {
    private String result;
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
