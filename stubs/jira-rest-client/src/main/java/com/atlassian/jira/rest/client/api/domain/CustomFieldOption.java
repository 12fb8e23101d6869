package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

/**
 * A value of a custom field of options (a select list, radio buttons, check boxes).
 */
public class CustomFieldOption {

	private final URI self;

	private final Long id;

	private final String value;

	private final CustomFieldOption child;

	private final Iterable<CustomFieldOption> children;

	public CustomFieldOption(URI self, Long id, String value) {
		this(self, id, value, null, null);
	}

	/**
	 * @param child the option chosen below it (a cascading select), or null
	 * @param children the options below it, or null
	 */
	public CustomFieldOption(URI self, Long id, String value, CustomFieldOption child, Iterable<CustomFieldOption> children) {
		this.self = self;
		this.id = id;
		this.value = value;
		this.child = child;
		this.children = children;
	}

	public URI getSelf() {
		return self;
	}

	public Long getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public CustomFieldOption getChild() {
		return child;
	}

	public Iterable<CustomFieldOption> getChildren() {
		return children;
	}
}
