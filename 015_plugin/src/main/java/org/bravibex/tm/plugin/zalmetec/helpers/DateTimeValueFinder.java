package org.bravibex.tm.plugin.zalmetec.helpers;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * See {@link PredefinedValueFinder}. The custom fields managed by this class are implementations of
 * {@link DateTime}. We will print the received date in the 'yyyy-MM-dd'T'HH:mm:ss.SSSZ' format
 * 
 *
 */
class DateTimeValueFinder extends AbstractValueFinder implements JiraValueFinder {

	/**
	 * Z prints the offset without a colon, such as +0100; the DateTime's own zone is printed, not
	 * converted.
	 */
	private DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

	public DateTimeValueFinder() {
		super();
	}

	@Override
	public JiraValue getValue(Object object) {
		return JiraValue.fromStrings(((DateTime) object).toString(formatter));
	}

}
