/*
 * Declares conversions for test cases in the pivot format. Imported pivots become TestCase,
 * dataset parameters, datasets and action or keyword steps, and jOOQ records become the matching
 * pivots.
 */
package org.bravibex.tm.service.pivot.converters;

import java.util.Map;

import org.jooq.Record;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.testcase.ActionTestStep;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.KeywordTestStep;
import org.bravibex.tm.domain.testcase.Parameter;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.TestCasePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.ActionStepPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.CalledTestCasesPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.DatasetParamPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.DatasetPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.KeywordPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotImportMetadata;

public interface TestCasePivotConverterService {
	/**
	 * The nature and type info lists are resolved by the caller and passed in, rather than read
	 * from the pivot.
	 */
	TestCase pivotToTestCase(TestCasePivot testCasePivot, InfoList nature, InfoList type,
									PivotImportMetadata metadata);

	Parameter pivotToDatasetParameter(DatasetParamPivot parameterPivot);

	/**
	 * Datasets refer to Parameter objects through the given map. Parameters are therefore
	 * converted with pivotToDatasetParameter and gathered into that map before any dataset that
	 * uses them.
	 */
	Dataset pivotToDataset(DatasetPivot datasetPivot, Map<String, Parameter> parameters);

	ActionTestStep pivotToActionTestStep(ActionStepPivot stepPivot);

	KeywordTestStep pivotToKeywordTestStep(KeywordPivot stepPivot);

	/**
	 * Takes a content id alongside the record, in the same way as the test case attachment
	 * conversions elsewhere in the pivot code.
	 */
	TestCasePivot testCaseRecordToTestCasePivot(Record testCaseRecord, Long contentId);

	KeywordPivot keywordStepRecordToKeywordPivot(Record keywordRecord);

	ActionStepPivot actionStepRecordToActionStepPivot(Record actionStepRecord);

	DatasetParamPivot parameterRecordToDatasetParamPivot(Record parameterRecord);

	/**
	 * Produces the called-test-case pivot from a record; there is no matching pivotTo method here.
	 */
	CalledTestCasesPivot calledTestCaseRecordToCalledTestCasePivot(Record calledTestCaseRecord);
}
