/*
 * Runs one form POST on AsyncTask's worker thread and reports on the main thread. doInBackground
 * builds the body, sends it and reads the reply, returning null for every kind of failure.
 * onPostExecute then calls exactly one of the process methods, using responseCode to tell a status
 * reply from no reply.
 */
package com.oblerex.filemanager.adextends.network;

import android.content.Context;
import android.os.AsyncTask;

import com.oblerex.filemanager.appConfig.WebServiceConfig;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Posts params form-encoded to the url given to execute. HTTP 200 hands the body to
 * processIfResponseSuccess; any other status, or 0 when no reply came, goes to
 * processIfResponseFailWithCode.
 */
public class AsyncHttpPost extends AsyncTask<String, Void, String> {

	private AsyncHttpResponseProcess process;
	private List<NameValuePair> params;
	/**
	 * Written in the background only when a status other than 200 arrives, and read in
	 * onPostExecute. It stays 0 when an exception ends the request, even after a 200 whose body
	 * could not be read.
	 */
	private int responseCode = 0;

	public AsyncHttpPost(Context context, AsyncHttpResponseProcess process,
			List<NameValuePair> params) {
		this.process = process;
		this.params = params;
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			StringBuilder form = new StringBuilder();
			// Pairs are joined in list order. For example, ("a", "1") and ("b", "x y") give
			// "a=1&b=x+y", because URLEncoder writes a space as '+'. A null name or value throws,
			// which the catch below reports as code 0.
			for (NameValuePair param : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			// Only the first url is used. Calling execute with no url throws, which is reported as
			// code 0.
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			connection.setConnectTimeout(WebServiceConfig.NETWORK_TIME_OUT);
			connection.setReadTimeout(WebServiceConfig.NETWORK_TIME_OUT);
			// Writing to the output stream turns the request into a POST.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();

			int code = connection.getResponseCode();
			// Every status other than 200, including other 2xx codes, goes to the fail callback
			// with that code.
			if (code != HttpURLConnection.HTTP_OK) {
				responseCode = code;
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads until read returns -1 at the end of the stream. An empty body yields "", which
			// still counts as success.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String response) {
		if (response != null) {
			process.processIfResponseSuccess(response);
		} else {
			process.processIfResponseFailWithCode(responseCode);
		}
	}
}
