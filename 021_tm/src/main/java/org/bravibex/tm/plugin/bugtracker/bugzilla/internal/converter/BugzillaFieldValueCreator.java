package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.converter;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

@Component
@Scope("singleton")
public class BugzillaFieldValueCreator {

	/**
	 * Builds a {@link FieldValue} for a Bugzilla field value. When an item type is given,
	 * the value is used as scalar and id with that type; otherwise it is kept as custom value.
	 *
	 * @param itemType : the item type found in the field schema, or null
	 * @param aValue : the value
	 *
	 * @return the field value
	 */
	public FieldValue createFieldValue(String itemType, Object aValue) {

		FieldValue newValue = new FieldValue();
		newValue.setCustom(aValue);

		// With an item type the value must be a String, or the casts throw ClassCastException. The
		// custom value set above is then cleared, so only one form is kept.
		if(itemType!=null){
			newValue.setScalar((String)aValue);
			newValue.setCustom(null);
			newValue.setTypename(itemType);
			newValue.setId((String)aValue);
		}
		return newValue;
	}

}
