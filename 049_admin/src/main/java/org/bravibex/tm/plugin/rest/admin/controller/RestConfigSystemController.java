package org.bravibex.tm.plugin.rest.admin.controller;

import jakarta.inject.Inject;

import org.springframework.http.ResponseEntity;
import org.springframework.security.access.annotation.Secured;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.bravibex.tm.plugin.rest.admin.jackson.model.DeletionThresholdDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ImportSizeLimitDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.SquashCallbackUrlDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.UploadExtentionWhitelistDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.UploadSizeLimitDto;
import org.bravibex.tm.plugin.rest.core.web.IRestController;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.feature.FeatureManager;
import org.bravibex.tm.service.system.SystemAdministrationService;

@RestApiController
@UseDefaultRestApiConfiguration
public class RestConfigSystemController implements IRestController {

    @Inject
    FeatureManager featureManager;
    @Inject
    SystemAdministrationService systemAdministrationService;

    /**
     * This endpoint provides the current upload extention whitelist set in config.
     */
    @GetMapping(value = "/configuration/upload-extention-whitelist")
    public ResponseEntity<UploadExtentionWhitelistDto> getUploadExtentionWhitelist() {
        // Limits and lists are exchanged as strings exactly as the service stores them, with no
        // parsing here.
        String whiteList = systemAdministrationService.findWhiteList();
        UploadExtentionWhitelistDto whiteListDto = new UploadExtentionWhitelistDto(whiteList);
        return ResponseEntity.ok(whiteListDto);
    }

    /**
     * This endpoint loads the given list of allowed upload file extentions in config
     *
     * @param whiteList upload extention whitelist to be set.
     */
    @PostMapping(value = "/configuration/upload-extention-whitelist")
    public ResponseEntity<UploadExtentionWhitelistDto> setUploadExtentionWhitelist(@RequestBody UploadExtentionWhitelistDto whiteList) {
        systemAdministrationService.changeWhiteList(whiteList.getWhitelist());
        // Each setter echoes the request body back rather than re-reading the stored value.
        return ResponseEntity.ok(whiteList);
    }

    /**
     * This endpoint provides the current upload size limit set in config.
     */
    @GetMapping(value = "/configuration/upload-size-limit")
    public ResponseEntity<UploadSizeLimitDto> getUploadSizeLimit() {
        String uploadSizeLimit = systemAdministrationService.findUploadSizeLimit();
        UploadSizeLimitDto sizeLimit = new UploadSizeLimitDto(uploadSizeLimit);
        return ResponseEntity.ok(sizeLimit);
    }

    /**
     * This endpoint sets the max size of an uploaded file
     *
     * @param uploadSizeLimit
     */
    @PostMapping(value = "/configuration/upload-size-limit")
    public ResponseEntity<UploadSizeLimitDto> setUploadSizeLimit(@RequestBody UploadSizeLimitDto uploadSizeLimit) {
        // The size is passed on as given. Any format check belongs to the service.
        systemAdministrationService.changeUploadSizeLimit(uploadSizeLimit.getSize());
        return ResponseEntity.ok(uploadSizeLimit);
    }

    /**
     * This endpoint provides the current import size limit set in config.
     */
    @GetMapping(value = "/configuration/import-size-limit")
    public ResponseEntity<ImportSizeLimitDto> getImportSizeLimit() {
        String importSizeLimit = systemAdministrationService.findImportSizeLimit();
        ImportSizeLimitDto sizeLimit = new ImportSizeLimitDto(importSizeLimit);
        return ResponseEntity.ok(sizeLimit);
    }

    /**
     * This endpoint define the import size limit set in config.
     */
    @PostMapping(value = "/configuration/import-size-limit")
    public ResponseEntity<ImportSizeLimitDto> setImportSizeLimit(@RequestBody ImportSizeLimitDto importSizeLimit) {
        systemAdministrationService.changeImportSizeLimit(importSizeLimit.getSize());
        return ResponseEntity.ok(importSizeLimit);
    }

    /**
     * This endpoint provides the current callback url set in config.
     */
    @GetMapping(value = "/configuration/squash-callback-url")
    public ResponseEntity<SquashCallbackUrlDto> getSquashCallBackUrl() {
        String callBackUrl = systemAdministrationService.findCallbackUrl();
        SquashCallbackUrlDto callBackUrlDto = new SquashCallbackUrlDto(callBackUrl);
        return ResponseEntity.ok(callBackUrlDto);
    }

    /**
     * This endpoint set the current callback url set in config.
     *
     * @param callBackUrl
     */
    @PostMapping(value = "/configuration/squash-callback-url")
    public ResponseEntity<SquashCallbackUrlDto> setSquashCallBackUrl(@RequestBody SquashCallbackUrlDto callBackUrl) {
        systemAdministrationService.changeCallbackUrl(callBackUrl.getUrl());
        return ResponseEntity.ok(callBackUrl);
    }

    /**
     * This endpoint provides the current case insensitive login status set in config.
     */
    @GetMapping(value = "/configuration/case-insensitive-login")
    @Secured("ROLE_ADMIN")
    public ResponseEntity<String> getCaseInsensitiveLogin() {
        boolean isEnabled = featureManager.isEnabled(FeatureManager.Feature.CASE_INSENSITIVE_LOGIN);
        // Plain text answer, for example "case insentive login: true". Clients reading this string
        // depend on its exact wording.
        return ResponseEntity.ok("case insentive login: %s".formatted(isEnabled));
    }

    /**
     * This endpoint set the current case insensitive login status set in config.
     *
     * @param enabled
     */
    @PostMapping(value = "/configuration/case-insensitive-login")
    public ResponseEntity<String> setCaseInsensitiveLogin(@RequestParam(name = "enabled", defaultValue = "true") String enabled) {
        // Only "true", in any case, gives true. Any other value, such as "yes" or "1", turns the
        // feature off. When the parameter is absent, it defaults to true.
        boolean isEnabled = Boolean.parseBoolean(enabled);
        featureManager.setEnabled(FeatureManager.Feature.CASE_INSENSITIVE_LOGIN, isEnabled);
        return ResponseEntity.ok("case insentive login: %s".formatted(isEnabled));
    }

    /**
     * This endpoint provides the current case insensitive action word status set in config.
     */
    @GetMapping(value = "/configuration/case-insensitive-action-word")
    @Secured("ROLE_ADMIN")
    public ResponseEntity<String> getCaseInsensitiveActionWord() {
        // Read-only here: this class exposes no setter for the action-word feature.
        boolean isEnabled = featureManager.isEnabled(FeatureManager.Feature.CASE_INSENSITIVE_ACTIONS);
        return ResponseEntity.ok("case insentive action word: %s".formatted(isEnabled));
    }

    /**
     * This endpoint provides the current deletion threshold set in config.
     */
    @GetMapping(value = "/configuration/strong-deletion-confirmation-threshold")
    public ResponseEntity<DeletionThresholdDto> getDeletionThreshold() {
        String deletionThreshold = systemAdministrationService.findDeletionThreshold();
        DeletionThresholdDto thresholdDto = new DeletionThresholdDto(deletionThreshold);
        return ResponseEntity.ok(thresholdDto);
    }

    /**
     * This endpoint set the current deletion threshold set in config.
     *
     * @param deletionThreshold
     */
    @PostMapping(value = "/configuration/strong-deletion-confirmation-threshold")
    public ResponseEntity<DeletionThresholdDto> setDeletionThreshold(@RequestBody DeletionThresholdDto deletionThreshold) {
        // The threshold is forwarded as a string. Any numeric check belongs to the service.
        systemAdministrationService.changeDeletionThreshold(deletionThreshold.getThreshold());
        return ResponseEntity.ok(deletionThreshold);
    }

}
