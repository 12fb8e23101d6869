package org.bravibex.tm.rest.test.plan.retriever.ultimate.service;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.rest.test.plan.retriever.library.exception.InvalidParameterException;
import org.bravibex.tm.rest.test.plan.retriever.library.exception.NoITPIFoundException;
import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.ExecutionOrderDTO;
import org.bravibex.tm.rest.test.plan.retriever.library.service.AbstractRestTestPlanRetrievalService;
import org.bravibex.tm.rest.test.plan.retriever.ultimate.entity.AllCustomFieldValuesForExec;
import org.bravibex.tm.rest.test.plan.retriever.ultimate.jackson.model.TriggerRequestExtendedDTO;

/**
 * The automated tests of the target, or of those of its items whose test case holds the request's tag: the value
 * tag-value in its tag field labelled tag-label.
 */
@Service
public class RestTestPlanRetrievalService extends AbstractRestTestPlanRetrievalService<TriggerRequestExtendedDTO, AllCustomFieldValuesForExec> {

	@Override
	protected ExecutionOrderDTO getIterationExecutionOrder(TriggerRequestExtendedDTO triggerRequest) throws NoITPIFoundException, InvalidParameterException {
		return getExecutionOrder(getITPIsByIteration(triggerRequest), triggerRequest);
	}

	@Override
	protected ExecutionOrderDTO getTestSuiteExecutionOrder(TriggerRequestExtendedDTO triggerRequest) throws NoITPIFoundException, InvalidParameterException {
		return getExecutionOrder(getITPIsByTestSuite(triggerRequest), triggerRequest);
	}

	private ExecutionOrderDTO getExecutionOrder(List<IterationTestPlanItem> items, TriggerRequestExtendedDTO triggerRequest)
			throws NoITPIFoundException, InvalidParameterException {
		String tagLabel = triggerRequest.getTagLabel();
		String tagValue = triggerRequest.getTagValue();
		// Both tag parameters or neither. One given alone is a client error, rejected before any
		// lookup.
		if ((tagLabel == null) != (tagValue == null)) {
			throw new InvalidParameterException("tag-label and tag-value go together");
		}
		// With no tag, every item of the target is kept. An empty list skips the tag query and
		// falls through to the not-found error below.
		if (tagLabel != null && !items.isEmpty()) {
			// The tag query takes only the item ids. The filter keeps the items in their original
			// order and only drops the untagged ones.
			Set<Long> tagged = new HashSet<>(itpiDao.getITPIIdsWithTag(items.stream().map(IterationTestPlanItem::getId).toList(), tagLabel, tagValue));
			items = items.stream().filter(item -> tagged.contains(item.getId())).toList();
		}
		// Also raised when the tag matches none of the items, so an empty list never reaches the
		// execution order.
		if (items.isEmpty()) {
			throw new NoITPIFoundException();
		}
		return createExecutionOrder(restService.prepareExecutionOrder(items));
	}
}
