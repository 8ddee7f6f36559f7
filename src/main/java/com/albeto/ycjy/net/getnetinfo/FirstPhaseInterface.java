/*
 * Sends at most one SOAP 1.1 request per call to a group of school web services and returns the
 * reply's first value as a string. execute turns an int type from CommandInfo into a call to a
 * private handler, passing along the operation name CommandInfo returns for that type; several
 * types share one handler. Each handler builds a fresh transport with a 6000 ms timeout and copies
 * fixed keys from the JSON argument into the request. It sends the request with no SOAPAction and
 * reads property 0 of the reply body. No state is shared between calls except the CommandInfo
 * lookup, and network errors, unparsable replies and empty replies all end in a null result.
 */
package com.albeto.ycjy.net.getnetinfo;

import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/*
 * 用来实现与一期接口连接的类，一期接口较为简单，因此用一个执行函数完成连接过程
 */
public class FirstPhaseInterface {
	/**
	 * Used only to look up operation names; each case passes its own type constant, so the handler
	 * gets the name that belongs to the case that chose it.
	 */
	private CommandInfo commandInfo = new CommandInfo();
	/**
	 * Timeout in milliseconds given to every HttpTransportSE this class creates; a reply slower
	 * than 6000 ms fails with an IOException, which the handlers catch and turn into null.
	 */
	private static final int TIME_OUT = 6000;
	public FirstPhaseInterface(){}
	/**
	 * Blocks until the chosen handler's network call finishes, so it should run off the Android
	 * main thread. Returns the reply text, or null when the type matches no case or the handler
	 * gets no result. Example: type GET_KCTZ goes to getWdtzNr with GET_KCTZ's operation name, so
	 * the JSON must carry in0.
	 */
	public String execute(JSONObject jsonObject, int type){
		String returnString = null;
		// Handlers are shared by request shape, not by type: a type reuses a handler whose
		// endpoint and JSON keys fit its operation. Adding a type therefore means picking the
		// handler whose keys match.
		switch(type){
			case CommandInfo.WDKC_LIST_GET:
				returnString = wdkcExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.WDKC_LIST_GET));
				break;
			case CommandInfo.USER_LOGIN:
				returnString = loginExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.USER_LOGIN));
				break;
			case CommandInfo.YCZS_VIEW:
				returnString = yczsExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.YCZS_VIEW));
				break;
			case CommandInfo.GET_NEWS_ROWS:
				returnString = newsExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_NEWS_ROWS));
				break;
			case CommandInfo.GET_WEB_NEWS:
				returnString = webNewsExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_WEB_NEWS));
				break;
			case CommandInfo.GET_NEWS_BODY:
				returnString = newsBodyExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_NEWS_BODY));
				break;
			case CommandInfo.GETTZGG_NEWS:
				returnString = tzggNewsExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GETTZGG_NEWS));
				break;
			case CommandInfo.GET_KCDX:
				returnString = getKcdxExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_KCDX));
				break;
			case CommandInfo.GET_USER_NAME:
				returnString = getUserNameExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_USER_NAME));
				break;
			case CommandInfo.GET_SPKC_TY:
				returnString = getSPKCExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_SPKC_TY));
				break;
			case CommandInfo.GET_SPKJ_ADR:
				returnString = getKJADRExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_SPKJ_ADR));
				break;
			case CommandInfo.GET_SPKJ_LIST:
				returnString = getKJListExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_SPKJ_LIST));
				break;
			case CommandInfo.HDZX_LIST:
				returnString = hdzxListGet(jsonObject,
						commandInfo.getCommand(CommandInfo.HDZX_LIST));
				break;
			case CommandInfo.HDZX_CONTENT:
				returnString = hdzxNrGet(jsonObject,
						commandInfo.getCommand(CommandInfo.HDZX_CONTENT));
				break;
			// The role check reuses the login handler, so it reads the same userName and password
			// keys and goes to the same endpoint and namespace.
			case CommandInfo.CHK_USER_ROLE:
				returnString = loginExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.CHK_USER_ROLE));
				break;
			// GRZHCX and GRZHMX both go to xsxxcx, which sends a single string in0. The two types
			// differ only in the operation name.
			case CommandInfo.GRZHCX:
				returnString = xsxxcx(jsonObject,
						commandInfo.getCommand(CommandInfo.GRZHCX));
				break;
			case CommandInfo.GRZHMX:
				returnString = xsxxcx(jsonObject,
						commandInfo.getCommand(CommandInfo.GRZHMX));
				break;
			case CommandInfo.XSCJCX:
				returnString = xscjcx(jsonObject,
						commandInfo.getCommand(CommandInfo.XSCJCX));
				break;
			// These five types go to xscycx, which sends no parameters, so the JSON argument is
			// never read for them and may even be null.
			case CommandInfo.XSKSPC:
				returnString = xscycx(jsonObject,
						commandInfo.getCommand(CommandInfo.XSKSPC));
				break;
			case CommandInfo.XSKCNR:
				returnString = xscycx(jsonObject,
						commandInfo.getCommand(CommandInfo.XSKCNR));
				break;
			case CommandInfo.XSSFJG:
				returnString = xscycx(jsonObject,
						commandInfo.getCommand(CommandInfo.XSSFJG));
				break;
			case CommandInfo.GET_YLCKADR:
				returnString = xscycx(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_YLCKADR));
				break;
			case CommandInfo.GET_YLCKDATA:
				returnString = xscycx(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_YLCKDATA));
				break;
			case CommandInfo.GET_XJKXX:
				returnString = xsxxcx(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_XJKXX));
				break;
			case CommandInfo.GET_XSZCXX:
				returnString = xsxxcx(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_XSZCXX));
				break;
			case CommandInfo.GET_JXJH:
				returnString = xsxxcx(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_JXJH));
				break;
			// The two KJJG types reuse the courseware list and address handlers. They need the
			// same in0/in1 keys, with in1 read as a boolean for the list and as a string for the
			// content.
			case CommandInfo.GET_KJJG_LIST:
				returnString = getKJListExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_KJJG_LIST));
				break;
			case CommandInfo.GET_KJJG_CONTENT:
				returnString = getKJADRExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_KJJG_CONTENT));
				break;
			case CommandInfo.GET_SPKJ_DL:
				returnString = getKJADRExecute(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_SPKJ_DL));
				break;
			case CommandInfo.GET_WDTZ_LIST:
				returnString = getWdtzList(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_WDTZ_LIST));
				break;
			case CommandInfo.GET_WDTZ_NR:
				returnString = getWdtzNr(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_WDTZ_NR));
				break;
			// Shares getWdtzNr with GET_WDTZ_NR: one string in0 goes to the same endpoint.
			case CommandInfo.GET_KCTZ:
				returnString = getWdtzNr(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_KCTZ));
				break;
			case CommandInfo.GET_COST:
				returnString = getCost(jsonObject,
						commandInfo.getCommand(CommandInfo.GET_COST));
				break;
			case CommandInfo.GETSFCKCONFIRM:
				returnString = getSFCKComfirm(jsonObject,
						commandInfo.getCommand(CommandInfo.GETSFCKCONFIRM));
				break;
			case CommandInfo.ADD_ZXDY_RECORD:
				returnString = addZXDYRecord(jsonObject,
						commandInfo.getCommand(CommandInfo.ADD_ZXDY_RECORD));
				break;
			case CommandInfo.SETUSERMESSAGE:
				returnString = setUserMessage(jsonObject,
						commandInfo.getCommand(CommandInfo.SETUSERMESSAGE));
				break;
			case CommandInfo.SETRESOUREMESSAGE:
				returnString = setSourceMessageAndroid(jsonObject,
						commandInfo.getCommand(CommandInfo.SETRESOUREMESSAGE));
				break;
			// An unmatched type sends nothing and leaves returnString null, the same value a
			// failed call yields, so the result alone cannot tell the two apart.
			default:
				break;
		}
		return returnString;
	}
	//上报Android用户点击某个资源
	private String setSourceMessageAndroid(JSONObject jsonObject,
			String methodName) {
		// Sends czzl, zymc and xsid, each read as a string, to the same endpoint as
		// setUserMessage, hdzxListGet, hdzxNrGet and yczsExecute. Returns the first reply property
		// as text, or null.
		String accessUrl = "http://app.school.example/MobileIos/INewOtherFunService.ws";
		String returnString = null;
		// A new transport per request keeps calls independent of each other; the second
		// constructor argument is the timeout in milliseconds.
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		// With debug on, ksoap2 keeps the raw request and response XML on the transport object,
		// which is discarded when this method returns.
		ht.debug = true;
		// VER11 selects the SOAP 1.1 envelope format.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		// The operation name from CommandInfo becomes the body element, placed in the namespace
		// this group of services uses.
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			// A missing key makes getString throw at that point. Properties added before it stay,
			// later ones are skipped, and the request is still sent; with only czzl present, the
			// request carries czzl alone. A null jsonObject throws NullPointerException instead,
			// which is not caught here.
			soapRequest.addProperty("czzl", jsonObject.getString("czzl"));
			soapRequest.addProperty("zymc", jsonObject.getString("zymc"));
			soapRequest.addProperty("xsid", jsonObject.getString("xsid"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// bodyOut must be set before call, because call serializes the envelope from it.
		envelope.bodyOut = soapRequest;
		// call gets a null SOAPAction, which ksoap2 sends as an empty quoted header. The call
		// blocks until the reply arrives or the timeout expires.
		try {
			//发送请求信息
			ht.call(null, envelope);
			// getResponse returns the first property of the reply body, or null if the body is
			// empty. A SOAP fault makes it throw SoapFault, which ksoap2 derives from IOException,
			// so the catch below handles it.
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				// Once the check above has passed, bodyIn is not a fault, and property 0 is the
				// same value getResponse just returned, converted to text with toString.
				returnString = soapResult.getProperty(0).toString();
			}else{
				// An empty reply body is only logged, and the method returns null exactly as it
				// does on failure.
				Log.e("一期接口考试批次调用方法","soap消息为空");
			}
		} catch (IOException e) {
			// Timeouts, connection errors and SOAP faults end here; only the stack trace is
			// printed and null is returned.
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			// A reply that cannot be parsed as XML ends here and also leaves null.
			e.printStackTrace();
		}
		return returnString;
	}
	//Android客户端信息上传到服务器
	private String setUserMessage(JSONObject jsonObject, String methodName) {
		// Sends five string properties, xsid, xm, zdlx, zdip and secret, in that order, to the
		// same endpoint as setSourceMessageAndroid. Everything after the properties are added
		// follows that method.
		String accessUrl = "http://app.school.example/MobileIos/INewOtherFunService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			// Properties are added in key order, so if zdlx is missing, xsid and xm are still sent
			// but zdlx, zdip and secret are not.
			soapRequest.addProperty("xsid", jsonObject.getString("xsid"));
			soapRequest.addProperty("xm", jsonObject.getString("xm"));
			soapRequest.addProperty("zdlx", jsonObject.getString("zdlx"));
			soapRequest.addProperty("zdip", jsonObject.getString("zdip"));
			soapRequest.addProperty("secret", jsonObject.getString("secret"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			// A non-null getResponse is the only path that fills returnString.
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口考试批次调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	/**
	 * Sends yhm and kcdmb_id as strings to its own service. The WSDL query in the address only
	 * affects where the POST goes, since HttpTransportSE does not read the WSDL.
	 */
	private String addZXDYRecord(JSONObject jsonObject, String methodName) {
		String accessUrl = "http://app.school.example/xxpt/services/SsDy?wsdl";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			// If yhm is missing, neither property is sent; if only kcdmb_id is missing, the
			// request carries yhm alone.
			soapRequest.addProperty("yhm", jsonObject.getString("yhm"));
			soapRequest.addProperty("kcdmb_id", jsonObject.getString("kcdmb_id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口考试批次调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	/**
	 * Takes no parameters from the JSON, so jsonObject is never read and may be null. It calls the
	 * courseware endpoint that getKJListExecute, getKJADRExecute and getSPKCExecute also use.
	 */
	private String getSFCKComfirm(JSONObject jsonObject, String methodName) {
		String accessUrl = "http://app.school.example/MobileIos/kjcxService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		// No properties are added, so the body is just the empty operation element.
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口考试批次调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//获取费用信息
	private String getCost(JSONObject jsonObject, String methodName) {
		// Reads in0 as a string for the endpoint shared with xscycx, xscjcx and xsxxcx. Its
		// request has the same shape as xsxxcx; only the operation name differs, here GET_COST's.
		String accessUrl = "http://app.school.example/MobileIos/IXyxxcxService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			// Without in0 the call still goes out with an empty operation element, and the
			// server's answer decides the result.
			soapRequest.addProperty("in0", jsonObject.getString("in0"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口考试批次调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//获取文档通知内容
	private String getWdtzNr(JSONObject jsonObject, String methodName) {
		// Sends one string in0 to the same endpoint as getWdtzList. execute routes both
		// GET_WDTZ_NR and GET_KCTZ here, so the JSON for either type needs in0.
		String accessUrl = "http://app.school.example/MobileIos/IWdtzService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getString("in0"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口考试批次调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//获取文档通知列表
	private String getWdtzList(JSONObject jsonObject, String methodName) {
		// Takes in0 as a string and in1 as an int. getInt also accepts a numeric string such as
		// "2", while a non-numeric in1 throws after in0 is already added, so the request goes out
		// with in0 only.
		String accessUrl = "http://app.school.example/MobileIos/IWdtzService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getString("in0"));
			// in1 is added as an Integer object rather than a String, so the request marks it as
			// an int.
			soapRequest.addProperty("in1", jsonObject.getInt("in1"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口考试批次调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//不带参数的学业信息查询
	private String xscycx(JSONObject jsonObject, String methodName) {
		// Sends the operation with no parameters. execute routes five types here (XSKSPC, XSKCNR,
		// XSSFJG, GET_YLCKADR, GET_YLCKDATA), and only the operation name tells them apart.
		String accessUrl = "http://app.school.example/MobileIos/IXyxxcxService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口考试批次调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//获取学生成绩
	private String xscjcx(JSONObject jsonObject, String methodName) {
		// Needs four string keys, in0 to in3. If in2 is missing while in0 and in1 are present, the
		// request carries in0 and in1 only, since adding stops at the first missing key.
		String accessUrl = "http://app.school.example/MobileIos/IXyxxcxService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getString("in0"));
			soapRequest.addProperty("in1", jsonObject.getString("in1"));
			soapRequest.addProperty("in2", jsonObject.getString("in2"));
			soapRequest.addProperty("in3", jsonObject.getString("in3"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口学生成绩调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//获取学生信息
	private String xsxxcx(JSONObject jsonObject, String methodName) {
		// Carries one string in0 and serves five types: GRZHCX, GRZHMX, GET_XJKXX, GET_XSZCXX and
		// GET_JXJH. All of them go to the same endpoint with different operation names.
		String accessUrl = "http://app.school.example/MobileIos/IXyxxcxService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getString("in0"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口学生财务调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	// 获取校园文化的内容
	private String hdzxNrGet(JSONObject jsonObject, String methodName) {
		// Sends one string in0 to the same endpoint as hdzxListGet; the two differ in operation
		// name and in this one sending a parameter.
		String accessUrl = "http://app.school.example/MobileIos/INewOtherFunService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		try {
			soapRequest.addProperty("in0", jsonObject.getString("in0"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口校园文化内容调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	// 获取校园文化的列表
	private String hdzxListGet(JSONObject jsonObject, String methodName) {
		// Sends no parameters, so jsonObject is not read and may be null.
		String accessUrl = "http://app.school.example/MobileIos/INewOtherFunService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	// 获得老师课件列表的方法
	private String getKJListExecute(JSONObject jsonObject, String methodName) {
		// Reads in0 as a string and in1 with getBoolean, which also accepts the strings "true" and
		// "false" in any case. Any other in1 throws, and the request goes out with in0 alone.
		// GET_KJJG_LIST also comes here.
		String accessUrl = "http://app.school.example/MobileIos/kjcxService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getString("in0"));
			// in1 goes in as a Boolean object, so the request marks it as a boolean value rather
			// than text.
			soapRequest.addProperty("in1", jsonObject.getBoolean("in1"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口老师视频课件调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	// 获取老师视频课件播放地址的方法
	private String getKJADRExecute(JSONObject jsonObject, String methodName) {
		// Two string keys, in0 and in1. This method serves GET_SPKJ_ADR, GET_KJJG_CONTENT and
		// GET_SPKJ_DL, which reach the same courseware endpoint and differ only in operation name.
		String accessUrl = "http://app.school.example/MobileIos/kjcxService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getString("in0"));
			soapRequest.addProperty("in1", jsonObject.getString("in1"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口老师视频课件播放地址调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	// 获得视频体验列表的方法
	private String getSPKCExecute(JSONObject jsonObject, String methodName) {
		// Its single in0 is read with getInt, so 3 and "3" both work. A non-numeric value leaves
		// the operation element empty.
		String accessUrl = "http://app.school.example/MobileIos/kjcxService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getInt("in0"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口视频体验调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//获得学生的真实姓名的方法
	private String getUserNameExecute(JSONObject jsonObject, String methodName) {
		// Sends one string in0 to the same endpoint as getKcdxExecute and wdkcExecute. Its request
		// has the same shape as getKcdxExecute's; only the operation name and log text differ.
		String accessUrl = "http://app.school.example/MobileIos/IWdkcService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getString("in0"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口用户姓名调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	// 获取课程导学的连接命令
	private String getKcdxExecute(JSONObject jsonObject, String methodName) {
		// Same request shape as getUserNameExecute: one string in0, with only the operation name
		// changing what the server returns.
		String accessUrl = "http://app.school.example/MobileIos/IWdkcService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getString("in0"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口课程导学调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//.连接命令用于访问通知公告的新闻条目
	private String tzggNewsExecute(JSONObject jsonObject, 
			String methodName) {
		// Uses the news endpoint, whose body element sits in a different namespace from the mobile
		// services. Both in0 and in1 are read as ints, the same as in webNewsExecute.
		String accessUrl = "http://app.school.example/MobileNews/services/SS";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://com", methodName);
		//添加参数
		try {
			// If in0 cannot be read as an int, neither value is sent; if only in1 fails, in0 goes
			// alone.
			soapRequest.addProperty("in0", jsonObject.getInt("in0"));
			soapRequest.addProperty("in1", jsonObject.getInt("in1"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口办公通知调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//需要输入参数in0，in0用来确定是哪一个新闻的条目
	//.连接命令用于访问新闻条目的正文
	private String newsBodyExecute(JSONObject jsonObject, String methodName) {
		// Reads in0 with getInt, so an id given as "15" works as well as 15, while "abc" sends an
		// empty operation element. It uses the same endpoint and namespace as tzggNewsExecute.
		String accessUrl = "http://app.school.example/MobileNews/services/SS";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://com", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getInt("in0"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口新闻内容调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//连接命令用于访问新闻条目的动态
	private String webNewsExecute(JSONObject jsonObject, String methodName) {
		// Same two int keys, endpoint and namespace as tzggNewsExecute; only the operation name
		// and log text differ.
		String accessUrl = "http://app.school.example/MobileNews/services/SS";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://com", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getInt("in0"));
			soapRequest.addProperty("in1", jsonObject.getInt("in1"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口新闻动态调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//连接命令用于获取新闻的总条数
	private String newsExecute(JSONObject jsonObject, String methodName){
		// Sends no parameters and ignores jsonObject.
		String accessUrl = "http://app.school.example/MobileNews/services/SS";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://com", methodName);
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				// The reply value is returned as text, so a caller that needs a number must parse
				// the string itself.
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口新闻条数调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//连接命令用于获取我的课程的内容
	private String wdkcExecute(JSONObject jsonObject, String methodName){
		// Reads in0 as a string and in1 as an int for the same endpoint as getUserNameExecute.
		String accessUrl = "http://app.school.example/MobileIos/IWdkcService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		//添加参数
		try {
			soapRequest.addProperty("in0", jsonObject.getString("in0"));
			// A bad in1 still lets the request go out with in0 alone, because in0 was already
			// added.
			soapRequest.addProperty("in1", jsonObject.getInt("in1"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口学生课程调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//loginExecute通过jsonObject的配置命令进行通信
	private String loginExecute(JSONObject jsonObject, String methodName){
		// Maps the JSON keys onto different property names: userName becomes yhm and password
		// becomes mm, both as strings. It targets its own service, with a namespace equal to that
		// service's address without the WSDL query, and also serves CHK_USER_ROLE.
		String accessUrl = "http://app.school.example/jjxt/services/BylwWebService?wsdl";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://app.school.example/jjxt/services/BylwWebService", methodName);
		//添加参数
		try {
			// A missing userName sends neither property, and the server's reply to the empty
			// request decides the result.
			soapRequest.addProperty("yhm", jsonObject.getString("userName"));
			soapRequest.addProperty("mm", jsonObject.getString("password"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口用户登录验证调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	//通过一期接口的连接命令返回相关的信息，最终会返回一个字符串
	private String yczsExecute(JSONObject jsonObject, String methodName){
		// Sends the operation alone to the same endpoint as setUserMessage. No keys are needed, so
		// jsonObject is unused and may be null.
		String accessUrl = "http://app.school.example/MobileIos/INewOtherFunService.ws";
		String returnString = null;
		HttpTransportSE ht = new HttpTransportSE(accessUrl, TIME_OUT);
		ht.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		SoapObject soapRequest = new SoapObject("http://service.school.example", methodName);
		// 设置请求参数
		envelope.bodyOut = soapRequest;
		try {
			//发送请求信息
			ht.call(null, envelope);
			if( envelope.getResponse() !=null){
				//得到的返回消息
				SoapObject soapResult = (SoapObject)envelope.bodyIn;
				returnString = soapResult.getProperty(0).toString();
			}else{
				Log.e("一期接口远程招生调用方法","soap消息为空");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return returnString;
	}
}
