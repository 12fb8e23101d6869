package org.bravibex.tm.plugin.bugtracker.redmine3.converter;

import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Version;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.redmine3.domain.Redmine3FieldInfo;
import org.bravibex.tm.plugin.bugtracker.redmine3.domain.Redmine3FieldSchema;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedProject;

/**
 * <p>
 * EntityMapping transform a Redmine3FieldEntity into the corresponding model object
 * </p>
 */
@Component("redmine3EntityMapping")
public class EntityMapping {

    @Inject
    private FieldValueCreator fieldValueCreator;

    @Inject
    @Named("redmine3ConnectorMessageSource")
    private MessageSource messageSource;

    /**
     * Uses the locale bound to the current thread, so the label for the empty choice follows the
     * current user's locale.
     */
    private Locale getLocale() {
        return LocaleContextHolder.getLocale();
    }

    // actually now the best way to know if a filed is not displayable ( allowed value a label)
    //we just cannot display it now
    public boolean shouldDismissField(Redmine3FieldInfo fieldInfo) {

        boolean dismiss = false;

        Iterable<?> values = fieldInfo.getAllowedValues();

        //if null it is because it is date or text, that's good because we will display the widget for those
        if (values != null) {

            Iterator<?> iter = values.iterator();

            // The values are blank.
            if (!iter.hasNext()) {
                dismiss = true;
            }

        }

        return dismiss;

    }

    /**
     * Returns an empty list when there are no allowed values. In that case no versions and no
     * empty choice are added, even for version fields.
     */
    public List<FieldValue> createFieldValues(Redmine3FieldInfo fieldInfo, Project redmineProject) {

        if (fieldInfo.getAllowedValues() == null) {
            return Collections.emptyList();
        }

        List<FieldValue> values = new ArrayList<>();
        Redmine3FieldSchema schema = fieldInfo.getSchema();
        String itemType = schema.getItemType();

        for (Object aValue : fieldInfo.getAllowedValues()) {
            FieldValue newValue = fieldValueCreator.createFieldValue(itemType, aValue);
            values.add(newValue);
        }

        if (itemType.equals(EntityType.CUSTOM_VERSION)) {
            ExtendedProject extendedRedmineProject = (ExtendedProject) redmineProject;
            for (Version version : extendedRedmineProject.getVersions()) {
                FieldValue newValue = fieldValueCreator.createFieldValue(itemType, version.getName());
                values.add(newValue);
            }
        }

        // isRequired is checked first, so the schema type of a required field is never parsed. For
        // optional fields, an unknown or null schema type throws IllegalArgumentException from
        // EntityType.fromString.
        if (!fieldInfo.isRequired() && needsEmptyValue(schema)) {
            // The empty choice is always appended after all real values.
            addEmptyValue(values);
        }

        return values;
    }

    private boolean needsEmptyValue(Redmine3FieldSchema schema) {
        boolean result = true;

        // - versions are propositionnal lists whose values are project-specific, we don't know them for
        // sure at this level, so we need a default empty value in case we can't get any
        // - list and user values remains complicated to retrieve with the current api, let's do the same
        //XXX if we someday manage to wrap this info we may want to be more discerning
        EntityType type = EntityType.fromString(schema.getType());

        switch (type) {
            case VERSION:
            case CATEGORY:
            case CUSTOM_LIST:
            case CUSTOM_USER:
            case CUSTOM_VERSION:
                //keeps this value to 'true'
                break;
            default:
                result = false;
        }

        return result;
    }

    private void addEmptyValue(List<FieldValue> values) {
        FieldValue fieldValue = new FieldValue();
        // "-1" is the id of the "no value" choice, and its typename is "string". The label comes
        // from the NONE message key. With no default message, Spring throws NoSuchMessageException
        // if that key is absent.
        fieldValue.setId("-1");

        fieldValue.setScalar(messageSource.getMessage(EntityType.NONE.getText(), null, getLocale()));

        fieldValue.setTypename("string");
        values.add(fieldValue);

    }


}
