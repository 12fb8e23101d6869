/*
 * Reads one epic node object for the epics list: the list-item closure passed in supplies the
 * Epics mapper, whose node field mapper builds the Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class EpicsNodeReader implements ResponseReader.ObjectReader<GetGroupEpicsQuery.Node> {
  final GetGroupEpicsQueryEpicsMapperClosure2 nodesReader;

  EpicsNodeReader(final GetGroupEpicsQueryEpicsMapperClosure2 nodesReader) {
    this.nodesReader = nodesReader;
  }

  @Override
  public GetGroupEpicsQuery.Node read(ResponseReader reader) {
    // Chains through the closure to the shared Epics mapper, so every list item uses the same node
    // mapper.
    return nodesReader.mapper.nodeFieldMapper.map(reader);
  }
}
