/*
 * Wraps Data.Mapper as an ObjectReader producing M_12, using m_12FieldMapper. The suffix 13 is one
 * more than the slot index 12.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure13
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_12>
{
	/**
	 * Set once and read on every read call.
	 */
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure13(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_12 read(ResponseReader reader) {
		return mapper.m_12FieldMapper.map(reader);
	}

}
