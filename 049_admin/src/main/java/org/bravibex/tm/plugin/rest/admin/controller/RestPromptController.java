/*
 * Endpoints to read, create, patch and delete prompts, using a service and a validator passed in
 * through the constructor. The create and patch handlers validate the DTO first and may throw
 * BindException, then call RestPromptService and wrap the returned Prompt with toEntityModel. The
 * read, create and patch responses share one filter expression that includes the owning prompt
 * set's fields but leaves out that set's own prompts list.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import java.util.List;

import org.springframework.hateoas.EntityModel;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.bravibex.tm.domain.promptset.Prompt;
import org.bravibex.tm.plugin.rest.admin.jackson.model.PromptDto;
import org.bravibex.tm.plugin.rest.admin.service.RestPromptService;
import org.bravibex.tm.plugin.rest.admin.validators.PromptValidator;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.EntityGetter;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

@RestApiController(Prompt.class)
@UseDefaultRestApiConfiguration
public class RestPromptController extends BaseRestController {

  private final RestPromptService restPromptService;
  private final PromptValidator promptValidator;

  public RestPromptController(
          RestPromptService restPromptService, PromptValidator promptValidator) {
    this.restPromptService = restPromptService;
    this.promptValidator = promptValidator;
  }

  /**
   * The filter shows all prompt fields and the nested prompt_set with all of its fields except
   * prompts, so the set does not list its prompts again inside each prompt.
   */
  @GetMapping("/prompts/{id}")
  @ResponseBody
  @EntityGetter
  @DynamicFilterExpression("*,prompt_set[*,-prompts]")
  public ResponseEntity<EntityModel<Prompt>> findPromptById(@PathVariable("id") Long promptId) {

    Prompt prompt = restPromptService.findPromptById(promptId);
    EntityModel<Prompt> res = toEntityModel(prompt);

    return ResponseEntity.ok(res);
  }

  @PostMapping("/prompts")
  @ResponseBody
  @ResponseStatus(HttpStatus.CREATED)
  @DynamicFilterExpression("*,prompt_set[*,-prompts]")
  public ResponseEntity<EntityModel<Prompt>> addPrompt(@RequestBody PromptDto promptDto)
          throws BindException {

    // Validation runs before the service, so an invalid DTO never produces a stored prompt.
    promptValidator.promptPostValidator(promptDto);
    Prompt prompt = restPromptService.addPrompt(promptDto);
    EntityModel<Prompt> res = toEntityModel(prompt);

    // The created prompt comes back with status 201, using the same filtered shape as a GET.
    return ResponseEntity.status(HttpStatus.CREATED).body(res);
  }

  @PatchMapping("/prompts/{id}")
  @ResponseBody
  @DynamicFilterExpression("*,prompt_set[*,-prompts]")
  public ResponseEntity<EntityModel<Prompt>> patchPrompt(
          @PathVariable("id") Long promptId, @RequestBody PromptDto promptDto) throws BindException {

    // The validator receives the target id as well as the DTO, so its checks can depend on the
    // existing prompt; a BindException leaves it unchanged.
    promptValidator.promptPatchValidator(promptId, promptDto);
    Prompt prompt = restPromptService.updatePrompt(promptId, promptDto);
    EntityModel<Prompt> res = toEntityModel(prompt);

    return ResponseEntity.ok(res);
  }

  @ResponseBody
  @DeleteMapping("/prompts/{ids}")
  public ResponseEntity<Void> deletePrompts(@PathVariable("ids") List<Long> promptIds) {
    restPromptService.deletePrompts(promptIds);
    // On success the response is 204 with no body.
    return ResponseEntity.noContent().build();
  }
}
