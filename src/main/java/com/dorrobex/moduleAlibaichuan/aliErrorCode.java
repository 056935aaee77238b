/*
 * Builds JSON results shaped as {code, message}: three fixed results held in static fields, and a
 * failure result built on request.
 */
package com.dorrobex.moduleAlibaichuan;

import org.json.JSONException;
import org.json.JSONObject;

public class aliErrorCode {
	
	public static JSONObject _PARA_EMPTY;
	public static JSONObject _SUCCESS;
	public static JSONObject _NOT_LOGIN;
	public JSONObject _ONFAILURE;
	
	/**
	 * Fills the shared static results, so they stay null until the first instance is made, and
	 * each new instance replaces them.
	 */
	public aliErrorCode(){
		try {
			_PARA_EMPTY = new JSONObject("{\"code\":90001,\"message\":\"Parameter is null\"}");
			_SUCCESS = new JSONObject("{\"code\":0,\"message\":\"success\"}");
			_NOT_LOGIN = new JSONObject("{\"code\":90000,\"message\":\"Not logged in\"}");	
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public JSONObject setFailureCode(int code,String message){
		// Code 0 marks success, so a failure passed 0 is reported as 999.
		if(code==0){
			code = 999;
		}
		if(message.equals("")){
			message = "";
		}
		
		try {
			_ONFAILURE = new JSONObject().put("code", code).put("message", message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return _ONFAILURE;
	}
}
