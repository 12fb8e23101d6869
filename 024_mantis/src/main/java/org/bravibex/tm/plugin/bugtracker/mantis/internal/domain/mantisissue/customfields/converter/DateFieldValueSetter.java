/*
 * Turns a date field's "yyyy-MM-dd" scalar into whole seconds since the epoch and gives that
 * string to setScalar.
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.mantisissue.customfields.converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

public class DateFieldValueSetter extends AbstractFieldValueSetter implements FieldValueSetter {

    private static final Logger LOGGER = LoggerFactory.getLogger(DateFieldValueSetter.class);

    @Override
    public void set(FieldValue fieldValue) {

        // A new formatter is created on each call because SimpleDateFormat keeps mutable parse
        // state and is not thread-safe.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date = dateFormatter.parse(fieldValue.getScalar());

            // Integer division drops the leftover milliseconds, so 1,700 ms gives "1".
            String seconds = String.valueOf(date.getTime() / 1000);

            setScalar(fieldValue, seconds);
        } catch (ParseException e) {
            // When parsing fails, the scalar is left as it was and only a debug message records
            // it.
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Invalid date format.", e);
            }
        }

    }
}
