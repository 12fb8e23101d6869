/*
 * Fetches the server's field descriptions once through Bug.fields and keeps them, then derives and
 * keeps two name-keyed views: the listed standard fields and the custom fields offered at bug
 * entry. Each getter fills its cache on first use and returns that same object afterwards, so
 * callers share the cached maps rather than copies.
 */
package org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

public class CacheService {
	
	private static final String FIELDS = "fields";
	private static final String GET_FIELDS = "Bug.fields";
	private static final String NAME = "name";
	private static final String IS_CUSTOM_FIELD = "is_custom";
	private static final Object IS_AVAILABLE_ON_BUG_CREATION ="is_on_bug_entry" ;
		
	/**
	 * Names of the standard fields kept for bug creation; a standard field whose name is not
	 * listed here is left out.
	 */
	private static final List<String> listNonCustomField;
	static{
		listNonCustomField =  new ArrayList<String>();
		listNonCustomField.add("target_milestone");
		listNonCustomField.add("version");
		listNonCustomField.add("assigned_to");
		listNonCustomField.add("component");
		listNonCustomField.add("priority");
		listNonCustomField.add("short_desc");
		listNonCustomField.add("longdesc");
		listNonCustomField.add("op_sys");
		listNonCustomField.add("bug_severity");
		listNonCustomField.add("product");
		listNonCustomField.add("rep_platform");
	}
	

	
	private final XmlRpcClient client;
	
	/** all the fields of the bugzilla instance */
	private Object[] fields;
	/** we only need the custom field which are available for bug creation */
	private Map<String, Map<String, Object>> customFields;
	
	private Map<String, Map<String, Object>> nonCustomFields;
	
	public CacheService(XmlRpcClient client) {
		super();
		this.client = client;
	}
	
	/**
	 * The call takes no parameters, and its reply map carries the descriptions under fields. A
	 * failed call is wrapped and leaves the cache null, so the next call tries again.
	 */
	@SuppressWarnings("unchecked")
	public Object[] getFields() throws BugzillaXmlrpcException {
		try{
			if (fields == null) {
				Map<String, Object[]> result = (Map<String, Object[]>)client.execute(GET_FIELDS, new Object[]{});
				fields = result.get(FIELDS);			
			}
			return fields;
		}catch(XmlRpcException e){
			throw new BugzillaXmlrpcException(e);
		}
		
	}
	
	/**
	 * Keeps a description when is_custom is false and its name is listed, e.g. priority but not a
	 * standard field named bug_status; the result is keyed by name.
	 */
	public Map<String, Map<String, Object>> getNonCustomFieldForBugCreation() throws BugzillaXmlrpcException{
		if(nonCustomFields==null){
			nonCustomFields = new HashMap<String, Map<String, Object>>();
			Map<String, Object> map;
			for(Object o: getFields()){
				@SuppressWarnings("unchecked")
				Map<String, Object> map2 = (Map<String, Object>) o;
				map= map2;
				if (map.get(IS_CUSTOM_FIELD).equals(Boolean.FALSE) && listNonCustomField.contains(map.get(NAME))) {
					nonCustomFields.put((String) map.get(NAME), map);
				}
			}
		}
		return nonCustomFields;
			
	}
	
	
	/**
	 * Keeps descriptions whose is_custom and is_on_bug_entry entries are both true, keyed by field
	 * name.
	 */
	public Map<String, Map<String, Object>> getCustomFieldsOnly() throws BugzillaXmlrpcException{
		if(customFields == null){
			customFields = new HashMap<String, Map<String, Object>>();
			Map<String, Object> map;
			for(Object o: getFields()){
				@SuppressWarnings("unchecked")
				Map<String, Object> map2 =  (Map<String, Object>) o;
				map= map2;
				
				if (map.get(IS_CUSTOM_FIELD).equals(Boolean.TRUE) && map.get(IS_AVAILABLE_ON_BUG_CREATION).equals(Boolean.TRUE)) {
					customFields.put((String) map.get(NAME), map);
				}
			}
		}
		return customFields;
			
	}
	

}
