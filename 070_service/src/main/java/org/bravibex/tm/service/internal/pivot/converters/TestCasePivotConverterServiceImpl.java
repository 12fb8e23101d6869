package org.bravibex.tm.service.internal.pivot.converters;

import static org.bravibex.tm.jooq.domain.Tables.ACTION_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.EXPLORATORY_TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.KEYWORD_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.PARAMETER;
import static org.bravibex.tm.jooq.domain.Tables.SCRIPTED_TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.Map;
import java.util.Objects;

import org.jooq.Record;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.bdd.Keyword;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.testcase.ActionTestStep;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.KeywordTestStep;
import org.bravibex.tm.domain.testcase.Parameter;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseKind;
import org.bravibex.tm.domain.testcase.TestCaseStatus;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.pivotdefinition.FolderPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.TestCasePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.ActionStepPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.CalledTestCasesPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.DatasetParamPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.DatasetPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.KeywordPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotImportMetadata;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot;
import org.bravibex.tm.service.pivot.converters.TestCasePivotConverterService;

/**
 * Builds test case pivots (with their steps and parameters) from the rows of the test case export
 * query. The pivot-to-entity side is not built yet: no import calls it.
 */
@Service
public class TestCasePivotConverterServiceImpl implements TestCasePivotConverterService {

	/**
	 * Steps take this prefix with the node id as their test case's pivot id.
	 */
	private static final String TEST_CASE_BASE_PIVOT_ID = "TC";

	/**
	 * A test case of the host project keeps its place in the tree; one that the host project only
	 * uses (from another project) goes under the pseudo folder of its project in the host's
	 * generated root folder.
	 */
	@Override
	public TestCasePivot testCaseRecordToTestCasePivot(Record record, Long hostProjectId) {
		TestCasePivot pivot = new TestCasePivot();
		pivot.setPivotId(record.get(TEST_CASE_LIBRARY_NODE.TCLN_ID));
		pivot.setName(record.get(TEST_CASE_LIBRARY_NODE.NAME));
		pivot.setDescription(record.get(TEST_CASE_LIBRARY_NODE.DESCRIPTION));
		pivot.setCreatedBy(record.get(TEST_CASE_LIBRARY_NODE.CREATED_BY));
		pivot.setCreatedOn(record.get(TEST_CASE_LIBRARY_NODE.CREATED_ON));
		pivot.setLastModifiedBy(record.get(TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_BY));
		pivot.setLastModifiedOn(record.get(TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_ON));
		pivot.setReference(record.get(TEST_CASE.REFERENCE));
		// IMPORTANCE, TC_STATUS and the kind must hold enum constant names. Otherwise valueOf
		// throws.
		pivot.setImportance(TestCaseImportance.valueOf(record.get(TEST_CASE.IMPORTANCE)));
		pivot.setStatus(TestCaseStatus.valueOf(record.get(TEST_CASE.TC_STATUS)));
		pivot.setNatureCode(record.get(AliasFieldPivot.TC_NATURE));
		pivot.setTypeCode(record.get(AliasFieldPivot.TC_TYPE));
		pivot.setPrerequisite(record.get(TEST_CASE.PREREQUISITE));
		pivot.setTestCaseKind(TestCaseKind.valueOf(record.get(AliasFieldPivot.TC_KIND)));
		pivot.setScript(record.get(SCRIPTED_TEST_CASE.SCRIPT));
		pivot.setCharter(record.get(EXPLORATORY_TEST_CASE.CHARTER));
		pivot.setSessionDuration(record.get(EXPLORATORY_TEST_CASE.SESSION_DURATION));

		Long projectId = record.get(TEST_CASE_LIBRARY_NODE.PROJECT_ID);
		Long parentId = record.get(TCLN_RELATIONSHIP.ANCESTOR_ID);
		// This check comes first, so a test case from another project goes under the generated
		// folder even if it sits at its library root. A null hostProjectId keeps every test case
		// in its own place.
		if (hostProjectId != null && !hostProjectId.equals(projectId)) {
			FolderPivot generatedFolder = new FolderPivot();
			// The folder pivot is built only for its pivot id; the folder itself is not returned
			// here.
			generatedFolder.setPivotIdGenerated(projectId, hostProjectId);
			pivot.setParentType(EntityType.TEST_CASE_FOLDER);
			pivot.setParentId(generatedFolder.getPivotId());
		} else if (Objects.isNull(parentId)) {
			pivot.setParentType(EntityType.PROJECT);
			pivot.setParentId(projectId, "P");
		} else {
			pivot.setParentType(EntityType.TEST_CASE_FOLDER);
			// The folder prefix comes from a FolderPivot, so parent ids always use the same prefix
			// as folder pivots.
			pivot.setParentId(parentId, new FolderPivot().getBasePivotId());
		}
		return pivot;
	}

	@Override
	public ActionStepPivot actionStepRecordToActionStepPivot(Record record) {
		ActionStepPivot pivot = new ActionStepPivot();
		// Step ids must fit in an int, since intValue() narrows, and a null step id throws.
		pivot.setPivotId(testCasePivotId(record), record.get(ACTION_TEST_STEP.TEST_STEP_ID).intValue());
		pivot.setAction(record.get(ACTION_TEST_STEP.ACTION));
		pivot.setExpectedResult(record.get(ACTION_TEST_STEP.EXPECTED_RESULT));
		return pivot;
	}

	/** The action word is read apart, from its fragments. */
	@Override
	public KeywordPivot keywordStepRecordToKeywordPivot(Record record) {
		KeywordPivot pivot = new KeywordPivot();
		pivot.setPivotId(testCasePivotId(record), record.get(KEYWORD_TEST_STEP.TEST_STEP_ID).intValue());
		// KEYWORD must hold the name of a Keyword constant.
		pivot.setKeyword(Keyword.valueOf(record.get(KEYWORD_TEST_STEP.KEYWORD)));
		pivot.setDataTable(record.get(KEYWORD_TEST_STEP.DATATABLE));
		pivot.setDocString(record.get(KEYWORD_TEST_STEP.DOCSTRING));
		pivot.setComment(record.get(KEYWORD_TEST_STEP.COMMENT));
		return pivot;
	}

	@Override
	public DatasetParamPivot parameterRecordToDatasetParamPivot(Record record) {
		DatasetParamPivot pivot = new DatasetParamPivot();
		pivot.setPivotId(record.get(PARAMETER.PARAM_ID));
		pivot.setName(record.get(PARAMETER.NAME));
		pivot.setDescription(record.get(PARAMETER.DESCRIPTION));
		return pivot;
	}

	/**
	 * Node id 12 gives "TC12".
	 */
	private static String testCasePivotId(Record record) {
		return AbstractPivotObject.getPivotId(TEST_CASE_BASE_PIVOT_ID, record.get(TEST_CASE_LIBRARY_NODE.TCLN_ID));
	}

	@Override
	public TestCase pivotToTestCase(TestCasePivot testCasePivot, InfoList nature, InfoList type, PivotImportMetadata metadata) {
		throw new UnsupportedOperationException("pivot import of test cases through the converter is not built yet");
	}

	@Override
	public Parameter pivotToDatasetParameter(DatasetParamPivot parameterPivot) {
		throw new UnsupportedOperationException("pivot import of parameters is not built yet");
	}

	@Override
	public Dataset pivotToDataset(DatasetPivot datasetPivot, Map<String, Parameter> parameters) {
		throw new UnsupportedOperationException("pivot import of datasets is not built yet");
	}

	@Override
	public ActionTestStep pivotToActionTestStep(ActionStepPivot stepPivot) {
		throw new UnsupportedOperationException("pivot import of steps through the converter is not built yet");
	}

	@Override
	public KeywordTestStep pivotToKeywordTestStep(KeywordPivot stepPivot) {
		throw new UnsupportedOperationException("pivot import of keyword steps is not built yet");
	}

	@Override
	public CalledTestCasesPivot calledTestCaseRecordToCalledTestCasePivot(Record calledTestCaseRecord) {
		throw new UnsupportedOperationException("pivot export of call steps is not built yet");
	}
}
