package org.bravibex.tm.plugin.zalmetec.helpers;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import zalmetec.com.atlassian.jira.rest.client.api.NamedEntity;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Issue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueField;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonParser;
import zalmetec.org.codehaus.jackson.JsonNode;
import zalmetec.org.codehaus.jackson.map.ObjectMapper;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.StringUtils;
import org.hibernate.mapping.Collection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.OAuth2Credentials;
import org.bravibex.tm.plugin.zalmetec.service.SynchronisationEffectiveConfiguration.EffectiveMapping;

/**
 * Helper class for all Jira calls.
 *
 * here we exnd the capabilities of the existing rest api for java (found <a href="https://docs.atlassian.com/jira-rest-java-client/">here</a>)
 *
 * In particular :
 *
 * 1/ We know how to retrieve fields that are not first-class citizen in the api (say, 'description' or 'creator').
 *
 * 2/ We provide objects that allow to extract the textual value out of any field, including First-class fields and custom fields.
 * <ol>
 * <li>The strategy to get first-class fields is to find fields that have the same name than a getter method in the Jira api. The advantage is that we don't have to enumerate all first-class
 * fields, as any field that would be missing would be found right out of the box.</li>
 * <li>The strategy for custom fields is to ignore entirely the fact that they should be in the squashconf file or not, and check the name of the fields against the ids in the issue. Inconsistencies are possible
 * but we expect Jira to provide a solid contract.</li>
 * </ol>
 *
 */
@Component("squash.tm.plugin.zalmetec.jiraHelper")
@Scope("prototype")
public final class JiraHelper {



	private static final Logger LOGGER = LoggerFactory.getLogger(JiraHelper.class);

	/* local constants */

	private static final String CUF_FAIL_LOG_HEADER = "could not create custom field ";
	private static final String HTTP_AUTHORIZATION = "Authorization";
    private static final String ATLASSIAN_TOKEN_ACCESSIBLE_RESOURCES_API_ENDPOINT = "https://api.atlassian.com/oauth/token/accessible-resources";
	private static final String ATLASSIAN_SERVER_INFO_API_ENDPOINT = "/rest/api/latest/serverInfo";

	/* Configuration properties for basic type finders and parsers */
	@Inject
	@Named("squash.tm.plugin.zalmetec.mappings.valuefinders")
	private Properties valueFinders;

	@Inject
	@Named("squash.tm.plugin.zalmetec.mappings.parsers")
	private Properties cufsParsers;

	@Inject
	@Named("squash.tm.plugin.zalmetec.mappings.domain")
	private Properties cufsDomain;

	/**
	 * Jira field ids whose getter is not "get" + id. The constructor copies them into methodMap so
	 * the generic name search is never tried for these ids.
	 */
	private static final Map<String, String> IRREGULAR_GETTERS = new HashMap<>();

	/**
	 * Field id to getter cache. A null value records that no getter exists, so knowsMethod is
	 * still true and the field goes straight to the custom-field lookup without rescanning Issue.
	 */
	private Map<String, Method> methodMap = new HashMap<>();
	/**
	 * Holds only finders that could be determined. Fields that were null or came as an empty
	 * collection are left out, so they are retried on a later issue.
	 */
	private Map<String, JiraValueFinder> usefulFinders = new HashMap<>();

	/**
	 * Ids that had no getter but were found through getField. Once listed, later issues skip the
	 * reflection path for them.
	 */
	private Set<String> treatAsCustomfield = new HashSet<>();

	static {
		// issuekey -> key
		IRREGULAR_GETTERS.put("issuekey", "getKey");
		// created -> creationdate
		IRREGULAR_GETTERS.put("created", "getCreationDate");
		// comment -> comments
		IRREGULAR_GETTERS.put("comment", "getComments");
		// versions -> affectedversions
		IRREGULAR_GETTERS.put("versions", "getAffectedVersions");
	}

	public JiraHelper() {
		// Must run before any extraction, so the irregular ids resolve to their real getters.
		registerIrregularGetters();
	}

	/**
	 * Returns the raw field value cast to String, so the field is expected to hold text. Returns
	 * null when the issue has no such field.
	 */
	public String getRelatedEpic(Issue issue, String epicLinkId) {
		Object field = issue.getField(epicLinkId);
		if (field != null) {
			return (String) ((IssueField) field).getValue();
		}

		return null;
	}

	public JiraValue getFieldValue(Issue issue, EffectiveMapping fieldMapping) {

		Object field = null;
		String fieldId = fieldMapping.getJiraField();
		// Null when neither a getter nor getField yields anything. In that case nothing is cached
		// below.
		field = extractField(issue, fieldMapping);
		JiraValueFinder valueFinder;
		/*
		 * If the field is null (whether a custom field or classic field), assign it a null valuefinder for the time being If it needs remapping, it will be done at a later stage : the attempt to find
		 * the remapped values may fail but that's fine, it just means that the field is not initialized right now and once it is initialized it will overload with the new values anyway
		 */
		if (field == null) {
			valueFinder = NullValueFinder.INSTANCE;
		} else if (knowsFinder(fieldId)) {
			// Reused finder, chosen from the first non-null sample of this field id.
			valueFinder = usefulFinders.get(fieldId);
		} else {
			valueFinder = registerFinder(field, fieldMapping);
		}

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder("processing field '").append(fieldId).append("' with value processor '").append(valueFinder.toString()).append("'").toString());
		}

		// field is null here only with NullValueFinder, which ignores its argument.
		JiraValue value = valueFinder.getValue(field);

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder("value found for field '").append(fieldId).append("' : '").append(value).append("'").toString());
		}

		return value;
	}

    /**
     * Sends an unauthenticated GET to the server info endpoint and returns its deploymentType
     * text. Returns null on a non-200 status or on a URI, I/O or interrupt failure, which are
     * logged, not rethrown.
     */
    public String getJiraInstanceType(String serverUrl) {
        HttpClient httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_2).build();
        String deploymentType = null;

        // Get rid of all suffixed '/'
        String btUrl = serverUrl.replaceAll("\\/*$", "");

        // Trailing slashes were stripped above because the endpoint path starts with '/'. A base
        // ending in "//" is therefore joined with a single slash.
        try {
            HttpRequest request = HttpRequest
                    .newBuilder()
                    .uri(new URI(btUrl + ATLASSIAN_SERVER_INFO_API_ENDPOINT))
                    .GET()
                    .build();

            HttpResponse<String> httpResponse = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
            String responseBody = httpResponse.body();
            int statusCode = httpResponse.statusCode();

            if (statusCode == 200) {
                ObjectMapper mapper = new ObjectMapper();
                JsonNode serverInfo = mapper.readTree(responseBody);
                deploymentType = serverInfo.get("deploymentType").asText();
            }
        } catch (URISyntaxException | InterruptedException | IOException e) {
            LOGGER.error("Error while retrieving Jira Instance Type", e);
        }

        return deploymentType;
    }

	/**
	 * @return whether the server is a Jira Cloud site, as its server info tells ({@code deploymentType} Cloud)
	 */
	public boolean isJiraCloudInstance(String serverUrl) {
		return "Cloud".equalsIgnoreCase(getJiraInstanceType(serverUrl));
	}

    /**
     * Lists the resources the OAuth2 token can reach and returns the id of the one whose url
     * matches the bug tracker. Returns null when none match or the request fails.
     */
    public String getCloudIdForOauth2ApiRequest(BugTracker bugtracker, OAuth2Credentials credentials) {
        HttpClient httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_2).build();
        String cloudId = null;
        // For example, token type "bearer" becomes "Bearer", giving the header "Bearer <access
        // token>".
        String tokenType = StringUtils.capitalize(credentials.getTokenType());

        try {
            HttpRequest request = HttpRequest
                    .newBuilder()
                    .header(HTTP_AUTHORIZATION, tokenType + " " + credentials.getAccessToken())
                    .uri(new URI(ATLASSIAN_TOKEN_ACCESSIBLE_RESOURCES_API_ENDPOINT))
                    .GET()
                    .build();

            HttpResponse<String> httpResponse = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
            String responseBody = httpResponse.body();
            int statusCode = httpResponse.statusCode();

            if (statusCode == 200) {
                ObjectMapper mapper = new ObjectMapper();
                JsonNode jsJiraInstances = mapper.readTree(responseBody);
                cloudId = retrieveCloudIdByInstance(bugtracker, jsJiraInstances);
            }
        } catch (URISyntaxException | InterruptedException | IOException e) {
            LOGGER.error("Error while retrieving Oauth2 Jira Cloud ID", e);
        }

        return cloudId;
    }

	/**
	 * Exact string comparison, first match wins. Trailing slashes are stripped from the bug
	 * tracker URL only, so any case or scheme difference means no match.
	 */
	private static String retrieveCloudIdByInstance(BugTracker server, JsonNode jsJiraInstances) {
		for (int i = 0; i < jsJiraInstances.size(); i++) {
            JsonNode obj = jsJiraInstances.get(i);

            String btUrl = server.getUrl().replaceAll("\\/*$", "");
            String jiraInstanceUrl = obj.get("url").asText();

            if (jiraInstanceUrl.equals(btUrl)) {
                 return obj.get("id").asText();
            }
        }

		return null;
	}

	/*
	 * Will extract the field either as a member of Issue or a Custom Field. The Extraction strategy depends on the mapping.properties file. @fieldMapping a mapping metadata for this field
	 */
	private Object extractField(Issue issue, EffectiveMapping fieldMapping) {
		String fieldId = fieldMapping.getJiraField();

		// Custom when the mapping says so, or when an earlier issue showed the field only through
		// getField.
		boolean custom = retrieveAsCustomfield(fieldMapping);

		Object field;

		// 1 : if we already know this custom field and all its properties, proceed
		if (custom) {
			field = issue.getField(fieldId);
		} else {

			// A cached null counts as known, so m is null and step 3 runs without another scan.
			Method m = knowsMethod(fieldId) ? methodMap.get(fieldId) : locateAndRegisterMethod(fieldId);

			// 2: If we have a method, make use of that.
			if (m != null) {
				// May return null. Spring rethrows any reflective failure as an unchecked
				// exception.
				field = ReflectionUtils.invokeMethod(m, issue);
			}
			// 3: otherwise try it as a custom field
			else {
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace(new StringBuilder("attempting to retrieve the field '").append(fieldId).append("' as a custom field").toString());
				}
				/*
				 * At the moment we will register a custom field a bit at random. We'll find out later if there is any trouble. For now we extract the hopefully rightfully mapped issue field
				 */
				field = issue.getField(fieldId);

				// Nothing is recorded here, so the next issue repeats the getField attempt.
				if (field == null) {
					if (LOGGER.isWarnEnabled()) {
						LOGGER.warn(new StringBuilder("failed to load field '").append(fieldId)
							.append("' either as a first-class attribute or a custom field, that field will be skipped from now on").toString());
					}
				}
				// success
				else {
					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace(new StringBuilder("found out that field '").append(fieldId)
							.append("' is actually treated as a custom field. From now on it will be retrieved as such").toString());
					}
					// From now on retrieveAsCustomfield is true for this id, for this helper
					// instance.
					treatAsCustomfield.add(fieldId);
				}
			}
		}

		return field;
	}

	private final void registerIrregularGetters() {
		for (Map.Entry<String, String> irregular : IRREGULAR_GETTERS.entrySet()) {
			String attribute = irregular.getKey();
			String getter = irregular.getValue();
			try {
				// getMethod finds public methods, inherited ones included. If lookup fails the id
				// stays out of methodMap, so the generic search in locateAndRegisterMethod handles
				// it later.
				Method getMethod = Issue.class.getMethod(getter);
				methodMap.put(attribute, getMethod);
			} catch (NoSuchMethodException e) {
				LOGGER.error(new StringBuilder("Method '").append(getter)
					.append("' could not be located in jira class 'Issue', which is weird. Proceeding anyway, this field will not be processed though.").toString(), e);
			} catch (SecurityException e) {
				LOGGER.error("The security manager from this VM doesn't allow for introspection. The plugin will just not work at all. "
					+ "This is not a bug on the plugin end, but a matter that must be discussed with your IT guys.", e);
			}
		}
	}

	private Method locateAndRegisterMethod(String fieldId) {

		// Case-insensitive match on methods declared directly in Issue with no parameters. For
		// example, id "description" matches getDescription. The first match is taken.
		String getterName = new StringBuilder("get").append(fieldId).toString();
		Method m = null;

		for (Method iter : Issue.class.getDeclaredMethods()) {
			if (iter.getName().toLowerCase().equals(getterName.toLowerCase()) && iter.getParameterTypes().length == 0) {
				m = iter;
				break;
			}
		}
		// A null is cached too, so a missing getter is searched for only once.
		methodMap.put(fieldId, m);
		if (m == null) {
			if (LOGGER.isWarnEnabled()) {
				LOGGER.warn(new StringBuilder("could not find dedicated getter for issue field '").append(fieldId).append("'").toString());
			}
		} else {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder("found getter method for issue field '").append(fieldId).append("', getter is '").append(m.getName()).append("'").toString());
			}
		}
		return m;
	}

	private boolean knowsMethod(String fieldName) {
		return methodMap.containsKey(fieldName);
	}

	private boolean knowsFinder(String fieldName) {
		return usefulFinders.containsKey(fieldName);
	}

	/**
	 * Any Iterable field is treated as a list of values.
	 */
	private boolean isComposite(Object field) {
		Class<?> clazz = field.getClass();
		if (Collection.class.isAssignableFrom(clazz) || Iterable.class.isAssignableFrom(clazz)) {
			return true;
		} else {
			return false;
		}
	}

	private JiraValueFinder registerFinder(Object fieldInstance, EffectiveMapping fieldMapping) {
		String fieldId = fieldMapping.getJiraField();
		JiraValueFinder finder;
		boolean shouldRegister = true;

		if (fieldInstance == null) {
			// if field is null, we really can't guess for now, because it's
			// neither a composite
			// nor a custom field, except if the property from
			// mapping.properties indicates that it is composite
			LOGGER.trace("");
			// Not cached: a null field gives no type to choose a finder from.
			finder = NullValueFinder.INSTANCE;
			shouldRegister = false;
		} else if (retrieveAsCustomfield(fieldMapping)) {
			// A custom finder depends only on the mapping, so it is cached on first sight.
			finder = locateCustomFinder(fieldMapping);
		} else {
			// the field is first class and is not null. We can find a finder
			// for certain, let's do it...
			try {
				finder = locateNativeFinder(fieldInstance, fieldMapping);
			}
			// if locateNativeFinder couldn't choose between a scalar value
			// finder and a composite one, it throws the following exception
			catch (UnconclusiveException e) {
				// Empty collection or null first element. EmptyValueFinder serves this call only
				// and is not cached, so a later issue with elements can set the real finder.
				shouldRegister = false;
				finder = EmptyValueFinder.INSTANCE;
			}
		}

		// finally register it
		if (shouldRegister) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder("registering value finder '").append(finder.toString()).append("' for field '").append(fieldId).append("'").toString());
			}
			usefulFinders.put(fieldId, finder);
		} else {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder("cannot yet register value finder for field '").append(fieldId).append("'").toString());
			}
		}
		return finder;
	}

	/**
	 * The element finder comes from the first element's class only and is applied to every
	 * element.
	 */
	private JiraValueFinder locateNativeFinder(Object fieldInstance, EffectiveMapping mapping) throws UnconclusiveException {

		Class<?> clazz = fieldInstance.getClass();
		JiraValueFinder finder;

		if (isComposite(fieldInstance)) {
			/*
			 * we have two strategies at this stage :(1)build a specialized composite finder that default on the first one that is not null, or(2)locate a composite finder.
			 * 
			 * Implementing (2) means that we would have to extend the properties mapping so that we can tell which valuefinder to use depending on the composite's implementation. Moreover, this 'switch'
			 * procedure would have to supports 'nulls' so overall right now it seems a lot more complicated than simply trying to infer yet another valuefinder from the first element.
			 * 
			 * Thus we chose option (1).
			 */
			Iterable field = (Iterable) fieldInstance;

			boolean hasNext = field.iterator().hasNext();

			if (!hasNext) {
				throw new UnconclusiveException(); // we cannot yet determine
			} // the right finder, so
			// abort

			Object sample = field.iterator().next();

			if (sample == null) {
				throw new UnconclusiveException(); // we cannot yet determine
			} // the right finder, so
			// abort

			Class<?> sampleClass = sample.getClass();
			JiraValueFinder itemFinder = lookupFinder(sampleClass);
			finder = new CompositeValueFinder(itemFinder);

		} else {
			finder = lookupFinder(clazz);
		}

		return finder;
	}

	private JiraValueFinder locateCustomFinder(EffectiveMapping mapping) {

		boolean isArray;

		// Type "array" means items names the element REST type. Any other type is looked up as
		// itself.
		String type = mapping.getType();
		String items = mapping.getItems();

		String restTypename;
		// type must not be null: a switch on a null String throws NullPointerException.
		switch (type) {
		case "array":
			restTypename = items;
			isArray = true;
			break;
		default:
			restTypename = type;
			isArray = false;
		}

		// Both lookups throw IllegalArgumentException when the REST type is unmapped or its class
		// is missing.
		Class<?> actualClass = lookupClass(restTypename);
		JsonParser<?, ?> parser = lookupParser(restTypename);

		JiraValueFinder finder = lookupFinder(actualClass);
		if (isArray) {
			finder = new CompositeValueFinder(finder);
		}

		JiraValueFinder valueFinder = IssueFieldValueFinder.create(isArray, parser, finder);

		return valueFinder;
	}

	/**
	 * Order matters. An exact class-name entry in the properties wins over NamedEntity, which wins
	 * over primitives and wrappers. String is not a wrapper, so it needs a mapping entry.
	 */
	private JiraValueFinder lookupFinder(Class<?> fieldClass) {

		JiraValueFinder finder = null;

		// 1 : is in the mapping ? (that is, firstclass class)
		String finderClassname = valueFinders.getProperty(fieldClass.getName());
		if (finderClassname != null) {
			finder = createValuefinder(finderClassname);
		}
		// 2 : is a NamedEntity ?
		else if (NamedEntity.class.isAssignableFrom(fieldClass)) {
			finder = NamedEntityValueFinder.INSTANCE;
		}
		// 3: is a primitive or wrapper of primitive ?
		else if (ClassUtils.isPrimitiveOrWrapper(fieldClass)) {
			finder = AsIsValueFinder.INSTANCE;
		}

		// 0 : can't find valuefinder (not an error)
		if (finder == null) {
			if (LOGGER.isWarnEnabled()) {
				LOGGER.warn(new StringBuilder("cannot locate a value finder that could be used for fields of class '").append(fieldClass.getName()).append("', defaulting to EmptyValueFinder")
					.toString());
			}
			// registerFinder caches this fallback, so the field yields empty values for the rest
			// of this helper's life.
			finder = EmptyValueFinder.INSTANCE;
		}

		return finder;
	}

	private Class<?> lookupClass(String restTypename) {

		String actualClassname = "uninitialized";

		try {
			actualClassname = cufsDomain.getProperty(restTypename);
			if (actualClassname == null) {
				throw new IllegalArgumentException(
					new StringBuilder(CUF_FAIL_LOG_HEADER).append("because don't know which class the unknown REST-type '").append(restTypename).append("' should be deserialized to").toString());
			} else {
				// Loaded through this class's class loader, so configured classes must be visible
				// to the plugin.
				return getClass().getClassLoader().loadClass(actualClassname);
			}
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(new StringBuilder(CUF_FAIL_LOG_HEADER).append("because expected to find implementation '").append(actualClassname).append("' for REST-type '")
				.append(restTypename).append("', but was not found").toString());
		}
	}

	private JsonParser<?, ?> lookupParser(String restTypename) {
		String parserClassname = "uninitialized";

		try {
			parserClassname = cufsParsers.getProperty(restTypename);
			if (parserClassname == null) {
				throw new IllegalArgumentException(
					new StringBuilder(CUF_FAIL_LOG_HEADER).append("because don't know which json parser to use for unknown REST-type '").append(restTypename).append("'").toString());
			} else {
				Class<?> parserClass = getClass().getClassLoader().loadClass(parserClassname);
				// Needs an accessible no-arg constructor. A new parser is created on every call.
				return (JsonParser<?, ?>) parserClass.newInstance();
			}
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(new StringBuilder(CUF_FAIL_LOG_HEADER).append("because expected to find json parser '").append(parserClassname).append("' for REST-type '")
				.append(restTypename).append("', but was not found").toString());
		} catch (IllegalAccessException | InstantiationException ex) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(ex.getMessage(), ex);
			}
			throw new IllegalArgumentException(new StringBuilder(CUF_FAIL_LOG_HEADER).append("because an error occured when creating instance of json parser '").append(parserClassname)
				.append("' ('").append(ex.getClass().getName()).append("'").toString());
		}
	}

	private JiraValueFinder createValuefinder(String finderClassname) {

		try {
			Class<?> valuefinderClass = getClass().getClassLoader().loadClass(finderClassname);
			// A fresh finder per lookup. Callers cache it per field id through usefulFinders.
			return (JiraValueFinder) valuefinderClass.newInstance();
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(new StringBuilder(CUF_FAIL_LOG_HEADER).append("because could not find JiraValueFinder implementation '").append(finderClassname).append("'")
				.toString());
		} catch (IllegalAccessException | InstantiationException ex) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(ex.getMessage(), ex);
			}
			throw new IllegalArgumentException(new StringBuilder(CUF_FAIL_LOG_HEADER).append("because an error occured when creating instance of JiraValueFinder implementation '")
				.append(finderClassname).append("' ('").append(ex.getClass().getName()).append("'").toString());
		}
	}

	/**
	 * Checked and internal: it only tells registerFinder that the finder cannot be chosen yet.
	 */
	private static final class UnconclusiveException extends Exception {
		private static final long serialVersionUID = 1L;
	}

	private boolean retrieveAsCustomfield(EffectiveMapping mapping) {
		if (treatAsCustomfield.contains(mapping.getJiraField()) || mapping.isCustom()) {
			return true;
		} else {
			return false;
		}
	}
}
