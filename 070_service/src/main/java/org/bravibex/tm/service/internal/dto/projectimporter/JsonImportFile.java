package org.bravibex.tm.service.internal.dto.projectimporter;

/**
 * The JSON files of a pivot archive: each holds one object whose single field (the json field
 * kind) lists the pivot objects of that kind.
 */
public enum JsonImportFile {
	INFO_LISTS("info_lists.json", "info_lists"),
	SERVERS("servers.json", "servers"),
	TEST_CASE_FOLDERS("test_case_folders.json", "test_case_folders"),
	TEST_CASES("test_cases.json", "test_cases"),
	TEST_PLAN_ITEMS("test_plan_items.json", "test_plan_items"),
	EXECUTIONS("executions.json", "executions");

	private final String fileName;
	private final String jsonFieldKind;

	JsonImportFile(String fileName, String jsonFieldKind) {
		this.fileName = fileName;
		this.jsonFieldKind = jsonFieldKind;
	}

	public String getFileName() {
		return fileName;
	}

	public String getJsonFieldKind() {
		return jsonFieldKind;
	}

	public static JsonImportFile fromFileName(String fileName) {
		for (JsonImportFile file : values()) {
			if (file.fileName.equals(fileName)) {
				return file;
			}
		}
		return null;
	}
}
