/*
 * Reads slot M_14 by delegating to m_14FieldMapper on the wrapped Data.Mapper. Suffix 15
 * corresponds to slot index 14.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure15
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_14>
{
	/**
	 * Must be non-null before read is called.
	 */
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure15(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_14 read(ResponseReader reader) {
		return mapper.m_14FieldMapper.map(reader);
	}

}
