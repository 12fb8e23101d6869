package org.bravibex.tm.domain.testcase;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.bdd.ActionWord;
import org.bravibex.tm.domain.bdd.ActionWordFragment;
import org.bravibex.tm.domain.bdd.ActionWordParameter;
import org.bravibex.tm.domain.bdd.ActionWordParameterValue;
import org.bravibex.tm.domain.bdd.ActionWordText;
import org.bravibex.tm.domain.bdd.Keyword;

/** A step of a keyword test case: a keyword and an action word with its parameter values (table KEYWORD_TEST_STEP). */
@Entity
@Table(name = "KEYWORD_TEST_STEP")
@PrimaryKeyJoinColumn(name = "TEST_STEP_ID")
public class KeywordTestStep extends TestStep {

	@Enumerated(EnumType.STRING)
	@Column(name = "KEYWORD")
	private Keyword keyword;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ACTION_WORD_ID")
	private ActionWord actionWord;

	/**
	 * Read-only link: with insertable and updatable false, adding to this list never writes
	 * KEYWORD_TEST_STEP_ID from this side.
	 */
	@OneToMany
	@JoinColumn(name = "KEYWORD_TEST_STEP_ID", insertable = false, updatable = false)
	private List<ActionWordParameterValue> paramValues = new ArrayList<>();

	@Column(name = "DATATABLE")
	private String datatable;

	@Column(name = "DOCSTRING")
	private String docstring;

	@Column(name = "COMMENT")
	private String comment;

	public Keyword getKeyword() {
		return keyword;
	}

	public String getDatatable() {
		return datatable;
	}

	public String getDocstring() {
		return docstring;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * The step's action word as written in a script: its texts, and for each parameter the step's value (the
	 * parameter's default value when the step gives none) between double quotes, unless withoutQuotes. With
	 * escapeArrows, the angle brackets of values (such as dataset parameter references {@code <name>}) are written
	 * {@code &lt;} and {@code &gt;}.
	 */
	public String writeTestStepActionWordScript(boolean escapeArrows, boolean withoutQuotes) {
		StringBuilder script = new StringBuilder();
		// Fragments are written in the action word's order. Text fragments are copied as they are,
		// never escaped or quoted.
		for (ActionWordFragment fragment : actionWord.getFragments()) {
			if (fragment instanceof ActionWordText text) {
				script.append(text.getText());
			} else if (fragment instanceof ActionWordParameter parameter) {
				// The first value tied to this parameter's id wins; with none, the parameter's
				// default value is used.
				String value = paramValues.stream()
					.filter(paramValue -> parameter.getId().equals(paramValue.getActionWordFragmentId()))
					.map(ActionWordParameterValue::getValue)
					.findFirst().orElse(parameter.getDefaultValue());
				// A parameter with no step value and no default is written as empty: "" with
				// quotes.
				if (value == null) {
					value = "";
				}
				// Example: value <login> with escapeArrows and quotes gives "&lt;login&gt;". Only
				// < and > are replaced.
				if (escapeArrows) {
					value = value.replace("<", "&lt;").replace(">", "&gt;");
				}
				script.append(withoutQuotes ? value : "\"" + value + "\"");
			}
		}
		return script.toString();
	}
}
