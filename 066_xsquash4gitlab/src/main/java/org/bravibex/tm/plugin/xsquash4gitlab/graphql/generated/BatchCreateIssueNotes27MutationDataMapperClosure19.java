/*
 * Provides an ObjectReader of M_18 backed by m_18FieldMapper of the wrapped Data.Mapper. Suffix 19
 * maps to slot 18.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure19
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_18>
{
	/**
	 * A null value here surfaces as NullPointerException inside read.
	 */
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure19(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_18 read(ResponseReader reader) {
		return mapper.m_18FieldMapper.map(reader);
	}

}
