/*
 * Exposes m_25FieldMapper of the held Data.Mapper as an ObjectReader of M_25. Suffix 26 reads slot
 * index 25.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure26
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_25>
{
	/**
	 * A null mapper makes read throw NullPointerException.
	 */
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure26(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_25 read(ResponseReader reader) {
		return mapper.m_25FieldMapper.map(reader);
	}

}
