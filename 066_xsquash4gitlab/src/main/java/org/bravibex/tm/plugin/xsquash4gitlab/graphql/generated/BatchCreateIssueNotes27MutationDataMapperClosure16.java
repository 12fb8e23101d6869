/*
 * Turns the mapper's m_15FieldMapper into an ObjectReader of M_15. Suffix 16 maps to slot index
 * 15, one below it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure16
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_15>
{
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure16(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_15 read(ResponseReader reader) {
		// Returns exactly what m_15FieldMapper.map gives.
		return mapper.m_15FieldMapper.map(reader);
	}

}
