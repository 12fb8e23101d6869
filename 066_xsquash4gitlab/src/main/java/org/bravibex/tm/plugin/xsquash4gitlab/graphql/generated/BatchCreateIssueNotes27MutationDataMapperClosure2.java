/*
 * Adapts Data.Mapper to an ObjectReader for slot M_1 via m_1FieldMapper. The suffix 2 reads slot
 * index 1, while the unsuffixed class reads slot 0.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure2
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_1>
{
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure2(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_1 read(ResponseReader reader) {
		// Returns m_1FieldMapper's result unchanged.
		return mapper.m_1FieldMapper.map(reader);
	}

}
