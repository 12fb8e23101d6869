package org.bravibex.tm.plugin.telneto.helpers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import jakarta.inject.Inject;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.RequirementCriticality;
import org.bravibex.tm.domain.requirement.RequirementStatus;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.plugin.telneto.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.telneto.service.ValueMappings;
import org.bravibex.tm.service.customfield.CustomFieldBindingFinderService;

/**
 * Turns the value of a Jira field into the value of a field of a requirement version, for one project. A Jira value
 * of criticality, status or category goes through the section of that name in the value mappings (Jira value: Squash
 * code, in any case), else stands for the code itself; the category is an item of the project's requirement
 * categories, by code or label.
 */
@Component("squash.tm.plugin.telneto.squashHelper")
@Scope("prototype")
public class SquashHelper {

	private static final Set<String> TRUE_WORDS = Set.of("true", "yes", "y", "1");

	private static final int DATE_LENGTH = "yyyy-MM-dd".length();

	@Inject
	private CustomFieldBindingFinderService cufService;

	private ValueMappings valueMappings = new ValueMappings();

	private Project project;

	/** the custom fields of the project's requirement versions, by code */
	private final Map<String, CustomField> customFields = new HashMap<>();

	public void initForProject(Project project, ValueMappings valueMappings) {
		this.project = project;
		this.valueMappings = valueMappings;
		for (CustomFieldBinding binding : cufService.findCustomFieldsForProjectAndEntity(project.getId(), BindableEntity.REQUIREMENT_VERSION)) {
			customFields.put(binding.getCustomField().getCode(), binding.getCustomField());
		}
	}

	/**
	 * @throws IllegalArgumentException where the value matches no criticality, status or category
	 */
	public void setBuiltinProperty(RequirementVersion version, BuiltinSquashField field, JiraValue value) {
		switch (field) {
			case REFERENCE -> version.setReference(value.getFirst());
			case LABEL -> version.setName(value.getValues(";"));
			case DESCRIPTION -> version.setDescription(value.getValues("</br>").replace("\n", "</br>"));
			case CRITICALITY -> version.setCriticality(RequirementCriticality.valueOf(squashCode("criticality", value,
				RequirementCriticality.values())));
			case STATUS -> version.setStatus(RequirementStatus.valueOf(squashCode("status", value, RequirementStatus.values())));
			case CATEGORY -> version.setCategory(category(value));
		}
	}

	/**
	 * @return the value of the custom field of that code, as its type writes it
	 * @throws IllegalArgumentException where the project's requirement versions have no custom field of that code
	 */
	public String getCustomfieldValue(String code, JiraValue value) {
		CustomField field = customFields.get(code);
		if (field == null) {
			throw new IllegalArgumentException("no custom field of code '" + code + "' is bound to the requirements of the project");
		}
		String first = value.getFirst();
		return switch (field.getInputType()) {
			case PLAIN_TEXT -> value.getValues(";");
			case RICH_TEXT -> value.getValues("</br>").replace("\n", "</br>");
			case CHECKBOX -> String.valueOf(first != null && TRUE_WORDS.contains(first.toLowerCase(Locale.ROOT)));
			case TAG -> value.getValues("|");
			case DATE_PICKER -> first != null && first.length() > DATE_LENGTH ? first.substring(0, DATE_LENGTH) : first;
			case DROPDOWN_LIST, NUMERIC -> first;
		};
	}

	private String mapped(String section, String jiraValue) {
		for (Map.Entry<String, String> mapping : valueMappings.getOrDefault(section, Map.of()).entrySet()) {
			if (mapping.getKey().equalsIgnoreCase(jiraValue)) {
				return mapping.getValue();
			}
		}
		return jiraValue;
	}

	private String squashCode(String section, JiraValue value, Enum<?>[] codes) {
		String code = value.getFirst() == null ? null : mapped(section, value.getFirst());
		for (Enum<?> known : codes) {
			if (known.name().equalsIgnoreCase(code)) {
				return known.name();
			}
		}
		throw new IllegalArgumentException("cannot find a " + section + " that matches the value '" + value.getFirst() + "'");
	}

	private InfoListItem category(JiraValue value) {
		String code = value.getFirst() == null ? null : mapped("category", value.getFirst());
		for (InfoListItem item : project.getRequirementCategories().getItems()) {
			if (item.getCode().equalsIgnoreCase(code) || item.getLabel().equalsIgnoreCase(code)) {
				return item;
			}
		}
		throw new IllegalArgumentException("cannot find a category that matches the value '" + value.getFirst() + "'");
	}
}
