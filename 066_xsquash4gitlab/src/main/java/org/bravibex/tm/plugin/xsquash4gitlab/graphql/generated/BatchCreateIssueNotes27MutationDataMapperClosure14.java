/*
 * Exposes the mapper's m_13FieldMapper as a ResponseReader.ObjectReader of M_13. As with its
 * siblings, suffix 14 maps to slot 13.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure14
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_13>
{
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure14(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_13 read(ResponseReader reader) {
		// The result comes back as produced, with no extra checks.
		return mapper.m_13FieldMapper.map(reader);
	}

}
