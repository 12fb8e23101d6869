package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/** A test case written with keyword steps: table KEYWORD_TEST_CASE. */
@Entity
@Table(name = "KEYWORD_TEST_CASE")
@PrimaryKeyJoinColumn(name = "TCLN_ID")
public class KeywordTestCase extends TestCase {

	/**
	 * Double dispatch: reaches the visitor's KeywordTestCase overload, not visit(TestCase).
	 */
	@Override
	public void accept(TestCaseVisitor visitor) {
		visitor.visit(this);
	}
}
