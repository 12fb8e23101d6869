/*
 * Adapts Data.Mapper to ResponseReader.ObjectReader for slot M_9. The class suffix runs one ahead
 * of the slot index, so suffix 10 reads slot 9.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure10
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_9>
{
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure10(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_9 read(ResponseReader reader) {
		// Returns m_9FieldMapper's result unchanged.
		return mapper.m_9FieldMapper.map(reader);
	}

}
