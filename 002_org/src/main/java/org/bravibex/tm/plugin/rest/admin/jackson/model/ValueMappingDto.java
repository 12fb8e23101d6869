package org.bravibex.tm.plugin.rest.admin.jackson.model;

/**
 * The YAML value mapping of a project.
 */
public class ValueMappingDto {

	/**
	 * The YAML text is held as one string and is not parsed here.
	 */
	private String script;

	public ValueMappingDto() {
	}

	public ValueMappingDto(String script) {
		this.script = script;
	}

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}
}
