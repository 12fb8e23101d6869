package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.ProjectCustomField;

/**
 * A {@link DateDefaultValueSetter} is used with {@code date} fields: Mantis keeps dates as seconds since the epoch,
 * the date picker shows them as {@code yyyy-MM-dd} in the default time zone (the reverse of the date field setter).
 */
public class DateDefaultValueSetter implements DefaultValueSetter {

	private static final Logger LOGGER = LoggerFactory.getLogger(DateDefaultValueSetter.class);

	@Override
	public void setDefaultValue(ProjectCustomField customField, AdvancedIssue advancedIssue) {
		String defaultValue = customField.getDefaultValue();
		if (defaultValue == null || defaultValue.isBlank()) {
			return;
		}
		try {
			// For example, "86400" gives 1970-01-02 where the default zone is UTC, but 1970-01-01
			// in a zone behind it, such as UTC-5. The trim lets " 86400 " parse.
			String date = DateTimeFormatter.ISO_LOCAL_DATE.format(
					Instant.ofEpochSecond(Long.parseLong(defaultValue.trim())).atZone(ZoneId.systemDefault()));
			advancedIssue.setFieldValue(customField.getName(), new FieldValue(date, date));
		} catch (NumberFormatException e) {
			// A default that isn't a whole number, or is beyond the range of long, is only logged.
			// The field gets no value.
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Custom field '{}': its default value '{}' is not a date, it will not be pre-selected.",
						customField.getName(), defaultValue);
			}
		}
	}
}
