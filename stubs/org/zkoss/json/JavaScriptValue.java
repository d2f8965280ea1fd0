// Stand-in for the component framework's script value: a script, rendered unquoted in JSON.
package org.zkoss.json;

import org.json.simple.JSONAware;

public class JavaScriptValue implements JSONAware {
	private final String script;

	public JavaScriptValue(String script) {
		this.script = script;
	}
	@Override
	public String toJSONString() {
		return script;
	}
}
