// Stand-in for the ksoap2 library (not served here): the SOAP 1.1 envelope, with only what the app calls.
package org.ksoap2;

import org.ksoap2.serialization.SoapObject;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyOut;
	public Object bodyIn;

	/**
	 * Ignores the version, which ksoap2 stores.
	 */
	public SoapEnvelope(int version) {
	}

	/** The answer's first property, or null when the answer has none. */
	public Object getResponse() {
		if (!(bodyIn instanceof SoapObject)) {
			return null;
		}
		SoapObject result = (SoapObject) bodyIn;
		return result.getPropertyCount() == 0 ? null : result.getProperty(0);
	}
}
