/*
 * Writes a node's fragment data by passing the marshaller of the
 * group-iterations-without-ancestors fragment to the writer as a fragment. It runs from the node's
 * marshal step, right after the full path.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIterationsQueryNodeFragmentsClosure
  implements ResponseFieldMarshaller {
  final GetGroupIterationsQuery.Node.Fragments fragments;
  
  GetGroupIterationsQueryNodeFragmentsClosure(final GetGroupIterationsQuery.Node.Fragments fragments) {
    this.fragments = fragments;
  }
  
  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeFragment(this.fragments.getGroupIterationsWithoutAncestors
        .marshaller());
  }
}
