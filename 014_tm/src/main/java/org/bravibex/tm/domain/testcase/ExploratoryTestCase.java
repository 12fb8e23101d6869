package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/** An exploratory test case, described by its charter: table EXPLORATORY_TEST_CASE. */
@Entity
@Table(name = "EXPLORATORY_TEST_CASE")
@PrimaryKeyJoinColumn(name = "TCLN_ID")
public class ExploratoryTestCase extends TestCase {

	@Column(name = "CHARTER")
	private String charter;

	/**
	 * Only a getter: this class never writes the charter.
	 */
	public String getCharter() {
		return charter;
	}
}
