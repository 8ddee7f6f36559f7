/*
 * Sends a command to the second-phase SOAP service and returns the raw reply text. Each call wraps
 * the caller's JSON in an envelope whose head names the function and user, puts it in the "json"
 * property of an "execute" request, and reads the first property of the response body. Network or
 * parse failures and empty responses all yield null, which NetAdapter turns into result false.
 */
package com.albeto.ycjy.net.getnetinfo;

import android.util.Log;

import com.albeto.ycjy.AlbetoApplication;

import java.io.IOException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SecondPhaseInterface {
	/**
	 * Transport timeout of 6000 milliseconds, applied to every request made here.
	 */
	private static final int TIME_OUT = 1000 * 6;

	/**
	 * Builds a fresh transport and envelope for each call, so no connection state is shared
	 * between calls.
	 */
	public String excute(JSONObject jsonobject, String function) {
		String response = null;
		String method_name = "execute";

		HttpTransportSE ht = new HttpTransportSE(UrlList.SEC_SERVICE_URL,
				TIME_OUT);
		ht.debug = true; // 使用调试功能
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		SoapObject rpc = new SoapObject(UrlList.SEC_SERVICE_NS, method_name);
		rpc.addProperty("json", constituteJsonString(jsonobject, function));
		envelope.bodyOut = rpc;
		try {
			ht.call(null, envelope);
			// Only when getResponse finds a value is bodyIn cast to SoapObject, and its first
			// property is taken as the reply string.
			if (envelope.getResponse() != null) {
				SoapObject result = (SoapObject) envelope.bodyIn;
				Log.i("SecondPhaseInterface", "get web service response");
				System.out.println("-->" + result);
				response = result.getProperty(0).toString();

			} else {
				Log.e("SecondPhaseInterface", "response get nothing");

			}

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("--> error");
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Same request as excute, but for array arguments, which become the body unchanged instead of
	 * being wrapped.
	 */
	public String execute(JSONArray jsonArray, String function) {
		String response = null;
		String method_name = "execute";

		HttpTransportSE ht = new HttpTransportSE(UrlList.SEC_SERVICE_URL,
				TIME_OUT);
		ht.debug = true; // 使用调试功能
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		SoapObject rpc = new SoapObject(UrlList.SEC_SERVICE_NS, method_name);
		rpc.addProperty("json", constituteJsonString(jsonArray, function));
		envelope.bodyOut = rpc;
		try {
			ht.call(null, envelope);
			if (envelope.getResponse() != null) {
				SoapObject result = (SoapObject) envelope.bodyIn;
				Log.i("SecondPhaseInterface", "get web service response");
				response = result.getProperty(0).toString();

			} else {
				Log.e("SecondPhaseInterface", "response get nothing");

			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Produces, for example,
	 * {"head":{"function":"Work_query","timestamp":...,"account":...,"hashcode":...,"role":...},"body":[{...}]}.
	 * The head identifies the call and the user, read from the application instance at call time.
	 */
	private String constituteJsonString(JSONObject body, String function) {
		JSONObject send_json = null;

		try {
			// 构造json'head'
			JSONObject jsonHead = new JSONObject();
			jsonHead.put("function", function);
			// Milliseconds since the epoch, sent as a string.
			jsonHead.put("timestamp", new Date().getTime() + "");
			jsonHead.put("account", AlbetoApplication.getInstance()
					.getUserInfoOfID());
			jsonHead.put("hashcode", "");
			jsonHead.put("role", AlbetoApplication.getInstance()
					.getUserInfoOfRole());

			// 构造jsonbody
			JSONArray bodyaArray = new JSONArray();
			// The single argument object is wrapped in a one-element array so the body has the
			// same shape as in the JSONArray form.
			bodyaArray.put(body);

			// 添加Json的Head及Body
			send_json = new JSONObject();
			send_json.put("head", jsonHead);
			send_json.put("body", bodyaArray);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return send_json.toString();
	}

	private String constituteJsonString(JSONArray body, String function) {
		JSONObject send_jsonObject = null;

		try {
			// 构造json'head'
			JSONObject jsonHead = new JSONObject();
			jsonHead.put("function", function);
			jsonHead.put("timestamp", new Date().getTime() + "");
			jsonHead.put("account", AlbetoApplication.getInstance()
					.getUserInfoOfID());
			jsonHead.put("hashcode", "");
			jsonHead.put("role", AlbetoApplication.getInstance()
					.getUserInfoOfRole());

			// 添加Json的Head及Body
			send_jsonObject = new JSONObject();
			send_jsonObject.put("head", jsonHead);
			send_jsonObject.put("body", body);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return send_jsonObject.toString();
	}

}
