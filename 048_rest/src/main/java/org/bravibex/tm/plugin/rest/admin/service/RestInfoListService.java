/*
 * Declares info list administration: creating, patching and bulk-deleting lists, adding, patching,
 * fetching and deleting items by id, paging user lists, and binding a list to a project through
 * three bind methods that each take the list id first and the project id second.
 */
package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.plugin.rest.admin.jackson.model.InfoListDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.InfoListItemDto;

public interface RestInfoListService {

    InfoList createInfoList(InfoList newList);

    InfoList updateInfolist(Long listId, InfoListDto infoListDto);

    void deleteSeveralInfolist(List<Long> infolistIds);

    InfoListItem findItemById(Long itemId);

    InfoListItem addInfolistItem(Long infolistId, InfoListItem newItem);

    InfoListItem updateInfoListItem(Long itemId, InfoListItemDto itemDto);

    void deleteInfolistItem(Long itemId);

    Page<InfoList> findAllUserLists(Pageable pageable);

    InfoList findById(Long listId);

    void bindListToProjectReqCategory(Long listId, Long projectId);

    void bindListToProjectTcNature(Long listId, Long projectId);

    void bindListToProjectTcType(Long listId, Long projectId);
}
