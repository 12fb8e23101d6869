/*
 * Admin REST service for info lists and their items: it creates lists, edits a list together with
 * its items, edits, adds, deletes and finds single items, and binds a list to a project as
 * requirement category, test case nature or test case type. Changes to an existing list or item
 * first pass verifyModificationPermission, and code changes are checked for uniqueness before they
 * are set. Apart from the default flag, only non-null dto fields that differ from the stored value
 * are written. setDefaultInfolistItem keeps the default item flag consistent for both the list
 * update and the item update.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.List;

import jakarta.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.infolist.SystemInfoListCode;
import org.bravibex.tm.domain.infolist.SystemInfoListItemCode;
import org.bravibex.tm.exception.customfield.CodeAlreadyExistsException;
import org.bravibex.tm.plugin.rest.admin.jackson.model.InfoListDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.InfoListItemDto;
import org.bravibex.tm.plugin.rest.admin.service.RestInfoListService;
import org.bravibex.tm.plugin.rest.core.utils.ExceptionUtils;
import org.bravibex.tm.plugin.rest.repository.RestInfoListRepository;
import org.bravibex.tm.service.infolist.InfoListBindingManagerService;
import org.bravibex.tm.service.infolist.InfoListItemManagerService;
import org.bravibex.tm.service.infolist.InfoListManagerService;
import org.bravibex.tm.service.internal.repository.InfoListDao;
import org.bravibex.tm.service.internal.repository.InfoListItemDao;

@Service
@Transactional
public class RestInfoListServiceImpl implements RestInfoListService {

	@Inject
	private InfoListDao infoListDao;

	@Inject
	private InfoListManagerService infoListManagerService;

	@Inject
	private InfoListItemManagerService infoListItemManagerService;

	@Inject
	private InfoListItemDao infoListItemDao;

	@Inject
	private InfoListBindingManagerService ilbManagerService;
	
	@Inject
	private RestInfoListRepository restInfoListRepository;

	/**
	 * Icon name given to new items whose icon name is empty.
	 */
	private static final String DEFAULT_ICON_NAME_LABEL = "noicon";


	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
    public InfoList createInfoList(InfoList infoList) {
        return infoListManagerService.persist(infoList);
    }
	
	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public InfoList updateInfolist(Long infolistId, 
			InfoListDto infolistDto) {
		// Index into the dto's item list, advanced in step with the stored items.
		int i = 0;
		InfoList infolistToUpdate = infoListDao.getOne(infolistId);
		
		// Checked before any field is touched, so a refused list is left unchanged.
		SystemInfoListCode.verifyModificationPermission(infolistToUpdate);

		// Checked before the code is set. The repository is only queried when the dto code differs
		// from the stored one.
		checkDuplicateCode(infolistToUpdate, infolistDto.getCode());
		
		if (infolistDto.getLabel() != null && !infolistDto.getLabel().equals(infolistToUpdate.getLabel())) {
			infolistToUpdate.setLabel(infolistDto.getLabel());
		}
		
		if(infolistDto.getCode() != null && !infolistDto.getCode().equals(infolistToUpdate.getCode())) {
			infolistToUpdate.setCode(infolistDto.getCode());
		}
		
		if(infolistDto.getDescription() != null && !infolistDto.getDescription().equals(infolistToUpdate.getDescription())) {
			infolistToUpdate.setDescription(infolistDto.getDescription());
		}
		
		// Stored items are paired with dto items by position, not by id or code. The dto must list
		// items in stored order with at least as many entries, or get(i) throws
		// IndexOutOfBoundsException.
		for(InfoListItem infoListItem : infolistToUpdate.getItems()) {
			InfoListItem infolistItemToUpdate = infoListItemDao.getOne(infoListItem.getId());
			
			if(infolistDto.getItems().get(i).getLabel() != null && !infolistDto.getItems().get(i).getLabel().equals(infolistItemToUpdate.getLabel())) {
				infolistItemToUpdate.setLabel(infolistDto.getItems().get(i).getLabel());
			}
			
			if(infolistDto.getItems().get(i).getIconName() != null && !infolistDto.getItems().get(i).getIconName().equals(infolistItemToUpdate.getIconName())) {
				infolistItemToUpdate.setIconName(infolistDto.getItems().get(i).getIconName());
			}
			
			// In a list update, the current default can be demoted without error when the list has
			// several items. Example: with stored [X default, Y] and dto [X false, Y true],
			// nothing changes at X; at Y every item is cleared and Y becomes the default.
			if(infolistItemToUpdate.isDefault() != infolistDto.getItems().get(i).isDefault()) {
				setDefaultInfolistItem(infolistItemToUpdate, infolistDto.getItems().get(i).isDefault(), true);
			}
			
			if(infolistDto.getItems().get(i).getColour() != null && !infolistDto.getItems().get(i).getColour().equals(infolistItemToUpdate.getColour())) {
				infolistItemToUpdate.setColour(infolistDto.getItems().get(i).getColour());
			}
			
			if(infolistDto.getItems().get(i).getCode() != null && !infolistDto.getItems().get(i).getCode().equals(infolistItemToUpdate.getCode())) {
				infolistItemToUpdate.setCode(infolistDto.getItems().get(i).getCode());
			}
			
			i++;
			// Each item is saved and flushed as soon as it is processed.
			infoListItemDao.saveAndFlush(infolistItemToUpdate);
		}
		// The list's own label, code and description are written when the surrounding transaction
		// commits, since the list is a managed entity loaded by getOne.
		return infolistToUpdate;
	}
	
	
	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public InfoListItem updateInfoListItem(Long infoListItemId, 
			InfoListItemDto infoListItemDto) {
		InfoListItem infoListItemToUpdate = infoListItemDao.getOne(infoListItemId);

		SystemInfoListItemCode.verifyModificationPermission(infoListItemToUpdate);

		// The uniqueness check runs only when the code actually changes, and before the new code
		// is set.
		if(infoListItemDto.getCode() != null && !infoListItemToUpdate.getCode().equals(infoListItemDto.getCode())) {
			checkDuplicateCode(infoListItemToUpdate, infoListItemDto.getCode());
			infoListItemToUpdate.setCode(infoListItemDto.getCode());
		}
		
		if(infoListItemDto.getLabel() != null && !infoListItemToUpdate.getLabel().equals(infoListItemDto.getLabel())) {
			infoListItemToUpdate.setLabel(infoListItemDto.getLabel());
		}
		
		if(infoListItemDto.getIconName() != null && !infoListItemToUpdate.getIconName().equals(infoListItemDto.getIconName())) {
			infoListItemToUpdate.setIconName(infoListItemDto.getIconName());
		}
		
		if(infoListItemDto.getColour() != null && !infoListItemToUpdate.getColour().equals(infoListItemDto.getColour())) {
			infoListItemToUpdate.setColour(infoListItemDto.getColour());
		}
		
		// Passing false for isFromInfoList makes any attempt to demote the current default item
		// throw, since no other item in this call could take the flag.
		if(infoListItemToUpdate.isDefault() != infoListItemDto.isDefault()) {
			setDefaultInfolistItem(infoListItemToUpdate, infoListItemDto.isDefault(), false);
		}
		
		
		infoListItemDao.saveAndFlush(infoListItemToUpdate);
		return infoListItemToUpdate;
	}
	
    
	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void deleteSeveralInfolist(List<Long> infolistItemIds) {
		infoListManagerService.remove(infolistItemIds);
	}
	
	
	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public InfoListItem addInfolistItem(Long infolistId, 
			InfoListItem infoListItem) {
		InfoList infolistToUpdate = infoListDao.getOne(infolistId);
		SystemInfoListCode.verifyModificationPermission(infolistToUpdate);

		// The first item added to an empty list becomes its default; later items are added as
		// non-default.
		infoListItem.setDefault(infolistToUpdate.getItems().isEmpty());

		// The icon name must be non-null here; an empty one is replaced by the default icon name.
		if (infoListItem.getIconName().isEmpty()) {
			infoListItem.setIconName(DEFAULT_ICON_NAME_LABEL);
		}

		// The owning list is set before saving so the item is stored with its link, and only then
		// is the item added to the list's in-memory collection.
		infoListItem.setInfoList(infolistToUpdate);
		infoListItemDao.save(infoListItem);
		infolistToUpdate.addItem(infoListItem);
		return infoListItem;
    }
	
	
	private void setDefaultInfolistItem(InfoListItem infoListItemToUpdate, boolean isDefault, boolean isFromInfoList) {
		List<InfoListItem> items = infoListItemToUpdate.getInfoList().getItems();
		
		// There are three cases. A non-default item set to true clears the flag on every item in
		// the list and takes it. A non-default item set to false is left alone. The current
		// default set to false throws, unless the call comes from a list update on a list with
		// several items, where nothing changes here.
		if(!(infoListItemToUpdate.getInfoList().getDefaultItem().getId().equals(infoListItemToUpdate.getId())))  {
			if (isDefault) {
				for (InfoListItem item: items) {
					item.setDefault(false);
				} 
				infoListItemToUpdate.setDefault(true);
			}
		} else {
			if (!isDefault && (!isFromInfoList || items.size() == 1)) {
				throw new IllegalArgumentException("Cannot update the default value of the default item !");
			}
		}
	}
	

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public InfoListItem findItemById(Long infoListItemId) {
		// Unlike getOne, findById fails at once with an entity-not-found exception built by
		// ExceptionUtils when the id is absent.
		return infoListItemDao.findById(infoListItemId)
			.orElseThrow(() -> ExceptionUtils.entityNotFoundException(InfoListItem.class, infoListItemId));
	}
	
	
	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void deleteInfolistItem(Long infolistItemId) {
		InfoListItem itemToDelete = infoListItemDao.getOne(infolistItemId);
		InfoList infoList = itemToDelete.getInfoList();

		// Permission is checked on the item's owning list before the item is removed.
		SystemInfoListCode.verifyModificationPermission(infoList);
		infoListItemManagerService.removeInfoListItem(infolistItemId, infoList.getId());
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public Page<InfoList> findAllUserLists(Pageable pageable) {
		return restInfoListRepository.findAllUserLists(pageable);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public InfoList findById(Long infoListId) {
		return infoListDao.findById(infoListId)
			.orElseThrow(() -> ExceptionUtils.entityNotFoundException(InfoList.class, infoListId));
	}


	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public void bindListToProjectReqCategory(Long infoListId, Long projectId) {
		ilbManagerService.bindListToProjectReqCategory(infoListId, projectId);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public void bindListToProjectTcNature(Long infoListId, Long projectId) {
		ilbManagerService.bindListToProjectTcNature(infoListId, projectId);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public void bindListToProjectTcType(Long infoListId, Long projectId) {
		ilbManagerService.bindListToProjectTcType(infoListId, projectId);
	}

	private void checkDuplicateCode(InfoList infoList, String newCode) {
		// StringUtils.equals is null-safe. The repository is only queried when the new code
		// differs, so keeping the same code never counts as a clash with itself.
		if (!StringUtils.equals(infoList.getCode(), newCode)
			&& infoListDao.findByCode(newCode) != null) {
				// Both the old and the new code are passed into the exception.
				throw new CodeAlreadyExistsException(infoList.getCode(), newCode, InfoList.class);
		}
	}

	private void checkDuplicateCode(InfoListItem infoListItem, String newCode) {
		// Same rule as for lists, checked against item codes.
		if (!StringUtils.equals(infoListItem.getCode(), newCode)
			&& infoListItemDao.findByCode(newCode) != null) {
				throw new CodeAlreadyExistsException(infoListItem.getCode(), newCode, InfoListItem.class);
		}
	}

}
