package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain;

import java.util.List;

/**
 * A Bugzilla product, where bugs are reported: its components, each with the fields of its report form.
 */
public class Product {

	/** what Product.get is asked to answer with: what {@code FieldService} reads of a product */
	private static final List<String> INCLUDE_FIELDS_IN_GET_PRODUCT_COMMAND = List.of("id", "name", "components",
		"versions", "milestones");

	/**
	 * Zero on a product built with the no-argument constructor.
	 */
	private int id;

	private String name;

	/**
	 * Null until set; the list given is kept as it is.
	 */
	private List<Component> components;

	public Product() {
	}

	public Product(int id, String name, List<Component> components) {
		this.id = id;
		this.name = name;
		this.components = components;
	}

	/**
	 * The shared List.of list: it cannot be changed.
	 */
	public static List<String> getIncludeFieldsInGetProductCommand() {
		return INCLUDE_FIELDS_IN_GET_PRODUCT_COMMAND;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Component> getComponents() {
		return components;
	}

	public void setComponents(List<Component> components) {
		this.components = components;
	}
}
