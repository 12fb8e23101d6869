package org.bravibex.tm.bugzilla.internal.converter;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

/**
 * 
 * Creates new FieldValues and properly casts the bugzilla value into the correct scalar 
 * 
 *
 */
@Component
@Scope("singleton")
public class FieldValueCreator {

	/**
	 * Creates a {@link FieldValue} from a raw bugzilla field value.
	 * 
	 * @param aValue
	 */
	public FieldValue createFieldValue(String itemType, Object aValue) {
		FieldValue newValue = new FieldValue();
		newValue.setRandom(aValue);
		// With no item type, the raw value is kept as random. With one, the value is cast to
		// String, which throws ClassCastException for other types, and random is cleared.
		if (itemType != null) {
			newValue.setScalar((String) aValue);
			newValue.setRandom(null);
			newValue.setTypename(itemType);
		}
		return newValue;
	}

}
