// Stand-in for the ksoap2 library (not served here): posts a SOAP 1.1 envelope over HTTP and reads the answer.
package org.ksoap2.transport;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
	private final String url;
	private final int timeout;
	/**
	 * This flag is ignored in this stub, whereas ksoap2 keeps request and response dumps when it
	 * is set.
	 */
	public boolean debug;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] request = write((SoapObject) envelope.bodyOut).getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		conn.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
		OutputStream os = conn.getOutputStream();
		os.write(request);
		os.close();
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
		}
		InputStream is = conn.getInputStream();
		try {
			envelope.bodyIn = read(is);
		} finally {
			is.close();
			conn.disconnect();
		}
	}

	private static String write(SoapObject body) {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"")
				.append(SoapEnvelope.ENV).append("\"><v:Body><n0:").append(body.getName())
				.append(" xmlns:n0=\"").append(escape(body.getNamespace())).append("\">");
		for (int i = 0; i < body.getPropertyCount(); i++) {
			String name = body.getPropertyName(i);
			sb.append('<').append(name).append('>').append(escape(String.valueOf(body.getProperty(i))))
					.append("</").append(name).append('>');
		}
		return sb.append("</n0:").append(body.getName()).append("></v:Body></v:Envelope>").toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The first element inside the envelope's Body. */
	private static SoapObject read(InputStream is) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(is, null);
		while (parser.next() != XmlPullParser.END_DOCUMENT) {
			if (parser.getEventType() == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
				parser.nextTag();
				Object body = readElement(parser);
				return body instanceof SoapObject ? (SoapObject) body : new SoapObject(null, "anyType");
			}
		}
		throw new XmlPullParserException("no SOAP Body in the answer");
	}

	/** Text for an element that holds text only; a SoapObject for one with elements, or an empty one. */
	private static Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				String name = parser.getName();
				Object value = readElement(parser);
				object.addProperty(name, value);
			} else if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		if (object.getPropertyCount() > 0) {
			return object;
		}
		// A text-only element yields a plain String in this stub, where ksoap2's serialization
		// envelope gives a SoapPrimitive; a SOAP Fault body also comes back as an ordinary
		// SoapObject here, not as a SoapFault.
		return text.length() == 0 ? new SoapObject(object.getNamespace(), "anyType") : text.toString();
	}
}
