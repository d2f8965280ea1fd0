// Stand-in for the chart library's option objects: keeps an object's option values and renders them as JSON.
package org.zkoss.chart;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.json.simple.JSONAware;
import org.json.simple.JSONValue;

public class Options implements JSONAware {
	private final Map<String, Object> options = new LinkedHashMap<>();
	// the list of its chart that holds a series or an axis
	List<? extends Options> owner;

	protected void set(String key, Object value) {
		options.put(key, value);
	}
	protected Object get(String key) {
		return options.get(key);
	}
	/** The option object under the key, created on first use. */
	@SuppressWarnings("unchecked")
	protected <T> T child(String key, Supplier<T> create) {
		return (T) options.computeIfAbsent(key, k -> create.get());
	}
	public void setEnabled(boolean enabled) {
		set("enabled", enabled);
	}
	/** Takes a series or an axis off its chart. */
	public void remove() {
		if (owner != null) owner.remove(this);
		owner = null;
	}
	@Override
	public String toJSONString() {
		return JSONValue.toJSONString(options);
	}
}
