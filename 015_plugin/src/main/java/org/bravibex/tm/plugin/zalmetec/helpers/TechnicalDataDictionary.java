/*
 * Builds per-project lookup tables that turn incoming text values into requirement criticalities,
 * statuses, category references, custom field input types and defaults, and canonical
 * "true"/"false" strings. initForProject must run before any lookup. It lowercases the mapping
 * keys, then fills each table, first from built-in codes and their labels translated for the
 * locale captured at construction, then from the configured mappings, which overwrite entries with
 * the same key. Lookups lowercase the needle, except for booleans, and return null when nothing
 * matches. As a prototype-scoped Spring bean, each injection gets a fresh instance, so the tables
 * are filled per instance.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.api.plugin.PluginValidationException;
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
import org.bravibex.tm.plugin.zalmetec.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.zalmetec.service.ValueMappings;
import org.bravibex.tm.service.customfield.CustomFieldBindingFinderService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

/**
 * In-memory lookup tables that translate Jira values (labels, codes or
 * configured mappings) into Squash requirement data : categories,
 * criticalities, statuses, custom field data and booleans. Translated labels
 * are resolved once for the current locale.
 */
@Component("squash.tm.plugin.zalmetec.techDataDictionary")
@Scope("prototype")
public class TechnicalDataDictionary {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(TechnicalDataDictionary.class);
	/**
	 * Canonical results of lookupBoolean; the yes and no strings are only accepted as input.
	 */
	private static final String STR_TRUE = "true";

	private static final String STR_FALSE = "false";

	private static final String STR_YES = "yes";

	private static final String STR_NO = "no";

	/**
	 * Used only by toString, to describe the numeric fallback of lookupBoolean, which has no table
	 * entry.
	 */
	private static final String BOOL_DIGIT_WILDCARD = "(any non-0 digit)";

	/**
	 * Used when the project's category list has code DEF_REQ_CAT; each code is registered both as
	 * itself and under its translated label.
	 */
	private static final String[] CATEGORY_CODES = new String[] {
			"CAT_BUSINESS", "CAT_ERGONOMIC", "CAT_FUNCTIONAL",
			"CAT_NON_FUNCTIONAL", "CAT_PERFORMANCE", "CAT_SECURITY",
			"CAT_TECHNICAL", "CAT_TEST_REQUIREMENT", "CAT_UNDEFINED",
			"CAT_UNKNOWN", "CAT_USER_STORY", "CAT_USE_CASE" };

	/**
	 * Prefixes joined to an enum name or category code to form a message key, e.g.
	 * "requirement.category." + "CAT_BUSINESS".
	 */
	private static final String CATEGORY_LANG_PREFIX = "requirement.category.";
	private static final String CRICIC_LANG_PREFIX = "requirement.criticality.";
	private static final String STATUS_LANG_PREFIX = "requirement.status.";
	
	// ********************** fields ********************************

	@Inject
	private InternationalizationHelper lang;

	/**
	 * Used only by initCustomfields, to list the fields bound to requirement versions of the
	 * project.
	 */
	@Inject
	private CustomFieldBindingFinderService cufservice;
	
	/**
	 * Starts empty and is replaced by the lowercased copy in initForProject.
	 */
	private ValueMappings valueMappings = new ValueMappings();

	/**
	 * Captured once, when the instance is created; every translated label in the tables uses this
	 * locale.
	 */
	private Locale locale = LocaleContextHolder.getLocale();

	/**
	 * Keys are lowercased labels, codes or configured Jira names; a later put with the same key
	 * replaces the earlier value.
	 */
	private Map<String, ListItemReference> categoriesByLabelOrCode = new HashMap<String, ListItemReference>();
	private Map<String, RequirementCriticality> criticByLabelOrCode = new HashMap<String, RequirementCriticality>();
	private Map<String, RequirementStatus> statusByLabelOrCode = new HashMap<String, RequirementStatus>();

	/**
	 * Keyed by lowercased custom field code, for every field bound to requirement versions.
	 */
	private Map<String, InputType> customfieldTypesByCode = new HashMap<String, InputType>();

	/**
	 * Holds an entry only for dropdown-list fields.
	 */
	private Map<String, String> customFieldDefaultsByCode = new HashMap<String, String>();

	/**
	 * For each dropdown field code, maps the lowercased label and the lowercased code of each
	 * option to that option's code.
	 */
	private Map<String, Map<String, String>> cufOptionByLabelOrCode = new HashMap<String, Map<String, String>>();

	/**
	 * Keys are stored as given, not lowercased, so matching here is case-sensitive.
	 */
	private Map<String, String> booleanByAnymean = new HashMap<String, String>();

	/**
	 * Construction
	 */
	TechnicalDataDictionary() {
	}

	// **************************** methods *****************************

	// *** data lookups ***


	ListItemReference lookupCategory(String needle) {
		if (needle == null) {
			return null;
		}
		// Keys were stored lowercased, so "Business" and "business" hit the same entry; an unknown
		// value gives null.
		return categoriesByLabelOrCode.get(needle.toLowerCase());
	}

	RequirementCriticality lookupCriticity(String needle) {
		if (needle == null) {
			return null;
		}

		return criticByLabelOrCode.get(needle.toLowerCase());
	}

	RequirementStatus lookupStatus(String needle) {
		if (needle == null) {
			return null;
		}
		return statusByLabelOrCode.get(needle.toLowerCase());
	}

	InputType lookupCufType(String cufcode) {
		if (cufcode == null) {
			return null;
		}
		return customfieldTypesByCode.get(cufcode.toLowerCase());
	}

	String lookupDefault(String cufcode) {
		if (cufcode == null) {
			return null;
		}
		return customFieldDefaultsByCode.get(cufcode.toLowerCase());
	}

	/**
	 * Returns the option as given; the cufcode argument is not consulted.
	 */
	String lookupItemCode(String cufcode, String option) {

		return option;
	}

	String lookupBoolean(String needle) {
		if (needle == null) {
			return null;
		}

		// fast lookup
		String val = booleanByAnymean.get(needle);

		// numeric values : any non-zero number means true
		if (val == null) {
			// Fallback for values missing from the table: "7" or "-3" give "true"; "00" parses to
			// 0 and gives null, because "0" alone is already in the table; "abc" or a number
			// beyond int range such as "99999999999" throws NumberFormatException and gives null.
			try {
				int parsed = Integer.parseInt(needle);
				if (parsed == 0) {
					return val;
				} else {
					return STR_TRUE;
				}

			} catch (NumberFormatException nfe) {
				return val;
			}

		}

		return val;
	}

	// **************** initialization methods **************************

	/**
	 * Final initialization
	 */
	void initForProject(Project project, ValueMappings valueMappings) {

		
		// Must come first, because every init method below reads this.valueMappings.
		this.valueMappings = sanitizedMappings(valueMappings);

		// category, status, criticality
		initCriticalities();
		initStatuses();
		initCategories(project.getRequirementCategories());

		// custom field data
		initCustomfields(project.getId());

		// and booleans
		initBooleans();
	}

	/**
	 * translates the keys of the valueMappings to lowercase. Also, checks if the source data
	 * is the correct type, otherwise throws a pretty exception
	 */
	public ValueMappings sanitizedMappings(ValueMappings mappings){
		
		// Generic types are erased at runtime, so a parsed mapping holding another type than
		// declared only fails at the casts inside this loop; the ClassCastException is turned into
		// a localized PluginValidationException.
		try {
			ValueMappings sanitized = new ValueMappings();

			for (Entry<String, Map<String, String>> entry : mappings.entrySet()) {
				// Only the outer keys are lowercased and the inner map is put as is; the init
				// methods lowercase the inner keys themselves.
				sanitized.put(entry.getKey().toLowerCase(), entry.getValue());
			}

			return sanitized;
		} catch (ClassCastException ex){
			LOGGER.error(ex.getMessage(), ex);
			String parseError = ex.getMessage();
			String msg = lang.getMessage("henix.zalmetec.valuemappings.invalid", new Object [] {parseError}, "Value mapping is invalid, check again your YAML syntax", LocaleContextHolder.getLocale());
			throw new PluginValidationException(msg);
		}
	}

	// *** init criticalities ***

	private void initCriticalities() {

		// default data first
		for (RequirementCriticality crit : RequirementCriticality.values()) {
			// Each criticality is reachable by its translated label and by its own name, both
			// lowercased.
			criticByLabelOrCode.put(lang.internationalize(CRICIC_LANG_PREFIX
					+ crit.name(), locale).toLowerCase(), crit);
			criticByLabelOrCode.put(crit.toString().toLowerCase(), crit);
		}

		// then custom mapping
		String critKey = BuiltinSquashField.CRITICALITY.toString()
			.toLowerCase();
	
	
		Map<String, String> specificMappings = valueMappings.get(critKey);
	
		if (specificMappings != null) {
			for (Entry<String, String> entry : specificMappings.entrySet()) {
				try {
					String jiraName = entry.getKey().toLowerCase();

					// The value is uppercased, so its case in the mapping does not matter; an
					// unknown name, a null value or a null key throws and is only logged at debug,
					// leaving that Jira name unmapped.
					RequirementCriticality crit = RequirementCriticality
							.valueOf(entry.getValue().toUpperCase());

					// Put after the defaults, so a configured name replaces a default entry with
					// the same lowercased key.
					criticByLabelOrCode.put(jiraName, crit);
				} catch (IllegalArgumentException | NullPointerException iae) {
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug("field value mappings : could not find RequirementCriticality with name : "
								+ entry.getValue());
					}
				}
			}
		}
	}


	// *** init categories ***

	private void initCategories(InfoList categories) {

		// default data first
		if (categories.getCode().equals("DEF_REQ_CAT")) {
			// hard coded default list
			for (String code : CATEGORY_CODES) {
				// Each hard-coded code gets one shared reference under both its translated label
				// and its lowercased code.
				ListItemReference ref = new ListItemReference(code);
				categoriesByLabelOrCode.put(
						lang.internationalize(CATEGORY_LANG_PREFIX + code,
								locale).toLowerCase(), ref);
				categoriesByLabelOrCode.put(code.toLowerCase(), ref);
			}
		} else {
			// custom list
			for (InfoListItem item : categories.getItems()) {
				// A custom list is taken from its own items: each label and each code, lowercased,
				// point to a reference to the item's code.
				ListItemReference ref = new ListItemReference(item.getCode());
				categoriesByLabelOrCode.put(item.getLabel().toLowerCase(), ref);
				categoriesByLabelOrCode.put(item.getCode().toLowerCase(), ref);
			}

		}

		// then the custom config
		String catKey = BuiltinSquashField.CATEGORY.toString().toLowerCase();
		Map<String, String> specificMappings = valueMappings.get(catKey);
		boolean isDefault = categories.getCode().equals("DEF_REQ_CAT");

		if (specificMappings != null) {
			for (Entry<String, String> entry : specificMappings.entrySet()) {
				String jiraName = entry.getKey().toLowerCase();
				// For the default list the value is uppercased to match codes such as
				// CAT_BUSINESS; for a custom list it is kept as written. Unlike criticalities and
				// statuses, the value is not checked against the list here.
				String squashName = (isDefault) ? entry.getValue()
						.toUpperCase() : entry.getValue();

				ListItemReference ref = new ListItemReference(squashName);

				categoriesByLabelOrCode.put(jiraName, ref);
			}
		}
	}

	// *** init statuses ***

	private void initStatuses() {
		// default data first
		for (RequirementStatus status : RequirementStatus.values()) {
			// Same pattern as initCriticalities: translated label and name, both lowercased, point
			// to the status.
			statusByLabelOrCode.put(lang.internationalize(STATUS_LANG_PREFIX
					+ status.name(), locale).toLowerCase(), status);
			statusByLabelOrCode.put(status.toString().toLowerCase(), status);
		}

		// then custom mapping
		String statusKey = BuiltinSquashField.STATUS.toString().toLowerCase();
		Map<String, String> specificMappings = valueMappings.get(statusKey);

		if (specificMappings != null) {
			for (Entry<String, String> entry : specificMappings.entrySet()) {
				try {
					String jiraName = entry.getKey().toLowerCase();
					// An unknown name, a null value or a null key throws and is only logged at
					// debug, so that entry is skipped.
					RequirementStatus status = RequirementStatus.valueOf(entry
							.getValue().toUpperCase());
					statusByLabelOrCode.put(jiraName, status);
				} catch (IllegalArgumentException | NullPointerException iae) {
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug("field value mappings : could not find a RequirementStatus with name : "
								+ entry.getValue());
					}
				}
			}
		}
	}



	// *** init customfields ***

	private void initCustomfields(Long projectId) {

		List<CustomField> cufs = cufservice.findBoundCustomFields(projectId,
				BindableEntity.REQUIREMENT_VERSION);

		for (CustomField cuf : cufs) {

			InputType type = cuf.getInputType();
			String cufcode = cuf.getCode();

			// Every bound field gets a type entry, whatever its input type.
			customfieldTypesByCode.put(cufcode.toLowerCase(), type);

			// Only dropdown lists get a default and an option table; the cast below relies on
			// dropdown fields being SingleSelectField instances.
			if (type == InputType.DROPDOWN_LIST) {

				// try to get defaults
				customFieldDefaultsByCode.put(cufcode.toLowerCase(),
						cuf.getDefaultValue());

				// retrieve options
				SingleSelectField scuf = (SingleSelectField) cuf;
				List<CustomFieldOption> options = scuf.getOptions();

				Map<String, String> optioncodes = new HashMap<String, String>();
				for (CustomFieldOption opt : options) {
					String label = opt.getLabel();
					String ocode = opt.getCode();
					// The label entry is put second, so if one option's label lowercases to
					// another option's code, the label wins.
					optioncodes.put(ocode.toLowerCase(), ocode);
					optioncodes.put(label.toLowerCase(), ocode);
				}

				cufOptionByLabelOrCode.put(cufcode.toLowerCase(), optioncodes);
			}
		}
	}

	// *** initialize the boolean translation data ***

	private void initBooleans() {

		// false values
		booleanByAnymean.put("0", STR_FALSE);
		booleanByAnymean.put(STR_FALSE, STR_FALSE);
		booleanByAnymean.put(lang.getMessage("label.False", null, STR_FALSE,
				locale), STR_FALSE);

		booleanByAnymean.put(STR_NO, STR_FALSE);
		booleanByAnymean.put(lang.getMessage("label.No", null, STR_NO, locale),
				STR_FALSE);

		// true values
		booleanByAnymean.put(STR_TRUE, STR_TRUE);
		booleanByAnymean.put(lang.getMessage("label.True", null, STR_TRUE,
				locale), STR_TRUE);

		booleanByAnymean.put(STR_YES, STR_TRUE);
		booleanByAnymean.put(lang.getMessage("label.Yes", null, STR_YES,
				locale), STR_TRUE);
	}

	// *** debug ***

	/**
	 * just display the data
	 */
	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();

		builder.append("SquashHelper initialized with following data :\n");

		// categories
		builder.append("categories are :\n");
		// Debug dump of every table; the order follows HashMap iteration and is not stable.
		for (Entry<String, ListItemReference> entry : categoriesByLabelOrCode
				.entrySet()) {
			builder.append("\t" + entry.getKey() + " -> "
					+ entry.getValue().getCode() + "\n");
		}

		// criticalities
		builder.append("criticalities are :\n");
		for (Entry<String, RequirementCriticality> entry : criticByLabelOrCode
				.entrySet()) {
			builder.append("\t" + entry.getKey() + " -> "
					+ entry.getValue().toString() + "\n");
		}

		// statuses
		builder.append("statuses are :\n");
		for (Entry<String, RequirementStatus> entry : statusByLabelOrCode
				.entrySet()) {
			builder.append("\t" + entry.getKey() + " -> "
					+ entry.getValue().toString() + "\n");
		}

		// custom fields 
		builder.append("customfields are :\n");

		for (Entry<String, InputType> entry : customfieldTypesByCode.entrySet()) {
			String cufcode = entry.getKey();
			InputType type = entry.getValue();

			builder.append("\t" + cufcode + " (" + type + ")\n");

			// and if applicable, the defaults
			if (type == InputType.DROPDOWN_LIST) {

				// Both maps use the same lowercased code as the type table, and the option table
				// always exists for dropdowns, so get never returns null here.
				String def = customFieldDefaultsByCode.get(cufcode);
				builder.append("\t\tdefault : " + def + ", detail : \n");

				for (Entry<String, String> options : cufOptionByLabelOrCode
						.get(cufcode).entrySet()) {
					builder.append("\t\t" + options.getKey() + " -> "
							+ options.getValue() + "\n");
				}
			}
		}

		// booleans
		builder.append("booleans are :\n");

		for (Entry<String, String> entry : booleanByAnymean.entrySet()) {
			String key = entry.getKey();
			String val = entry.getValue();

			builder.append("\t" + key + " -> " + val + "\n");
		}

		// The numeric rule has no table entry, so it is printed by hand.
		builder.append("\t" + BOOL_DIGIT_WILDCARD + " -> " + STR_TRUE + "\n");

		return builder.toString();
	}
}
