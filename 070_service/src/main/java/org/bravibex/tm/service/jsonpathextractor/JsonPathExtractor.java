package org.bravibex.tm.service.jsonpathextractor;

import org.springframework.stereotype.Component;

import com.jayway.jsonpath.InvalidPathException;
import com.jayway.jsonpath.JsonPath;

/**
 * The JSON paths that locate a value in an AI server's answer (for example "$.choices[0].message.content").
 */
@Component
public class JsonPathExtractor {

	public boolean isPathValid(String path) {
		// A null or blank path is rejected without compiling it.
		if (path == null || path.isBlank()) {
			return false;
		}
		try {
			JsonPath.compile(path);
			return true;
		} catch (InvalidPathException | IllegalArgumentException e) {
			return false;
		}
	}
}
