/*
 * Reads slot M_19 by calling the mapper's m_19FieldMapper. Suffix 20 is one more than the slot
 * index 19.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure20
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_19>
{
	/**
	 * Set once in the constructor and used on every read.
	 */
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure20(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_19 read(ResponseReader reader) {
		return mapper.m_19FieldMapper.map(reader);
	}

}
