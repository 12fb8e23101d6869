/*
 * Delegates object reads for M_17 to the mapper's m_17FieldMapper. The class suffix 18 sits one
 * above slot index 17.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes27MutationDataMapperClosure18
	implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_17>
{
	final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

	BatchCreateIssueNotes27MutationDataMapperClosure18(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes27Mutation.M_17 read(ResponseReader reader) {
		// The reader is passed straight through, and the result is returned unchanged.
		return mapper.m_17FieldMapper.map(reader);
	}

}
