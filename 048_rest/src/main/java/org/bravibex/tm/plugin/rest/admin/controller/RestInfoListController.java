package org.bravibex.tm.plugin.rest.admin.controller;

import java.util.List;

import jakarta.inject.Inject;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.plugin.rest.admin.jackson.model.InfoListDto;
import org.bravibex.tm.plugin.rest.admin.service.RestInfoListService;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.EntityGetter;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

/**
 * Unlike the custom field controller, this one returns InfoList entities directly. The field
 * selection on each endpoint controls what gets serialized.
 */
@RestApiController(InfoList.class)
@UseDefaultRestApiConfiguration
public class RestInfoListController extends BaseRestController{	

	@Inject
	RestInfoListService restInfoListService;
	
	
	/**
	 * Retrives a paged list of all the user-defined information lists that are defined in the system (system-defined information lists excluded).
	 * 
	 * The output can be filtered with the Fields Query DSL .
	 * 
	 * <br><br>Example : <br>
	 * 		Filter on the informations items order : <br>
	 * 		http://localhost:8080/squash/api/rest/latest/info-lists?fields=items[order]
	 * 
	 * @param pageable
	 *            (page ,size ,sort)
	 * @return ResponseEntity<PagedModel<EntityModel<InfoList>>>
	 */
	@GetMapping(value = "/info-lists")
	@DynamicFilterExpression(value = "*,items[*,-info_list]")
	public ResponseEntity<PagedModel<EntityModel<InfoList>>> findAllInfoList(Pageable pageable) {
		// Only user-defined lists are paged; system lists never appear here. The filter drops
		// info_list inside each item, because the items are already nested under their list.
		Page<InfoList> infoListPage;
		infoListPage = restInfoListService.findAllUserLists(pageable);		
		PagedModel<EntityModel<InfoList>> res =  toPagedModel(infoListPage);
		return ResponseEntity.ok(res);
	}
	
	


	/**
	 * Retrieves the list specified by its id.
	 * 
	 * The output can be filtered with the Fields Query DSL
	 * 
	 * <br><br>Example : <br>
	 * 		http://localhost:8080/squash/api/rest/latest/info-lists/1?fields=-description,-code,items[label,-info_list]
	 * 
	 * @param infoListId (id of the info list)
	 * @return ResponseEntity<EntityModel<InfoList>>
	 */
	@GetMapping(value = "/info-lists/{id}")
	@EntityGetter
	@DynamicFilterExpression(value = "*,items[*,-info_list]")
	public ResponseEntity<EntityModel<InfoList>> findInfoListById(@PathVariable("id")  Long infoListId) {
		// The filter drops each item's info_list back-reference, as the listing does.
		InfoList iList = restInfoListService.findById(infoListId);
		EntityModel<InfoList> res = toEntityModel(iList);
		return ResponseEntity.ok(res);
	}
	


	/**
	 * Creates a information lists from the given JSON and returns it, prefixed
	 * with its new ID.
	 * 
	 * The JSON request supports the following properties: 
	 * send example : 
	 * 			{
	 * 				"code" : "TEST",
	 * 				"label" : "TEST",
	 * 				"description" : "random",
	 * 				"items[]" : [ { "label": "label1",
	 * 								"code": "code",
	 * 								"colour": "#000000",
	 * 								"isDefault" : true
	 * 							} ]
	 * 			  }
	 * 
	 * @param infoListDto
	 * @return ResponseEntity<EntityModel<InfoList>>
	 */
	@PostMapping(value = "/info-lists")
	@DynamicFilterExpression(value = "*,-last_modified_on,-last_modified_by,items[*,-info_list]")
	public ResponseEntity<EntityModel<InfoList>> createInfoList(@RequestBody InfoListDto infoListDto) {
	
		// The DTO, items included, is turned into an InfoList before the service sees it. The
		// create response leaves out the last-modified fields.
		InfoList infoList = infoListDto.dtoToInfoList();
		InfoList list = restInfoListService.createInfoList(infoList);
		EntityModel<InfoList> res = toEntityModel(list);	
		return ResponseEntity.status(HttpStatus.CREATED).body(res);
	}
	

	/**
	 * updates the list's code label or description and returns the list.
	 * 
	 * The JSON request supports the following properties and send example  : 
	 * 			{
	 * 				"label" : "Abc",
	 * 				"code" : "ABC",
	 * 				"description" : "foobar",
	 * 			  }
	 * 
	 * @param infoListId
	 * @param infoListDto (infoListDto to be updated)
	 * @return ResponseEntity<EntityModel<InfoList>>
	 */
	@PatchMapping(value = "/info-lists/{id}")
	@DynamicFilterExpression(value = "*,items[*,-info_list]")
	public ResponseEntity<EntityModel<InfoList>> updateInfoList(@PathVariable("id")  Long infoListId,  @RequestBody InfoListDto infoListDto) {
		// The service applies the DTO to the stored list and returns it. The response is built
		// from that result and not from the request body.
		InfoList updatedInfoList =  restInfoListService.updateInfolist(infoListId, infoListDto);
		EntityModel<InfoList> res = toEntityModel(updatedInfoList);
		return ResponseEntity.ok(res);
	}
	
	
	/**
	 * delete one or more lists (referenced by ids)
	 * @param infoListIds (ids separated by comma)
	 * @return ResponseEntity<> with no content
	 */
	@DeleteMapping(value = "/info-lists/{ids}")
	@DynamicFilterExpression(value = "*")
	public ResponseEntity<String> deleteInfoListById(@PathVariable("ids")  List<Long> infoListIds) {
		// A comma-separated segment such as /info-lists/4,5 binds to [4, 5], so several lists go
		// in one call. The answer is 204 with no body.
		restInfoListService.deleteSeveralInfolist(infoListIds);
		return ResponseEntity.noContent().build();
	}
}
