package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Adapts a Data.Mapper to ResponseReader.ObjectReader for M_0: read hands the given ResponseReader
 * to mapper.m_0FieldMapper and returns its M_0 unchanged, so that field mapper does the actual
 * reading.
 */
class BatchCreateIssueNotes25MutationDataMapperM0Reader implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_0> {
  final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes25MutationDataMapperM0Reader(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes25Mutation.M_0 read(ResponseReader reader) {
    return mapper.m_0FieldMapper.map(reader);
  }
}
