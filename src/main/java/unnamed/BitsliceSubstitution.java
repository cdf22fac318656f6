/*
 * Implements BlockTransform by running a long, fixed network of AND, OR, XOR and AND-NOT steps
 * over numbered integer fields of a SliceState that is handed in at construction and kept by
 * reference. Every operator used is bitwise, so each bit position of the fields is computed
 * independently and one call evaluates the same Boolean circuit once per bit lane. Intermediate
 * values are kept in the same state fields rather than in locals. Many fields are updated by
 * XOR-folding a new term into their old value, so the outcome of a call depends on the state left
 * by whatever ran before it.
 */
package unnamed;

/**
 * Holds no data of its own besides the state reference. Everything it computes is written back
 * into that SliceState, so any other holder of the same SliceState sees the changes once
 * substitute returns.
 */
final class BitsliceSubstitution
    implements BlockTransform
{
    /**
     * Assigned only by the private constructor in this class. If it is null, the first field
     * access in substitute throws NullPointerException before any field has been changed.
     */
    private SliceState state;

    /**
     * Stores the reference itself, not a copy, so the network mutates the caller's SliceState
     * directly.
     */
    private BitsliceSubstitution(SliceState sliceState)
    {
        state = sliceState;
    }

    /**
     * The byte argument is discarded and construction is delegated, so instances built with
     * different byte values behave identically.
     */
    BitsliceSubstitution(SliceState sliceState, byte ignored)
    {
        this(sliceState);
    }

    /**
     * Runs one pass of the bitsliced Boolean network over the shared slice state.
     * The byte arrays are not read.
     */
    @Override
    public final void substitute(byte input[], byte output[])
    {
        // The opening block combines x29, x45, x53 and x103. x118 is overwritten three times in a
        // row, so each read gets the most recent assignment. Example lane: x29=1, x45=0 gives
        // x118=1 here, which flips that lane of x149 on the next line.
        state.x118 = state.x29 & ~state.x45;
        state.x149 = state.x118 ^ state.x149;
        state.x118 = state.x53 | state.x45;
        state.x118 = state.x103 ^ state.x118;
        state.x88 = state.x45 ^ state.x29;
        state.x141 = state.x88 ^ state.x53;
        state.x77 = state.x88 & ~state.x53;
        state.x139 = state.x45 & state.x29;
        // Together with the next step this leaves x140 equal to x139 & x53. Trace: x139=1, x53=0
        // gives 1, then 1^1=0; x139=1, x53=1 gives 0, then 1^0=1.
        state.x140 = state.x139 & ~state.x53;
        state.x140 = state.x139 ^ state.x140;
        state.x159 = state.x53 | state.x139;
        state.x159 = state.x103 ^ state.x159;
        state.x112 = state.x53 | state.x139;
        state.x104 = state.x29 & ~state.x139;
        state.x67 = state.x53 | state.x104;
        state.x67 = state.x103 ^ state.x67;
        // The pair yields x164 = x45 ^ (x139 & ~x53), and x129 below follows the same shape with
        // x29. Both are read only after x37 is folded further down, so they must be computed here,
        // while x139 still holds x45 & x29.
        state.x164 = state.x139 & ~state.x53;
        state.x164 = state.x45 ^ state.x164;
        state.x129 = state.x139 & ~state.x53;
        state.x129 = state.x29 ^ state.x129;
        // A second chain begins from x34. x82 keeps only the lanes where x34 is clear, then takes
        // x99; x72 is built the same way from x100 and x50. The result is folded into x7, which
        // later steps use as a mask, so this fold has to come before those steps.
        state.x82 = state.x82 & ~state.x34;
        state.x82 = state.x99 ^ state.x82;
        state.x72 = state.x34 | state.x72;
        state.x72 = state.x100 ^ state.x72;
        state.x72 = state.x50 & ~state.x72;
        state.x72 = state.x82 ^ state.x72;
        state.x7 = state.x72 ^ state.x7;
        // Cascade of folds: x72 goes into x133, the new x133 into x73, the new x73 into x85, and
        // the new x85 into x25. A single flipped lane of x72 therefore flips the same lane of x25.
        state.x72 = state.x26 & state.x34;
        state.x72 = state.x2 ^ state.x72;
        state.x133 = state.x72 ^ state.x133;
        state.x73 = state.x133 ^ state.x73;
        state.x85 = state.x73 ^ state.x85;
        state.x25 = state.x85 ^ state.x25;
        // x85, x73 and x133 are overwritten right after the cascade, so their folded values only
        // reach later steps through x25. Each new value is a combination of x25 and x17.
        state.x85 = state.x17 & ~state.x25;
        state.x73 = state.x25 | state.x17;
        // (x25 | x17) ^ x17 equals x25 & ~x17. Trace: x25=1, x17=1 gives 1^1=0; x25=1, x17=0 gives
        // 1^0=1. The next steps then mask it by x33 and clear the lanes where x9 is set.
        state.x133 = state.x25 | state.x17;
        state.x133 = state.x17 ^ state.x133;
        state.x133 = state.x33 & ~state.x133;
        state.x133 = state.x133 & ~state.x9;
        state.x106 = state.x25 | state.x106;
        // Next cascade: x117 is cleared where x34 is set and mixed with x155, then folded into
        // x132 and on into x57. The new x57 is the pivot for most of the following terms with x41,
        // x33 and x3.
        state.x117 = state.x117 & ~state.x34;
        state.x117 = state.x155 ^ state.x117;
        state.x132 = state.x117 ^ state.x132;
        state.x57 = state.x132 ^ state.x57;
        state.x132 = state.x57 & state.x41;
        state.x147 = state.x132 ^ state.x147;
        // x147 ends as x57 ^ ((x132 ^ old x147) | x3). Here x132 already means x57 & x41, because
        // it was reassigned one step earlier.
        state.x147 = state.x147 | state.x3;
        state.x147 = state.x57 ^ state.x147;
        state.x117 = state.x33 & state.x132;
        state.x117 = state.x132 ^ state.x117;
        state.x102 = state.x117 ^ state.x102;
        state.x102 = state.x25 | state.x102;
        // x155 and x72 both start as x33 & ~x117. x72 is then reduced to x3 & ~x72, and x155 is
        // rebuilt with x66 once that value exists.
        state.x117 = state.x41 & ~state.x132;
        state.x155 = state.x33 & ~state.x117;
        state.x72 = state.x33 & ~state.x117;
        state.x72 = state.x3 & ~state.x72;
        state.x82 = state.x117 ^ state.x33;
        // x100 becomes x33 & x41 & ~x57, and x99 becomes x3 & ~x100. Because x99 reads the new
        // x100, swapping the two steps would change x99.
        state.x100 = state.x41 & ~state.x57;
        state.x100 = state.x33 & state.x100;
        state.x99 = state.x3 & ~state.x100;
        state.x119 = state.x57 ^ state.x119;
        state.x74 = state.x119 | state.x3;
        state.x74 = state.x25 | state.x74;
        state.x74 = state.x119 ^ state.x74;
        state.x74 = state.x49 | state.x74;
        state.x119 = state.x33 & state.x57;
        state.x56 = state.x119 & ~state.x3;
        // x124 = x57 & ~x41 is folded into x154, and that new x154 then masks x3 before x25 is
        // ORed in. x124 is rebuilt from scratch several times further on, so only its latest value
        // counts at each read.
        state.x124 = state.x57 & ~state.x41;
        state.x154 = state.x124 ^ state.x154;
        state.x124 = state.x3 & state.x154;
        state.x124 = state.x25 | state.x124;
        state.x138 = state.x57 | state.x41;
        state.x66 = state.x138 ^ state.x66;
        state.x72 = state.x66 ^ state.x72;
        state.x102 = state.x72 ^ state.x102;
        state.x99 = state.x138 ^ state.x99;
        state.x99 = state.x99 & ~state.x25;
        state.x72 = state.x3 & ~state.x57;
        // x66 = x57 ^ x41 is read seven times afterwards and never reassigned in this method.
        // Moving it earlier, before x57 is final, would change every one of those terms.
        state.x66 = state.x57 ^ state.x41;
        // The x81 chain mixes x33, x117, x3, x119, x25, x56, x49 and x102, then folds the result
        // into x105. x105 later serves as an OR or AND-NOT mask in the x26 block, so it must be
        // set before that block.
        state.x81 = state.x33 & state.x66;
        state.x81 = state.x117 ^ state.x81;
        state.x81 = state.x3 & ~state.x81;
        state.x81 = state.x119 ^ state.x81;
        state.x81 = state.x81 & ~state.x25;
        state.x81 = state.x56 ^ state.x81;
        state.x81 = state.x49 | state.x81;
        state.x81 = state.x102 ^ state.x81;
        state.x105 = state.x81 ^ state.x105;
        state.x143 = state.x66 ^ state.x143;
        state.x143 = state.x143 ^ state.x3;
        state.x155 = state.x66 ^ state.x155;
        state.x155 = state.x155 & ~state.x3;
        state.x155 = state.x82 ^ state.x155;
        // x106, which was ORed with x25 near the start, is XORed with the x155 term here. It feeds
        // the x124 chain that is folded into x0.
        state.x106 = state.x155 ^ state.x106;
        state.x155 = state.x3 & state.x66;
        state.x155 = state.x82 ^ state.x155;
        state.x99 = state.x155 ^ state.x99;
        state.x155 = state.x33 & state.x66;
        state.x155 = state.x132 ^ state.x155;
        state.x155 = state.x155 | state.x3;
        state.x155 = state.x154 ^ state.x155;
        state.x124 = state.x155 ^ state.x124;
        state.x124 = state.x124 & ~state.x49;
        state.x124 = state.x106 ^ state.x124;
        // x0 is folded here and is read afterwards as a mask together with x62, x32, x24 and x54.
        // All of those later steps see this post-fold value.
        state.x0 = state.x124 ^ state.x0;
        state.x124 = state.x33 & ~state.x66;
        state.x124 = state.x138 ^ state.x124;
        state.x124 = state.x124 | state.x3;
        state.x124 = state.x100 ^ state.x124;
        state.x124 = state.x124 & ~state.x25;
        state.x124 = state.x143 ^ state.x124;
        state.x74 = state.x124 ^ state.x74;
        // x74 collects terms built from x119, x25, x49 and the last x124 chain, and is folded into
        // x14. x14 is not read again within this method.
        state.x14 = state.x74 ^ state.x14;
        state.x144 = state.x66 ^ state.x144;
        state.x72 = state.x144 ^ state.x72;
        state.x72 = state.x25 | state.x72;
        state.x72 = state.x147 ^ state.x72;
        state.x72 = state.x72 | state.x49;
        state.x72 = state.x99 ^ state.x72;
        // x36 is folded here, then ORed with x6 into x72. x36 reappears as a mask throughout the
        // later x28 and x44 blocks.
        state.x36 = state.x72 ^ state.x36;
        state.x72 = state.x6 | state.x36;
        // Third input group: x130 and x59 go through x18 into x48. The new x48 then gates x150,
        // x131, x93, x107, x111 and x115. For example, x48 & ~x150 keeps a lane only where x48 is
        // 1 and the old x150 was 0.
        state.x59 = state.x130 | state.x59;
        state.x59 = state.x18 ^ state.x59;
        state.x48 = state.x59 ^ state.x48;
        state.x70 = state.x70 & state.x48;
        state.x70 = state.x123 ^ state.x70;
        state.x150 = state.x48 & ~state.x150;
        state.x150 = state.x122 ^ state.x150;
        state.x150 = state.x150 & ~state.x86;
        state.x131 = state.x48 & ~state.x131;
        state.x131 = state.x153 ^ state.x131;
        state.x93 = state.x48 & ~state.x93;
        state.x93 = state.x114 ^ state.x93;
        state.x93 = state.x86 | state.x93;
        state.x93 = state.x70 ^ state.x93;
        // x37 is folded from the x93 chain and becomes the hub for the next block. The earlier
        // temporaries x118, x112, x159, x140 and x88 are each rebuilt from it, so they must
        // already hold their opening-block values when it changes.
        state.x37 = state.x93 ^ state.x37;
        state.x93 = state.x37 | state.x103;
        state.x93 = state.x157 ^ state.x93;
        state.x93 = state.x7 & ~state.x93;
        state.x141 = state.x141 ^ state.x37;
        state.x157 = state.x37 & ~state.x146;
        state.x157 = state.x140 ^ state.x157;
        state.x70 = state.x157 & state.x7;
        state.x70 = state.x157 ^ state.x70;
        state.x70 = state.x61 & ~state.x70;
        state.x112 = state.x37 | state.x112;
        state.x112 = state.x77 ^ state.x112;
        state.x112 = state.x7 & state.x112;
        state.x159 = state.x159 & ~state.x37;
        state.x159 = state.x89 ^ state.x159;
        state.x159 = state.x7 & ~state.x159;
        state.x118 = state.x37 & ~state.x118;
        state.x118 = state.x146 ^ state.x118;
        state.x159 = state.x118 ^ state.x159;
        state.x158 = state.x158 & ~state.x37;
        state.x158 = state.x53 ^ state.x158;
        state.x93 = state.x158 ^ state.x93;
        state.x93 = state.x61 & state.x93;
        state.x140 = state.x140 & ~state.x37;
        state.x140 = state.x139 ^ state.x140;
        state.x140 = state.x7 & ~state.x140;
        state.x140 = state.x141 ^ state.x140;
        state.x93 = state.x140 ^ state.x93;
        // x2 is folded here. The following temporaries read the new x2: x93, x140 and x158 are all
        // x135 | x2, and x141 is x135 & ~x2.
        state.x2 = state.x93 ^ state.x2;
        state.x93 = state.x135 | state.x2;
        state.x140 = state.x135 | state.x2;
        state.x141 = state.x135 & ~state.x2;
        state.x158 = state.x135 | state.x2;
        // (x2 | x135) ^ x135 leaves x2 & ~x135. Trace: x2=1, x135=0 gives 1; x2=1, x135=1 gives
        // 1^1=0; x2=0 gives 0 in both cases.
        state.x118 = state.x2 | state.x135;
        state.x118 = state.x135 ^ state.x118;
        state.x103 = state.x37 | state.x103;
        state.x103 = state.x149 ^ state.x103;
        state.x67 = state.x37 | state.x67;
        state.x67 = state.x146 ^ state.x67;
        state.x112 = state.x67 ^ state.x112;
        state.x67 = state.x21 & ~state.x37;
        state.x146 = state.x146 & ~state.x37;
        state.x146 = state.x164 ^ state.x146;
        // x164 = x37 | x5; x149 and x89 both become x21 & x164. x164 & ~x5 then reduces to x37 &
        // ~x5, so for x37=1, x5=1 the lane becomes 0.
        state.x164 = state.x37 | state.x5;
        state.x149 = state.x21 & state.x164;
        state.x89 = state.x21 & state.x164;
        state.x164 = state.x164 & ~state.x5;
        state.x149 = state.x164 ^ state.x149;
        state.x149 = state.x29 & ~state.x149;
        state.x164 = state.x21 & ~state.x37;
        state.x157 = state.x21 & state.x37;
        state.x114 = state.x5 & ~state.x37;
        state.x89 = state.x114 ^ state.x89;
        state.x101 = state.x89 ^ state.x101;
        state.x101 = state.x84 & state.x101;
        state.x114 = state.x21 & state.x114;
        state.x114 = state.x5 ^ state.x114;
        state.x89 = state.x37 & state.x5;
        state.x157 = state.x89 ^ state.x157;
        state.x157 = state.x29 & ~state.x157;
        state.x157 = state.x114 ^ state.x157;
        state.x153 = state.x21 & state.x89;
        state.x153 = state.x29 & ~state.x153;
        state.x153 = state.x120 ^ state.x153;
        state.x101 = state.x153 ^ state.x101;
        // x153 reads x101 before x101 is overwritten with x121 & x101. Swapping these two steps
        // would make x153 equal x121 alone, because (x121 & x101) | x121 = x121.
        state.x153 = state.x101 | state.x121;
        state.x101 = state.x121 & state.x101;
        state.x120 = state.x21 & ~state.x89;
        state.x120 = state.x29 & ~state.x120;
        state.x122 = state.x21 & ~state.x89;
        state.x122 = state.x37 ^ state.x122;
        state.x96 = state.x122 ^ state.x96;
        state.x96 = state.x84 & ~state.x96;
        state.x164 = state.x89 ^ state.x164;
        state.x122 = state.x29 & state.x164;
        state.x122 = state.x114 ^ state.x122;
        state.x122 = state.x84 & ~state.x122;
        state.x164 = state.x29 & state.x164;
        state.x89 = state.x5 & ~state.x89;
        state.x67 = state.x89 ^ state.x67;
        state.x164 = state.x67 ^ state.x164;
        state.x164 = state.x84 & ~state.x164;
        state.x164 = state.x157 ^ state.x164;
        state.x89 = state.x21 & ~state.x89;
        state.x89 = state.x37 ^ state.x89;
        state.x149 = state.x89 ^ state.x149;
        state.x96 = state.x149 ^ state.x96;
        state.x149 = state.x96 | state.x121;
        state.x149 = state.x164 ^ state.x149;
        state.x149 = state.x149 ^ state.x48;
        state.x158 = state.x149 & ~state.x158;
        state.x96 = state.x121 & state.x96;
        state.x96 = state.x164 ^ state.x96;
        // x34 is folded with the x96 term. x96 is then immediately reused as x118 & ~x34, which
        // reads the post-fold x34.
        state.x34 = state.x96 ^ state.x34;
        state.x96 = state.x118 & ~state.x34;
        state.x120 = state.x89 ^ state.x120;
        state.x122 = state.x120 ^ state.x122;
        state.x101 = state.x122 ^ state.x101;
        // x52 and x62 are folded from two x121-gated variants of the same x122 term. Both then act
        // as masks: x52 in the x60 block and x62 in the x8 block.
        state.x52 = state.x101 ^ state.x52;
        state.x153 = state.x122 ^ state.x153;
        state.x62 = state.x153 ^ state.x62;
        // x0 ^ (x62 & ~x0) equals x62 | x0. Trace: x62=1, x0=0 gives 1; x62=0, x0=1 gives 1; both
        // 1 gives 0^1=1. x122 then takes x62 & x0.
        state.x153 = state.x62 & ~state.x0;
        state.x153 = state.x0 ^ state.x153;
        state.x122 = state.x62 & state.x0;
        state.x88 = state.x37 | state.x88;
        state.x88 = state.x129 ^ state.x88;
        state.x88 = state.x7 & ~state.x88;
        state.x88 = state.x146 ^ state.x88;
        state.x70 = state.x88 ^ state.x70;
        // x22 is folded from the x88 and x70 chain. x4 follows from the x98 chain, gated by x61
        // and x112.
        state.x22 = state.x70 ^ state.x22;
        state.x98 = state.x37 | state.x98;
        state.x98 = state.x77 ^ state.x98;
        state.x98 = state.x7 & ~state.x98;
        state.x98 = state.x104 ^ state.x98;
        state.x98 = state.x61 & ~state.x98;
        state.x98 = state.x112 ^ state.x98;
        state.x4 = state.x98 ^ state.x4;
        // These steps tabulate x4 against x20: x98 = both set, x112 and x70 = x20 & ~x4, x104 and
        // x101 = x4 & ~x20, x146 = XOR, x129 = OR. Later steps pick from this set instead of
        // recomputing.
        state.x98 = state.x4 & state.x20;
        state.x112 = state.x20 & ~state.x98;
        state.x104 = state.x4 & ~state.x20;
        state.x77 = state.x104 & ~state.x36;
        state.x70 = state.x20 & ~state.x4;
        state.x88 = state.x36 & state.x70;
        state.x146 = state.x4 ^ state.x20;
        state.x129 = state.x20 | state.x4;
        state.x101 = state.x129 & ~state.x20;
        state.x139 = state.x37 | state.x139;
        state.x139 = state.x113 ^ state.x139;
        state.x139 = state.x139 & state.x7;
        state.x139 = state.x103 ^ state.x139;
        state.x139 = state.x139 & state.x61;
        state.x139 = state.x159 ^ state.x139;
        // x16 is folded from a chain that takes x37, x113, x7, x103, x61 and x159 in that order.
        state.x16 = state.x139 ^ state.x16;
        state.x107 = state.x48 & ~state.x107;
        state.x107 = state.x13 ^ state.x107;
        state.x107 = state.x86 | state.x107;
        state.x111 = state.x48 & state.x111;
        state.x111 = state.x110 ^ state.x111;
        state.x150 = state.x111 ^ state.x150;
        // x15 is folded here, and x150 = x15 ^ x39 seeds the x31-gated terms that follow. x15 is
        // folded a second time much further down, from the x40 chain.
        state.x15 = state.x150 ^ state.x15;
        state.x150 = state.x15 ^ state.x39;
        state.x111 = state.x150 & state.x31;
        state.x111 = state.x151 ^ state.x111;
        state.x71 = state.x111 ^ state.x71;
        // x111 = x15 & ~x61 is read by several steps before it is replaced by x39 | x111. x110,
        // x13 and x151 therefore capture the narrower value.
        state.x111 = state.x15 & ~state.x61;
        state.x151 = state.x61 | state.x111;
        state.x151 = state.x151 & ~state.x39;
        state.x110 = state.x111 & ~state.x39;
        state.x110 = state.x111 ^ state.x110;
        state.x110 = state.x110 & state.x31;
        state.x13 = state.x111 ^ state.x39;
        state.x13 = state.x31 & state.x13;
        state.x111 = state.x39 | state.x111;
        state.x139 = state.x15 ^ state.x61;
        state.x136 = state.x139 ^ state.x136;
        state.x159 = state.x15 & ~state.x39;
        state.x68 = state.x159 ^ state.x68;
        state.x68 = state.x68 & ~state.x23;
        // x159 is assigned x15 & ~x39 twice, and x68 is folded from the first copy in between. The
        // second copy restarts the chain that becomes x159 | x23.
        state.x159 = state.x15 & ~state.x39;
        state.x159 = state.x139 ^ state.x159;
        state.x159 = state.x159 & state.x31;
        state.x159 = state.x151 ^ state.x159;
        state.x159 = state.x23 | state.x159;
        state.x151 = state.x15 | state.x61;
        state.x103 = state.x31 & ~state.x151;
        state.x103 = state.x150 ^ state.x103;
        state.x79 = state.x103 ^ state.x79;
        state.x151 = state.x39 | state.x151;
        state.x151 = state.x15 ^ state.x151;
        state.x103 = state.x61 & ~state.x15;
        state.x150 = state.x61 & ~state.x103;
        state.x150 = state.x39 | state.x150;
        state.x150 = state.x103 ^ state.x150;
        state.x150 = state.x31 & state.x150;
        state.x150 = state.x139 ^ state.x150;
        state.x160 = state.x150 ^ state.x160;
        state.x76 = state.x103 ^ state.x76;
        state.x76 = state.x76 & ~state.x23;
        state.x76 = state.x110 ^ state.x76;
        state.x76 = state.x7 & ~state.x76;
        state.x76 = state.x79 ^ state.x76;
        // x32 is folded from the x76 chain. The steps that follow tabulate it against x16: x76 =
        // x32 & ~x16, x79 and x150 = x32 & x16, x120 = x16 & ~x32, x89 and x113 = x16 | x32, x164
        // = XOR.
        state.x32 = state.x76 ^ state.x32;
        state.x76 = state.x32 & ~state.x16;
        // x32 & ~(x32 & ~x16) equals x32 & x16. Trace: x32=1, x16=0 gives 1 & ~1 = 0; x32=1, x16=1
        // gives 1 & ~0 = 1.
        state.x79 = state.x32 & ~state.x76;
        state.x110 = state.x0 | state.x32;
        state.x150 = state.x32 & state.x16;
        state.x139 = state.x150 & state.x0;
        state.x113 = state.x16 | state.x32;
        state.x120 = state.x16 & ~state.x32;
        state.x89 = state.x120 | state.x32;
        state.x164 = state.x16 ^ state.x32;
        state.x157 = state.x0 | state.x164;
        state.x103 = state.x39 | state.x103;
        state.x13 = state.x103 ^ state.x13;
        state.x142 = state.x13 ^ state.x142;
        state.x142 = state.x7 & state.x142;
        state.x142 = state.x160 ^ state.x142;
        // x50 is folded from x13 and x160, gated by x7. x142 is then reused as x15 & x61.
        state.x50 = state.x142 ^ state.x50;
        state.x142 = state.x15 & state.x61;
        state.x111 = state.x142 ^ state.x111;
        state.x111 = state.x31 | state.x111;
        state.x111 = state.x128 ^ state.x111;
        state.x94 = state.x111 ^ state.x94;
        state.x94 = state.x94 & state.x7;
        state.x94 = state.x71 ^ state.x94;
        // x28 is folded and combined with x6 and x36. x160 and x128 both end as x6 & ~x28 & ~x36,
        // and x13 keeps x6 & ~x28 without the x36 mask.
        state.x28 = state.x94 ^ state.x28;
        state.x94 = state.x28 | state.x6;
        state.x94 = state.x36 & ~state.x94;
        state.x71 = state.x28 | state.x36;
        state.x111 = state.x28 | state.x6;
        state.x128 = state.x6 & ~state.x28;
        state.x160 = state.x128 & ~state.x36;
        state.x128 = state.x128 & ~state.x36;
        state.x13 = state.x6 & ~state.x28;
        // x142, which still holds x15 & x61, is cleared where x39 is set. It is then used both
        // ANDed with x31 and with x31's complement.
        state.x142 = state.x142 & ~state.x39;
        state.x103 = state.x142 & state.x31;
        state.x103 = state.x136 ^ state.x103;
        state.x68 = state.x103 ^ state.x68;
        state.x68 = state.x7 & ~state.x68;
        state.x142 = state.x31 & ~state.x142;
        state.x142 = state.x151 ^ state.x142;
        state.x159 = state.x142 ^ state.x159;
        state.x68 = state.x159 ^ state.x68;
        // x54 is folded from the x68 chain, and x68 is rebuilt as x54 & ~x0 from the new value.
        state.x54 = state.x68 ^ state.x54;
        state.x68 = state.x54 & ~state.x0;
        state.x115 = state.x48 & ~state.x115;
        state.x115 = state.x95 ^ state.x115;
        state.x107 = state.x115 ^ state.x107;
        // x19 is folded from x48-gated terms. Most steps up to the x42, x38 and x24 folds combine
        // it with x3, x11, x35, x91, x92, x116, x134, x57 and x27.
        state.x19 = state.x107 ^ state.x19;
        state.x107 = state.x3 & ~state.x19;
        state.x107 = state.x134 ^ state.x107;
        state.x107 = state.x107 & ~state.x11;
        state.x162 = state.x19 | state.x162;
        state.x162 = state.x91 ^ state.x162;
        state.x162 = state.x162 ^ state.x11;
        state.x115 = state.x92 & ~state.x19;
        state.x115 = state.x116 ^ state.x115;
        state.x95 = state.x19 | state.x91;
        state.x95 = state.x3 ^ state.x95;
        state.x108 = state.x95 ^ state.x108;
        state.x95 = state.x35 & ~state.x19;
        state.x95 = state.x92 ^ state.x95;
        state.x95 = state.x95 & state.x11;
        state.x159 = state.x19 | state.x35;
        state.x159 = state.x91 ^ state.x159;
        state.x159 = state.x11 | state.x159;
        state.x142 = state.x19 | state.x35;
        state.x151 = state.x116 ^ state.x19;
        state.x151 = state.x11 & ~state.x151;
        state.x151 = state.x142 ^ state.x151;
        state.x151 = state.x57 | state.x151;
        state.x142 = state.x3 & ~state.x19;
        state.x142 = state.x11 | state.x142;
        // x134 ^ (x134 & ~x19) equals x134 & x19. This value feeds x126, x107, x95 and x161 before
        // x103 is reused as x11 | x19.
        state.x103 = state.x134 & ~state.x19;
        state.x103 = state.x134 ^ state.x103;
        state.x126 = state.x103 ^ state.x126;
        state.x126 = state.x57 | state.x126;
        state.x107 = state.x103 ^ state.x107;
        state.x107 = state.x57 | state.x107;
        state.x95 = state.x103 ^ state.x95;
        state.x95 = state.x95 & ~state.x57;
        state.x95 = state.x19 ^ state.x95;
        state.x95 = state.x27 & ~state.x95;
        state.x161 = state.x103 ^ state.x161;
        state.x103 = state.x11 | state.x19;
        state.x151 = state.x103 ^ state.x151;
        state.x151 = state.x27 & ~state.x151;
        state.x103 = state.x116 & ~state.x19;
        state.x103 = state.x35 ^ state.x103;
        state.x103 = state.x103 & state.x11;
        state.x103 = state.x35 ^ state.x103;
        state.x103 = state.x57 | state.x103;
        state.x136 = state.x19 | state.x91;
        state.x134 = state.x134 & ~state.x19;
        state.x134 = state.x92 ^ state.x134;
        state.x75 = state.x134 ^ state.x75;
        state.x75 = state.x75 & ~state.x57;
        state.x75 = state.x162 ^ state.x75;
        state.x162 = state.x125 & ~state.x19;
        state.x162 = state.x3 ^ state.x162;
        state.x162 = state.x162 & state.x11;
        state.x162 = state.x136 ^ state.x162;
        state.x126 = state.x162 ^ state.x126;
        state.x116 = state.x116 & ~state.x19;
        state.x116 = state.x91 ^ state.x116;
        state.x91 = state.x11 & ~state.x116;
        state.x91 = state.x115 ^ state.x91;
        state.x103 = state.x91 ^ state.x103;
        state.x151 = state.x103 ^ state.x151;
        // x42 and x38 are folded here from two separate x19 chains. x24 follows from a third
        // chain, gated by x27.
        state.x42 = state.x151 ^ state.x42;
        state.x142 = state.x116 ^ state.x142;
        state.x107 = state.x142 ^ state.x107;
        state.x95 = state.x107 ^ state.x95;
        state.x38 = state.x95 ^ state.x38;
        state.x163 = state.x19 | state.x163;
        state.x163 = state.x125 ^ state.x163;
        state.x159 = state.x163 ^ state.x159;
        state.x159 = state.x159 & ~state.x57;
        state.x159 = state.x161 ^ state.x159;
        state.x159 = state.x27 & ~state.x159;
        state.x159 = state.x126 ^ state.x159;
        state.x24 = state.x159 ^ state.x24;
        // x159 = x2 | x24 updates x93 and then x158. The same x159 is then ORed with x135 and
        // x149, so the first value is read before it is widened.
        state.x159 = state.x2 | state.x24;
        state.x93 = state.x159 ^ state.x93;
        state.x158 = state.x93 ^ state.x158;
        state.x158 = state.x32 & ~state.x158;
        state.x159 = state.x135 | state.x159;
        state.x159 = state.x149 | state.x159;
        state.x89 = state.x24 & state.x89;
        state.x89 = state.x32 ^ state.x89;
        state.x126 = state.x135 | state.x24;
        state.x161 = state.x24 & state.x120;
        // x125 = x2 ^ x24, x89 = x2 & ~x24 and x103 = x24 & x2 give the three partial products
        // that the following chain combines with x135, x149 and x32.
        state.x125 = state.x2 ^ state.x24;
        state.x95 = state.x149 | state.x125;
        state.x107 = state.x125 & ~state.x135;
        state.x107 = state.x2 ^ state.x107;
        state.x142 = state.x125 ^ state.x135;
        state.x116 = state.x125 & ~state.x135;
        state.x151 = state.x24 & state.x32;
        state.x151 = state.x0 | state.x151;
        state.x151 = state.x89 ^ state.x151;
        state.x89 = state.x2 & ~state.x24;
        state.x103 = state.x89 & ~state.x135;
        state.x103 = state.x103 & ~state.x149;
        state.x159 = state.x89 ^ state.x159;
        state.x159 = state.x32 & ~state.x159;
        state.x91 = state.x89 | state.x24;
        state.x115 = state.x91 ^ state.x135;
        state.x103 = state.x115 ^ state.x103;
        state.x89 = state.x89 & ~state.x149;
        state.x89 = state.x93 ^ state.x89;
        state.x89 = state.x32 & state.x89;
        state.x89 = state.x103 ^ state.x89;
        state.x103 = state.x24 & state.x2;
        state.x93 = state.x103 & ~state.x149;
        state.x93 = state.x107 ^ state.x93;
        state.x93 = state.x32 & ~state.x93;
        // x103 ^ (x103 & ~x135) equals x103 & x135, i.e. x24 & x2 & x135. Trace: x135=0 gives x103
        // ^ x103 = 0; x135=1 gives x103 ^ 0 = x103.
        state.x115 = state.x103 & ~state.x135;
        state.x115 = state.x103 ^ state.x115;
        state.x95 = state.x115 ^ state.x95;
        state.x95 = state.x32 & ~state.x95;
        state.x115 = state.x115 & ~state.x149;
        state.x115 = state.x126 ^ state.x115;
        state.x93 = state.x115 ^ state.x93;
        state.x103 = state.x149 | state.x103;
        state.x103 = state.x142 ^ state.x103;
        state.x159 = state.x103 ^ state.x159;
        state.x103 = state.x164 ^ state.x24;
        state.x142 = state.x24 & ~state.x120;
        state.x142 = state.x150 ^ state.x142;
        state.x115 = state.x24 & state.x150;
        state.x157 = state.x115 ^ state.x157;
        state.x115 = state.x24 & ~state.x135;
        state.x140 = state.x24 ^ state.x140;
        state.x126 = state.x149 & ~state.x140;
        state.x126 = state.x107 ^ state.x126;
        state.x95 = state.x126 ^ state.x95;
        state.x126 = state.x24 & ~state.x164;
        state.x126 = state.x164 ^ state.x126;
        state.x113 = state.x24 & ~state.x113;
        state.x113 = state.x120 ^ state.x113;
        // x107 = x24 & ~x2, and x24 & ~x107 turns x162 into x24 & x2. x162 then feeds x136, x116
        // and x115.
        state.x107 = state.x24 & ~state.x2;
        state.x162 = state.x24 & ~state.x107;
        state.x136 = state.x135 | state.x162;
        state.x136 = state.x125 ^ state.x136;
        state.x136 = state.x136 & ~state.x149;
        state.x136 = state.x140 ^ state.x136;
        state.x158 = state.x136 ^ state.x158;
        state.x116 = state.x162 ^ state.x116;
        state.x115 = state.x162 ^ state.x115;
        // x162 is reused as x107 & x135, by the same XOR trick. In the step after next, (x135 |
        // x107) ^ x107 gives x135 & ~x107.
        state.x162 = state.x107 & ~state.x135;
        state.x162 = state.x107 ^ state.x162;
        state.x136 = state.x32 & ~state.x162;
        state.x140 = state.x135 | state.x107;
        state.x140 = state.x107 ^ state.x140;
        state.x140 = state.x149 & ~state.x140;
        state.x140 = state.x125 ^ state.x140;
        state.x136 = state.x140 ^ state.x136;
        state.x140 = state.x149 | state.x107;
        state.x140 = state.x115 ^ state.x140;
        state.x140 = state.x32 & state.x140;
        state.x140 = state.x162 ^ state.x140;
        state.x107 = state.x135 | state.x107;
        state.x107 = state.x91 ^ state.x107;
        state.x107 = state.x149 | state.x107;
        state.x107 = state.x116 ^ state.x107;
        // x107 ends its chain with an XOR of x32. It is read again only after being reassigned in
        // the x40 chain below.
        state.x107 = state.x107 ^ state.x32;
        // The x116, x91, x113, x79 and x161 chains each mix a combination of x24 and x32 with x0,
        // producing the terms that the x8 block masks next.
        state.x116 = state.x24 & ~state.x76;
        state.x116 = state.x79 ^ state.x116;
        state.x91 = state.x0 | state.x116;
        state.x91 = state.x113 ^ state.x91;
        state.x116 = state.x0 | state.x116;
        state.x116 = state.x76 ^ state.x116;
        state.x113 = state.x24 & ~state.x32;
        state.x113 = state.x120 ^ state.x113;
        state.x113 = state.x0 | state.x113;
        state.x113 = state.x142 ^ state.x113;
        state.x79 = state.x24 & ~state.x79;
        state.x79 = state.x164 ^ state.x79;
        state.x79 = state.x0 | state.x79;
        state.x79 = state.x161 ^ state.x79;
        // x32 ^ (x24 & ~x32) equals x24 | x32. Trace: x24=1, x32=0 gives 0^1=1; x24=0, x32=1 gives
        // 1^0=1; both set gives 1^0=1.
        state.x161 = state.x24 & ~state.x32;
        state.x161 = state.x32 ^ state.x161;
        state.x164 = state.x161 & ~state.x0;
        state.x164 = state.x24 ^ state.x164;
        state.x161 = state.x0 | state.x161;
        state.x76 = state.x24 & state.x76;
        state.x76 = state.x32 ^ state.x76;
        state.x161 = state.x76 ^ state.x161;
        state.x142 = state.x0 | state.x76;
        state.x142 = state.x103 ^ state.x142;
        state.x120 = state.x24 & ~state.x32;
        state.x120 = state.x0 | state.x120;
        state.x120 = state.x126 ^ state.x120;
        state.x150 = state.x24 & state.x150;
        state.x150 = state.x16 ^ state.x150;
        state.x150 = state.x0 & state.x150;
        state.x150 = state.x103 ^ state.x150;
        state.x87 = state.x163 ^ state.x87;
        state.x87 = state.x57 | state.x87;
        state.x87 = state.x108 ^ state.x87;
        state.x87 = state.x87 & state.x27;
        state.x87 = state.x75 ^ state.x87;
        // x44 is folded, and the steps that follow tabulate it against x6, x28 and x36. x163 and
        // x75 both become the x75 term cleared by x36.
        state.x44 = state.x87 ^ state.x44;
        state.x87 = state.x44 & ~state.x6;
        state.x75 = state.x6 & ~state.x44;
        state.x108 = state.x75 & ~state.x28;
        state.x108 = state.x75 ^ state.x108;
        state.x108 = state.x108 & ~state.x36;
        state.x75 = state.x75 & ~state.x28;
        state.x75 = state.x87 ^ state.x75;
        state.x163 = state.x75 & ~state.x36;
        state.x75 = state.x75 & ~state.x36;
        state.x103 = state.x44 ^ state.x6;
        state.x126 = state.x103 & ~state.x28;
        // x162 = x44 & x6, so x6 & ~x162 gives x6 & ~x44. Trace: x6=1, x44=1 gives 0; x6=1, x44=0
        // gives 1.
        state.x162 = state.x44 & state.x6;
        state.x115 = state.x6 & ~state.x162;
        state.x71 = state.x115 ^ state.x71;
        state.x125 = state.x28 | state.x115;
        state.x125 = state.x87 ^ state.x125;
        state.x125 = state.x125 ^ state.x36;
        state.x111 = state.x115 ^ state.x111;
        state.x134 = state.x111 & ~state.x36;
        state.x75 = state.x111 ^ state.x75;
        state.x13 = state.x162 ^ state.x13;
        state.x160 = state.x13 ^ state.x160;
        state.x92 = state.x162 & ~state.x28;
        state.x92 = state.x92 & ~state.x36;
        state.x92 = state.x115 ^ state.x92;
        state.x115 = state.x28 | state.x162;
        state.x67 = state.x6 | state.x44;
        state.x114 = state.x67 & ~state.x28;
        // (x28 | x67) ^ x67 equals x28 & ~x67. The step after next XORs in x36.
        state.x123 = state.x28 | state.x67;
        state.x123 = state.x67 ^ state.x123;
        state.x123 = state.x123 ^ state.x36;
        state.x59 = state.x28 | state.x67;
        state.x59 = state.x87 ^ state.x59;
        state.x72 = state.x59 ^ state.x72;
        state.x59 = state.x67 & ~state.x28;
        state.x59 = state.x162 ^ state.x59;
        state.x59 = state.x59 & ~state.x36;
        state.x87 = state.x67 & ~state.x6;
        state.x163 = state.x87 ^ state.x163;
        state.x126 = state.x87 ^ state.x126;
        state.x128 = state.x126 ^ state.x128;
        state.x126 = state.x36 & ~state.x126;
        state.x126 = state.x111 ^ state.x126;
        state.x111 = state.x28 | state.x87;
        state.x111 = state.x162 ^ state.x111;
        state.x134 = state.x111 ^ state.x134;
        state.x114 = state.x87 ^ state.x114;
        state.x114 = state.x36 | state.x114;
        state.x114 = state.x13 ^ state.x114;
        state.x67 = state.x28 | state.x67;
        state.x67 = state.x103 ^ state.x67;
        state.x59 = state.x67 ^ state.x59;
        // x48 is reused here, mixing its own old value with x78 and x69. Both of those still hold
        // their earlier values at this point, since they are overwritten only after x1 is folded.
        state.x48 = state.x78 & state.x48;
        state.x48 = state.x69 ^ state.x48;
        state.x86 = state.x48 | state.x86;
        state.x86 = state.x131 ^ state.x86;
        // x1 is folded here and then combined with x17, x25, x33, x9 and x63, largely through x48,
        // x67, x73, x78, x86, x103 and x131.
        state.x1 = state.x86 ^ state.x1;
        state.x86 = state.x17 & state.x1;
        state.x131 = state.x17 & ~state.x86;
        state.x131 = state.x25 | state.x131;
        state.x131 = state.x33 & state.x131;
        state.x73 = state.x86 ^ state.x73;
        state.x73 = state.x33 & ~state.x73;
        state.x133 = state.x73 ^ state.x133;
        state.x133 = state.x63 | state.x133;
        // x86 ^ (x86 & ~x25) equals x86 & x25. x86 is then recomputed from x73 before x73 changes,
        // so the order of the next two steps matters.
        state.x73 = state.x86 & ~state.x25;
        state.x73 = state.x86 ^ state.x73;
        state.x86 = state.x33 & state.x73;
        state.x73 = state.x33 & ~state.x73;
        state.x48 = state.x1 ^ state.x17;
        state.x69 = state.x25 | state.x48;
        // (x25 | x48) ^ x48 equals x25 & ~x48, and x48 ^ (x48 & ~x25) on the following steps gives
        // x48 & x25.
        state.x78 = state.x25 | state.x48;
        state.x78 = state.x48 ^ state.x78;
        state.x78 = state.x33 & ~state.x78;
        state.x67 = state.x48 & ~state.x25;
        state.x67 = state.x48 ^ state.x67;
        state.x86 = state.x67 ^ state.x86;
        state.x131 = state.x67 ^ state.x131;
        state.x85 = state.x48 ^ state.x85;
        state.x78 = state.x85 ^ state.x78;
        state.x78 = state.x9 | state.x78;
        state.x78 = state.x131 ^ state.x78;
        state.x78 = state.x63 | state.x78;
        state.x131 = state.x33 & state.x85;
        state.x85 = state.x85 & ~state.x33;
        state.x48 = state.x25 | state.x48;
        state.x48 = state.x1 ^ state.x48;
        state.x67 = state.x1 & ~state.x17;
        state.x67 = state.x67 ^ state.x25;
        state.x85 = state.x67 ^ state.x85;
        state.x103 = state.x25 | state.x1;
        state.x103 = state.x33 & ~state.x103;
        state.x103 = state.x48 ^ state.x103;
        state.x103 = state.x103 & ~state.x9;
        // x48 = x1 | x17, then x48 & ~x17 leaves x1 & ~x17. Trace: x1=0, x17=1 gives 1 & 0 = 0;
        // x1=1, x17=0 gives 1.
        state.x48 = state.x1 | state.x17;
        state.x13 = state.x33 & state.x48;
        state.x13 = state.x67 ^ state.x13;
        state.x103 = state.x13 ^ state.x103;
        state.x48 = state.x48 & ~state.x17;
        state.x131 = state.x48 ^ state.x131;
        state.x131 = state.x9 | state.x131;
        state.x131 = state.x86 ^ state.x131;
        state.x131 = state.x63 & state.x131;
        state.x65 = state.x1 | state.x65;
        state.x65 = state.x97 ^ state.x65;
        // x60 is folded and becomes the pivot for the x22, x52 and x38 combinations. Those lead to
        // the folds into x3, x23 and x5.
        state.x60 = state.x65 ^ state.x60;
        state.x65 = state.x38 | state.x60;
        state.x128 = state.x60 & ~state.x128;
        state.x128 = state.x75 ^ state.x128;
        state.x71 = state.x60 & state.x71;
        state.x71 = state.x108 ^ state.x71;
        state.x71 = state.x71 | state.x52;
        state.x108 = state.x60 & ~state.x22;
        state.x75 = state.x22 | state.x108;
        state.x94 = state.x60 & ~state.x94;
        state.x94 = state.x134 ^ state.x94;
        state.x115 = state.x60 & ~state.x115;
        state.x115 = state.x163 ^ state.x115;
        state.x115 = state.x52 | state.x115;
        state.x163 = state.x22 | state.x60;
        state.x92 = state.x60 & state.x92;
        state.x92 = state.x125 ^ state.x92;
        state.x71 = state.x92 ^ state.x71;
        state.x3 = state.x71 ^ state.x3;
        state.x59 = state.x60 & ~state.x59;
        state.x59 = state.x126 ^ state.x59;
        state.x115 = state.x59 ^ state.x115;
        // x115 has x17 XORed in but is not folded into a persistent field. It is read later as a
        // mask against x89 and x134.
        state.x115 = state.x115 ^ state.x17;
        state.x59 = state.x60 & state.x22;
        state.x126 = state.x22 & ~state.x60;
        state.x71 = state.x38 & ~state.x126;
        state.x92 = state.x22 & ~state.x126;
        state.x72 = state.x60 & state.x72;
        state.x72 = state.x123 ^ state.x72;
        state.x72 = state.x52 | state.x72;
        state.x72 = state.x94 ^ state.x72;
        state.x23 = state.x72 ^ state.x23;
        state.x160 = state.x60 & state.x160;
        state.x160 = state.x114 ^ state.x160;
        state.x160 = state.x160 & ~state.x52;
        state.x160 = state.x128 ^ state.x160;
        state.x5 = state.x160 ^ state.x5;
        state.x160 = state.x60 ^ state.x22;
        state.x127 = state.x1 | state.x127;
        state.x127 = state.x80 ^ state.x127;
        // x10 is folded from x80 and x127, and it gates the x134, x64 and x123 terms further down.
        state.x10 = state.x127 ^ state.x10;
        state.x127 = state.x1 & ~state.x25;
        state.x127 = state.x17 ^ state.x127;
        state.x73 = state.x127 ^ state.x73;
        // (x25 | x1) ^ x1 equals x25 & ~x1. x80 then takes x69 ^ (x33 & ~x127), with x69 still
        // holding x25 | x48.
        state.x127 = state.x25 | state.x1;
        state.x127 = state.x1 ^ state.x127;
        state.x80 = state.x33 & ~state.x127;
        state.x80 = state.x69 ^ state.x80;
        state.x80 = state.x9 | state.x80;
        state.x137 = state.x1 | state.x137;
        state.x137 = state.x152 ^ state.x137;
        // x8 is folded and masks each of the x151, x157, x76, x120, x161, x164 and x110 terms.
        // These lead to the folds into x41, x27, x31 and x84.
        state.x8 = state.x137 ^ state.x8;
        state.x151 = state.x8 & state.x151;
        state.x151 = state.x116 ^ state.x151;
        state.x151 = state.x62 & state.x151;
        state.x157 = state.x8 & state.x157;
        state.x157 = state.x79 ^ state.x157;
        state.x157 = state.x157 | state.x62;
        state.x76 = state.x8 & state.x76;
        state.x76 = state.x139 ^ state.x76;
        state.x76 = state.x62 | state.x76;
        state.x120 = state.x8 & state.x120;
        state.x120 = state.x91 ^ state.x120;
        state.x120 = state.x120 & ~state.x62;
        state.x161 = state.x8 & state.x161;
        state.x161 = state.x113 ^ state.x161;
        state.x76 = state.x161 ^ state.x76;
        state.x41 = state.x76 ^ state.x41;
        state.x164 = state.x8 & ~state.x164;
        state.x164 = state.x142 ^ state.x164;
        state.x157 = state.x164 ^ state.x157;
        state.x27 = state.x157 ^ state.x27;
        state.x157 = state.x5 & ~state.x27;
        state.x157 = state.x5 ^ state.x157;
        state.x142 = state.x27 | state.x5;
        state.x76 = state.x5 ^ state.x27;
        state.x161 = state.x5 & ~state.x27;
        state.x151 = state.x164 ^ state.x151;
        state.x31 = state.x151 ^ state.x31;
        state.x110 = state.x8 & state.x110;
        state.x110 = state.x150 ^ state.x110;
        state.x120 = state.x110 ^ state.x120;
        state.x84 = state.x120 ^ state.x84;
        state.x120 = state.x5 | state.x84;
        state.x110 = state.x5 & ~state.x84;
        state.x64 = state.x64 & ~state.x1;
        state.x64 = state.x145 ^ state.x64;
        // x58 is folded and tabulated against x34. x91 = x58 & ~x34, so x58 & ~x91 gives x139 =
        // x58 & x34.
        state.x58 = state.x64 ^ state.x58;
        state.x64 = state.x42 & state.x58;
        state.x145 = state.x34 ^ state.x58;
        state.x150 = state.x42 & state.x145;
        state.x151 = state.x34 & ~state.x58;
        state.x164 = state.x58 | state.x151;
        state.x113 = state.x34 | state.x58;
        state.x91 = state.x58 & ~state.x34;
        state.x139 = state.x58 & ~state.x91;
        state.x79 = state.x50 & ~state.x91;
        state.x116 = state.x1 & ~state.x25;
        state.x137 = state.x116 & ~state.x33;
        state.x137 = state.x9 | state.x137;
        state.x137 = state.x85 ^ state.x137;
        state.x133 = state.x137 ^ state.x133;
        // x40 is folded from the x133 chain, which brings about second folds into x15, x37 and
        // x19. Each of these uses a chain value built before this point.
        state.x40 = state.x133 ^ state.x40;
        state.x140 = state.x40 & ~state.x140;
        state.x140 = state.x136 ^ state.x140;
        state.x15 = state.x140 ^ state.x15;
        state.x140 = state.x15 & ~state.x23;
        state.x136 = state.x31 | state.x15;
        state.x133 = state.x15 & state.x23;
        state.x89 = state.x40 & ~state.x89;
        state.x89 = state.x158 ^ state.x89;
        state.x89 = state.x89 ^ state.x1;
        state.x158 = state.x89 & state.x115;
        state.x95 = state.x40 & ~state.x95;
        state.x95 = state.x107 ^ state.x95;
        state.x37 = state.x95 ^ state.x37;
        state.x95 = state.x37 & ~state.x5;
        state.x107 = state.x5 | state.x37;
        state.x93 = state.x40 & state.x93;
        state.x93 = state.x159 ^ state.x93;
        state.x19 = state.x93 ^ state.x19;
        state.x93 = state.x19 & ~state.x27;
        state.x159 = state.x27 | state.x19;
        state.x116 = state.x33 & state.x116;
        state.x116 = state.x127 ^ state.x116;
        state.x116 = state.x9 | state.x116;
        state.x116 = state.x73 ^ state.x116;
        state.x131 = state.x116 ^ state.x131;
        // x26 is folded and drives the long block that follows, combined with x58, x34, x42, x135,
        // x2, x105, x50 and x4. That block ends in the folds into x7, x21, x57 and x47.
        state.x26 = state.x131 ^ state.x26;
        state.x131 = state.x26 & ~state.x113;
        state.x131 = state.x42 & state.x131;
        state.x73 = state.x26 & ~state.x58;
        state.x73 = state.x42 | state.x73;
        state.x113 = state.x113 ^ state.x26;
        state.x131 = state.x113 ^ state.x131;
        state.x127 = state.x26 & state.x34;
        state.x127 = state.x58 ^ state.x127;
        state.x127 = state.x42 & state.x127;
        state.x137 = state.x26 & ~state.x91;
        state.x137 = state.x151 ^ state.x137;
        state.x85 = state.x42 & state.x137;
        state.x85 = state.x139 ^ state.x85;
        state.x152 = state.x26 & state.x164;
        state.x152 = state.x34 ^ state.x152;
        state.x64 = state.x152 ^ state.x64;
        state.x64 = state.x50 & state.x64;
        // x69 and x152 both become x2 | x135 | x26. XORing x152 with x26 leaves (x2 | x135) &
        // ~x26.
        state.x152 = state.x135 | state.x26;
        state.x69 = state.x2 | state.x152;
        state.x152 = state.x2 | state.x152;
        state.x152 = state.x26 ^ state.x152;
        state.x128 = state.x26 & ~state.x34;
        state.x128 = state.x145 ^ state.x128;
        state.x114 = state.x42 & state.x128;
        state.x128 = state.x128 & ~state.x42;
        state.x72 = state.x26 & ~state.x139;
        state.x72 = state.x58 ^ state.x72;
        state.x94 = state.x26 & state.x135;
        state.x123 = state.x94 & ~state.x34;
        state.x123 = state.x118 ^ state.x123;
        state.x123 = state.x123 & ~state.x105;
        state.x125 = state.x94 & ~state.x2;
        state.x134 = state.x94 ^ state.x2;
        state.x134 = state.x134 | state.x34;
        state.x134 = state.x94 ^ state.x134;
        state.x134 = state.x105 | state.x134;
        state.x97 = state.x26 & ~state.x91;
        state.x97 = state.x91 ^ state.x97;
        state.x97 = state.x97 & ~state.x42;
        state.x97 = state.x137 ^ state.x97;
        state.x79 = state.x97 ^ state.x79;
        state.x97 = state.x135 ^ state.x26;
        state.x69 = state.x97 ^ state.x69;
        state.x137 = state.x34 & state.x69;
        state.x137 = state.x105 | state.x137;
        state.x69 = state.x34 & ~state.x69;
        state.x86 = state.x2 | state.x97;
        state.x48 = state.x86 | state.x34;
        state.x48 = state.x152 ^ state.x48;
        state.x134 = state.x48 ^ state.x134;
        state.x134 = state.x10 & state.x134;
        state.x86 = state.x86 & ~state.x34;
        state.x48 = state.x26 & ~state.x135;
        state.x96 = state.x48 ^ state.x96;
        state.x96 = state.x96 & ~state.x105;
        state.x152 = state.x48 ^ state.x2;
        state.x48 = state.x26 & ~state.x48;
        state.x48 = state.x2 | state.x48;
        state.x48 = state.x94 ^ state.x48;
        state.x48 = state.x34 & ~state.x48;
        state.x48 = state.x97 ^ state.x48;
        state.x13 = state.x26 & state.x91;
        state.x13 = state.x91 ^ state.x13;
        state.x13 = state.x42 & ~state.x13;
        state.x13 = state.x113 ^ state.x13;
        state.x64 = state.x13 ^ state.x64;
        state.x13 = state.x26 & ~state.x34;
        state.x13 = state.x58 ^ state.x13;
        state.x128 = state.x13 ^ state.x128;
        state.x128 = state.x50 & ~state.x128;
        state.x113 = state.x42 & ~state.x13;
        state.x113 = state.x72 ^ state.x113;
        state.x113 = state.x50 & state.x113;
        state.x72 = state.x26 & ~state.x145;
        state.x72 = state.x145 ^ state.x72;
        state.x150 = state.x72 ^ state.x150;
        state.x150 = state.x50 & ~state.x150;
        state.x150 = state.x85 ^ state.x150;
        state.x150 = state.x4 | state.x150;
        state.x72 = state.x42 & ~state.x72;
        state.x85 = state.x26 & ~state.x151;
        state.x85 = state.x145 ^ state.x85;
        state.x85 = state.x42 | state.x85;
        state.x85 = state.x13 ^ state.x85;
        state.x113 = state.x85 ^ state.x113;
        state.x150 = state.x113 ^ state.x150;
        // x7 is folded a second time. x136, which holds x31 | x15, is then narrowed by the new x7.
        state.x7 = state.x150 ^ state.x7;
        state.x136 = state.x7 & state.x136;
        state.x150 = state.x26 & ~state.x34;
        state.x150 = state.x139 ^ state.x150;
        state.x139 = state.x42 & ~state.x150;
        state.x139 = state.x150 ^ state.x139;
        state.x150 = state.x26 & state.x58;
        state.x150 = state.x145 ^ state.x150;
        state.x145 = state.x42 & state.x150;
        state.x145 = state.x34 ^ state.x145;
        state.x145 = state.x50 & state.x145;
        state.x145 = state.x127 ^ state.x145;
        state.x145 = state.x4 | state.x145;
        state.x73 = state.x150 ^ state.x73;
        state.x128 = state.x73 ^ state.x128;
        state.x145 = state.x128 ^ state.x145;
        // x21 is folded. x145 = x37 & ~x21, and x37 & ~x145 gives x128 = x37 & x21; the remaining
        // steps combine these with x5 and x84.
        state.x21 = state.x145 ^ state.x21;
        state.x145 = state.x37 & ~state.x21;
        state.x128 = state.x37 & ~state.x145;
        state.x107 = state.x145 ^ state.x107;
        state.x107 = state.x107 & ~state.x84;
        state.x107 = state.x21 ^ state.x107;
        state.x73 = state.x5 | state.x145;
        state.x73 = state.x37 ^ state.x73;
        state.x73 = state.x84 | state.x73;
        state.x150 = state.x5 | state.x145;
        state.x127 = state.x145 & ~state.x5;
        state.x113 = state.x21 & ~state.x37;
        state.x85 = state.x5 | state.x113;
        state.x13 = state.x5 | state.x113;
        state.x13 = state.x128 ^ state.x13;
        state.x128 = state.x37 | state.x113;
        state.x85 = state.x128 ^ state.x85;
        state.x85 = state.x84 | state.x85;
        state.x128 = state.x128 & ~state.x5;
        state.x128 = state.x21 ^ state.x128;
        state.x85 = state.x128 ^ state.x85;
        state.x113 = state.x113 & ~state.x5;
        state.x113 = state.x145 ^ state.x113;
        state.x110 = state.x113 ^ state.x110;
        state.x113 = state.x37 | state.x21;
        state.x95 = state.x113 ^ state.x95;
        state.x113 = state.x84 & ~state.x95;
        state.x113 = state.x21 ^ state.x113;
        state.x73 = state.x95 ^ state.x73;
        state.x95 = state.x21 ^ state.x5;
        state.x145 = state.x95 | state.x84;
        state.x145 = state.x127 ^ state.x145;
        state.x95 = state.x95 | state.x84;
        state.x95 = state.x13 ^ state.x95;
        state.x13 = state.x21 ^ state.x37;
        state.x150 = state.x13 ^ state.x150;
        state.x120 = state.x150 ^ state.x120;
        state.x150 = state.x26 & state.x164;
        state.x72 = state.x150 ^ state.x72;
        state.x72 = state.x50 & state.x72;
        state.x72 = state.x131 ^ state.x72;
        state.x72 = state.x72 & ~state.x4;
        state.x72 = state.x79 ^ state.x72;
        // x57 is folded a second time. The steps that follow read the new value: x72 and x79 get
        // x57 & ~x41; x131, x150 and x128 get x57 & x41; x127 gets x3 & (x41 ^ x57).
        state.x57 = state.x72 ^ state.x57;
        state.x72 = state.x57 & ~state.x41;
        state.x79 = state.x57 & ~state.x41;
        state.x131 = state.x57 & state.x41;
        state.x150 = state.x57 & state.x41;
        state.x13 = state.x57 & state.x3;
        state.x127 = state.x41 ^ state.x57;
        state.x127 = state.x3 & state.x127;
        state.x128 = state.x57 & state.x41;
        state.x164 = state.x26 & state.x164;
        state.x164 = state.x151 ^ state.x164;
        state.x114 = state.x164 ^ state.x114;
        state.x114 = state.x50 & ~state.x114;
        state.x114 = state.x139 ^ state.x114;
        state.x114 = state.x114 & ~state.x4;
        state.x114 = state.x64 ^ state.x114;
        // x47 is folded from the x114 chain, after which x114 is reused as x135 & ~x26.
        state.x47 = state.x114 ^ state.x47;
        state.x114 = state.x135 & ~state.x26;
        // x114 | x26 equals x135 | x26. x139 then becomes x135 ^ ((x135 | x26) & ~x2).
        state.x64 = state.x114 | state.x26;
        state.x139 = state.x64 & ~state.x2;
        state.x139 = state.x135 ^ state.x139;
        state.x86 = state.x139 ^ state.x86;
        state.x137 = state.x86 ^ state.x137;
        state.x134 = state.x137 ^ state.x134;
        // x134 takes x25 here. Right after, x137 and x164 both get x115 | x134, and x86 and x151
        // both get x134 & ~x115.
        state.x134 = state.x134 ^ state.x25;
        state.x137 = state.x115 | state.x134;
        state.x86 = state.x134 & ~state.x115;
        state.x164 = state.x115 | state.x134;
        state.x151 = state.x134 & ~state.x115;
        state.x69 = state.x139 ^ state.x69;
        state.x64 = state.x64 & ~state.x2;
        state.x64 = state.x64 & ~state.x34;
        state.x64 = state.x125 ^ state.x64;
        state.x64 = state.x10 & ~state.x64;
        state.x141 = state.x114 ^ state.x141;
        state.x141 = state.x141 | state.x34;
        state.x141 = state.x2 ^ state.x141;
        state.x141 = state.x105 | state.x141;
        state.x125 = state.x2 | state.x114;
        state.x125 = state.x135 ^ state.x125;
        state.x91 = state.x34 & state.x125;
        state.x91 = state.x152 ^ state.x91;
        state.x91 = state.x91 & ~state.x105;
        state.x91 = state.x48 ^ state.x91;
        state.x125 = state.x125 & ~state.x34;
        state.x125 = state.x97 ^ state.x125;
        state.x141 = state.x125 ^ state.x141;
        // x114 ^ (x114 & ~x2) equals x114 & x2, i.e. x135 & x2 & ~x26.
        state.x125 = state.x114 & ~state.x2;
        state.x125 = state.x114 ^ state.x125;
        state.x125 = state.x34 & state.x125;
        state.x125 = state.x118 ^ state.x125;
        state.x123 = state.x125 ^ state.x123;
        state.x123 = state.x10 & ~state.x123;
        state.x123 = state.x91 ^ state.x123;
        // x39 is folded from the x123 chain. The final steps compare it with x31: x123 and x125
        // get x39 & ~x31, x118 and x48 get x39 & x31, and x91 gets the XOR.
        state.x39 = state.x123 ^ state.x39;
        state.x123 = state.x39 & ~state.x31;
        state.x91 = state.x31 ^ state.x39;
        state.x125 = state.x39 & ~state.x31;
        state.x118 = state.x39 & state.x31;
        state.x48 = state.x39 & state.x31;
        // The last assignment gives x67 = x97 ^ (x2 | x114). Like the other temporaries, it
        // remains in the shared state after the method returns.
        state.x67 = state.x2 | state.x114;
        state.x67 = state.x97 ^ state.x67;
    }

}
