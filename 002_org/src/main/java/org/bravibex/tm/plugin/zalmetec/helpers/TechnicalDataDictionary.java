/*
 * Builds per-project lookup tables that turn free-text values into this application's requirement
 * criticalities, statuses and categories, custom-field types and defaults, and booleans.
 * initForProject must run first. It stores the value mappings with lowercased field keys, then
 * each init step fills its map from built-in values, labels translated for the fixed locale, and
 * finally the per-field mappings. A mapping therefore overrides a built-in entry with the same
 * lowercased name. The lookups lowercase their argument, except lookupBoolean, and return null on
 * null input or no match.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

import jakarta.inject.Inject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldOption;
import org.bravibex.tm.domain.customfield.InputType;
import org.bravibex.tm.domain.customfield.SingleSelectField;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.infolist.ListItemReference;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.RequirementCriticality;
import org.bravibex.tm.domain.requirement.RequirementStatus;
import org.bravibex.tm.plugin.zalmetec.LocaleWithFallback;
import org.bravibex.tm.plugin.zalmetec.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.zalmetec.service.ValueMappings;
import org.bravibex.tm.service.customfield.CustomFieldBindingFinderService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Component("squash.tm.plugin.zalmetec.techDataDictionary")
@Scope("prototype")
public class TechnicalDataDictionary {

    /**
     * Used only for debug output of rejected mapping values and for the error raised when mappings
     * cannot be read.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TechnicalDataDictionary.class);

    private static final String STR_TRUE = "true";
    private static final String STR_FALSE = "false";

    private static final String STR_YES = "yes";
    private static final String STR_NO = "no";

    /**
     * Appears only in toString, where it describes the integer fallback in lookupBoolean; it is
     * never used as a map key.
     */
    private static final String BOOL_DIGIT_WILDCARD = "(any non-0 digit)";

    /**
     * Codes of the default category list. Each one is registered both as itself and as its
     * translated label, which is looked up under CATEGORY_LANG_PREFIX plus the code.
     */
    private static final String[] CATEGORY_CODES = { "CAT_BUSINESS",
            "CAT_ERGONOMIC",
            "CAT_FUNCTIONAL",
            "CAT_NON_FUNCTIONAL",
            "CAT_PERFORMANCE",
            "CAT_SECURITY",
            "CAT_TECHNICAL",
            "CAT_TEST_REQUIREMENT",
            "CAT_UNDEFINED",
            "CAT_UNKNOWN",
            "CAT_USER_STORY",
            "CAT_USE_CASE" };

    /**
     * Message keys are built as prefix plus the code or enum name, for example
     * "requirement.status." followed by a status name.
     */
    private static final String CATEGORY_LANG_PREFIX = "requirement.category.";
    private static final String CRICIC_LANG_PREFIX = "requirement.criticality.";
    private static final String STATUS_LANG_PREFIX = "requirement.status.";

    @Inject
    private InternationalizationHelper lang;

    @Inject
    private CustomFieldBindingFinderService cufservice;

    // global mappings, taken from the configuration
    private ValueMappings valueMappings = new ValueMappings();

    /**
     * Set once in the constructor and used for every translated label, so tables built in
     * initForProject follow that locale.
     */
    private Locale locale;

    /*
     * Depending of the type of Info List squash can handle, this can either be the label shown in the UI or the code
     * that identifies the item so both are necessary.
     *
     * If using the default standard infolist, the codes will be capitalized versions of the labels.
     */
    private Map<String, ListItemReference> categoriesByLabelOrCode = new HashMap<>();

    /**
     * Keys are lowercased translated labels, lowercased enum toString values and lowercased
     * mapping keys.
     */
    private Map<String, RequirementCriticality> criticByLabelOrCode = new HashMap<>();

    private Map<String, RequirementStatus> statusByLabelOrCode = new HashMap<>();

    /**
     * Filled for every custom field bound to requirement versions in the project, keyed by
     * lowercased field code.
     */
    private Map<String, InputType> customfieldTypesByCode = new HashMap<>();

    /**
     * Holds entries only for dropdown-list fields. The stored default may itself be null.
     */
    private Map<String, String> customFieldDefaultsByCode = new HashMap<>();

    /**
     * Outer key is the lowercased dropdown field code. The inner map sends both the lowercased
     * option code and the lowercased option label to the option's original code.
     */
    private Map<String, Map<String, String>> cufOptionByLabelOrCode = new HashMap<>();

    /**
     * Keys are stored exactly as written, without lowercasing, so lookupBoolean matches
     * case-sensitively.
     */
    private Map<String, String> booleanByAnymean = new HashMap<>();

    /**
     * Package-private, with only the locale set here; every table stays empty until initForProject
     * runs.
     */
    TechnicalDataDictionary() {
        this.locale = LocaleWithFallback.getLocaleWithFallback();
    }

    /**
     * Returns a category (modeled by an ListItemReference), if any, that matches the name or code passed in argument.
     * Null if no match.
     *
     * @param needle : the label or code
     */
    ListItemReference lookupCategory(String needle) {
        if (needle == null) {
            return null;
        }
        // Lowercasing here matches how every key was stored, so "Functional" and "FUNCTIONAL" find
        // the same entry.
        return categoriesByLabelOrCode.get(needle.toLowerCase());
    }

    /**
     * Returns a criticality (modeled by an RequirementCriticality enum), if any, that matches the name or code passed
     * in argument. Null if no match.
     *
     * @param needle : the label or code
     */
    RequirementCriticality lookupCriticity(String needle) {
        if (needle == null) {
            return null;
        }
        return criticByLabelOrCode.get(needle.toLowerCase());
    }

    /**
     * Returns a status (modeled by an RequirementStatus enum), if any, that matches the name or code passed in
     * argument. Null if no match.
     *
     * @param needle : the label or code
     */
    RequirementStatus lookupStatus(String needle) {
        if (needle == null) {
            return null;
        }
        return statusByLabelOrCode.get(needle.toLowerCase());
    }

    /**
     * Returns the type of a requirement version custom field (modeled by an InputType enum) from its code. Merely a
     * map.
     */
    InputType lookupCufType(String cufcode) {
        if (cufcode == null) {
            return null;
        }
        return customfieldTypesByCode.get(cufcode.toLowerCase());
    }

    /**
     * Return the default value of the custom field, if any, that matches the code passed in argument. Null if no match.
     */
    String lookupDefault(String cufcode) {
        if (cufcode == null) {
            return null;
        }
        return customFieldDefaultsByCode.get(cufcode.toLowerCase());
    }

    /**
     * Returns the given dropdownlist option unchanged.
     */
    String lookupItemCode(String option) {
        return option;
    }

    /**
     * interprets string representation of a boolean value. These go like this : false, no, 0 true, yes, any non-0 digit
     * (see {@link #BOOL_DIGIT_WILDCARD})
     */
    String lookupBoolean(String needle) {
        if (needle == null) {
            return null;
        }

        // Fixed words and translated labels are checked first; "0" is in this map, so it yields
        // "false" before any parsing.
        String val = booleanByAnymean.get(needle);
        if (val != null) {
            return val;
        } else {
            // Fallback for text not in the map: any integer other than zero, including negatives
            // such as "-3" or multi-digit values such as "12", gives "true".
            try {
                int parsed = Integer.parseInt(needle);
                if (parsed != 0) {
                    return STR_TRUE;
                }
            } catch (NumberFormatException ignored) {}
        }

        // Reached only when the text is neither mapped nor a non-zero integer, for example "maybe"
        // or "1.5", so the result is null.
        return val;
    }

    /**
     * Must be called before use.
     *
     * @param project : the project whose categories and custom fields are loaded.
     */
    void initForProject(Project project, ValueMappings valueMappings) {
        // The mappings must be in place before the init steps below, because three of them read
        // their per-field section from this.valueMappings.
        try {
            this.valueMappings = sanitizedMappings(valueMappings);
        } catch (PluginValidationException pluginValidationException) {
            // If the mappings are rejected, the init steps still run and load only the built-in
            // values.
            this.valueMappings = new ValueMappings();
            LOGGER.error("Skipping YAML value mappings because of a parsing error.", pluginValidationException);
        }

        // Each init step adds to its own map without clearing it, so calling initForProject twice
        // on one instance adds to the earlier entries.
        initCriticalities();
        initStatuses();
        initCategories(project.getRequirementCategories());
        initCustomfields(project.getId());
        initBooleans();

    }

    /**
     * Copies the outer map with lowercased field keys and keeps each inner map as it is. Two field
     * keys that differ only by case end up as one key, and the one iterated last wins. A
     * ClassCastException while iterating is turned into a PluginValidationException with a
     * translated message.
     */
    public ValueMappings sanitizedMappings(ValueMappings mappings) {
        try {
            ValueMappings sanitized = new ValueMappings();
            for (Entry<String, Map<String, String>> entry : mappings.entrySet()) {
                sanitized.put(entry.getKey().toLowerCase(), entry.getValue());
            }
            return sanitized;
        } catch (ClassCastException ex) {
            String parseError = ex.getMessage();
            String msg = lang.getMessage(
                    "henix.zalmetec.valuemappings.invalid",
                    new Object[] { parseError },
                    "Value mapping is invalid, check again your YAML syntax",
                    locale);
            throw new PluginValidationException(msg, ex);
        }

    }

    // #### private methods for each initialization ####

    private void initCriticalities() {
        // Each criticality is stored under its lowercased translated label and under its
        // lowercased toString value.
        for (RequirementCriticality crit : RequirementCriticality.values()) {
            criticByLabelOrCode.put(lang.internationalize(CRICIC_LANG_PREFIX + crit.name(), locale).toLowerCase(), crit);
            criticByLabelOrCode.put(crit.toString().toLowerCase(), crit);
        }

        // The mapping section is looked up by the lowercased builtin field name, which matches the
        // lowercasing done in sanitizedMappings.
        String critKey = BuiltinSquashField.CRITICALITY.toString().toLowerCase();
        Map<String, String> specificMappings = valueMappings.get(critKey);

        if (specificMappings != null) {
            for (Entry<String, String> entry : specificMappings.entrySet()) {
                try {
                    String jiraName = entry.getKey().toLowerCase();
                    // A mapping value is uppercased and must name an enum constant exactly. For
                    // example, the entry "Blocker": "minor" maps "blocker" only if the constant
                    // MINOR exists. An unknown name or a null value is caught below and the entry
                    // is skipped.
                    RequirementCriticality crit = RequirementCriticality.valueOf(entry.getValue().toUpperCase());
                    criticByLabelOrCode.put(jiraName, crit);
                } catch (IllegalArgumentException | NullPointerException ex) {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("field value mappings : could not find RequirementCriticality with name : "
                                + entry.getValue(), new Object[0]);
                    }
                }
            }
        } else {
            return;
        }
    }

    /**
     * Category references are built from codes only; a code taken from a mapping is not checked
     * against the project's list.
     */
    private void initCategories(InfoList categories) {
        // default info list
        if ("DEF_REQ_CAT".equals(categories.getCode())) {
            // The default list is recognised by its code "DEF_REQ_CAT", and only the fixed
            // CATEGORY_CODES are loaded, not the items of the project's list.
            for (String code : CATEGORY_CODES) {
                ListItemReference ref = new ListItemReference(code);
                categoriesByLabelOrCode.put(lang.internationalize(CATEGORY_LANG_PREFIX + code, locale).toLowerCase(),
                        ref);
                categoriesByLabelOrCode.put(code.toLowerCase(), ref);
            }
        }
        // non standard categories.
        else {
            // For any other list, each item's label and code, both lowercased, point to a
            // reference holding the item's original code.
            for (InfoListItem item : categories.getItems()) {
                ListItemReference ref = new ListItemReference(item.getCode());
                categoriesByLabelOrCode.put(item.getLabel().toLowerCase(), ref);
                categoriesByLabelOrCode.put(item.getCode().toLowerCase(), ref);
            }
        }

        // finally take mappings from the configuration file
        String catKey = BuiltinSquashField.CATEGORY.toString().toLowerCase();
        Map<String, String> specificMappings = valueMappings.get(catKey);
        // Chooses how mapping values are read. For the default list, "cat_functional" becomes
        // "CAT_FUNCTIONAL". For other lists, the value is used exactly as written.
        boolean isDefault = "DEF_REQ_CAT".equals(categories.getCode());

        if (specificMappings != null) {
            for (Entry<String, String> entry : specificMappings.entrySet()) {
                String jiraName = entry.getKey().toLowerCase();
                // force upperCase only if we are using the default category, else it's probably custom labels
                String squashName = isDefault ? entry.getValue().toUpperCase() : entry.getValue();
                // Stored last, so a mapping key equal to an existing label or code replaces that
                // entry.
                ListItemReference ref = new ListItemReference(squashName);
                categoriesByLabelOrCode.put(jiraName, ref);
            }
        } else {
            return;
        }
    }

    private void initStatuses() {
        for (RequirementStatus status : RequirementStatus.values()) {
            statusByLabelOrCode.put(lang.internationalize(STATUS_LANG_PREFIX + status.name(), locale).toLowerCase(),
                    status);
            statusByLabelOrCode.put(status.toString().toLowerCase(), status);
        }

        String statusKey = BuiltinSquashField.STATUS.toString().toLowerCase();
        Map<String, String> specificMappings = valueMappings.get(statusKey);

        if (specificMappings != null) {
            for (Entry<String, String> entry : specificMappings.entrySet()) {
                try {
                    String jiraName = entry.getKey().toLowerCase();
                    RequirementStatus status = RequirementStatus.valueOf(entry.getValue().toUpperCase());
                    statusByLabelOrCode.put(jiraName, status);
                } catch (IllegalArgumentException | NullPointerException ex) {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("field value mappings : could not find a RequirementStatus with name : "
                                + entry.getValue(), new Object[0]);
                    }
                }
            }
        } else {
            return;
        }
    }

    private void initCustomfields(Long projectId) {

        // Only custom fields bound to requirement versions in this project are loaded.
        List<CustomField> cufs = cufservice.findBoundCustomFields(projectId, BindableEntity.REQUIREMENT_VERSION);
        for (CustomField cuf : cufs) {
            InputType type = cuf.getInputType();
            String cufcode = cuf.getCode();
            customfieldTypesByCode.put(cufcode.toLowerCase(), type);

            // Only dropdown lists get a default value and an option table; all other types are
            // recorded only in customfieldTypesByCode.
            if (type == InputType.DROPDOWN_LIST) {
                customFieldDefaultsByCode.put(cufcode.toLowerCase(), cuf.getDefaultValue());

                // The cast relies on every DROPDOWN_LIST field being a SingleSelectField;
                // otherwise it throws ClassCastException.
                SingleSelectField singlecuf = (SingleSelectField) cuf;
                List<CustomFieldOption> options = singlecuf.getOptions();
                Map<String, String> optioncodes = new HashMap<>();
                // The code is put before the label, so an option whose label, when lowercased,
                // matches another option's code ends up pointing to the option put later.
                for (CustomFieldOption opt : options) {
                    String label = opt.getLabel();
                    String ocode = opt.getCode();
                    optioncodes.put(ocode.toLowerCase(), ocode);
                    optioncodes.put(label.toLowerCase(), ocode);
                }

                cufOptionByLabelOrCode.put(cufcode.toLowerCase(), optioncodes);
            }

        }
    }

    /**
     * Maps the fixed English words "true", "false", "yes", "no" and the digit "0", plus their
     * translated labels. Each message call falls back to the English word when the key is missing,
     * and a translated label identical to an English word just overwrites it with the same value.
     */
    private void initBooleans() {
        booleanByAnymean.put("0", STR_FALSE);
        booleanByAnymean.put(STR_FALSE, STR_FALSE);
        booleanByAnymean.put(lang.getMessage("label.False", null, STR_FALSE, locale), STR_FALSE);
        booleanByAnymean.put(STR_NO, STR_FALSE);
        booleanByAnymean.put(lang.getMessage("label.No", null, STR_NO, locale), STR_FALSE);

        booleanByAnymean.put(STR_TRUE, STR_TRUE);
        booleanByAnymean.put(lang.getMessage("label.True", null, STR_TRUE, locale), STR_TRUE);
        booleanByAnymean.put(STR_YES, STR_TRUE);
        booleanByAnymean.put(lang.getMessage("label.Yes", null, STR_YES, locale), STR_TRUE);

    }

    @Override
    public String toString() {

        // Lists every table for logging. Dropdown fields also show their default and options; both
        // maps are filled together in initCustomfields, so the option lookup finds an entry for
        // each dropdown code.
        StringBuilder builder = new StringBuilder();

        // ### categories
        builder.append("SquashHelper initialized with following data :\n");

        builder.append("categories are :\n");
        for (Entry<String, ListItemReference> entry : categoriesByLabelOrCode.entrySet()) {
            builder.append("\t" + entry.getKey() + " -> " + entry.getValue().getCode() + "\n");
        }

        // ### criticalities
        builder.append("criticalities are :\n");
        for (Entry<String, RequirementCriticality> entry : criticByLabelOrCode.entrySet()) {
            builder.append("\t" + entry.getKey() + " -> " + entry.getValue().toString() + "\n");
        }

        // ### statuses
        builder.append("statuses are :\n");
        for (Entry<String, RequirementStatus> entry : statusByLabelOrCode.entrySet()) {
            builder.append("\t" + entry.getKey() + " -> " + entry.getValue().toString() + "\n");
        }

        // ### custom fields
        builder.append("customfields are :\n");

        for (Entry<String, InputType> entry : customfieldTypesByCode.entrySet()) {
            String cufcode = entry.getKey();
            InputType type = entry.getValue();

            builder.append("\t" + cufcode + " (" + type + ")" + "\n");

            // if there are option also display these
            if (type == InputType.DROPDOWN_LIST) {
                String def = customFieldDefaultsByCode.get(cufcode);
                builder.append("\t\tdefault : " + def + ", detail : \n");
                for (Map.Entry<String, String> options : cufOptionByLabelOrCode.get(cufcode).entrySet()) {
                    builder.append("\t\t" + options.getKey() + " -> " + options.getValue() + "\n");
                }
            }
        }

        // ### boolean
        builder.append("booleans are :\n");
        for (Entry<String, String> entry : booleanByAnymean.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            builder.append("\t" + key + " -> " + val + "\n");
        }
        // Adds one descriptive line for the integer rule in lookupBoolean, which has no map entry.
        builder.append("\t" + BOOL_DIGIT_WILDCARD + " -> " + STR_TRUE + "\n");

        return builder.toString();
    }

}
