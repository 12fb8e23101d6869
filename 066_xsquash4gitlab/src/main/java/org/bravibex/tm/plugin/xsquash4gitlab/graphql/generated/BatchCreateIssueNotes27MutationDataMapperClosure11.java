/*
 * Lets a ResponseReader build an M_10 by delegating to the mapper's m_10FieldMapper. Here the
 * suffix 11 maps to slot index 10.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure11
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_10>
{
	/**
	 * A null mapper makes read throw NullPointerException.
	 */
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure11(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_10 read(ResponseReader reader) {
		return mapper.m_10FieldMapper.map(reader);
	}

}
