/*
 * Reads the last slot, M_26, by delegating to the mapper's m_26FieldMapper. Suffix 27 maps to slot
 * index 26, the top of the 0 to 26 range.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure27
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_26>
{
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure27(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_26 read(ResponseReader reader) {
		// The reader is passed straight through, and the result is returned unchanged.
		return mapper.m_26FieldMapper.map(reader);
	}

}
