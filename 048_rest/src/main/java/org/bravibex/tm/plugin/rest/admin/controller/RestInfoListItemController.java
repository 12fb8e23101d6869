package org.bravibex.tm.plugin.rest.admin.controller;

import jakarta.inject.Inject;

import org.springframework.hateoas.EntityModel;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.infolist.SystemListItem;
import org.bravibex.tm.domain.infolist.UserListItem;
import org.bravibex.tm.plugin.rest.admin.jackson.model.InfoListItemDto;
import org.bravibex.tm.plugin.rest.admin.service.RestInfoListService;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.EntityGetter;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

/**
 * Items are reached by their own id under /info-list-items. Only creation goes through the parent
 * list's path.
 */
@RestApiController(InfoListItem.class)
@UseDefaultRestApiConfiguration
public class RestInfoListItemController extends BaseRestController{

	@Inject
	RestInfoListService restInfoListService;

	
	/**
	 * Item retrieval service 
	 * 
	 * The output can be filtered with the Fields Query DSL
	 * <br><br>Example : <br>
	 * 		http://localhost:8080/squash/api/rest/latest/info-list-items/2?fields=label,info_list[description,code]
	 * @param infoListItemId (id of the item)
	 * @return a ResponseEntity<EntityModel<InfoListItem>>
	 */
	@GetMapping(value = "/info-list-items/{id}")
	@EntityGetter(value= {UserListItem.class,SystemListItem.class})
	@DynamicFilterExpression(value = "*,info_list[label,description,code]")
	public ResponseEntity<EntityModel<InfoListItem>> findInfoListItemById(@PathVariable("id")  Long infoListItemId) {
		// The entity getter names both UserListItem and SystemListItem, so this id may be an item
		// of either kind. Only label, description and code of the parent list are shown.
		InfoListItem  infoListItem =  restInfoListService.findItemById(infoListItemId);
		EntityModel<InfoListItem> res  = toEntityModel(infoListItem);
		return ResponseEntity.ok(res);
	}

	/**
     * Adds the given item to the list specified by the given id from the given JSON
     * and returns the new item prefixed with its id.
     * 
	 * send example : 
	 * 			{
	 *				"label" : "SU",
	 * 				"code" : null,
	 * 				"colour" : null		
	 * 			  }
     * @param infoListId (item list ID)
     * @param infoListItemDto (item list to add to the InfoList)
     * @return ResponseEntity<EntityModel<InfoListItem>>
     */
	@PostMapping(value = "/info-lists/{id}/items")
	@DynamicFilterExpression(value = "*,info_list[label,code,description]")
	public ResponseEntity<EntityModel<InfoListItem>> addInfoListItem(@PathVariable("id") Long infoListId, @RequestBody InfoListItemDto infoListItemDto) {
		// The owning list comes from the path id, not from the DTO.
		InfoListItem infoListItem = infoListItemDto.dtoToInfoListItem();
		// The item returned by the service is the one answered with 201, so the response reflects
		// what was saved.
		InfoListItem list  = restInfoListService.addInfolistItem(infoListId, infoListItem);
		EntityModel<InfoListItem> res = toEntityModel(list);
		return ResponseEntity.status(HttpStatus.CREATED).body(res);
		
	}
	
	/**
	 * Updates the item specified by id, e.g. sets it as the default item of its list.
	 * send example : 
	 * 			{
	 *				"isDefault" : true		
	 * 			  }
	 * @param infoListItemId (item ID)
	 * @param infoListItemDto (new values of the item)
	 * @return ResponseEntity<EntityModel<InfoListItem>>
	 */
	
	@PatchMapping(value={"/info-list-items/{id}"})
	@DynamicFilterExpression(value = "*,info_list[label,code,description]")
	public ResponseEntity<EntityModel<InfoListItem>> setDefaulInfoListItem(@PathVariable("id") Long infoListItemId, @RequestBody InfoListItemDto infoListItemDto){
		// Despite the method name, the whole DTO goes to updateInfoListItem, so fields other than
		// isDefault may also be applied.
		InfoListItem item = restInfoListService.updateInfoListItem(infoListItemId, infoListItemDto);
		EntityModel<InfoListItem> res = toEntityModel(item);
		return ResponseEntity.ok(res);
	}
	
	
	/**
	 * Delete one item of a List (referenced by id)
	 * @param infoListItemId (item id)
	 * @return ResponseEntity<> no content
	 */
	@DeleteMapping(value="/info-list-items/{id}")
	@DynamicFilterExpression(value = "*")
	public ResponseEntity<Void> deleteInfoListItemById(@PathVariable("id")  Long infoListItemId){
		// Unlike list deletion, only one id is accepted per call. The answer is 204 with no body.
		restInfoListService.deleteInfolistItem(infoListItemId);
		return ResponseEntity.noContent().build();
	}
}
