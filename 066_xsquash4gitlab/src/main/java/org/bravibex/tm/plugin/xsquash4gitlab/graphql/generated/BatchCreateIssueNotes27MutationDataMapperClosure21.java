/*
 * Wraps the mapper's m_20FieldMapper as a ResponseReader.ObjectReader of M_20. Suffix 21 maps to
 * slot index 20.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure21
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_20>
{
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure21(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_20 read(ResponseReader reader) {
		// No transformation is applied; the mapped value is returned as is.
		return mapper.m_20FieldMapper.map(reader);
	}

}
