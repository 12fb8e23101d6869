/*
 * Maps a Test to a TestExecution whose definition is the automated test reference, whose
 * parameters are the test's parameters minus every key starting with "AUTOM_", and whose id is the
 * test id. A null key is compared as an empty string, so it is kept. Collectors.toMap throws on a
 * null value.
 */
package org.bravibex.tf2.squash.testplan.library.model.mapper;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.opentestfactory.utils.ObjectUtils;
import org.bravibex.tf2.squash.testplan.library.model.TestExecution;
import org.bravibex.tf2.squash.testplan.library.model.testspecs.Test;

class TestToTestExecution implements Function<Test, TestExecution> {

	private static final String TF2_AUTOM_PARAMETER_KEY_PREFIX = "AUTOM_";

	@Override
	public TestExecution apply(Test test) {
		Map<String, String> param = test.getParam().entrySet().stream()
			// Filter automation parameters
			.filter(entry -> !ObjectUtils.nonNullOrElse(entry.getKey(), "").startsWith(TF2_AUTOM_PARAMETER_KEY_PREFIX))
			.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
		return new TestExecution(
			test.getParam().get("AUTOM_AUTOMATED_TEST_REFERENCE"),
			param,
			test.getId());
	}
}
