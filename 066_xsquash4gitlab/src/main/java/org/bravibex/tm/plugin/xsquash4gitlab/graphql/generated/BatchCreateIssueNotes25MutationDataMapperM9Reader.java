/*
 * Adapts a Data.Mapper to ResponseReader.ObjectReader for M_9: read hands the given ResponseReader
 * to mapper.m_9FieldMapper and returns its M_9 unchanged, so that field mapper does the actual
 * reading.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes25MutationDataMapperM9Reader implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_9> {
  final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes25MutationDataMapperM9Reader(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes25Mutation.M_9 read(ResponseReader reader) {
    return mapper.m_9FieldMapper.map(reader);
  }
}
