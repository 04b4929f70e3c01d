package com.lw.xiaocheng.util;

import a.a.a.e.f_2;
import a.a.a.k_2;
import a.a.a.n_2;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Thin HTTP client; each instance targets one URL fixed at construction.
 */
public class AppClient
{
	private int timeout = 15 * 1000;
	private String url;
	private a.a.a.k.e httpParams;
	private a.a.a.b.j requestExecutor;
	// 0: plain response, 1: gzip
	private int compressionMode = 0;
	private String charset = "UTF-8";

	public AppClient(String value)
	{
		initUrl(value);
	}
	
	public AppClient(String value,String baseUrl){
	  initUrl(value,baseUrl);
	}
	private a.a.a.b.c.j addGzipHeader(a.a.a.b.c.j httpPost) {
	    switch (compressionMode) {
	    case 1:
	      httpPost.a("Accept-Encoding", "gzip");
	      break;
	    default:
	      break;
	    }
	    return httpPost;
	  }
	private a.a.a.b.c.h addGzipHeader(a.a.a.b.c.h httpGet) {
		switch (this.compressionMode) {
		case 1:
			httpGet.a("Accept-Encoding", "gzip");
			break;
		}
		return httpGet;
	}
	private String parseEntity(k_2 httpEntity) {
		String body = null;
		try {
			// In mode 1 the body is left null and the entity is not read.
			switch (this.compressionMode) {
			case 1:
				break;
			default:
				body = a.a.a.n.f.c(httpEntity);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return body;
	}
	private void initUrl(String value)
	{
		// The value is appended directly, so it must carry its own leading separator or query
		// text.
		url = "http://api.example/zhongxin/index.php?s=Api" + value;
		httpParams = new a.a.a.k.b();
		// Both timeouts are set to 15000 ms, since timeout is also 15 * 1000.
		a.a.a.k.c.c(this.httpParams, 15000);
		a.a.a.k.c.a(this.httpParams, this.timeout);
		requestExecutor = new a.a.a.h.b.k(this.httpParams);
	}
	private void initUrl(String value,String baseUrl){
	  url = baseUrl + value;
	  httpParams = new a.a.a.k.b();
	    a.a.a.k.c.c(this.httpParams, 15000);
	    a.a.a.k.c.a(this.httpParams, this.timeout);
	    requestExecutor = new a.a.a.h.b.k(this.httpParams);
	}
	public String get(){
	    String body = null;
	    try {
	      a.a.a.b.c.h httpGet = addGzipHeader(new a.a.a.b.c.h(url));
	      LogUtils.d("AppClient", url);
	      a.a.a.s response = requestExecutor.a(httpGet);
	      // Any status other than 200 returns null, same as a failure.
	      if (response.a().b() == 200) {
	        body = parseEntity(response.b());
	        LogUtils.d("AppClient",body);
	      }
	    }catch (f_2 e){
	      throw rethrow(new Exception("网络错误"));
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	    return body;
	  }

	  public String post(HashMap params){
	    String body = null;
	    try {
	      a.a.a.b.c.j httpPost = addGzipHeader(new a.a.a.b.c.j(url));

	      List param = new ArrayList();
	      Set entrys = params.entrySet();
	      for (Iterator localIterator = entrys.iterator(); localIterator.hasNext();) {
	        Map.Entry entry = (Map.Entry)localIterator.next();
	        // Keys and values are converted with toString, so a null value throws and the request
	        // returns null.
	        param.add(new a.a.a.j.l(entry.getKey().toString(), entry.getValue().toString()));
	      }

	      // charset is always set here, so the charset-less branch is not reached unless the field
	      // is changed.
	      if (charset != null)
	        httpPost.a(new a.a.a.b.b.a_2(param, charset));
	      else {
	        httpPost.a(new a.a.a.b.b.a_2(param));
	      }

	      LogUtils.d("AppClient", url);
	      LogUtils.d("AppClient", param.toString());
	      a.a.a.s response = requestExecutor.a(httpPost);
	      if (response.a().b() == 200) {
	        body = parseEntity(response.b());
	        LogUtils.d("AppClient", body);
	      }
	    }catch (f_2 e){
	      throw rethrow(new Exception("网络错误"));
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	    return body;
	  }
	  public void setProxy(Context context,HashMap params) {
		    n_2 proxy = null;
		    if (context == null) {
		      LogUtils.d("AppClient", "context is null,return");
		      return;
		    }

		    String mMobileType = HttpUtil.getNetworkExtraInfo(context);
		    if (mMobileType == null) {
		      LogUtils.d("AppClient", "mMobileType is null,return");
		      return;
		    }

		    // Only these WAP network names install a proxy; anything else leaves routing
		    // unchanged.
		    if ((mMobileType.equals("CMWAP")) || (mMobileType.equals("3GWAP")) || (mMobileType.equals("UNIWAP")))
		      proxy = new n_2("10.0.0.172", 80, "http");
		    else if (mMobileType.equals("CTWAP"))
		      proxy = new n_2("10.0.0.200", 80, "http");
		    else {
		      return;
		    }

		    this.requestExecutor.a().a("http.route.default-proxy", proxy);
		  }
  public String upload(HashMap params){
    String body = null;
    try {
      // Uses a fresh executor without the configured timeouts or proxy, not requestExecutor.
      a.a.a.b.j async = new a.a.a.h.b.k();
      a.a.a.b.c.j postMethod = addGzipHeader(new a.a.a.b.c.j(url));

      a.a.a.g.a.j fileBody = new a.a.a.g.a.j();

      // params must contain "filePath"; it is also sent again as an ordinary text field in the
      // loop below.
      File file = new File(params.get("filePath").toString());

      fileBody.a("uploadedfile", new a.a.a.g.a.a.d(file));
      List param = new ArrayList();
      Set entrys = params.entrySet();
      for (Iterator localIterator = entrys.iterator(); localIterator.hasNext(); ) {
        Map.Entry entry = (Map.Entry)localIterator.next();
        param.add(new a.a.a.j.l(entry.getKey().toString(), entry.getValue().toString()));
        fileBody.a(entry.getKey().toString(), new a.a.a.g.a.a.e(entry.getValue().toString()));
      }

      LogUtils.d("AppClient",url);
      LogUtils.d("AppClient",param.toString());

      postMethod.a(fileBody);

      a.a.a.s response = async.a(postMethod);
      if (response.a().b() == 200) {
        body = parseEntity(response.b());
        LogUtils.d("AppClient", body);
      }
    }catch (f_2 e){
      throw rethrow(new Exception("网络错误"));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return body;
  }

  // Throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
