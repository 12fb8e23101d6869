/*
 * Adapts Data.Mapper so that a ResponseReader can produce M_16 through m_16FieldMapper. Suffix 17
 * reads slot 16.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure17
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_16>
{
	/**
	 * Dereferenced on each read call, so it cannot be null.
	 */
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure17(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_16 read(ResponseReader reader) {
		return mapper.m_16FieldMapper.map(reader);
	}

}
