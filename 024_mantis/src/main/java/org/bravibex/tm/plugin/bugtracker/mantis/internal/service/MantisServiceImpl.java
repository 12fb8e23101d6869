package org.bravibex.tm.plugin.bugtracker.mantis.internal.service;

import jakarta.inject.Named;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchRequest;
import org.bravibex.tm.bugtracker.advanceddomain.Rendering;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.CredentialHolder;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.MantisClient;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.exception.ExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.Issue;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.MantisFiles;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.Project;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.ProjectCustomField;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.template.LabelTemplate;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter.factory.DefaultFieldValueSetterFactory;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.mantisissue.customfields.converter.CheckboxFieldValueSetter;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.mantisissue.customfields.converter.DateFieldValueSetter;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.mantisissue.customfields.converter.FieldValueSetter;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.mantisissue.customfields.converter.MultiFieldValueSetter;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields.converter.factory.CustomFieldConverterFactory;

/**
 * The connector's work on Mantis: one report form per project (category, summary, description, severity, priority,
 * reproducibility, version, then the project's custom fields), reporting, reading and attaching. The issue's fields
 * are keyed by the ids below, its custom fields by their names. Prototype scope: each connector has its own service
 * and client.
 */
@Service
@Scope("prototype")
public class MantisServiceImpl implements MantisService {

	/**
	 * The only scheme. The template and every created or read issue use this name, and the form's
	 * fields are stored under it in the project's scheme map.
	 */
	private static final String SCHEME = "default";
	private static final String CATEGORY = "category";
	private static final String SUMMARY = "summary";
	private static final String DESCRIPTION = "description";
	private static final String SEVERITY = "severity";
	private static final String PRIORITY = "priority";
	private static final String REPRODUCIBILITY = "reproducibility";
	private static final String VERSION = "version";
	private static final String STATUS = "status";
	private static final String ASSIGNEE = "assignee";
	private static final String KEY = "key";

	/** custom field types whose value the form sends otherwise than Mantis takes it */
	private static final Map<String, FieldValueSetter> FIELD_VALUE_SETTERS = Map.of(
			"checkbox", new CheckboxFieldValueSetter(),
			"multilist", new MultiFieldValueSetter(),
			"date", new DateFieldValueSetter());

	private final MantisClient client;
	private final ExceptionHandler exceptionHandler;
	private final MessageSource messageSource;
	/**
	 * Both factories are picked by the custom field's Mantis type: converters build the form's
	 * fields, default setters prefill the template.
	 */
	private final CustomFieldConverterFactory customFieldConverterFactory = new CustomFieldConverterFactory();
	private final DefaultFieldValueSetterFactory defaultFieldValueSetterFactory = new DefaultFieldValueSetterFactory();

	/**
	 * The message source is named so that the connector's own labels are used.
	 */
	public MantisServiceImpl(MantisClient client, ExceptionHandler exceptionHandler,
			@Named("mantisConnectorMessageSource") MessageSource messageSource) {
		this.client = client;
		this.exceptionHandler = exceptionHandler;
		this.messageSource = messageSource;
	}

	@Override
	public void init(BugTracker bugTracker, CredentialHolder holder) {
		client.init(bugTracker, holder);
	}

	@Override
	public List<AdvancedIssue> findKnownIssues(List<String> issuesIds, CredentialHolder credentials) {
		List<AdvancedIssue> issues = new ArrayList<>();
		// Each id must parse as a long, or Long.valueOf throws. An empty list gives an empty
		// result without calling Mantis.
		for (String issueId : issuesIds) {
			List<Issue> found = client.findIssues(Long.valueOf(issueId), credentials).getIssues();
			// One unknown id fails the whole lookup instead of being skipped.
			if (found.isEmpty()) {
				throw exceptionHandler.issueNotFound(issueId);
			}
			found.forEach(issue -> issues.add(toAdvancedIssue(issue)));
		}
		return issues;
	}

	/**
	 * Searches by the issue's id, the search term {@code key}.
	 */
	@Override
	public Optional<AdvancedIssue> searchIssue(RemoteIssueSearchRequest query, CredentialHolder credentials) {
		String key = query.getSearchTermStringValue(KEY);
		// A missing or non-numeric key gives no result without asking Mantis. Surrounding spaces
		// are allowed: " 42 " searches issue 42.
		if (key == null || !key.trim().matches("\\d+")) {
			return Optional.empty();
		}
		return client.findIssues(Long.valueOf(key.trim()), credentials).getIssues().stream()
				.findFirst().map(this::toAdvancedIssue);
	}

	@Override
	public RemoteIssue createReportIssueTemplate(String projectName, AbstractRemoteIssueContext context,
			CredentialHolder holder, BugTracker bugTracker) {
		// Projects match by exact, case-sensitive name. The first match wins, and no match throws
		// the handler's not-found exception.
		Project project = client.findAllProjects(holder).getProjects().stream()
				.filter(candidate -> candidate.getName().equals(projectName))
				.findFirst()
				.orElseThrow(() -> exceptionHandler.projectNotFound(projectName));

		// The form shows fields in this list's order, with the custom fields last, in the
		// project's order.
		List<Field> fields = new ArrayList<>();
		// Category is the only required list. Labels come from the connector's messages in the
		// current locale.
		fields.add(listField(CATEGORY, "interface.report.category.label", project.getCategories(), true));
		fields.add(textField(SUMMARY, "interface.report.summary.label", InputType.TypeName.TEXT_FIELD));
		fields.add(textField(DESCRIPTION, "interface.report.description.label", InputType.TypeName.TEXT_AREA));
		// Severity, priority and reproducibility offer what the Mantis configuration lists, one
		// call each.
		fields.add(listField(SEVERITY, "interface.report.severity.label",
				client.getSeverities(holder).getFirstMantisConfigValues(), false));
		fields.add(listField(PRIORITY, "interface.report.priority.label",
				client.getPriorities(holder).getFirstMantisConfigValues(), false));
		fields.add(listField(REPRODUCIBILITY, "interface.report.reproducibility.label",
				client.getReproducibilities(holder).getFirstMantisConfigValues(), false));
		fields.add(listField(VERSION, "interface.report.version.label", project.getVersions(), false));

		AdvancedIssue issue = new AdvancedIssue();
		issue.setBugtracker(bugTracker.getName());
		issue.setCurrentScheme(SCHEME);
		// prefilled values are keyed by the field's id, as the custom fields' defaults are by their name
		if (context != null) {
			// Only the text is prefilled, with a null id. With no context the description starts
			// unset.
			issue.setFieldValue(DESCRIPTION, new FieldValue(null, context.getDefaultDescription()));
		}
		for (ProjectCustomField customField : project.getCustomFields()) {
			// Each custom field is always added to the form, even where its type sets no default
			// value.
			fields.add(customFieldConverterFactory.get(customField.getType()).convert(customField));
			defaultFieldValueSetterFactory.get(customField.getType()).setDefaultValue(customField, issue);
		}
		// The fields are stored under SCHEME, and the form reads them back through
		// getCurrentScheme.
		issue.setProject(advancedProject(project.getId(), project.getName()));
		issue.getProject().getSchemeMap().put(SCHEME, fields);
		return issue;
	}

	/**
	 * Reports the issue in its project, with the custom field values that the project takes.
	 */
	@Override
	public AdvancedIssue createIssue(RemoteIssue remoteIssue, CredentialHolder credentials) {
		AdvancedIssue advancedIssue = (AdvancedIssue) remoteIssue;
		// The project is read again from Mantis, so the custom fields come from the server and
		// only the project id is taken from the form.
		Project project = client.findProjectById(advancedIssue.getProject().getId(), credentials).getProjects().getFirst();

		Issue issue = new Issue();
		issue.setProject(new LabelTemplate(project.getId(), project.getName()));
		issue.setSummary(advancedIssue.getSummary());
		issue.setDescription(advancedIssue.getDescription());
		// reference() turns an unchosen list into null, so no value is sent for it.
		issue.setCategory(reference(advancedIssue.getFieldValue(CATEGORY)));
		issue.setSeverity(reference(advancedIssue.getFieldValue(SEVERITY)));
		issue.setPriority(reference(advancedIssue.getFieldValue(PRIORITY)));
		issue.setReproducibility(reference(advancedIssue.getFieldValue(REPRODUCIBILITY)));
		issue.setVersion(reference(advancedIssue.getFieldValue(VERSION)));
		for (ProjectCustomField customField : project.getCustomFields()) {
			FieldValue value = advancedIssue.getFieldValue(customField.getName());
			// Custom fields with no value on the form are left out of the request.
			if (value == null) {
				continue;
			}
			// Only checkbox, multilist and date values are converted, in place, so the scalar read
			// below is the converted one. Per the test, "Firefox,Chrome" becomes "Firefox|Chrome",
			// and 2024-01-02 becomes the epoch seconds of its midnight in the JVM's zone.
			FieldValueSetter setter = FIELD_VALUE_SETTERS.get(customField.getType());
			if (setter != null) {
				setter.set(value);
			}
			issue.getCustomFields().add(new Issue.CustomFieldValue(
					new LabelTemplate(customField.getId(), customField.getName()), value.getScalar()));
		}
		// Returns the issue as Mantis answers it, with its id and status, not the values of the
		// form.
		return toAdvancedIssue(client.createIssue(issue, credentials).getIssue());
	}

	@Override
	public void forwardAttachments(String remoteKey, List<Attachment> attachments, CredentialHolder holder) {
		MantisFiles files = new MantisFiles();
		// Every file is read into memory before the single upload. A failed read throws before
		// anything is sent.
		for (Attachment attachment : attachments) {
			try {
				files.add(attachment.getName(), attachment.getStreamContent().readAllBytes());
			} catch (IOException e) {
				throw exceptionHandler.cantUploadFiles();
			}
		}
		client.uploadFiles(remoteKey, files, holder);
	}

	private Field textField(String id, String labelKey, InputType.TypeName widget) {
		Field field = new Field(id, label(labelKey));
		// Text fields are always required. The id stands where a custom field passes its Mantis
		// type.
		field.setRendering(new Rendering(new String[]{"SET"}, new InputType(widget.value, id), true));
		return field;
	}

	/**
	 * A list of Mantis values, each offered by its id and its label.
	 */
	private Field listField(String id, String labelKey, List<LabelTemplate> values, boolean required) {
		Field field = new Field(id, label(labelKey));
		// The id is the Mantis id as text and the scalar is the label. reference() parses that id
		// back.
		field.setPossibleValues(values.stream()
				.map(value -> new FieldValue(String.valueOf(value.getId()), value.getLabel()))
				.toArray(FieldValue[]::new));
		field.setRendering(new Rendering(new String[]{"SET"},
				new InputType(InputType.TypeName.DROPDOWN_LIST.value, id), required));
		return field;
	}

	private String label(String key) {
		// Resolved on each call in the current locale. A missing key makes getMessage throw.
		return messageSource.getMessage(key, null, LocaleContextHolder.getLocale());
	}

	/**
	 * @return the Mantis value that a list of the form gives, null where none was chosen
	 */
	private static LabelTemplate reference(FieldValue value) {
		// An empty id counts as nothing chosen. Any other id must parse as a long, and the scalar
		// travels on as the label.
		if (value == null || value.getId() == null || value.getId().isEmpty()) {
			return null;
		}
		return new LabelTemplate(Long.valueOf(value.getId()), value.getScalar());
	}

	private static AdvancedProject advancedProject(Long id, String name) {
		AdvancedProject project = new AdvancedProject();
		project.setId(String.valueOf(id));
		project.setName(name);
		return project;
	}

	private AdvancedIssue toAdvancedIssue(Issue issue) {
		AdvancedIssue advancedIssue = new AdvancedIssue();
		// Values are keyed by the form's field ids, so a read issue fills the same fields the form
		// shows.
		advancedIssue.setId(String.valueOf(issue.getId()));
		advancedIssue.setCurrentScheme(SCHEME);
		if (issue.getProject() != null) {
			advancedIssue.setProject(advancedProject(issue.getProject().getId(), issue.getProject().getName()));
		}
		// Summary and description carry text only, with a null id.
		advancedIssue.setFieldValue(SUMMARY, new FieldValue(null, issue.getSummary()));
		advancedIssue.setFieldValue(DESCRIPTION, new FieldValue(null, issue.getDescription()));
		putValue(advancedIssue, CATEGORY, issue.getCategory());
		// Status and assignee are read back though the form never offers them.
		putValue(advancedIssue, STATUS, issue.getStatus());
		putValue(advancedIssue, ASSIGNEE, issue.getHandler());
		putValue(advancedIssue, SEVERITY, issue.getSeverity());
		putValue(advancedIssue, PRIORITY, issue.getPriority());
		putValue(advancedIssue, REPRODUCIBILITY, issue.getReproducibility());
		putValue(advancedIssue, VERSION, issue.getVersion());
		// Custom fields are keyed by name, with Mantis's stored value as both id and scalar,
		// unconverted. For example, a multilist reads back pipe-separated.
		for (Issue.CustomFieldValue customField : issue.getCustomFields()) {
			advancedIssue.setFieldValue(customField.getField().getName(),
					new FieldValue(customField.getValue(), customField.getValue()));
		}
		return advancedIssue;
	}

	private static void putValue(AdvancedIssue issue, String fieldId, LabelTemplate value) {
		// An absent value leaves the field unset rather than setting an empty value.
		if (value != null) {
			issue.setFieldValue(fieldId, new FieldValue(String.valueOf(value.getId()), value.getLabel()));
		}
	}
}
