package org.bravibex.tm.plugin.saml.properties;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * There are a few shortcuts for which properties hold keys codes for trusted identity
 * providers.
 *
 * Namely,
 * <ul>
 *     <li>if it is blank or 'all' -> every key code is accepted (returns null);</li>
 *     <li>if it is 'none' -> no key code is accepted (return an empty set);</li>
 *     <li>any other type of values will be accepted as a set of trusted identity providers keys</li>
 * </ul>
 * 
 * This class converts the value of these properties to what is expected by the Spring configuration.
 *
 */
class TrustedKeys {
	
	static final String POLICY_ALL = "all";
	static final String POLICY_NONE = "none";
	
	private TrustedKeys(){
	}
	
	/**
	 * Null is the shape meaning "trust every key", so callers must treat a null result as all, not
	 * as missing.
	 */
	private static final Set<String> SET_ALL = null;
	/**
	 * Shared unmodifiable empty set meaning "trust no key"; callers must not try to add to it.
	 */
	private static final Set<String> SET_NONE = Collections.unmodifiableSet(new HashSet<>());
	
	/**
	 * Convert this set to a value that is acceptable to Spring config :
	 * 
	 * <ul>
	 * 	<li>all -> null</li>
	 * 	<li>none -> empty set</li>
	 * 	<li>any other type of values will be returned as it is</li>
	 * </ul>
	 * 
	 * @param orig the set as declared in the configuration
	 * @return the set in the state that is acceptable to Spring config
	 */
	static Set<String> toSpringTrustedKeys(Set<String> orig){
		
		Set<String> result;
		
		// An absent property is treated like "all".
		if (orig == null){
			result = SET_ALL;
		}
		else if (orig.size() == 1){
			String code = orig.iterator().next();
			if (isAll(code)){
				result = SET_ALL;
			}
			else if (isNone(code)){
				result = SET_NONE;
			}
			else{
				result = orig;
			}
		}
		else{
			result = orig;
		}
		return result;
	}
	
	
	
	private static boolean isAll(String code){
		// A blank single entry also means all, and the match ignores case, so "ALL" works.
		if (StringUtils.isBlank(code) || POLICY_ALL.equalsIgnoreCase(code)){
			return true;
		}
		else{
			return false;
		}
	}
	
	private static boolean isNone(String code){
		return POLICY_NONE.equalsIgnoreCase(code);
	}
	
}
