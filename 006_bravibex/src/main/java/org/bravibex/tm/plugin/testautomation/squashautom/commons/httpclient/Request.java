package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

import java.io.IOException;

import org.apache.http.HttpMessage;

/**
 * A request to the orchestrator, whose headers may still be set, and that sends itself.
 */
public interface Request extends HttpMessage {

	Response execute() throws IOException;
}
