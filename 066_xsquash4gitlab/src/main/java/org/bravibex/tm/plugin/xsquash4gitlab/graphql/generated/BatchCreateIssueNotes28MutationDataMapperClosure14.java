package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads field m_13 by passing the reader to the mapper's m_13FieldMapper, which is looked up on
 * every call.
 */
class BatchCreateIssueNotes28MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.M_13> {
	final BatchCreateIssueNotes28Mutation.Data.Mapper mapper;

	/**
	 * There is no null check here: a null mapper, or a null m_13FieldMapper, throws
	 * NullPointerException only when read runs.
	 */
	BatchCreateIssueNotes28MutationDataMapperClosure14(final BatchCreateIssueNotes28Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes28Mutation.M_13 read(ResponseReader reader) {
		// A null result from the field mapper is returned as is.
		return mapper.m_13FieldMapper.map(reader);
	}
}
