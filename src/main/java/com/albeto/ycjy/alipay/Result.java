/*
 * Turns a payment reply into a display message, checking only whether status 9000 appears anywhere
 * in the reply text.
 */
package com.albeto.ycjy.alipay;

/**
 * 支付结果：支付宝的应答形如 "resultStatus={9000};memo={...};result={...}"，
 * 状态 9000 为支付成功，其余为未完成。
 */
public class Result {
	private String result;

	public Result(String answer) {
		result = answer.contains("resultStatus={9000}") ? "支付成功" : "支付未完成";
	}

	public String getResult() {
		return result;
	}
}
