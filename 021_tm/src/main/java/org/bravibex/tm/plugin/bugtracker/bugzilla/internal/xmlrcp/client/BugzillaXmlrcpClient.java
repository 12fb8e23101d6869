/*
 * Talks to a Bugzilla server over XML-RPC: it reads bugs, products, users and field values,
 * creates bugs and uploads attachments. Each public call builds a parameter map, and
 * executeCommand adds the stored credentials and sends that map as the single parameter of a named
 * remote method, then casts the reply to a map. Lists of allowed field values come from the cache
 * service and are filtered by the field service, and the field service holds a reference back to
 * this client. Credentials are set by login and read on every later command; until then the
 * credential entries hold null.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client;

import bugzilla.org.apache.ws.commons.util.NamespaceContextImpl;
import bugzilla.org.apache.xmlrpc.XmlRpcException;
import bugzilla.org.apache.xmlrpc.client.XmlRpcClient;
import bugzilla.org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import bugzilla.org.apache.xmlrpc.client.XmlRpcSunHttpTransportFactory;
import bugzilla.org.apache.xmlrpc.common.TypeFactoryImpl;
import bugzilla.org.apache.xmlrpc.common.XmlRpcStreamConfig;
import bugzilla.org.apache.xmlrpc.parser.TypeParser;
import bugzilla.org.apache.xmlrpc.serializer.SerializableSerializer;
import bugzilla.org.apache.xmlrpc.serializer.XmlRpcWriter;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.exception.BugzillaProjectNotFoundException;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaField;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.ExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.service.CacheService;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.service.CacheServiceFactory;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.service.FieldService;

/**
 * One instance is bound to one server URL. The credentials are plain mutable fields, so a later
 * login call changes the credentials sent by every command that follows.
 */
public class BugzillaXmlrcpClient {

    private static final String NAME = "name";
    private static final String IDS = "ids";
    /**
     * Typed Object because these keys are only used with Map.get on reply maps, which takes an
     * Object argument.
     */
    private static final Object ID = "id";
    private static final Object VERSION = "version";
    private static final String INCLUDE_FIELDS = "include_fields";
    /**
     * Remote method names passed to XmlRpcClient.execute.
     */
    private static final String GET_BUG = "Bug.get";
    private static final String GET_COMMENTS = "Bug.comments";
    private static final String CREATE_BUG = "Bug.create";
    private static final String FIND_USERS = "User.get";
    private static final String ADD_ATTACHMENT = "Bug.add_attachment";
    private static final String GET_ACCESSIBLE_PRODUCT = "Product.get_accessible_products";
    private static final String GET_PRODUCT = "Product.get";
    private static final String BUGZILLA_VERSION = "Bugzilla.version";
    /**
     * Endpoint path appended to the configured server URL in getClient.
     */
    private static final String XMLRPC = "xmlrpc.cgi";
    private static final String FILE_DATA = "data";
    private static final String FILE_NAME = "file_name";
    private static final String FILE_SUMMARY = "summary";
    private static final String FILE_CONTENT_TYPE = "content_type";
    /**
     * Every attachment is sent with this one content type, whatever the file is.
     */
    private static final String DEFAULT_FILE_CONTENT_TYPE = "application/file";
    /**
     * Parameter names under which executeCommand puts the credentials into every request map.
     */
    private static final String LOGIN = "Bugzilla_login";
    private static final String PASSWORD = "Bugzilla_password";
    /**
     * Set only by login and read by executeCommand; they are null until login is called.
     */
    private String login;
    private String password;
    private final XmlRpcClient client;
    private final CacheService cacheService;
    private final FieldService fieldService;
    private final String bugTrackerUrl;

    // *************************************************************************************************
    // *************************************** CONSTRUCTOR *********************************************
    // *************************************************************************************************

    public BugzillaXmlrcpClient(final boolean globalCacheEnabled, final String serverURL)
        throws MalformedURLException, URISyntaxException {
        // A relative server URL makes getClient throw MalformedURLException, and a malformed one
        // throws URISyntaxException; both leave the constructor.
        this.client = getClient(serverURL);
        this.cacheService = new CacheServiceFactory(globalCacheEnabled, serverURL).getCacheService();
        // The field service is given this client while it is still being built; bugTrackerUrl is
        // assigned only on the next line.
        this.fieldService = new FieldService(cacheService, this);
        this.bugTrackerUrl = serverURL;
    }

    // ************************************************************************************************
    // *************************************** PUBLIC METHODS *****************************************
    // ************************************************************************************************

    public List<String> getPriority() throws BugzillaXmlrpcException {
        // Each of these getters returns the value names of one standard field from the cached
        // field list; "op_sys" and "platform" are the remote names used for OS and hardware.
        return getListOfPossibleValues("priority");
    }

    public List<String> getComponent() throws BugzillaXmlrpcException {
        return getListOfPossibleValues("component");
    }

    public List<String> getVersion() throws BugzillaXmlrpcException {
        return getListOfPossibleValues("version");
    }

    public List<String> getSeverity() throws BugzillaXmlrpcException {
        return getListOfPossibleValues("severity");
    }

    public List<String> getOS() throws BugzillaXmlrpcException {
        return getListOfPossibleValues("op_sys");
    }

    public List<String> getStatus() throws BugzillaXmlrpcException {
        return getListOfPossibleValues("status");
    }

    public List<String> getHardware() throws BugzillaXmlrpcException {
        return getListOfPossibleValues("platform");
    }

    /**
     * Each cached custom field definition is turned into a BugzillaField that carries its possible
     * values, keeping the order of the cache list.
     */
    public List<BugzillaField> getCustomFields() throws BugzillaXmlrpcException {
        return cacheService
            .getCustomFields()
            .stream()
            .map(fieldService::createFieldWithPossibleValues)
            .collect(Collectors.toList());
    }

    /**
     * No remote call is made here, so wrong credentials only show up when the next command fails.
     */
    public void login(final String username, final String password) {
        this.login = username;
        this.password = password;
    }

    public Bug getBug(final String id) throws BugzillaXmlrpcException {
        // The single id string is sent as "ids"; getFirst throws NoSuchElementException if the
        // reply holds no bug.
        return executeGetBug(id).getFirst();
    }

    /**
     * The whole list is passed as "ids" to both Bug.get and Bug.comments, so both calls cover all
     * the bugs in one round trip each.
     */
    public List<Bug> getBugs(final List<String> ids) throws BugzillaXmlrpcException {
        return executeGetBug(ids);
    }

    /**
     * Null fields are left out of the request so the server applies its own defaults.
     * bug.getProduct() must not be null, or this throws before any call. The bug passed in is
     * changed in place and returned.
     */
    public Bug createBug(final Bug bug) throws BugzillaXmlrpcException {
        Map<String, Object> executionData = new HashMap<>();
        addIfNotNull(executionData, "product", bug.getProduct().getName());
        addIfNotNull(executionData, "component", bug.getComponent());
        addIfNotNull(executionData, "summary", bug.getSummary());
        addIfNotNull(executionData, "version", bug.getVersion());
        addIfNotNull(executionData, "description", bug.getDescription());
        addIfNotNull(executionData, "severity", bug.getSeverity());
        addIfNotNull(executionData, "assigned_to", bug.getAssignee());
        addIfNotNull(executionData, "platform", bug.getHardware());
        addIfNotNull(executionData, "target_milestone", bug.getMilestone());
        addIfNotNull(executionData, "op_sys", bug.getOs());
        addIfNotNull(executionData, "priority", bug.getPriority());
        // Custom field values are added to the same map before the credentials are added by
        // executeCommand.
        fieldService.addCustomFieldForBugCreation(executionData, bug);
        Object result = executeCommand(CREATE_BUG, executionData);
        // The reply map is read for "id", which must be an Integer, or the cast fails; the bug
        // then carries the id the server assigned.
        Object idParam = ((Map<?, ?>) result).get(ID);
        bug.setId((Integer) idParam);
        return bug;
    }

    /**
     * Puts the value under the given key only when the value is not null.
     *
     * @param executionData required `executionData` object to append data
     * @param key key to set
     * @param value value to set
     */
    private void addIfNotNull(Map<String, Object> executionData, String key, Object value) {
        if (value != null) {
            executionData.put(key, value);
        }
    }

    public List<User> getUsers() throws BugzillaXmlrpcException {
        Map<String, Object> executionData = new HashMap<>();
        // "*" matches every user and include_disabled also returns disabled accounts, so the
        // result is the full user list the server exposes to these credentials.
        executionData.put("match", new Object[] { "*" });
        executionData.put("include_disabled", true);
        return createUserList(executeCommand(FIND_USERS, executionData));
    }

    /**
     * The file name doubles as the attachment summary. The byte array goes into the request map
     * unchanged and the reply is discarded.
     */
    public void addAttachment(final String bugId, final String fileName, final byte[] data)
        throws BugzillaXmlrpcException {
        Map<String, Object> executionData = new HashMap<>();
        // A single bug id string goes under "ids".
        executionData.put(IDS, bugId);
        executionData.put(FILE_DATA, data);
        executionData.put(FILE_NAME, fileName);
        executionData.put(FILE_SUMMARY, fileName);
        executionData.put(FILE_CONTENT_TYPE, DEFAULT_FILE_CONTENT_TYPE);
        executeCommand(ADD_ATTACHMENT, executionData);
    }

    public Product getProductById(final int id) throws BugzillaXmlrpcException {
        // The key is "ids" here and "names" below; getProduct sends whichever key it is given.
        return getProduct("ids", id);
    }

    public Product getProductByName(final String name) throws BugzillaXmlrpcException {
        return getProduct("names", name);
    }

    /**
     * Only the first product in the reply is used. With an empty reply it throws
     * BugzillaProjectNotFoundException carrying the search value, e.g. getProductByName("Foo")
     * sends {"names": "Foo", "include_fields": ...} and fails with "Foo" when nothing matches.
     */
    private Product getProduct(final String searchType, final Object searchParam)
        throws BugzillaXmlrpcException {
        Map<String, Object> executionData = new HashMap<>();
        executionData.put(searchType, searchParam);
        executionData.put(INCLUDE_FIELDS, Product.getIncludeFieldsInGetProductCommand());
        Map<?, ?> result = executeCommand(GET_PRODUCT, executionData);
        Object[] products = (Object[]) result.get("products");
        if (products.length == 0) {
            throw new BugzillaProjectNotFoundException(searchParam.toString());
        } else {
            // Building the Product is delegated to the field service, the same path getAllProducts
            // uses.
            Map<String, Object> product = (Map<String, Object>) products[0];
            return fieldService.createProductFromProductMap(product);
        }
    }

    /**
     * Two round trips: the accessible product ids first, then Product.get for all of them. No
     * include_fields is sent here, so the server returns full product maps, unlike getProduct.
     */
    public List<Product> getAllProducts() throws BugzillaXmlrpcException {
        Map<String, Object> executionData = new HashMap<>();
        executionData.put(IDS, getAccessibleProductIds());
        Map<?, ?> result = executeCommand(GET_PRODUCT, executionData);
        Object[] products = (Object[]) result.get("products");
        List<Product> listeProduct = new ArrayList<>();
        for (Object product : products) {
            listeProduct.add(fieldService.createProductFromProductMap((Map<String, Object>) product));
        }
        return listeProduct;
    }

    /**
     * There is no throws clause, yet executeCommand declares BugzillaXmlrpcException, so that
     * exception type must be unchecked for this to compile.
     */
    public String getBugzillaVersion() {
        Map<?, ?> result = executeCommand(BUGZILLA_VERSION, new HashMap<>());
        return (String) result.get(VERSION);
    }

    // ************************************************************************************************
    // *************************************** PRIVATE METHODS ****************************************
    // ************************************************************************************************

    private List<Integer> getAccessibleProductIds() throws BugzillaXmlrpcException {
        List<Integer> listeIds = new ArrayList<>();
        Map<?, ?> result = executeCommand(GET_ACCESSIBLE_PRODUCT, new HashMap<>());
        // The reply array is cast element by element; if no product is accessible the list is
        // empty and getAllProducts asks Product.get with an empty id list.
        for (Object id : (Object[]) result.get(IDS)) {
            listeIds.add((Integer) id);
        }
        return listeIds;
    }

    private List<User> createUserList(final Map<?, ?> result) {
        List<User> listeUser = new ArrayList<>();
        // Each entry of the "users" array must be a map, or createUserFromObject's cast fails.
        for (Object user : (Object[]) result.get("users")) {
            listeUser.add(createUserFromObject(user));
        }
        return listeUser;
    }

    private User createUserFromObject(final Object o) {
        Map<String, Object> map = (Map<String, Object>) o;
        User user = new User();
        // Only the login name and real name are copied; other user attributes in the reply are
        // dropped.
        user.setName((String) map.get(NAME));
        user.setRealName((String) map.get("real_name"));
        return user;
    }

    /**
     * All field descriptions come from the cache, and the field service picks out the value maps
     * of the one named field. Each value's "name" entry becomes one string, so a value without a
     * name throws NullPointerException.
     */
    private List<String> getListOfPossibleValues(final String fieldName) throws BugzillaXmlrpcException {
        List<Map<String, Object>> allFields = cacheService.getAllFields();
        List<Map<String, Object>> fieldPossibleValues = fieldService.getPossibleValuesOfField(allFields, fieldName);
        return fieldPossibleValues
            .stream()
            .map(value -> value.get(NAME).toString())
            .collect(Collectors.toList());
    }

    /**
     * issueIds is either a single id string or a list of ids, and the same object goes to both
     * remote calls. For ids ["12","15"], Bug.get returns two bug maps, Bug.comments returns {"12":
     * ..., "15": ...}, and each bug gets the text stored under its own id.
     */
    private List<Bug> executeGetBug(final Object issueIds) throws BugzillaXmlrpcException {
        Map<String, Object> executionData = new HashMap<>();
        executionData.put(IDS, issueIds);
        executionData.put(INCLUDE_FIELDS, Bug.getIncludeFieldsInGetBugCommand());
        Map<?, ?> result = executeCommand(GET_BUG, executionData);
        // Descriptions are not in the Bug.get reply, so a second command fetches them.
        Map<String, String> bugIdToDescriptionMap = getBugDescriptions(issueIds);
        return Arrays
            .stream((Object[]) result.get("bugs"))
            .map(rawBug -> {
                Bug bug = getBugFromObject(rawBug);
                // Bug ids are Integers but the comments reply is keyed by id strings, hence
                // toString; a bug missing from that map gets a null description.
                bug.setDescription(bugIdToDescriptionMap.get(bug.getId().toString()));
                return bug;
            })
            .collect(Collectors.toList());
    }

    /**
     * The raw reply map is copied field by field into a new Bug; the description is left unset
     * here and filled in by executeGetBug.
     */
    private Bug getBugFromObject(final Object o) throws BugzillaXmlrpcException {
        Bug bug = new Bug();
        Map<String, Object> map = (Map<String, Object>) o;
        Integer bugId = (Integer) map.get(ID);
        bug.setAssignee((String) map.get("assigned_to"));
        bug.setComponent((String) map.get("component"));
        bug.setHardware((String) map.get("platform"));
        bug.setId(bugId);
        bug.setOs((String) map.get("op_sys"));
        bug.setPriority((String) map.get("priority"));
        Product product = new Product();
        // The bug reply gives only the product name, not its id, so the id is set to -1.
        product.setId(-1);
        product.setName((String) map.get("product"));
        bug.setProduct(product);
        // The reporter is read from the reply's "creator" entry.
        bug.setReporter((String) map.get("creator"));
        bug.setSeverity((String) map.get("severity"));
        bug.setStatus((String) map.get("status"));
        bug.setSummary((String) map.get("summary"));
        bug.setMilestone((String) map.get("target_milestone"));
        bug.setVersion((String) map.get("version"));
        return bug;
    }

    /**
     * Returns a map from bug id string to the text of that bug's comment at index 0. A bug whose
     * comments array is empty throws ArrayIndexOutOfBoundsException.
     */
    private Map<String, String> getBugDescriptions(final Object issueIds) throws BugzillaXmlrpcException {
        Map<String, Object> executionData = new HashMap<>();
        executionData.put(IDS, issueIds);
        executionData.put(INCLUDE_FIELDS, Bug.getIncludeFieldsInGetBugCommentCommand());
        Map<?, ?> result = executeCommand(GET_COMMENTS, executionData);
        // The "bugs" entry of the comments reply is a map keyed by bug id, not an array as in
        // Bug.get.
        Map<String, Object> bugs = (Map<String, Object>) result.get("bugs");
        Map<String, String> bugIdToDescriptionMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : bugs.entrySet()) {
            Map<String, Object> bug = (Map<String, Object>) entry.getValue();
            Object[] comments = (Object[]) bug.get("comments");
            Map<String, Object> firstComment = (Map<String, Object>) comments[0];
            String description = (String) firstComment.get("text");
            bugIdToDescriptionMap.put(entry.getKey(), description);
        }
        return bugIdToDescriptionMap;
    }

    /**
     * The caller's map is changed in place by adding the credentials, so it is not reused without
     * them. It is wrapped as the single parameter of the call. Only XmlRpcException is turned into
     * a BugzillaXmlrpcException; a reply that is not a map throws ClassCastException.
     */
    private Map<?, ?> executeCommand(final String command, final Map<String, Object> executionData)
        throws BugzillaXmlrpcException {
        try {
            executionData.put(LOGIN, this.login);
            executionData.put(PASSWORD, this.password);
            List<Object> params = Collections.singletonList(executionData);
            return (Map<?, ?>) client.execute(command, params);
        } catch (XmlRpcException e) {
            throw ExceptionHandler.handleExeption(e);
        }
    }

    private XmlRpcClient getClient(final String serverURL) throws MalformedURLException, URISyntaxException {
        XmlRpcClient rpcClient = new XmlRpcClient();
        String apiURL = serverURL + trailingSlash(serverURL) + XMLRPC;
        XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
        URI uri = new URI(apiURL);
        if (!uri.isAbsolute()) {
            throw new MalformedURLException("URL must be absolute: " + apiURL);
        }
        config.setServerURL(uri.toURL());
        // Turns on the library's non-standard type extensions.
        config.setEnabledForExtensions(true);
        rpcClient.setConfig(config);
        // The default type factory is replaced so that, for the serializable extension tag only,
        // no parser is returned and such values are not turned into Java objects; every other type
        // is parsed as usual.
        rpcClient.setTypeFactory(new TypeFactoryImpl(rpcClient) {
            @Override
            public TypeParser getParser(final XmlRpcStreamConfig pConfig, final NamespaceContextImpl pContext,
                final String pURI, final String pLocalName) {
                if (XmlRpcWriter.EXTENSIONS_URI.equals(pURI)
                    && SerializableSerializer.SERIALIZABLE_TAG.equals(pLocalName)) {
                    return null;
                }
                return super.getParser(pConfig, pContext, pURI, pLocalName);
            }
        });
        // The transport is the library's HTTP transport built on the JDK's URL connections.
        rpcClient.setTransportFactory(getTransportFactory(rpcClient));
        return rpcClient;
    }

    /**
     * @param serverURL configured url of the bugtracker
     * @return "/" if the url does not end with "/", otherwise an empty string
     */
    private String trailingSlash(String serverURL) {
        return (serverURL.endsWith("/")) ? "" : "/";
    }

    private XmlRpcSunHttpTransportFactory getTransportFactory(final XmlRpcClient rpcClient) {
        return new XmlRpcSunHttpTransportFactory(rpcClient);
    }

    /**
     * Returns the server URL exactly as passed to the constructor, without the xmlrpc.cgi suffix.
     */
    public String getBugTrackerUrl() {
        return bugTrackerUrl;
    }

}
