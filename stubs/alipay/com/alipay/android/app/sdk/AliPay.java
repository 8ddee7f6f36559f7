// Stand-in for the Alipay SDK's AliPay (not served here): no payment is made; it answers unpaid, and answers paid only after a test's own call to answerPaid(true).
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
	private static boolean paid = false;

	/** For tests only: makes later pay() calls answer paid (true) or unpaid (false). */
	public static void answerPaid(boolean isPaid) {
		paid = isPaid;
	}

	public AliPay(Activity activity, Handler handler) {
	}

	/** Answers in the SDK's form: resultStatus={9000} paid, resultStatus={6001} not paid. */
	public String pay(String orderInfo) {
		// Unlike the SDK, nothing is ever paid.
		return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
				: "resultStatus={6001};memo={未支付};result={}";
	}
}
