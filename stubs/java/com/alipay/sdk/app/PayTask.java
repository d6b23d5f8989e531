// Stand-in for the Alipay payment SDK (needs the Alipay app): payV2 answers "cancelled, unpaid"
// (resultStatus 6001) unless a test has set an answer with answerWith().
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> testAnswer;

    public PayTask(Activity activity) { }

    /** Test hook: the result map every later payV2 returns; null goes back to "cancelled". */
    public static void answerWith(Map<String, String> result) { testAnswer = result; }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = testAnswer;
        if (answer != null) return new HashMap<>(answer);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
