/*
 * Forwards reads of M_21 to m_21FieldMapper on the held Data.Mapper. The suffix 22 corresponds to
 * slot 21.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure22
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_21>
{
	/**
	 * Must be non-null, or read throws NullPointerException.
	 */
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure22(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_21 read(ResponseReader reader) {
		return mapper.m_21FieldMapper.map(reader);
	}

}
