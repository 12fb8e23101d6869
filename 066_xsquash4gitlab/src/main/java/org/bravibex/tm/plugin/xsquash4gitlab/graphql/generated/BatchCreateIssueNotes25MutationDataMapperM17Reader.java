/*
 * Adapts a Data.Mapper to ResponseReader.ObjectReader for M_17: read hands the given
 * ResponseReader to mapper.m_17FieldMapper and returns its M_17 unchanged, so that field mapper
 * does the actual reading itself.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes25MutationDataMapperM17Reader implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_17> {
  final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes25MutationDataMapperM17Reader(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes25Mutation.M_17 read(ResponseReader reader) {
    return mapper.m_17FieldMapper.map(reader);
  }
}
