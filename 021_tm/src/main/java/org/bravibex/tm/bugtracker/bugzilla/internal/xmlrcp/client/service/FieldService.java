/*
 * Turns raw field and product maps from the server into BugzillaField, Component and Product
 * objects, and writes custom field values into bug-creation data. createProductFromProductMap
 * drives the main path: each component gets freshly built standard fields from the cache, with
 * version and milestone choices taken from the product, plus the client's custom fields filtered
 * by visibility. Field building reads fixed keys from each map, then copies option names and
 * visibility values when they are present.
 */
package org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaField;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Component;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

public class FieldService {

	private static final String NAME = "name";
	private static final Object ID = "id";
	private static final String VALUES = "values";
	
	private final CacheService cache;
	private final BugzillaXmlrcpClient client;
	
	public FieldService(CacheService cache, BugzillaXmlrcpClient client) {
		this.cache = cache;
		this.client = client;
	}

	/**
	 * Each entry of values is itself a map, and only its name entry is kept, e.g.
	 * [{name=P1},{name=P2}] gives [P1, P2]. With no values entry, the field's possible values stay
	 * unset.
	 */
	@SuppressWarnings("unchecked")
	private void addPossibleValues(BugzillaField custom,
			Map<String, Object> values) {
		if (values.get(VALUES) != null) {
			List<Object> listPossibleValues = new ArrayList<Object>();
			Object[] possibleValues = (Object[]) values.get(VALUES);
			Map<Object, String> map;
			for (Object o : possibleValues) {
				map = (Map<Object, String>) o;
				listPossibleValues.add(map.get(NAME));
			}
			custom.setPossibleValues(listPossibleValues);
		}
	}

	/**
	 * Copies the visibility values as strings; they stay unset when the map has none.
	 */
	private void addVisibilityValues(BugzillaField custom,
			Map<String, Object> values) {
		if (values.get(BugzillaField.VISIBILITY_VALUES) != null) {
			List<String> listVisibilityValues = new ArrayList<String>();
			Object[] visibilityValues = (Object[]) values
					.get(BugzillaField.VISIBILITY_VALUES);
			for (Object o : visibilityValues) {
				listVisibilityValues.add((String) o);
			}
			custom.setVisibilityValues(listVisibilityValues);
		}
	}

	/**
	 * Builds the field, then fills options and visibility from the same map; version and milestone
	 * go through createVersionOrMilestoneField instead, because their options come from the
	 * product.
	 */
	public BugzillaField createFieldWithPossibleValues(Map<String, Object> values) {
		BugzillaField bzField = createField(values);
		addPossibleValues(bzField, values);
		addVisibilityValues(bzField, values);
		return bzField;
	}

	/**
	 * Reads name, label, mandatory flag, numeric type, visibility field and custom flag under
	 * their fixed keys; the callers add options and visibility values.
	 */
	private BugzillaField createField(Map<String, Object> values) {
		BugzillaField bzField = new BugzillaField();
		bzField.setName((String) values.get(NAME));
		bzField.setLabel((String) values.get(BugzillaField.LABEL));
		bzField.setMandatory((Boolean) values.get(BugzillaField.MANDATORY));
		bzField.setType((Integer) values.get(BugzillaField.TYPE));
		bzField.setVisibilityField((String) values
				.get(BugzillaField.VISIBILITY_FIELD));
		bzField.setCustom((Boolean) values.get(BugzillaField.IS_CUSTOM));

		return bzField;
	}
	/* returns an array containing the value for the field in the array fields that have the name in fieldName*/
	@SuppressWarnings("unchecked")
	public Object[] getField(Object[] fields, String fieldName) {
		// Scans in order and stops at the first match, so with duplicate names the earlier entry
		// wins; null is returned when no name matches.
		Object[] result = null;
		Map<String, Object> map;
		for (Object obj : fields) {
			 map = (Map<String, Object>) obj;
			if (map.get(NAME).equals(fieldName)) {
				result = (Object[]) map.get(VALUES);
				break;
			}
		}
		return result;
	} 
	
	/**
	 * Builds a new list on every call, so each component owns its own standard field objects; the
	 * order follows iteration over the cache's hash map and is not fixed.
	 */
	private List<BugzillaField> createAllNonCustomField(Map<String, Object> mapProduct) throws BugzillaXmlrpcException {
		List<BugzillaField> result = new ArrayList<BugzillaField>();
		for (Map.Entry<String, Map<String, Object>> entry  : cache.getNonCustomFieldForBugCreation().entrySet()) {
			if ("version".equals(entry.getKey())
					|| "target_milestone".equals(entry.getKey())) {
				result.add(createVersionOrMilestoneField(mapProduct, entry.getValue()));
			} else {
				result.add(createFieldWithPossibleValues(entry.getValue()));
			}
		}
		return result;
	}
	
	
	private BugzillaField createVersionOrMilestoneField(Map<String, Object> mapProduct, Map<String, Object> value) {
		BugzillaField bzField = createField(value);
		addPossibleValuesForVersionOrMilestone(bzField, mapProduct);		
		addVisibilityValues(bzField, value);
		return bzField;
	}

	/**
	 * Picks the product's versions array for version and its milestones array for
	 * target_milestone, keeping each entry's name; any other field name is rejected with
	 * IllegalArgumentException.
	 */
	@SuppressWarnings("unchecked")
	private void addPossibleValuesForVersionOrMilestone(BugzillaField bzField, Map<String, Object> mapProduct) {
		Object[] listeValues;
		List<Object> possibleValues = new ArrayList<Object>();
		if ("version".equals(bzField.getName())) {
			listeValues = (Object[]) mapProduct.get(Product.VERSIONS);
		} else if ("target_milestone".equals(bzField.getName())) {
			listeValues = (Object[]) mapProduct.get(Product.MILESTONES);
		} else {
			throw new IllegalArgumentException("You should not be there ! It's only for version and milestone");
		}		
		for (Object o : listeValues) {
			Map<String, Object> obj =  (Map<String, Object>) o;
			possibleValues.add(obj.get(NAME));
		}
		bzField.setPossibleValues(possibleValues);
		
	}
	
	/**
	 * The name is set before the components are built, because custom field filtering compares
	 * visibility values against the product name.
	 */
	public Product createProductFromProductMap(Map<String, Object> product) throws BugzillaXmlrpcException {
		Product newProduct = new Product();
		newProduct.setId((Integer)product.get(ID));
		newProduct.setName((String) product.get(NAME));
		newProduct.setComponents(createListeComponent(product, newProduct));
		return newProduct;
	}
	
	
	@SuppressWarnings("unchecked")
	private List<Component> createListeComponent(Map<String, Object> mapProduct, Product product) throws BugzillaXmlrpcException {
		Object[] components = (Object[])mapProduct.get(Product.COMPONENTS);
		Component newComponent;
		Map<String, Object> compo;
		List<Component> listeComponent = new ArrayList<Component>();
		for(Object component :components){
			compo=(Map<String, Object>)component;
			newComponent = new Component();
			newComponent.setName((String)compo.get(NAME));
			// Custom fields are requested from the client once per component, and the standard
			// fields are rebuilt from the product map each time.
			List<BugzillaField> allCustom = client.getCustomFieldsOnly() ;
			newComponent.setId((Integer)compo.get(ID));	
			newComponent.setNonCustomField(createAllNonCustomField(mapProduct));
			newComponent.setCustomFields(filterCustomField(allCustom, product, newComponent));
			listeComponent.add(newComponent);
		}
		return listeComponent;
	}
	
	
	/**
	 * Keeps a custom field when its visibility field is neither Component.COMPONENT nor
	 * Product.PRODUCT, or when its visibility values hold this component's or product's name. For
	 * example, visibility_field component with values [UI] is kept for component UI and dropped
	 * for Core.
	 */
	private List<BugzillaField> filterCustomField(List<BugzillaField> allCustom, Product product, Component component) {
		List<BugzillaField> result = new ArrayList<BugzillaField>();
		for (BugzillaField custom : allCustom) {
			if (visibilityIsNotComponentOrProduct(custom)
					|| customFieldIsVisibleForComponent(custom, component)
					|| customFieldIsVisibleForProduct(custom, product)) {
				result.add(custom);
			}
		}
		return result;
	}

	private boolean visibilityIsNotComponentOrProduct(BugzillaField custom) {
		return !Component.COMPONENT.equals(custom.getVisibilityField())
				&& !Product.PRODUCT.equals(custom.getVisibilityField());
	}
	
	private boolean customFieldIsVisibleForComponent(BugzillaField custom, Component component) {
		return Component.COMPONENT.equals(custom.getVisibilityField())
				&& custom.getVisibilityValues().contains(
						component.getName());
	}
	
	private boolean customFieldIsVisibleForProduct(BugzillaField custom, Product product) {
		return Product.PRODUCT.equals(custom.getVisibilityField())
				&& custom.getVisibilityValues().contains(product.getName());
	}
	/**
	 * Puts each custom field's value under the field's name, with a single value unwrapped and
	 * other counts passed as a list; a bug with no custom field list adds nothing.
	 */
	public void addCustomFieldForBugCreation(Map<String, Object> executionData, Bug bug) {
		if(bug.getCustomFields()!=null){
			for (BugzillaField custom : bug.getCustomFields()) {
				executionData.put(custom.getName(), custom.getValues());
			}
		}
		
	}

}
