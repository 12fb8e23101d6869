/*
 * Updates sixty existing issue notes through a single GraphQL mutation sent with the GitLab
 * client, then turns the response into a list of error messages for each issue. processBatch first
 * requires the batch to hold exactly getHandledBatchSize() elements. It then binds each element's
 * existing note id and new body to the numbered id/body slots of the generated mutation, executes
 * it, and reads the numbered result aliases m_0 to m_59 back in the same order. Position in the
 * batch list is the only link between a request slot and its answer, so the note at index n is
 * both sent and read through slot n. The response's top-level errors are then passed, with the
 * batch and the mutable per-issue map, to a method inherited from the abstract parent.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes60Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes60Mutation.*;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Fixed-size variant of the note batch updater. The number sixty is written into the size getter,
 * the sixty builder pairs and the sixty result entries, so these three must change together. A
 * list of any other length is refused, never padded or trimmed.
 */
public class IssueNoteBatchUpdater60 extends AbstractIssueNoteBatchUpdater {


	/**
	 * processBatch compares the incoming list size with this value using inequality, so it is the
	 * exact size a batch must have, not an upper limit.
	 */
	@Override
	public int getHandledBatchSize() {
		// Matches the id0/body0 through id59/body59 pairs and the m_0 through m_59 aliases. If
		// only this number were changed, for example to 50, a 50-element batch would pass the
		// check and then throw IndexOutOfBoundsException at batch.get(50) in the builder.
		return 60;
	}

	/**
	 * Returns one entry per note, keyed by the note's issueGlobalId, whose value lists the
	 * error messages reported for that note. An empty list means no error was reported for it.
	 */
	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		
		// Runs before any list access. With 59 elements it throws here, before the builder reaches
		// batch.get(59). With 61 elements it stops the sixty-first note from being quietly left
		// out of both the mutation and the result map. A null batch throws NullPointerException at
		// this point.
		if (batch.size() !=getHandledBatchSize()) {
			// Nothing has been built or sent when this is thrown, so a rejected batch changes no
			// note on the server.
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Slot n is filled from batch index n. existingNoteGlobalId picks which note is updated
		// and noteBody supplies its new text. For example, batch.get(7) fills id7 and body7, and
		// its outcome is later read from alias m_7 and keyed by batch.get(7).issueGlobalId. The
		// whole batch is built into one mutation object and handed to a single executeAndConvert
		// call below.
		BatchUpdateIssueNotes60Mutation mut = BatchUpdateIssueNotes60Mutation.builder()
			.id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
			.id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody)
			.id2(batch.get(2).existingNoteGlobalId).body2(batch.get(2).noteBody)
			.id3(batch.get(3).existingNoteGlobalId).body3(batch.get(3).noteBody)
			.id4(batch.get(4).existingNoteGlobalId).body4(batch.get(4).noteBody)
			.id5(batch.get(5).existingNoteGlobalId).body5(batch.get(5).noteBody)
			.id6(batch.get(6).existingNoteGlobalId).body6(batch.get(6).noteBody)
			.id7(batch.get(7).existingNoteGlobalId).body7(batch.get(7).noteBody)
			.id8(batch.get(8).existingNoteGlobalId).body8(batch.get(8).noteBody)
			.id9(batch.get(9).existingNoteGlobalId).body9(batch.get(9).noteBody)
			.id10(batch.get(10).existingNoteGlobalId).body10(batch.get(10).noteBody)
			.id11(batch.get(11).existingNoteGlobalId).body11(batch.get(11).noteBody)
			.id12(batch.get(12).existingNoteGlobalId).body12(batch.get(12).noteBody)
			.id13(batch.get(13).existingNoteGlobalId).body13(batch.get(13).noteBody)
			.id14(batch.get(14).existingNoteGlobalId).body14(batch.get(14).noteBody)
			.id15(batch.get(15).existingNoteGlobalId).body15(batch.get(15).noteBody)
			.id16(batch.get(16).existingNoteGlobalId).body16(batch.get(16).noteBody)
			.id17(batch.get(17).existingNoteGlobalId).body17(batch.get(17).noteBody)
			.id18(batch.get(18).existingNoteGlobalId).body18(batch.get(18).noteBody)
			.id19(batch.get(19).existingNoteGlobalId).body19(batch.get(19).noteBody)
			.id20(batch.get(20).existingNoteGlobalId).body20(batch.get(20).noteBody)
			.id21(batch.get(21).existingNoteGlobalId).body21(batch.get(21).noteBody)
			.id22(batch.get(22).existingNoteGlobalId).body22(batch.get(22).noteBody)
			.id23(batch.get(23).existingNoteGlobalId).body23(batch.get(23).noteBody)
			.id24(batch.get(24).existingNoteGlobalId).body24(batch.get(24).noteBody)
			.id25(batch.get(25).existingNoteGlobalId).body25(batch.get(25).noteBody)
			.id26(batch.get(26).existingNoteGlobalId).body26(batch.get(26).noteBody)
			.id27(batch.get(27).existingNoteGlobalId).body27(batch.get(27).noteBody)
			.id28(batch.get(28).existingNoteGlobalId).body28(batch.get(28).noteBody)
			.id29(batch.get(29).existingNoteGlobalId).body29(batch.get(29).noteBody)
			.id30(batch.get(30).existingNoteGlobalId).body30(batch.get(30).noteBody)
			.id31(batch.get(31).existingNoteGlobalId).body31(batch.get(31).noteBody)
			.id32(batch.get(32).existingNoteGlobalId).body32(batch.get(32).noteBody)
			.id33(batch.get(33).existingNoteGlobalId).body33(batch.get(33).noteBody)
			.id34(batch.get(34).existingNoteGlobalId).body34(batch.get(34).noteBody)
			.id35(batch.get(35).existingNoteGlobalId).body35(batch.get(35).noteBody)
			.id36(batch.get(36).existingNoteGlobalId).body36(batch.get(36).noteBody)
			.id37(batch.get(37).existingNoteGlobalId).body37(batch.get(37).noteBody)
			.id38(batch.get(38).existingNoteGlobalId).body38(batch.get(38).noteBody)
			.id39(batch.get(39).existingNoteGlobalId).body39(batch.get(39).noteBody)
			.id40(batch.get(40).existingNoteGlobalId).body40(batch.get(40).noteBody)
			.id41(batch.get(41).existingNoteGlobalId).body41(batch.get(41).noteBody)
			.id42(batch.get(42).existingNoteGlobalId).body42(batch.get(42).noteBody)
			.id43(batch.get(43).existingNoteGlobalId).body43(batch.get(43).noteBody)
			.id44(batch.get(44).existingNoteGlobalId).body44(batch.get(44).noteBody)
			.id45(batch.get(45).existingNoteGlobalId).body45(batch.get(45).noteBody)
			.id46(batch.get(46).existingNoteGlobalId).body46(batch.get(46).noteBody)
			.id47(batch.get(47).existingNoteGlobalId).body47(batch.get(47).noteBody)
			.id48(batch.get(48).existingNoteGlobalId).body48(batch.get(48).noteBody)
			.id49(batch.get(49).existingNoteGlobalId).body49(batch.get(49).noteBody)
			.id50(batch.get(50).existingNoteGlobalId).body50(batch.get(50).noteBody)
			.id51(batch.get(51).existingNoteGlobalId).body51(batch.get(51).noteBody)
			.id52(batch.get(52).existingNoteGlobalId).body52(batch.get(52).noteBody)
			.id53(batch.get(53).existingNoteGlobalId).body53(batch.get(53).noteBody)
			.id54(batch.get(54).existingNoteGlobalId).body54(batch.get(54).noteBody)
			.id55(batch.get(55).existingNoteGlobalId).body55(batch.get(55).noteBody)
			.id56(batch.get(56).existingNoteGlobalId).body56(batch.get(56).noteBody)
			.id57(batch.get(57).existingNoteGlobalId).body57(batch.get(57).noteBody)
			.id58(batch.get(58).existingNoteGlobalId).body58(batch.get(58).noteBody)
			.id59(batch.get(59).existingNoteGlobalId).body59(batch.get(59).noteBody).build();

		// processBatch returns whatever executeAndConvert returns, and the lambda passed here
		// builds that map from the response data and rawTopLevelErrors. The lambda reads the same
		// batch list by index. Requests are addressed by note id (existingNoteGlobalId), but
		// results are keyed by issue id (issueGlobalId), so a caller maps outcomes back to issues,
		// not to notes.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors)->{
			// Map.ofEntries rejects duplicate keys and null keys or values. Two batch elements
			// sharing the same issueGlobalId, or a null id, make this throw instead of
			// returning results. The immutable map is copied into a HashMap because the merge step
			// below adds to it. A null alias result, or an alias whose errors are null, both fall
			// back to a fresh empty list. So every note in the batch gets an entry even when its
			// slot returned nothing. For example, if m_7 is null, the issue id at batch index 7
			// maps to an empty list.
			Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
				Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(M_0::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(M_1::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(M_2::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(M_3::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(M_4::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(M_5::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(M_6::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(M_7::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(M_8::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(M_9::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10()).map(M_10::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11()).map(M_11::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12()).map(M_12::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13()).map(M_13::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14()).map(M_14::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15()).map(M_15::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(16).issueGlobalId, Optional.ofNullable(data.m_16()).map(M_16::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(17).issueGlobalId, Optional.ofNullable(data.m_17()).map(M_17::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(18).issueGlobalId, Optional.ofNullable(data.m_18()).map(M_18::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(19).issueGlobalId, Optional.ofNullable(data.m_19()).map(M_19::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(20).issueGlobalId, Optional.ofNullable(data.m_20()).map(M_20::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(21).issueGlobalId, Optional.ofNullable(data.m_21()).map(M_21::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(22).issueGlobalId, Optional.ofNullable(data.m_22()).map(M_22::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(23).issueGlobalId, Optional.ofNullable(data.m_23()).map(M_23::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(24).issueGlobalId, Optional.ofNullable(data.m_24()).map(M_24::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(25).issueGlobalId, Optional.ofNullable(data.m_25()).map(M_25::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(26).issueGlobalId, Optional.ofNullable(data.m_26()).map(M_26::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(27).issueGlobalId, Optional.ofNullable(data.m_27()).map(M_27::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(28).issueGlobalId, Optional.ofNullable(data.m_28()).map(M_28::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(29).issueGlobalId, Optional.ofNullable(data.m_29()).map(M_29::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(30).issueGlobalId, Optional.ofNullable(data.m_30()).map(M_30::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(31).issueGlobalId, Optional.ofNullable(data.m_31()).map(M_31::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(32).issueGlobalId, Optional.ofNullable(data.m_32()).map(M_32::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(33).issueGlobalId, Optional.ofNullable(data.m_33()).map(M_33::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(34).issueGlobalId, Optional.ofNullable(data.m_34()).map(M_34::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(35).issueGlobalId, Optional.ofNullable(data.m_35()).map(M_35::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(36).issueGlobalId, Optional.ofNullable(data.m_36()).map(M_36::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(37).issueGlobalId, Optional.ofNullable(data.m_37()).map(M_37::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(38).issueGlobalId, Optional.ofNullable(data.m_38()).map(M_38::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(39).issueGlobalId, Optional.ofNullable(data.m_39()).map(M_39::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(40).issueGlobalId, Optional.ofNullable(data.m_40()).map(M_40::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(41).issueGlobalId, Optional.ofNullable(data.m_41()).map(M_41::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(42).issueGlobalId, Optional.ofNullable(data.m_42()).map(M_42::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(43).issueGlobalId, Optional.ofNullable(data.m_43()).map(M_43::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(44).issueGlobalId, Optional.ofNullable(data.m_44()).map(M_44::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(45).issueGlobalId, Optional.ofNullable(data.m_45()).map(M_45::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(46).issueGlobalId, Optional.ofNullable(data.m_46()).map(M_46::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(47).issueGlobalId, Optional.ofNullable(data.m_47()).map(M_47::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(48).issueGlobalId, Optional.ofNullable(data.m_48()).map(M_48::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(49).issueGlobalId, Optional.ofNullable(data.m_49()).map(M_49::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(50).issueGlobalId, Optional.ofNullable(data.m_50()).map(M_50::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(51).issueGlobalId, Optional.ofNullable(data.m_51()).map(M_51::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(52).issueGlobalId, Optional.ofNullable(data.m_52()).map(M_52::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(53).issueGlobalId, Optional.ofNullable(data.m_53()).map(M_53::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(54).issueGlobalId, Optional.ofNullable(data.m_54()).map(M_54::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(55).issueGlobalId, Optional.ofNullable(data.m_55()).map(M_55::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(56).issueGlobalId, Optional.ofNullable(data.m_56()).map(M_56::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(57).issueGlobalId, Optional.ofNullable(data.m_57()).map(M_57::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(58).issueGlobalId, Optional.ofNullable(data.m_58()).map(M_58::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(59).issueGlobalId, Optional.ofNullable(data.m_59()).map(M_59::errors).orElse(new ArrayList<>()))
			));
			// The HashMap is passed by reference, so any entries or messages this call adds appear
			// in the returned map. It runs after all sixty per-alias entries have been created, so
			// each issue id in the batch already has a list when it runs.
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			// The result always holds one key for each of the sixty distinct issue ids in the
			// batch, whether or not any error was reported.
			return errorsByIssueId;
		});
	}
}
