/*
 * Holds one test of the plan: its id, its project id and a map of string parameters. Credentials
 * are built on demand from two authentication parameters. When the auth data parameter is present,
 * the auth type parameter becomes mandatory.
 */
package org.bravibex.tf2.squash.testplan.library.model.testspecs;

import java.util.HashMap;
import java.util.Map;

import org.bravibex.tf2.squash.testplan.library.model.Credentials;
import org.bravibex.tf2.squash.testplan.library.model.CredentialsType;
import org.bravibex.tf2.squash.testplan.library.model.InvalidTestPlanException;

public class Test{

	private static final String TC_AUTH_DATA_PARM_KEY = "AUTOM_SOURCE_CODE_REPOSITORY_AUTHENTICATION";
	private static final String TC_AUTH_TYPE_PARM_KEY = "AUTOM_SOURCE_CODE_REPOSITORY_AUTHENTICATION_TYPE";

	private String id;
	private Long tmProjectId;
	/**
	 * Starts empty; setParam may replace it with null, which addParam then recreates.
	 */
	private Map<String,  String> param = new HashMap<>();

	public Test() {
	}

	public Map<String, String> getParam() {
		return param;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setParam(Map< String,  String> param) {
		this.param = param;
	}

	/**
	 * Synchronization covers only this method, not the getters or setParam.
	 */
	public synchronized void addParam(String name, String value){
		if (this.param == null) {
			this.param = new HashMap<>();
		}
		this.param.put(name, value);
	}

	/**
	 * Returns null when no auth data parameter exists. Otherwise it decodes the type and lets that
	 * type build the credentials from the raw auth data string.
	 */
	public Credentials extractCredentials() {
		if (getParam().containsKey(TC_AUTH_DATA_PARM_KEY)) {
			CredentialsType credentialsType = credentialsType();
			return credentialsType.buildCredentials(this.authData());
		}else{
			return null;
		}
	}

	/**
	 * Throws InvalidTestPlanException when auth data is present without a type. Rejection of an
	 * unknown type string is left to CredentialsType.decode.
	 */
	private CredentialsType credentialsType() throws InvalidTestPlanException{
		String authTypeString = this.authType();
		if (authTypeString == null) {
			throw new InvalidTestPlanException("Missing the mandatory auth type test case parameter");
		}

		CredentialsType credentialsType = CredentialsType.decode(authTypeString);
		return credentialsType;
	}

	private String authType(){
		return getParam().get(TC_AUTH_TYPE_PARM_KEY);
	}

	private String authData(){
		return getParam().get(TC_AUTH_DATA_PARM_KEY);
	}

	public Long getTmProjectId() {
		return tmProjectId;
	}

	public void setTmProjectId(Long tmProjectId) {
		this.tmProjectId = tmProjectId;
	}
}
