/*
 * Fetches a URL's body as text with URLConnection and the platform default charset, joining the
 * lines without separators.
 */
package com.albeto.ycjy.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class NetOperator {
	
	//得到给定网址的html
	public static String getHTMLByURL(String url) {
		String ret = null;
		try {
			URL myUrl = new URL(url);
			URLConnection conn = myUrl.openConnection();
			InputStream is = conn.getInputStream();
			BufferedReader bufRe = new BufferedReader(new InputStreamReader(is));
			StringBuffer strBuf = new StringBuffer();
			String str=null;
			// readLine drops line breaks, so "a\nb" comes back as "ab"; on a malformed URL or a
			// read error the method returns null.
			while((str=bufRe.readLine())!=null)
				strBuf.append(str);
			bufRe.close();
			is.close();
			ret=strBuf.toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
