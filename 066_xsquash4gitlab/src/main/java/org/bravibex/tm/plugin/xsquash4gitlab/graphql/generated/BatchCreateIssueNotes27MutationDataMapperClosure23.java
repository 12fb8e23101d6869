/*
 * Lets a ResponseReader build M_22 through the mapper's m_22FieldMapper. Suffix 23 reads slot
 * index 22.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure23
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_22>
{
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure23(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_22 read(ResponseReader reader) {
		// The reader is handed on untouched, and the result is returned unchanged.
		return mapper.m_22FieldMapper.map(reader);
	}

}
