/*
 * Declares a credentials class whose only member is a nested enum with one content type,
 * APPLICATION_JSON.
 */
package org.bravibex.tm.domain.servers;

public class StoredCredentials {

	public enum ContentType {
		APPLICATION_JSON
	}
}
