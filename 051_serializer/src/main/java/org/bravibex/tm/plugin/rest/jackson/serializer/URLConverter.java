/*
 * Jackson converter that writes a URL as its string form, with null becoming an empty string.
 */
package org.bravibex.tm.plugin.rest.jackson.serializer;

import tools.jackson.databind.util.StdConverter;

import java.net.URL;

public class URLConverter extends StdConverter<URL, String> {

	@Override
	public String convert(URL value){
		if (value == null) {
			return "";
		} else {
			return value.toString();
		}
	}
}
