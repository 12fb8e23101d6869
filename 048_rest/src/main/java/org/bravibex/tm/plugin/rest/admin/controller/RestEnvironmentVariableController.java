package org.bravibex.tm.plugin.rest.admin.controller;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import java.util.ArrayList;
import java.util.List;

import jakarta.inject.Inject;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.PagedModel;
import org.springframework.hateoas.server.LinkBuilder;
import org.springframework.hateoas.server.RepresentationModelAssembler;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponentsBuilder;
import org.bravibex.tm.domain.environmentvariable.EVInputType;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariable;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableOption;
import org.bravibex.tm.domain.environmentvariable.SingleSelectEnvironmentVariable;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RestEnvironmentVariableDto;
import org.bravibex.tm.plugin.rest.admin.service.RestEnvironmentVariableService;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.environmentvariable.EnvironmentVariableManagerService;

/**
 * Controller class for Environment Variable in the API.
 *
 */
@RestApiController
@UseDefaultRestApiConfiguration
public class RestEnvironmentVariableController extends BaseRestController {

    @Inject
    private RestEnvironmentVariableService environmentVariableService;

    @Inject
    private EnvironmentVariableManagerService environmentVariableManagerService;

    /**
     * Builds the model for each item of a page. Each item gets a self link to the single-item GET
     * endpoint, resolved through linkService from the base path rather than from the current
     * request, because in a list the request URI is the collection URL.
     */
    private class EnvironmentVariableResourceAssembler implements RepresentationModelAssembler<RestEnvironmentVariableDto, EntityModel<RestEnvironmentVariableDto>> {

        @Override
        public EntityModel<RestEnvironmentVariableDto> toModel(RestEnvironmentVariableDto entity) {
            EntityModel<RestEnvironmentVariableDto> res = EntityModel.of(entity);

            // methodOn only records the call, so findOneEnvironmentVariableById is not run here;
            // only its mapping and the id are used to build the URI.
            final LinkBuilder builder = linkService.fromBasePath(
                linkTo(methodOn(RestEnvironmentVariableController.class).findOneEnvironmentVariableById(entity.getId()))
            );
            res.add(Link.of(builder.toString(), "self"));
            return res;
        }
    }

    /**
     * One assembler instance is shared by all requests. It holds no per-request state.
     */
    private final EnvironmentVariableResourceAssembler evRessourceAssembler = new EnvironmentVariableResourceAssembler();

    /**
     * Returns a paged list of environment variables, accepts a filtering and paging requests.
     *
     * request type : GET
     * request url : /environment-variables
     *
     * @param pageable
     *            spring's pageable argument
     * @return paged response
     */
    @GetMapping("/environment-variables")
    @DynamicFilterExpression("*")
    public ResponseEntity<PagedModel<EntityModel<RestEnvironmentVariableDto>>> findAllEnvironmentVariables(Pageable pageable) {
        // Paging and sorting come from the Pageable built from the query parameters.
        Page<EnvironmentVariable> pageEnvironmentVariable = environmentVariableService.findSortedEnvironmentVariable(pageable);
        Page<RestEnvironmentVariableDto> pageEnvironmentVariableDto = pageEnvironmentVariableToPageEnvironmentVariableDto(pageEnvironmentVariable);
        PagedModel<EntityModel<RestEnvironmentVariableDto>> res = pageAssembler.toModel(pageEnvironmentVariableDto, evRessourceAssembler);
        return ResponseEntity.ok(res);
    }

    /**
     * Returns the environment variable with given id
     *
     * @param evId
     * @return the requested environment variable
     */
    @GetMapping("/environment-variables/{id}")
    @DynamicFilterExpression("*")
    public ResponseEntity<EntityModel<RestEnvironmentVariableDto>> findOneEnvironmentVariableById(@PathVariable("id") long evId) {
        EnvironmentVariable ev = environmentVariableService.findById(evId);
        EntityModel<RestEnvironmentVariableDto> res = environmentVariableToResource(ev);

        // Here the self link is the request URI itself, so it repeats exactly the URL the client
        // called. The other endpoints build theirs from the mapping instead.
        UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
        res.add(Link.of(builder.toUriString(), "self"));

        return ResponseEntity.ok(res);
    }

    /**
     * Create a new environment variable and its options from a post DTO emitted by the API.
     *
     *  @param evDto Dto object containing environment variable and its options
     *
     * @return The created environment variable as a DTO, with appropriate status code
     */
    @PostMapping("/environment-variables")
    @ResponseBody
    @DynamicFilterExpression("*")
    public ResponseEntity<EntityModel<RestEnvironmentVariableDto>> createEnvironmentVariable(@RequestBody RestEnvironmentVariableDto evDto) {
        EnvironmentVariable ev = environmentVariableDtoToEnvironmentVariable(evDto);
        // The self link below uses the id of the entity returned by the service, not anything
        // taken from the request body.
        EnvironmentVariable newEV = environmentVariableService.addEnvironmentVariable(ev);

        EntityModel<RestEnvironmentVariableDto> res = environmentVariableToResource(newEV);

        final LinkBuilder builder = linkService.fromBasePath(
            linkTo(methodOn(RestEnvironmentVariableController.class).findOneEnvironmentVariableById(
                newEV.getId()
            ))
        );
        res.add(Link.of(builder.toString(), "self"));

        // Answers 201 with the body. No Location header is set, so the new URI appears only as the
        // self link.
        return ResponseEntity.status(HttpStatus.CREATED).body(res);
    }

    /**
     * Modify the selected environment variable name.
     *
     * @param evId the id of Environment variable
     * @param evDto Dto with updated environment variable
     *
     * @return The modified environment variable
     */
    @PatchMapping("/environment-variables/{id}")
    @DynamicFilterExpression("*")
    public ResponseEntity<EntityModel<RestEnvironmentVariableDto>> updateEnvironmentVariableName(@PathVariable("id") long evId, @RequestBody RestEnvironmentVariableDto evDto) {
        EnvironmentVariable updatedEV = environmentVariableService.updateEnvironmentVariableName(evId, evDto);

        EntityModel<RestEnvironmentVariableDto> res = environmentVariableToResource(updatedEV);

        final LinkBuilder builder = linkService.fromBasePath(
            linkTo(methodOn(RestEnvironmentVariableController.class).findOneEnvironmentVariableById(
                updatedEV.getId()
            ))
        );
        res.add(Link.of(builder.toString(), "self"));

        return ResponseEntity.ok(res);
    }

    /**
     * Removes some environment variables
     *
     * @param evIds : ids of evs
     * @return status no content
     */
    @DeleteMapping("/environment-variables/{ids}")
    @DynamicFilterExpression("*")
    public ResponseEntity<String> deleteEnvironmentVariableByIds(@PathVariable("ids") List<Long> evIds) {
        // Spring splits a comma-separated path segment, so /environment-variables/1,2,3 gives [1,
        // 2, 3], and all of them go to one service call. The response is 204 with no body.
        environmentVariableManagerService.deleteEnvironmentVariable(evIds);
        return ResponseEntity.noContent().build();
    }

    /**
     * Add a new option to an environment variable from a post DTO emitted by the API.
     *
     * @param evId The environment variable id
     * @param evOption Dto object containing environment variable option to add
     *
     * @return The environment variable with its options as a DTO, with appropriate status code
     */
    @PostMapping("/environment-variables/{id}/options")
    @ResponseBody
    @DynamicFilterExpression("*")
    public ResponseEntity<EntityModel<RestEnvironmentVariableDto>> addEnvironmentVariableOption(@PathVariable("id") long evId, @RequestBody EnvironmentVariableOption evOption) {
        // Only the label of the posted option is passed on; any other field in the body is
        // ignored.
        environmentVariableManagerService.addOption(evId, evOption.getLabel());

        // The variable is read again after the add, so the response lists the new option together
        // with the existing ones.
        EnvironmentVariable ev = environmentVariableService.findById(evId);

        EntityModel<RestEnvironmentVariableDto> res = environmentVariableToResource(ev);

        final LinkBuilder builder = linkService.fromBasePath(
            linkTo(methodOn(RestEnvironmentVariableController.class).findOneEnvironmentVariableById(evId))
        );
        res.add(Link.of(builder.toString(), "self"));

        // Answers 201, but the body and the self link are those of the parent variable, not of the
        // option.
        return ResponseEntity.status(HttpStatus.CREATED).body(res);
    }

    /**
     * Modify the selected environment variable option.
     *
     * @param evId the id of Environment variable
     * @param optionLabel the label of the option to modify
     * @param newEVOption new EnvironmentVariableOption
     *
     * @return The modified environment variable
     */
    @PatchMapping("/environment-variables/{id}/options/{optionLabel}")
    @DynamicFilterExpression("*")
    public ResponseEntity<EntityModel<RestEnvironmentVariableDto>> updateEnvironmentVariableOption(@PathVariable("id") long evId, @PathVariable("optionLabel") String optionLabel, @RequestBody EnvironmentVariableOption newEVOption) {
        // optionLabel in the path selects the option to change, and the body carries its new
        // values.
        EnvironmentVariable updatedEV = environmentVariableService.updateEnvironmentVariableOption(evId, optionLabel, newEVOption);

        EntityModel<RestEnvironmentVariableDto> res = environmentVariableToResource(updatedEV);

        final LinkBuilder builder = linkService.fromBasePath(
            linkTo(methodOn(RestEnvironmentVariableController.class).findOneEnvironmentVariableById(
                updatedEV.getId()
            ))
        );
        res.add(Link.of(builder.toString(), "self"));

        return ResponseEntity.ok(res);
    }

    /**
     * Removes some option of a single select environment variable
     *
     * @param evId : ids of ev
     * @param optionsLabel : list labels of options to remove
     * @return status no content
     */
    @DeleteMapping("/environment-variables/{id}/options/{optionsLabel}")
    @DynamicFilterExpression("*")
    public ResponseEntity<Void> deleteEnvironmentVariableOption(@PathVariable("id") long evId,
                                                                @PathVariable("optionsLabel") List<String> optionsLabel) {
        // Labels are split on commas like the ids, so /options/a,b gives ["a", "b"]. A label that
        // itself contains a comma cannot be targeted through this path.
        environmentVariableManagerService.removeOptions(evId, optionsLabel);
        return ResponseEntity.noContent().build();
    }

    // *************************************** utils things **************************************

    private Page<RestEnvironmentVariableDto> pageEnvironmentVariableToPageEnvironmentVariableDto(Page<EnvironmentVariable> pageEV) {
        // Page.map keeps the page number, size and total count; only the content is converted.
        return pageEV.map(this::environmentVariableToEnvironmentVariableDto);
    }

    private EntityModel<RestEnvironmentVariableDto> environmentVariableToResource(EnvironmentVariable ev) {
        RestEnvironmentVariableDto environmentVariableDto = environmentVariableToEnvironmentVariableDto(ev);

        return EntityModel.of(environmentVariableDto);
    }

    /**
     * Options are looked up only for DROPDOWN_LIST variables. Every other input type gets an empty
     * list, never null.
     */
    private RestEnvironmentVariableDto environmentVariableToEnvironmentVariableDto(EnvironmentVariable ev) {
        List<EnvironmentVariableOption> options = new ArrayList<>();
        if (ev.getInputType() == EVInputType.DROPDOWN_LIST) {
            options = environmentVariableService.findSingleSelectEnvironmentVariableOptionsByEVId(ev.getId());
        }
        return new RestEnvironmentVariableDto(ev.getId(), ev.getInputType(), ev.getName(), options);
    }

    /**
     * For DROPDOWN_LIST, the plain variable built from the input type is replaced by a
     * single-select variable that holds the posted options. The name is set afterwards so that
     * both branches receive it.
     */
    private EnvironmentVariable environmentVariableDtoToEnvironmentVariable(RestEnvironmentVariableDto evDto) {
        EnvironmentVariable ev = new EnvironmentVariable(evDto.getInputType());

        if (ev.getInputType() == EVInputType.DROPDOWN_LIST) {
            // The option list is iterated, so a DROPDOWN_LIST body must carry a non-null options
            // list.
            ev = createSingleSelectEnvironmentVariable(evDto.getOptions());
        }
        ev.setName(evDto.getName());
        return ev;
    }

    /**
     * Options are added in the order they appear in the request.
     */
    private EnvironmentVariable createSingleSelectEnvironmentVariable(List<EnvironmentVariableOption> options) {
        SingleSelectEnvironmentVariable ssev = new SingleSelectEnvironmentVariable();
        for (EnvironmentVariableOption option : options) {
            ssev.addOption(option);
        }
        return ssev;
    }
}
