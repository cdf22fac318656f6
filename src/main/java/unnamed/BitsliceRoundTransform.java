/*
 * Advances a shared bit-sliced state through one fixed Boolean network: apply leaves its byte
 * arrays alone and rewrites integer fields of the SliceState given at construction, using only
 * AND, AND-NOT, OR and XOR, so bit k of every result depends only on bit k of its operands. The
 * work runs as a chain of stages. In each stage a few words are combined into temporaries, and a
 * long-lived word is then updated by XOR with the outcome: first s31, then words such as s42, s7,
 * s38, s55, s61, s29, s23, s117, s24, s115 and s40, and last s26 and s74. Later stages read words
 * that earlier stages have just updated, and many fields are reused as scratch, so the order of
 * statements is the computation itself. Each call starts from whatever the fields hold at that
 * moment, and every other holder of the same SliceState sees the changes.
 */
package unnamed;

/**
 * Implements BlockTransform purely by side effect on SliceState; an instance carries no other
 * data, so two instances built over the same SliceState object act on the same words.
 */
final class BitsliceRoundTransform implements BlockTransform {
	
	/**
	 * The word store apply reads and writes directly; the values left after one call are the
	 * inputs to the next.
	 */
	private SliceState state;

	/**
	 * Keeps the caller's SliceState object itself, since Java assigns the reference, so changes
	 * made by apply show up wherever that object is used.
	 */
	private BitsliceRoundTransform(SliceState state) {
		this.state = state;
	}
	
	/**
	 * Package-level entry point that hands the state to the private constructor, where the
	 * reference is stored.
	 */
	BitsliceRoundTransform(SliceState state, byte marker) {
		this(state);
	}
	
	// Boolean network over the shared state words; the byte arrays are not read or written.
	@Override
	public final void apply(byte[] input, byte[] output) {
		// s83 is scratch for three steps: s81 ^ s83 is masked out of s164 and XORed with s140 to
		// form the term folded into s31, after which s83 is reused for s15 | s31.
		state.s83 = state.s81 ^ state.s83;
		state.s83 = state.s164 & ~state.s83;
		state.s83 = state.s140 ^ state.s83;
		// s31 is the first long-lived word to change, and every term below that reads s31 sees
		// this new value, so moving any of them above this statement changes the result.
		state.s31 = state.s83 ^ state.s31;
		// From here to the s187 term, the new s31 is combined with s63, s39 and s15 into a bank of
		// temporaries (s81, s155, s178 to s187 and others), most of which are read again where s55
		// is mixed in.
		state.s83 = state.s15 | state.s31;
		state.s140 = state.s63 | state.s31;
		state.s81 = state.s31 & state.s63;
		state.s18 = state.s39 & state.s81;
		// s155 = s63 ^ s31 drives three variants with s39: s39 & ~s155 for s153 and s160, s155 &
		// ~s39 for s48, and s155 ^ s39 for s95; in a lane with s63 = 1, s31 = 0, s39 = 1 they give
		// s160 = 0, s48 = 0, s95 = 0.
		state.s155 = state.s63 ^ state.s31;
		state.s153 = state.s39 & ~state.s155;
		state.s153 = state.s140 ^ state.s153;
		state.s48 = state.s39 & state.s155;
		// s155 ^ (s39 & s155) clears the bits s39 shares with s155, so it equals s155 & ~s39; for
		// s155 = 0b1010 and s39 = 0b0110 the AND is 0b0010 and the result is 0b1000.
		state.s48 = state.s155 ^ state.s48;
		state.s160 = state.s39 & ~state.s155;
		state.s95 = state.s155 ^ state.s39;
		state.s58 = state.s39 & ~state.s31;
		state.s178 = state.s39 & state.s31;
		state.s178 = state.s140 ^ state.s178;
		// s140 still held s63 | s31 when s178 read it just above; only then is it reused for (s31
		// & s63) ^ (s39 & s31), the value the s55 stage masks with s55.
		state.s140 = state.s39 & state.s31;
		state.s140 = state.s81 ^ state.s140;
		// s81 is rebound to s31 & s15 once its s31 & s63 value has fed s18 and s140; the step
		// right after the s7 update reads this new value.
		state.s81 = state.s31 & state.s15;
		// s179 = s63 & ~s31 seeds s180, s181 and s182 before it is itself rewritten as s39 &
		// ~s179, which is the value s180 holds until s180 is changed a few steps later.
		state.s179 = state.s63 & ~state.s31;
		state.s180 = state.s39 & ~state.s179;
		state.s181 = state.s179 | state.s31;
		state.s182 = state.s39 & state.s181;
		state.s182 = state.s179 ^ state.s182;
		// s147 is folded with s181, which at this point equals s63 | s31 because (s63 & ~s31) |
		// s31 adds back every s31 bit; only afterwards is s181 narrowed to s39 & s181 and XORed
		// with s155.
		state.s147 = state.s181 ^ state.s147;
		state.s181 = state.s39 & state.s181;
		state.s181 = state.s155 ^ state.s181;
		state.s179 = state.s39 & ~state.s179;
		state.s155 = state.s39 & state.s31;
		state.s155 = state.s63 ^ state.s155;
		state.s183 = state.s39 & ~state.s31;
		// s184 = s31 & ~s63 is kept for the s55 stage, while s31 & ~s184 in the next step removes
		// those bits again, so s185 here equals s31 & s63; for s31 = 0b1100 and s63 = 0b1010, s184
		// is 0b0100 and s185 is 0b1000.
		state.s184 = state.s31 & ~state.s63;
		state.s185 = state.s31 & ~state.s184;
		state.s180 = state.s185 ^ state.s180;
		// s85 absorbs s31 & s63 here; after s47 is updated it becomes s47 & ~s85, takes the s179
		// term and ends up in the s86 update.
		state.s85 = state.s185 ^ state.s85;
		state.s185 = state.s39 & ~state.s184;
		state.s185 = state.s184 ^ state.s185;
		state.s183 = state.s184 ^ state.s183;
		state.s186 = state.s39 & ~state.s184;
		state.s186 = state.s31 ^ state.s186;
		state.s187 = state.s184 ^ state.s39;
		// A separate branch starts here: s145 absorbs s24, and the mixed word feeds s188, s120 and
		// s25, whose results are XORed into s107 and s37 and, through s103, into s89.
		state.s145 = state.s24 ^ state.s145;
		state.s188 = state.s145 & state.s149;
		state.s188 = state.s62 ^ state.s188;
		// s40 acts as a mask: lanes where s40 is 0 contribute nothing from the s145/s149/s62 term
		// before s170 is XORed in.
		state.s188 = state.s40 & ~state.s188;
		state.s188 = state.s170 ^ state.s188;
		state.s107 = state.s188 ^ state.s107;
		// s37 is XORed with the already updated s107, so it takes both s188 and the old s107; the
		// s7/s37 terms built after s7 changes read this new s37.
		state.s37 = state.s107 ^ state.s37;
		state.s120 = state.s145 ^ state.s120;
		state.s120 = state.s40 & ~state.s120;
		state.s120 = state.s77 ^ state.s120;
		// s32 is not written until the s23 stage, so this step clears the s120 lanes that are set
		// in s32's entry value.
		state.s120 = state.s120 & ~state.s32;
		state.s25 = state.s145 ^ state.s25;
		state.s103 = state.s25 ^ state.s103;
		state.s120 = state.s103 ^ state.s120;
		state.s89 = state.s120 ^ state.s89;
		// s0 is cleared wherever the entry value of s129 is set and then flows through s169 and
		// s109 into s42; s129 itself is rewritten later in this call.
		state.s0 = state.s0 & ~state.s129;
		state.s169 = state.s0 ^ state.s169;
		state.s109 = state.s169 ^ state.s109;
		state.s109 = state.s75 & ~state.s109;
		state.s109 = state.s16 ^ state.s109;
		// s42 is updated from the s109 chain; the block after it masks s42 against stored words,
		// mixes the results with s26 and s124, and XORs the outcomes into s7, s47, s161 and s21.
		state.s42 = state.s109 ^ state.s42;
		// s109 is rebound to s152 ^ s42 using the new s42 and is read again when the s166 term is
		// completed.
		state.s109 = state.s152 ^ state.s42;
		state.s80 = state.s42 & ~state.s80;
		state.s141 = state.s42 & state.s141;
		state.s141 = state.s151 ^ state.s141;
		state.s141 = state.s26 & ~state.s141;
		state.s151 = state.s42 & ~state.s34;
		state.s151 = state.s13 ^ state.s151;
		state.s151 = state.s26 & state.s151;
		state.s13 = state.s42 & state.s50;
		state.s13 = state.s59 ^ state.s13;
		state.s144 = state.s42 & state.s144;
		state.s144 = state.s26 & state.s144;
		state.s144 = state.s80 ^ state.s144;
		// ORing with s124 forces those lanes to 1 before the s27 term is XORed in, so in lanes
		// where s124 is set the s21 update receives the complement of s27 and ignores the s144
		// terms built above.
		state.s144 = state.s124 | state.s144;
		state.s78 = state.s42 & state.s78;
		state.s78 = state.s138 ^ state.s78;
		state.s27 = state.s42 & state.s27;
		state.s27 = state.s26 & ~state.s27;
		state.s165 = state.s42 & ~state.s165;
		state.s165 = state.s152 ^ state.s165;
		state.s165 = state.s26 & ~state.s165;
		state.s165 = state.s78 ^ state.s165;
		// The same s124 OR gate is applied to the s165 chain, so those lanes contribute a fixed 1
		// before s141 is XORed in and s7 is updated.
		state.s165 = state.s124 | state.s165;
		state.s52 = state.s42 & ~state.s52;
		state.s52 = state.s137 ^ state.s52;
		state.s141 = state.s52 ^ state.s141;
		state.s165 = state.s141 ^ state.s165;
		// s7 changes here, after s165 has collected s141, s52 and the gated term; the six
		// statements that follow read the new s7 and must stay after this one.
		state.s7 = state.s165 ^ state.s7;
		// s81 still holds s31 & s15 from the first block; it becomes s7 & ~(s31 & s15) and stays
		// untouched until the s23 stage joins it with s83.
		state.s81 = state.s7 & ~state.s81;
		// With s7 = 0b1100 and s37 = 0b1010 the next terms give s165 = 0b0100, s141 = 0b1110, s52
		// = 0b0100, s137 = 0b1000 and s78 = 0b0010; s52 always equals s165, because (s37 | s7) &
		// ~s37 is s7 & ~s37.
		state.s165 = state.s7 & ~state.s37;
		state.s141 = state.s37 | state.s7;
		state.s52 = state.s141 & ~state.s37;
		state.s137 = state.s7 & state.s37;
		state.s78 = state.s37 & ~state.s7;
		// s151 already holds s26 & (s13 ^ (s42 & ~s34)); the s79 term is XORed into it, s124 gates
		// it by OR, and s110 is added to form the s47 update.
		state.s79 = state.s42 & state.s79;
		state.s79 = state.s106 ^ state.s79;
		state.s151 = state.s79 ^ state.s151;
		state.s151 = state.s124 | state.s151;
		state.s110 = state.s42 & ~state.s110;
		state.s110 = state.s116 ^ state.s110;
		state.s110 = state.s26 & state.s110;
		state.s110 = state.s13 ^ state.s110;
		state.s151 = state.s110 ^ state.s151;
		state.s47 = state.s151 ^ state.s47;
		// s85 is replaced by s47 & ~s85 right after s47 changes, so it uses the new s47.
		state.s85 = state.s47 & ~state.s85;
		state.s166 = state.s42 & state.s166;
		state.s166 = state.s35 ^ state.s166;
		state.s166 = state.s26 & state.s166;
		state.s166 = state.s109 ^ state.s166;
		state.s142 = state.s42 & ~state.s142;
		state.s142 = state.s118 ^ state.s142;
		state.s73 = state.s42 & ~state.s73;
		state.s73 = state.s69 ^ state.s73;
		state.s73 = state.s26 & ~state.s73;
		state.s73 = state.s142 ^ state.s73;
		// Here s124 clears lanes instead of setting them, unlike the OR with s124 used for s144,
		// s165 and s151.
		state.s73 = state.s73 & ~state.s124;
		state.s73 = state.s166 ^ state.s73;
		state.s161 = state.s73 ^ state.s161;
		// s73 is rebound to s161 | s134 using the new s161 and is not read again until the s117
		// stage folds s147 into it.
		state.s73 = state.s161 | state.s134;
		state.s3 = state.s3 & ~state.s42;
		state.s3 = state.s138 ^ state.s3;
		state.s27 = state.s3 ^ state.s27;
		state.s144 = state.s27 ^ state.s144;
		state.s21 = state.s144 ^ state.s21;
		// s0 here is the value masked by s129's entry value, not s0's own entry value.
		state.s19 = state.s19 & ~state.s0;
		state.s19 = state.s117 & ~state.s19;
		state.s19 = state.s131 ^ state.s19;
		state.s128 = state.s19 ^ state.s128;
		// s38 is updated; the long block that follows uses s38 with s43, s164, s30, s54, s76, s46,
		// s132 and s56 and feeds s112, s51, s9, s55, s129, s121 and s61 before s38 changes again
		// in the s117 stage.
		state.s38 = state.s128 ^ state.s38;
		state.s128 = state.s38 & ~state.s66;
		state.s128 = state.s43 ^ state.s128;
		// Two views of the same word: s19 keeps the s128 lanes outside s54, and s128 is widened by
		// s54; for s128 = 0b0011 and s54 = 0b0101 they are 0b0010 and 0b0111.
		state.s19 = state.s128 & ~state.s54;
		state.s128 = state.s54 | state.s128;
		state.s131 = state.s157 ^ state.s38;
		state.s144 = state.s131 & ~state.s54;
		state.s111 = state.s131 ^ state.s111;
		state.s27 = state.s125 ^ state.s38;
		state.s27 = state.s27 & ~state.s54;
		state.s3 = state.s38 & state.s164;
		state.s3 = state.s43 ^ state.s3;
		state.s88 = state.s88 | state.s38;
		state.s88 = state.s17 ^ state.s88;
		state.s143 = state.s38 | state.s143;
		state.s143 = state.s104 ^ state.s143;
		state.s143 = state.s132 | state.s143;
		// s104 first carries s57 ^ s38 into s100 and is then rebound to s157 ^ (s38 & ~s164) for a
		// later s100 term.
		state.s104 = state.s57 ^ state.s38;
		state.s100 = state.s104 ^ state.s100;
		state.s104 = state.s38 & ~state.s164;
		state.s104 = state.s157 ^ state.s104;
		state.s90 = state.s90 | state.s38;
		state.s90 = state.s96 ^ state.s90;
		state.s17 = state.s68 | state.s38;
		state.s17 = state.s132 | state.s17;
		state.s138 = state.s38 & state.s43;
		state.s166 = state.s138 & ~state.s54;
		state.s142 = state.s38 & state.s30;
		state.s142 = state.s30 ^ state.s142;
		state.s144 = state.s142 ^ state.s144;
		state.s142 = state.s38 & ~state.s91;
		state.s142 = state.s43 ^ state.s142;
		state.s19 = state.s142 ^ state.s19;
		// ORing with s76 sets lanes before the s148 term is XORed in, and the resulting s19 is
		// joined with s100 to update s9.
		state.s19 = state.s76 | state.s19;
		state.s146 = state.s38 & state.s146;
		state.s146 = state.s126 ^ state.s146;
		state.s142 = state.s133 & ~state.s38;
		state.s142 = state.s92 ^ state.s142;
		state.s142 = state.s142 & ~state.s132;
		state.s142 = state.s113 ^ state.s142;
		state.s142 = state.s56 & ~state.s142;
		state.s142 = state.s100 ^ state.s142;
		// s112 takes a nested chain: s92 ^ (s133 & ~s38) is cleared by s132, XORed with s113,
		// masked by s56 and XORed with the s100 built just before.
		state.s112 = state.s142 ^ state.s112;
		state.s142 = state.s38 & state.s30;
		state.s142 = state.s142 & ~state.s54;
		// s100 has done its part for s112 and is reused for a new chain that ends in s46 | s100
		// and is joined with s19 into the s9 update.
		state.s100 = state.s38 & ~state.s30;
		state.s100 = state.s43 ^ state.s100;
		state.s100 = state.s100 & ~state.s54;
		state.s100 = state.s104 ^ state.s100;
		state.s100 = state.s100 & ~state.s76;
		state.s100 = state.s3 ^ state.s100;
		state.s100 = state.s46 | state.s100;
		state.s3 = state.s38 & state.s126;
		state.s17 = state.s3 ^ state.s17;
		state.s17 = state.s56 & state.s17;
		// s3 = s139 ^ (s38 & ~s164) is shared by two terms: s104 = s54 | s3 and the s142 term that
		// later enters s91.
		state.s3 = state.s38 & ~state.s164;
		state.s3 = state.s139 ^ state.s3;
		state.s104 = state.s54 | state.s3;
		state.s142 = state.s3 ^ state.s142;
		state.s150 = state.s150 | state.s38;
		state.s150 = state.s87 ^ state.s150;
		state.s150 = state.s150 & ~state.s132;
		state.s150 = state.s88 ^ state.s150;
		state.s88 = state.s38 & state.s164;
		state.s88 = state.s139 ^ state.s88;
		state.s27 = state.s88 ^ state.s27;
		state.s27 = state.s76 | state.s27;
		state.s27 = state.s144 ^ state.s27;
		// s27 is gated by OR with s46 and held until the s111/s128 term is added to it for the s61
		// update.
		state.s27 = state.s27 | state.s46;
		state.s144 = state.s38 & state.s157;
		state.s144 = state.s139 ^ state.s144;
		state.s65 = state.s38 & state.s65;
		state.s65 = state.s70 ^ state.s65;
		state.s143 = state.s65 ^ state.s143;
		state.s65 = state.s38 & ~state.s139;
		state.s65 = state.s157 ^ state.s65;
		state.s148 = state.s65 ^ state.s148;
		state.s166 = state.s65 ^ state.s166;
		state.s166 = state.s166 & ~state.s76;
		state.s57 = state.s57 | state.s38;
		state.s57 = state.s70 ^ state.s57;
		state.s57 = state.s132 | state.s57;
		state.s57 = state.s90 ^ state.s57;
		state.s57 = state.s56 & state.s57;
		state.s57 = state.s143 ^ state.s57;
		// s51 is updated from s57; s57 is then reused, first as s91 ^ (s38 & s30) for the s91 term
		// and then for its own s46-masked term that reaches s129.
		state.s51 = state.s57 ^ state.s51;
		state.s57 = state.s38 & state.s30;
		state.s57 = state.s91 ^ state.s57;
		state.s91 = state.s54 & ~state.s57;
		state.s91 = state.s65 ^ state.s91;
		state.s91 = state.s91 & ~state.s76;
		state.s91 = state.s142 ^ state.s91;
		state.s91 = state.s46 | state.s91;
		state.s57 = state.s54 | state.s57;
		state.s57 = state.s138 ^ state.s57;
		state.s57 = state.s76 | state.s57;
		state.s57 = state.s148 ^ state.s57;
		state.s57 = state.s57 & ~state.s46;
		state.s148 = state.s38 & ~state.s66;
		state.s148 = state.s54 | state.s148;
		state.s148 = state.s144 ^ state.s148;
		state.s19 = state.s148 ^ state.s19;
		state.s100 = state.s19 ^ state.s100;
		// s9 changes here and is read at once with s134 and s63 to form s100, s148, s144, s138 and
		// s142, which the s115 stage reads again.
		state.s9 = state.s100 ^ state.s9;
		state.s100 = state.s9 ^ state.s134;
		state.s19 = state.s100 & ~state.s63;
		// s148 and s138 are both s134 & ~s9, and s142 ends as s9 & ~s134; for s9 = 0b1100 and s134
		// = 0b1010 that gives s100 = 0b0110, s148 = s138 = 0b0010 and s142 = 0b0100.
		state.s148 = state.s134 & ~state.s9;
		state.s144 = state.s148 & state.s63;
		state.s138 = state.s134 & ~state.s9;
		state.s142 = state.s134 & state.s9;
		state.s142 = state.s9 ^ state.s142;
		state.s19 = state.s142 ^ state.s19;
		// s89 was updated in the s145 branch, so this mask uses its new value.
		state.s19 = state.s89 & ~state.s19;
		state.s133 = state.s38 & ~state.s133;
		state.s133 = state.s126 ^ state.s133;
		state.s133 = state.s132 | state.s133;
		state.s133 = state.s146 ^ state.s133;
		state.s133 = state.s56 & ~state.s133;
		state.s133 = state.s150 ^ state.s133;
		// s55 is updated; the block below pairs it with the s31-derived temporaries from the first
		// block, uses s47 and s89 as masks, and writes the results into s86, s10 and s124.
		state.s55 = state.s133 ^ state.s55;
		// s140 still holds (s31 & s63) ^ (s39 & s31) from the first block; it is masked by s55,
		// joined with s153 and cleared where s47 is set.
		state.s140 = state.s140 & state.s55;
		state.s140 = state.s153 ^ state.s140;
		state.s140 = state.s47 & ~state.s140;
		state.s179 = state.s55 | state.s179;
		state.s179 = state.s153 ^ state.s179;
		state.s85 = state.s179 ^ state.s85;
		state.s58 = state.s58 & ~state.s55;
		state.s58 = state.s147 ^ state.s58;
		state.s58 = state.s47 & state.s58;
		state.s179 = state.s180 & state.s55;
		state.s179 = state.s160 ^ state.s179;
		state.s140 = state.s179 ^ state.s140;
		state.s140 = state.s89 & ~state.s140;
		state.s140 = state.s85 ^ state.s140;
		// s86 takes the combined s85/s140 term and later gates the s24 terms built after s24 is
		// updated.
		state.s86 = state.s140 ^ state.s86;
		state.s140 = state.s55 & state.s147;
		state.s140 = state.s63 ^ state.s140;
		state.s187 = state.s55 & ~state.s187;
		state.s187 = state.s8 ^ state.s187;
		state.s187 = state.s47 & ~state.s187;
		state.s184 = state.s184 & state.s55;
		state.s184 = state.s182 ^ state.s184;
		state.s184 = state.s47 & ~state.s184;
		state.s184 = state.s140 ^ state.s184;
		state.s140 = state.s183 & state.s55;
		state.s140 = state.s185 ^ state.s140;
		state.s140 = state.s47 & state.s140;
		state.s185 = state.s55 | state.s63;
		state.s185 = state.s95 ^ state.s185;
		state.s182 = state.s55 & ~state.s95;
		state.s182 = state.s155 ^ state.s182;
		state.s182 = state.s47 & state.s182;
		state.s182 = state.s185 ^ state.s182;
		state.s186 = state.s186 & ~state.s55;
		state.s186 = state.s147 ^ state.s186;
		state.s180 = state.s55 & ~state.s180;
		state.s180 = state.s63 ^ state.s180;
		state.s187 = state.s180 ^ state.s187;
		state.s187 = state.s89 & ~state.s187;
		state.s187 = state.s182 ^ state.s187;
		// s187 ends as this XOR with s56 and keeps this value for the rest of the call; the s22
		// and s14 stages read it as an operand.
		state.s187 = state.s187 ^ state.s56;
		state.s178 = state.s55 & ~state.s178;
		state.s178 = state.s95 ^ state.s178;
		state.s58 = state.s178 ^ state.s58;
		state.s18 = state.s18 & state.s55;
		state.s18 = state.s48 ^ state.s18;
		state.s140 = state.s18 ^ state.s140;
		state.s140 = state.s89 & ~state.s140;
		state.s140 = state.s184 ^ state.s140;
		state.s10 = state.s140 ^ state.s10;
		state.s183 = state.s183 & state.s55;
		state.s183 = state.s181 ^ state.s183;
		state.s183 = state.s47 & ~state.s183;
		state.s183 = state.s186 ^ state.s183;
		state.s183 = state.s89 & state.s183;
		state.s183 = state.s58 ^ state.s183;
		// s124 changes only after all of its uses as a mask above; the s26 stage near the end
		// reads this new value.
		state.s124 = state.s183 ^ state.s124;
		// The s38 block resumes: s96, s68 and s131 are rebuilt from s38, s30, s139, s54 and s132
		// to finish the s129 and s121 updates.
		state.s96 = state.s38 & ~state.s96;
		state.s96 = state.s68 ^ state.s96;
		state.s96 = state.s96 & ~state.s132;
		state.s68 = state.s38 & ~state.s30;
		state.s68 = state.s139 ^ state.s68;
		state.s68 = state.s68 & state.s54;
		state.s68 = state.s131 ^ state.s68;
		state.s131 = state.s38 & ~state.s164;
		state.s131 = state.s125 ^ state.s131;
		state.s104 = state.s131 ^ state.s104;
		state.s166 = state.s104 ^ state.s166;
		state.s57 = state.s166 ^ state.s57;
		// s129 changes here; s0 was masked with its entry value earlier, while the s117 stage
		// reads this new value.
		state.s129 = state.s57 ^ state.s129;
		state.s125 = state.s38 & state.s125;
		state.s125 = state.s30 ^ state.s125;
		state.s125 = state.s54 | state.s125;
		state.s125 = state.s3 ^ state.s125;
		state.s125 = state.s125 & ~state.s76;
		state.s125 = state.s68 ^ state.s125;
		state.s91 = state.s125 ^ state.s91;
		state.s121 = state.s91 ^ state.s121;
		state.s91 = state.s121 | state.s33;
		state.s125 = state.s154 & ~state.s121;
		state.s66 = state.s38 & ~state.s66;
		state.s66 = state.s127 ^ state.s66;
		state.s128 = state.s66 ^ state.s128;
		state.s128 = state.s76 | state.s128;
		state.s128 = state.s111 ^ state.s128;
		state.s27 = state.s128 ^ state.s27;
		// s61 is updated; the next block builds its products with s7, s37, s31 and s15, reusing
		// the s7/s37 terms from the s42 stage.
		state.s61 = state.s27 ^ state.s61;
		state.s27 = state.s61 & ~state.s7;
		state.s128 = state.s61 & state.s7;
		state.s128 = state.s37 ^ state.s128;
		state.s111 = state.s61 & state.s137;
		state.s66 = state.s61 & state.s7;
		state.s66 = state.s141 ^ state.s66;
		state.s127 = state.s31 & ~state.s61;
		state.s68 = state.s61 & ~state.s15;
		state.s3 = state.s61 & state.s78;
		state.s3 = state.s137 ^ state.s3;
		state.s57 = state.s61 & ~state.s7;
		state.s57 = state.s137 ^ state.s57;
		state.s166 = state.s61 & ~state.s37;
		state.s166 = state.s141 ^ state.s166;
		state.s104 = state.s52 ^ state.s61;
		// For s61 = 0b1100 and s31 = 0b1010: s131 = 0b1110, s139 = s131 & ~s31 = 0b0100, s186 =
		// 0b1000, s181 = s31 & ~s186 = 0b0010 and s178 = 0b0110, so s139 is s61 & ~s31 and s181 is
		// s31 & ~s61.
		state.s131 = state.s61 | state.s31;
		state.s139 = state.s131 & ~state.s31;
		state.s183 = state.s15 | state.s131;
		state.s58 = state.s131 & ~state.s15;
		state.s186 = state.s61 & state.s31;
		state.s181 = state.s31 & ~state.s186;
		state.s140 = state.s181 & ~state.s15;
		state.s184 = state.s15 | state.s181;
		state.s18 = state.s141 ^ state.s61;
		state.s48 = state.s61 & state.s7;
		state.s178 = state.s61 ^ state.s31;
		state.s95 = state.s61 & ~state.s137;
		state.s95 = state.s7 ^ state.s95;
		state.s52 = state.s61 & ~state.s52;
		state.s52 = state.s37 ^ state.s52;
		state.s182 = state.s61 & state.s78;
		state.s182 = state.s7 ^ state.s182;
		state.s180 = state.s61 & ~state.s31;
		state.s180 = state.s180 & ~state.s15;
		state.s147 = state.s61 & state.s165;
		state.s147 = state.s137 ^ state.s147;
		state.s185 = state.s61 & state.s7;
		state.s185 = state.s137 ^ state.s185;
		// s137 has served as s7 & s37 for the terms above and is now reused; the new chain through
		// s96 and s17 updates s29.
		state.s137 = state.s38 & ~state.s30;
		state.s137 = state.s113 ^ state.s137;
		state.s96 = state.s137 ^ state.s96;
		state.s17 = state.s96 ^ state.s17;
		// s29 is updated; the block below masks the s7/s61 terms with ~s29, s53 and s45 and writes
		// s2, s159, s4 and s22.
		state.s29 = state.s17 ^ state.s29;
		// s128 at this point is s37 ^ (s61 & s7), built in the s61 block, and seeds the s17 term.
		state.s17 = state.s29 & ~state.s7;
		state.s17 = state.s128 ^ state.s17;
		state.s182 = state.s182 & ~state.s29;
		state.s182 = state.s18 ^ state.s182;
		state.s18 = state.s111 & ~state.s29;
		state.s18 = state.s37 ^ state.s18;
		state.s18 = state.s18 & ~state.s53;
		state.s147 = state.s147 & ~state.s29;
		state.s147 = state.s48 ^ state.s147;
		state.s141 = state.s141 | state.s29;
		state.s141 = state.s66 ^ state.s141;
		state.s141 = state.s141 & ~state.s53;
		state.s66 = state.s185 & ~state.s29;
		state.s66 = state.s78 ^ state.s66;
		state.s66 = state.s66 & ~state.s53;
		state.s78 = state.s165 & ~state.s29;
		state.s78 = state.s185 ^ state.s78;
		state.s78 = state.s78 & ~state.s53;
		state.s78 = state.s147 ^ state.s78;
		// s45 is the outer mask for each of the terms that reach s2, s159, s4 and s22: lanes where
		// s45 is 0 drop the inner term.
		state.s78 = state.s45 & ~state.s78;
		state.s147 = state.s29 & ~state.s7;
		state.s147 = state.s165 ^ state.s147;
		state.s165 = state.s3 & ~state.s29;
		state.s165 = state.s52 ^ state.s165;
		state.s66 = state.s165 ^ state.s66;
		state.s66 = state.s45 & ~state.s66;
		state.s165 = state.s21 & ~state.s29;
		state.s52 = state.s29 | state.s104;
		state.s52 = state.s52 & ~state.s53;
		state.s166 = state.s166 | state.s29;
		state.s166 = state.s57 ^ state.s166;
		state.s166 = state.s53 | state.s166;
		state.s166 = state.s17 ^ state.s166;
		state.s78 = state.s166 ^ state.s78;
		state.s2 = state.s78 ^ state.s2;
		state.s78 = state.s29 & state.s27;
		state.s78 = state.s78 & ~state.s53;
		state.s78 = state.s147 ^ state.s78;
		state.s78 = state.s45 & ~state.s78;
		state.s147 = state.s95 & ~state.s29;
		state.s147 = state.s128 ^ state.s147;
		state.s52 = state.s147 ^ state.s52;
		state.s66 = state.s52 ^ state.s66;
		state.s159 = state.s66 ^ state.s159;
		state.s111 = state.s29 & ~state.s111;
		state.s111 = state.s95 ^ state.s111;
		state.s18 = state.s111 ^ state.s18;
		state.s104 = state.s29 & ~state.s104;
		state.s104 = state.s128 ^ state.s104;
		state.s141 = state.s104 ^ state.s141;
		state.s141 = state.s45 & ~state.s141;
		state.s141 = state.s18 ^ state.s141;
		state.s4 = state.s141 ^ state.s4;
		state.s27 = state.s29 & state.s27;
		state.s27 = state.s3 ^ state.s27;
		state.s27 = state.s53 | state.s27;
		state.s27 = state.s182 ^ state.s27;
		state.s78 = state.s27 ^ state.s78;
		// s22 is updated and immediately split into products with s187.
		state.s22 = state.s78 ^ state.s22;
		// For s187 = 0b1100 and s22 = 0b1010: s78 = 0b1110, s27 = 0b0110, s182 = 0b0100, s3 =
		// 0b1110, s141 = 0b0010 and s104 = 0b1000, so s3 equals s187 | s22 and s18 equals s104.
		state.s78 = state.s187 | state.s22;
		state.s27 = state.s187 ^ state.s22;
		state.s182 = state.s187 & ~state.s22;
		state.s3 = state.s182 | state.s22;
		state.s141 = state.s22 & ~state.s187;
		state.s18 = state.s22 & ~state.s141;
		state.s104 = state.s22 & state.s187;
		// s71 absorbs s0 while s0 still holds its s129-masked value; s0 is rebound later in this
		// block, so this statement must stay ahead of that.
		state.s71 = state.s0 ^ state.s71;
		state.s114 = state.s71 ^ state.s114;
		state.s114 = state.s117 & ~state.s114;
		state.s114 = state.s94 ^ state.s114;
		state.s102 = state.s114 ^ state.s102;
		// s44 is updated and combined with s132, s122, s56, s36 and s108 until s23 changes; the
		// s93 step near the end reads s44 before s44 is reused as scratch.
		state.s44 = state.s102 ^ state.s44;
		state.s102 = state.s44 & ~state.s132;
		// s114 and s102 both become (s44 & ~s132) & ~s122; s114 later takes s102 ^ s114, while
		// s102 is rebound to s94 ^ s102.
		state.s114 = state.s102 & ~state.s122;
		state.s102 = state.s102 & ~state.s122;
		// s94 = s132 | s44, and (s122 | s94) ^ s94 leaves s122 & ~s94; with s122 = 0b0110 and s94
		// = 0b0011 that is 0b0111 ^ 0b0011 = 0b0100.
		state.s94 = state.s132 | state.s44;
		state.s71 = state.s122 | state.s94;
		state.s71 = state.s94 ^ state.s71;
		state.s82 = state.s71 ^ state.s82;
		state.s82 = state.s36 | state.s82;
		state.s71 = state.s94 & ~state.s132;
		state.s71 = state.s122 | state.s71;
		state.s102 = state.s94 ^ state.s102;
		state.s102 = state.s56 & ~state.s102;
		state.s102 = state.s132 ^ state.s102;
		state.s162 = state.s102 ^ state.s162;
		state.s162 = state.s108 | state.s162;
		state.s102 = state.s132 & ~state.s44;
		state.s99 = state.s102 ^ state.s99;
		state.s99 = state.s56 & state.s99;
		state.s82 = state.s99 ^ state.s82;
		state.s82 = state.s82 & ~state.s108;
		state.s99 = state.s102 & ~state.s122;
		state.s99 = state.s99 & ~state.s56;
		state.s99 = state.s36 | state.s99;
		state.s102 = state.s102 & ~state.s122;
		state.s102 = state.s94 ^ state.s102;
		state.s101 = state.s102 ^ state.s101;
		state.s101 = state.s36 | state.s101;
		// s0 is rebound to s94 ^ (s122 | (s44 ^ s132)); the s128 term and the s71 term read it
		// before it is reused once s117 changes.
		state.s102 = state.s44 ^ state.s132;
		state.s0 = state.s122 | state.s102;
		state.s0 = state.s94 ^ state.s0;
		state.s128 = state.s56 & ~state.s0;
		state.s114 = state.s102 ^ state.s114;
		state.s114 = state.s56 | state.s114;
		// s111 = s44 & s132 is the last product in the family of s44/s132 terms and feeds s72,
		// s95, s163 and s66.
		state.s111 = state.s44 & state.s132;
		state.s72 = state.s111 ^ state.s72;
		state.s72 = state.s36 | state.s72;
		state.s95 = state.s111 & ~state.s122;
		state.s95 = state.s94 ^ state.s95;
		state.s95 = state.s36 | state.s95;
		state.s66 = state.s122 | state.s111;
		state.s66 = state.s111 ^ state.s66;
		state.s163 = state.s66 ^ state.s163;
		state.s163 = state.s36 | state.s163;
		state.s66 = state.s111 & state.s56;
		state.s52 = state.s122 | state.s111;
		state.s52 = state.s102 ^ state.s52;
		state.s66 = state.s52 ^ state.s66;
		state.s99 = state.s66 ^ state.s99;
		state.s66 = state.s132 & ~state.s111;
		state.s52 = state.s122 | state.s66;
		state.s52 = state.s56 & ~state.s52;
		state.s147 = state.s122 | state.s66;
		state.s147 = state.s94 ^ state.s147;
		state.s52 = state.s147 ^ state.s52;
		state.s95 = state.s52 ^ state.s95;
		state.s95 = state.s95 & ~state.s108;
		state.s71 = state.s66 ^ state.s71;
		state.s156 = state.s71 ^ state.s156;
		state.s72 = state.s156 ^ state.s72;
		state.s162 = state.s72 ^ state.s162;
		// s23 is updated; the block below combines it with the s61/s31 terms (s186, s131, s178,
		// s139, s127) and with s7, s15 and s39 to update s32, s50 and s54.
		state.s23 = state.s162 ^ state.s23;
		// s139 here is s61 & ~s31 from the s61 block, and s127 read below is s31 & ~s61.
		state.s162 = state.s139 ^ state.s23;
		state.s72 = state.s15 | state.s162;
		state.s156 = state.s162 & state.s15;
		state.s156 = state.s162 ^ state.s156;
		state.s156 = state.s7 & ~state.s156;
		state.s162 = state.s23 & ~state.s186;
		state.s162 = state.s131 ^ state.s162;
		state.s68 = state.s162 ^ state.s68;
		state.s68 = state.s7 & ~state.s68;
		state.s66 = state.s23 & state.s178;
		state.s66 = state.s131 ^ state.s66;
		state.s66 = state.s15 | state.s66;
		state.s52 = state.s23 & ~state.s131;
		state.s52 = state.s127 ^ state.s52;
		state.s72 = state.s52 ^ state.s72;
		state.s72 = state.s7 & ~state.s72;
		state.s52 = state.s23 & state.s61;
		state.s66 = state.s52 ^ state.s66;
		state.s72 = state.s66 ^ state.s72;
		state.s72 = state.s39 & state.s72;
		state.s66 = state.s23 & ~state.s186;
		state.s66 = state.s127 ^ state.s66;
		state.s180 = state.s66 ^ state.s180;
		state.s68 = state.s180 ^ state.s68;
		state.s68 = state.s39 & state.s68;
		state.s180 = state.s23 & state.s61;
		state.s180 = state.s31 ^ state.s180;
		state.s140 = state.s180 ^ state.s140;
		state.s140 = state.s7 & state.s140;
		state.s180 = state.s23 & ~state.s131;
		state.s180 = state.s139 ^ state.s180;
		state.s140 = state.s180 ^ state.s140;
		state.s140 = state.s39 & ~state.s140;
		state.s178 = state.s23 & ~state.s178;
		state.s178 = state.s186 ^ state.s178;
		state.s58 = state.s178 ^ state.s58;
		state.s178 = state.s23 & state.s131;
		state.s178 = state.s181 ^ state.s178;
		state.s184 = state.s178 ^ state.s184;
		state.s184 = state.s7 & state.s184;
		// s83 still holds s15 | s31 from the first block; it is XORed with s178 and then joined
		// with s81, which holds s7 & ~(s31 & s15).
		state.s83 = state.s178 ^ state.s83;
		state.s81 = state.s83 ^ state.s81;
		state.s140 = state.s81 ^ state.s140;
		state.s140 = state.s140 ^ state.s122;
		state.s81 = state.s23 & state.s61;
		state.s81 = state.s61 ^ state.s81;
		state.s81 = state.s81 & state.s15;
		state.s81 = state.s7 & ~state.s81;
		state.s81 = state.s58 ^ state.s81;
		state.s58 = state.s23 & ~state.s131;
		state.s58 = state.s131 ^ state.s58;
		state.s183 = state.s58 ^ state.s183;
		state.s183 = state.s7 & state.s183;
		state.s183 = state.s39 & ~state.s183;
		state.s183 = state.s81 ^ state.s183;
		// s32 is updated and split with s159: for s32 = 0b1100 and s159 = 0b1010, s183, s81 and
		// s58 all become 0b0100, s131 = (s159 | s32) ^ s32 = 0b0010 and s83 = 0b1110.
		state.s32 = state.s183 ^ state.s32;
		state.s183 = state.s32 & ~state.s159;
		state.s81 = state.s32 & ~state.s159;
		state.s58 = state.s32 & ~state.s159;
		state.s131 = state.s159 | state.s32;
		state.s131 = state.s32 ^ state.s131;
		state.s83 = state.s159 | state.s32;
		state.s178 = state.s23 & ~state.s61;
		state.s178 = state.s139 ^ state.s178;
		state.s139 = state.s178 ^ state.s15;
		state.s184 = state.s139 ^ state.s184;
		state.s68 = state.s184 ^ state.s68;
		// s50 is updated; the next seven terms pair it with s4, which already holds its own update
		// from the s29 stage.
		state.s50 = state.s68 ^ state.s50;
		// For s50 = 0b1100 and s4 = 0b1010: s68 = 0b1110, s184 = 0b1000, s139 = 0b0110, s181 =
		// 0b0010, s186 = 0b1000, s180 = 0b0100 and s66 = 0b1110, so s186 equals s184 and s66
		// equals s68.
		state.s68 = state.s4 | state.s50;
		state.s184 = state.s50 & state.s4;
		state.s139 = state.s50 ^ state.s4;
		state.s181 = state.s4 & ~state.s50;
		state.s186 = state.s4 & ~state.s181;
		state.s180 = state.s50 & ~state.s4;
		state.s66 = state.s4 | state.s180;
		state.s178 = state.s15 | state.s178;
		state.s178 = state.s162 ^ state.s178;
		state.s156 = state.s178 ^ state.s156;
		state.s72 = state.s156 ^ state.s72;
		// s54 is updated from the s156/s72 chain that the s23 block built.
		state.s54 = state.s72 ^ state.s54;
		state.s71 = state.s56 | state.s71;
		state.s71 = state.s0 ^ state.s71;
		state.s71 = state.s71 & ~state.s36;
		state.s111 = state.s56 | state.s111;
		state.s163 = state.s111 ^ state.s163;
		state.s163 = state.s108 | state.s163;
		state.s163 = state.s99 ^ state.s163;
		// s117 is updated; the longest block follows, combining s117 with s134, s11, s161, s41,
		// s129 and s112 to update s42 again, s14, s105, s36, s38, s76 and s24.
		state.s117 = state.s163 ^ state.s117;
		// s117 and s134 give five masks over this block: for s117 = 0b1100 and s134 = 0b1010, s163
		// = 0b0100, s158 = 0b0010, s130 = 0b1110, s57 = 0b1000 and s176 = 0b0110.
		state.s163 = state.s117 & ~state.s134;
		state.s99 = state.s163 & ~state.s11;
		state.s99 = state.s117 ^ state.s99;
		state.s111 = state.s161 | state.s99;
		state.s111 = state.s117 ^ state.s111;
		state.s111 = state.s41 | state.s111;
		state.s56 = state.s163 & ~state.s161;
		state.s0 = state.s163 & ~state.s161;
		// s158 first uses its entry value to build s1 and s72, and only then is rebound to s134 &
		// ~s117.
		state.s158 = state.s117 & ~state.s158;
		state.s158 = state.s1 ^ state.s158;
		state.s1 = state.s129 & state.s158;
		state.s72 = state.s117 | state.s67;
		state.s72 = state.s72 & ~state.s129;
		state.s72 = state.s158 ^ state.s72;
		state.s158 = state.s134 & ~state.s117;
		state.s156 = state.s158 & ~state.s11;
		state.s178 = state.s156 & ~state.s161;
		state.s156 = state.s161 | state.s156;
		// s130 likewise reads its entry value for the s1 term before it is rebound to s134 | s117.
		state.s130 = state.s117 | state.s130;
		state.s130 = state.s64 ^ state.s130;
		state.s1 = state.s130 ^ state.s1;
		state.s130 = state.s134 | state.s117;
		state.s162 = state.s11 | state.s130;
		state.s127 = state.s161 | state.s130;
		state.s127 = state.s130 ^ state.s127;
		state.s52 = state.s130 & ~state.s11;
		state.s52 = state.s134 ^ state.s52;
		state.s0 = state.s52 ^ state.s0;
		state.s0 = state.s41 | state.s0;
		// s52, s147 and s17 all start as s130 & ~s11 and then diverge through different XOR and OR
		// steps.
		state.s52 = state.s130 & ~state.s11;
		state.s147 = state.s130 & ~state.s11;
		state.s94 = state.s130 & ~state.s117;
		state.s166 = state.s11 | state.s94;
		state.s166 = state.s163 ^ state.s166;
		state.s17 = state.s130 & ~state.s11;
		state.s17 = state.s161 | state.s17;
		state.s168 = state.s117 & state.s168;
		state.s168 = state.s129 & ~state.s168;
		state.s57 = state.s134 & state.s117;
		state.s185 = state.s57 & ~state.s11;
		state.s185 = state.s117 ^ state.s185;
		state.s48 = state.s161 | state.s185;
		state.s185 = state.s185 & state.s161;
		state.s185 = state.s117 ^ state.s185;
		state.s185 = state.s41 | state.s185;
		state.s96 = state.s117 & ~state.s57;
		state.s137 = state.s11 | state.s96;
		state.s137 = state.s130 ^ state.s137;
		state.s156 = state.s137 ^ state.s156;
		state.s111 = state.s156 ^ state.s111;
		state.s147 = state.s96 ^ state.s147;
		state.s73 = state.s147 ^ state.s73;
		state.s73 = state.s73 & ~state.s41;
		state.s73 = state.s127 ^ state.s73;
		state.s73 = state.s112 & ~state.s73;
		state.s178 = state.s57 ^ state.s178;
		state.s127 = state.s57 & ~state.s11;
		state.s127 = state.s158 ^ state.s127;
		state.s158 = state.s11 | state.s117;
		state.s158 = state.s130 ^ state.s158;
		state.s158 = state.s161 & ~state.s158;
		state.s158 = state.s117 ^ state.s158;
		state.s158 = state.s158 & ~state.s41;
		state.s6 = state.s6 & ~state.s117;
		state.s74 = state.s117 & state.s74;
		state.s74 = state.s98 ^ state.s74;
		state.s74 = state.s129 & state.s74;
		state.s74 = state.s176 ^ state.s74;
		state.s74 = state.s161 | state.s74;
		state.s74 = state.s1 ^ state.s74;
		// s42 changes a second time, now from the s74 chain; s74 is left as s124 | (s50 ^ (s42 &
		// ~s186)), and the final statement of the method XORs into it.
		state.s42 = state.s74 ^ state.s42;
		state.s74 = state.s42 & ~state.s186;
		state.s74 = state.s50 ^ state.s74;
		state.s74 = state.s124 | state.s74;
		// s1 is set to s42 & ~s180 with the new s42 and stays untouched until the last two
		// statements fold s177 into it.
		state.s1 = state.s42 & ~state.s180;
		state.s176 = state.s134 ^ state.s117;
		state.s98 = state.s176 & ~state.s11;
		state.s98 = state.s57 ^ state.s98;
		state.s48 = state.s98 ^ state.s48;
		state.s185 = state.s48 ^ state.s185;
		state.s162 = state.s176 ^ state.s162;
		state.s17 = state.s162 ^ state.s17;
		state.s0 = state.s17 ^ state.s0;
		state.s73 = state.s0 ^ state.s73;
		// s14 is updated and immediately paired with the s187/s22 terms from the s22 stage.
		state.s14 = state.s73 ^ state.s14;
		// s187 ^ (s14 & s187) is s187 & ~s14; the same pattern applied to s27 turns s156 into s27
		// & ~s14.
		state.s73 = state.s14 & state.s187;
		state.s73 = state.s187 ^ state.s73;
		state.s0 = state.s78 ^ state.s14;
		state.s17 = state.s14 & state.s187;
		state.s17 = state.s22 ^ state.s17;
		state.s162 = state.s14 & state.s141;
		state.s48 = state.s14 & ~state.s187;
		state.s48 = state.s187 ^ state.s48;
		state.s98 = state.s14 & state.s22;
		state.s98 = state.s141 ^ state.s98;
		state.s57 = state.s14 & state.s182;
		state.s57 = state.s3 ^ state.s57;
		state.s3 = state.s14 & state.s3;
		state.s3 = state.s104 ^ state.s3;
		state.s130 = state.s14 & ~state.s27;
		state.s130 = state.s141 ^ state.s130;
		state.s147 = state.s14 & ~state.s187;
		state.s147 = state.s22 ^ state.s147;
		state.s96 = state.s14 & ~state.s187;
		state.s96 = state.s182 ^ state.s96;
		state.s156 = state.s14 & state.s27;
		state.s156 = state.s27 ^ state.s156;
		state.s137 = state.s14 & ~state.s78;
		state.s137 = state.s104 ^ state.s137;
		state.s104 = state.s14 & state.s187;
		state.s104 = state.s182 ^ state.s104;
		state.s182 = state.s176 & ~state.s11;
		state.s182 = state.s163 ^ state.s182;
		state.s56 = state.s182 ^ state.s56;
		state.s56 = state.s56 & ~state.s41;
		state.s56 = state.s112 & ~state.s56;
		state.s182 = state.s161 | state.s176;
		state.s182 = state.s99 ^ state.s182;
		state.s182 = state.s182 & ~state.s41;
		state.s182 = state.s178 ^ state.s182;
		state.s182 = state.s112 & state.s182;
		state.s182 = state.s111 ^ state.s182;
		state.s105 = state.s182 ^ state.s105;
		state.s52 = state.s176 ^ state.s52;
		state.s52 = state.s161 | state.s52;
		state.s52 = state.s166 ^ state.s52;
		state.s158 = state.s52 ^ state.s158;
		state.s56 = state.s158 ^ state.s56;
		state.s36 = state.s56 ^ state.s36;
		// s93 becomes s129 & s117 & (entry s93) here and is completed in the s44 step near the
		// end.
		state.s172 = state.s172 & ~state.s117;
		state.s93 = state.s117 & state.s93;
		state.s93 = state.s129 & state.s93;
		state.s119 = state.s117 & ~state.s119;
		state.s119 = state.s177 ^ state.s119;
		state.s119 = state.s129 & state.s119;
		state.s119 = state.s6 ^ state.s119;
		state.s119 = state.s161 | state.s119;
		state.s173 = state.s117 & state.s173;
		state.s173 = state.s97 ^ state.s173;
		state.s173 = state.s129 & state.s173;
		state.s173 = state.s172 ^ state.s173;
		state.s173 = state.s161 | state.s173;
		state.s173 = state.s72 ^ state.s173;
		// s38 is updated for the second time, from the s173/s72 chain.
		state.s38 = state.s173 ^ state.s38;
		state.s173 = state.s161 | state.s117;
		state.s173 = state.s127 ^ state.s173;
		state.s173 = state.s41 | state.s173;
		state.s174 = state.s117 & ~state.s174;
		state.s174 = state.s60 ^ state.s174;
		state.s60 = state.s11 | state.s117;
		state.s60 = state.s161 | state.s60;
		state.s60 = state.s94 ^ state.s60;
		state.s173 = state.s60 ^ state.s173;
		state.s173 = state.s112 & ~state.s173;
		state.s173 = state.s185 ^ state.s173;
		// s76 is updated and split with s32 and s159 into the terms the s24 block masks.
		state.s76 = state.s173 ^ state.s76;
		state.s173 = state.s32 | state.s76;
		state.s185 = state.s159 | state.s173;
		state.s173 = state.s159 | state.s173;
		state.s173 = state.s76 ^ state.s173;
		state.s60 = state.s76 ^ state.s32;
		state.s94 = state.s159 | state.s60;
		state.s127 = state.s60 & ~state.s159;
		state.s72 = state.s60 ^ state.s159;
		state.s172 = state.s32 & ~state.s76;
		state.s97 = state.s32 & ~state.s172;
		state.s97 = state.s159 | state.s97;
		state.s97 = state.s172 ^ state.s97;
		state.s183 = state.s172 ^ state.s183;
		state.s127 = state.s172 ^ state.s127;
		state.s6 = state.s76 & state.s32;
		state.s6 = state.s6 ^ state.s159;
		state.s177 = state.s76 & ~state.s32;
		state.s56 = state.s32 | state.s177;
		state.s94 = state.s56 ^ state.s94;
		state.s56 = state.s56 & ~state.s159;
		state.s56 = state.s76 ^ state.s56;
		state.s158 = state.s159 | state.s177;
		state.s158 = state.s60 ^ state.s158;
		state.s60 = state.s177 & ~state.s159;
		state.s58 = state.s177 ^ state.s58;
		state.s171 = state.s117 & ~state.s171;
		state.s171 = state.s154 ^ state.s171;
		state.s171 = state.s129 & ~state.s171;
		state.s171 = state.s174 ^ state.s171;
		state.s119 = state.s171 ^ state.s119;
		// s24 is updated; the next block masks the s76/s32/s159 terms with s24 and s86.
		state.s24 = state.s119 ^ state.s24;
		state.s173 = state.s173 & ~state.s24;
		state.s173 = state.s72 ^ state.s173;
		state.s119 = state.s131 & state.s24;
		state.s119 = state.s83 ^ state.s119;
		state.s119 = state.s86 & ~state.s119;
		state.s56 = state.s24 | state.s56;
		state.s81 = state.s24 & ~state.s81;
		state.s81 = state.s94 ^ state.s81;
		state.s131 = state.s131 & state.s24;
		state.s131 = state.s185 ^ state.s131;
		state.s119 = state.s131 ^ state.s119;
		state.s131 = state.s172 & ~state.s24;
		state.s131 = state.s172 ^ state.s131;
		state.s131 = state.s86 & ~state.s131;
		state.s131 = state.s81 ^ state.s131;
		state.s158 = state.s24 & ~state.s158;
		state.s158 = state.s72 ^ state.s158;
		state.s83 = state.s24 & ~state.s83;
		state.s83 = state.s127 ^ state.s83;
		state.s83 = state.s86 & ~state.s83;
		state.s83 = state.s56 ^ state.s83;
		state.s172 = state.s24 & ~state.s172;
		state.s172 = state.s76 ^ state.s172;
		state.s172 = state.s86 & ~state.s172;
		state.s172 = state.s173 ^ state.s172;
		state.s97 = state.s97 ^ state.s24;
		state.s173 = state.s24 & ~state.s6;
		state.s173 = state.s76 ^ state.s173;
		state.s173 = state.s173 & state.s86;
		state.s173 = state.s97 ^ state.s173;
		state.s6 = state.s24 | state.s6;
		state.s6 = state.s72 ^ state.s6;
		state.s6 = state.s86 & ~state.s6;
		state.s72 = state.s32 | state.s24;
		state.s58 = state.s58 & state.s24;
		state.s58 = state.s183 ^ state.s58;
		state.s58 = state.s86 & ~state.s58;
		state.s58 = state.s158 ^ state.s58;
		state.s158 = state.s24 & ~state.s32;
		state.s60 = state.s60 & state.s24;
		state.s60 = state.s32 ^ state.s60;
		state.s6 = state.s60 ^ state.s6;
		state.s60 = state.s24 & ~state.s32;
		state.s175 = state.s117 & state.s175;
		state.s175 = state.s136 ^ state.s175;
		state.s93 = state.s175 ^ state.s93;
		state.s93 = state.s93 & ~state.s161;
		state.s64 = state.s117 & ~state.s64;
		state.s64 = state.s167 ^ state.s64;
		state.s168 = state.s64 ^ state.s168;
		state.s93 = state.s168 ^ state.s93;
		// s93 is completed with s44 before s44 is reused as scratch below; unlike the other chains
		// it is not XORed into a separate word.
		state.s93 = state.s93 ^ state.s44;
		state.s122 = state.s44 & ~state.s122;
		state.s122 = state.s102 ^ state.s122;
		state.s114 = state.s122 ^ state.s114;
		state.s71 = state.s114 ^ state.s71;
		state.s95 = state.s71 ^ state.s95;
		// s115 is updated; the block below works on s115 with s9, s134, s63, s89 and s112 and
		// updates s30 and then s40.
		state.s115 = state.s95 ^ state.s115;
		// For s115 = 0b1100 and s9 = 0b1010: s95 = s9 & ~s115 = 0b0010, s114 = 0b1000, s100 = s115
		// & ~s9 = 0b0100, and the s71 formed later is s115 ^ s9 = 0b0110.
		state.s95 = state.s9 & ~state.s115;
		state.s71 = state.s134 & state.s95;
		state.s114 = state.s115 & state.s9;
		state.s102 = state.s134 & state.s114;
		state.s102 = state.s95 ^ state.s102;
		state.s102 = state.s63 | state.s102;
		state.s95 = state.s9 | state.s115;
		state.s95 = state.s134 & ~state.s95;
		state.s95 = state.s95 & state.s63;
		state.s95 = state.s100 ^ state.s95;
		state.s100 = state.s115 & ~state.s9;
		state.s44 = state.s134 & state.s100;
		state.s44 = state.s100 ^ state.s44;
		state.s44 = state.s44 & state.s63;
		state.s71 = state.s100 ^ state.s71;
		state.s168 = state.s63 | state.s71;
		state.s71 = state.s71 & state.s63;
		state.s100 = state.s9 | state.s100;
		state.s64 = state.s134 & state.s100;
		state.s64 = state.s114 ^ state.s64;
		state.s71 = state.s64 ^ state.s71;
		state.s100 = state.s100 ^ state.s134;
		state.s100 = state.s63 & state.s100;
		state.s100 = state.s142 ^ state.s100;
		state.s100 = state.s89 & ~state.s100;
		// s148 still holds s134 & ~s9 from the s9 step; the same holds for s144 and s138 where
		// they are read in this block, and s19 keeps its s89-masked value.
		state.s142 = state.s115 & ~state.s63;
		state.s142 = state.s148 ^ state.s142;
		state.s142 = state.s89 & ~state.s142;
		state.s142 = state.s71 ^ state.s142;
		state.s142 = state.s142 & ~state.s112;
		state.s71 = state.s115 ^ state.s9;
		state.s144 = state.s71 ^ state.s144;
		state.s144 = state.s89 & state.s144;
		state.s144 = state.s95 ^ state.s144;
		state.s95 = state.s134 & ~state.s71;
		state.s95 = state.s9 ^ state.s95;
		state.s148 = state.s63 | state.s95;
		state.s95 = state.s63 | state.s95;
		state.s64 = state.s134 & ~state.s71;
		state.s64 = state.s115 ^ state.s64;
		state.s95 = state.s64 ^ state.s95;
		state.s95 = state.s89 & ~state.s95;
		state.s95 = state.s168 ^ state.s95;
		state.s95 = state.s95 & ~state.s112;
		state.s168 = state.s134 & ~state.s71;
		state.s168 = state.s63 | state.s168;
		state.s114 = state.s134 & ~state.s115;
		state.s114 = state.s71 ^ state.s114;
		state.s114 = state.s114 ^ state.s63;
		state.s138 = state.s115 ^ state.s138;
		state.s102 = state.s138 ^ state.s102;
		state.s19 = state.s102 ^ state.s19;
		state.s95 = state.s19 ^ state.s95;
		// s30 is updated, and s17 is cleared in the lanes set in the new s30.
		state.s30 = state.s95 ^ state.s30;
		state.s17 = state.s17 & ~state.s30;
		state.s95 = state.s89 & state.s138;
		state.s95 = state.s114 ^ state.s95;
		state.s142 = state.s95 ^ state.s142;
		// s40 is updated; for s40 = 0b1100 and s24 = 0b1010 the next terms give s142 = 0b0110,
		// s114 = 0b0100, s167 = 0b1110, s56 = 0b0010 and s127 = s24 & ~s56 = 0b1000.
		state.s40 = state.s142 ^ state.s40;
		state.s142 = state.s40 ^ state.s24;
		state.s95 = state.s32 | state.s40;
		state.s95 = state.s142 ^ state.s95;
		state.s114 = state.s40 & ~state.s24;
		state.s19 = state.s114 & ~state.s32;
		state.s102 = state.s114 & ~state.s32;
		state.s167 = state.s24 | state.s114;
		state.s175 = state.s167 & ~state.s32;
		state.s136 = state.s167 & ~state.s32;
		state.s136 = state.s24 ^ state.s136;
		state.s60 = state.s114 ^ state.s60;
		state.s183 = state.s114 & ~state.s32;
		state.s183 = state.s24 ^ state.s183;
		state.s97 = state.s40 | state.s24;
		state.s72 = state.s97 ^ state.s72;
		state.s97 = state.s40 & ~state.s32;
		state.s56 = state.s24 & ~state.s40;
		state.s102 = state.s56 ^ state.s102;
		state.s127 = state.s24 & ~state.s56;
		state.s175 = state.s127 ^ state.s175;
		state.s81 = state.s32 | state.s127;
		state.s81 = state.s56 ^ state.s81;
		state.s185 = state.s56 & ~state.s32;
		state.s185 = state.s167 ^ state.s185;
		state.s167 = state.s56 ^ state.s32;
		state.s94 = state.s40 & ~state.s32;
		state.s94 = state.s40 ^ state.s94;
		state.s171 = state.s40 & state.s24;
		state.s171 = state.s171 & ~state.s32;
		state.s171 = state.s127 ^ state.s171;
		// s148 here is s63 | s95 and s168 is s63 | (s134 & ~s71); both take s138 before s12 is
		// updated.
		state.s148 = state.s138 ^ state.s148;
		state.s148 = state.s89 & state.s148;
		state.s168 = state.s138 ^ state.s168;
		state.s148 = state.s168 ^ state.s148;
		state.s148 = state.s148 | state.s112;
		state.s148 = state.s144 ^ state.s148;
		state.s12 = state.s148 ^ state.s12;
		// s148 is rebound, and s71 = s115 ^ s9 is read one last time before it is reused as s138 ^
		// (s63 & s148).
		state.s148 = state.s134 & state.s115;
		state.s148 = state.s71 ^ state.s148;
		state.s71 = state.s63 & state.s148;
		state.s71 = state.s138 ^ state.s71;
		state.s100 = state.s71 ^ state.s100;
		state.s148 = state.s63 & ~state.s148;
		state.s148 = state.s64 ^ state.s148;
		state.s148 = state.s89 & state.s148;
		state.s148 = state.s44 ^ state.s148;
		state.s148 = state.s112 | state.s148;
		state.s148 = state.s100 ^ state.s148;
		// s26 is updated; the closing block pairs it with s4, s50 and their temporaries (s180,
		// s181, s186, s139) under s42 and s124.
		state.s26 = state.s148 ^ state.s26;
		// s26 & s4 ^ s4 is s4 & ~s26, so s148 becomes s42 & ~(s4 & ~s26).
		state.s148 = state.s26 & state.s4;
		state.s148 = state.s4 ^ state.s148;
		state.s148 = state.s42 & ~state.s148;
		state.s100 = state.s26 & state.s180;
		state.s100 = state.s4 ^ state.s100;
		state.s44 = state.s42 & ~state.s100;
		state.s100 = state.s42 & ~state.s100;
		state.s64 = state.s4 ^ state.s26;
		state.s64 = state.s42 & ~state.s64;
		// s139 is s50 ^ s4 here, so s71 becomes s139 & ~s26.
		state.s71 = state.s26 & state.s139;
		state.s71 = state.s139 ^ state.s71;
		state.s138 = state.s42 & ~state.s26;
		state.s144 = state.s26 & state.s4;
		state.s144 = state.s186 ^ state.s144;
		state.s144 = state.s42 & ~state.s144;
		state.s168 = state.s26 & ~state.s180;
		state.s168 = state.s181 ^ state.s168;
		state.s138 = state.s168 ^ state.s138;
		state.s148 = state.s168 ^ state.s148;
		state.s148 = state.s148 & ~state.s124;
		state.s168 = state.s26 & ~state.s4;
		state.s168 = state.s181 ^ state.s168;
		state.s168 = state.s42 & state.s168;
		state.s127 = state.s26 & state.s181;
		state.s127 = state.s181 ^ state.s127;
		state.s174 = state.s26 & ~state.s181;
		state.s174 = state.s50 ^ state.s174;
		state.s64 = state.s174 ^ state.s64;
		state.s64 = state.s64 & ~state.s124;
		// s68 still holds s4 | s50; it is masked by s26, cleared by s42, gated by OR with s124 and
		// XORed with s138.
		state.s68 = state.s26 & ~state.s68;
		state.s68 = state.s68 & ~state.s42;
		state.s68 = state.s124 | state.s68;
		state.s68 = state.s138 ^ state.s68;
		state.s138 = state.s26 & state.s50;
		state.s138 = state.s186 ^ state.s138;
		state.s138 = state.s42 & ~state.s138;
		state.s174 = state.s26 & state.s4;
		state.s174 = state.s42 & ~state.s174;
		state.s174 = state.s71 ^ state.s174;
		state.s174 = state.s174 & ~state.s124;
		// s177 = s4 ^ (s26 & ~s181) goes into s1, and s1 into s74, which ends the call.
		state.s177 = state.s26 & ~state.s181;
		state.s177 = state.s4 ^ state.s177;
		state.s1 = state.s177 ^ state.s1;
		state.s74 = state.s1 ^ state.s74;
	}
}
