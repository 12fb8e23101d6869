package org.bravibex.tm.service.internal.testcase;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.testcase.ActionTestStep;
import org.bravibex.tm.domain.testcase.Parameter;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.internal.batchimport.Batch;
import org.bravibex.tm.service.internal.repository.ParameterDao;
import org.bravibex.tm.service.testcase.ParameterModificationService;

@Service
@Transactional
public class ParameterModificationServiceImpl implements ParameterModificationService {

	/** A parameter in a step text: ${name}. */
	private static final Pattern PARAMETER_USE = Pattern.compile("\\$\\{([A-Za-z0-9_-]+)\\}");

	private final ParameterDao parameterDao;

	public ParameterModificationServiceImpl(ParameterDao parameterDao) {
		this.parameterDao = parameterDao;
	}

	@Override
	public void createParamsForSteps(Map<Long, TestCase> testCasesById, List<Batch<ActionTestStep>> addedStepsBatches) {
		for (Batch<ActionTestStep> batch : addedStepsBatches) {
			TestCase testCase = testCasesById.get(batch.getTargetId());
			// A LinkedHashSet keeps first-use order and drops repeats, so a name used in several
			// steps gives one parameter.
			Set<String> names = new LinkedHashSet<>();
			for (ActionTestStep step : batch.getEntities()) {
				// With "Log in as ${user} with ${pwd}", the names are user and pwd. A name with a
				// space or a dot is not matched.
				collectNames(step.getAction(), names);
				collectNames(step.getExpectedResult(), names);
			}
			for (String name : names) {
				// The comparison is case-sensitive, so "User" and "user" are two parameters.
				boolean declared = testCase.getParameters().stream().anyMatch(p -> p.getName().equals(name));
				if (!declared) {
					new Parameter(name).setTestCase(testCase);
				}
			}
		}
	}

	private static void collectNames(String text, Set<String> names) {
		// A null action or expected result contributes no names.
		if (text == null) {
			return;
		}
		Matcher matcher = PARAMETER_USE.matcher(text);
		while (matcher.find()) {
			names.add(matcher.group(1));
		}
	}

	@Override
	public void addParametersToTestCases(Map<TestCase, List<Parameter>> parametersByTestCase) {
		parametersByTestCase.forEach((testCase, parameters) -> {
			for (Parameter parameter : parameters) {
				// Each parameter is bound to its test case before it is saved.
				parameter.setTestCase(testCase);
				parameterDao.save(parameter);
			}
		});
	}
}
