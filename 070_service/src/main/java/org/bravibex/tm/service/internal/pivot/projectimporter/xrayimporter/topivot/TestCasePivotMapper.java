package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.topivot;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.testcase.TestCaseKind;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.DatasetParamPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.DatasetPivot;
import org.bravibex.tm.service.internal.dto.projectimporterxray.convertertopivot.ExtendedTestCasePivot;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.CustomFieldXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.DatasetValueXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.ItemXrayDto;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.XrayImportContext;

/**
 * Maps a staged Xray test to its test case pivot: name, reference (the Xray key), enriched description,
 * pre-conditions as prerequisite, importance and status, its steps (manual steps, or the generic definition
 * as one step) and its dataset rows.
 */
@Component
public class TestCasePivotMapper {

	private static final String GENERIC_TEST_DEFINITION = "Generic Test Definition";
	private static final int REFERENCE_LENGTH = 50;
	private static final String CREATED_BY_IMPORT = "Xray import";

	private final XrayFieldRules fieldRules;
	private final TestCaseStepMapper stepMapper;
	private final XrayHtmlNormalizer xrayHtmlNormalizer;

	public TestCasePivotMapper(XrayFieldRules fieldRules, TestCaseStepMapper stepMapper, XrayHtmlNormalizer xrayHtmlNormalizer) {
		this.fieldRules = fieldRules;
		this.stepMapper = stepMapper;
		this.xrayHtmlNormalizer = xrayHtmlNormalizer;
	}

	public ExtendedTestCasePivot pivotOf(XrayImportContext context, ItemXrayDto item) {
		fieldRules.requireCommonFields(item);
		ExtendedTestCasePivot pivot = new ExtendedTestCasePivot(item.getKey());
		pivot.setPivotId(item.getPivotId());
		pivot.setName(item.getSummary());
		// Example: a 60-character key keeps its first 50. A null key stays null.
		pivot.setReference(StringUtils.truncate(item.getKey(), REFERENCE_LENGTH));
		pivot.setDescription(fieldRules.sanitizeHtml(item, xrayHtmlNormalizer.enrichedDescription(item), "Description"));
		pivot.setPrerequisite(prerequisite(item));
		pivot.setImportance(fieldRules.resolvePriority(item, item.getPriority()).getImportance());
		pivot.setStatus(fieldRules.resolveStatus(item, item.getStatus()).getTestCaseStatus());
		pivot.setTestCaseKind(TestCaseKind.STANDARD);
		// the audit needs an author: the Xray reporter, else the import itself
		pivot.setCreatedBy(StringUtils.defaultIfBlank(item.getReporter(), CREATED_BY_IMPORT));
		// A blank or unparsable date leaves createdOn null.
		pivot.setCreatedOn(createdOn(item.getCreated()));
		// An item with no parent id goes directly under the project.
		if (Objects.isNull(item.getParentId())) {
			pivot.setParentType(EntityType.PROJECT);
		} else {
			pivot.setParentType(EntityType.TEST_CASE_FOLDER);
			pivot.setParentId(item.getParentId());
		}
		// The name is compared ignoring case. Any such field replaces the manual steps entirely.
		List<CustomFieldXrayDto> genericDefinitions = item.getCustomFields().stream()
			.filter(customField -> GENERIC_TEST_DEFINITION.equalsIgnoreCase(customField.getName()))
			.toList();
		if (genericDefinitions.isEmpty()) {
			stepMapper.addManualSteps(pivot, item);
		} else {
			stepMapper.addGenericDefinitionStep(pivot, genericDefinitions);
		}
		addDatasets(pivot, item);
		return pivot;
	}

	/** The pre-conditions of the test, one paragraph each; null when it has none. */
	private String prerequisite(ItemXrayDto item) {
		if (item.getAssociatedIssuesWithXrayKey().isEmpty()) {
			return null;
		}
		// Joined with no separator, in the map's iteration order. Each condition is reduced to the
		// markup of its body.
		String prerequisite = item.getAssociatedIssuesWithXrayKey().values().stream()
			.map(condition -> xrayHtmlNormalizer.markupOf(xrayHtmlNormalizer.normalizeToDocument(condition).body()))
			.collect(Collectors.joining());
		return fieldRules.sanitizeHtml(item, prerequisite, "Pre-Conditions");
	}

	/** Jira writes dates as RFC 1123 ("Mon, 2 Jan 2023 10:00:00 +0100"); another form leaves the date unset. */
	private static Date createdOn(String created) {
		if (StringUtils.isBlank(created)) {
			return null;
		}
		try {
			// Surrounding spaces are trimmed first. The formatter takes a one- or two-digit day.
			return Date.from(ZonedDateTime.parse(created.trim(), DateTimeFormatter.RFC_1123_DATE_TIME).toInstant());
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	/** One dataset per row of the Xray dataset, with one parameter per column name (normalized). */
	private void addDatasets(ExtendedTestCasePivot pivot, ItemXrayDto item) {
		Map<String, DatasetParamPivot> paramsByName = new LinkedHashMap<>();
		// Values with no row number are dropped. The TreeMap puts rows in ascending order, which
		// groupingBy alone does not guarantee.
		Map<Integer, List<DatasetValueXrayDto>> valuesByRow = new TreeMap<>(item.getDatasetValues().stream()
			.filter(value -> Objects.nonNull(value.getDatasetRow()))
			.collect(Collectors.groupingBy(DatasetValueXrayDto::getDatasetRow)));
		List<DatasetPivot> datasets = new ArrayList<>();
		valuesByRow.forEach((row, values) -> {
			DatasetPivot dataset = new DatasetPivot();
			// Numbered by position, not by row number. Example: rows 3 and 7 get indexes 1 and 2,
			// but names "Dataset 3" and "Dataset 7".
			dataset.setPivotId(pivot.getPivotId(), datasets.size() + 1);
			dataset.setName("Dataset %s".formatted(row));
			for (DatasetValueXrayDto value : values) {
				String name = fieldRules.normalizeDatasetParamName(item, value.getParamName());
				// A value whose column name normalizes to blank is skipped.
				if (StringUtils.isBlank(name)) {
					continue;
				}
				// Parameters are shared across rows by normalized name and numbered in order of
				// first use. size()+1 is read before the insert, so the first gets 1.
				DatasetParamPivot param = paramsByName.computeIfAbsent(name, paramName -> {
					DatasetParamPivot newParam = new DatasetParamPivot();
					newParam.setPivotId(pivot.getPivotId(), paramsByName.size() + 1);
					newParam.setName(paramName);
					return newParam;
				});
				DatasetPivot.ParamValue paramValue = new DatasetPivot.ParamValue();
				paramValue.setId(param.getPivotId());
				paramValue.setValue(value.getParamValue());
				// A row that lacks a column simply has no value for that parameter.
				dataset.getParamValues().add(paramValue);
			}
			datasets.add(dataset);
		});
		pivot.addAllDatasetParams(new ArrayList<>(paramsByName.values()));
		pivot.addAllDatasets(datasets);
	}
}
