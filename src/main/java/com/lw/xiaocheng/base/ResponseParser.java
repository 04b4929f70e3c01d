package com.lw.xiaocheng.base;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A server reply: code, message and the result object. Each key of result names a class in
 * com.lw.xiaocheng.model; an object value becomes one instance, an array a list of them.
 */
public class ResponseParser {
	private String status;
	private String message;
	private HashMap<String, BaseModel> objects = new HashMap<String, BaseModel>();
	private HashMap<String, ArrayList> lists = new HashMap<String, ArrayList>();

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void parseJson(String resultJson) throws Exception {
		// A null reply, or one that is not a JSON object, leaves the parser empty without an
		// error.
		if (resultJson == null || !resultJson.trim().startsWith("{"))
			return;
		JSONObject result = new JSONObject(resultJson);
		Iterator<String> keys = result.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Class<?> cls;
			try {
				// Keys with no model class are skipped. A key must match the class's simple name
				// exactly, case included.
				cls = Class.forName("com.lw.xiaocheng.model." + key);
			} catch (ClassNotFoundException e) {
				continue;
			}
			// Only object and array values are kept. Strings, numbers and other values under a
			// model key are ignored.
			Object value = result.get(key);
			if (value instanceof JSONObject) {
				objects.put(key, toModel(cls, (JSONObject) value));
			} else if (value instanceof JSONArray) {
				JSONArray array = (JSONArray) value;
				ArrayList list = new ArrayList();
				for (int i = 0; i < array.length(); i++) {
					// Array entries that are not objects are dropped, so the list can be shorter
					// than the array.
					JSONObject item = array.optJSONObject(i);
					if (item != null)
						list.add(toModel(cls, item));
				}
				lists.put(key, list);
			}
		}
	}

	// Fills fields by their declared names, since the setters are not named after the keys.
	private BaseModel toModel(Class<?> cls, JSONObject json) throws Exception {
		// Needs an accessible no-arg constructor. Any reflection failure propagates out of
		// parseJson.
		BaseModel model = (BaseModel) cls.newInstance();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// Searches superclasses up to BaseModel, and the first class that declares the name
			// wins.
			for (Class<?> c = cls; c != null && c != BaseModel.class; c = c.getSuperclass()) {
				try {
					Field field = c.getDeclaredField(key);
					// Only String fields are filled. A key that names a field of another type ends
					// the search without setting anything. JSON null becomes null, and numbers
					// become their text.
					if (field.getType() == String.class) {
						field.setAccessible(true);
						field.set(model, json.isNull(key) ? null : json.optString(key));
					}
					break;
				} catch (NoSuchFieldException e) {
				}
			}
		}
		return model;
	}

	public BaseModel getObject(String modelName) {
		return objects.get(modelName);
	}

	/**
	 * Returns an empty list, not null, for a missing key. getObject returns null in that case.
	 */
	public ArrayList getList(String modelName) {
		ArrayList list = lists.get(modelName);
		return list != null ? list : new ArrayList();
	}
}
