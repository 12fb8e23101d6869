/*
 * Lists and downloads application log files for administrators. getLogs asks
 * LogFileDownloadService for the file names and returns them in a LogsInfoDto with a self link.
 * downloadLogFile resolves one named file through the same service and streams it as a plain-text
 * attachment. Both endpoints carry the same role check, and the role it requires depends on an
 * environment property. Failures while resolving the file become 500 or 400 responses, while
 * failures during streaming happen after the method has returned and are only logged and rethrown.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.Link;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponentsBuilder;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.rest.admin.jackson.model.LogsInfoDto;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.system.LogFileDownloadService;

@RestApiController
@UseDefaultRestApiConfiguration
public class RestLogController {

    private static final Logger LOGGER = LoggerFactory.getLogger(RestLogController.class);
    /**
     * Prefix of the Content-Disposition header; the requested file name is appended as is.
     */
    private static final String ATTACHMENT_FILENAME = "attachment; filename=";
    private static final String DOWNLOAD_ERROR_MESSAGE = "Error downloading log file";

    private final LogFileDownloadService logFileDownloadService;

    public RestLogController(LogFileDownloadService logFileDownloadService) {
        this.logFileDownloadService = logFileDownloadService;
    }

    /**
     * When the cloud-mode property equals the string 'true' the caller needs
     * ROLE_INFRASTRUCTURE_ADMIN; any other value, including an absent property, requires
     * ROLE_ADMIN.
     */
    @GetMapping(value = "/logs")
    @PreAuthorize("(@environment.getProperty('squash.cloud-mode-enabled') == 'true') ? hasRole('ROLE_INFRASTRUCTURE_ADMIN') : hasRole('ROLE_ADMIN')")
    public ResponseEntity<EntityModel<LogsInfoDto>> getLogs() {

        List<String> logFileNames = logFileDownloadService.getAllLogFileNames();

        EntityModel<LogsInfoDto> res = EntityModel.of(new LogsInfoDto(logFileNames));
        // The self link is rebuilt from the URI of the incoming request, so it repeats the host
        // and path the client actually used.
        UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
        res.add(Link.of(builder.toUriString(), "self"));

        return ResponseEntity.ok(res);
    }

    @GetMapping(value = "/logs/{logFileName}/download", produces = MediaType.TEXT_PLAIN_VALUE)
    @PreAuthorize("(@environment.getProperty('squash.cloud-mode-enabled') == 'true') ? hasRole('ROLE_INFRASTRUCTURE_ADMIN') : hasRole('ROLE_ADMIN')")
    public ResponseEntity<StreamingResponseBody> downloadLogFile(@PathVariable("logFileName") String logFileName) {
        try {
            // The file is resolved before the response is built, so exceptions from the lookup
            // still reach the catch blocks below and become an error status.
            File logfile = logFileDownloadService.getLogFile(logFileName);
            // This lambda runs only when Spring writes the response body, after downloadLogFile
            // has returned, so its IOException cannot reach the catch blocks of this method.
            StreamingResponseBody stream = outputStream -> {
                // Try-with-resources closes the file stream whether or not the transfer succeeds.
                try ( InputStream inputStream = new FileInputStream(logfile)) {
                    inputStream.transferTo(outputStream);
                    outputStream.flush();
                } catch (IOException e) {
                    LOGGER.error("Error during file streaming: {}", logFileName, e);
                    // Rethrowing lets the framework see that the write failed instead of ending
                    // the response as if it were complete.
                    throw e;
                }
            };

            // The Content-Length comes from the file size measured now, before streaming starts.
            return ResponseEntity.ok()
                    .contentType(MediaType.TEXT_PLAIN)
                    .contentLength(logfile.length())
                    .header(HttpHeaders.CONTENT_DISPOSITION,
                            ATTACHMENT_FILENAME + logFileName)
                    .body(stream);

        } catch (IOException e) {
            // I/O failures while resolving the file give an empty 500 response.
            LOGGER.error(DOWNLOAD_ERROR_MESSAGE, logFileName, e);
            return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).build();
        } catch (IllegalStateException e) {
            // An IllegalStateException from the lookup gives an empty 400 response rather than a
            // server error.
            LOGGER.error(DOWNLOAD_ERROR_MESSAGE, logFileName, e);
            return ResponseEntity.badRequest().build();
        }
    }

}
