/*
 * Adapts a Data.Mapper to ResponseReader.ObjectReader for M_2: read hands the given ResponseReader
 * to mapper.m_2FieldMapper and returns its M_2 unchanged, so that field mapper does the actual
 * reading.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes25MutationDataMapperM2Reader implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_2> {
  final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes25MutationDataMapperM2Reader(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes25Mutation.M_2 read(ResponseReader reader) {
    return mapper.m_2FieldMapper.map(reader);
  }
}
