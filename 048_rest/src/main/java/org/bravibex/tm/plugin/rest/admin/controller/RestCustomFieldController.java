/*
 * Serves the REST endpoints for custom fields: a paged listing, fetching, creating, patching and
 * deleting fields, and adding, editing and removing the options of dropdown fields. Lookups,
 * creation and field updates go through RestCustomFieldService. Deletion, option changes and the
 * re-reads after each write go through CustomFieldManagerService. Each single-field response
 * converts the stored field to a CustomFieldDto, loading options only for dropdown fields, and
 * wraps it in an EntityModel with a self link to /custom-fields/{id}. The paged listing gets its
 * per-item self links from the inner assembler.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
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
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldOption;
import org.bravibex.tm.domain.customfield.InputType;
import org.bravibex.tm.domain.customfield.MultiSelectField;
import org.bravibex.tm.domain.customfield.NumericField;
import org.bravibex.tm.domain.customfield.RichTextField;
import org.bravibex.tm.domain.customfield.SingleSelectField;
import org.bravibex.tm.plugin.rest.admin.jackson.model.CustomFieldDto;
import org.bravibex.tm.plugin.rest.admin.service.RestCustomFieldService;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.customfield.CustomFieldManagerService;

@RestApiController
@UseDefaultRestApiConfiguration
public class RestCustomFieldController  extends BaseRestController {

	/**
	 * Handles deletion and every option operation, and re-reads fields after writes so responses
	 * show stored state. It is also called during DTO conversion to load dropdown options.
	 */
	@Autowired(required = true)
	private CustomFieldManagerService cufManagerService;
	
	@Autowired(required = true)
	private RestCustomFieldService cufService;
	
	/**
	 * An inner, non-static class instance, so it can reach linkService. It holds no per-request
	 * state and is shared by all listing calls.
	 */
	private CustomFieldResourceAssembler cufRessourceAssembler =  new CustomFieldResourceAssembler();
	
	@GetMapping(value="/custom-fields")
	@DynamicFilterExpression("*")
	public ResponseEntity< PagedModel< EntityModel<CustomFieldDto>>> findAllCustomField(Pageable pageable){
		// Paging and sorting come from the Pageable built out of the page, size and sort request
		// parameters.
		Page<CustomField> pageCustoField = cufService.findSortedCustomFields(pageable);
		Page<CustomFieldDto> pageCustomFieldDto = pageCustomFieldToPageCustomFieldDto(pageCustoField);
		// Each DTO goes through cufRessourceAssembler for its self link, and pageAssembler adds
		// the page metadata.
		PagedModel<EntityModel<CustomFieldDto>> res = pageAssembler.toModel(pageCustomFieldDto, cufRessourceAssembler);
		return ResponseEntity.ok(res);
	}
	
	@GetMapping(value="/custom-fields/{id}")
	@DynamicFilterExpression("*")
	public  ResponseEntity<EntityModel<CustomFieldDto>> findOneCustomFieldById(@PathVariable("id") long cufId) {
		CustomField cuf= this.cufService.findById(cufId);
		EntityModel<CustomFieldDto> res = customToResource(cuf);
		// Unlike the other endpoints, this self link repeats the scheme, host and path of the
		// current request without its query string, instead of going through linkService.
		UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
		res.add(Link.of( builder.toUriString(), "self"));
		return ResponseEntity.ok(res);
	}
	
	
	@PostMapping(value="/custom-fields")
	@ResponseBody
	@DynamicFilterExpression("*")
	public  ResponseEntity<EntityModel<CustomFieldDto>> createCustomField(
				@RequestBody CustomFieldDto cufDto) {
		CustomField cuf = customFieldDtoToCustomField(cufDto);		
		CustomField newCuf = cufService.addCustomField(cuf);		
		EntityModel<CustomFieldDto> res = customToResource(newCuf);		
		// The methodOn proxy only records the call to findOneCustomFieldById with the new id,
		// without running it, so linkTo can build the /custom-fields/{id} URI for the created
		// field.
		LinkBuilder builder = this.linkService.fromBasePath(linkTo(methodOn(RestCustomFieldController.class).findOneCustomFieldById(newCuf.getId())));
		res.add(Link.of( builder.toString(), "self"));
		// Answers 201 with the created field in the body and its self link, but sets no Location
		// header.
		return ResponseEntity.status(HttpStatus.CREATED).body(res);
	}
	
	
	@PatchMapping(value="/custom-fields/{id}")
	@DynamicFilterExpression("*")
	public  ResponseEntity<EntityModel<CustomFieldDto>> updateCustomField(
				@PathVariable("id") long cufId,@RequestBody CustomFieldDto cufDto) {
		// The update goes through cufService, but the field is then re-read through
		// cufManagerService so the body reflects what was saved rather than the request DTO.
		cufService.updateCustomField(cufId, cufDto);
		CustomField cuf = cufManagerService.findById(cufId);
		EntityModel<CustomFieldDto> res = customToResource(cuf);		
		LinkBuilder builder = this.linkService.fromBasePath(linkTo(methodOn(RestCustomFieldController.class).findOneCustomFieldById(cufId)));
		res.add(Link.of( builder.toString(), "self"));
		return ResponseEntity.ok(res);
	}
	
	@DeleteMapping(value="/custom-fields/{ids}")
	@DynamicFilterExpression("*")
	public ResponseEntity<String> deleteCustomFieldById(@PathVariable("ids") List<Long> cufIds) {
		cufManagerService.deleteCustomField(cufIds);
		return ResponseEntity.noContent().build();
	}
	
	@PostMapping(value="/custom-fields/{id}/options")
	@ResponseBody
	@DynamicFilterExpression("*")
	public ResponseEntity<EntityModel<CustomFieldDto>> addCustomFieldOption(@PathVariable("id") long cufId,@RequestBody CustomFieldOption cufOption) {
		// Answers 201 with the whole parent field and all of its options, not with the new option
		// alone.
		cufManagerService.addOption(cufId, cufOption);
		CustomField cuf = cufManagerService.findById(cufId);
		EntityModel<CustomFieldDto> res = customToResource(cuf);
		LinkBuilder builder = this.linkService.fromBasePath(linkTo(methodOn(RestCustomFieldController.class).findOneCustomFieldById(cufId)));
		res.add(Link.of( builder.toString(), "self"));
		return ResponseEntity.status(HttpStatus.CREATED).body(res);
	}
	

	
	
	/**
	 * The option to change is found by its current label, taken from the path.
	 */
	@PatchMapping(value="/custom-fields/{id}/options/{optionLabel}")
	@DynamicFilterExpression("*")
	public ResponseEntity<EntityModel<CustomFieldDto>> updateCustomFieldOption(@PathVariable("id") long cufId,@PathVariable("optionLabel") String optionLabel,@RequestBody CustomFieldOption cufOption) {
		cufService.updateCustomFieldOption(cufId,optionLabel, cufOption);
		CustomField cuf = cufManagerService.findById(cufId);
		EntityModel<CustomFieldDto> res = customToResource(cuf);
		LinkBuilder builder = this.linkService.fromBasePath(linkTo(methodOn(RestCustomFieldController.class).findOneCustomFieldById(cufId)));
		res.add(Link.of( builder.toString(), "self"));
		return ResponseEntity.ok(res);
	}
	
	@PatchMapping(value="/custom-fields/{id}/options/{optionLabel}/code/{newValue}")
	@DynamicFilterExpression("*")
	public ResponseEntity<EntityModel<CustomFieldDto>> updateCustomFieldOptionCode(@PathVariable("id") long cufId,@PathVariable("optionLabel") String optionLabel,@PathVariable("newValue") String newValue) {
		// Code, label and colour each have their own endpoint that carries the new value in the
		// path, so these three requests have no body.
		this.cufManagerService.changeOptionCode( cufId,optionLabel, newValue);
        CustomField cuf = cufManagerService.findById(cufId);
        EntityModel<CustomFieldDto> res = customToResource(cuf);
        LinkBuilder builder = this.linkService.fromBasePath(linkTo(methodOn(RestCustomFieldController.class).findOneCustomFieldById(cufId)));
        res.add(Link.of( builder.toString(), "self"));
        return ResponseEntity.ok(res);
	}
	
	@PatchMapping(value="/custom-fields/{id}/options/{optionLabel}/label/{newValue}")
	@DynamicFilterExpression("*")
	public ResponseEntity<EntityModel<CustomFieldDto>> updateCustomFieldOptionLabel(@PathVariable("id") long cufId,@PathVariable("optionLabel") String optionLabel,@PathVariable("newValue") String newValue) {
		this.cufManagerService.changeOptionLabel( cufId,optionLabel, newValue);
        CustomField cuf = cufManagerService.findById(cufId);
        EntityModel<CustomFieldDto> res = customToResource(cuf);
        LinkBuilder builder = this.linkService.fromBasePath(linkTo(methodOn(RestCustomFieldController.class).findOneCustomFieldById(cufId)));
        res.add(Link.of( builder.toString(), "self"));
        return ResponseEntity.ok(res);
	}
	
	
	@PatchMapping(value="/custom-fields/{id}/options/{optionLabel}/color/{newValue}")
	@DynamicFilterExpression("*")
	public ResponseEntity<EntityModel<CustomFieldDto>> updateCustomFieldOptionColor(@PathVariable("id") long cufId,@PathVariable("optionLabel") String optionLabel,@PathVariable("newValue") String newValue) {
		// A literal '#' would start the URL fragment, so the client sends the colour without it
		// and it is prepended here, for example ff0000 becomes #ff0000 before it is stored.
		newValue = new StringBuilder("#").append(newValue).toString();
		this.cufManagerService.changeOptionColour( cufId,optionLabel, newValue);
        CustomField cuf = cufManagerService.findById(cufId);
        EntityModel<CustomFieldDto> res = customToResource(cuf);
        LinkBuilder builder = this.linkService.fromBasePath(linkTo(methodOn(RestCustomFieldController.class).findOneCustomFieldById(cufId)));
        res.add(Link.of( builder.toString(), "self"));
        return ResponseEntity.ok(res);
	}
	
	@DeleteMapping(value="/custom-fields/{id}/options/{optionLabel}")
	@DynamicFilterExpression("*")
	public ResponseEntity<Void> deleteCustomFieldOption(@PathVariable("id") long cufId,@PathVariable("optionLabel") String optionLabel) {
		// Answers 204 with no body, so clients that want the remaining options must GET the field
		// again.
		cufManagerService.removeOption(cufId, optionLabel);
		return ResponseEntity.noContent().build();
	}
	
	/**
	 * The plain CustomField is built only to read the input type. DROPDOWN_LIST, RICH_TEXT, TAG
	 * and NUMERIC replace it with their own subclass, and any other type keeps the plain instance.
	 * Only DROPDOWN_LIST reads the DTO options, which must then be non-null because the loop
	 * iterates them directly. TAG options are ignored.
	 */
	private CustomField customFieldDtoToCustomField(CustomFieldDto cufDto){
		CustomField cuf = new CustomField(cufDto.getInputType());
		switch (cuf.getInputType()) {
		case DROPDOWN_LIST:
			cuf =createSingleSelectField(cufDto.getOptions());
			break;
		case RICH_TEXT:
			cuf = createRichTextField();
			break;
		case TAG:
			cuf = createTag();
			break;
		case NUMERIC:
			cuf = createNumeric();
			break;
		default:
			break;
		}
		
		// These properties are copied after the switch, so they land on whichever subclass
		// instance was chosen.
		cuf.setName(cufDto.getName());
		cuf.setLabel(cufDto.getLabel());
		cuf.setCode(cufDto.getCode());
		cuf.setDefaultValue(cufDto.getDefaultValue());
		cuf.setOptional(cufDto.isOptional());
		return cuf;
	}
	
	private CustomField createNumeric() {
		return new NumericField();
	}



	/**
	 * Options are added one at a time in list order, so their order in the request is the order
	 * they are added to the field.
	 */
	private CustomField createSingleSelectField( List<CustomFieldOption> options) {
		SingleSelectField ssf = new SingleSelectField();
		for(CustomFieldOption option : options) {
			ssf.addOption(option);
		}
		return ssf;
	}
	private CustomField createRichTextField() {
		return new RichTextField();
	}
	
	private CustomField createTag() {
		return new MultiSelectField();
	}
	
	
	/**
	 * For a dropdown the options come from a second lookup by id through cufManagerService. Every
	 * other type gets an empty list, never null, so clients can always read options.
	 */
	private CustomFieldDto customFieldToCustomFieldDto(CustomField cuf) {
		SingleSelectField singleSelectField;
		CustomFieldDto cufDto = new CustomFieldDto();
		List<CustomFieldOption> options = new ArrayList<>();
		
		if( cuf.getInputType() == InputType.DROPDOWN_LIST) {
			singleSelectField = this.cufManagerService.findSingleSelectFieldById(cuf.getId());
			options = singleSelectField.getOptions();
		}
		
		cufDto.setId(cuf.getId());
		cufDto.setName(cuf.getName());
		cufDto.setLabel(cuf.getLabel());
		cufDto.setCode(cuf.getCode());
		cufDto.setDefaultValue(cuf.getDefaultValue());
		cufDto.setInputType(cuf.getInputType());
		cufDto.setOptional(cuf.isOptional());
		cufDto.setOptions(options);
		
		return cufDto;
	}
	
	
	
	/**
	 * Page.map keeps the page number, size and total while mapping each element the same way as
	 * customFieldToCustomFieldDto. Every dropdown field on the page costs one extra lookup.
	 */
	private Page<CustomFieldDto> pageCustomFieldToPageCustomFieldDto(Page<CustomField> pageCuf){
		return pageCuf.map(cuf ->{
			SingleSelectField singleSelectField;
			List<CustomFieldOption> options = new ArrayList<>();
			
			if( cuf.getInputType() == InputType.DROPDOWN_LIST) {
				singleSelectField = this.cufManagerService.findSingleSelectFieldById(cuf.getId());
				options = singleSelectField.getOptions();
			}
			// The constructor arguments go in this order: id, input type, name, code, label,
			// default value, optional flag and options. Code comes before label, so any change to
			// the CustomFieldDto constructor must keep this order.
			return new CustomFieldDto(cuf.getId(),
										cuf.getInputType(), 
										cuf.getName(), 
										cuf.getCode(), 
										cuf.getLabel(),
										cuf.getDefaultValue(), 
										cuf.isOptional(), 
										options);
		});
	}
	
	
	/**
	 * Adds no links: each caller attaches its own self link after this returns.
	 */
	private EntityModel<CustomFieldDto> customToResource(CustomField customField){
		CustomFieldDto cufDto = customFieldToCustomFieldDto(customField);
		return EntityModel.of(cufDto);
	}
	

	
	/**
	 * Used only by the paged listing. It wraps each DTO and adds a self link built from
	 * findOneCustomFieldById with the DTO id, so the DTO must already carry an id.
	 */
	private class CustomFieldResourceAssembler implements RepresentationModelAssembler<CustomFieldDto, EntityModel<CustomFieldDto>>{
		@Override
		public  EntityModel<CustomFieldDto> toModel(CustomFieldDto entity) {
			EntityModel<CustomFieldDto> res = EntityModel.of(entity);
	        LinkBuilder builder = linkService.fromBasePath(linkTo(methodOn(RestCustomFieldController.class ).findOneCustomFieldById(entity.getId())));
	        res.add(Link.of(builder.toString(), "self"));	       
			return res;
	     }
	}
	
	
}
