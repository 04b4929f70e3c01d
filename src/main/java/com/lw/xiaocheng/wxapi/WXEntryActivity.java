/*
 * Completes a WeChat login or share that returns to this activity: onCreate hands the launching
 * intent to the SDK, which calls back onReq or onResp. For a successful auth response, onResp
 * stores the authorization code and starts getAccessTokenTask on a new thread. getAccessToken
 * exchanges that code for accessToken and openId over HTTP GET, and getUserInfo uses those two
 * values to fetch nickname and unionId. ResultHandler starts getUserInfoTask on message 0 once
 * accessToken is set, and uploads unionId and nickname on message 1. Every other response only
 * shows a toast, and the activity closes itself after each response.
 */
package com.lw.xiaocheng.wxapi;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import com.lw.xiaocheng.base.BaseUi;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.HttpUtil;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseUi implements IWXAPIEventHandler {
	
	private static final String WXAPP_ID = "YOUR_WX_APP_ID";
    private static final String WXAPP_PORT = "YOUR_WX_APP_SECRET";
    
    /**
     * getAccessToken appends the code and grant_type to this prefix, giving a URL ending in
     * &code=X&grant_type=authorization_code.
     */
    private static final String REQ_URL_GET_OPENID = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WXAPP_ID + "&secret=" + WXAPP_PORT;
    /**
     * The access token goes directly after this prefix, followed by &openid= and the open id.
     */
    private static final String REQ_URL_GET_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?access_token=";
	/**
	 * Package-private so ResultHandler can read it; it stays null until getAccessToken parses a
	 * 200 response.
	 */
	String accessToken;
    private String code;
    private String openId;
	
	private IWXAPI 	wxApi2;
	
	/**
	 * Filled by getUserInfo and read by ResultHandler, which uploads only when unionId is
	 * non-null.
	 */
	String unionId;
    String nickname;
    
    //获取AccessToken任务
    Runnable getAccessTokenTask = new AccessTokenTask(this);
    
    //获取微信用户信息任务
    Runnable getUserInfoTask    = new UserInfoTask(this);
    
    //数据处理Handler
	@SuppressLint("HandlerLeak")
	Handler handler16           = new ResultHandler(this);
	
	final void getAccessToken()
    {
        // On the successful-auth path, onResp sets code before it starts the task thread.
        String reqUrl = REQ_URL_GET_OPENID + "&code=" + code + "&grant_type=authorization_code";
        String result = null;
        HttpClient httpClient = new DefaultHttpClient();
        
        HttpGet httpRequest = new HttpGet(reqUrl);
        try
        {
        	//发送get请求，并将响应内容转换为字符串
        	HttpResponse response = httpClient.execute(httpRequest);
            // Only a 200 status is parsed; any other status leaves accessToken and openId
            // unchanged.
            if (200 == response.getStatusLine().getStatusCode())
            {
                result = HttpUtil.readEntityToString(response.getEntity());
                LogUtils.d("WXEntryActivity", "response httpResult received");
                
                JSONObject json = new JSONObject(result);
                if(json != null) {
                	// getString throws JSONException for a missing key. Because access_token is
                	// read first, a reply without openid still sets accessToken but leaves openId
                	// unchanged, and the catch below only prints the error.
                	accessToken = json.getString("access_token");
                	openId = json.getString("openid");
                }
                
                LogUtils.d("WXEntryActivity", "getAccessToken, access_Token received");
            }
            else {
                LogUtils.d("WXEntryActivity", "responseCode is not OK !");
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally {
            // Runs in finally, so the client's connections are released after success and after
            // every caught failure; each call creates its own client.
            httpClient.getConnectionManager().shutdown();
        }

    }
	
	final void getUserInfo() {
        // Needs getAccessToken to have run first; otherwise both values are null and are
        // concatenated as the text "null".
        String reqUrl = REQ_URL_GET_USER_INFO + accessToken + "&openid=" + openId ;
        String result = null;
        HttpClient httpClient = new DefaultHttpClient();
        
        HttpGet httpRequest = new HttpGet(reqUrl);
        try
        {
            //发送get请求，并将响应内容转换为字符串
            HttpResponse httpResponse = httpClient.execute(httpRequest);
            if (200 == httpResponse.getStatusLine().getStatusCode())
            {
                result = HttpUtil.readEntityToString(httpResponse.getEntity());
                LogUtils.d("WXEntryActivity", "response httpResult = " + result);
                
                JSONObject json = new JSONObject(result);
                if(json != null) {
                    // nickname is assigned before unionid is read, so a reply without unionid
                    // leaves unionId null and ResultHandler skips the upload.
                    nickname = json.getString("nickname");
                    unionId = json.getString("unionid");
                }
                
                LogUtils.d("WXEntryActivity", "getUserInfo,nick = " + nickname + " unionid = " + unionId);
            }
            else
            {
                LogUtils.d("WXEntryActivity", "responseCode isn not OK !");
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally {
            httpClient.getConnectionManager().shutdown();
        }
  
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The API object must exist before handleIntent, which routes the intent to onReq or
		// onResp with this activity as handler.
		wxApi2 = WXAPIFactory.createWXAPI(this, WXAPP_ID, false);
        wxApi2.handleIntent(this.getIntent(), this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onReq(BaseReq req) {
		LogUtils.d("WXEntryActivity", "onReq：" + req);
	}

	@Override
	public void onResp(BaseResp resp) {
		String result = "";
		boolean showToast = true;
		Bundle bundle		   = new Bundle();
		// Inside each error-code case, respType separates login (COMMAND_SENDAUTH) from share
		// (COMMAND_SENDMESSAGE_TO_WX).
		int respType = resp.getType();
		LogUtils.d("WXEntryActivity", "onResp，resp.errCode = " + resp.errCode + " respType" + respType);
		
        switch (resp.errCode)
        {   
            case BaseResp.ErrCode.ERR_OK:				
            	
            	if(ConstantsAPI.COMMAND_SENDAUTH == respType) {
            		result = "登录成功";
                	showToast = false;
                	
                	// The response is round-tripped through a Bundle so it can be read as a
                	// SendAuth.Resp and its code taken.
                	resp.toBundle(bundle);
        			SendAuth.Resp authResp = new SendAuth.Resp(bundle);
        			code = authResp.code;
        			
        			LogUtils.d("WXEntryActivity", "resp.errCode:" + resp.errCode);
        			
        			// The network work runs off the UI thread, and this method still goes on to
        			// closeSelf right after starting the thread.
        			new Thread(getAccessTokenTask).start();
            	}
            	else if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == respType) {
            		result = "分享成功";
            	}
            	break;
            	
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            	
            	if(ConstantsAPI.COMMAND_SENDAUTH == respType) {
            		result = "登录取消";
            	}
            	else if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == respType) {
                    result = "分享取消";
                }
                break;
                
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            	
            	if(ConstantsAPI.COMMAND_SENDAUTH == respType) {
            		result = "登录拒绝";
            	}else if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == respType) {
                    result = "分享拒绝";
                }
                break;
                
            // Unlisted error codes leave result empty. Listed codes with any other response type
            // do the same.
            default: {
            	result = "";
                break;
            }
        }

        // showToast is false only for a successful login, so that case shows no toast here.
        if(showToast) {
        	showToast(result);	
        }
        
        // Runs for every response, including a successful login whose token thread may still be
        // running.
        closeSelf();
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
