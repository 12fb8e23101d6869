/*
 * Names the server properties that may be patched, four of them String and one an
 * AuthenticationProtocol, and produces their accessor method names. Each constant uses the
 * two-argument constructor, so every name is derived as "get" or "set" plus the capitalized
 * property name.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

public enum ScmServerPatchableAttributes implements PatchableAttributes {
	/**
	 * The property name is "Url". capitalize leaves it unchanged, so the accessors are getUrl and
	 * setUrl, the same names "url" would produce.
	 */
	URL("Url", String.class), 
	NAME("name", String.class), 
	KIND("kind", String.class), 
	COMMITTER_MAIL("committerMail", String.class), 
	AUTHENTICATION_PROTOCOL("authenticationProtocol", AuthenticationProtocol.class);

	private String propertyName;
	private Class propertyClass;
	private String getterName;
	private String setterName;

	ScmServerPatchableAttributes(String propertyName, Class propertyClass) {
		this.propertyName = propertyName;
		this.propertyClass = propertyClass;
	}

	ScmServerPatchableAttributes(String propertyName, Class propertyClass, String getterName, String setterName) {
		this.propertyName = propertyName;
		this.propertyClass = propertyClass;
		this.getterName = getterName;
		this.setterName = setterName;
	}

	public String getPropertyName() {
		return this.propertyName;
	}

	@Override
	public Class getPropertyClass() {
		return this.propertyClass;
	}

	@Override
	public String getGetterName() {
		// With no override, COMMITTER_MAIL gives getCommitterMail and AUTHENTICATION_PROTOCOL
		// gives getAuthenticationProtocol.
		if (StringUtils.isBlank(this.getterName)) {
			return new StringBuilder("get").append(StringUtils.capitalize(this.getPropertyName())).toString();
		} else {
			return this.getterName;
		}
	}

	@Override
	public String getSetterName() {
		if (StringUtils.isBlank(this.setterName)) {
			return new StringBuilder("set").append(StringUtils.capitalize(this.getPropertyName())).toString();
		} else {
			return this.setterName;
		}
	}

}
