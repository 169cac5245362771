/*
 * Rewrites the words of a shared CipherState in place with one long, fixed run of bitwise AND,
 * AND-NOT (ANDN), OR and XOR steps. The constructor keeps the state reference it is given, and
 * transform reads and writes that object's word fields directly. Each step reads whatever the
 * steps above it left in the words it names, so the order of the assignments is part of the
 * computation. Moving a line changes which version of a word it sees. Many words serve both as
 * inputs and as scratch space, so a call leaves the state changed and the next call starts from
 * the values this one left behind.
 */
package cipher;

/**
 * Holds nothing besides the reference to the CipherState it was built with. Two instances built on
 * the same state object therefore act on the same words, and their calls work on one shared set of
 * values.
 */
final class BitsliceTransform implements BlockTransform {

   
    /**
     * The final modifier fixes only the reference; the object it points to is changed on each
     * transform call. Code in the same package can read the resulting words straight from this
     * field.
     */
    final CipherState state;
    
    /**
     * Keeps the given CipherState as it is rather than copying it, so the caller and this
     * transform share one object. A null state is not rejected here; it surfaces as a
     * NullPointerException at the first field access in transform.
     */
    BitsliceTransform(CipherState state) {
        this.state = state;
    }

    /*
     * Updates the shared bitsliced state words in place.
     * The two byte arrays are neither read nor written here.
     */
    @Override
    public void transform(byte input[], byte output[]) {
        // ANDN clears in word67 every bit that is set in word34; word67 = 1100 and word34 = 1010
        // give 0100. Each operator acts on every bit position independently, so the worked
        // examples below use four bit positions.
        state.word67 = state.word67 & ~state.word34; // ANDN
        // This step and the next two keep refining word67, so it ends as ((((word67 & ~word34) ^
        // word139) | word105) ^ word69), combined in exactly that order.
        state.word67 = state.word139 ^ state.word67; // XOR
        state.word67 = state.word105 | state.word67; // OR
        // word69 is consumed here before it is rebuilt further down from word30, word160, word163
        // and word38. Moving this read below that rebuild would change the result.
        state.word67 = state.word69 ^ state.word67; // XOR
        // XOR keeps word64's earlier bits and flips those where word67 is 1: word64 = 0011 and
        // word67 = 0101 give 0110.
        state.word64 = state.word67 ^ state.word64; // XOR
        // word45 takes the word64 just updated, so the word67 chain above reaches word45 as well.
        state.word45 = state.word64 ^ state.word45; // XOR
        // word114 is rebuilt from its own earlier value: OR word2, XOR word94, OR word34, XOR
        // word152. word94 and word152 are read here before the steps below reuse them as scratch.
        state.word114 = state.word2 | state.word114; // OR
        state.word114 = state.word94 ^ state.word114; // XOR
        state.word114 = state.word114 | state.word34; // OR
        state.word114 = state.word152 ^ state.word114; // XOR
        // word96 first absorbs word114 and then keeps only the bits also set in word10. If word96
        // ^ word114 is 0111 and word10 is 0101, the intermediate is 0101 before word141 is XORed
        // in.
        state.word96 = state.word114 ^ state.word96; // XOR
        state.word96 = state.word10 & state.word96; // AND
        state.word96 = state.word141 ^ state.word96; // XOR
        // word43 receives the finished word96 by XOR and is not written again in this method.
        // word96 itself is reassigned soon after.
        state.word43 = state.word96 ^ state.word43; // XOR
        // word30 gets its XOR update through word78. Much of what follows reads this word30, until
        // word30 is updated again far below.
        state.word78 = state.word116 ^ state.word78; // XOR
        state.word30 = state.word78 ^ state.word30; // XOR
        // word78 becomes scratch holding word30 & word0. Its earlier content was needed only for
        // the XOR into word30 just above.
        state.word78 = state.word30 & state.word0; // AND
        // word116 was read when word78 was updated and can be overwritten only now. Its new value,
        // word62 & ~word78, holds the bits of word62 outside word30 & word0.
        state.word116 = state.word62 & ~state.word78; // ANDN
        // word96 and word141 both receive word62 & word78 here. word141 is then cut down to the
        // bits of word54 outside it, while word96 keeps it for a later XOR with word18.
        state.word96 = state.word62 & state.word78; // AND
        state.word141 = state.word62 & state.word78; // AND
        state.word141 = (state.word54 & ~state.word141); // ANDN
        // word114 is overwritten after its earlier value went into word96. It now holds word54 &
        // word78, and further terms are XORed and ORed in later.
        state.word114 = state.word54 & state.word78; // AND
        // word0 & ~word78 removes from word0 the bits of word30 & word0, which leaves word0 &
        // ~word30.
        state.word152 = state.word0 & ~state.word78; // ANDN
        // word94, word64 and word67 read this word152 before word152 itself is replaced with
        // word62 & ~word152. That replacement has to come last, or the readers would see the new
        // value.
        state.word94 = state.word62 & ~state.word152; // ANDN
        state.word64 = state.word62 & ~state.word152; // ANDN
        state.word64 = state.word30 ^ state.word64; // XOR
        state.word67 = state.word62 & ~state.word152; // ANDN
        state.word67 = state.word78 ^ state.word67; // XOR
        state.word67 = state.word67 | state.word54; // OR
        state.word152 = state.word62 & ~state.word152; // ANDN
        // word69 is rebuilt now that its earlier value has been consumed: (word30 | word160) ^
        // word163 ^ word38.
        state.word69 = state.word30 | state.word160; // OR
        state.word69 = state.word163 ^ state.word69; // XOR
        state.word69 = state.word69 ^ state.word38; // XOR
        // word139 becomes (((word108 & ~word30) & word38) ^ word163) & ~word6, then XOR word69.
        // The ANDN with word6 clears every position where word6 is 1 before the final XOR.
        state.word139 = state.word108 & ~state.word30; // ANDN
        state.word139 = state.word139 & state.word38; // AND
        state.word139 = state.word163 ^ state.word139; // XOR
        state.word139 = state.word139 & ~state.word6; // ANDN
        state.word139 = state.word69 ^ state.word139; // XOR
        // word69 is overwritten again right after word139 read it. The new value is ((word160 &
        // ~word30) ^ word59) & word38.
        state.word69 = state.word160 & ~state.word30; // ANDN
        state.word69 = state.word59 ^ state.word69; // XOR
        state.word69 = state.word69 & state.word38; // AND
        state.word97 = state.word30 | state.word0; // OR
        // word62 & ~word97 shares no set bit with word97, so XORing the two equals word62 |
        // word97. word87 therefore ends as word54 & ~(word62 | word97): with word62 = 1010, word97
        // = 0110 and word54 = 1111, the result is 0001.
        state.word87 = state.word62 & ~state.word97; // ANDN
        state.word87 = state.word97 ^ state.word87; // XOR
        state.word87 = (state.word54 & ~state.word87); // ANDN
        // word111 is (word62 & word97) ^ word30, where word97 is still word30 | word0. It is XORed
        // into word114 and is then restricted to the bits of word54.
        state.word111 = state.word62 & state.word97; // AND
        state.word111 = state.word30 ^ state.word111; // XOR
        state.word114 = state.word111 ^ state.word114; // XOR
        state.word114 = state.word38 | state.word114; // OR
        state.word111 = state.word54 & state.word111; // AND
        state.word162 = state.word97 | state.word54; // OR
        // word97 changes meaning twice in a few steps. word116 absorbs the old word97 (word30 |
        // word0), word97 then becomes that word116 XOR word54, and later it is reset to word30 ^
        // word0. The reads in between see the middle value.
        state.word116 = state.word97 ^ state.word116; // XOR
        state.word97 = state.word116 ^ state.word54; // XOR
        state.word18 = state.word30 & ~state.word0; // ANDN
        state.word152 = state.word18 ^ state.word152; // XOR
        state.word152 = state.word152 & ~state.word54; // ANDN
        state.word152 = state.word153 ^ state.word152; // XOR
        // word130 first serves as scratch for word18 ^ word62 to update word111. It is then reused
        // for ((word18 & ~word54) ^ word116) | word38.
        state.word130 = state.word18 ^ state.word62; // XOR
        state.word111 = state.word130 ^ state.word111; // XOR
        state.word130 = state.word18 & ~state.word54; // ANDN
        state.word130 = state.word116 ^ state.word130; // XOR
        state.word130 = state.word38 | state.word130; // OR
        // word96 still holds word62 & word78 from above. XORing word18 in gives the term that the
        // word116 chain below consumes.
        state.word96 = state.word18 ^ state.word96; // XOR
        // Chain for word116: word62 & word18, XOR word78, keep word54's bits outside that value,
        // XOR word96, clear bits set in word38, XOR word97. At that point word97 is still word116
        // ^ word54.
        state.word116 = state.word62 & state.word18; // AND
        state.word116 = state.word78 ^ state.word116; // XOR
        state.word116 = state.word54 & ~state.word116; // ANDN
        state.word116 = state.word96 ^ state.word116; // XOR
        state.word116 = state.word116 & ~state.word38; // ANDN
        state.word116 = state.word97 ^ state.word116; // XOR
        // word18 is narrowed to word62 & word18 only after the word116 chain read the wider value.
        // It then absorbs the new word97 = word30 ^ word0.
        state.word18 = state.word62 & state.word18; // AND
        state.word97 = state.word30 ^ state.word0; // XOR
        state.word18 = state.word97 ^ state.word18; // XOR
        // word67 still holds ((word62 & ~word152) ^ word78) | word54 from above. Here word18 is
        // XORed in and bits set in word38 are cleared; a further XOR with word94 follows later.
        state.word67 = state.word18 ^ state.word67; // XOR
        state.word67 = state.word67 & ~state.word38; // ANDN
        // word96 and word99 split by word97 (word62 & word97 versus word62 & ~word97), and word78
        // is XORed back into each. word78 is still word30 & word0 here, because its reuse starts
        // on the following lines.
        state.word96 = state.word62 & state.word97; // AND
        state.word96 = state.word78 ^ state.word96; // XOR
        state.word99 = state.word62 & ~state.word97; // ANDN
        state.word99 = state.word78 ^ state.word99; // XOR
        // (word60 & ~word30) ^ word60 equals word60 & word30, because the XOR removes exactly the
        // bits of word60 that survived the mask. With word60 = 1101 and word30 = 0110, both forms
        // give 0100.
        state.word78 = state.word60 & ~state.word30; // ANDN
        state.word78 = state.word60 ^ state.word78; // XOR
        state.word78 = state.word78 & state.word38; // AND
        state.word78 = state.word30 ^ state.word78; // XOR
        // The sequence XOR word30, ANDN word6, XOR word30 acts as a per-bit choice. Where word6 is
        // 0, word78 returns to its value before the first XOR; where word6 is 1, it ends equal to
        // word30. It then becomes word14 & ~word78.
        state.word78 = state.word78 & ~state.word6; // ANDN
        state.word78 = state.word30 ^ state.word78; // XOR
        state.word78 = state.word14 & ~state.word78; // ANDN
        // word147 = word0 & ~word30 is read by many later steps. Neither word62 nor word147
        // changes between the word62 & word147 products below, so each of them yields the same
        // bits.
        state.word147 = state.word0 & ~state.word30; // ANDN
        state.word144 = state.word62 & state.word147; // AND
        // word144 is word62 & word147 at this point. The ANDN must read it before word144 is
        // reused as (word54 & word144) ^ word99.
        state.word66 = (state.word54 & ~state.word144); // ANDN
        state.word66 = state.word64 ^ state.word66; // XOR
        state.word66 = state.word38 | state.word66; // OR
        state.word66 = state.word111 ^ state.word66; // XOR
        state.word144 = state.word54 & state.word144; // AND
        state.word144 = state.word99 ^ state.word144; // XOR
        state.word99 = state.word62 & state.word147; // AND
        state.word99 = state.word97 ^ state.word99; // XOR
        state.word141 = state.word99 ^ state.word141; // XOR
        state.word141 = state.word38 | state.word141; // OR
        // (word62 & word147) ^ word147 keeps the bits of word147 that word62 lacks. For word147 =
        // 0110 and word62 = 0011, that is 0100.
        state.word99 = state.word62 & state.word147; // AND
        state.word99 = state.word147 ^ state.word99; // XOR
        state.word99 = state.word54 & state.word99; // AND
        state.word99 = state.word18 ^ state.word99; // XOR
        state.word130 = state.word99 ^ state.word130; // XOR
        // word46 gates the whole word130 expression. Wherever word46 is 0 the product is 0, so the
        // XOR with word66 passes word66 through unchanged at those positions.
        state.word130 = state.word46 & state.word130; // AND
        state.word130 = state.word66 ^ state.word130; // XOR
        // After its XOR update, word121 steers three words: word161 gains its bits, word76 loses
        // them, and word130 is rebuilt as word121 | word157.
        state.word121 = state.word130 ^ state.word121; // XOR
        state.word161 = state.word121 | state.word161; // OR
        state.word76 = state.word76 & ~state.word121; // ANDN
        state.word130 = state.word121 | state.word157; // OR
        state.word66 = state.word54 & state.word147; // AND
        state.word66 = state.word153 ^ state.word66; // XOR
        state.word66 = state.word66 & ~state.word38; // ANDN
        state.word66 = state.word144 ^ state.word66; // XOR
        // word46 appears here as word46 & ~word66, the complement pattern of the gate used for
        // word130. Then word116 is XORed in, and the result is folded into word9.
        state.word66 = state.word46 & ~state.word66; // ANDN
        state.word66 = state.word116 ^ state.word66; // XOR
        state.word9 = state.word66 ^ state.word9; // XOR
        // word9 was just updated, and the steps below read the new value. word134, word115 and
        // word89 act as the masks that split it.
        state.word66 = state.word9 & state.word134; // AND
        // word116 and word144 both receive word66 & ~word115, with word66 = word9 & word134.
        // word116 is later XORed with word74 and word144 with word151, so the two copies diverge.
        state.word116 = state.word66 & ~state.word115; // ANDN
        state.word144 = state.word66 & ~state.word115; // ANDN
        state.word137 = state.word66 ^ state.word137; // XOR
        state.word66 = state.word9 & ~state.word134; // ANDN
        // (word66 & ~word115) ^ word66 reduces to word66 & word115, so word153 here is word9 &
        // ~word134 & word115. It is combined with word66 & word89 further down.
        state.word153 = state.word66 & ~state.word115; // ANDN
        state.word153 = state.word66 ^ state.word153; // XOR
        state.word99 = state.word66 ^ state.word115; // XOR
        // word89 splits word99 = word66 ^ word115: word18 keeps the bits of word89 outside word99,
        // and word97 keeps those inside. Only word97 gets word137 XORed in.
        state.word18 = state.word89 & ~state.word99; // ANDN
        state.word97 = state.word89 & state.word99; // AND
        state.word97 = state.word137 ^ state.word97; // XOR
        state.word66 = state.word66 & state.word89; // AND
        state.word66 = state.word153 ^ state.word66; // XOR
        // word153 is reset to word134 ^ word9 after its previous value was merged into word66.
        // word137 and word151 then read this new value.
        state.word153 = state.word134 ^ state.word9; // XOR
        state.word137 = state.word153 & ~state.word89; // ANDN
        state.word151 = state.word153 ^ state.word151; // XOR
        state.word111 = state.word89 & state.word151; // AND
        state.word64 = (state.word89 & ~state.word151); // ANDN
        state.word64 = state.word9 ^ state.word64; // XOR
        // word74 = word134 | word9, so word124 = word74 & ~word9 equals word134 & ~word9. It sets
        // word143 and is XORed into word164.
        state.word74 = state.word134 | state.word9; // OR
        state.word124 = state.word74 & ~state.word9; // ANDN
        state.word143 = state.word89 | state.word124; // OR
        state.word143 = state.word99 ^ state.word143; // XOR
        state.word164 = state.word124 ^ state.word164; // XOR
        // word164 is read twice before it changes: once to rebuild word124 and once for its own
        // narrowing to word164 & word89. Updating word164 any earlier would alter word124.
        state.word124 = state.word164 & state.word89; // AND
        state.word124 = state.word9 ^ state.word124; // XOR
        state.word164 = state.word164 & state.word89; // AND
        state.word116 = state.word74 ^ state.word116; // XOR
        state.word164 = state.word116 ^ state.word164; // XOR
        // word86 absorbs word74 by XOR and then loses every position set in word89. Once word96
        // has been rebuilt further down, word86 is combined with word96 and word143.
        state.word86 = state.word74 ^ state.word86; // XOR
        state.word86 = (state.word86 & ~state.word89); // ANDN
        state.word116 = state.word9 & ~state.word115; // ANDN
        state.word116 = state.word134 ^ state.word116; // XOR
        state.word116 = (state.word116 & ~state.word89); // ANDN
        state.word116 = state.word151 ^ state.word116; // XOR
        // word151 becomes scratch for word134 & ~word9. word144, word18, word111, word137 and
        // word158 all take terms from it before it is reset to word9 ^ word115.
        state.word151 = state.word134 & ~state.word9; // ANDN
        state.word144 = state.word151 ^ state.word144; // XOR
        state.word18 = state.word144 ^ state.word18; // XOR
        state.word144 = state.word151 & ~state.word115; // ANDN
        state.word144 = state.word74 ^ state.word144; // XOR
        state.word111 = state.word144 ^ state.word111; // XOR
        state.word137 = state.word144 ^ state.word137; // XOR
        state.word151 = state.word151 & ~state.word115; // ANDN
        state.word151 = state.word9 ^ state.word151; // XOR
        state.word158 = state.word151 ^ state.word158; // XOR
        state.word151 = state.word9 ^ state.word115; // XOR
        // word151 = (word89 | (word9 ^ word115)) ^ word153. With word89 = 0001, word9 ^ word115 =
        // 0100 and word153 = 0110, the result is 0011.
        state.word151 = state.word89 | state.word151; // OR
        state.word151 = state.word153 ^ state.word151; // XOR
        // word94 has held word62 & ~word152 since near the top. XOR word147, AND word54 and XOR
        // word96 finish it, and word67 absorbs the result.
        state.word94 = state.word147 ^ state.word94; // XOR
        state.word94 = state.word54 & state.word94; // AND
        state.word94 = state.word96 ^ state.word94; // XOR
        state.word67 = state.word94 ^ state.word67; // XOR
        // word38 acts as a per-bit selector here. Where word38 is 1 the result is word126; where
        // it is 0 the XORs cancel word126 and leave word30. With word38 = 0011, word126 = 1010 and
        // word30 = 0110, the result is 0110, and then word6 is ORed in.
        state.word94 = state.word126 ^ state.word30; // XOR
        state.word94 = state.word94 & ~state.word38; // ANDN
        state.word94 = state.word126 ^ state.word94; // XOR
        state.word94 = state.word6 | state.word94; // OR
        // word126 is overwritten with word60 & ~word30 only after the selector above used it. The
        // new value feeds word65 and the word96 chain.
        state.word126 = state.word60 & ~state.word30; // ANDN
        state.word65 = state.word126 ^ state.word65; // XOR
        state.word65 = state.word6 | state.word65; // OR
        state.word96 = state.word126 & state.word38; // AND
        state.word96 = state.word163 ^ state.word96; // XOR
        state.word96 = state.word6 | state.word96; // OR
        state.word96 = state.word126 ^ state.word96; // XOR
        // word14 gates the whole expression built so far before word139 and word33 are XORed in.
        // Where word14 is 0, word96 becomes word139 ^ word33 at that position.
        state.word96 = state.word14 & state.word96; // AND
        state.word96 = state.word139 ^ state.word96; // XOR
        state.word96 = state.word96 ^ state.word33; // XOR
        // The rebuilt word96 finishes word164, word158, word124, word18, word64, word111 and
        // word86. Together with word41, word57 and word3, it also seeds the word137 to word106
        // family.
        state.word164 = state.word164 & ~state.word96; // ANDN
        state.word164 = state.word137 ^ state.word164; // XOR
        // word137 briefly holds word96 & ~word41 so that word139 and word13 can use it. It is then
        // reset to word41 | word96, which several of the following masks read.
        state.word137 = state.word96 & ~state.word41; // ANDN
        state.word139 = state.word57 & state.word137; // AND
        state.word137 = state.word137 ^ state.word57; // XOR
        state.word13 = state.word137 ^ state.word13; // XOR
        state.word158 = state.word158 | state.word96; // OR
        state.word137 = state.word41 | state.word96; // OR
        state.word126 = state.word57 & ~state.word137; // ANDN
        state.word126 = state.word96 ^ state.word126; // XOR
        state.word126 = state.word126 & state.word3; // AND
        state.word163 = state.word57 & state.word137; // AND
        state.word147 = state.word57 & ~state.word137; // ANDN
        // word153 = word128 ^ (word3 & ~word147), with word147 = word57 & ~word137. word128 is
        // read here just before it is reused as word137 & ~word96.
        state.word153 = (state.word3 & ~state.word147); // ANDN
        state.word153 = state.word128 ^ state.word153; // XOR
        state.word128 = state.word137 & ~state.word96; // ANDN
        state.word144 = state.word137 ^ state.word57; // XOR
        state.word74 = state.word3 | state.word144; // OR
        state.word131 = state.word137 ^ state.word131; // XOR
        state.word126 = state.word131 ^ state.word126; // XOR
        // word131 now holds word96 & word41, its earlier value having just been folded into
        // word126. word99, word100 and word138 derive from it.
        state.word131 = state.word96 & state.word41; // AND
        state.word99 = state.word3 | state.word131; // OR
        state.word100 = state.word131 ^ state.word57; // XOR
        state.word100 = state.word100 ^ state.word3; // XOR
        // word96 & ~(word96 & word41) equals word96 & ~word41. This value is XORed into word139,
        // word72 and word150.
        state.word138 = state.word96 & ~state.word131; // ANDN
        state.word139 = state.word138 ^ state.word139; // XOR
        state.word72 = state.word138 ^ state.word72; // XOR
        state.word72 = state.word3 | state.word72; // OR
        state.word72 = state.word57 ^ state.word72; // XOR
        state.word150 = state.word138 ^ state.word150; // XOR
        state.word138 = (state.word3 & ~state.word150); // ANDN
        // word106 = word41 ^ word96 seeds three terms: word163 (via XOR and an OR with word3),
        // word155 (via word57 & word106), and its own chain ending in XOR word147.
        state.word106 = state.word41 ^ state.word96; // XOR
        state.word163 = state.word106 ^ state.word163; // XOR
        state.word163 = state.word3 | state.word163; // OR
        state.word155 = state.word57 & state.word106; // AND
        state.word155 = state.word131 ^ state.word155; // XOR
        // word155 ends as (((word57 & word106) ^ word131) & ~word3) ^ word150, using the word150
        // that was updated with word138 above. word150 is overwritten only after this read.
        state.word155 = (state.word155 & ~state.word3); // ANDN
        state.word155 = state.word150 ^ state.word155; // XOR
        state.word150 = state.word57 & state.word106; // AND
        state.word150 = state.word128 ^ state.word150; // XOR
        // The new word150 is word3 & ~(word128 ^ (word57 & word106)), with word128 = word137 &
        // ~word96 from above.
        state.word150 = (state.word3 & ~state.word150); // ANDN
        state.word106 = state.word57 & ~state.word106; // ANDN
        state.word106 = state.word137 ^ state.word106; // XOR
        state.word106 = state.word3 | state.word106; // OR
        state.word106 = state.word147 ^ state.word106; // XOR
        // word79 absorbs word96 by XOR and is folded into both word163 and word127. It is not
        // written again until it is rebuilt from word50 and word4 much further down.
        state.word79 = state.word96 ^ state.word79; // XOR
        state.word163 = state.word79 ^ state.word163; // XOR
        state.word127 = state.word79 ^ state.word127; // XOR
        state.word124 = state.word96 | state.word124; // OR
        state.word124 = state.word66 ^ state.word124; // XOR
        // word66 becomes word139 ^ (word3 & ~word96). Its earlier value was merged into word124 on
        // the line before.
        state.word66 = (state.word3 & ~state.word96); // ANDN
        state.word66 = state.word139 ^ state.word66; // XOR
        state.word18 = (state.word18 & ~state.word96); // ANDN
        state.word18 = state.word97 ^ state.word18; // XOR
        state.word64 = (state.word64 & ~state.word96); // ANDN
        state.word64 = state.word151 ^ state.word64; // XOR
        // (word57 & ~word96) ^ word96 equals word57 | word96, because the two operands share no
        // set bit. That value updates word150 and then, ORed with word3, stays in word151.
        state.word151 = state.word57 & ~state.word96; // ANDN
        state.word151 = state.word96 ^ state.word151; // XOR
        state.word150 = state.word151 ^ state.word150; // XOR
        state.word151 = state.word3 | state.word151; // OR
        state.word111 = (state.word111 & ~state.word96); // ANDN
        state.word111 = state.word116 ^ state.word111; // XOR
        state.word86 = state.word96 | state.word86; // OR
        state.word86 = state.word143 ^ state.word86; // XOR
        // word143 is reused for (word75 & ~word30) ^ word59. Its AND with word38 becomes the new
        // word59, and the unmasked value updates word71, so word59 and word75 are both read before
        // either is overwritten.
        state.word143 = state.word75 & ~state.word30; // ANDN
        state.word143 = state.word59 ^ state.word143; // XOR
        state.word59 = state.word143 & state.word38; // AND
        state.word71 = state.word143 ^ state.word71; // XOR
        // word160 still holds the value it had when transform began; it is first overwritten a few
        // steps below.
        state.word143 = state.word108 & ~state.word30; // ANDN
        state.word143 = state.word160 ^ state.word143; // XOR
        state.word59 = state.word143 ^ state.word59; // XOR
        state.word59 = state.word6 | state.word59; // OR
        // word75 becomes ((word75 & ~word30) ^ word108) & word38, built from word75's own earlier
        // value once more.
        state.word75 = (state.word75 & ~state.word30); // ANDN
        state.word75 = state.word108 ^ state.word75; // XOR
        state.word75 = state.word75 & state.word38; // AND
        // word160 becomes word30 ^ word62 and is XORed into word162 and word87. word162 then
        // updates word141, and word87 feeds the word114 chain that reaches word11.
        state.word160 = state.word30 ^ state.word62; // XOR
        state.word162 = state.word160 ^ state.word162; // XOR
        state.word141 = state.word162 ^ state.word141; // XOR
        state.word87 = state.word160 ^ state.word87; // XOR
        state.word114 = state.word87 ^ state.word114; // XOR
        // word46 & ~word114 clears the positions where word46 is 0, so at those positions only
        // word67 survives the following XOR.
        state.word114 = state.word46 & ~state.word114; // ANDN
        state.word114 = state.word67 ^ state.word114; // XOR
        state.word11 = state.word114 ^ state.word11; // XOR
        // word114 and word75 are each reset from word30 | word60 and combined with word92 and
        // word22 respectively. word60 has not yet changed in this call, so both see the same OR.
        state.word114 = state.word30 | state.word60; // OR
        state.word114 = state.word92 ^ state.word114; // XOR
        state.word69 = state.word114 ^ state.word69; // XOR
        state.word75 = state.word114 ^ state.word75; // XOR
        state.word59 = state.word75 ^ state.word59; // XOR
        state.word75 = state.word30 | state.word60; // OR
        state.word75 = state.word22 ^ state.word75; // XOR
        state.word75 = state.word75 & ~state.word38; // ANDN
        state.word75 = state.word6 | state.word75; // OR
        // word75 ends as word14 & ~(word69 ^ (((word22 ^ (word30 | word60)) & ~word38) | word6)),
        // with word69 already updated by word114 above.
        state.word75 = (state.word69 ^ state.word75); // XOR
        state.word75 = state.word14 & ~state.word75; // ANDN
        state.word69 = state.word30 | state.word108; // OR
        state.word69 = state.word38 & state.word69; // AND
        state.word69 = state.word143 ^ state.word69; // XOR
        state.word94 = state.word69 ^ state.word94; // XOR
        // word78 gathers the word94 term and is folded into word29. word29 then becomes a main
        // selector for the next stretch, together with word121 and word45.
        state.word78 = state.word94 ^ state.word78; // XOR
        state.word29 = state.word78 ^ state.word29; // XOR
        // word78 is reused as word45 ^ word29, which the word53 group reads much later. word45
        // here is still the value updated near the top.
        state.word78 = state.word45 ^ state.word29; // XOR
        // (word29 | word95) ^ word73 is split by word121 into its bits outside word121 and the
        // bits of word121 outside it. Each part is recombined with word113 and folded into word34
        // and word149; word73 is read before being reused for the first part.
        state.word95 = state.word29 | state.word95; // OR
        state.word95 = state.word73 ^ state.word95; // XOR
        state.word73 = state.word95 & ~state.word121; // ANDN
        state.word95 = state.word121 & ~state.word95; // ANDN
        state.word113 = state.word113 & ~state.word29; // ANDN
        state.word113 = state.word110 ^ state.word113; // XOR
        state.word73 = state.word113 ^ state.word73; // XOR
        state.word34 = state.word73 ^ state.word34; // XOR
        state.word95 = state.word113 ^ state.word95; // XOR
        state.word149 = state.word95 ^ state.word149; // XOR
        // The same split repeats with word145, word85, word107 and word120, this time feeding
        // word62 and word52.
        state.word145 = state.word145 & ~state.word29; // ANDN
        state.word145 = state.word85 ^ state.word145; // XOR
        state.word85 = state.word145 & ~state.word121; // ANDN
        state.word145 = state.word121 & ~state.word145; // ANDN
        // word113 and word73 both receive word45 & ~word29 & ~word37 and later take different XOR
        // terms.
        state.word95 = state.word45 & ~state.word29; // ANDN
        state.word113 = (state.word95 & ~state.word37); // ANDN
        state.word73 = (state.word95 & ~state.word37); // ANDN
        state.word110 = state.word45 & state.word29; // AND
        state.word94 = state.word29 & ~state.word110; // ANDN
        state.word69 = state.word37 | state.word94; // OR
        // (word29 | word45) & ~word29 is word45 & ~word29, the same bits as word95 just above.
        // word143 keeps its own copy for the word53 group.
        state.word143 = state.word29 | state.word45; // OR
        state.word143 = state.word143 & ~state.word29; // ANDN
        state.word107 = state.word29 | state.word107; // OR
        state.word107 = state.word120 ^ state.word107; // XOR
        state.word85 = state.word107 ^ state.word85; // XOR
        // word62 changes here for the first time in this call, after all the reads of its starting
        // value above.
        state.word62 = state.word85 ^ state.word62; // XOR
        state.word145 = state.word107 ^ state.word145; // XOR
        state.word52 = state.word145 ^ state.word52; // XOR
        state.word145 = state.word29 & ~state.word45; // ANDN
        // word122 absorbs word30 and passes it to word68. After ANDN word38, XOR word152, AND
        // word46 and XOR word141, word68 is folded into word61, which anchors the next group with
        // word15, word31 and word23.
        state.word122 = state.word30 ^ state.word122; // XOR
        state.word68 = state.word122 ^ state.word68; // XOR
        state.word68 = state.word68 & ~state.word38; // ANDN
        state.word68 = state.word152 ^ state.word68; // XOR
        state.word68 = state.word46 & state.word68; // AND
        state.word68 = state.word141 ^ state.word68; // XOR
        state.word61 = state.word68 ^ state.word61; // XOR
        state.word68 = state.word31 | state.word61; // OR
        state.word141 = state.word15 & ~state.word61; // ANDN
        state.word152 = state.word15 & ~state.word61; // ANDN
        state.word122 = state.word15 & state.word61; // AND
        state.word122 = state.word31 & ~state.word122; // ANDN
        state.word133 = state.word61 ^ state.word133; // XOR
        // word107 = word61 & ~word23. word85 keeps the part of it also in word15, while word120 =
        // word61 & ~word107 equals word61 & word23.
        state.word107 = state.word61 & ~state.word23; // ANDN
        state.word85 = state.word15 & state.word107; // AND
        state.word120 = state.word61 & ~state.word107; // ANDN
        state.word114 = state.word31 & ~state.word120; // ANDN
        state.word92 = state.word15 & ~state.word107; // ANDN
        state.word92 = state.word107 ^ state.word92; // XOR
        // word67 = word61 & word23 is the same set of bits as word120. It is XORed with word15 and
        // then reaches word68 and, through word87, word136.
        state.word67 = state.word61 & state.word23; // AND
        state.word87 = state.word67 ^ state.word15; // XOR
        state.word68 = state.word87 ^ state.word68; // XOR
        state.word87 = state.word87 & state.word31; // AND
        state.word160 = state.word15 & state.word61; // AND
        state.word162 = state.word15 & ~state.word61; // ANDN
        state.word162 = state.word162 & state.word31; // AND
        state.word162 = state.word140 ^ state.word162; // XOR
        // Here and in several steps below, a term is ANDed with word7 before being combined. Each
        // such product is 0 at positions where word7 is 0.
        state.word162 = state.word7 & ~state.word162; // ANDN
        state.word140 = state.word15 & ~state.word61; // ANDN
        state.word140 = state.word107 ^ state.word140; // XOR
        state.word107 = state.word15 & state.word61; // AND
        state.word107 = state.word67 ^ state.word107; // XOR
        state.word116 = state.word107 & state.word31; // AND
        state.word97 = state.word107 & ~state.word31; // ANDN
        state.word97 = state.word107 ^ state.word97; // XOR
        state.word97 = state.word7 & state.word97; // AND
        // Where word39 is 1, word97 is 1 at that position before it is XORed with word139.
        state.word97 = state.word39 | state.word97; // OR
        state.word107 = state.word15 & state.word61; // AND
        state.word139 = (state.word15 & ~state.word61); // ANDN
        state.word139 = state.word67 ^ state.word139; // XOR
        state.word139 = state.word139 & state.word31; // AND
        state.word139 = state.word133 ^ state.word139; // XOR
        state.word139 = state.word7 & state.word139; // AND
        // word133 is reset to word23 ^ word61 only after its previous value (word61 ^ word133) was
        // used in the word139 term. The following XOR reads word107 = word15 & word61.
        state.word133 = state.word23 ^ state.word61; // XOR
        state.word107 = state.word133 ^ state.word107; // XOR
        state.word107 = (state.word107 & ~state.word31); // ANDN
        state.word107 = state.word140 ^ state.word107; // XOR
        state.word67 = (state.word15 & ~state.word133); // ANDN
        state.word67 = state.word67 & state.word31; // AND
        state.word141 = state.word133 ^ state.word141; // XOR
        state.word116 = state.word141 ^ state.word116; // XOR
        state.word116 = state.word7 & state.word116; // AND
        state.word116 = state.word68 ^ state.word116; // XOR
        state.word87 = state.word133 ^ state.word87; // XOR
        state.word136 = state.word87 ^ state.word136; // XOR
        // word87 is reused as word61 & ~word110, where word110 = word45 & word29. It is left alone
        // until it is XORed with word95 just before word4 is updated.
        state.word87 = state.word61 & ~state.word110; // ANDN
        state.word133 = state.word23 & ~state.word61; // ANDN
        state.word68 = state.word31 & ~state.word133; // ANDN
        state.word68 = state.word140 ^ state.word68; // XOR
        state.word68 = state.word7 & state.word68; // AND
        state.word152 = state.word133 ^ state.word152; // XOR
        state.word140 = state.word31 & ~state.word152; // ANDN
        state.word140 = state.word120 ^ state.word140; // XOR
        state.word68 = state.word140 ^ state.word68; // XOR
        // Clearing word39's positions before the XOR with word116 means word50 is XORed with just
        // word116 wherever word39 is 1.
        state.word68 = (state.word68 & ~state.word39); // ANDN
        state.word68 = state.word116 ^ state.word68; // XOR
        state.word50 = state.word68 ^ state.word50; // XOR
        state.word152 = state.word31 & ~state.word152; // ANDN
        state.word152 = state.word92 ^ state.word152; // XOR
        state.word162 = state.word152 ^ state.word162; // XOR
        state.word152 = state.word133 | state.word61; // OR
        state.word160 = state.word152 ^ state.word160; // XOR
        state.word122 = state.word160 ^ state.word122; // XOR
        state.word122 = state.word7 & state.word122; // AND
        state.word122 = state.word114 ^ state.word122; // XOR
        // Here word39 is ORed instead. Wherever word39 is 1, word122 ends as the complement of
        // word136 ^ word28.
        state.word122 = state.word122 | state.word39; // OR
        state.word122 = (state.word136 ^ state.word122); // XOR
        state.word122 = (state.word122 ^ state.word28); // XOR
        state.word85 = state.word152 ^ state.word85; // XOR
        state.word67 = state.word85 ^ state.word67; // XOR
        state.word139 = state.word67 ^ state.word139; // XOR
        state.word139 = state.word139 & ~state.word39; // ANDN
        state.word139 = state.word162 ^ state.word139; // XOR
        // word54 changes here for the first time in this call, after every earlier read of its
        // starting value; word32 follows in the same way a few steps below.
        state.word54 = state.word139 ^ state.word54; // XOR
        state.word139 = state.word15 & state.word133; // AND
        state.word139 = state.word133 ^ state.word139; // XOR
        state.word139 = (state.word7 & ~state.word139); // ANDN
        state.word139 = state.word107 ^ state.word139; // XOR
        state.word97 = state.word139 ^ state.word97; // XOR
        state.word32 = state.word97 ^ state.word32; // XOR
        // word108 is updated from its own value: (word108 & ~word30) ^ word60, then AND word38, OR
        // word6, XOR word71. word71 was itself updated with word143 above.
        state.word108 = state.word108 & ~state.word30; // ANDN
        state.word108 = state.word60 ^ state.word108; // XOR
        state.word108 = state.word108 & state.word38; // AND
        state.word108 = state.word6 | state.word108; // OR
        state.word108 = state.word71 ^ state.word108; // XOR
        state.word75 = state.word108 ^ state.word75; // XOR
        // word55 absorbs the finished word75, clears bits from word48, and turns word91 into
        // word55 & ~word91. Both are consumed much later in the word63 group.
        state.word55 = state.word75 ^ state.word55; // XOR
        state.word48 = (state.word48 & ~state.word55); // ANDN
        state.word91 = (state.word55 & ~state.word91); // ANDN
        // word38 & ~(word30 | word60) keeps word38 only where word30 and word60 are both 0. XOR
        // into word65, AND word14 and XOR word59 complete the term folded into word51.
        state.word75 = state.word30 | state.word60; // OR
        state.word75 = (state.word38 & ~state.word75); // ANDN
        state.word65 = state.word75 ^ state.word65; // XOR
        state.word65 = state.word14 & state.word65; // AND
        state.word65 = state.word59 ^ state.word65; // XOR
        state.word51 = state.word65 ^ state.word51; // XOR
        // word51 goes straight into word142 before the word5, word27 and word121 masks are derived
        // from it. word142 is XORed into word139 at the end of this group.
        state.word142 = state.word51 ^ state.word142; // XOR
        // word65 and word59 start from word5 | word51 ORed with word27, and word59 is also ORed
        // with word121. Both receive further terms later, once word35 is known.
        state.word65 = state.word5 | state.word51; // OR
        state.word59 = state.word27 | state.word65; // OR
        state.word59 = state.word121 | state.word59; // OR
        state.word65 = state.word27 | state.word65; // OR
        // word75 is reused as word51 & ~word5 and seeds word108, word71, word97 and word139. It is
        // reassigned as word5 & ~word51 a little further down.
        state.word75 = (state.word51 & ~state.word5); // ANDN
        state.word108 = (state.word75 & ~state.word27); // ANDN
        state.word71 = (state.word75 & ~state.word121); // ANDN
        state.word97 = state.word75 ^ state.word27; // XOR
        state.word97 = state.word97 ^ state.word121; // XOR
        // word51 & ~(word51 & ~word5) equals word51 & word5.
        state.word139 = (state.word51 & ~state.word75); // ANDN
        state.word107 = state.word121 | state.word139; // OR
        state.word107 = state.word51 ^ state.word107; // XOR
        state.word133 = state.word139 ^ state.word27; // XOR
        state.word133 = (state.word133 & ~state.word121); // ANDN
        state.word133 = state.word157 ^ state.word133; // XOR
        state.word65 = state.word139 ^ state.word65; // XOR
        state.word65 = (state.word65 & ~state.word121); // ANDN
        state.word65 = state.word51 ^ state.word65; // XOR
        state.word139 = (state.word75 & ~state.word27); // ANDN
        // word157 holds word27 | word75 just long enough to update word76. It then becomes word51
        // & ~word27, since its earlier value already entered word133.
        state.word157 = state.word27 | state.word75; // OR
        state.word76 = state.word157 ^ state.word76; // XOR
        state.word157 = (state.word51 & ~state.word27); // ANDN
        state.word162 = state.word51 & state.word5; // AND
        state.word67 = state.word5 ^ state.word51; // XOR
        state.word85 = (state.word67 & ~state.word27); // ANDN
        state.word85 = state.word162 ^ state.word85; // XOR
        state.word161 = state.word85 ^ state.word161; // XOR
        state.word85 = (state.word67 & ~state.word27); // ANDN
        state.word85 = state.word75 ^ state.word85; // XOR
        state.word157 = state.word67 ^ state.word157; // XOR
        state.word157 = state.word121 | state.word157; // OR
        state.word75 = (state.word5 & ~state.word51); // ANDN
        state.word162 = state.word27 | state.word75; // OR
        state.word162 = state.word67 ^ state.word162; // XOR
        state.word157 = state.word162 ^ state.word157; // XOR
        state.word162 = state.word27 | state.word75; // OR
        state.word162 = state.word5 ^ state.word162; // XOR
        state.word152 = state.word121 | state.word162; // OR
        state.word71 = state.word162 ^ state.word71; // XOR
        // word75 | word51, with word75 = word5 & ~word51, equals word5 | word51. Three
        // recomputations of word162 & ~word27 then combine it with word130, word59, word51 and
        // word67.
        state.word162 = state.word75 | state.word51; // OR
        state.word136 = (state.word162 & ~state.word27); // ANDN
        state.word130 = state.word136 ^ state.word130; // XOR
        state.word59 = state.word136 ^ state.word59; // XOR
        state.word136 = (state.word162 & ~state.word27); // ANDN
        state.word136 = state.word51 ^ state.word136; // XOR
        state.word152 = state.word136 ^ state.word152; // XOR
        state.word136 = (state.word162 & ~state.word27); // ANDN
        state.word136 = state.word67 ^ state.word136; // XOR
        state.word136 = state.word121 | state.word136; // OR
        state.word139 = state.word162 ^ state.word139; // XOR
        state.word136 = state.word139 ^ state.word136; // XOR
        state.word139 = (state.word75 & ~state.word27); // ANDN
        state.word139 = state.word67 ^ state.word139; // XOR
        state.word139 = state.word121 | state.word139; // OR
        state.word139 = state.word142 ^ state.word139; // XOR
        state.word108 = state.word75 ^ state.word108; // XOR
        state.word108 = state.word108 ^ state.word121; // XOR
        // word1 and word25 are rebuilt from their own values through ANDN steps, giving word33 &
        // ~((word17 & ~word1) & ~word25). The result enters word80 and, through it, word12.
        state.word1 = (state.word17 & ~state.word1); // ANDN
        state.word25 = (state.word1 & ~state.word25); // ANDN
        state.word25 = (state.word33 & ~state.word25); // ANDN
        state.word80 = state.word25 ^ state.word80; // XOR
        state.word80 = state.word80 | state.word63; // OR
        state.word80 = state.word103 ^ state.word80; // XOR
        state.word12 = state.word80 ^ state.word12; // XOR
        // word12 now combines with word4, word112, word146, word20, word101 and word36 into terms
        // ending in word70, word129, word77 and word88. word1, word33, word17 and word70 are each
        // reassigned within this group, so the order of the steps matters.
        state.word80 = (state.word12 & ~state.word101); // ANDN
        state.word80 = (state.word80 & ~state.word36); // ANDN
        state.word103 = state.word12 & state.word4; // AND
        state.word103 = state.word20 ^ state.word103; // XOR
        state.word25 = state.word4 ^ state.word12; // XOR
        // (word12 & ~word112) ^ word112 equals word12 | word112, so word33 is word12 | word112 |
        // word36 until word1 is XORed in.
        state.word33 = (state.word12 & ~state.word112); // ANDN
        state.word33 = state.word112 ^ state.word33; // XOR
        state.word33 = state.word33 | state.word36; // OR
        state.word1 = state.word12 & state.word4; // AND
        state.word1 = state.word70 ^ state.word1; // XOR
        state.word70 = (state.word12 & ~state.word146); // ANDN
        state.word70 = state.word112 ^ state.word70; // XOR
        state.word17 = state.word70 | state.word36; // OR
        // word17 = word25 ^ (word70 | word36), with word25 = word4 ^ word12 and word70 = (word12 &
        // ~word146) ^ word112.
        state.word17 = (state.word25 ^ state.word17); // XOR
        state.word70 = state.word70 | state.word36; // OR
        state.word70 = state.word1 ^ state.word70; // XOR
        state.word70 = state.word28 | state.word70; // OR
        state.word1 = (state.word12 & ~state.word20); // ANDN
        state.word1 = state.word98 ^ state.word1; // XOR
        state.word33 = state.word1 ^ state.word33; // XOR
        state.word104 = state.word12 & state.word104; // AND
        state.word104 = state.word36 | state.word104; // OR
        state.word1 = (state.word12 & ~state.word4); // ANDN
        state.word1 = state.word146 ^ state.word1; // XOR
        state.word104 = state.word1 ^ state.word104; // XOR
        state.word70 = state.word104 ^ state.word70; // XOR
        // word129 is rebuilt as (word12 & ~word129) ^ word101 and XORed into word80. It is then
        // reset to the value that word17 finishes.
        state.word129 = (state.word12 & ~state.word129); // ANDN
        state.word129 = state.word101 ^ state.word129; // XOR
        state.word80 = state.word129 ^ state.word80; // XOR
        state.word129 = (state.word12 & ~state.word146); // ANDN
        state.word129 = (state.word129 & ~state.word36); // ANDN
        state.word129 = state.word103 ^ state.word129; // XOR
        state.word129 = (state.word129 & ~state.word28); // ANDN
        state.word129 = state.word17 ^ state.word129; // XOR
        state.word146 = state.word12 & state.word146; // AND
        state.word146 = state.word112 ^ state.word146; // XOR
        state.word77 = state.word146 ^ state.word77; // XOR
        state.word77 = state.word28 | state.word77; // OR
        state.word77 = state.word33 ^ state.word77; // XOR
        // word58 & ~word77 gates word77 into word70, and the result updates word63. word63 then
        // becomes the main selector, with word31, word39 and word55, for the group that follows.
        state.word33 = (state.word58 & ~state.word77); // ANDN
        state.word33 = state.word70 ^ state.word33; // XOR
        state.word63 = state.word33 ^ state.word63; // XOR
        // word33 = word31 & ~word63, so word101 = word31 & ~word33 equals word31 & word63.
        state.word33 = (state.word31 & ~state.word63); // ANDN
        state.word112 = (state.word39 & ~state.word33); // ANDN
        state.word17 = state.word33 ^ state.word39; // XOR
        state.word17 = (state.word17 & ~state.word55); // ANDN
        state.word103 = state.word39 & state.word33; // AND
        state.word103 = (state.word103 & ~state.word55); // ANDN
        state.word103 = state.word33 ^ state.word103; // XOR
        state.word101 = (state.word31 & ~state.word33); // ANDN
        state.word104 = (state.word39 & ~state.word101); // ANDN
        state.word104 = state.word101 ^ state.word104; // XOR
        state.word101 = (state.word39 & ~state.word101); // ANDN
        state.word101 = state.word55 | state.word101; // OR
        state.word1 = (state.word39 & ~state.word33); // ANDN
        // word98 = word63 ^ word31 drives word25, word142, word67 and word112. It is then rebuilt
        // as (word39 & ~word98) ^ word33 for word48.
        state.word98 = state.word63 ^ state.word31; // XOR
        state.word25 = state.word39 & state.word98; // AND
        state.word25 = (state.word33 ^ state.word25); // XOR
        state.word142 = state.word39 & state.word98; // AND
        state.word67 = state.word98 ^ state.word39; // XOR
        state.word67 = (state.word67 & ~state.word55); // ANDN
        state.word112 = state.word98 ^ state.word112; // XOR
        state.word101 = state.word112 ^ state.word101; // XOR
        state.word98 = (state.word39 & ~state.word98); // ANDN
        state.word98 = state.word33 ^ state.word98; // XOR
        state.word48 = state.word98 ^ state.word48; // XOR
        // Where word47 is 0, word48 becomes 0; word17 is XORed in later.
        state.word48 = state.word47 & ~state.word48; // ANDN
        state.word98 = state.word63 & state.word31; // AND
        state.word98 = state.word39 & state.word98; // AND
        state.word98 = state.word31 ^ state.word98; // XOR
        state.word98 = state.word55 | state.word98; // OR
        state.word33 = (state.word39 & ~state.word63); // ANDN
        state.word98 = state.word33 ^ state.word98; // XOR
        // word124 is gated as word63 & ~word124 and XORed with word64 to update word12. word164 is
        // masked with ~word63 and XORed with word86 to update word30.
        state.word124 = (state.word63 & ~state.word124); // ANDN
        state.word124 = state.word64 ^ state.word124; // XOR
        state.word12 = state.word124 ^ state.word12; // XOR
        state.word164 = (state.word164 & ~state.word63); // ANDN
        state.word164 = state.word86 ^ state.word164; // XOR
        // word30 changes for the second time in this call. The steps below read this new value,
        // while everything above used the value set near the top.
        state.word30 = state.word164 ^ state.word30; // XOR
        state.word164 = state.word63 | state.word31; // OR
        state.word118 = state.word164 ^ state.word118; // XOR
        state.word124 = (state.word55 & ~state.word118); // ANDN
        state.word124 = state.word104 ^ state.word124; // XOR
        state.word124 = (state.word47 & ~state.word124); // ANDN
        state.word118 = state.word55 | state.word118; // OR
        state.word64 = (state.word55 & ~state.word164); // ANDN
        state.word64 = state.word112 ^ state.word64; // XOR
        state.word64 = state.word47 & state.word64; // AND
        state.word112 = state.word39 & state.word63; // AND
        // word111 becomes (word63 & ~word111) ^ word86 and is folded into word26. word26 and
        // word34 then yield word86, word33, word162, word114, word160 and word92; word114 = word26
        // | word162 equals word26 | word34, the same bits as word92.
        state.word111 = (state.word63 & ~state.word111); // ANDN
        state.word111 = state.word86 ^ state.word111; // XOR
        state.word26 = state.word111 ^ state.word26; // XOR
        state.word111 = state.word50 & state.word26; // AND
        state.word86 = state.word34 ^ state.word26; // XOR
        state.word33 = state.word34 & state.word26; // AND
        state.word162 = (state.word34 & ~state.word26); // ANDN
        state.word114 = state.word26 | state.word162; // OR
        state.word160 = (state.word26 & ~state.word34); // ANDN
        state.word92 = state.word26 | state.word34; // OR
        state.word68 = state.word39 & ~state.word63; // ANDN
        state.word68 = state.word63 ^ state.word68; // XOR
        state.word116 = (state.word68 & ~state.word55); // ANDN
        state.word158 = state.word63 & state.word158; // AND
        state.word158 = state.word18 ^ state.word158; // XOR
        state.word40 = state.word158 ^ state.word40; // XOR
        // word123 absorbs word63 and is XORed into word91, which still holds word55 & ~word91.
        // word67 then takes word123 through word47 and word91.
        state.word123 = state.word63 ^ state.word123; // XOR
        state.word91 = state.word123 ^ state.word91; // XOR
        state.word67 = state.word123 ^ state.word67; // XOR
        state.word67 = state.word47 & state.word67; // AND
        state.word67 = state.word91 ^ state.word67; // XOR
        state.word91 = (state.word63 & ~state.word31); // ANDN
        state.word142 = state.word91 ^ state.word142; // XOR
        state.word17 = state.word142 ^ state.word17; // XOR
        state.word48 = state.word17 ^ state.word48; // XOR
        state.word125 = state.word91 ^ state.word125; // XOR
        state.word125 = (state.word125 & ~state.word55); // ANDN
        state.word125 = state.word25 ^ state.word125; // XOR
        state.word125 = state.word47 & state.word125; // AND
        state.word125 = state.word103 ^ state.word125; // XOR
        // word89 is ORed in here and in the word116 chain, so those terms are 1 wherever word89 is
        // 1. In the word124 and word118 chains it is cleared instead.
        state.word125 = state.word89 | state.word125; // OR
        state.word112 = state.word91 ^ state.word112; // XOR
        state.word112 = (state.word47 & ~state.word112); // ANDN
        state.word112 = state.word101 ^ state.word112; // XOR
        state.word125 = state.word112 ^ state.word125; // XOR
        // word8 absorbs word125. word125 is then rebuilt from word91, and only near the end is it
        // ANDN-ed with word135.
        state.word8 = state.word125 ^ state.word8; // XOR
        state.word125 = state.word39 & state.word91; // AND
        state.word125 = state.word91 ^ state.word125; // XOR
        state.word125 = state.word125 & ~state.word55; // ANDN
        state.word125 = state.word164 ^ state.word125; // XOR
        state.word124 = state.word125 ^ state.word124; // XOR
        state.word124 = state.word124 & ~state.word89; // ANDN
        state.word124 = state.word48 ^ state.word124; // XOR
        // word58 is XORed in while it still holds its starting value; it is first overwritten much
        // later, from word88.
        state.word124 = state.word124 ^ state.word58; // XOR
        state.word1 = state.word91 ^ state.word1; // XOR
        state.word116 = state.word1 ^ state.word116; // XOR
        state.word64 = state.word116 ^ state.word64; // XOR
        state.word91 = state.word31 | state.word91; // OR
        state.word116 = state.word91 ^ state.word39; // XOR
        state.word116 = state.word116 & ~state.word55; // ANDN
        state.word116 = state.word68 ^ state.word116; // XOR
        state.word116 = (state.word47 & ~state.word116); // ANDN
        state.word116 = state.word98 ^ state.word116; // XOR
        state.word116 = state.word89 | state.word116; // OR
        state.word116 = state.word67 ^ state.word116; // XOR
        // word60 changes here for the first time. The masks just below pair the new value with
        // word30, and with word122 as set in the word61 group.
        state.word60 = state.word116 ^ state.word60; // XOR
        state.word116 = state.word30 | state.word60; // OR
        state.word116 = state.word60 ^ state.word116; // XOR
        // word67, word68 and word48 all receive word60 & ~word30, and word68 and word48 later take
        // different XOR terms. word1 holds word30 | word60 for the word14 step.
        state.word67 = state.word60 & ~state.word30; // ANDN
        state.word98 = (state.word60 & ~state.word122); // ANDN
        state.word68 = (state.word60 & ~state.word30); // ANDN
        state.word1 = state.word30 | state.word60; // OR
        state.word48 = (state.word60 & ~state.word30); // ANDN
        state.word91 = state.word39 & state.word91; // AND
        state.word91 = state.word164 ^ state.word91; // XOR
        state.word118 = state.word91 ^ state.word118; // XOR
        state.word118 = state.word47 & state.word118; // AND
        state.word91 = state.word55 | state.word91; // OR
        state.word91 = (state.word104 ^ state.word91); // XOR
        state.word118 = state.word91 ^ state.word118; // XOR
        state.word118 = state.word118 & ~state.word89; // ANDN
        state.word118 = state.word64 ^ state.word118; // XOR
        // word10 is updated after serving as a mask for word96 near the top. The word2 and word105
        // groups below read the new word10.
        state.word10 = state.word118 ^ state.word10; // XOR
        // word77 is gated as word77 & ~word58 and XORed with word70 to update word53. word53 then
        // works with word29, word45, word37 and word110 throughout the next group.
        state.word77 = state.word77 & ~state.word58; // ANDN
        state.word77 = (state.word70 ^ state.word77); // XOR
        state.word53 = state.word77 ^ state.word53; // XOR
        // word77 = (word29 ^ word53) & ~word37, so this term is 0 wherever word37 is 1.
        state.word77 = state.word29 ^ state.word53; // XOR
        state.word77 = (state.word77 & ~state.word37); // ANDN
        state.word70 = state.word53 & state.word110; // AND
        state.word70 = (state.word70 & ~state.word37); // ANDN
        state.word118 = state.word53 & state.word145; // AND
        state.word118 = state.word78 ^ state.word118; // XOR
        state.word118 = (state.word118 & ~state.word37); // ANDN
        // (word53 & word78) ^ word78 equals word78 & ~word53. word64 keeps it until it is XORed
        // into word25.
        state.word64 = state.word53 & state.word78; // AND
        state.word64 = state.word78 ^ state.word64; // XOR
        state.word91 = state.word53 & ~state.word29; // ANDN
        state.word91 = state.word91 & state.word37; // AND
        // word104 = word53 & ~word45 is XORed into word113, which is then gated by word61. word104
        // is recomputed and combined with word94 = word29 & ~word110 for the word118 term.
        state.word104 = state.word53 & ~state.word45; // ANDN
        state.word113 = state.word104 ^ state.word113; // XOR
        state.word113 = state.word61 & state.word113; // AND
        state.word104 = state.word53 & ~state.word45; // ANDN
        state.word104 = state.word94 ^ state.word104; // XOR
        state.word118 = state.word104 ^ state.word118; // XOR
        state.word113 = state.word118 ^ state.word113; // XOR
        state.word113 = state.word113 | state.word7; // OR
        state.word118 = state.word95 ^ state.word53; // XOR
        state.word118 = state.word118 ^ state.word37; // XOR
        // (word53 & ~word29) ^ word29 equals word53 | word29. Its ANDN with word37 feeds word164,
        // and its OR with word37 feeds the term gated by word61.
        state.word104 = state.word53 & ~state.word29; // ANDN
        state.word104 = state.word29 ^ state.word104; // XOR
        state.word164 = (state.word104 & ~state.word37); // ANDN
        state.word164 = (state.word78 ^ state.word164); // XOR
        state.word104 = state.word37 | state.word104; // OR
        state.word104 = state.word53 ^ state.word104; // XOR
        state.word104 = state.word61 & state.word104; // AND
        state.word104 = (state.word164 ^ state.word104); // XOR
        state.word113 = state.word104 ^ state.word113; // XOR
        // word2 changes here and is combined with word149, word162, word86, word160 and word10
        // into masks for the word105 group.
        state.word2 = state.word113 ^ state.word2; // XOR
        state.word113 = (state.word2 & ~state.word149); // ANDN
        state.word104 = (state.word2 & ~state.word149); // ANDN
        state.word164 = state.word162 & state.word2; // AND
        state.word164 = state.word10 | state.word164; // OR
        // (word2 & ~word149) ^ word2 equals word2 & word149. word125 holds it until the ANDN with
        // word135.
        state.word125 = (state.word2 & ~state.word149); // ANDN
        state.word125 = state.word2 ^ state.word125; // XOR
        state.word112 = (state.word86 & ~state.word2); // ANDN
        state.word101 = (state.word2 & ~state.word160); // ANDN
        state.word101 = (state.word101 & ~state.word10); // ANDN
        // word103 = (word53 & ~word29) ^ word110 updates word73, which is gated by word61 and
        // later receives word25.
        state.word103 = state.word53 & ~state.word29; // ANDN
        state.word103 = state.word110 ^ state.word103; // XOR
        state.word73 = state.word103 ^ state.word73; // XOR
        state.word73 = state.word61 & state.word73; // AND
        state.word103 = state.word53 & state.word110; // AND
        state.word103 = (state.word78 ^ state.word103); // XOR
        // word25 = word53 & word45 is XORed with word91 (word53 & ~word29 & word37), then ORed
        // with word37 and XORed with word64. Both uses come before word25 is reassigned from
        // word26 and word4.
        state.word25 = state.word53 & state.word45; // AND
        state.word91 = (state.word25 ^ state.word91); // XOR
        state.word91 = state.word61 & state.word91; // AND
        state.word91 = state.word70 ^ state.word91; // XOR
        state.word91 = state.word7 | state.word91; // OR
        state.word25 = state.word37 | state.word25; // OR
        state.word25 = state.word64 ^ state.word25; // XOR
        state.word73 = state.word25 ^ state.word73; // XOR
        state.word95 = state.word53 & state.word95; // AND
        state.word95 = (state.word29 ^ state.word95); // XOR
        state.word69 = state.word95 ^ state.word69; // XOR
        state.word69 = (state.word61 & ~state.word69); // ANDN
        state.word145 = (state.word145 ^ state.word53); // XOR
        state.word95 = state.word53 & ~state.word110; // ANDN
        state.word95 = state.word143 ^ state.word95; // XOR
        state.word95 = (state.word37 & ~state.word95); // ANDN
        state.word95 = state.word103 ^ state.word95; // XOR
        state.word87 = state.word95 ^ state.word87; // XOR
        state.word91 = state.word87 ^ state.word91; // XOR
        // word4 absorbs the collected word91. word4 then works with word26 and word50 as the
        // selectors of the next dense group.
        state.word4 = state.word91 ^ state.word4; // XOR
        state.word91 = state.word12 & state.word4; // AND
        state.word87 = state.word4 & state.word26; // AND
        state.word95 = state.word50 & state.word87; // AND
        state.word111 = state.word87 ^ state.word111; // XOR
        // word143 = word4 & ~word26, so word25 = word4 & ~word143 equals word4 & word26.
        state.word143 = (state.word4 & ~state.word26); // ANDN
        state.word25 = (state.word4 & ~state.word143); // ANDN
        state.word64 = state.word50 & ~state.word25; // ANDN
        state.word70 = state.word50 & ~state.word143; // ANDN
        // word17, word142, word123 and word158 all start as word50 & word143. word123 then takes
        // word26, word142 takes word26 & ~word4, and word158 takes word26 | word4.
        state.word17 = state.word50 & state.word143; // AND
        state.word142 = state.word50 & state.word143; // AND
        state.word123 = state.word50 & state.word143; // AND
        state.word123 = state.word26 ^ state.word123; // XOR
        state.word95 = (state.word143 ^ state.word95); // XOR
        state.word158 = state.word50 & state.word143; // AND
        // word143 is reassigned to word26 ^ (word50 & ~word143) only after the products above have
        // read the old word143.
        state.word143 = (state.word50 & ~state.word143); // ANDN
        state.word143 = (state.word26 ^ state.word143); // XOR
        state.word18 = (state.word50 & ~state.word4); // ANDN
        state.word18 = (state.word4 ^ state.word18); // XOR
        // word140 = word26 ^ word4 feeds word70, word120, word87, word141 and word128. word87 is
        // first word4 & word26, which is XORed into word111 before word87 is rebuilt from word140.
        state.word140 = state.word26 ^ state.word4; // XOR
        state.word70 = state.word140 ^ state.word70; // XOR
        state.word120 = (state.word50 & ~state.word140); // ANDN
        state.word120 = (state.word87 ^ state.word120); // XOR
        state.word87 = state.word50 & state.word140; // AND
        state.word87 = state.word25 ^ state.word87; // XOR
        // word25 changes meaning three times in a few steps: word4 & word26, then word26 | word4,
        // then word26 & ~word4. Each reader sees the value assigned just before it.
        state.word25 = state.word26 | state.word4; // OR
        state.word158 = state.word25 ^ state.word158; // XOR
        state.word64 = state.word25 ^ state.word64; // XOR
        state.word141 = (state.word50 & ~state.word4); // ANDN
        state.word141 = state.word140 ^ state.word141; // XOR
        state.word79 = (state.word50 & ~state.word4); // ANDN
        state.word79 = (state.word25 ^ state.word79); // XOR
        state.word25 = state.word26 & ~state.word4; // ANDN
        state.word147 = state.word50 & state.word25; // AND
        state.word142 = state.word25 ^ state.word142; // XOR
        // (word26 & ~word4) | word4 equals word26 | word4. word128 and word131 both AND it with
        // word50 and differ only in the XOR that follows.
        state.word137 = state.word25 | state.word4; // OR
        state.word128 = state.word50 & state.word137; // AND
        state.word128 = state.word140 ^ state.word128; // XOR
        state.word131 = state.word50 & state.word137; // AND
        state.word131 = state.word26 ^ state.word131; // XOR
        // word154 is (((word53 & ~word94) ^ word78) | word37) ^ word103. word94 still holds word29
        // & ~word110 here.
        state.word154 = state.word53 & ~state.word94; // ANDN
        state.word154 = (state.word78 ^ state.word154); // XOR
        state.word154 = state.word37 | state.word154; // OR
        state.word154 = state.word103 ^ state.word154; // XOR
        state.word69 = state.word154 ^ state.word69; // XOR
        // word7 is cleared from word69 before the XOR with word73 updates word16. word16 and
        // word32 then form word69 (= word16 | word32), word73, word154 and word103.
        state.word69 = (state.word69 & ~state.word7); // ANDN
        state.word69 = state.word73 ^ state.word69; // XOR
        state.word16 = state.word69 ^ state.word16; // XOR
        state.word69 = (state.word16 & ~state.word32); // ANDN
        state.word69 = state.word32 ^ state.word69; // XOR
        state.word73 = (state.word16 & ~state.word32); // ANDN
        state.word154 = state.word32 ^ state.word16; // XOR
        state.word103 = state.word16 & state.word32; // AND
        state.word94 = state.word53 & ~state.word94; // ANDN
        state.word94 = state.word110 ^ state.word94; // XOR
        state.word77 = state.word94 ^ state.word77; // XOR
        // word61 splits word77 into word61 & ~word77, which joins word118 in word94, and word61 &
        // word77, which joins the word45 ^ word53 term. After word7 is cleared from the second,
        // both meet in word22.
        state.word94 = (state.word61 & ~state.word77); // ANDN
        state.word94 = (state.word118 ^ state.word94); // XOR
        state.word77 = state.word61 & state.word77; // AND
        state.word118 = state.word45 ^ state.word53; // XOR
        state.word118 = (state.word118 & ~state.word37); // ANDN
        state.word118 = state.word145 ^ state.word118; // XOR
        state.word77 = state.word118 ^ state.word77; // XOR
        state.word77 = state.word77 & ~state.word7; // ANDN
        state.word77 = (state.word94 ^ state.word77); // XOR
        state.word22 = state.word77 ^ state.word22; // XOR
        // word22 and word60 now produce masks (OR, AND, AND-NOT in both directions, XOR). Each is
        // combined with word30 once more before being stored in words such as word145, word132,
        // word81, word102, word110 and word56.
        state.word77 = state.word60 | state.word22; // OR
        state.word48 = state.word77 ^ state.word48; // XOR
        state.word94 = state.word77 & ~state.word60; // ANDN
        state.word94 = state.word30 | state.word94; // OR
        // word118 = word22 & word60, so word78 = word60 & ~word118 equals word60 & ~word22, and
        // word132 is (word60 & ~word22) ^ word30.
        state.word118 = state.word22 & state.word60; // AND
        state.word145 = state.word30 | state.word118; // OR
        state.word145 = state.word77 ^ state.word145; // XOR
        state.word110 = state.word30 | state.word118; // OR
        state.word78 = state.word60 & ~state.word118; // ANDN
        state.word132 = state.word78 ^ state.word30; // XOR
        state.word68 = state.word22 ^ state.word68; // XOR
        state.word82 = state.word22 ^ state.word60; // XOR
        state.word81 = state.word30 | state.word82; // OR
        state.word81 = state.word118 ^ state.word81; // XOR
        // word82 & ~word30 keeps the positions where word22 and word60 differ and word30 is 0. XOR
        // with word77 = word60 | word22 gives word102.
        state.word102 = (state.word82 & ~state.word30); // ANDN
        state.word102 = state.word77 ^ state.word102; // XOR
        state.word77 = state.word22 & ~state.word60; // ANDN
        state.word110 = state.word77 ^ state.word110; // XOR
        state.word56 = (state.word77 & ~state.word30); // ANDN
        state.word56 = state.word60 ^ state.word56; // XOR
        // word119 and the reassigned word77 both receive word22 & ~word60 & ~word30. word77 then
        // gains word82.
        state.word119 = (state.word77 & ~state.word30); // ANDN
        state.word77 = (state.word77 & ~state.word30); // ANDN
        state.word77 = state.word82 ^ state.word77; // XOR
        // word88 absorbs word146, is ORed with word28 and XORed with word80. word58 then gates it,
        // as word58 & ~word88, into word80 and word49.
        state.word88 = state.word146 ^ state.word88; // XOR
        state.word88 = state.word28 | state.word88; // OR
        state.word88 = (state.word80 ^ state.word88); // XOR
        state.word80 = (state.word58 & ~state.word88); // ANDN
        state.word80 = (state.word129 ^ state.word80); // XOR
        state.word49 = state.word80 ^ state.word49; // XOR
        // Terms here are masked with word49 and then ORed with word134, so word138, word74 and
        // word13 are 1 at that step wherever word134 is 1.
        state.word138 = state.word49 | state.word138; // OR
        state.word138 = (state.word99 ^ state.word138); // XOR
        state.word138 = (state.word134 | state.word138); // OR
        state.word72 = state.word49 | state.word72; // OR
        state.word72 = state.word127 ^ state.word72; // XOR
        state.word150 = state.word49 | state.word150; // OR
        state.word150 = state.word66 ^ state.word150; // XOR
        state.word150 = (state.word150 & ~state.word134); // ANDN
        state.word144 = (state.word144 & ~state.word49); // ANDN
        state.word144 = (state.word100 ^ state.word144); // XOR
        state.word74 = state.word49 | state.word74; // OR
        state.word74 = (state.word106 ^ state.word74); // XOR
        state.word74 = (state.word134 | state.word74); // OR
        state.word74 = state.word144 ^ state.word74; // XOR
        // word14 changes here, after serving above as a gate for word96 and word65. The next steps
        // read the new word14 together with word30 and word1.
        state.word14 = state.word74 ^ state.word14; // XOR
        state.word74 = state.word14 | state.word30; // OR
        state.word144 = (state.word1 & ~state.word14); // ANDN
        state.word155 = state.word49 | state.word155; // OR
        state.word155 = state.word163 ^ state.word155; // XOR
        state.word138 = state.word155 ^ state.word138; // XOR
        // word0 changes here for the first time in this call. From this point the masks pair the
        // new word0 with word54, word32 and word30.
        state.word0 = state.word138 ^ state.word0; // XOR
        state.word138 = (state.word32 & ~state.word0); // ANDN
        state.word138 = (state.word8 & ~state.word138); // ANDN
        // word155, word163, word66, word127 and word99 all start from word54 & ~word0, and word106
        // and word100 from word54 & word0. word100 is then cut down to word30 & ~(word54 & word0).
        state.word155 = (state.word54 & ~state.word0); // ANDN
        state.word163 = (state.word54 & ~state.word0); // ANDN
        state.word106 = state.word54 & state.word0; // AND
        state.word100 = state.word54 & state.word0; // AND
        state.word100 = (state.word30 & ~state.word100); // ANDN
        state.word66 = (state.word54 & ~state.word0); // ANDN
        state.word73 = state.word0 & state.word73; // AND
        state.word154 = (state.word154 & ~state.word0); // ANDN
        state.word127 = (state.word54 & ~state.word0); // ANDN
        state.word127 = state.word127 & state.word30; // AND
        state.word99 = (state.word54 & ~state.word0); // ANDN
        state.word13 = (state.word13 & ~state.word49); // ANDN
        state.word13 = state.word153 ^ state.word13; // XOR
        state.word13 = state.word134 | state.word13; // OR
        state.word13 = (state.word72 ^ state.word13); // XOR
        state.word36 = state.word13 ^ state.word36; // XOR
        state.word151 = (state.word151 & ~state.word49); // ANDN
        state.word151 = state.word126 ^ state.word151; // XOR
        state.word150 = state.word151 ^ state.word150; // XOR
        // word105 changes here and is then combined with word160, word34, word114, word92, word86
        // and word26. word2 is ORed into or cleared from several of those terms.
        state.word105 = state.word150 ^ state.word105; // XOR
        // word150 = word105 & word160 & ~word2 is held aside while other terms are built. It
        // becomes the value XORed at the end of the word112 chain.
        state.word150 = state.word105 & state.word160; // AND
        state.word150 = (state.word150 & ~state.word2); // ANDN
        state.word151 = state.word160 ^ state.word105; // XOR
        state.word151 = state.word2 | state.word151; // OR
        state.word126 = state.word105 & state.word34; // AND
        state.word126 = state.word33 ^ state.word126; // XOR
        state.word33 = (state.word126 & ~state.word2); // ANDN
        state.word13 = state.word105 & state.word114; // AND
        state.word13 = (state.word2 | state.word13); // OR
        // word72 = (word105 & ~word92) ^ word86 is used twice: it goes into word112 now and, after
        // an OR with word2 and XOR word126, into word101 later.
        state.word72 = (state.word105 & ~state.word92); // ANDN
        state.word72 = state.word86 ^ state.word72; // XOR
        state.word112 = state.word72 ^ state.word112; // XOR
        state.word112 = (state.word112 & ~state.word10); // ANDN
        state.word112 = (state.word150 ^ state.word112); // XOR
        state.word150 = state.word105 & ~state.word34; // ANDN
        state.word150 = (state.word86 ^ state.word150); // XOR
        state.word13 = state.word150 ^ state.word13; // XOR
        state.word150 = state.word105 & state.word34; // AND
        state.word150 = state.word34 ^ state.word150; // XOR
        state.word150 = state.word2 | state.word150; // OR
        state.word162 = state.word105 & state.word162; // AND
        state.word151 = state.word162 ^ state.word151; // XOR
        // word10 is ORed in for word151 and word33 but cleared for word112 and word162, so the
        // first two are 1 at that step wherever word10 is 1.
        state.word151 = (state.word151 | state.word10); // OR
        state.word162 = state.word105 & state.word34; // AND
        state.word162 = state.word160 ^ state.word162; // XOR
        state.word162 = (state.word162 & ~state.word2); // ANDN
        state.word162 = (state.word126 ^ state.word162); // XOR
        state.word162 = (state.word162 & ~state.word10); // ANDN
        state.word162 = state.word13 ^ state.word162; // XOR
        // word13 is replaced with word10 & (word2 | word105) only after its earlier value was
        // combined into word162.
        state.word13 = state.word2 | state.word105; // OR
        state.word13 = state.word10 & state.word13; // AND
        state.word126 = state.word105 & ~state.word86; // ANDN
        state.word126 = (state.word34 ^ state.word126); // XOR
        state.word153 = (state.word2 | state.word126); // OR
        state.word80 = (state.word105 & ~state.word34); // ANDN
        state.word80 = (state.word2 | state.word80); // OR
        state.word80 = state.word126 ^ state.word80; // XOR
        state.word92 = (state.word105 & ~state.word92); // ANDN
        state.word92 = state.word160 ^ state.word92; // XOR
        state.word126 = state.word105 & state.word160; // AND
        state.word126 = state.word26 ^ state.word126; // XOR
        state.word126 = (state.word2 | state.word126); // OR
        state.word126 = state.word72 ^ state.word126; // XOR
        state.word101 = (state.word126 ^ state.word101); // XOR
        state.word126 = (state.word105 & ~state.word26); // ANDN
        state.word126 = (state.word86 ^ state.word126); // XOR
        state.word150 = state.word126 ^ state.word150; // XOR
        state.word13 = state.word150 ^ state.word13; // XOR
        state.word150 = (state.word10 | state.word150); // OR
        state.word150 = state.word80 ^ state.word150; // XOR
        state.word33 = state.word126 ^ state.word33; // XOR
        state.word33 = state.word33 | state.word10; // OR
        state.word33 = (state.word92 ^ state.word33); // XOR
        state.word92 = (state.word105 & ~state.word160); // ANDN
        state.word92 = (state.word34 ^ state.word92); // XOR
        state.word92 = (state.word92 & ~state.word2); // ANDN
        state.word151 = state.word92 ^ state.word151; // XOR
        state.word114 = state.word105 & state.word114; // AND
        state.word114 = state.word160 ^ state.word114; // XOR
        state.word153 = state.word114 ^ state.word153; // XOR
        state.word164 = state.word153 ^ state.word164; // XOR
        // word58 finally changes, to (word88 & ~word58) ^ word129, and word35 absorbs it. word35
        // drives the remaining steps together with word27, word19 and word57.
        state.word58 = state.word88 & ~state.word58; // ANDN
        state.word58 = state.word129 ^ state.word58; // XOR
        state.word35 = state.word58 ^ state.word35; // XOR
        // word161 is ORed with word35, XORed with word133 and gated by word43, which still holds
        // the value set near the top.
        state.word161 = state.word35 | state.word161; // OR
        state.word161 = state.word133 ^ state.word161; // XOR
        state.word161 = state.word161 & state.word43; // AND
        state.word65 = state.word65 & ~state.word35; // ANDN
        state.word65 = state.word108 ^ state.word65; // XOR
        state.word75 = state.word35 | state.word75; // OR
        state.word75 = (state.word97 ^ state.word75); // XOR
        // word97 = word19 & ~word35, so word108 = word19 & ~word97 equals word19 & word35. word133
        // and word58 then OR it with word3 and word27.
        state.word97 = (state.word19 & ~state.word35); // ANDN
        state.word108 = (state.word19 & ~state.word97); // ANDN
        state.word133 = state.word3 | state.word108; // OR
        state.word58 = state.word27 | state.word108; // OR
        state.word108 = state.word27 | state.word108; // OR
        state.word108 = state.word57 & state.word108; // AND
        // (word97 & ~word27) ^ word97 equals word97 & word27, so word129 is word57 & word19 &
        // ~word35 & word27.
        state.word129 = (state.word97 & ~state.word27); // ANDN
        state.word129 = (state.word97 ^ state.word129); // XOR
        state.word129 = (state.word57 & state.word129); // AND
        state.word157 = state.word157 & ~state.word35; // ANDN
        state.word157 = state.word152 ^ state.word157; // XOR
        state.word161 = state.word157 ^ state.word161; // XOR
        // word6 changes here. (word6 | word122) ^ word122 reduces to word6 & ~word122, which
        // word60 then gates into both word157 and word161.
        state.word6 = state.word161 ^ state.word6; // XOR
        state.word161 = (state.word6 | state.word122); // OR
        state.word161 = (state.word122 ^ state.word161); // XOR
        state.word157 = state.word161 & state.word60; // AND
        state.word161 = state.word161 & state.word60; // AND
        // word152 = word52 & ~(word60 & ~word6). word88 = word6 | word122 is split by word60 into
        // word153 and an OR with word60.
        state.word152 = state.word60 & ~state.word6; // ANDN
        state.word152 = (state.word52 & ~state.word152); // ANDN
        state.word88 = state.word6 | state.word122; // OR
        state.word153 = (state.word88 & ~state.word60); // ANDN
        state.word88 = state.word60 | state.word88; // OR
        state.word114 = state.word35 ^ state.word27; // XOR
        state.word114 = state.word57 & state.word114; // AND
        state.word160 = state.word35 & ~state.word27; // ANDN
        state.word160 = (state.word19 ^ state.word160); // XOR
        state.word160 = (state.word57 & ~state.word160); // ANDN
        state.word160 = (state.word19 ^ state.word160); // XOR
        state.word160 = state.word3 | state.word160; // OR
        state.word160 = (state.word129 ^ state.word160); // XOR
        // Clearing word11's positions makes word160 0 wherever word11 is 1.
        state.word160 = (state.word160 & ~state.word11); // ANDN
        state.word130 = state.word35 | state.word130; // OR
        state.word130 = (state.word59 ^ state.word130); // XOR
        state.word130 = (state.word43 & ~state.word130); // ANDN
        state.word130 = state.word65 ^ state.word130; // XOR
        // word135 absorbs word130 and becomes the last selector. word151, word101, word112, word33
        // and word125 are each masked with or ORed with word135, and several of the results update
        // word39, word45 and word134.
        state.word135 = state.word130 ^ state.word135; // XOR
        state.word151 = (state.word151 & ~state.word135); // ANDN
        state.word151 = state.word13 ^ state.word151; // XOR
        state.word39 = state.word151 ^ state.word39; // XOR
        state.word101 = (state.word101 & ~state.word135); // ANDN
        state.word101 = state.word164 ^ state.word101; // XOR
        // word45 changes for the second time in this call; its earlier value was read by the
        // word29 and word53 groups above.
        state.word45 = state.word101 ^ state.word45; // XOR
        state.word101 = (state.word2 & ~state.word135); // ANDN
        state.word112 = (state.word135 | state.word112); // OR
        state.word112 = state.word162 ^ state.word112; // XOR
        state.word134 = state.word112 ^ state.word134; // XOR
        state.word33 = state.word135 | state.word33; // OR
        state.word33 = state.word150 ^ state.word33; // XOR
        state.word33 = state.word33 ^ state.word43; // XOR
        state.word125 = state.word125 & ~state.word135; // ANDN
        state.word76 = state.word35 | state.word76; // OR
        state.word76 = state.word107 ^ state.word76; // XOR
        state.word76 = state.word76 & state.word43; // AND
        // word107 = word35 ^ word19 updates word159. XOR word57 gives word150, and word159 is then
        // ORed with word57.
        state.word107 = (state.word35 ^ state.word19); // XOR
        state.word159 = state.word107 ^ state.word159; // XOR
        state.word150 = state.word159 ^ state.word57; // XOR
        state.word159 = state.word57 | state.word159; // OR
        // word112 = word35 & ~word19 seeds word162, word93, word164, word151 and word58. word93
        // then receives word108, and the result is cleared where word3 is 1.
        state.word112 = (state.word35 & ~state.word19); // ANDN
        state.word162 = state.word112 ^ state.word27; // XOR
        state.word162 = state.word162 ^ state.word57; // XOR
        state.word93 = (state.word112 ^ state.word93); // XOR
        state.word108 = state.word93 ^ state.word108; // XOR
        state.word108 = (state.word108 & ~state.word3); // ANDN
        state.word164 = (state.word112 & ~state.word27); // ANDN
        state.word151 = (state.word112 & ~state.word27); // ANDN
        state.word151 = state.word97 ^ state.word151; // XOR
        state.word58 = state.word112 ^ state.word58; // XOR
        state.word13 = state.word57 & ~state.word58; // ANDN
        state.word13 = state.word151 ^ state.word13; // XOR
        state.word108 = state.word13 ^ state.word108; // XOR
        state.word58 = state.word57 & state.word58; // AND
        state.word13 = state.word35 & ~state.word27; // ANDN
        state.word13 = state.word97 ^ state.word13; // XOR
        state.word114 = state.word13 ^ state.word114; // XOR
        state.word114 = (state.word114 & ~state.word3); // ANDN
        state.word13 = state.word35 & ~state.word27; // ANDN
        // word57 & ~(word35 & ~word27) is the last value written to word13 in this call.
        state.word13 = state.word57 & ~state.word13; // ANDN
        state.word151 = state.word27 | state.word35; // OR
        state.word151 = state.word97 ^ state.word151; // XOR
        // word151 and word130 keep the values written here after the call returns. The next call's
        // first use of word151 XORs into it, so it reads this value, while word130 is overwritten
        // there before it is ever read.
        state.word130 = state.word151 | state.word57; // OR

    }
}
