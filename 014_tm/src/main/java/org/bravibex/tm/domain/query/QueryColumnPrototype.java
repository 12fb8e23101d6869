package org.bravibex.tm.domain.query;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A column that custom charts and reports may query; only business columns may be chosen by users.
 */
@Entity
@Table(name = "QUERY_COLUMN_PROTOTYPE")
public class QueryColumnPrototype {

	/**
	 * Not generated and never set here: ids come from rows already in the table, so a new row
	 * needs its id from elsewhere.
	 */
	@Id
	@Column(name = "QUERY_COLUMN_ID")
	private Long id;

	@Column(name = "LABEL")
	private String label;

	@Column(name = "BUSINESS")
	private boolean business;

	public Long getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public boolean isBusiness() {
		return business;
	}
}
