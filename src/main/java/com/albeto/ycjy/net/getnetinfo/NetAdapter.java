/*
 * Implements NetAccess by routing a command code through CommandInfo to one of two remote
 * interfaces and turning each reply into a JSONObject that carries a boolean "result". The object
 * form chooses the interface by the command's service, while the array form always uses the
 * second-phase interface.
 */
package com.albeto.ycjy.net.getnetinfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetAdapter implements NetAccess {
	
	private SecondPhaseInterface secInterface;
	private FirstPhaseInterface fstInterface;
	private CommandInfo commandInfo;

	public NetAdapter() {
		super();
		secInterface = new SecondPhaseInterface();
		fstInterface = new FirstPhaseInterface();
		commandInfo = new CommandInfo();
	}

	@Override
	public JSONObject getNetInfo(int command, JSONObject argu) {
		JSONObject back = null;
		switch (commandInfo.getCommandService(command)) {
		case CommandInfo.SERVICE1:
			// SERVICE1 receives the numeric code itself; its reply string is stored unparsed under
			// "content" alongside result true.
			String json = fstInterface.execute(argu, command);
			back = new JSONObject();
			if (json != null) {
				try {
					back.put("result", true);
					back.put("content", json);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

			} else {
				try {
					back.put("result", false);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			break;
		case CommandInfo.SERVICE2:
			// SERVICE2 receives the method name, and its reply is parsed as a JSON object to which
			// result true is added; a null reply means failure.
			String sjson = secInterface.excute(argu,
					commandInfo.getCommand(command));
			if (sjson != null) {
				try {
					back = new JSONObject(sjson);
					back.put("result", true);
			 
				} catch (JSONException e) {
					e.printStackTrace();
					 
					// A reply that is not a JSON object still reports result true, but with no
					// other fields.
					back = new JSONObject();
					try {
						back.put("result", true);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}
			} else {
				back = new JSONObject();
				try {
					back.put("result", false);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			break;
		default:
			break;
		}
		return back;
	}

	@Override
	public JSONObject getNetInfo(int command, JSONArray argu) {
		JSONObject back = null;
		String json = null;
		json = secInterface.execute(argu,
				commandInfo.getCommand(command));
		if (json != null) {
			try {
				back = new JSONObject(json);
				back.put("result", true);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			back = new JSONObject();
			try {
				back.put("result", false);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return back;
	}

}
