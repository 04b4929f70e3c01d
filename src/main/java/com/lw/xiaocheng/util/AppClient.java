/*
 * Wraps one endpoint URL in an Apache HttpClient with fixed timeouts and sends GET, form-encoded
 * POST or multipart upload requests to it, returning the response body as a string only for status
 * 200. A constructor builds the URL from the given value and creates the shared client, and
 * setProxy may then set a default proxy on that client before requests are sent. Each request
 * method passes its request through addGzipHeader before sending and its entity through
 * parseEntity after a 200 reply. A connect timeout is rethrown unchecked with a network-error
 * message, and other failures are printed and yield null.
 */
package com.lw.xiaocheng.util;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppClient
{
	/**
	 * Socket read timeout in milliseconds (15 000), applied in initUrl; the connect timeout there
	 * is a separate literal of the same value.
	 */
	private int timeout = 15 * 1000;
	private String url;
	private HttpParams httpParams;
	private HttpClient requestExecutor;
	// 0: plain response, 1: gzip
	private int compressionMode = 0;
	/**
	 * Charset for decoding response bodies, encoding form fields and the text parts of uploads;
	 * post falls back to the entity's default only when this is null.
	 */
	private String charset = "UTF-8";

	public AppClient(String value)
	{
		initUrl(value);
	}
	
	public AppClient(String value,String baseUrl){
	  initUrl(value,baseUrl);
	}
	/**
	 * Adds the gzip Accept-Encoding header only when compressionMode is 1, and returns the same
	 * request so it can wrap construction inline.
	 */
	private HttpPost addGzipHeader(HttpPost httpPost) {
	    switch (compressionMode) {
	    case 1:
	      httpPost.addHeader("Accept-Encoding", "gzip");
	      break;
	    default:
	      break;
	    }
	    return httpPost;
	  }
	private HttpGet addGzipHeader(HttpGet httpGet) {
		switch (this.compressionMode) {
		case 1:
			httpGet.addHeader("Accept-Encoding", "gzip");
			break;
		}
		return httpGet;
	}
	/**
	 * Reads the whole entity as text in charset for any compressionMode other than 1; an
	 * IOException is printed and gives null.
	 */
	private String parseEntity(HttpEntity httpEntity) {
		String body = null;
		try {
			switch (this.compressionMode) {
			case 1:
				break;
			default:
				body = EntityUtils.toString(httpEntity, charset);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return body;
	}
	/**
	 * Prefixes value with the fixed API base, then builds the client with connect and read
	 * timeouts of 15 seconds; requestExecutor is created only here and in the other initUrl, so a
	 * constructor must run before any request.
	 */
	private void initUrl(String value)
	{
		url = "http://api.example/zhongxin/index.php?s=Api" + value;
		httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(this.httpParams, 15000);
		HttpConnectionParams.setSoTimeout(this.httpParams, this.timeout);
		requestExecutor = new DefaultHttpClient(this.httpParams);
	}
	/**
	 * Same setup as the one-argument form, but joins baseUrl and value with no separator, so value
	 * must carry any needed slash or query prefix.
	 */
	private void initUrl(String value,String baseUrl){
	  url = baseUrl + value;
	  httpParams = new BasicHttpParams();
	    HttpConnectionParams.setConnectionTimeout(this.httpParams, 15000);
	    HttpConnectionParams.setSoTimeout(this.httpParams, this.timeout);
	    requestExecutor = new DefaultHttpClient(this.httpParams);
	}
	/**
	 * A non-200 status returns null, as does any exception other than a connect timeout.
	 */
	public String get(){
	    String body = null;
	    try {
	      HttpGet httpGet = addGzipHeader(new HttpGet(url));
	      LogUtils.d("AppClient", url);
	      HttpResponse response = requestExecutor.execute(httpGet);
	      if (response.getStatusLine().getStatusCode() == 200) {
	        body = parseEntity(response.getEntity());
	        LogUtils.d("AppClient",body);
	      }
	    }catch (ConnectTimeoutException e){
	      // rethrow lets a checked Exception leave this method without a throws clause, so callers
	      // see it as unchecked.
	      throw rethrow(new Exception("网络错误"));
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	    return body;
	  }

	  /**
	   * Turns every map entry into a form field by calling toString on key and value, so a null
	   * key or value ends in the general catch and returns null.
	   */
	  public String post(HashMap params){
	    String body = null;
	    try {
	      HttpPost httpPost = addGzipHeader(new HttpPost(url));

	      List param = new ArrayList();
	      Set entrys = params.entrySet();
	      for (Iterator localIterator = entrys.iterator(); localIterator.hasNext();) {
	        Map.Entry entry = (Map.Entry)localIterator.next();
	        param.add(new BasicNameValuePair(entry.getKey().toString(), entry.getValue().toString()));
	      }

	      if (charset != null)
	        httpPost.setEntity(new UrlEncodedFormEntity(param, charset));
	      else {
	        httpPost.setEntity(new UrlEncodedFormEntity(param));
	      }

	      LogUtils.d("AppClient", url);
	      LogUtils.d("AppClient", param.toString());
	      HttpResponse response = requestExecutor.execute(httpPost);
	      if (response.getStatusLine().getStatusCode() == 200) {
	        body = parseEntity(response.getEntity());
	        LogUtils.d("AppClient", body);
	      }
	    }catch (ConnectTimeoutException e){
	      throw rethrow(new Exception("网络错误"));
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	    return body;
	  }
	  /**
	   * Reads the network extra info string and, for the listed WAP types, sets a default HTTP
	   * proxy on port 80 on requestExecutor; any other type, a null context or a null info string
	   * leaves the client unchanged. It affects get and post but not upload, which runs on its own
	   * client.
	   */
	  public void setProxy(Context context,HashMap params) {
		    HttpHost proxy = null;
		    if (context == null) {
		      LogUtils.d("AppClient", "context is null,return");
		      return;
		    }

		    String mMobileType = HttpUtil.getNetworkExtraInfo(context);
		    if (mMobileType == null) {
		      LogUtils.d("AppClient", "mMobileType is null,return");
		      return;
		    }

		    if ((mMobileType.equals("CMWAP")) || (mMobileType.equals("3GWAP")) || (mMobileType.equals("UNIWAP")))
		      proxy = new HttpHost("10.0.0.172", 80, "http");
		    else if (mMobileType.equals("CTWAP"))
		      proxy = new HttpHost("10.0.0.200", 80, "http");
		    else {
		      return;
		    }

		    // This key is the HttpClient default-proxy route setting, so every later request
		    // through requestExecutor goes via proxy.
		    this.requestExecutor.getParams().setParameter("http.route.default-proxy", proxy);
		  }
  /**
   * Sends a multipart POST with the file named by the filePath entry as part uploadedfile, plus
   * every entry, filePath included, as a plain-text part. It runs on a fresh DefaultHttpClient
   * that has neither the timeouts nor the proxy set on requestExecutor.
   */
  public String upload(HashMap params){
    String body = null;
    try {
      HttpClient async = new DefaultHttpClient();
      HttpPost postMethod = addGzipHeader(new HttpPost(url));

      MultipartEntity fileBody = new MultipartEntity();

      // A missing filePath key makes get return null and toString throw, which the general catch
      // turns into a null result.
      File file = new File(params.get("filePath").toString());

      fileBody.addPart("uploadedfile", new FileBody(file));
      List param = new ArrayList();
      Set entrys = params.entrySet();
      for (Iterator localIterator = entrys.iterator(); localIterator.hasNext(); ) {
        Map.Entry entry = (Map.Entry)localIterator.next();
        param.add(new BasicNameValuePair(entry.getKey().toString(), entry.getValue().toString()));
        fileBody.addPart(entry.getKey().toString(), new StringBody(entry.getValue().toString(), ContentType.create("text/plain", charset)));
      }

      LogUtils.d("AppClient",url);
      LogUtils.d("AppClient",param.toString());

      postMethod.setEntity(fileBody);

      HttpResponse response = async.execute(postMethod);
      if (response.getStatusLine().getStatusCode() == 200) {
        body = parseEntity(response.getEntity());
        LogUtils.d("AppClient", body);
      }
    }catch (ConnectTimeoutException e){
      throw rethrow(new Exception("网络错误"));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return body;
  }

  // Throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the inferred T is erased at runtime, so any Throwable passes through unchecked;
    // the RuntimeException return type exists only so callers can write throw rethrow(...).
    throw (T) thrown;
  }
}
