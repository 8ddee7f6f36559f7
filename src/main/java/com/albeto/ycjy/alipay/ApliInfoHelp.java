/*
 * Builds a payment order string whose trade number is the current time in milliseconds and whose
 * amount is the trimmed fee.
 */
package com.albeto.ycjy.alipay;

/**
 * 支付订单信息：以当前时间为订单号，金额为应缴费用（元）。不含任何密钥和签名。
 */
public class ApliInfoHelp {

	public String getOrderInfo(String fee) {
		return "out_trade_no=\"" + System.currentTimeMillis() + "\"&subject=\"学费\"&total_fee=\""
				+ fee.trim() + "\"";
	}
}
