package org.bravibex.tm.plugin.rest.controller;

import jakarta.inject.Inject;

import org.springframework.hateoas.EntityModel;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.EntityGetter;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.plugin.rest.service.RestTestAutomationServerService;

/**
 * Reads a test automation server: the target of the links to one.
 */
@RestApiController(TestAutomationServer.class)
@UseDefaultRestApiConfiguration
public class RestTestAutomationServerController extends BaseRestController {

	@Inject
	private RestTestAutomationServerService restTestAutomationServerService;

	@GetMapping("/test-automation-servers/{id}")
	@EntityGetter
	@DynamicFilterExpression("*")
	public ResponseEntity<EntityModel<TestAutomationServer>> findTestAutomationServer(@PathVariable("id") long id) {
		// The feature check comes before the lookup, so when the feature is off even an existing
		// id is refused. No permission check is made here.
		restTestAutomationServerService.validateAutomationFeatureEnabled();
		TestAutomationServer server = restTestAutomationServerService.findTestAutomationServer(id);
		return ResponseEntity.ok(toEntityModel(server));
	}
}
