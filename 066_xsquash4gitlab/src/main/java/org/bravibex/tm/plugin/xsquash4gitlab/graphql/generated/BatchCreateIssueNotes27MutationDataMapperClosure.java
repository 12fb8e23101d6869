/*
 * Adapts Data.Mapper to ResponseReader.ObjectReader for slot 0. read passes the reader straight to
 * m_0FieldMapper and returns its M_0 unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_0>
{
	/**
	 * Must be non-null, because every read call dereferences it.
	 */
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_0 read(ResponseReader reader) {
		return mapper.m_0FieldMapper.map(reader);
	}

}
