/*
 * Creates notes on sixty issues in one GraphQL mutation and turns the reply into a map from issue
 * global id to a per-note result. The caller passes exactly sixty NoteProcessInfo entries.
 * Position i supplies the id_i and body_i arguments of the generated mutation, and the reply's m_i
 * value is read back and stored under that same entry's issueGlobalId. The fixed size comes from
 * getHandledBatchSize, and processBatch rejects any other size before building the request.
 * Sending the request is left to the GitLabClient, which is given a converter lambda that builds
 * the map from the reply data.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes60Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Handles only batches of exactly sixty notes. The generated mutation has a fixed set of sixty
 * id/body argument pairs and sixty result slots, so a list of any other length is rejected here
 * rather than partly sent.
 */
public class IssueNoteBatchCreator60 implements IssueNoteBatchCreator {

	/**
	 * Returns the constant sixty, which processBatch also uses as its size check. This number, the
	 * number of id/body pairs set on the builder and the number of result slots read below must
	 * all stay equal.
	 */
	@Override
	public int getHandledBatchSize() {
		return 60;
	}

	/**
	 * Sends one mutation for the whole batch and returns a map keyed by issueGlobalId. Entries
	 * whose reply slot is null get no key, so the map can hold fewer than sixty entries. If two
	 * entries share an issueGlobalId, the later index overwrites the earlier one in the HashMap,
	 * leaving fewer keys again. A null batch fails at the size call with a NullPointerException.
	 */
	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// The size check runs before any get call. With 59 entries, the builder would reach
		// batch.get(59) and throw IndexOutOfBoundsException mid-build. With 61 entries, the
		// element at index 60 would never be sent and would get no result. Both cases become one
		// clear failure here instead.
		if (batch.size() != getHandledBatchSize()) {
			// An exception is thrown rather than an empty map returned, so a wrong-sized batch can
			// never look like sixty notes that all received no reply.
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Each list position i fills the pair id_i and body_i from the same NoteProcessInfo, for i
		// from 0 to 59. For example, batch.get(7).issueGlobalId and batch.get(7).noteBody go to
		// id7 and body7. The index on both setters and on get must match, since the reply is
		// matched back by position, not by content.
		BatchCreateIssueNotes60Mutation mut = BatchCreateIssueNotes60Mutation.builder()
				.id0(batch.get(0).issueGlobalId)
				.body0(batch.get(0).noteBody)
				.id1(batch.get(1).issueGlobalId)
				.body1(batch.get(1).noteBody)
				.id2(batch.get(2).issueGlobalId)
				.body2(batch.get(2).noteBody)
				.id3(batch.get(3).issueGlobalId)
				.body3(batch.get(3).noteBody)
				.id4(batch.get(4).issueGlobalId)
				.body4(batch.get(4).noteBody)
				.id5(batch.get(5).issueGlobalId)
				.body5(batch.get(5).noteBody)
				.id6(batch.get(6).issueGlobalId)
				.body6(batch.get(6).noteBody)
				.id7(batch.get(7).issueGlobalId)
				.body7(batch.get(7).noteBody)
				.id8(batch.get(8).issueGlobalId)
				.body8(batch.get(8).noteBody)
				.id9(batch.get(9).issueGlobalId)
				.body9(batch.get(9).noteBody)
				.id10(batch.get(10).issueGlobalId)
				.body10(batch.get(10).noteBody)
				.id11(batch.get(11).issueGlobalId)
				.body11(batch.get(11).noteBody)
				.id12(batch.get(12).issueGlobalId)
				.body12(batch.get(12).noteBody)
				.id13(batch.get(13).issueGlobalId)
				.body13(batch.get(13).noteBody)
				.id14(batch.get(14).issueGlobalId)
				.body14(batch.get(14).noteBody)
				.id15(batch.get(15).issueGlobalId)
				.body15(batch.get(15).noteBody)
				.id16(batch.get(16).issueGlobalId)
				.body16(batch.get(16).noteBody)
				.id17(batch.get(17).issueGlobalId)
				.body17(batch.get(17).noteBody)
				.id18(batch.get(18).issueGlobalId)
				.body18(batch.get(18).noteBody)
				.id19(batch.get(19).issueGlobalId)
				.body19(batch.get(19).noteBody)
				.id20(batch.get(20).issueGlobalId)
				.body20(batch.get(20).noteBody)
				.id21(batch.get(21).issueGlobalId)
				.body21(batch.get(21).noteBody)
				.id22(batch.get(22).issueGlobalId)
				.body22(batch.get(22).noteBody)
				.id23(batch.get(23).issueGlobalId)
				.body23(batch.get(23).noteBody)
				.id24(batch.get(24).issueGlobalId)
				.body24(batch.get(24).noteBody)
				.id25(batch.get(25).issueGlobalId)
				.body25(batch.get(25).noteBody)
				.id26(batch.get(26).issueGlobalId)
				.body26(batch.get(26).noteBody)
				.id27(batch.get(27).issueGlobalId)
				.body27(batch.get(27).noteBody)
				.id28(batch.get(28).issueGlobalId)
				.body28(batch.get(28).noteBody)
				.id29(batch.get(29).issueGlobalId)
				.body29(batch.get(29).noteBody)
				.id30(batch.get(30).issueGlobalId)
				.body30(batch.get(30).noteBody)
				.id31(batch.get(31).issueGlobalId)
				.body31(batch.get(31).noteBody)
				.id32(batch.get(32).issueGlobalId)
				.body32(batch.get(32).noteBody)
				.id33(batch.get(33).issueGlobalId)
				.body33(batch.get(33).noteBody)
				.id34(batch.get(34).issueGlobalId)
				.body34(batch.get(34).noteBody)
				.id35(batch.get(35).issueGlobalId)
				.body35(batch.get(35).noteBody)
				.id36(batch.get(36).issueGlobalId)
				.body36(batch.get(36).noteBody)
				.id37(batch.get(37).issueGlobalId)
				.body37(batch.get(37).noteBody)
				.id38(batch.get(38).issueGlobalId)
				.body38(batch.get(38).noteBody)
				.id39(batch.get(39).issueGlobalId)
				.body39(batch.get(39).noteBody)
				.id40(batch.get(40).issueGlobalId)
				.body40(batch.get(40).noteBody)
				.id41(batch.get(41).issueGlobalId)
				.body41(batch.get(41).noteBody)
				.id42(batch.get(42).issueGlobalId)
				.body42(batch.get(42).noteBody)
				.id43(batch.get(43).issueGlobalId)
				.body43(batch.get(43).noteBody)
				.id44(batch.get(44).issueGlobalId)
				.body44(batch.get(44).noteBody)
				.id45(batch.get(45).issueGlobalId)
				.body45(batch.get(45).noteBody)
				.id46(batch.get(46).issueGlobalId)
				.body46(batch.get(46).noteBody)
				.id47(batch.get(47).issueGlobalId)
				.body47(batch.get(47).noteBody)
				.id48(batch.get(48).issueGlobalId)
				.body48(batch.get(48).noteBody)
				.id49(batch.get(49).issueGlobalId)
				.body49(batch.get(49).noteBody)
				.id50(batch.get(50).issueGlobalId)
				.body50(batch.get(50).noteBody)
				.id51(batch.get(51).issueGlobalId)
				.body51(batch.get(51).noteBody)
				.id52(batch.get(52).issueGlobalId)
				.body52(batch.get(52).noteBody)
				.id53(batch.get(53).issueGlobalId)
				.body53(batch.get(53).noteBody)
				.id54(batch.get(54).issueGlobalId)
				.body54(batch.get(54).noteBody)
				.id55(batch.get(55).issueGlobalId)
				.body55(batch.get(55).noteBody)
				.id56(batch.get(56).issueGlobalId)
				.body56(batch.get(56).noteBody)
				.id57(batch.get(57).issueGlobalId)
				.body57(batch.get(57).noteBody)
				.id58(batch.get(58).issueGlobalId)
				.body58(batch.get(58).noteBody)
				.id59(batch.get(59).issueGlobalId)
				.body59(batch.get(59).noteBody)
				
				.build();

		// The converter lambda receives the reply data and the raw top-level errors, but reads
		// only data. Top-level errors are governed by the options in the third argument, which set
		// throwTopLevelErrors to true. Whatever executeAndConvert returns is passed straight back
		// as processBatch's result.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// A fresh HashMap is made on each call, so results from separate batches never mix.
			// Iteration order of the returned map does not follow batch order, so callers look
			// results up by issue id.
			Map<String, NoteCreationResult> results = new HashMap<>();
			
			// A null slot means the reply carried nothing for entry 0. That entry is left out of
			// the map rather than recorded with nulls, so a missing key is how callers see that a
			// note has no result.
			if (data.m_0() != null) {
				// The three constructor arguments are derived as follows. The first is the note's
				// id turned to text, or null when the slot has no note. The second is the note's
				// url, or null in the same case. The third is the slot's errors, or an empty list
				// when errors is null. Example: a slot with a note and null errors yields (id
				// text, url, empty list); a slot with errors but no note yields (null, null, those
				// errors).
				results.put(batch.get(0).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_0()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_0()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// Slot 1 follows the same rule: data.m_1() answers the pair id1/body1 and is stored
			// under batch.get(1).issueGlobalId. Changing any one of these three indices alone
			// would file another issue's outcome under this key.
			if (data.m_1() != null) {
				results.put(batch.get(1).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_1()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_1()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_1()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// The Optional chains repeat the null test already made by the enclosing if. Inside
			// this block, only the note, its fields and the errors list can still be null.
			if (data.m_2() != null) {
				results.put(batch.get(2).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_2()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_2()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_2()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// Each block reads data.m_3() three times, once per constructor argument. Each read
			// starts its own chain, so a null note affects the id and url but never the errors
			// value.
			if (data.m_3() != null) {
				results.put(batch.get(3).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_3()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_3()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_3()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// The id is passed through Object::toString, so the stored id is text whatever type
			// n.id() returns. A null id stops the chain and stores null for the id while the url
			// is still read.
			if (data.m_4() != null) {
				results.put(batch.get(4).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_4()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_4()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_4()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_5() != null) {
				results.put(batch.get(5).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_5()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_5()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_5()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// A slot that returns a note still has its errors read. A result can therefore carry
			// both a note id and a non-empty error list if the reply held both.
			if (data.m_6() != null) {
				results.put(batch.get(6).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_6()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_6()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_6()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_7() != null) {
				results.put(batch.get(7).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_7()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_7()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_7()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_8() != null) {
				results.put(batch.get(8).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_8()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_8()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_8()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// Index 9 is the tenth entry of the list. Blocks run in index order, which only
			// matters when issue ids repeat, because the later put replaces the earlier value.
			if (data.m_9() != null) {
				results.put(batch.get(9).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_9()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_9()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_9()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// From index 10 on, slot names gain a second digit: data.m_10() answers the pair
			// id10/body10, not id1/body1 followed by a zero.
			if (data.m_10() != null) {
				results.put(batch.get(10).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_10()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_10()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_10()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_11() != null) {
				results.put(batch.get(11).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_11()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_11()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_11()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_12() != null) {
				results.put(batch.get(12).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_12()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_12()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_12()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_13() != null) {
				results.put(batch.get(13).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_13()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_13()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_13()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// An empty error list here together with a null id means the slot was present but
			// returned neither a note nor errors. The result is still put into the map, unlike a
			// null slot.
			if (data.m_14() != null) {
				results.put(batch.get(14).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_14()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_14()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_14()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_15() != null) {
				results.put(batch.get(15).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_15()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_15()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_15()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// The url is taken as returned, with no toString step, unlike the id. A null url with
			// a non-null id is stored as exactly that pair.
			if (data.m_16() != null) {
				results.put(batch.get(16).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_16()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_16()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_16()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_17() != null) {
				results.put(batch.get(17).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_17()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_17()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_17()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_18() != null) {
				results.put(batch.get(18).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_18()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_18()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_18()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_19() != null) {
				results.put(batch.get(19).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_19()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_19()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_19()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// Each block is independent of the others. A null slot here does not stop slots 21 to
			// 59 from being read, and nothing leaves the lambda early.
			if (data.m_20() != null) {
				results.put(batch.get(20).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_20()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_20()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_20()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_21() != null) {
				results.put(batch.get(21).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_21()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_21()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_21()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_22() != null) {
				results.put(batch.get(22).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_22()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_22()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_22()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_23() != null) {
				results.put(batch.get(23).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_23()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_23()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_23()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_24() != null) {
				results.put(batch.get(24).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_24()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_24()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_24()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// For index 25, the key comes from the request list, not from the reply. The stored
			// key is always the exact issueGlobalId string the caller sent for that position.
			if (data.m_25() != null) {
				results.put(batch.get(25).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_25()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_25()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_25()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_26() != null) {
				results.put(batch.get(26).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_26()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_26()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_26()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_27() != null) {
				results.put(batch.get(27).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_27()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_27()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_27()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_28() != null) {
				results.put(batch.get(28).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_28()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_28()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_28()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_29() != null) {
				results.put(batch.get(29).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_29()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_29()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_29()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// At this block, entries 0 to 29 have been handled. The map may already hold fewer
			// than thirty keys if slots were null or issue ids repeated.
			if (data.m_30() != null) {
				results.put(batch.get(30).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_30()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_30()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_30()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_31() != null) {
				results.put(batch.get(31).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_31()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_31()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_31()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_32() != null) {
				results.put(batch.get(32).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_32()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_32()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_32()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_33() != null) {
				results.put(batch.get(33).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_33()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_33()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_33()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_34() != null) {
				results.put(batch.get(34).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_34()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_34()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_34()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// Collections.emptyList() is the fallback only when errors is null. An errors list the
			// reply did supply, even an empty one, is passed on as given.
			if (data.m_35() != null) {
				results.put(batch.get(35).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_35()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_35()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_35()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_36() != null) {
				results.put(batch.get(36).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_36()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_36()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_36()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_37() != null) {
				results.put(batch.get(37).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_37()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_37()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_37()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_38() != null) {
				results.put(batch.get(38).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_38()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_38()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_38()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_39() != null) {
				results.put(batch.get(39).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_39()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_39()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_39()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// Slot 40 answers id40/body40. If the builder above skipped or shuffled a pair, this
			// block would still read m_40 and attach whatever it returned to batch.get(40).
			if (data.m_40() != null) {
				results.put(batch.get(40).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_40()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_40()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_40()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_41() != null) {
				results.put(batch.get(41).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_41()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_41()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_41()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_42() != null) {
				results.put(batch.get(42).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_42()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_42()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_42()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_43() != null) {
				results.put(batch.get(43).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_43()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_43()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_43()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_44() != null) {
				results.put(batch.get(44).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_44()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_44()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_44()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// When a later block such as this one meets an issueGlobalId already stored by an
			// earlier index, put replaces the earlier result. Only the highest index's outcome
			// survives for that id.
			if (data.m_45() != null) {
				results.put(batch.get(45).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_45()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_45()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_45()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_46() != null) {
				results.put(batch.get(46).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_46()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_46()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_46()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_47() != null) {
				results.put(batch.get(47).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_47()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_47()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_47()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_48() != null) {
				results.put(batch.get(48).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_48()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_48()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_48()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_49() != null) {
				results.put(batch.get(49).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_49()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_49()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_49()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// With fifty entries processed, only indices 50 to 59 remain. The same three-way null
			// handling applies to each, so no reply shape makes the lambda throw on a missing note
			// or errors.
			if (data.m_50() != null) {
				results.put(batch.get(50).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_50()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_50()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_50()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_51() != null) {
				results.put(batch.get(51).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_51()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_51()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_51()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_52() != null) {
				results.put(batch.get(52).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_52()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_52()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_52()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_53() != null) {
				results.put(batch.get(53).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_53()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_53()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_53()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_54() != null) {
				results.put(batch.get(54).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_54()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_54()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_54()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// Slot 55 stores a result only if data.m_55() is non-null. With all sixty slots null,
			// the method returns an empty map rather than throwing.
			if (data.m_55() != null) {
				results.put(batch.get(55).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_55()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_55()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_55()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_56() != null) {
				results.put(batch.get(56).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_56()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_56()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_56()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			if (data.m_57() != null) {
				results.put(batch.get(57).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_57()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_57()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_57()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// Index 58 is the second-to-last slot. Adding or removing a slot means editing the
			// builder pair, this kind of block and the constant in getHandledBatchSize together.
			if (data.m_58() != null) {
				results.put(batch.get(58).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_58()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_58()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_58()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			
			// Index 59 is the last slot, equal to getHandledBatchSize() minus one. Any slot past
			// it would have no matching argument pair in the built mutation.
			if (data.m_59() != null) {
				// As with every slot, the key is read from batch by index at conversion time. The
				// batch list must therefore not be changed between building the mutation and the
				// reply arriving.
				results.put(batch.get(59).issueGlobalId, 
					new NoteCreationResult(
						Optional.ofNullable(data.m_59()).map(m -> m.note()).map(n -> n.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_59()).map(m -> m.note()).map(n -> n.url()).orElse(null),
						Optional.ofNullable(data.m_59()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			

			// The finished map is returned through executeAndConvert as processBatch's result. An
			// id absent from it either had a null slot or was overwritten by a later entry with
			// the same issueGlobalId.
			return results;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}

}
