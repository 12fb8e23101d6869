package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.internal;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.RedmineFormatException;
import com.taskadapter.redmineapi.bean.IssueCategory;
import com.taskadapter.redmineapi.bean.Membership;
import com.taskadapter.redmineapi.internal.RedmineJSONParser;
import com.taskadapter.redmineapi.internal.comm.BasicHttpResponse;
import com.taskadapter.redmineapi.internal.comm.Communicator;
import com.taskadapter.redmineapi.internal.comm.Communicators;
import com.taskadapter.redmineapi.internal.comm.SimpleCommunicator;
import com.taskadapter.redmineapi.internal.comm.redmine.RedmineAuthenticator;
import com.taskadapter.redmineapi.internal.comm.redmine.RedmineErrorHandler;
import com.taskadapter.redmineapi.internal.json.JsonInput;
import com.taskadapter.redmineapi.internal.json.JsonObjectParser;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.bugtracker.redmine3.http.HttpResponse;
import org.bravibex.tm.plugin.bugtracker.redmine3.http.client.methods.HttpGet;
import org.bravibex.tm.plugin.bugtracker.redmine3.json.JSONArray;
import org.bravibex.tm.plugin.bugtracker.redmine3.json.JSONException;
import org.bravibex.tm.plugin.bugtracker.redmine3.json.JSONObject;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedCustomField;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedRole;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedTracker;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedWorkflows;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.PermissionRule;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.WorkFlowGroup;
import org.bravibex.tm.plugin.bugtracker.redmine3.utils.BaseCommunicatorFactory;

/**
 * The calls that redmine-java-api's transport does not make, in its way (the same chain of authentication, error
 * handling and decoding), over the HTTP client of the {@link BaseCommunicatorFactory}, with the timeout it sets.
 */
public class ExtendedTransport {

	private static final String CHARSET = "UTF-8";

	/**
	 * How an entity appears in Redmine's JSON: the key of one object, the key of the array of
	 * many, and the parser of one object.
	 */
	private record EntityConfig<T>(String singleObjectName, String multipleObjectsName, JsonObjectParser<T> parser) {
	}

	private static final JsonObjectParser<ExtendedCustomField> CUSTOM_FIELD_PARSER = ExtendedTransport::parseCustomField;

	private static final JsonObjectParser<ExtendedRole> ROLE_PARSER = ExtendedTransport::parseRole;

	private static final JsonObjectParser<ExtendedTracker> TRACKER_PARSER = ExtendedTransport::parseTracker;

	/**
	 * The only classes this transport can fetch; any other throws IllegalArgumentException in
	 * getConfig. Categories and memberships use redmine-java-api's own parsers.
	 */
	private static final Map<Class<?>, EntityConfig<?>> OBJECT_CONFIGS = Map.of(
		ExtendedCustomField.class, new EntityConfig<>("custom_field", "custom_fields", CUSTOM_FIELD_PARSER),
		ExtendedTracker.class, new EntityConfig<>("tracker", "trackers", TRACKER_PARSER),
		ExtendedRole.class, new EntityConfig<>("role", "roles", ROLE_PARSER),
		IssueCategory.class, new EntityConfig<>("issue_category", "issue_categories", RedmineJSONParser.CATEGORY_PARSER),
		Membership.class, new EntityConfig<>("membership", "memberships", RedmineJSONParser.MEMBERSHIP_PARSER));

	private final ExtendedURIConfigurator configurator;

	private final RedmineAuthenticator<HttpResponse> authenticator;

	private final SimpleCommunicator<String> communicator;

	public ExtendedTransport(ExtendedURIConfigurator configurator, BaseCommunicatorFactory baseCommunicatorFactory) {
		this.configurator = configurator;
		// Each transport builds its own authenticator, so credentials set on one do not reach
		// another.
		this.authenticator = new RedmineAuthenticator<>(baseCommunicatorFactory.initializeBaseCommunicator(), CHARSET);
		// Every response passes the error handler before its content is read, so an error status
		// ends as a RedmineException and is never parsed as data.
		Communicator<BasicHttpResponse> errorCheckingCommunicator = Communicators.fmap(authenticator,
			Communicators.compose(new RedmineErrorHandler(), Communicators.transportDecoder()));
		Communicator<String> coreCommunicator = Communicators.fmap(errorCheckingCommunicator, Communicators.contentReader());
		this.communicator = Communicators.simplify(coreCommunicator, Communicators.<String>identityHandler());
	}

	public void setCredentials(String login, String password) {
		// Applies to every later call of this transport.
		authenticator.setCredentials(login, password);
	}

	public <T> List<T> getObjectsList(Class<T> objectClass) throws RedmineException {
		EntityConfig<T> config = getConfig(objectClass);
		// A response without the array gives an empty list, not an error.
		return parseList(get(configurator.getObjectsURI(objectClass)), config.multipleObjectsName(), config.parser());
	}

	public <T> T getObject(Class<T> objectClass, Integer id) throws RedmineException {
		EntityConfig<T> config = getConfig(objectClass);
		String response = get(configurator.getObjectURI(objectClass, String.valueOf(id)));
		try {
			// A body that is not JSON, or lacks the object, becomes a RedmineFormatException.
			return config.parser().parse(new JSONObject(response).getJSONObject(config.singleObjectName()));
		} catch (JSONException e) {
			throw new RedmineFormatException(e);
		}
	}

	public <T> List<T> getChildEntries(Class<?> parentClass, String parentKey, Class<T> childClass) throws RedmineException {
		EntityConfig<T> config = getConfig(childClass);
		// parentKey goes into the path as given.
		return parseList(get(configurator.getChildObjectsURI(parentClass, parentKey, childClass)),
			config.multipleObjectsName(), config.parser());
	}

	/**
	 * @return the workflow of the role: per tracker, the rules ("required", "readonly") on its fields
	 */
	public ExtendedWorkflows getWorkflowForRole(String roleId) throws RedmineException {
		// Each entry needs a tracker with a name; without one the JSONException becomes a
		// RedmineFormatException in parseList. A missing permissions list gives a group with no
		// rules.
		return new ExtendedWorkflows(parseList(get(configurator.getWorkflowURI(roleId)), "workflows",
			input -> new WorkFlowGroup(input.getJSONObject("tracker").getString("name"),
				JsonInput.getListOrEmpty(input, "permissions",
					rule -> new PermissionRule(rule.getString("field_name"), rule.getString("rule"))))));
	}

	private String get(URI uri) throws RedmineException {
		return communicator.sendRequest(new HttpGet(uri));
	}

	private static <T> List<T> parseList(String response, String field, JsonObjectParser<T> parser) throws RedmineException {
		try {
			return JsonInput.getListOrEmpty(new JSONObject(response), field, parser);
		} catch (JSONException e) {
			throw new RedmineFormatException(e);
		}
	}

	/**
	 * The cast holds because each config in OBJECT_CONFIGS carries the parser of its own key
	 * class.
	 */
	@SuppressWarnings("unchecked")
	private static <T> EntityConfig<T> getConfig(Class<?> objectClass) {
		EntityConfig<?> config = OBJECT_CONFIGS.get(objectClass);
		if (config == null) {
			throw new IllegalArgumentException("Unsupported class " + objectClass);
		}
		return (EntityConfig<T>) config;
	}

	private static ExtendedCustomField parseCustomField(JSONObject input) throws JSONException {
		ExtendedCustomField field = new ExtendedCustomField();
		// id and name are required: a field without them fails the whole response.
		field.setId(input.getInt("id"));
		field.setName(input.getString("name"));
		field.setCustomizedType(JsonInput.getStringOrNull(input, "customized_type"));
		field.setFieldFormat(JsonInput.getStringOrNull(input, "field_format"));
		field.setRequired(JsonInput.getOptionalBool(input, "is_required"));
		field.setMultiple(JsonInput.getOptionalBool(input, "multiple"));
		field.setValue(JsonInput.getStringOrNull(input, "default_value"));
		List<String> possibleValues = new ArrayList<>();
		JSONArray values = JsonInput.getArrayOrNull(input, "possible_values");
		// A missing possible_values gives an empty list; each entry must be an object with a
		// value.
		for (int i = 0; values != null && i < values.length(); i++) {
			possibleValues.add(values.getJSONObject(i).getString("value"));
		}
		field.setPossibleValues(possibleValues);
		// no list of projects: the field is for all projects
		field.setAvailableForAllProject(!input.has("projects"));
		field.setProject(JsonInput.getListOrEmpty(input, "projects", RedmineJSONParser.PROJECT_PARSER));
		return field;
	}

	private static ExtendedRole parseRole(JSONObject input) throws JSONException {
		ExtendedRole role = new ExtendedRole();
		role.setId(input.getInt("id"));
		role.setName(JsonInput.getStringOrNull(input, "name"));
		role.setAssignable(JsonInput.getOptionalBool(input, "assignable"));
		JSONArray permissions = JsonInput.getArrayOrNull(input, "permissions");
		HashSet<String> names = new HashSet<>();
		// A set, so a permission listed twice is kept once.
		for (int i = 0; permissions != null && i < permissions.length(); i++) {
			names.add(permissions.getString(i));
		}
		role.setPermissions(names);
		// Redmine 4.1+: the trackers in which the role may add issues, unless it may in all
		JSONObject trackerIds = JsonInput.getObjectOrNull(input, "permissions_tracker_ids");
		JSONObject allTrackers = JsonInput.getObjectOrNull(input, "permissions_all_trackers");
		// The tracker ids are set only when the role may not add issues in all trackers, i.e.
		// permissions_all_trackers does not give "1". For example "0" with ids [1, 3] sets [1, 3].
		// Without these keys the ids stay unset.
		if (trackerIds != null && trackerIds.has("add_issues")
			&& (allTrackers == null || !"1".equals(allTrackers.optString("add_issues")))) {
			JSONArray ids = trackerIds.getJSONArray("add_issues");
			List<Integer> addIssuesTrackerIds = new ArrayList<>();
			for (int i = 0; i < ids.length(); i++) {
				addIssuesTrackerIds.add(ids.getInt(i));
			}
			role.setAddIssuesTrackerIds(addIssuesTrackerIds);
		}
		return role;
	}

	private static ExtendedTracker parseTracker(JSONObject input) throws JSONException {
		ExtendedTracker tracker = new ExtendedTracker();
		tracker.setId(input.getInt("id"));
		tracker.setName(input.getString("name"));
		List<String> coreFields = new ArrayList<>();
		JSONArray fields = JsonInput.getArrayOrNull(input, "core_fields");
		for (int i = 0; fields != null && i < fields.length(); i++) {
			coreFields.add(fields.getString(i));
		}
		tracker.setCoreFields(coreFields);
		// Custom fields inside a tracker go through the same parser, so one without projects also
		// counts as available for all projects.
		tracker.setCustomFields(JsonInput.getListOrEmpty(input, "custom_fields", CUSTOM_FIELD_PARSER));
		return tracker;
	}
}
