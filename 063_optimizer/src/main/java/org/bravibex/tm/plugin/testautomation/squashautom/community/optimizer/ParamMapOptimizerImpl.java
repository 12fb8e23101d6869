/*
 * Copies a parameter map into a string-valued map, dropping each entry whose key begins with one
 * of three prefixes and converting the remaining values with toString.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.community.optimizer;

import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.optimizer.ParamMapOptimizer;

/**
 * This implementation filters out the TS_CUF, CPG_CUF and IT_CUF entries.
 */
@Component
public class ParamMapOptimizerImpl implements ParamMapOptimizer {

	/**
	 * Matching uses startsWith and is case-sensitive, so TS_CUF_browser is dropped while
	 * ts_cuf_browser is kept.
	 */
	private static final String TS_CUF_PREFIX = "TS_CUF";
	private static final String CPG_CUF_PREFIX = "CPG_CUF";
	private static final String IT_CUF_PREFIX = "IT_CUF";

	@Override
	public Map<String, String> optimizeParamMap(Map<String, Object> originalParamMap) {

		// Source keys are already unique, so toMap never meets a duplicate; a null value fails at
		// toString.
		return originalParamMap.entrySet().stream()
			.filter(
				entry -> !(
					entry.getKey().startsWith(TS_CUF_PREFIX) ||
						entry.getKey().startsWith(CPG_CUF_PREFIX )||
						entry.getKey().startsWith(IT_CUF_PREFIX )
				)
			)
			.collect(Collectors.toMap(Map.Entry::getKey, entry -> entry.getValue().toString()));
	}
}
