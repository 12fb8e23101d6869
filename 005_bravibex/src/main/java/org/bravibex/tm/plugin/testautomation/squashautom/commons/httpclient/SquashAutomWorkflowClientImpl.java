package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHeaders;
import org.apache.http.HttpMessage;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicHeader;
import org.opentestfactory.messages.Status;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.core.foundation.lang.UrlUtils;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.json.codec.ObjectMapperFactory;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages.ChannelStatus;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages.Workflow;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages.WorkflowData;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages.WorkflowHandle;
import org.bravibex.tm.service.internal.dto.WorkflowDto;
import org.bravibex.tm.service.testautomation.model.AutomatedExecutionEnvironment;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.ObjectMapper;

public class SquashAutomWorkflowClientImpl implements SquashAutomWorkflowClient, Serializable {
    private static final Logger LOGGER = LoggerFactory.getLogger(SquashAutomWorkflowClientImpl.class);

    private static final int HTTP_ERROR_CODE = 400;
    private static final String PATH_TO_CHANNELS_ENDPOINT = "./channels";
    private static final String PATH_TO_WORKFLOWS_ENDPOINT = "./workflows";
    private static final String NO_TOKEN_DEBUG_MESSAGE = "No authentication token, sending anonymously";
    private static final String GENERIC_REST_CALL_ERROR_MESSAGE = "Failed to manage REST call for technical reasons";

    private final String authToken;
    private final String receptionEndpoint;
    private final String observerEndpoint;
    private final int timeoutSeconds;

    public SquashAutomWorkflowClientImpl(String receptionEndpoint, String observerEndpoint, String authToken, int timeoutSeconds) {
        this.receptionEndpoint = receptionEndpoint;
        this.observerEndpoint = observerEndpoint;
        this.authToken = authToken;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public List<AutomatedExecutionEnvironment> getAllAccessibleEnvironments(TestAutomationServer server) throws MessageRefusedException {
        final ChannelStatus channelStatus = performJsonGetRestCall(buildChannelsUrl()) ;
        return channelStatus.getAutomatedExecutionEnvironments();
    }

    public String buildChannelsUrl() {
        // A blank observer endpoint falls back to the reception endpoint, so channels can still be
        // queried when only one endpoint is configured.
        final String baseUrl = StringUtils.isBlank(observerEndpoint)? receptionEndpoint : observerEndpoint;
        // The relative "./channels" path is resolved against the base URL by UrlUtils.
        URL result = UrlUtils.appendPath(baseUrl, PATH_TO_CHANNELS_ENDPOINT);
        return  result.toExternalForm();
    }

    /**
     * Reads where a workflow stands (GET {@code <observer>/workflows/<id>}, the observer falling back to the reception
     * endpoint as for the channels).
     *
     * @throws MessageRefusedException if Orchestrator Error Status was received
     * @throws ClientRuntimeException  if we failed to read the workflow
     */
    @Override
    public WorkflowDto getWorkflow(String workflowId) throws MessageRefusedException {
        final String baseUrl = StringUtils.isBlank(observerEndpoint)? receptionEndpoint : observerEndpoint;
        try {
            URI endpointURI = UrlUtils.appendPath(baseUrl, PATH_TO_WORKFLOWS_ENDPOINT + "/" + workflowId).toURI();
            HttpGet request = new HttpGet(endpointURI);
            request.setConfig(new RequestConfigurationFactory().getRequestConfig(endpointURI, timeoutSeconds));
            appendAuthorizationHeaderOrLogAnonymousMode(request);
            try (CloseableHttpClient client = HttpClients.createSystem();
                 CloseableHttpResponse closeableResponse = client.execute(request)) {
                Response response = new Response(closeableResponse);
                if (response.getStatusLine().getStatusCode() >= HTTP_ERROR_CODE) {
                    // the error answers as for the other calls; a success is the workflow, not a status
                    handleStatusResponse(response, endpointURI, WorkflowHandle.class);
                }
                return ObjectMapperFactory.getJsonObjectMapper()
                    .readValue(response.getEntity().getContent(), WorkflowData.class).toWorkflowDto();
            }
        } catch (URISyntaxException | IOException | JacksonException e) {
            throw new ClientRuntimeException(GENERIC_REST_CALL_ERROR_MESSAGE, e);
        }
    }

    /**
     * Sends a GET request to the supplied URL expecting back a {@link ChannelStatus} on success.
     * Will send authentication as a Bearer token is one was supplied when creating the parent {@link SquashAutomWorkflowClientImpl}
     *
     * @param endpoint the URL of the request, most likely the one given by {@link #buildChannelsUrl()}
     * @return the {@link ChannelStatus} responded by the Orchestrator
     * @throws MessageRefusedException if Orchestrator Error Status was received
     * @throws ClientRuntimeException  if we failed to till if Orchestrator received our message
     */
    private ChannelStatus performJsonGetRestCall(String endpoint) throws MessageRefusedException {
        URI endpointURI;
        try {
            endpointURI = new URI(endpoint);
            HttpGet request = new HttpGet(endpointURI);
            request.setConfig(new RequestConfigurationFactory().getRequestConfig(endpointURI ,timeoutSeconds));
            appendAuthorizationHeaderOrLogAnonymousMode(request);

            // A fresh system-configured client per call; both client and response are closed by
            // try-with-resources even when handling throws.
            try (CloseableHttpClient client = HttpClients.createSystem();
                 CloseableHttpResponse closeableResponse = client.execute(request)) {
                Response response = new Response(closeableResponse);
                return this.handleStatusResponse(response, endpointURI, ChannelStatus.class);
            }
        } catch (URISyntaxException | IOException | JacksonException e) {
            throw new ClientRuntimeException(GENERIC_REST_CALL_ERROR_MESSAGE, e);
        }
    }


    /**
     * Sends a POST request to the Orchestrator. It is expected to get a {@link WorkflowHandle} in return.
     * Will send authentication as a Bearer token is one was supplied when creating the parent {@link SquashAutomWorkflowClientImpl}
     *
     * @param workflow               - the workflow to be sent to the Orchestrator
     * @return the {@link WorkflowHandle} responded by the Orchestrator
     * @throws MessageRefusedException if Orchestrator Error Status was received.
     * @throws ClientRuntimeException  if we failed to till if Orchestrator received our message
     */
    @Override
    public WorkflowHandle launch(Workflow workflow) throws MessageRefusedException {
        // Workflows always go to the reception endpoint, never the observer one.
        URL result = UrlUtils.appendPath(receptionEndpoint, PATH_TO_WORKFLOWS_ENDPOINT);
        return performJsonPostRestCall(workflow, result.toExternalForm());
    }

    /**
     * Sends a POST request to the supplied URL with the given JSON expecting back an {@link WorkflowHandle} on success
     * Will send authentication as a Bearer token is one was supplied when creating the parent {@link SquashAutomWorkflowClientImpl}
     *
     * @param workflow               - the workflow to be sent to the Orchestrator
     * @param observerEndpointString the URL of the request
     * @return the {@link WorkflowHandle} responded by the Orchestrator
     * @throws MessageRefusedException if Orchestrator Error Status was received
     * @throws ClientRuntimeException  if we failed to till if Orchestrator received our message
     */
    protected WorkflowHandle performJsonPostRestCall(Workflow workflow, String observerEndpointString) throws MessageRefusedException {
        try {
            URI methodURI = new URI(observerEndpointString);
            Request request = createRequest(methodURI, workflow);
            appendAuthorizationHeaderOrLogAnonymousMode(request);
            // Serialization failures from createRequest are JacksonException, so they are wrapped
            // below like network errors.
            Response response = request.execute();
            return this.handleStatusResponse(response, methodURI, WorkflowHandle.class);
        } catch (URISyntaxException | IOException | JacksonException e) {
            throw new ClientRuntimeException(GENERIC_REST_CALL_ERROR_MESSAGE, e);
        }
    }


    private Request createRequest(URI observerEndpoint, Workflow workflow) throws JacksonException {
        // The workflow is serialized before the request is built, so a serialization error sends
        // nothing.
        String workflowString = ObjectMapperFactory.getJsonObjectMapper().writeValueAsString(workflow);
        HttpPost request = new HttpPost(observerEndpoint);
        // Applies the same per-endpoint timeout configuration as GET calls.
        request.setConfig(new RequestConfigurationFactory().getRequestConfig(observerEndpoint, this.timeoutSeconds));
        request.setEntity(new StringEntity(workflowString, ContentType.APPLICATION_JSON));
        return new HttpPostRequest(request);
    }

    private void appendAuthorizationHeaderOrLogAnonymousMode(HttpMessage request) {
        // Empty, not blank: a whitespace-only token is still sent as a Bearer header.
        if (StringUtils.isEmpty(authToken)) {
            LOGGER.debug(NO_TOKEN_DEBUG_MESSAGE);
        } else {
            request.addHeader(new BasicHeader(HttpHeaders.AUTHORIZATION, "Bearer " + authToken));
        }
    }

    /**
     * Meant to handle the different possible type of response describing either
     * a {@link ChannelStatus} or a {@link WorkflowHandle}
     * Basically determines if the response is an error (i.e. http status is at least {@value  HTTP_ERROR_CODE} )
     * or if it is successful and will read and cast the response to the expected status.
     *
     * @param response    the response from the request
     * @param endPoint    the URI called by the request
     * @param statusClass the expected status
     * @param <S>         must-be-a sub type of {@link Status}
     * @return a cast of the response
     * @throws MessageRefusedException if Orchestrator Error response was received
     * @throws IOException             if we failed to read the response
     */
    private <S extends Status<?>> S handleStatusResponse(Response response, URI endPoint, Class<S> statusClass) throws MessageRefusedException, IOException {
        try {
            // Any status of 400 or above is an error; lower codes, including 3xx, are parsed as a
            // success body.
            if (response.getStatusLine().getStatusCode() >= HTTP_ERROR_CODE) {
                // Only an exact "application/json" MIME type is treated as an Orchestrator Status;
                // other error bodies become UnexpectedServerResponseException.
                if (hasJsonMimeType(response)) {
                    Status<?> status = readValueWithJsonObjectMapper(response, Status.class);
                    throw new MessageRefusedException(status);
                } else {
                    throw new UnexpectedServerResponseException(endPoint, response.getStatusLine());
                }
            }
            return readValueWithJsonObjectMapper(response, statusClass);
        } finally {
            // Always closes the body stream, on success and on both error branches; this assumes
            // the response has an entity.
            response.getEntity().getContent().close();
        }
    }

    private boolean hasJsonMimeType(Response resp) {
        String jsonMimeType = ContentType.APPLICATION_JSON.getMimeType();
        String actualMimeType = resp.mimeType();
        // Comparison is exact and case-sensitive, with parameters such as charset excluded only if
        // mimeType() strips them.
        return jsonMimeType.equals(actualMimeType);
    }

    private <S extends Status<?>> S readValueWithJsonObjectMapper(Response response, Class<S> statusClass) throws IOException {
        ObjectMapper objectMapper = ObjectMapperFactory.getJsonObjectMapper();
        return objectMapper.readValue(response.getEntity().getContent(), statusClass);
    }


}
