package org.bravibex.tm.domain.bdd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testcase.KeywordTestStep;

/**
 * An action word (table ACTION_WORD): its text and parameters, in the order of its fragments. Its token tells action
 * words apart whatever their parameter values: its texts, with each parameter written {@code ""}; a project holds one
 * action word of a token.
 */
@Entity
@Table(name = "ACTION_WORD")
public class ActionWord implements Identified {

	private static final String QUOTE = "\"";

	@Id
	@Column(name = "ACTION_WORD_ID")
	private Long id;

	@OneToMany
	@JoinColumn(name = "ACTION_WORD_ID", insertable = false, updatable = false)
	@OrderBy("fragmentOrder")
	private List<ActionWordFragment> fragments = new ArrayList<>();

	@Column(name = "TOKEN")
	private String token;

	@Column(name = "DESCRIPTION")
	private String description;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROJECT_ID")
	private Project project;

	@OneToMany(mappedBy = "actionWord")
	private List<KeywordTestStep> keywordTestSteps = new ArrayList<>();

	protected ActionWord() {
	}

	public ActionWord(List<ActionWordFragment> fragments) {
		this.fragments = new ArrayList<>(fragments);
		this.token = write(parameter -> QUOTE + QUOTE);
	}

	@Override
	public Long getId() {
		return id;
	}

	public List<ActionWordFragment> getFragments() {
		return fragments;
	}

	/**
	 * Its parameters, in their order.
	 */
	public List<ActionWordParameter> getParameters() {
		return fragments.stream().filter(ActionWordParameter.class::isInstance).map(ActionWordParameter.class::cast).toList();
	}

	public String getToken() {
		return token;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Project getProject() {
		return project;
	}

	/**
	 * The action word as a step writes it: its texts, and each parameter's default value between double quotes.
	 */
	public String createWord() {
		return write(parameter -> QUOTE + Objects.toString(parameter.getDefaultValue(), "") + QUOTE);
	}

	private String write(Function<ActionWordParameter, String> parameterWriter) {
		StringBuilder word = new StringBuilder();
		for (ActionWordFragment fragment : fragments) {
			if (fragment instanceof ActionWordText text) {
				word.append(text.getText());
			} else if (fragment instanceof ActionWordParameter parameter) {
				word.append(parameterWriter.apply(parameter));
			}
		}
		return word.toString();
	}
}
