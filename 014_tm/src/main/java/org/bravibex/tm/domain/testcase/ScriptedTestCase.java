package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/** A Gherkin test case: table SCRIPTED_TEST_CASE. */
@Entity
@Table(name = "SCRIPTED_TEST_CASE")
@PrimaryKeyJoinColumn(name = "TCLN_ID")
public class ScriptedTestCase extends TestCase {

	/**
	 * A new instance's script is empty, not null.
	 */
	@Column(name = "SCRIPT")
	private String script = "";

	public String getScript() {
		return script;
	}

	@Override
	public void accept(TestCaseVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * @return the name of the file that holds the script in a source repository: {@code <id>_<name>.feature}
	 */
	public String createFilename() {
		// Every character other than an ASCII letter, digit, _ or - becomes _, é included. For
		// example, id 12 and name "Log in.v2" give 12_Log_in_v2.feature.
		return getId() + "_" + getName().replaceAll("[^\\w-]", "_") + ".feature";
	}
}
