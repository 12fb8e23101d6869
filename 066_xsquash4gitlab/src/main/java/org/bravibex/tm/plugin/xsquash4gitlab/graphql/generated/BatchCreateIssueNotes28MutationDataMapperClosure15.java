package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads field m_14 by passing the reader to the mapper's m_14FieldMapper, which is looked up on
 * every call.
 */
class BatchCreateIssueNotes28MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.M_14> {
	final BatchCreateIssueNotes28Mutation.Data.Mapper mapper;

	/**
	 * There is no null check here: a null mapper, or a null m_14FieldMapper, throws
	 * NullPointerException only when read runs.
	 */
	BatchCreateIssueNotes28MutationDataMapperClosure15(final BatchCreateIssueNotes28Mutation.Data.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public BatchCreateIssueNotes28Mutation.M_14 read(ResponseReader reader) {
		// A null result from the field mapper is returned as is.
		return mapper.m_14FieldMapper.map(reader);
	}
}
