/*
 * Turns Jira create-metadata field descriptions into CustomFieldInfo entries for a ticket-creation
 * form. The field maps of several issue types are merged. They are then narrowed to required
 * fields other than summary, description, issue links, issue type, project and reporter. Each
 * remaining field is converted: its input type is derived from its schema, and its allowed values
 * pass through ConvertValue. The list-based methods wrap their input in a map and call the
 * map-based getListCufInfo. A JSONException during conversion leaves that method as
 * AutomJiraException.
 */
package org.bravibex.tm.plugin.workflow.automjira.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import jakarta.inject.Inject;

import org.springframework.stereotype.Service;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.workflow.automjira.domain.CustomFieldInfo;
import org.bravibex.tm.plugin.workflow.automjira.exception.AutomJiraException;
import org.bravibex.tm.plugin.workflow.automjira.helpers.ConvertValue;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.CimIssueType;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.FieldSchema;
import workflowautomjira.org.codehaus.jettison.json.JSONException;

/**
 *  This class {@code JiraClientServiceImpl}
 *  provides methods that retrieve and transform values from Jira into a new structure.
 */

@Service
public class JiraClientServiceImpl implements JiraClientService {

    /**
     * Converts one raw allowed value into a FieldValue, using the item type derived from the field
     * schema.
     */
    @Inject
    private ConvertValue convertValue;
    /**
     * Field ids that filtreField rejects, compared ignoring case.
     */
    private static final String SUMMARY = "summary";
    private static final String DESCRIPTION = "description";
    private static final String ISSUE_TYPE = "issuetype";
    private static final String PROJECT = "project";
    private static final String REPORTER = "reporter";
    private static final String ISSUE_LINKS = "issuelinks";



    @Override
    public Map<String, CimFieldInfo> getIssueTypeWithAllFields(Iterable<CimIssueType> listCimIssueType) {
        // A field id present in two issue types keeps the field info of the first issue type.
        List<Map<String, CimFieldInfo> > listMap = StreamSupport.stream(listCimIssueType.spliterator(), false)
                                                                .map(CimIssueType::getFields).collect(Collectors.toList());
        // Collectors.toMap gives the merged map no guaranteed order, so later lists built from it
        // follow no particular field order.
        return listMap.stream()
                .flatMap(map -> map.entrySet().stream())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (first, second) -> first));
    }


    @Override
    public Map<String, CimFieldInfo> getIssueTypeWithMandatoryCufs(Map<String, CimFieldInfo> issueTypeWithAllFields) {

        // Keeps entries that are required and not excluded. A required "summary" is dropped, while
        // a required custom field id is kept.
        return issueTypeWithAllFields.entrySet()
                .stream()
                .filter(x -> filtreField(x.getKey()) && x.getValue().isRequired())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }


    @Override
    public List<CustomFieldInfo> getListCufInfo(Map<String, CimFieldInfo> mapIssueTypeWithMandatoryCuf) {
        List<CustomFieldInfo> listInfoCuf = new ArrayList<>();
        // A checked JSONException cannot leave this lambda. It is wrapped in AutomJiraException,
        // which stops the whole list at the first field that fails.
        mapIssueTypeWithMandatoryCuf.forEach((issueType, cimFieldInfo) -> {
            CustomFieldInfo cufInfo;
            try {
                cufInfo = createNewCustomFieldInfo(cimFieldInfo);
            } catch (JSONException e) {
                String message = "[AUTOM-JIRA-SYNC] - Error Allowed values";
                throw new AutomJiraException(message, e);
            }
            listInfoCuf.add(cufInfo);
        });
        return listInfoCuf;
    }


    @Override
    public List<Object> getNewListAllowedValues (String itemType, Iterable<Object> allowedValues) throws JSONException {

        // Each allowed value is converted in order with the same item type. The result keeps the
        // input order and size.
        List<Object> newList = new ArrayList<>();
        for (Object aValue : allowedValues) {
            Object newValue = convertValue.createFieldValue(itemType, aValue);
            newList.add(newValue);
        }
        return newList;
    }
    

    /*
     convert CimFieldInfo to CustomFieldInfo ( change alloweds values,...)
     */

    @Override
    public CustomFieldInfo createNewCustomFieldInfo (CimFieldInfo cimFieldInfo) throws JSONException {
        List<FieldValue> listAllowedValues = new ArrayList<>();
        FieldSchema itemSchema = cimFieldInfo.getSchema();
        // The input type comes from getInputType, which gives null when a schema type has no
        // mapping.
        CustomFieldInfo newCufInfo = new CustomFieldInfo(cimFieldInfo.getId(), cimFieldInfo.getName(), getInputType(itemSchema), "");
        if (cimFieldInfo.getAllowedValues() != null) {

            // Array schemas describe their elements through items, so that element type drives the
            // conversion. Otherwise the field's own type is used.
            String itemType = (itemSchema.getItems() != null) ? itemSchema.getItems() : itemSchema.getType();

            for (Object aValue : cimFieldInfo.getAllowedValues()) {
                FieldValue newValue = convertValue.createFieldValue(itemType, aValue);
                listAllowedValues.add(newValue);
            }
            // Allowed values are set only when Jira supplies them. Otherwise the entry is returned
            // with none set.
            newCufInfo.setAllowedValues(listAllowedValues);
        }
        else
            return newCufInfo;

        return newCufInfo;
    }

    /**
     * Returns true for every field id except the six excluded names, in any letter case.
     */
    private boolean filtreField(String field) {
        if (!(SUMMARY.equalsIgnoreCase(field) || DESCRIPTION.equalsIgnoreCase(field) ||
                ISSUE_LINKS.equalsIgnoreCase(field) || ISSUE_TYPE.equalsIgnoreCase(field) ||
                PROJECT.equalsIgnoreCase(field) || REPORTER.equalsIgnoreCase(field)))
            return true;
        else
            return false;
    }

    /*
    define the type of input field to display in squash's ticket creation's form
     */
    private String getInputType(FieldSchema itemSchema) {
        String type = null;
        // For a custom schema, the second ":"-separated segment is used, so a custom value
        // "x:textarea" gives "textarea". Otherwise the plain schema type is used.
        String custom = itemSchema.getCustom();
        String typeJira;
        if (custom != null)
            typeJira = custom.split(":")[1];
        else
            typeJira = itemSchema.getType();

        // The system ids labels and parent override the type derived above. A labels field becomes
        // the "labels" input, and parent becomes "text".
        if ("labels".equalsIgnoreCase(itemSchema.getSystem())) {
            typeJira = "labels";
        }

        if ("parent".equalsIgnoreCase(itemSchema.getSystem())) {
            typeJira = "parent";
        }

        // A null type, or a type that no case matches, leaves the result null. For example,
        // "radiobuttons" maps to "option" and "float" maps to "number".
        if(typeJira!=null){
            switch (typeJira) {
                case "select":
                case "priority":
                case "issuelink":
                    type = "select";
                    break;
                case "multiselect":
                case "array":
                    type = "multiselect";
                    break;
                case "radiobuttons":
                    type = "option";
                    break;
                case "multicheckboxes":
                    type = "checkbox";
                    break;
                case "date":
                case "datepicker":
                    type = "date";
                    break;
                case "version":
                    type = "version";
                    break;
                case "project":
                    type = "project";
                    break;
                case "labels":
                    type = "labels";
                    break;
                case "multiversion":
                    type = "multiversion";
                    break;
                case "cascadingselect":
                    type = "cascadingselect";
                    break;
                case "parent":
                case "string":
                case "user":
                case "gh-epic-label":
                case "textfield":
                    type = "text";
                    break;
                case "textarea":
                    type = "textarea";
                    break;
                case "datetime":
                    type = "datetime";
                    break;
                case "float":
                    type = "number";
                    break;
                case "url":
                    type = "url";
                    break;
                default:
                    break;
            }
        }
        return type;
    }


    @Override
    public List<CimFieldInfo> getRequiredCimFieldInfos(List<CimFieldInfo> cimFieldInfos) {
        // List counterpart of getIssueTypeWithMandatoryCufs. It applies the same exclusion and
        // required filter and keeps the input order.
        return cimFieldInfos.stream().filter(field -> filtreField(field.getId()) && field.isRequired())
                .collect(Collectors.toList());
    }

    @Override
    public List<CustomFieldInfo> getListCufInfo(List<CimFieldInfo> requiredFields) {
        // The LinkedHashMap keeps the order of requiredFields in the resulting list. When an id
        // appears twice, the later field replaces the value but keeps the first position.
        Map<String, CimFieldInfo> byId = new java.util.LinkedHashMap<>();
        requiredFields.forEach(field -> byId.put(field.getId(), field));
        return getListCufInfo(byId);
    }
}
