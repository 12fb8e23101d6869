/*
 * Converts a bug-tracker issue model into the Jira Cloud REST client's issue input, and converts
 * attachments into upload inputs. squash2jiraIssue walks every field value of the issue and picks
 * one mapping per value. Well-known Jira field keys are checked first; anything else is dispatched
 * on the value's type name to private helpers that build strings, maps or lists of
 * ComplexIssueInputFieldValue. All results are collected in a single IssueInputBuilder, which is
 * built once at the end. Description text is rewritten into Jira panel markup using localized
 * labels from the injected message source.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.conversion;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Version;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.ComplexIssueInputFieldValue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.FieldInput;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.IssueInputBuilder;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.exceptions.NumberConversionException;

/**
 * Prototype scope gives each injection point its own instance, though the only instance state is
 * the injected message source.
 */
@Component
@Scope(value = "prototype")
public class SquashToJiraCloudEntityConverter {

	public static final Logger LOGGER = LoggerFactory.getLogger(SquashToJiraCloudEntityConverter.class);

	/**
	 * Message keys resolved against the connector's message source with the current request
	 * locale. The first is used as a regex to find text to italicize; the other three are the bold
	 * labels that replace the dashed section headers.
	 */
	private static final String I18N_KEY_ISSUE_DEFAULT_DESCRIPTION_DESCRIPTION = "issue.default.description.description";

	private static final String I18N_KEY_ISSUE_DEFAULT_ADDITIONAL_INFORMATION_ACTION = "issue.default.additionalInformation.action";

	private static final String I18N_KEY_ISSUE_DEFAULT_ADDITIONAL_INFORMATION_EXPECTED_RESULT = "issue.default.additionalInformation.expectedResult";

	private static final String I18N_KEY_BUGTRACKER_JIRAREST_ISSUE_DEFAULT_ADDITIONAL_INFORMATION_SCRIPT = "issue.default.additionalInformation.script";

	private static final String NAME_ATTRIBUTE = "name";
	
	private static final String ID_ATTRIBUTE = "id";

	/**
	 * Needed only by the description branch; any other field never touches it.
	 */
	@Inject
	@Named("jiraCloudConnectorMessageSource")
	private MessageSource messageSource;

	/**
	 * The issue type id given here is replaced if the field values also contain an "issuetype"
	 * entry, because that branch calls setIssueTypeId again. The project key is taken from the
	 * project's id, and an explicit "project" scalar overrides it.
	 */
	IssueInput squash2jiraIssue(AdvancedIssue issue, long issueTypeId) throws NumberConversionException {


		String projectKey = issue.getProject().getId();

		IssueInputBuilder builder = new IssueInputBuilder(projectKey,
				Long.valueOf(issueTypeId));


		// inject the field values

		for (String key : issue.getFieldValues().keySet()) {

			// Branch order matters: key-specific branches win over type-name branches. A key such
			// as "project" whose value is not scalar falls through to the type-name checks. A
			// value that matches no branch is silently left out of the issue.
			FieldValue value = issue.getFieldValue(key);

			// jira identifier are strictly positive values. Let's hope this is
			// forever true
			if ("-1".equals(value.getId())) {
				// An id of "-1" marks a value with nothing selected, so the field is left out of
				// the request.
				continue;
			}


			else if ("versions".equals(key) && value.hasCompositeValue()) {
				// note : we're only handling IDs as input here. Will that
				// do ?
				builder.setAffectedVersionsIds(extractIdListFromFieldValue(value));
			}

			else if ("assignee".equals(key)) {
				// The assignee is sent from the scalar text, not from the value's id.
				builder.setAssigneeId(value.getScalar());
			}

			else if ("components".equals(key) && value.hasCompositeValue()) {
				builder.setComponentsNames(extractStringListFromFieldValue(value));
			}

			else if ("description".equals(key) && value.hasScalarValue()) {
				// The description is rewritten in fixed steps, and each step works on the previous
				// step's output. For example "  Crash\n===\nStep 1\n===\nbody" becomes
				// "{panel:title= Crash}\n{panel}{panel:title= Step 1} \nbody\n {panel}".
				Locale locale = LocaleContextHolder.getLocale();
				String resultDescription = value.getScalar();

				//first step : turn the first line into a panel title
				String formatHeaderRegex = "(\\A)\\s*(.*)";
				Matcher m = getMatcher(resultDescription, formatHeaderRegex);
				// \A anchors to the start of the whole text, so only the first line becomes the
				// title of the opening panel. Because . stops at a newline, the rest of the text
				// is kept.
				resultDescription = m.replaceAll("{panel:title= $2}");

				//second step to format title between = for execution steps
				String stepFormatRegex = "(^\\s*=+\\s*$)\n(.*)\n(=+)";

				m = getMatcher(resultDescription, stepFormatRegex);
				// Each block of an "=" line, a title line and an "=" line closes the current panel
				// and opens a new titled one. The line-anchored ^ and $ depend on the MULTILINE
				// flag set in getMatcher.
				resultDescription = m.replaceAll("{panel}{panel:title= $2} \n");

				String issueDescriptionToFormat = this.messageSource.getMessage(I18N_KEY_ISSUE_DEFAULT_DESCRIPTION_DESCRIPTION, null, locale);
				// The localized message text is compiled as a regular expression, so any regex
				// metacharacters in the translation act as syntax. Each match is wrapped in
				// underscores, which is Jira's italic markup.
				m = getMatcher(resultDescription, issueDescriptionToFormat);
				resultDescription = m.replaceAll("_$0_");

				//default addition information enhancement
				//dashes, followed by title, followed by dashes
				String titleEnhancementRegexForAction = "(-{19}+)\\s*([\\w\u00E9\u00E8\u00EA\u00E0\u00f3&%]+[ ]*[\\w\u00E9\u00E8\u00EA\u00E0\u00f3&%]*)\\s*(-+)";
				String actionLabel = this.messageSource.getMessage(I18N_KEY_ISSUE_DEFAULT_ADDITIONAL_INFORMATION_ACTION, null, locale);
				m = getMatcher(resultDescription, titleEnhancementRegexForAction);
				// The 19-dash headers are replaced first. A run of 19 dashes also contains runs of
				// 16 and 15, so the shorter patterns below would otherwise match these headers.
				resultDescription = m.replaceAll("*" + actionLabel + "*");

				String titleEnhancementRegexForExpectedResult = "(-{16}+)\\s*([\\w\u00E9\u00E8\u00EA\u00E0&%]+[ ]*[\\w\u00E9\u00E8\u00EA\u00E0&%]*)\\s*(-+)";
				String expectedResultLabel = this.messageSource.getMessage(I18N_KEY_ISSUE_DEFAULT_ADDITIONAL_INFORMATION_EXPECTED_RESULT, null, locale);
				m = getMatcher(resultDescription, titleEnhancementRegexForExpectedResult);
				// The replacement brings back a 10-dash separator line. It is shorter than 15, so
				// the script pattern that runs next cannot match it again.
				resultDescription = m.replaceAll("---------- \n *" + expectedResultLabel + "*");
				
				String titleEnhancementRegexForScript = "(-{15}+)\\s*([\\w\u00E9\u00E8\u00EA\u00E0&%]+[ ]*[\\w\u00E9\u00E8\u00EA\u00E0&%]*)\\s*(-+)";
				String scriptLabel = this.messageSource.getMessage(I18N_KEY_BUGTRACKER_JIRAREST_ISSUE_DEFAULT_ADDITIONAL_INFORMATION_SCRIPT, null, locale);
				m = getMatcher(resultDescription, titleEnhancementRegexForScript);
				resultDescription = m.replaceAll("*" + scriptLabel + "*");


				// Closes the last panel opened by the header or by the step replacements.
				resultDescription = resultDescription.concat("\n {panel}");
				builder.setDescription(resultDescription);
			}

			else if ("duedate".equals(key) && value.hasScalarValue()) {
				DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
				// The scalar must be in yyyy-MM-dd form; any other text makes Joda throw and
				// aborts the whole conversion.
				builder.setDueDate(formatter.parseDateTime(value.getScalar()));
			}

			else if ("fixVersions".equals(key) && value.hasCompositeValue()) {
				builder.setFixVersionsNames(extractStringListFromFieldValue(value));
			}

			else if ("issuetype".equals(key)) {
				// Long.valueOf throws NumberFormatException on a non-numeric id; unlike the
				// "number" branch, this exception is not wrapped.
				builder.setIssueTypeId(Long.valueOf(value.getId()));
			}

			else if ("priority".equals(key)) {
				builder.setPriorityId(Long.valueOf(value.getId()));
			}

			else if ("project".equals(key) && value.hasScalarValue()) {
				builder.setProjectKey(value.getScalar());
			}

			else if ("reporter".equals(key)) {
				builder.setReporterId(value.getScalar());
			}

			else if ("summary".equals(key) && value.hasScalarValue()) {
				builder.setSummary(value.getScalar());
			}

			else if ("timetracking".equals(key)) {
				if (hasTimetrackerValue(value)) {
					// The field is sent only when at least one estimate is filled in, so an
					// all-blank time-tracking value is omitted rather than sent as empty strings.
					builder.setFieldInput(new FieldInput("timetracking", new ComplexIssueInputFieldValue(
							createMapForTimetracker(value))));

				}
			}

			else if ("labels".equals(key) && value.hasCompositeValue()) {
				builder.setFieldInput(new FieldInput("labels", extractStringListFromFieldValue(value)));
			}

			else if ("environment".equals(key) && value.hasScalarValue()) {
				builder.setFieldInput(new FieldInput("environment", value.getScalar()));
			}
			
			else if ("security".equals(key) && value.hasScalarValue()) {
				// The security level is sent by its name, which is taken from the scalar.
				builder.setFieldInput(new FieldInput("security", ComplexIssueInputFieldValue.with(NAME_ATTRIBUTE, value.getScalar())));
			}


			//
			// if the value is not expected, we check for the
			// attribute typename and try to manage.
			//

			else if ("project".equals(value.getTypename())
					&& value.hasScalarValue()) {
				// Project-typed custom fields are referenced by key, and the value's id supplies
				// that key.
				builder.setFieldInput(new FieldInput(key, ComplexIssueInputFieldValue.with("key", value.getId())));
			}

			else if ("version".equals(value.getTypename())
					&& value.hasScalarValue()) {
				Map<String,Object> map = mapScalarValueToIdAttribute(value);
				builder.setFieldInput(new FieldInput(key, new ComplexIssueInputFieldValue(map)));
			}
			
			else if ("date".equals(value.getTypename()) && value.hasScalarValue()) {
				builder.setFieldInput(new FieldInput(key, value.getScalar()));
			}

			else if ("datetime".equals(value.getTypename()) && value.hasScalarValue()) {

				// A datetime entered as "yyyy-MM-dd HH:mm" is sent as an ISO-8601 timestamp; see
				// convertDateToISOFormat.
				builder.setFieldInput(new FieldInput(key, convertDateToISOFormat(value)));
			
			} else if ("user".equals(value.getTypename()) && value.hasScalarValue()) {
				// Single users are sent as {"id": scalar}, while single groups just below are sent
				// as {"name": scalar}.
				Map<String,Object> map = mapScalarValueToIdAttributeForUsers(value);
				builder.setFieldInput(new FieldInput(key, new ComplexIssueInputFieldValue(map)));
			}

			else if ("group".equals(value.getTypename()) && value.hasScalarValue()) {
				Map<String,Object> map = mapScalarValueToNameAttribute(value);
				builder.setFieldInput(new FieldInput(key, new ComplexIssueInputFieldValue(map)));
			}

			else if ("user-array".equals(value.getTypename()) && value.hasScalarValue()) {
				// The scalar holds a comma-separated list, and each non-blank entry becomes {"id":
				// entry}; group arrays use "name" instead.
				builder.setFieldInput(new FieldInput(key, mapScalarValueToAttributeInAList(value, ID_ATTRIBUTE)));
			}

			else if ("group-array".equals(value.getTypename()) && value.hasScalarValue()) {
				builder.setFieldInput(new FieldInput(key, mapScalarValueToAttributeInAList(value, NAME_ATTRIBUTE)));
			}

			else if ("version-array".equals(value.getTypename()) && value.hasScalarValue()) {
				// The comma-separated list is read from the value's id, not from its scalar.
				builder.setFieldInput(new FieldInput(key, mapIdToIdAttributeInAList(value)));
			}

			else if ("number".equals(value.getTypename()) && value.hasScalarValue()) {
				try{
					builder.setFieldInput(new FieldInput(key, Double.parseDouble(value.getScalar())));
				}catch(NumberFormatException e){
					// Wraps the parse failure in the checked exception declared by this method,
					// carrying the offending text.
					throw new NumberConversionException(value.getScalar());
				}
			}

			else if ("string-array".equals(value.getTypename()) && value.hasScalarValue()) {
				builder.setFieldInput(new FieldInput(key, mapScalarValueToStringList(value)));
			}

			else if ("multi_select".equals(value.getTypename()) && value.hasCompositeValue()) {
				builder.setFieldInput(new FieldInput(key, mapCompositeValueToValueAttributeList(value)));
			}

			else if ("option-array".equals(value.getTypename())) {
				if(value.hasCompositeValue()){
					// Option arrays accept both forms: a composite is sent as id objects, and a
					// scalar is split on commas into value objects.
					builder.setFieldInput(new FieldInput(key, mapCompositeValueToValueAttributeList(value)));
				}
				else{
					builder.setFieldInput(new FieldInput(key, mapScalarValueToValueAttributeList(value)));
				}
			}
			
			else if ("checkbox_list".equals(value.getTypename()) && value.hasScalarValue()) {
				builder.setFieldInput(new FieldInput(key, mapScalarValueToValueAttributeList(value)));
			}
			
			else if (("cascading_select".equals(value.getTypename()) || "option-with-child".equals(value.getTypename()))
					&& value.hasScalarValue()) {
				// "A, B" becomes {"value":"A","child":{"value":"B"}}; see buildHierarchy.
				builder.setFieldInput(new FieldInput(key, mapScalarValueToAttributeHierarchy(value)));
			}
			
			else if ("composite".equals(value.getTypename()) && value.hasCompositeValue()) {
				builder.setFieldInput(new FieldInput(key, mapCompositeValue(value)));
			}

			else if ("select_option".equals(value.getTypename()) && value.hasScalarValue()) {
				Map<String,Object> map = mapScalarValueToIdAttribute(value);
				builder.setFieldInput(new FieldInput(key, new ComplexIssueInputFieldValue(map)));
			}

			else if ("issuelink".equals(value.getTypename()) && value.hasScalarValue()) {
				// Issue links are set through setFieldValue with a {"key": scalar} object, not
				// through a FieldInput.
				builder.setFieldValue(key, ComplexIssueInputFieldValue.with("key", value.getScalar()));
			}

			else if ("string".equals(value.getTypename()) && value.hasScalarValue()) {
				builder.setFieldInput(new FieldInput(key, value.getScalar()));
			}

			else if ("text_field".equals(value.getTypename()) && value.hasScalarValue()) {
				builder.setFieldInput(new FieldInput(key, value.getScalar()));
			}

			else if ("json-array".equals(value.getTypename()) && value.hasScalarValue()) {
				// The id is sent as a Long when numeric, as null for the mapping's null id, or
				// else as the raw string; see castAsId.
				builder.setFieldInput(new FieldInput(key, castAsId(value.getId())));
			}
			else if ("dropdown_list".equals(value.getTypename()) && value.hasScalarValue()) {
				builder.setFieldInput(new FieldInput(key, castAsId(value.getId())));
			}
			else if ( "any".equals(value.getTypename()) ){
				// Fields typed "any" are resolved against the project's field scheme; a null
				// result means nothing is sent for the key.
				FieldInput input = createAnyInputOrNull(issue, key, value);
				if (input != null){
					builder.setFieldInput(input);
				}
			}
		}

		// building and returning the object

		return builder.build();
	}

	/**
	 * Returns a Long for numeric text, null for the null id or a null input, and the unchanged
	 * string otherwise. For example "10200" gives 10200L and "abc" gives "abc".
	 */
	private Object castAsId(Object value) {

		if (value == null){
			return value;
		}

		String strVal = value.toString();
		try{
			Long id = Long.valueOf(strVal);

			// keep value as Long unless it's the null id, otherwise make it null
			if (id.equals(CloudEntityMapping.NULL_ID)){
				id = null;
			}

			return id;

		}catch(NumberFormatException ex){
			// not a number then
			return strVal;
		}
	}

	private Matcher getMatcher(String sourceText, String regex){



		// MULTILINE lets ^ and $ match at each line break, which the step-title regex needs. \A
		// still matches only at the very start of the text.
		Pattern p = Pattern.compile(regex, Pattern.MULTILINE);
		Matcher m = p.matcher(sourceText);
		// Callers only use replaceAll, which resets the matcher before scanning, so the
		// replacement covers the whole text whatever this find returns.
		m.find();

		return m;

	}


	/**
	 * Parses in the JVM default time zone and prints with millisecond precision and a colon
	 * offset, e.g. "...T14:30:00.000+02:00". The last colon is then removed to give
	 * "...T14:30:00.000+0200". The input must contain no seconds, or parsing throws.
	 */
	private String convertDateToISOFormat(FieldValue value){

		// first we need to create a DateTimeFormatter for the initial format
		DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");

		//then we create a DateTime object thanks to this format
		DateTime dt = formatter.parseDateTime(value.getScalar());

		// we create a new format
		DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");

		//we format our DateTime object to get the good date format
		String date = fmt.print(dt);

		//The offset of the formatted date contains a ':'
		// and we have to remove the last ':' to get a wellformed one
		String first = date.substring(0,date.lastIndexOf(":"));
		String second = date.substring(date.lastIndexOf(":") + 1);
		return first + second;



	}

	/**
	 * Only the first element's type name decides the shape of the whole list, so the composite
	 * must have at least one element or indexing throws. Version elements become {"id": id}
	 * objects; every other element contributes its scalar text.
	 */
	private Object mapCompositeValue(FieldValue value){

		Object result = null;

		if("version".equals(value.getComposite()[0].getTypename())){

			List<ComplexIssueInputFieldValue> valueList = new ArrayList<>();

			for(FieldValue element: value.getComposite()){

				Map<String, Object> map = new HashMap<>();
				map.put(ID_ATTRIBUTE, element.getId());
				valueList.add(new ComplexIssueInputFieldValue(map));
			}
			result = valueList;
		}
		else{
			List<String> valueList = new ArrayList<>();
			for(FieldValue element: value.getComposite()){
				valueList.add(element.getScalar());
			}
			result = valueList;
		}
		return result;
	}

	/**
	 * Each sub-value's id becomes the map key and its scalar becomes the value; a repeated id
	 * keeps the last scalar.
	 */
	private Map<String, Object> createMapForTimetracker(FieldValue value) {

		Map<String,Object> map = new HashMap<>();

		for (FieldValue estimate : value.getComposite()){
			map.put(estimate.getId(), estimate.getScalar());
		}
		return map;
	}

	/**
	 * " a, ,b " yields ["a","b"]: entries are trimmed and blank ones are dropped, so an all-blank
	 * scalar gives an empty list.
	 */
	private List<String> mapScalarValueToStringList(FieldValue value){

		List<String> valueList = new ArrayList<>();

		String[] values = value.getScalar().split(",");

		for(int i = 0; i < values.length; i++){
			
			String valueName = values[i].trim();
			if(!valueName.equals("")){
				valueList.add(valueName);
			}
			
		}

		return valueList;
	}

	/**
	 * Despite the method name, each selected element is sent as {"id": element id}, one object per
	 * element in order.
	 */
	private List<ComplexIssueInputFieldValue> mapCompositeValueToValueAttributeList(FieldValue value){

		List<ComplexIssueInputFieldValue> valueList = new ArrayList<>();

		FieldValue[] selectedValues = value.getComposite();

		for(int i=0; i < selectedValues.length; i++){

			FieldValue v = selectedValues[i];

			Map<String,Object> map = new HashMap<>();
			map.put(ID_ATTRIBUTE, v.getId());

			valueList.add(new ComplexIssueInputFieldValue(map));

		}

		return valueList;
	}

	/**
	 * Each non-blank trimmed entry becomes {"value": entry}, so options are matched by their
	 * visible text here rather than by id.
	 */
	private List<ComplexIssueInputFieldValue> mapScalarValueToValueAttributeList(FieldValue value){

		List<ComplexIssueInputFieldValue> valueList = new ArrayList<>();

		String[] values = value.getScalar().split(",");
		
		for(int i=0; i < values.length; i++){
			
			String valueName = values[i].trim();
			if(!valueName.equals("")){
				Map<String,Object> map = new HashMap<>();
				map.put("value", valueName);
				valueList.add(new ComplexIssueInputFieldValue(map));
			}
		}
		return valueList;
	}
	
	private ComplexIssueInputFieldValue mapScalarValueToAttributeHierarchy(FieldValue value){
		
		String[] values = value.getScalar().split(",");

		//remove extra whitespaces
		List<String> valueList = new ArrayList<>();
		
		for(int i=0; i < values.length; i++){
			
			String valueName = values[i].trim();
			if(!valueName.equals("")){
				valueList.add(valueName);
			}
		}
		
		// At least one non-blank entry is required, since buildHierarchy reads index 0 of the list
		// even when the list is empty.
		return buildHierarchy(valueList, 0);
		
	}
	
	/**
	 * Recurses once per remaining entry, nesting each later entry as the "child" of the one before
	 * it; the last index gets no child key.
	 */
	private ComplexIssueInputFieldValue buildHierarchy(List<String> valueList, int currentIndex){
		
		Map<String,Object> element = new HashMap<>();
		
		if(currentIndex == valueList.size() - 1){
			element.put("value", valueList.get(currentIndex));
			
		}
		else{
			element.put("value", valueList.get(currentIndex));
			element.put("child", buildHierarchy(valueList, currentIndex + 1));
		}
		
		return new ComplexIssueInputFieldValue(element);		
	}

	/**
	 * The attribute argument chooses the JSON key; callers pass "id" for user arrays and "name"
	 * for group arrays.
	 */
	private List<ComplexIssueInputFieldValue> mapScalarValueToAttributeInAList(FieldValue value, String attribute){

		List<ComplexIssueInputFieldValue> valueList = new ArrayList<>();

		String[] values = value.getScalar().split(",");

		for(int i=0; i < values.length; i++){

			String valueName = values[i].trim();
			if(!valueName.equals("")){
				Map<String,Object> map = new HashMap<>();
				map.put(attribute, valueName);
				valueList.add(new ComplexIssueInputFieldValue(map));
			}
		}
		return valueList;
	}

	private List<ComplexIssueInputFieldValue> mapIdToIdAttributeInAList(FieldValue value){

		List<ComplexIssueInputFieldValue> valueList = new ArrayList<>();

		String[] ids = value.getId().split(",");

		for(int i=0; i < ids.length; i++){

			String valueId = ids[i].trim();

			if(!valueId.equals("")){

				Map<String,Object> map = new HashMap<>();
				map.put(ID_ATTRIBUTE, valueId);
				valueList.add(new ComplexIssueInputFieldValue(map));
			}
		}

		return valueList;
	}

	/**
	 * Takes the value's id even though the name says scalar; it serves version and select-option
	 * fields.
	 */
	private Map<String,Object> mapScalarValueToIdAttribute(FieldValue value){

		Map<String,Object> map = new HashMap<>();
		map.put(ID_ATTRIBUTE, value.getId());
		return map;

	}
	
	/**
	 * Users are identified by the scalar text, which is placed under the "id" key.
	 */
	private Map<String, Object> mapScalarValueToIdAttributeForUsers(FieldValue value){
		
		Map<String,Object> map = new HashMap<>();
		map.put(ID_ATTRIBUTE, value.getScalar());
		return map;
	}

	private Map<String, Object> mapScalarValueToNameAttribute(FieldValue value){

		Map<String,Object> map = new HashMap<>();
		map.put(NAME_ATTRIBUTE, value.getScalar());
		return map;

	}

	// ************************************** attachments
	// *************************************

	Collection<AttachmentInput> convertToJiraAttachments(Collection<Attachment> sqAttachments) {

		// Produces one input per attachment in iteration order. Each attachment's name and stream
		// are handed over as they are, so the streams are read only when the inputs are uploaded.
		Collection<AttachmentInput> jiraAttachments = new ArrayList<>(sqAttachments.size());

		AttachmentInput input;
		for (Attachment attach : sqAttachments) {
			input = new AttachmentInput(attach.getName(), attach.getStreamContent());
			jiraAttachments.add(input);
		}

		return jiraAttachments;
	}

	// ******************** non-issue entity conversion methods
	// *****************************

	private List<String> extractStringListFromFieldValue(FieldValue value) {

		// Used where Jira expects names: components, fix versions and labels.
		List<String> stringList = new ArrayList<>();

		for (int i = 0; i < value.getComposite().length; i++) {
			stringList.add(value.getComposite()[i].getScalar());
		}

		return stringList;
	}

	private List<String> extractIdListFromFieldValue(FieldValue value) {

		// Used for affected versions, which are sent by id rather than by name.
		List<String> stringList = new ArrayList<>();

		for (int i = 0; i < value.getComposite().length; i++) {
			stringList.add(value.getComposite()[i].getId());
		}

		return stringList;
	}

	Version convert2Version(FieldValue value) {
		return null;
	}

	BasicUser convert2BasicUser(FieldValue value) {
		return null;
	}

	// helpers

	private boolean hasTimetrackerValue(FieldValue value) {
		// Returns true as soon as any estimate is non-blank; an empty composite gives false.
		for (FieldValue subvalue : value.getComposite()) {
			if ( ! StringUtils.isBlank(subvalue.getScalar()) ){
				return true;
			}
		}
		return false;
	}

	private FieldInput createAnyInputOrNull(AdvancedIssue issue, String key, FieldValue value) {

		String currentScheme = issue.getCurrentScheme();

		Field theField = null;

		// Looks up the field definition by id in the issue's current scheme; the first field whose
		// id equals the key is used.
		for (Field f : issue.getProject().getFieldScheme(currentScheme)) {
			if (f.getId().equals(key)) {
				theField = f;
				break;
			}
		}

		if (theField == null) {
			// A key missing from the scheme is treated as an inconsistency and stops the
			// conversion instead of being skipped.
			throw new BugTrackerLocalException(
					"could not locate field with id '" + key + "' in scheme '" + issue.getCurrentScheme() + "'", null);

		}

		String original = theField.getRendering().getInputType().getOriginal();
		FieldInput input=null;

		// Only the epic-link input type is handled. A blank scalar gives null, so no epic link is
		// sent.
		if (original.equals(InputType.formatName("com.pyxis.greenhopper.jira:gh-epic-link"))) {

			String scalval = value.getScalar();
			if ( ! StringUtils.isBlank(scalval) ){
				input = new FieldInput(key, value.getScalar());
			}
		} else {
			// Every other original input type is only logged, and null is returned so the field is
			// left out.
			LOGGER.info("could not process value of type 'any', for field id '" + key + "'");
		}

		return input;
	}

}
