// Stand-in for the spreadsheet's JSON array: a list rendered by json-simple.
package io.keikai.json;

import java.util.ArrayList;

import org.json.simple.JSONAware;

public class JSONArray<E> extends ArrayList<E> implements JSONAware {
	@Override
	public String toJSONString() {
		return org.json.simple.JSONArray.toJSONString(this);
	}
}
