/*
 * Lists the properties of a Jira remote synchronisation that a patcher may change, each with its
 * property name, its Java type and the names of the accessors used to reach it. An accessor name
 * defaults to "get" or "set" plus the capitalised property name unless one is given explicitly.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

public enum JiraRemoteSynchronisationPatchableAttributes implements PatchableAttributes {

	SERVER_NAME("serverName", String.class ),
	SERVER_ID("serverId", Long.class),
	NAME("name", String.class ),
	SELECT_TYPE("selectType", String.class ),
	SELECT_TYPE_CONST("selectTypeConst", String.class),
	SELECT_VALUE("selectValue", String.class ),
	ADDITIONAL_JQL("additionalJQL", String.class),
	SYNCHRONISATION_PATH("synchronisationPath", String.class ),
	/**
	 * Although the type is boolean.class, its accessors still default to
	 * "getRestrainToActiveSprint" and "setRestrainToActiveSprint", not an "is" form.
	 */
	RESTRAIN_TO_ACTIVE_SPRINT("restrainToActiveSprint", boolean.class ),
	RESTRAIN_TO_ACTIVE_SPRINT_VALUE("restrainToActiveSprintValue", String.class),
	LAST_SYNC_DATE("lastSyncDate", String.class),
	LAST_SUCCESS_FUL_SYNC_DATE("lastSuccessfulSyncDate", String.class),
	LAST_STATUS("lastStatus", String.class ),
	STATUS("status", String.class ),
	SYNCHRONISATION_ENABLE("synchronisationEnable", boolean.class );

	private String propertyName;
	private Class propertyClass;
	private String getterName;
	private String setterName;


	JiraRemoteSynchronisationPatchableAttributes(String propertyName, Class propertyClass){
		this.propertyName = propertyName;
		this.propertyClass = propertyClass;
	}

	/**
	 * Explicit accessor names replace the derived ones; a blank string counts as absent.
	 */
	JiraRemoteSynchronisationPatchableAttributes(String propertyName, Class propertyClass, String getterName, String setterName){
		this.propertyName = propertyName;
		this.propertyClass = propertyClass;
		this.getterName = getterName;
		this.setterName = setterName;
	}

	public String getPropertyName(){
		return propertyName;
	}

	@Override
	public Class getPropertyClass(){
		return propertyClass;
	}

	@Override
	public String getGetterName(){
		// For example, "additionalJQL" gives "getAdditionalJQL", because capitalize uppercases
		// only the first letter and leaves the rest as it is.
		if(StringUtils.isBlank(getterName)){
			return new StringBuilder("get").append(StringUtils.capitalize(getPropertyName())).toString();
		}
		return getterName;
	}

	@Override
	public String getSetterName(){
		// Uses the same derivation as the getter, so "lastSyncDate" becomes "setLastSyncDate".
		if(StringUtils.isBlank(setterName)){
			return new StringBuilder("set").append(StringUtils.capitalize(getPropertyName())).toString();
		}
		return setterName;
	}

}
