/*
 * Adapts the Data mapper's m_0FieldMapper to Apollo's ObjectReader interface, so a ResponseReader
 * can parse the nested object for slot m_0. read only delegates to that mapper and returns its
 * result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_0> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_0 read(ResponseReader reader) {
    return this.mapper.m_0FieldMapper.map(reader);
  }
}
