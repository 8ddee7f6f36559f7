/*
 * Holds endpoint and namespace constants for the remote SOAP services, paired by prefix: each _URL
 * is the transport address and the matching _NS is the namespace for request elements. Several
 * services share one namespace value.
 */
package com.albeto.ycjy.net.getnetinfo;

public class UrlList {
	/**
	 * Login pair. The URL ends in a WSDL query while the namespace is the same address without it,
	 * a pattern the SEC_SERVICE pair also follows.
	 */
	public static final String LOGIN_SERVICE_URL = "http://learning.example/jjxt/services/BylwWebService?wsdl";
	public static final String LOGIN_SERVICE_NS = "http://learning.example/jjxt/services/BylwWebService";
	
	public static final String XW_SERVICE_URL = "http://learning.example/News/services/SS";
	public static final String XW_SERVICE_NS = "http://com";
	
	/**
	 * SecondPhaseInterface uses this pair: the URL for HttpTransportSE and the namespace for its
	 * execute request object.
	 */
	public static final String SEC_SERVICE_URL = "http://learning.example/Mobile/services/DataBaseService?wsdl";
	public static final String SEC_SERVICE_NS = "http://learning.example/Mobile/services/DataBaseService";
	
	public static final String CX_SERVICE_URL = "http://learning.example/Ios/IXyxxcxService.ws";
	public static final String CX_SERVICE_NS = "http://service.learning.example";
	
	public static final String KC_SERVICE_URL = "http://learning.example/Ios/IWdkcService.ws";
	public static final String KC_SERVICE_NS = "http://service.learning.example";
	
	public static final String SPKJ_SERVICE_URL = "http://learning.example/Ios/kjcxService.ws";
	public static final String SPKJ_SERVICE_NS = "http://service.learning.example";
	public static final String YCZS_SERVICE_URL = "http://learning.example/Ios/INewOtherFunService.ws";
	public static final String YCZS_SERVICE_NS = "http://service.learning.example";
	
	public static final String SSDY_SERVICE_URL = "http://learning.example/xxpt/services/SsDy?wsdl";
	public static final String SSDY_SERVICE_NS = "http://service.learning.example";
	
	public static final String WDTZ_URL = "http://learning.example/Ios/IWdtzService.ws";
	public static final String WDTZ_NS = "http://service.learning.example";
}
