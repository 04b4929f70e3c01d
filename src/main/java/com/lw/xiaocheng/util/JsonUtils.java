/*
 * Bridges models and JSON: reflection copies named fields of BaseModel objects into maps, and
 * parseResult unpacks a response envelope with code, message and result keys into a
 * ResponseParser. A malformed envelope is rethrown unchecked with a format-error message.
 */
package com.lw.xiaocheng.util;

import android.annotation.SuppressLint;

import com.lw.xiaocheng.base.BaseModel;
import com.lw.xiaocheng.base.ResponseParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	@SuppressLint("DefaultLocale")
	public static String capitalize(String key) {
		if (key != null && !"".equals(key))
			return key.substring(0, 1).toUpperCase() + key.substring(1);
		else
			return key;
	}

	/**
	 * Every element must be a BaseModel or the cast throws ClassCastException; the result keeps
	 * input order.
	 */
	public static List toMapList(List objList, final String[] params) {
		List maps = new ArrayList();
		for (BaseModel o : (List<BaseModel>) objList) {
			Map childMap = toMap((BaseModel) o, params);
			maps.add(childMap);
		}

		return maps;
	}
	
	/**
	 * Reads only fields declared on the object's own class, not inherited ones; the first missing
	 * key stops the loop, so the map holds only the keys before it.
	 */
	public static Map toMap(BaseModel obj, final String[] params) {
		Map map = new HashMap();
		try {
			for (String key : params) {
				Field field = obj.getClass().getDeclaredField(key);
				field.setAccessible(true);
				Object value = field.get(obj);
				map.put(key, value);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}
	@SuppressLint("UseValueOf")
	  public static boolean isIntNull(int i) {
	    Integer ii = new Integer(i);
	    if (ii == null) {
	      return true;
	    }
	    return false;
	  }
	/**
	 * All three keys are required: a missing one raises JSONException and reaches rethrow. Other
	 * exceptions are printed and the partly filled parser is returned.
	 */
	public static ResponseParser parseResult(String result) {
    		ResponseParser parser = new ResponseParser();
     		try { 	 
     			JSONObject jsonParser = new JSONObject(result);
     			if (jsonParser != null){
     				parser.setStatus(jsonParser.getString("code"));         
     				parser.setMessage(jsonParser.getString("message"));
     	 
     				String resultData = jsonParser.getString("result");
     				parser.parseJson(resultData);
     			}
     		}catch (JSONException e) {
     			throw rethrow(new Exception("消息格式错误"));
     		}catch (Exception e){
     			e.printStackTrace();
 			}
    		return parser;
	}

	// Throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
