/*
 * Builds, per project, case-insensitive lookup tables that turn words found in imported data into
 * requirement criticalities, statuses, category references, custom-field option codes and boolean
 * strings. initForProject must run before any lookup returns anything. It first cleans the value
 * mappings, then fills each table with built-in localized labels and codes, and lets the mappings
 * override those entries afterwards. Table keys are stored lowercased, and every lookup except
 * lookupBoolean lowercases its argument the same way. The bean is prototype-scoped, so each
 * instance holds its own tables and the locale that was current when it was created.
 */
package org.bravibex.tm.plugin.redminereq.helpers;

import jakarta.inject.Inject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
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
import org.bravibex.tm.plugin.redminereq.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.redminereq.service.ValueMappings;
import org.bravibex.tm.service.customfield.CustomFieldBindingFinderService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Component("squash.tm.plugin.redminereq.techDataDictionary")
@Scope(value = "prototype")
public class TechnicalDataDictionary {

	private static final Logger LOGGER = LoggerFactory.getLogger(TechnicalDataDictionary.class);

	private static final String STR_TRUE = "true";
	private static final String STR_FALSE = "false";
	private static final String STR_YES = "yes";
	private static final String STR_NO = "no";
	private static final String BOOL_DIGIT_WILDCARD = "(any non-0 digit)";
	/**
	 * Codes of the default requirement category list
	 */
	private static final String[] CATEGORY_CODES = { "CAT_BUSINESS", "CAT_ERGONOMIC", "CAT_FUNCTIONAL",
			"CAT_NON_FUNCTIONAL", "CAT_PERFORMANCE", "CAT_SECURITY", "CAT_TECHNICAL", "CAT_TEST_REQUIREMENT",
			"CAT_UNDEFINED", "CAT_UNKNOWN", "CAT_USER_STORY", "CAT_USE_CASE" };
	private static final String CATEGORY_LANG_PREFIX = "requirement.category.";
	private static final String CRICIC_LANG_PREFIX = "requirement.criticality.";
	private static final String STATUS_LANG_PREFIX = "requirement.status.";

	@Inject
	private InternationalizationHelper lang;

	@Inject
	private CustomFieldBindingFinderService cufservice;

	// some usages may not bear values
	private ValueMappings valueMappings = new ValueMappings();

	/**
	 * Captured once when the instance is built, so every localized label put into the tables uses
	 * the locale of that moment, not the locale at lookup time.
	 */
	private Locale locale = LocaleContextHolder.getLocale();

	/**
	 * The localized label and the code of a category share one ListItemReference, so either word
	 * resolves to the same reference.
	 */
	private Map<String, ListItemReference> categoriesByLabelOrCode = new HashMap<>();
	private Map<String, RequirementCriticality> criticByLabelOrCode = new HashMap<>();
	private Map<String, RequirementStatus> statusByLabelOrCode = new HashMap<>();

	// types of supported field
	private Map<String, InputType> customfieldTypesByCode = new HashMap<>();

	// default values of some of these fields (single-select only)
	private Map<String, String> customFieldDefaultsByCode = new HashMap<>();

	// items of these single select fields
	private Map<String, Map<String, String>> cufOptionByLabelOrCode = new HashMap<>();

	// equivalences between words and boolean values
	private Map<String, String> booleanByAnymean = new HashMap<>();

	TechnicalDataDictionary() {
		super();
	}

	/**
	 * Null input and unknown words both give null. The needle is lowercased to match the stored
	 * keys, so "High", "HIGH" and "high" find the same entry; the next four lookups follow the
	 * same rule.
	 */
	ListItemReference lookupCategory(String needle) {
		if (needle == null) {
			return null;
		}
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

	/*
	 * returns the code of the option given by its label or code for the given
	 * custom field, null otherwise
	 * 
	 */
	String lookupItemCode(String cufcode, String option) {
		// The option is checked against the known labels and codes of the field.
		if (cufcode == null || option == null || (cufOptionByLabelOrCode.get(cufcode.toLowerCase()) == null)
				|| (cufOptionByLabelOrCode.get(cufcode.toLowerCase()).size() == 0)) {
			// Null arguments, unknown fields, and fields that never got an option table give null;
			// only dropdown fields get an option table.
			return null;
		} else {
			// Both the field code and the option are lowercased for the search, but the returned
			// code keeps its original case; for example, an option labelled "Very High" with code
			// "VH" is found by "very high" or "vh" and gives "VH".
			return cufOptionByLabelOrCode.get(cufcode.toLowerCase()).get(option.toLowerCase());
		}
	}

	/*
	 * search which boolean word is meant by 'needle' and return its equivalent. If it
	 * is unknown null is returned.
	 */
	String lookupBoolean(String needle) {
		if (needle == null) {
			return null;
		}
		// Unlike the other lookups, the needle is not lowercased, so a key matches only if its
		// case is exactly the same.
		String val = booleanByAnymean.get(needle);
		if (val == null) {
			// we may be facing a 'non-zero digit -> true' rule
			try {
				// For example, "1" or "-7" is not in the table but parses to a non-zero number,
				// which gives "true". "00" parses to 0 but is not the key "0", so it falls through
				// to null.
				int parsed = Integer.parseInt(needle);
				// will throw NumberFormatException if 'needle' is not an integer
				if (parsed == 0) {
					return val;
				}
				return STR_TRUE;
			} catch (NumberFormatException nfe) {
				// Unknown words that are not numbers, such as "maybe", give null.
				return val;
			}

		}
		return val;

	}

	/**
	 * The mappings must be sanitized first because the criticality, status and category
	 * initializers read this.valueMappings. Each of those initializers puts built-in entries
	 * before mapped ones, so a mapping wins on an equal key.
	 */
	void initForProject(Project project, ValueMappings valueMappings) {

		this.valueMappings = sanitizedMappings(valueMappings);
		initCriticalities();
		initStatuses();
		initCategories(project.getRequirementCategories());
		initCustomfields(project.getId());
		initBooleans();

	}

	/**
	 * Only the top-level field names are lowercased here, so the initializers can find them with
	 * lowercased BuiltinSquashField names. Inner maps are reused as they are; their keys are
	 * lowercased later, when they are copied into the tables.
	 */
	public ValueMappings sanitizedMappings(ValueMappings mappings) {
		try {
			ValueMappings sanitized = new ValueMappings();

			for (Entry<String, Map<String, String>> entry : mappings.entrySet()) {
				sanitized.put(entry.getKey().toLowerCase(), entry.getValue());
			}

			return sanitized;

		} catch (ClassCastException ex) {
			LOGGER.error(ex.getMessage(), ex);

			String parseError = ex.getMessage();
			String msg = lang.getMessage("henix.redminereq.valuemappings.invalid", new Object[] { parseError },
					"Value mapping is invalid, check again your YAML syntax", LocaleContextHolder.getLocale());

			throw new PluginValidationException(msg);
		}

	}

	private void initCriticalities() {

		for (RequirementCriticality crit : RequirementCriticality.values()) {
			// Each criticality gets two keys, its localized label and its toString form, both
			// lowercased.
			criticByLabelOrCode.put(lang.internationalize(CRICIC_LANG_PREFIX + crit.name(), locale).toLowerCase(), crit);
			criticByLabelOrCode.put(crit.toString().toLowerCase(), crit);
		}

		// parsing the mappings to override the default values (if any)
		String critKey = BuiltinSquashField.CRITICALITY.toString().toLowerCase();
		Map<String, String> specificMappings = valueMappings.get(critKey);

		if (specificMappings != null) {

			for (Entry<String, String> entry : specificMappings.entrySet()) {
				try {
					String redmineName = entry.getKey().toLowerCase();
					// The mapping value is uppercased and must equal a constant name in any case;
					// the mapping key, such as "urgent", then resolves to that constant.
					RequirementCriticality crit = RequirementCriticality.valueOf(entry.getValue().toUpperCase());

					criticByLabelOrCode.put(redmineName, crit);
				} catch (IllegalArgumentException | NullPointerException ex) {
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug("field value mappings : could not find RequirementCriticality with name : "
								+ entry.getValue(), ex);
					}
				}
			}
		}
	}

	private void initCategories(InfoList categories) {

		// DEF_REQ_CAT marks the default list, whose labels come from message keys built from
		// CATEGORY_CODES rather than from the list's items.
		if ("DEF_REQ_CAT".equals(categories.getCode())) {
			// the project uses the default category list

			for (String code : CATEGORY_CODES) {
				ListItemReference ref = new ListItemReference(code);

				categoriesByLabelOrCode.put(lang.internationalize(CATEGORY_LANG_PREFIX + code, locale).toLowerCase(),
						ref);
				categoriesByLabelOrCode.put(code.toLowerCase(), ref);
			}
		} else {
			// For any other list, each item's own label and code are used.
			for (InfoListItem item : categories.getItems()) {
				ListItemReference ref = new ListItemReference(item.getCode());

				categoriesByLabelOrCode.put(item.getLabel().toLowerCase(), ref);
				categoriesByLabelOrCode.put(item.getCode().toLowerCase(), ref);
			}
		}

		// parsing the mappings, overriding the default values if applicable
		String catKey = BuiltinSquashField.CATEGORY.toString().toLowerCase();
		Map<String, String> specificMappings = valueMappings.get(catKey);

		boolean isDefault = "DEF_REQ_CAT".equals(categories.getCode());

		if (specificMappings != null) {

			for (Entry<String, String> entry : specificMappings.entrySet()) {
				String redmineName = entry.getKey().toLowerCase();
				// Default-list codes are uppercase, so mapped values are uppercased to match them,
				// while custom-list values keep their case. The value is not checked against the
				// list, so any string yields a reference.
				String squashName = isDefault ? entry.getValue().toUpperCase() : entry.getValue();

				ListItemReference ref = new ListItemReference(squashName);
				categoriesByLabelOrCode.put(redmineName, ref);
			}
		}
	}

	private void initStatuses() {
		// Same pattern as criticalities: localized label and toString form, then the mappings,
		// where bad names are skipped with a debug log.
		for (RequirementStatus status : RequirementStatus.values()) {
			statusByLabelOrCode.put(lang.internationalize(STATUS_LANG_PREFIX + status.name(), locale).toLowerCase(),
					status);
			statusByLabelOrCode.put(status.toString().toLowerCase(), status);
		}

		// parsing the mappings, overriding the default values if applicable
		String statusKey = BuiltinSquashField.STATUS.toString().toLowerCase();
		Map<String, String> specificMappings = valueMappings.get(statusKey);

		if (specificMappings == null) {
			return;
		} else {
			for (Entry<String, String> entry : specificMappings.entrySet()) {
				try {
					String redmineName = entry.getKey().toLowerCase();
					RequirementStatus status = RequirementStatus.valueOf(entry.getValue().toUpperCase());

					statusByLabelOrCode.put(redmineName, status);
				} catch (IllegalArgumentException | NullPointerException ex) {
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug("field value mappings : could not find a RequirementStatus with name : "
								+ entry.getValue(), ex);
					}
				}
			}
		}
	}

	private void initCustomfields(Long projectId) {
		// Only custom fields bound to requirement versions in this project are loaded.
		List<CustomField> cufs = cufservice.findBoundCustomFields(projectId, BindableEntity.REQUIREMENT_VERSION);

		for (CustomField cuf : cufs) {
			InputType type = cuf.getInputType();
			String cufcode = cuf.getCode();

			customfieldTypesByCode.put(cufcode.toLowerCase(), type);
			// Only dropdown fields get a default and an option table; the cast to
			// SingleSelectField relies on this input type.
			if (type == InputType.DROPDOWN_LIST) {
				customFieldDefaultsByCode.put(cufcode.toLowerCase(), cuf.getDefaultValue());
				List<CustomFieldOption> options = ((SingleSelectField) cuf).getOptions();

				Map<String, String> optioncodes = new HashMap<>();

				for (CustomFieldOption opt : options) {
					String label = opt.getLabel();
					String ocode = opt.getCode();
					// Each option is reachable by its code and by its label.
					optioncodes.put(ocode.toLowerCase(), ocode);

					// If a label lowercases to the same text as another option's code, whichever
					// put comes last wins.
					optioncodes.put(label.toLowerCase(), ocode);

				}

				cufOptionByLabelOrCode.put(cufcode.toLowerCase(), optioncodes);
			}
		}

	}

	private void initBooleans() {
		// booleans are weird since there are things like 0 or 1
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

	/**
	 * Lists every table as key -> value lines. The final digit line stands for the numeric rule in
	 * lookupBoolean, which has no entry in the table.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("SquashHelper initialized with following data :\n");

		builder.append("categories are :\n");
		for (Entry<String, ListItemReference> entry : categoriesByLabelOrCode.entrySet()) {
			builder.append("\t" + entry.getKey() + " -> " + entry.getValue().getCode() + "\n");
		}

		builder.append("criticalities are :\n");
		for (Entry<String, RequirementCriticality> entry : criticByLabelOrCode.entrySet()) {
			builder.append("\t" + entry.getKey() + " -> " + entry.getValue().toString() + "\n");
		}

		builder.append("statuses are :\n");
		for (Entry<String, RequirementStatus> entry : statusByLabelOrCode.entrySet()) {
			builder.append("\t" + entry.getKey() + " -> " + entry.getValue().toString() + "\n");
		}

		builder.append("customfields are :\n");
		for (Entry<String, InputType> entry : customfieldTypesByCode.entrySet()) {
			String cufcode = entry.getKey();
			InputType type = entry.getValue();

			builder.append("\t" + cufcode + " (" + type + ")\n");

			if (type == InputType.DROPDOWN_LIST) {
				String def = customFieldDefaultsByCode.get(cufcode);
				builder.append("\t\tdefault : " + def + ", detail : \n");
				// Every dropdown code got an option table in initCustomfields, so this get finds
				// one.
				for (Entry<String, String> options : cufOptionByLabelOrCode.get(cufcode).entrySet()) {
					builder.append("\t\t" + options.getKey() + " -> " + options.getValue() + "\n");
				}
			} else {
				builder.append("\n");
			}
		}

		builder.append("booleans are :\n");
		for (Entry<String, String> entry : booleanByAnymean.entrySet()) {
			String key = entry.getKey();
			String val = entry.getValue();

			builder.append("\t" + key + " -> " + val + "\n");
		}
		builder.append("\t" + BOOL_DIGIT_WILDCARD + " -> " + STR_TRUE + "\n");

		return builder.toString();
	}

}
