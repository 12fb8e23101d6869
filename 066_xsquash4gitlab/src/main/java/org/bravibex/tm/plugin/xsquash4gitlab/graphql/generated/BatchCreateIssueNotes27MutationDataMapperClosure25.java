/*
 * Delegates reads of slot M_24 to the wrapped mapper's m_24FieldMapper. The class suffix 25 sits
 * one above slot index 24.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure25
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_24>
{
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure25(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_24 read(ResponseReader reader) {
		// Returns exactly what m_24FieldMapper.map produces.
		return mapper.m_24FieldMapper.map(reader);
	}

}
