package org.bravibex.tm.service.internal.batchimport.column.testcase;

/**
 * The columns of the DATASETS sheet (and of the dataset CSV): one value of one parameter in one
 * dataset per row. A blank TC_PARAM_OWNER_PATH means the row's own test case.
 */
public enum DatasetSheetColumn {
	/**
	 * Header texts must equal these names; cells are fetched by name(), case included.
	 */
	TC_OWNER_PATH,
	TC_DATASET_NAME,
	TC_PARAM_OWNER_PATH,
	TC_DATASET_PARAM_NAME,
	TC_DATASET_PARAM_VALUE
}
