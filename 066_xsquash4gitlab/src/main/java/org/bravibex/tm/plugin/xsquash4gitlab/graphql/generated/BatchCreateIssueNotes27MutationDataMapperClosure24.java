/*
 * Adapts Data.Mapper to an ObjectReader producing M_23 via m_23FieldMapper. Suffix 24 maps to slot
 * 23.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure24
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_23>
{
	/**
	 * Dereferenced on every read call, so it cannot be null.
	 */
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure24(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_23 read(ResponseReader reader) {
		return mapper.m_23FieldMapper.map(reader);
	}

}
