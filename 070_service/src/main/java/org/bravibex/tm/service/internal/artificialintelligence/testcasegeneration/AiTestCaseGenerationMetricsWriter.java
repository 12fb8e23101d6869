package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

/**
 * Counts, per generation metrics record, the generated test cases that users accepted. The data model holds no
 * metrics table, so the counts are kept in memory and logged.
 */
@Component
public class AiTestCaseGenerationMetricsWriter {

	private static final Logger LOGGER = LoggerFactory.getLogger(AiTestCaseGenerationMetricsWriter.class);

	/**
	 * Kept only while the application runs, with one entry per metrics id that is never removed.
	 */
	private final Map<Long, Integer> acceptedByMetricsId = new ConcurrentHashMap<>();

	public void recordAccepted(Long metricsId, int acceptedCount) {
		// merge adds to any earlier count atomically: 2 then 3 give a total of 5. A null id
		// throws.
		int total = acceptedByMetricsId.merge(metricsId, acceptedCount, Integer::sum);
		LOGGER.info("AI test case generation {}: {} test case(s) accepted ({} in all)", metricsId, acceptedCount, total);
	}
}
