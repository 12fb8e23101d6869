package org.bravibex.tm.plugin.rest.admin.jackson.model;

public class BannerMessageDto {

	/**
	 * This is the type name written into the body; a request can overwrite it through set_type.
	 */
	private String _type = "banner-message";

	private String message;

	public BannerMessageDto() {
	}

	public BannerMessageDto(String message) {
		this.message = message;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
