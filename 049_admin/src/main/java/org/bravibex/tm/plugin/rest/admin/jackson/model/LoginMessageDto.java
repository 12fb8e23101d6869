package org.bravibex.tm.plugin.rest.admin.jackson.model;

public class LoginMessageDto {

	/**
	 * This is the type name written into the body; a request can overwrite it through set_type.
	 */
	private String _type = "login-message";

	private String message;

	public LoginMessageDto() {
	}

	public LoginMessageDto(String message) {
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
