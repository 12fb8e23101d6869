package org.opensaml.saml.saml2.core;

/**
 * The name identifier that an authentication request asks for: its format, and whether the identity provider may
 * create one.
 */
public class NameIDPolicy {

	private String format;

	private Boolean allowCreate;

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public Boolean getAllowCreate() {
		return allowCreate;
	}

	public void setAllowCreate(Boolean allowCreate) {
		this.allowCreate = allowCreate;
	}
}
