package org.bravibex.tm.core.foundation.lang;

import org.apache.commons.lang3.StringUtils;

public final class ArrayUtils {

	private ArrayUtils() {
	}

	/**
	 * @return true when the array is null, empty, or holds only blank strings
	 */
	public static boolean isBlankStringsArray(String[] strings) {
		// A null array counts as blank. So does an empty one, since the loop never runs.
		if (strings == null) {
			return true;
		}
		for (String string : strings) {
			// A null element counts as blank too.
			if (StringUtils.isNotBlank(string)) {
				return false;
			}
		}
		return true;
	}
}
