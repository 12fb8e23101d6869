/*
 * Forwards object reads for slot M_11 to the wrapped mapper's m_11FieldMapper. Note the offset:
 * class suffix 12 reads slot index 11.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure12
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_11>
{
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure12(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_11 read(ResponseReader reader) {
		// The reader is handed on untouched.
		return mapper.m_11FieldMapper.map(reader);
	}

}
