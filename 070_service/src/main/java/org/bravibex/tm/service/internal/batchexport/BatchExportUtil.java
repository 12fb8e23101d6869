package org.bravibex.tm.service.internal.batchexport;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.bravibex.tm.service.internal.batchexport.models.DatasetModel;

/**
 * Sorting and text helpers for the test case export.
 */
final class BatchExportUtil {

	private BatchExportUtil() {
	}

	/**
	 * Datasets by owner and name; within a dataset, the owner's own parameters first, then those of the test cases
	 * it calls in call order, each by name.
	 */
	static Comparator<DatasetModel> buildDatasetComparator(Map<Long, List<Long>> callOrders) {
		// The owner's own parameters rank -1, called test cases rank by their index in the call
		// list, and any others rank last. Example: owner 3 calls [7, 5]; parameters of 3 rank -1,
		// of 7 rank 0, of 5 rank 1, and of 9 rank Integer.MAX_VALUE.
		return Comparator.comparing(DatasetModel::getOwnerId)
			.thenComparing(DatasetModel::getName)
			.thenComparingInt(model -> paramOwnerRank(model, callOrders))
			.thenComparing(DatasetModel::getParamName);
	}

	private static int paramOwnerRank(DatasetModel model, Map<Long, List<Long>> callOrders) {
		if (model.getParamOwnerId().equals(model.getOwnerId())) {
			return -1;
		}
		// A test case with no call steps has no entry, so its list is empty. indexOf takes the
		// first call when a test case is called more than once.
		int index = callOrders.getOrDefault(model.getOwnerId(), List.of()).indexOf(model.getParamOwnerId());
		return index < 0 ? Integer.MAX_VALUE : index;
	}

	/** A rich text as it is, or as plain text. */
	static String formatRichTextField(String text, boolean keepRichText) {
		if (text == null) {
			return "";
		}
		// wholeText keeps the fragment's whitespace as it is, rather than normalising it as text()
		// would.
		return keepRichText ? text : Jsoup.parseBodyFragment(text).body().wholeText();
	}
}
