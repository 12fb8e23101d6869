package org.bravibex.tm.plugin.rest.admin.jackson.model;

/**
 * A callback URL tagged "callback-url"; both constructors leave the tag at that default.
 */
public class SquashCallbackUrlDto {

	private String _type = "callback-url";

	private String url;

	public SquashCallbackUrlDto() {
	}

	public SquashCallbackUrlDto(String url) {
		this.url = url;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
