/*
 * Updates the words of a shared SliceState in place by running one fixed straight-line boolean
 * circuit made only of AND, AND-NOT, OR and XOR. Because no shifts or arithmetic appear, each bit
 * position of every word is computed on its own, so every bit lane runs the same circuit on its
 * own inputs. The constructors only capture the SliceState reference, and transform reads and
 * writes nothing else. Many fields are reused as scratch several times, so the statements must run
 * in exactly the order given. A field is often read for its entry value just before it is
 * overwritten.
 */
package unnamed;

/**
 * Keeps no data of its own beyond the SliceState reference, so two instances built on the same
 * SliceState act on the same words.
 */
final class BitsliceRound2 implements BlockTransform {

    /**
     * Set only by the constructor; every transform call reads and writes through this reference.
     */
    private SliceState state;

    /**
     * Stores the reference as given, so the caller and this object share the same words.
     */
    private BitsliceRound2(SliceState state) {
        this.state = state;
    }

    /**
     * Only the state reference is kept. The byte argument plays no part in construction or in
     * transform.
     */
    BitsliceRound2(SliceState state, byte ignored) {
        this(state);
    }

    // Mixes the bitsliced words of the shared state in place; the arrays are not read or written.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // The final local holds the one SliceState reference that the whole body works on. Every
        // statement below changes that shared object directly.
        final SliceState s = state;

        // The new slice67 is formed by clearing the slice34 bits from the old slice67, then XOR
        // slice139, OR slice105 and XOR slice69. It is folded into slice64, and slice64 into
        // slice45. One-lane example: slice67=1, slice34=0, slice139=1, slice105=0, slice69=0 gives
        // 1, then 0, then 0, then 0, so slice64 and slice45 keep that bit.
        s.slice67 &= ~ s.slice34;
        s.slice67 ^= s.slice139;
        s.slice67 |= s.slice105;
        s.slice67 ^= s.slice69;
        s.slice64 ^= s.slice67;
        s.slice45 ^= s.slice64;

        // Reads the entry values of slice114, slice94, slice152, slice96 and slice141, which all
        // become scratch below. The result passes through a slice10 mask and ends up XORed into
        // slice43.
        s.slice114 |= s.slice2;
        s.slice114 ^= s.slice94;
        s.slice114 |= s.slice34;
        s.slice114 ^= s.slice152;
        s.slice96 ^= s.slice114;
        s.slice96 &= s.slice10;
        s.slice96 ^= s.slice141;
        s.slice43 ^= s.slice96;

        // slice30 receives the old slice78 XOR slice116. This must come before the next statement,
        // because slice78 is reassigned there and its old value is then gone.
        s.slice78 ^= s.slice116;
        s.slice30 ^= s.slice78;

        // slice78 now holds the lanes where both slice30 and slice0 are set. Most fields assigned
        // down to the slice130 update are combinations of slice30 and slice0 with slice62 and
        // slice54, masked by slice38 or slice46.
        s.slice78 = s.slice30 & s.slice0;
        s.slice116 = s.slice62 & ~ s.slice78;

        s.slice96 = s.slice62 & s.slice78;

        s.slice141 = s.slice62 & s.slice78;
        s.slice141 = s.slice54 & ~ s.slice141;

        s.slice114 = s.slice54 & s.slice78;

        // slice0 & ~(slice30 & slice0) reduces to slice0 & ~slice30. For slice0=1, slice30=1 this
        // gives 1 & ~1 = 0; for slice0=1, slice30=0 it gives 1.
        s.slice152 = s.slice0 & ~ s.slice78;

        // slice62 & ~slice152 is computed again for slice94, slice64, slice67 and finally slice152
        // itself. It gives the same value each time only because slice152 stays unchanged until
        // the last of these statements overwrites it.
        s.slice94 = s.slice62 & ~ s.slice152;

        s.slice64 = s.slice62 & ~ s.slice152;
        s.slice64 ^= s.slice30;

        s.slice67 = s.slice62 & ~ s.slice152;
        s.slice67 ^= s.slice78;
        s.slice67 |= s.slice54;

        s.slice152 = s.slice62 & ~ s.slice152;

        // This slice69 is used exactly once, to finish slice139, before slice69 is reassigned.
        // Moving that reassignment earlier would give slice139 a different input.
        s.slice69 = s.slice30 | s.slice160;
        s.slice69 ^= s.slice163;
        s.slice69 ^= s.slice38;

        s.slice139 = s.slice108 & ~ s.slice30;
        s.slice139 &= s.slice38;
        s.slice139 ^= s.slice163;
        s.slice139 &= ~ s.slice6;
        s.slice139 ^= s.slice69;

        s.slice69 = s.slice160 & ~ s.slice30;
        s.slice69 ^= s.slice59;
        s.slice69 &= s.slice38;

        // slice97 holds slice30 OR slice0 only until it is reassigned to slice116 ^ slice54 and
        // later to slice30 ^ slice0. Each read takes whichever value was written last.
        s.slice97 = s.slice30 | s.slice0;

        // (slice62 & ~slice97) ^ slice97 equals slice62 | slice97, because the two terms never
        // share a set bit. slice87 then keeps the slice54 bits outside that union.
        s.slice87 = s.slice62 & ~ s.slice97;
        s.slice87 ^= s.slice97;
        s.slice87 = s.slice54 & ~ s.slice87;

        s.slice111 = s.slice62 & s.slice97;

        s.slice111 ^= s.slice30;

        s.slice114 ^= s.slice111;
        s.slice114 |= s.slice38;

        s.slice111 &= s.slice54;

        s.slice162 = s.slice97 | s.slice54;

        s.slice116 ^= s.slice97;

        s.slice97 = s.slice116 ^ s.slice54;

        // slice18 marks the lanes where only slice30 is set. Along with slice78 (both set) and
        // slice147 further down (only slice0 set), this splits the slice30/slice0 pair, so slice30
        // ^ slice0 equals slice18 | slice147.
        s.slice18 = s.slice30 & ~ s.slice0;
        s.slice152 ^= s.slice18;
        s.slice152 &= ~ s.slice54;
        s.slice152 ^= s.slice153;

        s.slice130 = s.slice18 ^ s.slice62;

        s.slice111 ^= s.slice130;

        s.slice130 = s.slice18 & ~ s.slice54;
        s.slice130 ^= s.slice116;
        s.slice130 |= s.slice38;

        s.slice96 ^= s.slice18;

        s.slice116 = s.slice62 & s.slice18;
        s.slice116 ^= s.slice78;
        s.slice116 = s.slice54 & ~ s.slice116;
        s.slice116 ^= s.slice96;
        s.slice116 &= ~ s.slice38;
        s.slice116 ^= s.slice97;

        s.slice18 &= s.slice62;

        s.slice97 = s.slice30 ^ s.slice0;

        s.slice18 ^= s.slice97;

        s.slice67 ^= s.slice18;
        s.slice67 &= ~ s.slice38;

        s.slice96 = s.slice62 & s.slice97;
        s.slice96 ^= s.slice78;

        s.slice99 = s.slice62 & ~ s.slice97;
        s.slice99 ^= s.slice78;

        // (slice60 & ~slice30) ^ slice60 equals slice60 & slice30. For slice60=1, slice30=1: 1 & 0
        // = 0, then 0 ^ 1 = 1. The later steps mask by slice38, toggle slice30 around clearing
        // slice6, and finally keep only the slice14 bits outside the result.
        s.slice78 = s.slice60 & ~ s.slice30;
        s.slice78 ^= s.slice60;
        s.slice78 &= s.slice38;
        s.slice78 ^= s.slice30;
        s.slice78 &= ~ s.slice6;
        s.slice78 ^= s.slice30;
        s.slice78 = s.slice14 & ~ s.slice78;

        s.slice147 = s.slice0 & ~ s.slice30;

        s.slice144 = s.slice62 & s.slice147;

        s.slice66 = s.slice54 & ~ s.slice144;
        s.slice66 ^= s.slice64;
        s.slice66 |= s.slice38;
        s.slice66 ^= s.slice111;

        s.slice144 &= s.slice54;
        s.slice144 ^= s.slice99;

        s.slice99 = s.slice62 & s.slice147;
        s.slice99 ^= s.slice97;

        s.slice141 ^= s.slice99;

        s.slice141 |= s.slice38;

        // (slice62 & slice147) ^ slice147 leaves slice147 & ~slice62. For slice147=1, slice62=0: 0
        // ^ 1 = 1; for slice62=1 the two ones cancel to 0.
        s.slice99 = s.slice62 & s.slice147;
        s.slice99 ^= s.slice147;
        s.slice99 &= s.slice54;
        s.slice99 ^= s.slice18;

        s.slice130 = s.slice99 ^ s.slice130;
        s.slice130 &= s.slice46;
        s.slice130 ^= s.slice66;

        // The new slice121 is read at once by slice161, slice76 and slice130. Much later it also
        // steers the group built on slice51, slice5 and slice27, which depends on this update
        // coming first.
        s.slice121 ^= s.slice130;

        s.slice161 |= s.slice121;
        s.slice76 &= ~ s.slice121;
        s.slice130 = s.slice121 | s.slice157;

        s.slice66 = s.slice54 & s.slice147;
        s.slice66 ^= s.slice153;

        s.slice66 &= ~ s.slice38;
        s.slice66 ^= s.slice144;
        s.slice66 = s.slice46 & ~ s.slice66;
        s.slice66 ^= s.slice116;
        // slice9 takes its new value here. The following group combines it only with slice134,
        // slice115 and slice89 to build terms that later steps mask by slice96.
        s.slice9 ^= s.slice66;

        s.slice66 = s.slice9 & s.slice134;

        s.slice116 = s.slice66 & ~ s.slice115;

        s.slice144 = s.slice66 & ~ s.slice115;

        s.slice137 ^= s.slice66;

        s.slice66 = s.slice9 & ~ s.slice134;

        // (slice66 & ~slice115) ^ slice66 equals slice66 & slice115, so slice153 first holds the
        // lanes where both are set.
        s.slice153 = s.slice66 & ~ s.slice115;
        s.slice153 ^= s.slice66;

        s.slice99 = s.slice66 ^ s.slice115;

        s.slice18 = s.slice89 & ~ s.slice99;

        s.slice97 = s.slice89 & s.slice99;
        s.slice97 ^= s.slice137;

        s.slice66 &= s.slice89;
        s.slice66 ^= s.slice153;

        s.slice153 = s.slice134 ^ s.slice9;

        s.slice137 = s.slice153 & ~ s.slice89;

        // XORs the entry value of slice151 with slice134 ^ slice9. That entry value reaches
        // slice111, slice64 and slice116 before slice151 is rebuilt from scratch.
        s.slice151 = s.slice153 ^ s.slice151;

        s.slice111 = s.slice89 & s.slice151;

        s.slice64 = s.slice89 & ~ s.slice151;
        s.slice64 ^= s.slice9;

        s.slice74 = s.slice134 | s.slice9;

        s.slice124 = s.slice74 & ~ s.slice9;

        s.slice143 = s.slice89 | s.slice124;
        s.slice143 ^= s.slice99;

        // The entry value of slice164 is consumed here. After this, slice164 is only a scratch
        // term that later steps mask by slice96 and slice63.
        s.slice164 ^= s.slice124;
        s.slice124 = s.slice164 & s.slice89;
        s.slice124 ^= s.slice9;

        s.slice164 &= s.slice89;
        s.slice116 ^= s.slice74;
        s.slice164 ^= s.slice116;

        s.slice86 ^= s.slice74;
        s.slice86 &= ~ s.slice89;

        s.slice116 = s.slice9 & ~ s.slice115;
        s.slice116 ^= s.slice134;
        s.slice116 &= ~ s.slice89;
        s.slice116 ^= s.slice151;

        s.slice151 = s.slice134 & ~ s.slice9;

        s.slice144 ^= s.slice151;
        s.slice18 ^= s.slice144;

        s.slice144 = s.slice151 & ~ s.slice115;
        s.slice144 ^= s.slice74;
        s.slice111 ^= s.slice144;
        s.slice137 ^= s.slice144;

        s.slice151 &= ~ s.slice115;
        s.slice151 ^= s.slice9;
        s.slice158 ^= s.slice151;

        s.slice151 = s.slice9 ^ s.slice115;
        s.slice151 = s.slice89 | s.slice151;
        s.slice151 ^= s.slice153;

        s.slice94 ^= s.slice147;
        s.slice94 &= s.slice54;

        s.slice94 ^= s.slice96;
        s.slice67 ^= s.slice94;

        // slice94, slice65 and slice96 are built from slice126, slice60 and slice163 under the
        // slice38 and slice6 masks. slice96 ends up absorbing the entry value of slice33, which
        // must be read before slice33 is reused further down.
        s.slice94 = s.slice126 ^ s.slice30;
        s.slice94 &= ~ s.slice38;

        s.slice94 ^= s.slice126;
        s.slice94 = s.slice6 | s.slice94;

        s.slice126 = s.slice60 & ~ s.slice30;

        s.slice65 ^= s.slice126;
        s.slice65 = s.slice6 | s.slice65;

        s.slice96 = s.slice126 & s.slice38;

        s.slice96 ^= s.slice163;
        s.slice96 = s.slice6 | s.slice96;

        s.slice96 ^= s.slice126;

        s.slice96 = s.slice14 & s.slice96;

        s.slice96 ^= s.slice139;
        s.slice96 ^= s.slice33;

        // From here the new slice96 selects among the terms from the slice9 group. slice164 and
        // slice158 use it first, then it is combined with slice41, slice57 and slice3.
        s.slice164 &= ~ s.slice96;
        s.slice164 ^= s.slice137;

        s.slice137 = s.slice96 & ~ s.slice41;

        s.slice139 = s.slice57 & s.slice137;

        s.slice137 ^= s.slice57;
        s.slice13 ^= s.slice137;

        s.slice158 |= s.slice96;

        s.slice137 = s.slice41 | s.slice96;

        s.slice126 = s.slice57 & ~ s.slice137;

        s.slice126 ^= s.slice96;
        s.slice126 &= s.slice3;

        s.slice163 = s.slice57 & s.slice137;

        s.slice147 = s.slice57 & ~ s.slice137;

        s.slice153 = s.slice3 & ~ s.slice147;

        s.slice153 ^= s.slice128;
        // The entry value of slice128 goes into slice153 just before slice128 is replaced by
        // slice137 & ~slice96. Since slice137 is slice41 | slice96, that value equals slice41 &
        // ~slice96.
        s.slice128 = s.slice137 & ~ s.slice96;

        s.slice144 = s.slice137 ^ s.slice57;

        s.slice74 = s.slice3 | s.slice144;

        // Reads the entry value of slice131 once. Three statements later slice131 is reassigned to
        // slice96 & slice41.
        s.slice131 = s.slice137 ^ s.slice131;
        s.slice126 ^= s.slice131;

        s.slice131 = s.slice96 & s.slice41;

        s.slice99 = s.slice3 | s.slice131;

        s.slice100 = s.slice131 ^ s.slice57;
        s.slice100 ^= s.slice3;

        s.slice138 = s.slice96 & ~ s.slice131;

        s.slice139 = s.slice138 ^ s.slice139;

        s.slice72 ^= s.slice138;

        s.slice72 = s.slice3 | s.slice72;

        s.slice72 = s.slice57 ^ s.slice72;

        s.slice150 ^= s.slice138;

        s.slice138 = s.slice3 & ~ s.slice150;

        // slice106 is the XOR of the two selector words slice41 and slice96. The terms below pair
        // it with slice57 and slice3.
        s.slice106 = s.slice41 ^ s.slice96;

        s.slice163 = s.slice106 ^ s.slice163;

        s.slice163 = s.slice3 | s.slice163;

        s.slice155 = s.slice57 & s.slice106;
        s.slice155 ^= s.slice131;
        s.slice155 = s.slice155 & ~ s.slice3;
        s.slice155 ^= s.slice150;

        s.slice150 = s.slice57 & s.slice106;

        s.slice150 = s.slice128 ^ s.slice150;

        s.slice150 = s.slice3 & ~ s.slice150;

        s.slice106 = s.slice57 & ~ s.slice106;

        s.slice106 ^= s.slice137;
        s.slice106 = s.slice3 | s.slice106;
        s.slice106 = s.slice147 ^ s.slice106;

        s.slice79 = s.slice96 ^ s.slice79;

        s.slice163 = s.slice79 ^ s.slice163;

        s.slice127 ^= s.slice79;

        // Each term from the slice9 group (slice124, slice18, slice64, slice111, slice86) is
        // either cleared or forced where slice96 is set, then XORed with a partner term from that
        // group.
        s.slice124 = s.slice96 | s.slice124;
        s.slice124 ^= s.slice66;

        s.slice66 = s.slice3 & ~ s.slice96;
        s.slice66 = s.slice139 ^ s.slice66;

        s.slice18 = s.slice18 & ~ s.slice96;
        s.slice18 ^= s.slice97;

        s.slice64 = s.slice64 & ~ s.slice96;
        s.slice64 = s.slice151 ^ s.slice64;

        // (slice57 & ~slice96) ^ slice96 equals slice57 | slice96. For slice57=0, slice96=1: 0 ^ 1
        // = 1.
        s.slice151 = s.slice57 & ~ s.slice96;
        s.slice151 ^= s.slice96;

        s.slice150 ^= s.slice151;

        s.slice151 = s.slice3 | s.slice151;

        s.slice111 = s.slice111 & ~ s.slice96;
        s.slice111 ^= s.slice116;

        s.slice86 |= s.slice96;
        s.slice86 ^= s.slice143;

        // Entry values of slice75, slice108, slice160 and slice59 are combined with slice30 under
        // slice38 and slice6. The result feeds slice71 and, through slice94 and slice78, the
        // slice29 update.
        s.slice143 = s.slice75 & ~ s.slice30;
        s.slice143 ^= s.slice59;

        s.slice59 = s.slice143 & s.slice38;
        s.slice71 ^= s.slice143;

        s.slice143 = s.slice108 & ~ s.slice30;

        s.slice143 ^= s.slice160;
        s.slice59 ^= s.slice143;
        s.slice59 = s.slice6 | s.slice59;

        s.slice75 = s.slice75 & ~ s.slice30;

        s.slice75 ^= s.slice108;
        s.slice75 &= s.slice38;

        // slice160 becomes slice30 ^ slice62 and is spread into slice162, slice141 and slice87.
        // Through slice114 and a slice46 mask, this lands in slice11.
        s.slice160 = s.slice30 ^ s.slice62;

        s.slice162 ^= s.slice160;
        s.slice141 ^= s.slice162;
        s.slice87 ^= s.slice160;
        s.slice114 ^= s.slice87;
        s.slice114 = s.slice46 & ~ s.slice114;
        s.slice114 ^= s.slice67;
        s.slice11 ^= s.slice114;

        s.slice114 = s.slice30 | s.slice60;
        s.slice114 ^= s.slice92;
        s.slice69 ^= s.slice114;

        s.slice75 ^= s.slice114;
        s.slice59 ^= s.slice75;

        s.slice75 = s.slice30 | s.slice60;

        s.slice75 ^= s.slice22;
        s.slice75 &= ~ s.slice38;
        s.slice75 = s.slice6 | s.slice75;
        s.slice75 ^= s.slice69;
        s.slice75 = s.slice14 & ~ s.slice75;

        s.slice69 = s.slice30 | s.slice108;
        s.slice69 &= s.slice38;
        s.slice69 ^= s.slice143;

        s.slice94 ^= s.slice69;

        s.slice78 ^= s.slice94;

        s.slice29 ^= s.slice78;

        // slice78 now holds slice45 ^ slice29. Its earlier value has been consumed by the slice29
        // update just above.
        s.slice78 = s.slice45 ^ s.slice29;

        // The OR-then-XOR result is split by slice121. slice73 keeps it where slice121 is clear,
        // and slice95 keeps its complement where slice121 is set. Example: with a value of 1 and
        // slice121=0, slice73=1 and slice95=0. Both halves are then XORed with the rebuilt
        // slice113 and folded into slice34 and slice149.
        s.slice95 |= s.slice29;
        s.slice95 ^= s.slice73;

        s.slice73 = s.slice95 & ~ s.slice121;

        s.slice95 = s.slice121 & ~ s.slice95;
        s.slice113 &= ~ s.slice29;
        s.slice113 ^= s.slice110;
        s.slice73 ^= s.slice113;

        s.slice34 ^= s.slice73;

        s.slice95 ^= s.slice113;

        s.slice149 ^= s.slice95;

        // Same split as for slice95 and slice73, now on slice145 and slice85 with slice107 as the
        // common term. The two halves land in slice62 and slice52.
        s.slice145 &= ~ s.slice29;
        s.slice145 ^= s.slice85;

        s.slice85 = s.slice145 & ~ s.slice121;

        s.slice145 = s.slice121 & ~ s.slice145;

        s.slice95 = s.slice45 & ~ s.slice29;

        s.slice113 = s.slice95 & ~ s.slice37;

        s.slice73 = s.slice95 & ~ s.slice37;

        s.slice110 = s.slice45 & s.slice29;

        s.slice94 = s.slice29 & ~ s.slice110;

        s.slice69 = s.slice37 | s.slice94;

        // (slice29 | slice45) & ~slice29 reduces to slice45 & ~slice29. For slice45=1, slice29=0
        // this gives 1; otherwise it gives 0.
        s.slice143 = s.slice29 | s.slice45;
        s.slice143 &= ~ s.slice29;

        s.slice107 = s.slice29 | s.slice107;
        s.slice107 ^= s.slice120;

        s.slice85 ^= s.slice107;
        s.slice62 ^= s.slice85;

        s.slice145 ^= s.slice107;
        s.slice52 ^= s.slice145;

        s.slice145 = s.slice29 & ~ s.slice45;

        // slice61 is finished here. The group that follows combines it with slice15, slice31,
        // slice23, slice7 and slice39, and its results land in slice133, slice136, slice50,
        // slice122, slice54 and slice32.
        s.slice122 = s.slice30 ^ s.slice122;
        s.slice68 ^= s.slice122;
        s.slice68 &= ~ s.slice38;
        s.slice68 ^= s.slice152;
        s.slice68 = s.slice46 & s.slice68;
        s.slice68 ^= s.slice141;
        s.slice61 ^= s.slice68;

        s.slice68 = s.slice31 | s.slice61;

        s.slice141 = s.slice15 & ~ s.slice61;

        s.slice152 = s.slice15 & ~ s.slice61;

        s.slice122 = s.slice15 & s.slice61;
        s.slice122 = s.slice31 & ~ s.slice122;

        // This updated slice133 is read only by slice139 before slice133 is reassigned to slice23
        // ^ slice61.
        s.slice133 ^= s.slice61;

        s.slice107 = s.slice61 & ~ s.slice23;

        s.slice85 = s.slice15 & s.slice107;

        s.slice120 = s.slice61 & ~ s.slice107;

        s.slice114 = s.slice31 & ~ s.slice120;

        s.slice92 = s.slice15 & ~ s.slice107;
        s.slice92 ^= s.slice107;

        s.slice67 = s.slice61 & s.slice23;

        s.slice87 = s.slice67 ^ s.slice15;

        s.slice68 ^= s.slice87;

        s.slice87 = s.slice87 & s.slice31;

        s.slice160 = s.slice15 & s.slice61;

        s.slice162 = s.slice15 & ~ s.slice61;

        s.slice162 = s.slice162 & s.slice31;
        s.slice162 ^= s.slice140;
        s.slice162 = s.slice7 & ~ s.slice162;

        s.slice140 = s.slice15 & ~ s.slice61;
        s.slice140 ^= s.slice107;

        s.slice107 = s.slice15 & s.slice61;
        s.slice107 ^= s.slice67;

        s.slice116 = s.slice107 & s.slice31;

        s.slice97 = s.slice107 & ~ s.slice31;
        s.slice97 ^= s.slice107;

        s.slice97 = s.slice7 & s.slice97;
        s.slice97 = s.slice39 | s.slice97;

        s.slice107 = s.slice15 & s.slice61;

        s.slice139 = s.slice15 & ~ s.slice61;
        s.slice139 ^= s.slice67;

        s.slice139 = s.slice139 & s.slice31;
        s.slice139 ^= s.slice133;

        s.slice139 = s.slice7 & s.slice139;

        s.slice133 = s.slice23 ^ s.slice61;

        s.slice107 ^= s.slice133;
        s.slice107 = s.slice107 & ~ s.slice31;
        s.slice107 ^= s.slice140;

        s.slice67 = s.slice15 & ~ s.slice133;

        s.slice67 = s.slice67 & s.slice31;

        s.slice141 ^= s.slice133;

        s.slice116 = s.slice141 ^ s.slice116;

        s.slice116 = s.slice7 & s.slice116;
        s.slice116 ^= s.slice68;

        s.slice87 ^= s.slice133;

        s.slice136 ^= s.slice87;

        s.slice87 = s.slice61 & ~ s.slice110;
        s.slice133 = s.slice23 & ~ s.slice61;

        s.slice68 = s.slice31 & ~ s.slice133;
        s.slice68 ^= s.slice140;

        s.slice68 = s.slice7 & s.slice68;

        s.slice152 ^= s.slice133;

        s.slice140 = s.slice31 & ~ s.slice152;
        s.slice140 ^= s.slice120;

        s.slice68 ^= s.slice140;
        s.slice68 = s.slice68 & ~ s.slice39;
        s.slice68 ^= s.slice116;

        s.slice50 ^= s.slice68;

        s.slice152 = s.slice31 & ~ s.slice152;
        s.slice152 ^= s.slice92;

        s.slice162 ^= s.slice152;
        // With slice133 equal to slice23 & ~slice61, slice133 | slice61 equals slice23 | slice61.
        // For slice23=1, slice61=0: 1 | 0 = 1.
        s.slice152 = s.slice133 | s.slice61;
        s.slice160 ^= s.slice152;
        s.slice122 ^= s.slice160;
        s.slice122 = s.slice7 & s.slice122;
        s.slice122 ^= s.slice114;
        s.slice122 = s.slice122 | s.slice39;
        // The new slice122 includes slice136, updated just above, and the entry value of slice28.
        // slice122 is read again much later in the slice60 and slice6 combinations.
        s.slice122 ^= s.slice136;
        s.slice122 ^= s.slice28;

        s.slice85 ^= s.slice152;
        s.slice67 ^= s.slice85;
        s.slice139 ^= s.slice67;
        s.slice139 = s.slice139 & ~ s.slice39;
        s.slice139 ^= s.slice162;
        s.slice54 ^= s.slice139;

        // (slice15 & slice133) ^ slice133 equals slice133 & ~slice15. The slice7 mask and the
        // slice107 term then finish the word XORed into slice32.
        s.slice139 = s.slice15 & s.slice133;
        s.slice139 ^= s.slice133;
        s.slice139 = s.slice7 & ~ s.slice139;
        s.slice139 ^= s.slice107;
        s.slice97 ^= s.slice139;
        s.slice32 ^= s.slice97;
        s.slice108 = s.slice108 & ~ s.slice30;
        s.slice108 ^= s.slice60;
        s.slice108 = s.slice108 & s.slice38;
        s.slice108 = s.slice6 | s.slice108;
        s.slice108 ^= s.slice71;
        s.slice75 ^= s.slice108;
        // slice55 is updated, and the entry values of slice48 and slice91 are at once masked with
        // it. Later steps reuse both as scratch.
        s.slice55 ^= s.slice75;
        s.slice48 = s.slice48 & ~ s.slice55;

        s.slice91 = s.slice55 & ~ s.slice91;
        s.slice75 = s.slice30 | s.slice60;
        s.slice75 = s.slice38 & ~ s.slice75;

        s.slice65 ^= s.slice75;
        s.slice65 = s.slice14 & s.slice65;
        s.slice65 ^= s.slice59;

        // slice51 is updated and mixed into slice142. The following group combines slice51 with
        // slice5, slice27 and slice121 and writes into slice76, slice161, slice130, slice59 and
        // slice139.
        s.slice51 ^= s.slice65;
        s.slice142 ^= s.slice51;

        s.slice65 = s.slice5 | s.slice51;
        s.slice59 = s.slice27 | s.slice65;

        s.slice59 = s.slice121 | s.slice59;
        s.slice65 = s.slice27 | s.slice65;
        s.slice75 = s.slice51 & ~ s.slice5;
        s.slice108 = s.slice75 & ~ s.slice27;
        s.slice71 = s.slice75 & ~ s.slice121;
        s.slice97 = s.slice75 ^ s.slice27;

        s.slice97 = s.slice97 ^ s.slice121;
        s.slice139 = s.slice51 & ~ s.slice75;

        s.slice107 = s.slice121 | s.slice139;

        s.slice107 = s.slice51 ^ s.slice107;
        s.slice133 = s.slice139 ^ s.slice27;

        s.slice133 = s.slice133 & ~ s.slice121;
        s.slice133 ^= s.slice157;
        s.slice65 ^= s.slice139;
        s.slice65 = s.slice65 & ~ s.slice121;
        s.slice65 ^= s.slice51;

        s.slice139 = s.slice75 & ~ s.slice27;

        s.slice157 = s.slice27 | s.slice75;

        s.slice76 ^= s.slice157;

        s.slice157 = s.slice51 & ~ s.slice27;

        s.slice162 = s.slice51 & s.slice5;

        s.slice67 = s.slice5 ^ s.slice51;
        s.slice85 = s.slice67 & ~ s.slice27;
        s.slice85 ^= s.slice162;
        s.slice161 ^= s.slice85;

        s.slice85 = s.slice67 & ~ s.slice27;
        s.slice85 ^= s.slice75;
        s.slice157 ^= s.slice67;
        s.slice157 |= s.slice121;

        s.slice75 = s.slice5 & ~ s.slice51;

        s.slice162 = s.slice27 | s.slice75;

        s.slice162 = s.slice67 ^ s.slice162;
        s.slice157 ^= s.slice162;
        s.slice162 = s.slice27 | s.slice75;
        s.slice162 = s.slice5 ^ s.slice162;
        s.slice152 = s.slice121 | s.slice162;
        s.slice71 ^= s.slice162;
        s.slice162 = s.slice75 | s.slice51;
        // slice162 & ~slice27 is computed three times because slice136 is overwritten between
        // uses. slice162 itself stays at slice75 | slice51 throughout.
        s.slice136 = s.slice162 & ~ s.slice27;
        s.slice130 ^= s.slice136;
        s.slice59 ^= s.slice136;
        s.slice136 = s.slice162 & ~ s.slice27;
        s.slice136 = s.slice51 ^ s.slice136;
        s.slice152 ^= s.slice136;
        s.slice136 = s.slice162 & ~ s.slice27;
        s.slice136 ^= s.slice67;
        s.slice136 = s.slice121 | s.slice136;
        s.slice139 ^= s.slice162;
        s.slice136 ^= s.slice139;
        s.slice139 = s.slice75 & ~ s.slice27;
        s.slice139 ^= s.slice67;
        s.slice139 = s.slice121 | s.slice139;
        s.slice139 ^= s.slice142;
        s.slice108 ^= s.slice75;
        s.slice108 ^= s.slice121;

        // Reads the entry values of slice1, slice17 and slice25 first. slice12 is then updated,
        // and the group works mainly from slice12 with slice4, slice112, slice146 and slice36
        // until slice63 is updated.
        s.slice1 = s.slice17 & ~ s.slice1;
        s.slice25 = s.slice1 & ~ s.slice25;
        s.slice25 = s.slice33 & ~ s.slice25;
        s.slice80 ^= s.slice25;
        s.slice80 |= s.slice63;
        s.slice80 ^= s.slice103;
        s.slice12 ^= s.slice80;
        s.slice80 = s.slice12 & ~ s.slice101;
        s.slice80 = s.slice80 & ~ s.slice36;
        s.slice103 = s.slice12 & s.slice4;
        s.slice103 = s.slice20 ^ s.slice103;
        s.slice25 = s.slice4 ^ s.slice12;
        // (slice12 & ~slice112) ^ slice112 equals slice12 | slice112, before the OR with slice36.
        s.slice33 = s.slice12 & ~ s.slice112;
        s.slice33 ^= s.slice112;

        s.slice33 = s.slice33 | s.slice36;
        s.slice1 = s.slice12 & s.slice4;
        s.slice1 = s.slice70 ^ s.slice1;
        s.slice70 = s.slice12 & ~ s.slice146;
        s.slice70 ^= s.slice112;
        s.slice17 = s.slice70 | s.slice36;
        s.slice17 = s.slice25 ^ s.slice17;
        s.slice70 = s.slice70 | s.slice36;
        s.slice70 = s.slice1 ^ s.slice70;
        s.slice70 = s.slice28 | s.slice70;
        s.slice1 = s.slice12 & ~ s.slice20;
        s.slice1 = s.slice98 ^ s.slice1;
        s.slice33 = s.slice1 ^ s.slice33;
        s.slice104 = s.slice12 & s.slice104;
        s.slice104 = s.slice36 | s.slice104;
        s.slice1 = s.slice12 & ~ s.slice4;
        s.slice1 = s.slice146 ^ s.slice1;
        s.slice104 = s.slice1 ^ s.slice104;
        s.slice70 = s.slice104 ^ s.slice70;
        s.slice129 = s.slice12 & ~ s.slice129;
        s.slice129 = s.slice101 ^ s.slice129;
        s.slice80 ^= s.slice129;
        s.slice129 = s.slice12 & ~ s.slice146;
        s.slice129 = s.slice129 & ~ s.slice36;
        s.slice129 ^= s.slice103;
        s.slice129 = s.slice129 & ~ s.slice28;
        s.slice129 ^= s.slice17;
        s.slice146 = s.slice12 & s.slice146;
        s.slice146 ^= s.slice112;
        s.slice77 ^= s.slice146;
        s.slice77 = s.slice28 | s.slice77;
        s.slice77 ^= s.slice33;
        s.slice33 = s.slice58 & ~ s.slice77;
        s.slice33 ^= s.slice70;
        s.slice63 ^= s.slice33;

        // slice63, finished just above, now drives a group with slice31, slice39, slice55, slice47
        // and slice89. Its results go to slice12, slice30, slice26, slice40, slice8, slice60 and
        // slice10.
        s.slice33 = s.slice31 & ~ s.slice63;

        s.slice112 = s.slice39 & ~ s.slice33;

        s.slice17 = s.slice33 ^ s.slice39;
        s.slice17 = s.slice17 & ~ s.slice55;

        s.slice103 = s.slice39 & s.slice33;
        s.slice103 = s.slice103 & ~ s.slice55;
        s.slice103 ^= s.slice33;

        s.slice101 = s.slice31 & ~ s.slice33;
        s.slice104 = s.slice39 & ~ s.slice101;
        s.slice104 ^= s.slice101;

        s.slice101 = s.slice39 & ~ s.slice101;

        s.slice101 = s.slice55 | s.slice101;

        s.slice1 = s.slice39 & ~ s.slice33;

        s.slice98 = s.slice63 ^ s.slice31;

        s.slice25 = s.slice39 & s.slice98;
        s.slice25 ^= s.slice33;

        s.slice142 = s.slice39 & s.slice98;

        s.slice67 = s.slice98 ^ s.slice39;
        s.slice67 = s.slice67 & ~ s.slice55;

        s.slice112 = s.slice98 ^ s.slice112;
        s.slice101 ^= s.slice112;

        s.slice98 = s.slice39 & ~ s.slice98;
        s.slice98 ^= s.slice33;
        s.slice48 ^= s.slice98;
        s.slice48 = s.slice47 & ~ s.slice48;

        s.slice98 = s.slice63 & s.slice31;
        s.slice98 = s.slice39 & s.slice98;
        s.slice98 ^= s.slice31;
        s.slice98 = s.slice55 | s.slice98;

        s.slice33 = s.slice39 & ~ s.slice63;

        s.slice98 ^= s.slice33;

        s.slice124 = s.slice63 & ~ s.slice124;
        s.slice124 ^= s.slice64;
        s.slice12 ^= s.slice124;

        s.slice164 = s.slice164 & ~ s.slice63;
        s.slice164 ^= s.slice86;
        // This second update of slice30 comes after every earlier read of its first-updated value.
        // Statements after it, such as the slice30/slice60 combinations, use the new value.
        s.slice30 ^= s.slice164;
        s.slice164 = s.slice63 | s.slice31;
        s.slice118 ^= s.slice164;

        s.slice124 = s.slice55 & ~ s.slice118;
        s.slice124 ^= s.slice104;
        s.slice124 = s.slice47 & ~ s.slice124;

        s.slice118 = s.slice55 | s.slice118;

        s.slice64 = s.slice55 & ~ s.slice164;
        s.slice64 ^= s.slice112;
        s.slice64 = s.slice47 & s.slice64;

        s.slice112 = s.slice39 & s.slice63;

        s.slice111 = s.slice63 & ~ s.slice111;
        s.slice111 ^= s.slice86;
        s.slice26 ^= s.slice111;
        s.slice111 = s.slice50 & s.slice26;

        // Splits the slice34/slice26 pair into XOR, AND, each-only and OR words. Later steps
        // select among these using slice2, slice105 and slice10.
        s.slice86 = s.slice34 ^ s.slice26;

        s.slice33 = s.slice34 & s.slice26;

        s.slice162 = s.slice34 & ~ s.slice26;

        s.slice114 = s.slice26 | s.slice162;

        s.slice160 = s.slice26 & ~ s.slice34;

        s.slice92 = s.slice26 | s.slice34;

        s.slice68 = s.slice39 & ~ s.slice63;
        s.slice68 ^= s.slice63;
        s.slice116 = s.slice68 & ~ s.slice55;
        s.slice158 &= s.slice63;
        s.slice158 ^= s.slice18;

        s.slice40 ^= s.slice158;
        s.slice123 ^= s.slice63;
        s.slice91 ^= s.slice123;
        s.slice67 ^= s.slice123;
        s.slice67 = s.slice47 & s.slice67;
        s.slice67 ^= s.slice91;

        s.slice91 = s.slice63 & ~ s.slice31;
        s.slice142 ^= s.slice91;
        s.slice17 ^= s.slice142;
        s.slice48 ^= s.slice17;

        s.slice125 ^= s.slice91;
        s.slice125 = s.slice125 & ~ s.slice55;
        s.slice125 ^= s.slice25;
        s.slice125 = s.slice47 & s.slice125;
        s.slice125 ^= s.slice103;
        s.slice125 = s.slice89 | s.slice125;
        s.slice112 ^= s.slice91;
        s.slice112 = s.slice47 & ~ s.slice112;
        s.slice112 ^= s.slice101;
        s.slice125 = s.slice112 ^ s.slice125;
        s.slice8 ^= s.slice125;

        s.slice125 = s.slice39 & s.slice91;
        s.slice125 ^= s.slice91;
        s.slice125 = s.slice125 & ~ s.slice55;
        s.slice125 ^= s.slice164;
        s.slice124 = s.slice125 ^ s.slice124;
        s.slice124 = s.slice124 & ~ s.slice89;
        s.slice124 = s.slice124 ^ s.slice48;
        s.slice124 = s.slice124 ^ s.slice58;

        s.slice1 = s.slice91 ^ s.slice1;
        s.slice116 ^= s.slice1;
        s.slice64 ^= s.slice116;

        s.slice91 = s.slice31 | s.slice91;
        s.slice116 = s.slice91 ^ s.slice39;
        s.slice116 = s.slice116 & ~ s.slice55;
        s.slice116 ^= s.slice68;
        s.slice116 = s.slice47 & ~ s.slice116;
        s.slice116 ^= s.slice98;
        s.slice116 = s.slice89 | s.slice116;
        s.slice116 = s.slice67 ^ s.slice116;
        // slice60 is updated and combined with the twice-updated slice30. slice98 also takes
        // slice60 & ~slice122 as a fresh scratch value.
        s.slice60 ^= s.slice116;
        // (slice30 | slice60) ^ slice60 equals slice30 & ~slice60. For slice30=1, slice60=1: 1 ^ 1
        // = 0.
        s.slice116 = s.slice30 | s.slice60;
        s.slice116 ^= s.slice60;
        s.slice67 = s.slice60 & ~ s.slice30;
        s.slice98 = s.slice60 & ~ s.slice122;
        s.slice68 = s.slice60 & ~ s.slice30;
        s.slice1 = s.slice30 | s.slice60;
        s.slice48 = s.slice60 & ~ s.slice30;
        s.slice91 = s.slice39 & s.slice91;
        s.slice91 ^= s.slice164;
        s.slice118 ^= s.slice91;
        s.slice118 = s.slice47 & s.slice118;
        s.slice91 = s.slice55 | s.slice91;
        s.slice91 = s.slice104 ^ s.slice91;
        s.slice118 ^= s.slice91;
        s.slice118 = s.slice118 & ~ s.slice89;
        s.slice118 = s.slice118 ^ s.slice64;
        s.slice10 ^= s.slice118;
        s.slice77 = s.slice77 & ~ s.slice58;
        s.slice77 = s.slice77 ^ s.slice70;
        // slice53 is updated. The group that follows pairs it with slice29, slice45, slice110,
        // slice37, slice61 and slice7, and its results land in slice2, slice4, slice16 and
        // slice22.
        s.slice53 ^= s.slice77;
        s.slice77 = s.slice29 ^ s.slice53;

        s.slice77 = s.slice77 & ~ s.slice37;
        s.slice70 = s.slice53 & s.slice110;

        s.slice70 = s.slice70 & ~ s.slice37;
        s.slice118 = s.slice53 & s.slice145;

        s.slice118 = s.slice118 ^ s.slice78;
        s.slice118 = s.slice118 & ~ s.slice37;
        s.slice64 = s.slice53 & s.slice78;

        s.slice64 = s.slice78 ^ s.slice64;
        s.slice91 = s.slice53 & ~ s.slice29;
        s.slice91 = s.slice91 & s.slice37;
        s.slice104 = s.slice53 & ~ s.slice45;
        s.slice113 ^= s.slice104;
        s.slice113 = s.slice61 & s.slice113;
        s.slice104 = s.slice53 & ~ s.slice45;

        s.slice104 = s.slice94 ^ s.slice104;
        s.slice118 ^= s.slice104;
        s.slice113 ^= s.slice118;

        s.slice113 |= s.slice7;
        s.slice118 = s.slice95 ^ s.slice53;
        s.slice118 ^= s.slice37;

        // (slice53 & ~slice29) ^ slice29 equals slice53 | slice29, before the slice37 clear.
        s.slice104 = s.slice53 & ~ s.slice29;

        s.slice104 = s.slice29 ^ s.slice104;
        s.slice164 = s.slice104 & ~ s.slice37;

        s.slice164 = s.slice78 ^ s.slice164;
        s.slice104 = s.slice37 | s.slice104;

        s.slice104 = s.slice53 ^ s.slice104;
        s.slice104 = s.slice61 & s.slice104;
        s.slice104 = s.slice164 ^ s.slice104;
        s.slice113 ^= s.slice104;
        s.slice2 ^= s.slice113;
        // The new slice2 is combined with slice149, slice86, slice160 and the slice34-only word
        // held in slice162. slice10 masks the results.
        s.slice113 = s.slice2 & ~ s.slice149;

        s.slice104 = s.slice2 & ~ s.slice149;
        s.slice164 = s.slice162 & s.slice2;

        s.slice164 = s.slice10 | s.slice164;

        s.slice125 = s.slice2 & ~ s.slice149;
        s.slice125 = s.slice2 ^ s.slice125;

        s.slice112 = s.slice86 & ~ s.slice2;

        s.slice101 = s.slice2 & ~ s.slice160;
        s.slice101 = s.slice101 & ~ s.slice10;
        s.slice103 = s.slice53 & ~ s.slice29;
        s.slice103 = s.slice110 ^ s.slice103;
        s.slice73 ^= s.slice103;
        s.slice73 = s.slice61 & s.slice73;

        s.slice103 = s.slice53 & s.slice110;
        s.slice103 = s.slice78 ^ s.slice103;
        s.slice25 = s.slice53 & s.slice45;
        s.slice91 = s.slice25 ^ s.slice91;

        s.slice91 = s.slice61 & s.slice91;
        s.slice91 = s.slice70 ^ s.slice91;
        s.slice91 = s.slice7 | s.slice91;

        s.slice25 = s.slice37 | s.slice25;
        s.slice25 = s.slice64 ^ s.slice25;
        s.slice73 = s.slice25 ^ s.slice73;
        s.slice95 = s.slice53 & s.slice95;
        s.slice95 = s.slice29 ^ s.slice95;
        s.slice69 ^= s.slice95;
        s.slice69 = s.slice61 & ~ s.slice69;
        s.slice145 = s.slice145 ^ s.slice53;
        s.slice95 = s.slice53 & ~ s.slice110;
        s.slice95 = s.slice143 ^ s.slice95;
        s.slice95 = s.slice37 & ~ s.slice95;
        s.slice95 = s.slice103 ^ s.slice95;
        s.slice87 = s.slice95 ^ s.slice87;
        s.slice91 = s.slice87 ^ s.slice91;
        s.slice4 ^= s.slice91;
        s.slice91 = s.slice12 & s.slice4;

        s.slice87 = s.slice4 & s.slice26;
        s.slice95 = s.slice50 & s.slice87;

        s.slice111 = s.slice87 ^ s.slice111;
        s.slice143 = s.slice4 & ~ s.slice26;
        // slice4 & ~(slice4 & ~slice26) reduces to slice4 & slice26. For slice4=1, slice26=0 this
        // is 1 & ~1 = 0.
        s.slice25 = s.slice4 & ~ s.slice143;
        s.slice64 = s.slice50 & ~ s.slice25;
        s.slice70 = s.slice50 & ~ s.slice143;
        s.slice17 = s.slice50 & s.slice143;
        s.slice142 = s.slice50 & s.slice143;
        s.slice123 = s.slice50 & s.slice143;
        s.slice123 = s.slice26 ^ s.slice123;
        s.slice95 ^= s.slice143;
        s.slice158 = s.slice50 & s.slice143;

        s.slice143 = s.slice50 & ~ s.slice143;
        s.slice143 = s.slice26 ^ s.slice143;
        // (slice50 & ~slice4) ^ slice4 equals slice50 | slice4, because the two terms share no set
        // bit.
        s.slice18 = s.slice50 & ~ s.slice4;
        s.slice18 ^= s.slice4;
        s.slice140 = s.slice26 ^ s.slice4;
        s.slice70 ^= s.slice140;
        s.slice120 = s.slice50 & ~ s.slice140;
        s.slice120 ^= s.slice87;
        s.slice87 = s.slice50 & s.slice140;
        s.slice87 ^= s.slice25;
        s.slice25 = s.slice26 | s.slice4;
        s.slice158 ^= s.slice25;
        s.slice64 ^= s.slice25;
        s.slice141 = s.slice50 & ~ s.slice4;
        s.slice141 ^= s.slice140;
        s.slice79 = s.slice50 & ~ s.slice4;

        s.slice79 ^= s.slice25;
        s.slice25 = s.slice26 & ~ s.slice4;
        s.slice147 = s.slice50 & s.slice25;

        s.slice142 ^= s.slice25;

        s.slice137 = s.slice25 | s.slice4;
        s.slice128 = s.slice50 & s.slice137;
        s.slice128 ^= s.slice140;
        s.slice131 = s.slice50 & s.slice137;
        s.slice131 ^= s.slice26;
        s.slice154 = s.slice53 & ~ s.slice94;
        s.slice154 ^= s.slice78;
        s.slice154 = s.slice37 | s.slice154;
        s.slice154 ^= s.slice103;
        s.slice69 ^= s.slice154;
        s.slice69 &= ~ s.slice7;
        s.slice69 ^= s.slice73;

        s.slice16 ^= s.slice69;

        // (slice16 & ~slice32) ^ slice32 equals slice16 | slice32. slice73, slice154 and slice103
        // take the other splits of that pair.
        s.slice69 = s.slice16 & ~ s.slice32;

        s.slice69 ^= s.slice32;
        s.slice73 = s.slice16 & ~ s.slice32;
        s.slice154 = s.slice32 ^ s.slice16;

        s.slice103 = s.slice16 & s.slice32;

        s.slice94 = s.slice53 & ~ s.slice94;
        s.slice94 ^= s.slice110;
        s.slice77 ^= s.slice94;
        s.slice94 = s.slice61 & ~ s.slice77;

        s.slice94 = s.slice118 ^ s.slice94;
        s.slice77 = s.slice61 & s.slice77;
        s.slice118 = s.slice45 ^ s.slice53;
        s.slice118 = s.slice118 & ~ s.slice37;
        s.slice118 ^= s.slice145;
        s.slice77 ^= s.slice118;
        s.slice77 = s.slice77 & ~ s.slice7;
        s.slice77 = s.slice94 ^ s.slice77;
        s.slice22 ^= s.slice77;

        // Combinations of the new slice22 with slice60 and slice30 fill slice77, slice94,
        // slice145, slice110, slice132, slice81, slice102, slice56 and slice119.
        s.slice77 = s.slice60 | s.slice22;

        s.slice48 ^= s.slice77;

        s.slice94 = s.slice77 & ~ s.slice60;
        s.slice94 = s.slice30 | s.slice94;
        s.slice118 = s.slice22 & s.slice60;
        s.slice145 = s.slice30 | s.slice118;

        s.slice145 = s.slice77 ^ s.slice145;
        s.slice110 = s.slice30 | s.slice118;
        s.slice78 = s.slice60 & ~ s.slice118;
        s.slice132 = s.slice78 ^ s.slice30;

        s.slice68 = s.slice22 ^ s.slice68;
        s.slice82 = s.slice22 ^ s.slice60;
        s.slice81 = s.slice30 | s.slice82;
        s.slice81 ^= s.slice118;
        s.slice102 = s.slice82 & ~ s.slice30;
        s.slice102 = s.slice77 ^ s.slice102;
        s.slice77 = s.slice22 & ~ s.slice60;
        s.slice110 = s.slice77 ^ s.slice110;
        s.slice56 = s.slice77 & ~ s.slice30;
        s.slice56 = s.slice60 ^ s.slice56;
        s.slice119 = s.slice77 & ~ s.slice30;
        s.slice77 &= ~ s.slice30;
        s.slice77 ^= s.slice82;
        // Reads the entry value of slice88. The slice88 built here is used only for slice80 and
        // later for slice58, before slice88 is reassigned to slice6 | slice122.
        s.slice88 = s.slice146 ^ s.slice88;
        s.slice88 = s.slice28 | s.slice88;
        s.slice88 ^= s.slice80;
        s.slice80 = s.slice58 & ~ s.slice88;
        s.slice80 = s.slice129 ^ s.slice80;
        // slice49 selects among terms from the slice96/slice41 group. Each choice is then masked
        // with slice134, and the results land in slice14, slice0, slice36 and slice105.
        s.slice49 ^= s.slice80;
        s.slice138 = s.slice49 | s.slice138;
        s.slice138 ^= s.slice99;
        s.slice138 = s.slice134 | s.slice138;
        s.slice72 = s.slice49 | s.slice72;
        s.slice72 ^= s.slice127;
        s.slice150 = s.slice49 | s.slice150;
        s.slice150 = s.slice150 ^ s.slice66;
        s.slice150 = s.slice150 & ~ s.slice134;
        s.slice144 &= ~ s.slice49;
        s.slice144 ^= s.slice100;
        s.slice74 = s.slice49 | s.slice74;
        s.slice74 ^= s.slice106;
        s.slice74 = s.slice134 | s.slice74;
        s.slice74 ^= s.slice144;
        s.slice14 ^= s.slice74;
        s.slice74 = s.slice14 | s.slice30;
        s.slice144 = s.slice1 & ~ s.slice14;
        s.slice155 = s.slice49 | s.slice155;
        s.slice155 = s.slice155 ^ s.slice163;
        s.slice138 ^= s.slice155;
        s.slice0 ^= s.slice138;
        s.slice138 = s.slice32 & ~ s.slice0;
        s.slice138 = s.slice8 & ~ s.slice138;
        // After the slice0 update, slice54 & ~slice0 is recomputed into several fields. Each copy
        // is then masked or combined differently.
        s.slice155 = s.slice54 & ~ s.slice0;
        s.slice163 = s.slice54 & ~ s.slice0;
        s.slice106 = s.slice54 & s.slice0;
        s.slice100 = s.slice54 & s.slice0;
        s.slice100 = s.slice30 & ~ s.slice100;
        s.slice66 = s.slice54 & ~ s.slice0;
        s.slice73 = s.slice0 & s.slice73;
        s.slice154 = s.slice154 & ~ s.slice0;
        s.slice127 = s.slice54 & ~ s.slice0;
        s.slice127 = s.slice127 & s.slice30;
        s.slice99 = s.slice54 & ~ s.slice0;
        s.slice13 = s.slice13 & ~ s.slice49;
        s.slice13 ^= s.slice153;
        s.slice13 = s.slice134 | s.slice13;
        s.slice13 ^= s.slice72;
        s.slice36 ^= s.slice13;
        s.slice151 = s.slice151 & ~ s.slice49;
        s.slice151 ^= s.slice126;
        s.slice150 ^= s.slice151;
        s.slice105 ^= s.slice150;
        // The new slice105 is combined with the slice34/slice26 split words, then masked by slice2
        // and slice10. This builds the candidates that slice135 later selects between.
        s.slice150 = s.slice105 & s.slice160;
        s.slice150 = s.slice150 & ~ s.slice2;
        s.slice151 = s.slice160 ^ s.slice105;
        s.slice151 = s.slice2 | s.slice151;
        s.slice126 = s.slice105 & s.slice34;
        s.slice126 = s.slice33 ^ s.slice126;
        s.slice33 = s.slice126 & ~ s.slice2;
        s.slice13 = s.slice105 & s.slice114;
        s.slice13 = s.slice2 | s.slice13;
        s.slice72 = s.slice105 & ~ s.slice92;
        s.slice72 = s.slice86 ^ s.slice72;
        s.slice112 ^= s.slice72;
        s.slice112 = s.slice112 & ~ s.slice10;
        s.slice112 ^= s.slice150;
        s.slice150 = s.slice105 & ~ s.slice34;
        s.slice150 ^= s.slice86;
        s.slice13 ^= s.slice150;
        s.slice150 = s.slice105 & s.slice34;
        s.slice150 ^= s.slice34;
        s.slice150 = s.slice2 | s.slice150;
        s.slice162 = s.slice105 & s.slice162;
        s.slice151 = s.slice162 ^ s.slice151;
        s.slice151 |= s.slice10;
        s.slice162 = s.slice105 & s.slice34;
        s.slice162 = s.slice160 ^ s.slice162;
        s.slice162 &= ~ s.slice2;
        s.slice162 ^= s.slice126;
        s.slice162 &= ~ s.slice10;
        s.slice162 ^= s.slice13;
        s.slice13 = s.slice2 | s.slice105;
        s.slice13 = s.slice10 & s.slice13;
        s.slice126 = s.slice105 & ~ s.slice86;
        s.slice126 = s.slice34 ^ s.slice126;
        s.slice153 = s.slice2 | s.slice126;
        s.slice80 = s.slice105 & ~ s.slice34;
        s.slice80 = s.slice2 | s.slice80;
        s.slice80 ^= s.slice126;
        s.slice92 = s.slice105 & ~ s.slice92;
        s.slice92 ^= s.slice160;
        s.slice126 = s.slice105 & s.slice160;
        s.slice126 = s.slice26 ^ s.slice126;
        s.slice126 = s.slice2 | s.slice126;
        s.slice126 = s.slice72 ^ s.slice126;
        s.slice101 ^= s.slice126;
        s.slice126 = s.slice105 & ~ s.slice26;
        s.slice126 = s.slice86 ^ s.slice126;
        s.slice150 = s.slice126 ^ s.slice150;
        s.slice13 ^= s.slice150;
        s.slice150 = s.slice10 | s.slice150;
        s.slice150 = s.slice80 ^ s.slice150;
        s.slice33 = s.slice126 ^ s.slice33;
        s.slice33 = s.slice33 | s.slice10;
        s.slice33 ^= s.slice92;
        s.slice92 = s.slice105 & ~ s.slice160;
        s.slice92 ^= s.slice34;
        s.slice92 = s.slice92 & ~ s.slice2;
        s.slice151 = s.slice92 ^ s.slice151;
        s.slice114 = s.slice105 & s.slice114;
        s.slice114 ^= s.slice160;
        s.slice153 ^= s.slice114;
        s.slice164 ^= s.slice153;
        s.slice58 = s.slice88 & ~ s.slice58;
        s.slice58 = s.slice129 ^ s.slice58;
        // slice35 is updated and combined with slice19, slice27, slice57, slice3, slice43 and
        // slice11. The results go to slice6, slice159 and slice93.
        s.slice35 ^= s.slice58;
        s.slice161 |= s.slice35;
        s.slice161 ^= s.slice133;
        s.slice161 = s.slice161 & s.slice43;

        s.slice65 = s.slice65 & ~ s.slice35;
        s.slice65 ^= s.slice108;
        s.slice75 |= s.slice35;
        s.slice75 ^= s.slice97;
        s.slice97 = s.slice19 & ~ s.slice35;
        s.slice108 = s.slice19 & ~ s.slice97;
        s.slice133 = s.slice3 | s.slice108;
        s.slice58 = s.slice27 | s.slice108;
        s.slice108 = s.slice27 | s.slice108;
        s.slice108 = s.slice57 & s.slice108;
        s.slice129 = s.slice97 & ~ s.slice27;
        s.slice129 = s.slice97 ^ s.slice129;

        s.slice129 = s.slice57 & s.slice129;

        s.slice157 = s.slice157 & ~ s.slice35;
        s.slice157 ^= s.slice152;
        s.slice161 = s.slice157 ^ s.slice161;
        s.slice6 ^= s.slice161;
        s.slice161 = s.slice6 | s.slice122;

        // slice122 ^ (slice6 | slice122) equals slice6 & ~slice122. For slice6=1, slice122=0: 0 ^
        // 1 = 1.
        s.slice161 = s.slice122 ^ s.slice161;
        s.slice157 = s.slice161 & s.slice60;
        s.slice161 = s.slice161 & s.slice60;
        s.slice152 = s.slice60 & ~ s.slice6;
        s.slice152 = s.slice52 & ~ s.slice152;
        s.slice88 = s.slice6 | s.slice122;
        s.slice153 = s.slice88 & ~ s.slice60;
        s.slice88 = s.slice60 | s.slice88;
        s.slice114 = s.slice35 ^ s.slice27;
        s.slice114 = s.slice57 & s.slice114;
        s.slice160 = s.slice35 & ~ s.slice27;

        s.slice160 = s.slice19 ^ s.slice160;
        s.slice160 = s.slice57 & ~ s.slice160;
        s.slice160 = s.slice19 ^ s.slice160;
        s.slice160 = s.slice3 | s.slice160;
        s.slice160 = s.slice129 ^ s.slice160;
        s.slice160 = s.slice160 & ~ s.slice11;
        s.slice130 = s.slice35 | s.slice130;
        s.slice130 = s.slice130 ^ s.slice59;
        s.slice130 = s.slice43 & ~ s.slice130;
        s.slice130 = s.slice130 ^ s.slice65;
        // slice135 selects between the slice105-group candidates. It clears or forces each one
        // before the XOR that updates slice39, slice45, slice134 and slice33.
        s.slice135 ^= s.slice130;
        s.slice151 = s.slice151 & ~ s.slice135;
        s.slice151 = s.slice151 ^ s.slice13;
        s.slice39 = s.slice151 ^ s.slice39;
        s.slice101 = s.slice101 & ~ s.slice135;
        s.slice101 = s.slice101 ^ s.slice164;
        s.slice45 = s.slice101 ^ s.slice45;
        s.slice101 = s.slice2 & ~ s.slice135;

        s.slice112 = s.slice135 | s.slice112;
        s.slice112 = s.slice112 ^ s.slice162;
        s.slice134 ^= s.slice112;
        s.slice33 = s.slice135 | s.slice33;
        s.slice33 = s.slice33 ^ s.slice150;
        s.slice33 = s.slice33 ^ s.slice43;
        s.slice125 = s.slice125 & ~ s.slice135;
        s.slice76 = s.slice35 | s.slice76;
        s.slice76 = s.slice107 ^ s.slice76;
        s.slice76 = s.slice76 & s.slice43;
        s.slice107 = s.slice35 ^ s.slice19;
        s.slice159 ^= s.slice107;
        s.slice150 = s.slice159 ^ s.slice57;
        s.slice159 = s.slice57 | s.slice159;
        s.slice112 = s.slice35 & ~ s.slice19;
        s.slice162 = s.slice112 ^ s.slice27;
        s.slice162 = s.slice162 ^ s.slice57;
        s.slice93 ^= s.slice112;
        s.slice108 = s.slice93 ^ s.slice108;
        s.slice108 = s.slice108 & ~ s.slice3;
        s.slice164 = s.slice112 & ~ s.slice27;
        s.slice151 = s.slice112 & ~ s.slice27;
        s.slice151 = s.slice97 ^ s.slice151;
        s.slice58 ^= s.slice112;
        s.slice13 = s.slice57 & ~ s.slice58;

        s.slice13 = s.slice151 ^ s.slice13;
        s.slice108 = s.slice13 ^ s.slice108;
        s.slice58 = s.slice57 & s.slice58;
        // slice35 & ~slice27 is computed again because slice13 was overwritten in between. The
        // first copy is folded into slice114, and the second is masked with slice57.
        s.slice13 = s.slice35 & ~ s.slice27;
        s.slice13 = s.slice97 ^ s.slice13;
        s.slice114 = s.slice13 ^ s.slice114;
        s.slice114 = s.slice114 & ~ s.slice3;
        s.slice13 = s.slice35 & ~ s.slice27;
        s.slice13 = s.slice57 & ~ s.slice13;
        s.slice151 = s.slice27 | s.slice35;
        s.slice151 = s.slice97 ^ s.slice151;
        // This is the last write. On return, scratch fields such as slice13, slice58, slice114 and
        // slice130 hold the last intermediate values assigned here, not their entry values.
        s.slice130 = s.slice151 | s.slice57;
    }
}
