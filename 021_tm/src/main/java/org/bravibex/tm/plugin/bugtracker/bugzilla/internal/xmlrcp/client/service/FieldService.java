/*
 * Turns the raw XML-RPC maps that describe Bugzilla fields and products into BugzillaField,
 * Product and Component objects. A product is read for its id and name, then for its components.
 * Each component gets the same list of non-custom fields, built once per product from the cache;
 * version and target_milestone take their choices from the product's own versions and milestones.
 * Each component also gets the client's custom fields, filtered by each field's visibility rule
 * against that component and product. A bug's custom field values can also be copied into the map
 * of data sent when a bug is created.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaField;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Component;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

public class FieldService {
	private static final String NAME = "name";
	private static final String ID = "id";
	private static final String VALUES = "values";
	private final CacheService cache;
	private final BugzillaXmlrcpClient client;

	public FieldService(CacheService cacheService, BugzillaXmlrcpClient client) {
		this.cache = cacheService;
		this.client = client;
	}

	/**
	 * Each element of the "values" array is a map, and only its "name" is kept, in order:
	 * [{name:"P1"},{name:"P2"}] gives ["P1","P2"]. If the key is absent, the field's possible
	 * values are left unchanged.
	 */
	private void addPossibleValues(BugzillaField custom, Map<String, Object> values) {
		if (values.get(VALUES) != null) {
			List<Object> listPossibleValues = new ArrayList<>();
			for (Object element : (Object[]) values.get(VALUES)) {
				Map<Object, String> map = (Map<Object, String>) element;
				listPossibleValues.add(map.get(NAME));
			}
			custom.setPossibleValues(listPossibleValues);
		}
	}

	/**
	 * Every visibility value is cast to String, so a non-string element throws ClassCastException.
	 * If the key is absent, the field's visibility values are left unchanged.
	 */
	private void addVisibilityValues(BugzillaField custom, Map<String, Object> values) {
		if (values.get("visibility_values") != null) {
			List<String> listVisibilityValues = new ArrayList<>();
			for (Object element : (Object[]) values.get("visibility_values")) {
				listVisibilityValues.add((String) element);
			}
			custom.setVisibilityValues(listVisibilityValues);
		}

	}

	/**
	 * Used for any field whose choices come from its own "values" entry, including non-custom
	 * fields other than version and target_milestone.
	 */
	public BugzillaField createFieldWithPossibleValues(Map<String, Object> values) {
		BugzillaField bzField = createField(values);
		addPossibleValues(bzField, values);
		addVisibilityValues(bzField, values);
		return bzField;

	}

	/**
	 * Copies only the scalar attributes; the casts throw ClassCastException if the XML-RPC map
	 * holds another type under a key.
	 */
	private BugzillaField createField(Map<String, Object> field) {
		BugzillaField bzField = new BugzillaField();
		bzField.setName((String) field.get(NAME));
		bzField.setLabel((String) field.get("display_name"));
		bzField.setMandatory((Boolean) field.get("is_mandatory"));
		bzField.setType((Integer) field.get("type"));
		bzField.setVisibilityField((String) field.get("visibility_field"));
		bzField.setCustom((Boolean) field.get("is_custom"));
		return bzField;
	}


	/**
	 * The stream is lazy, so only the first field whose name matches is converted into its list of
	 * value maps. If no field matches, IllegalArgumentException is thrown.
	 */
	public List<Map<String, Object>> getPossibleValuesOfField(List<Map<String, Object>> fields, String fieldName) {
		return fields.stream()
				.filter(field -> field.get(NAME).equals(fieldName))
				.map(field -> Arrays.stream((Object[]) field.get(VALUES))
						.map(value -> (Map<String, Object>) value)
						.collect(Collectors.toList()))
				.findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Found no field with name " + fieldName));
	}

	/**
	 * The choices for version and target_milestone depend on the product, so these two are built
	 * from the product map. All other fields use their own "values".
	 */
	private List<BugzillaField> createAllNonCustomField(Map<String, Object> product) throws BugzillaXmlrpcException {
		return cache.getNonCustomFields().stream()
				.map(field -> {
					String fieldName = (String) field.get(NAME);
					if ("version".equals(fieldName) || "target_milestone".equals(fieldName)) {
						return createVersionOrMilestoneField(product, field);
					} else {
						return createFieldWithPossibleValues(field);
					}
				})
				.collect(Collectors.toList());
	}


	private BugzillaField createVersionOrMilestoneField(Map<String, Object> product, Map<String, Object> field) {
		BugzillaField bzField = createField(field);
		addPossibleValuesForVersionOrMilestone(bzField, product);
		addVisibilityValues(bzField, field);

		return bzField;
	}

	/**
	 * The choices come from the product's "versions" or "milestones" array, keeping each entry's
	 * name, so [{name:"1.0"},{name:"2.0"}] gives ["1.0","2.0"]. Any other field name throws, and
	 * createAllNonCustomField only calls this for these two names.
	 */
	private void addPossibleValuesForVersionOrMilestone(BugzillaField bzField, Map<String, Object> mapProduct) {
		//Those fields need additional logic to get the possible values
		List<Map<String, Object>> valuesList;
		if ("version".equals(bzField.getName())) {
			valuesList = Arrays.stream((Object[]) mapProduct.get("versions"))
					.map(version -> (Map<String, Object>) version)
					.collect(Collectors.toList());
		} else if ("target_milestone".equals(bzField.getName())) {
			valuesList = Arrays.stream((Object[]) mapProduct.get("milestones"))
					.map(version -> (Map<String, Object>) version)
					.collect(Collectors.toList());
		} else {
			throw new IllegalArgumentException("You should not be there ! It's only for version and milestone");
		}

		List<Object> possibleValues = valuesList.stream().map(value -> value.get(NAME)).collect(Collectors.toList());
		bzField.setPossibleValues(possibleValues);
	}

	/**
	 * The name must be set before the components are built, because custom field visibility is
	 * matched against newProduct.getName().
	 */
	public Product createProductFromProductMap(Map<String, Object> product) throws BugzillaXmlrpcException {
		Product newProduct = new Product();
		newProduct.setId((Integer) product.get(ID));
		newProduct.setName((String) product.get(NAME));
		newProduct.setComponents(createListeComponent(product, newProduct));
		return newProduct;
	}

	/**
	 * Custom and non-custom fields are fetched once, before the loop, and every component gets the
	 * same nonCustomFields list instance. The map must hold a "components" array.
	 */
	private List<Component> createListeComponent(Map<String, Object> productAsMap, Product product) throws BugzillaXmlrpcException {
		Object[] components = (Object[]) productAsMap.get("components");
		List<Component> listeComponent = new ArrayList<>();
		List<BugzillaField> customFields = client.getCustomFields();
		List<BugzillaField> nonCustomFields = createAllNonCustomField(productAsMap);
		for (Object component : components) {
			Map<String, Object> compo = (Map<String, Object>) component;
			Component newComponent = new Component();
			newComponent.setId((Integer) compo.get(ID));
			newComponent.setName((String) compo.get(NAME));
			newComponent.setNonCustomField(nonCustomFields);
			newComponent.setCustomFields(filterCustomField(customFields, product, newComponent));
			listeComponent.add(newComponent);
		}
		return listeComponent;
	}


	/**
	 * Keeps a custom field when its visibility is not tied to a component or product, or when its
	 * visibility values name this component or product. For example, a field with visibility_field
	 * "component" and values ["UI"] is kept only for the component named "UI".
	 */
	private List<BugzillaField> filterCustomField(List<BugzillaField> customFields, Product product, Component component) {
		return customFields.stream()
				.filter(field -> visibilityIsNotComponentOrProduct(field) ||
						customFieldIsVisibleForComponent(field, component) ||
						customFieldIsVisibleForProduct(field, product))
				.collect(Collectors.toList());
	}

	private boolean visibilityIsNotComponentOrProduct(BugzillaField custom) {
		// The equals calls are made on the constants, so a null visibility field counts as not
		// tied and the field stays visible everywhere.
		if (!("component".equals(custom.getVisibilityField()) || "product".equals(custom.getVisibilityField()))) {
			return true;
		}
		return false;
	}

	private boolean customFieldIsVisibleForComponent(BugzillaField custom, Component component) {
		if ("component".equals(custom.getVisibilityField()) && custom.getVisibilityValues().contains(component.getName())) {
			return true;
		}
		return false;
	}

	private boolean customFieldIsVisibleForProduct(BugzillaField custom, Product product) {
		if ("product".equals(custom.getVisibilityField()) && custom.getVisibilityValues().contains(product.getName())) {
			return true;
		}
		return false;
	}

	/**
	 * Each custom field's name maps to its values. A null list adds nothing, and a later field
	 * with the same name overwrites the earlier one.
	 */
	public void addCustomFieldForBugCreation(Map<String, Object> executionData, Bug bug) {
		if (bug.getCustomFields() != null) {
			for (BugzillaField custom : bug.getCustomFields()) {
				executionData.put(custom.getName(), custom.getValues());
			}
		}
	}
}
