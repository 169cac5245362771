/*
 * Runs a fixed Boolean circuit over the numbered word fields of one CipherState, which the
 * instance keeps from construction; transform never touches its two byte arrays. The circuit is a
 * single straight-line run of AND, OR, XOR, AND-NOT and complement steps with no branches, loops,
 * shifts or arithmetic. Because of that, bit i of every word written depends only on bit i of the
 * words read, so each bit position behaves as an independent lane. Many words serve as scratch and
 * are rewritten several times. Others are updated once as x = f(...) ^ x, which folds new material
 * into whatever the state held before the call. Input and output both live in the shared
 * CipherState, so its words must be populated before transform runs, and results are read back
 * from the same fields.
 */
package cipher;

/**
 * Holds no per-call data of its own. Two instances built on one CipherState operate on the same
 * words, and calls through either one see the other's writes.
 */
final class BitslicedBlockTransform implements BlockTransform {
  /**
   * final fixes which CipherState object is used, not its contents, since every transform call
   * rewrites dozens of its fields. The field is package-private, so other classes in the package
   * can reach the same object through it.
   */
  final CipherState state;

  /**
   * A null state is not rejected here. It surfaces as a NullPointerException on the first field
   * access inside transform.
   */
  BitslicedBlockTransform(CipherState cipherState) {
    // The reference itself is kept, so the updates made by transform are visible through every
    // other reference to that object, and a later call resumes from them.
    this.state = cipherState;
  }

  // Boolean circuit that updates the shared state words in place; the block arguments are not read.
  @Override
  public void transform(byte[] inputBlock, byte[] outputBlock) {
    // The steps mutate the same fields they read, so their order is part of the meaning. Moving
    // any step above a later assignment to one of its operands changes the result. Calling transform
    // twice on the same state is not idempotent, because the second call starts from the words the
    // first call rewrote.
    state.w0 = state.w1 & state.w2;
    // Together with the step above and the two below, w0 becomes ((w3 ^ (w1 & w2)) | w4) & ~w5,
    // built from entry values because none of those operands has been written yet. With four-bit
    // lanes w1=1100, w2=1010, w3=0110, w4=0001 and w5=0011, the steps give 1000, 1110, 1111 and
    // finally 1100.
    state.w0 = state.w3 ^ state.w0;
    state.w0 = state.w0 | state.w4;
    state.w0 = state.w0 & ~state.w5;
    // w7 is read here and again in the w101/w102 block further down, but it is not assigned
    // anywhere in transform, so every read sees the value the state held on entry.
    state.w6 = state.w1 & ~state.w7;
    state.w6 = state.w8 ^ state.w6;
    // w9 is updated as an accumulator: its previous value is XORed into the result rather than
    // discarded, so the outcome depends on what the state held before this call. The next step
    // folds the new w9 into w0, so w9 must be updated first.
    state.w9 = state.w6 ^ state.w9;
    state.w0 = state.w9 ^ state.w0;

    // Reads the entry w10 and overwrites it. The new value reaches w12 and then w13 through the
    // XOR chain below, and nothing else reads it before w10 is reassigned to w12 ^ w35 further
    // down.
    state.w10 = state.w1 & ~state.w10;
    state.w10 = state.w11 ^ state.w10;
    state.w12 = state.w10 ^ state.w12;
    state.w13 = state.w12 ^ state.w13;

    // w12's previous value has already been folded into w13, so the word can be reused here. Its
    // new value, w2 ^ (w1 & ~w7), feeds w14 and w15, and w2 is still the entry value because w2 is
    // first written later.
    state.w12 = state.w1 & ~state.w7;
    state.w12 = state.w2 ^ state.w12;
    state.w14 = state.w12 ^ state.w14;
    state.w15 = state.w14 ^ state.w15;
    state.w14 = state.w1 & ~state.w8;
    state.w16 = state.w14 ^ state.w16;
    state.w17 = state.w16 ^ state.w17;

    // w19 takes the intermediate w18 ^ (w1 & w3) before w3 is masked by w4 and folded with w20, so
    // the XOR into w19 has to sit between the two w3 updates. w3 then keeps its final value until
    // it is masked by w54 much further down.
    state.w3 = state.w1 & state.w3;
    state.w3 = state.w18 ^ state.w3;
    state.w19 = state.w3 ^ state.w19;
    state.w3 = state.w4 & state.w3;
    state.w3 = state.w20 ^ state.w3;
    // Over these five steps w21 becomes w19 ^ (w5 | (w22 ^ (w4 & ~(w21 ^ w1)))), using the w19
    // just written above. w21 is then left alone until it is replaced by w59 & w52.
    state.w21 = state.w21 ^ state.w1;
    state.w21 = state.w4 & ~state.w21;
    state.w21 = state.w22 ^ state.w21;
    state.w21 = state.w5 | state.w21;
    state.w21 = state.w19 ^ state.w21;
    // Four chained accumulations: each of w23, w25, w26 and w27 absorbs the newly updated word
    // before it. w27 therefore ends as the XOR of the entry values of w23, w24, w25, w26 and w27.
    // The rest of this section reuses w23 to w26 as scratch, so any step that needs their entry
    // values must stay above this point.
    state.w23 = state.w24 ^ state.w23;
    state.w25 = state.w23 ^ state.w25;
    state.w26 = state.w25 ^ state.w26;
    state.w27 = state.w26 ^ state.w27;
    // With w26 = w28 | w27, the later step w23 = w26 & ~w28 reduces to w27 & ~w28. That makes w19
    // below (w29 | w24) ^ (w27 & ~w28).
    state.w26 = state.w28 | state.w27;
    state.w25 = state.w29 | state.w26;
    state.w23 = state.w26 & ~state.w28;
    state.w26 = state.w26 & ~state.w29;
    state.w26 = state.w27 ^ state.w26;
    // w24 = w27 & w28 feeds several masks. The pair (w29 | w24) ^ w24 that ends in w23 equals w29
    // & ~w24: with w29=1100 and w24=1010, the OR is 1110, and XOR with 1010 leaves 0100, the same
    // as 1100 & 0101.
    state.w24 = state.w27 & state.w28;
    state.w19 = state.w29 | state.w24;
    state.w19 = state.w23 ^ state.w19;
    state.w30 = state.w19 ^ state.w30;
    state.w23 = state.w29 | state.w24;
    state.w23 = state.w24 ^ state.w23;

    state.w22 = state.w24 & ~state.w29;
    state.w20 = state.w29 | state.w24;
    state.w20 = state.w31 & state.w20;
    // w24 ^ (w24 & ~w29) keeps only the bits of w24 that are also set in w29. w18 therefore ends
    // as w31 & ~(w24 & w29), the companion of w20 = w31 & (w29 | w24) above.
    state.w18 = state.w24 & ~state.w29;
    state.w18 = state.w24 ^ state.w18;
    state.w18 = state.w31 & ~state.w18;

    // From here w24 holds w32 & ~w27, and the earlier w27 & w28 is not read again. w33 is an
    // accumulator, so its entry value enters through the XOR before the OR with w34.
    state.w24 = state.w32 & ~state.w27;
    state.w33 = state.w24 ^ state.w33;
    state.w33 = state.w34 | state.w33;
    // (w35 & ~w24) ^ w24 equals w35 | w24 because the two operands share no set bits, so w16
    // becomes (w35 | w24) & ~w34. For example, w35=0110 and w24=0011 give 0100 ^ 0011 = 0111, the
    // same as the OR.
    state.w16 = state.w35 & ~state.w24;
    state.w16 = state.w24 ^ state.w16;
    state.w16 = state.w16 & ~state.w34;
    state.w14 = state.w35 & ~state.w24;
    state.w14 = state.w27 ^ state.w14;
    state.w33 = state.w14 ^ state.w33;
    // w14 was just folded into w33, so it is reset to w35 & ~w24. This value stays untouched until
    // it is XORed with w82 much further down, after w82 has become w32 ^ w27.
    state.w14 = state.w35 & ~state.w24;

    // w12 = w27 | w24 is read by three steps before it is overwritten: w2 takes w12 & ~w34, w36
    // absorbs it, and w10 takes w12 ^ w35. Moving the w12 update ahead of any of them would change
    // that result.
    state.w12 = state.w27 | state.w24;
    state.w2 = state.w12 & ~state.w34;
    state.w36 = state.w12 ^ state.w36;
    state.w10 = state.w12 ^ state.w35;

    // w12 becomes w24 ^ (w35 & (w27 | w24)), and w11 copies it with the w34 lanes cleared. w12
    // keeps this value until it is XORed into w9 further down.
    state.w12 = state.w35 & state.w12;
    state.w12 = state.w24 ^ state.w12;
    state.w11 = state.w12 & ~state.w34;

    // w9 = w35 & ~w27 is read by w6 here and again much later, by w33. w6 is rebuilt from scratch,
    // discarding the value it had when it was folded into w9 at the start.
    state.w9 = state.w35 & ~state.w27;
    state.w6 = state.w34 | state.w9;
    state.w6 = state.w10 ^ state.w6;
    state.w6 = state.w37 | state.w6;

    // w10 = w27 ^ w28 is read by six later steps and is not reassigned before the last of them,
    // the XOR into w22.
    state.w10 = state.w27 ^ state.w28;
    state.w38 = state.w10 & ~state.w29;
    state.w38 = state.w27 ^ state.w38;

    // w26 still holds w27 ^ ((w28 | w27) & ~w29) from the steps above, so w39 = w40 & ~(w26 ^ (w31
    // & ~w10)). w40 keeps its entry value through these groups. It is updated only once, later in
    // the method, and reads after that point see the new value.
    state.w39 = state.w31 & ~state.w10;
    state.w39 = state.w26 ^ state.w39;
    state.w39 = state.w40 & ~state.w39;

    state.w25 = state.w10 ^ state.w25;
    state.w25 = state.w31 & ~state.w25;
    state.w25 = state.w38 ^ state.w25;

    // w38 is rebuilt as w28 ^ (w10 & ~w29) after its previous value was used for w25. Both the w26
    // group and the w38 group mask this value with w31. The w26 group must run first, because the
    // w38 group overwrites w38 in its first step.
    state.w38 = state.w10 & ~state.w29;
    state.w38 = state.w28 ^ state.w38;
    state.w26 = state.w31 & ~state.w38;
    state.w26 = state.w27 ^ state.w26;
    state.w26 = state.w40 & state.w26;
    state.w26 = state.w30 ^ state.w26;

    state.w38 = state.w31 & ~state.w38;
    state.w38 = state.w23 ^ state.w38;
    state.w38 = state.w40 & ~state.w38;

    state.w23 = state.w31 & ~state.w10;
    state.w23 = state.w19 ^ state.w23;
    state.w23 = state.w40 & state.w23;
    state.w23 = state.w25 ^ state.w23;
    // Both results come from the same w23, so the OR into w25 must run before w23 is narrowed to
    // w23 & w34.
    state.w25 = state.w34 | state.w23;
    state.w23 = state.w23 & state.w34;


    state.w22 = state.w10 ^ state.w22;
    state.w18 = state.w22 ^ state.w18;
    state.w39 = state.w18 ^ state.w39;
    // w39 feeds both w34 | w39 for w18 and w34 & w39, so the OR has to be taken before w39 is
    // overwritten. w18 then becomes w42 ^ w41 using the w41 just updated.
    state.w18 = state.w34 | state.w39;
    state.w18 = state.w26 ^ state.w18;
    state.w41 = state.w18 ^ state.w41;
    state.w18 = state.w42 ^ state.w41;
    state.w39 = state.w34 & state.w39;
    state.w39 = state.w26 ^ state.w39;
    state.w43 = state.w39 ^ state.w43;
    state.w44 = state.w43 & state.w44;
    state.w44 = state.w45 ^ state.w44;
    state.w46 = state.w44 ^ state.w46;
    state.w44 = state.w43 ^ state.w47;
    state.w45 = state.w47 & state.w43;
    state.w48 = state.w43 & ~state.w48;
    state.w48 = state.w49 ^ state.w48;
    state.w40 = state.w48 ^ state.w40;
    state.w48 = state.w47 & ~state.w43;
    state.w49 = state.w47 & ~state.w43;
    state.w50 = state.w43 & ~state.w50;
    state.w50 = state.w51 ^ state.w50;
    // w52 is not reassigned later in this method, so every later mask by w52 sees this XOR of its
    // entry value with w51 ^ (w43 & ~w50).
    state.w52 = state.w50 ^ state.w52;
    state.w50 = state.w47 & state.w43;
    // w53 is updated in place and then XORed with w32. w32 still holds its entry value here
    // because it is first written further down. w53 is not reassigned afterwards.
    state.w53 = state.w53 & ~state.w43;
    state.w53 = state.w51 ^ state.w53;
    state.w53 = state.w53 ^ state.w32;

    // w54 collects w20, w22, w38 and w25 through this chain and is not written again. In each
    // later (w54 & x) ^ y step, y is kept in lanes where w54 is 0, and the result is x ^ y where
    // it is 1.
    state.w20 = state.w22 ^ state.w20;
    state.w38 = state.w20 ^ state.w38;
    state.w25 = state.w38 ^ state.w25;
    state.w54 = state.w25 ^ state.w54;

    // The three groups below share one shape: a word is masked by w54, XORed with another word,
    // and folded into an accumulator. This produces w56, w57 and w59, none of which is written
    // again in the method.
    state.w15 = state.w54 & state.w15;
    state.w15 = state.w55 ^ state.w15;
    state.w56 = state.w15 ^ state.w56;

    state.w13 = state.w54 & state.w13;
    state.w13 = state.w21 ^ state.w13;
    state.w57 = state.w13 ^ state.w57;

    state.w17 = state.w54 & ~state.w17;
    state.w17 = state.w58 ^ state.w17;
    state.w59 = state.w17 ^ state.w59;
    // These four steps give w17, w58, w13 and w21 the same value, w59 & w52. Each is later
    // combined with a different word (w99, w74, w14 and w90 respectively), so they diverge.
    state.w17 = state.w59 & state.w52;
    state.w58 = state.w59 & state.w52;
    state.w13 = state.w59 & state.w52;
    state.w21 = state.w59 & state.w52;

    state.w3 = state.w54 & ~state.w3;
    state.w3 = state.w0 ^ state.w3;
    // w28 is updated here, so steps above saw its entry value and the w27 block near the end sees
    // the new one. w3 then becomes w40 | w28 and is kept until w27 & w28 is XORed into it further
    // down.
    state.w28 = state.w3 ^ state.w28;
    state.w3 = state.w40 | state.w28;
    state.w23 = state.w38 ^ state.w23;

    // w60 is fixed here and acts as a selector for the groups below: (w60 & x) ^ y keeps y in
    // lanes where w60 is 0 and gives x ^ y where it is 1. For example, w60=0101, x=0011 and y=1000
    // give 0001 ^ 1000 = 1001.
    state.w60 = state.w23 ^ state.w60;

    state.w61 = state.w61 & state.w60;
    state.w61 = state.w62 ^ state.w61;

    // w63 reads its own entry value through w63 & w60 and then absorbs the w61 computed just
    // above, so the w61 group must come first. After that, w61 is free to be reused.
    state.w63 = state.w63 & state.w60;
    state.w63 = state.w64 ^ state.w63;
    state.w63 = state.w63 & ~state.w65;
    state.w63 = state.w61 ^ state.w63;

    // w66, w68, w69 and w70 are read with their entry values in these groups. w65 is a second
    // mask: OR with it forces its lanes to 1, while AND with it keeps only its lanes.
    state.w61 = state.w60 & ~state.w66;
    state.w61 = state.w67 ^ state.w61;
    state.w61 = state.w61 | state.w65;

    state.w67 = state.w60 & ~state.w68;
    state.w67 = state.w69 ^ state.w67;
    state.w67 = state.w67 | state.w65;

    state.w70 = state.w60 & ~state.w70;
    state.w70 = state.w68 ^ state.w70;
    state.w70 = state.w65 & state.w70;

    state.w71 = state.w71 & state.w60;
    state.w71 = state.w72 ^ state.w71;

    state.w62 = state.w60 | state.w62;
    state.w62 = state.w66 ^ state.w62;
    state.w61 = state.w62 ^ state.w61;
    state.w70 = state.w62 ^ state.w70;
    state.w73 = state.w73 ^ state.w60;
    state.w67 = state.w73 ^ state.w67;

    state.w74 = state.w60 & state.w74;
    state.w74 = state.w64 ^ state.w74;
    state.w74 = state.w74 | state.w65;
    state.w74 = state.w71 ^ state.w74;

    state.w71 = state.w69 & ~state.w60;
    state.w71 = state.w65 | state.w71;
    // w64 holds its entry value up to this step, and the reads of it in the w63 and w74 groups
    // above rely on that. From here it is scratch: it is rebuilt twice, feeding w71 and then
    // keeping the second value until it is masked by w84.
    state.w64 = state.w60 & ~state.w64;
    state.w64 = state.w75 ^ state.w64;
    state.w71 = state.w64 ^ state.w71;
    state.w64 = state.w60 & ~state.w76;
    state.w64 = state.w77 ^ state.w64;
    state.w64 = state.w64 & ~state.w65;
    // w69 is updated in place, and the first step of this group read its entry value, so that read
    // must stay above this step.
    state.w69 = state.w69 ^ state.w60;
    state.w64 = state.w69 ^ state.w64;

    state.w78 = state.w60 & ~state.w78;
    state.w78 = state.w79 ^ state.w78;
    state.w78 = state.w65 | state.w78;

    state.w80 = state.w60 & state.w80;
    state.w80 = state.w81 ^ state.w80;
    state.w78 = state.w80 ^ state.w78;

    // w80 and w81 both start as w35 & ~w27. w81 is then extended with w24 and w34, while w80 waits
    // until w82 is XORed into it further down.
    state.w80 = state.w35 & ~state.w27;
    state.w81 = state.w35 & ~state.w27;
    state.w81 = state.w24 ^ state.w81;
    state.w81 = state.w81 & ~state.w34;

    // With w79 = w32 | w27, (w35 & ~w79) ^ w79 equals w35 | w79, so w24 becomes w35 | w32 | w27.
    // w69 and w77 keep the plain w35 & ~w79, and w79 is then reused as w32 & w27.
    state.w79 = state.w32 | state.w27;
    state.w69 = state.w35 & ~state.w79;
    state.w77 = state.w35 & ~state.w79;
    state.w77 = state.w24 ^ state.w77;

    state.w24 = state.w35 & ~state.w79;
    state.w24 = state.w79 ^ state.w24;
    state.w79 = state.w32 & state.w27;

    // w75 = w27 & ~w32, so w27 & ~w75 below equals w27 & w32, which becomes w9. For example,
    // w27=1100 and w32=1010 give w75=0100 and w9=1000.
    state.w75 = state.w27 & ~state.w32;
    state.w81 = state.w75 ^ state.w81;
    state.w81 = state.w37 | state.w81;
    state.w81 = state.w33 ^ state.w81;
    state.w33 = state.w35 & ~state.w75;
    state.w33 = state.w75 ^ state.w33;
    state.w33 = state.w34 & ~state.w33;
    state.w33 = state.w9 ^ state.w33;
    state.w33 = state.w37 | state.w33;
    state.w9 = state.w27 & ~state.w75;
    state.w73 = state.w34 | state.w9;

    // w82 absorbs w9, and that result is folded into w6. w82 is then reused twice: first as w75 &
    // ~w35, through (w35 & w75) ^ w75, and then as w32 ^ w27.
    state.w82 = state.w9 ^ state.w82;
    state.w6 = state.w82 ^ state.w6;
    state.w82 = state.w35 & state.w75;
    state.w82 = state.w75 ^ state.w82;
    state.w62 = state.w82 & state.w34;
    state.w62 = state.w9 ^ state.w62;
    state.w62 = state.w37 | state.w62;
    state.w2 = state.w82 ^ state.w2;
    state.w2 = state.w37 | state.w2;
    state.w9 = state.w34 | state.w82;
    state.w9 = state.w12 ^ state.w9;
    state.w62 = state.w9 ^ state.w62;
    state.w73 = state.w82 ^ state.w73;
    state.w73 = state.w73 & ~state.w37;
    // w82 keeps w32 ^ w27 until the final step of the method, and the w69, w80, w16 and w39 steps
    // further down all read this value.
    state.w82 = state.w32 ^ state.w27;
    state.w14 = state.w82 ^ state.w14;
    state.w14 = state.w14 & ~state.w34;
    state.w14 = state.w24 ^ state.w14;
    state.w73 = state.w14 ^ state.w73;
    state.w73 = state.w83 & ~state.w73;
    state.w73 = state.w62 ^ state.w73;
    // w84 is written only here and then masks the steps that follow. w86 and w85 in the same
    // groups still hold their entry values, since both are updated much later.
    state.w84 = state.w73 ^ state.w84;

    state.w73 = state.w1 & state.w84;
    state.w73 = state.w73 & ~state.w54;
    state.w73 = state.w85 | state.w73;
    // w62 = w86 ^ w84 and w9 = w86 & ~w84 are each read by several later steps. w9 stays unchanged
    // until it is redefined as w61 ^ w1, and w62 until it is replaced by w90 & ~w57.
    state.w62 = state.w86 ^ state.w84;
    state.w14 = state.w1 & state.w62;
    state.w24 = state.w62 ^ state.w1;
    state.w9 = state.w86 & ~state.w84;
    state.w12 = state.w1 & state.w9;
    state.w12 = state.w86 ^ state.w12;
    state.w66 = state.w12 | state.w54;
    state.w66 = state.w86 ^ state.w66;
    state.w66 = state.w85 | state.w66;
    state.w68 = state.w1 & state.w9;
    state.w23 = state.w54 & ~state.w68;
    state.w23 = state.w86 ^ state.w23;
    state.w38 = state.w54 & ~state.w68;
    state.w38 = state.w62 ^ state.w38;
    state.w68 = state.w54 & state.w68;
    state.w68 = state.w1 ^ state.w68;
    state.w68 = state.w68 & ~state.w85;
    state.w68 = state.w38 ^ state.w68;
    state.w38 = state.w1 & ~state.w9;
    state.w38 = state.w84 ^ state.w38;
    // w84 ^ (w1 & ~w84) equals w84 | w1. The w54 lanes are then cleared from it, first for w15 and
    // then in w0 itself.
    state.w0 = state.w1 & ~state.w84;
    state.w0 = state.w84 ^ state.w0;
    state.w15 = state.w0 & ~state.w54;
    state.w15 = state.w1 ^ state.w15;
    state.w15 = state.w85 | state.w15;
    state.w0 = state.w0 & ~state.w54;

    state.w67 = state.w84 & ~state.w67;
    state.w67 = state.w70 ^ state.w67;
    // w29 is updated here, so reads above used its entry value and reads below use w29 ^ w70 ^
    // (w84 & ~w67).
    state.w29 = state.w67 ^ state.w29;

    // These derive masks from w57 and the new w29. With w57=1100 and w29=1010: w67=0110 and
    // w70=1000; w55 and w25 are both 0010; w20=1110; and w22 and w51 are both 0100.
    state.w67 = state.w57 ^ state.w29;
    state.w70 = state.w57 & state.w29;
    state.w55 = state.w29 & ~state.w70;
    state.w25 = state.w29 & ~state.w57;
    state.w20 = state.w57 | state.w29;
    state.w22 = state.w20 & ~state.w29;
    state.w51 = state.w57 & ~state.w29;

    state.w74 = state.w84 & ~state.w74;
    state.w74 = state.w61 ^ state.w74;
    // w91 is written only here and masks the w90 block and the w154 block below.
    state.w91 = state.w74 ^ state.w91;

    state.w74 = state.w84 & state.w86;
    state.w74 = state.w1 & state.w74;
    state.w74 = state.w9 ^ state.w74;
    state.w74 = state.w54 & state.w74;
    // w61 = w86 | w84 is kept until it is XORed with w1 & ~w64 further down. w9 is redefined here
    // as w61 ^ w1 after its earlier readers have run.
    state.w61 = state.w86 | state.w84;
    state.w39 = state.w1 & ~state.w61;
    state.w39 = state.w9 ^ state.w39;
    state.w39 = state.w39 & ~state.w54;
    state.w9 = state.w61 ^ state.w1;
    state.w74 = state.w9 ^ state.w74;
    state.w66 = state.w74 ^ state.w66;
    state.w14 = state.w61 ^ state.w14;
    state.w14 = state.w14 | state.w54;
    state.w14 = state.w12 ^ state.w14;
    state.w63 = state.w84 & ~state.w63;
    state.w63 = state.w78 ^ state.w63;
    // w87 is written only here. It later supplies w23, w30 and many OR masks once w133 is built.
    state.w87 = state.w63 ^ state.w87;
    state.w63 = state.w1 & ~state.w84;
    state.w63 = state.w54 & ~state.w63;
    state.w78 = state.w1 & state.w84;
    state.w78 = state.w62 ^ state.w78;
    state.w78 = state.w78 | state.w54;
    state.w78 = state.w86 ^ state.w78;
    state.w78 = state.w78 & ~state.w85;
    state.w78 = state.w14 ^ state.w78;
    state.w78 = state.w65 & ~state.w78;
    state.w78 = state.w66 ^ state.w78;
    // w88 absorbs w78 and is not reassigned afterwards. It later masks the w107 and w123 groups
    // through OR and AND-NOT.
    state.w88 = state.w78 ^ state.w88;

    state.w64 = state.w84 & ~state.w64;
    state.w64 = state.w71 ^ state.w64;
    state.w89 = state.w64 ^ state.w89;

    // w64 = w84 & ~w86 makes w84 & ~w64 equal to w84 & w86. With w84=1100 and w86=1010, w64=0100,
    // and w84 & ~w64 = 1000.
    state.w64 = state.w84 & ~state.w86;
    state.w71 = state.w84 & ~state.w64;
    state.w71 = state.w54 & ~state.w71;
    state.w71 = state.w85 | state.w71;
    state.w71 = state.w23 ^ state.w71;
    state.w71 = state.w65 & ~state.w71;
    state.w0 = state.w64 ^ state.w0;
    state.w0 = state.w85 | state.w0;
    state.w0 = state.w39 ^ state.w0;
    state.w0 = state.w65 & state.w0;
    state.w0 = state.w68 ^ state.w0;
    // w90 is written only here and is combined with w52, w59, w57 and w91 in the block below. Many
    // of the terms built there are later merged under the mask w105.
    state.w90 = state.w0 ^ state.w90;

    state.w0 = state.w90 & state.w52;
    state.w68 = state.w59 & state.w0;
    state.w68 = state.w90 ^ state.w68;
    state.w68 = state.w91 & ~state.w68;
    state.w39 = state.w59 & state.w0;
    state.w23 = state.w59 & ~state.w90;
    state.w23 = state.w52 ^ state.w23;
    state.w23 = state.w23 | state.w91;
    state.w78 = state.w90 & state.w57;
    state.w66 = state.w57 & ~state.w78;
    state.w21 = state.w90 ^ state.w21;
    state.w14 = state.w59 & ~state.w90;
    state.w62 = state.w90 & ~state.w57;
    state.w74 = state.w52 ^ state.w90;
    state.w9 = state.w59 & ~state.w74;
    state.w9 = state.w52 ^ state.w9;
    state.w9 = state.w91 & state.w9;
    state.w9 = state.w90 ^ state.w9;
    state.w26 = state.w59 & ~state.w74;
    state.w26 = state.w0 ^ state.w26;
    state.w26 = state.w26 & ~state.w91;
    // w10 and w19 both start as w59 & w74, where w74 is w52 ^ w90. w19 is read as it stands by
    // w94, while w10 first absorbs w14.
    state.w10 = state.w59 & state.w74;
    state.w19 = state.w59 & state.w74;
    state.w58 = state.w74 ^ state.w58;
    state.w58 = state.w58 & ~state.w91;
    state.w30 = state.w59 & ~state.w74;
    state.w92 = state.w90 & state.w89;
    state.w93 = state.w52 | state.w90;
    state.w14 = state.w93 ^ state.w14;
    state.w94 = state.w14 | state.w91;
    state.w94 = state.w19 ^ state.w94;

    state.w68 = state.w14 ^ state.w68;
    state.w93 = state.w59 & ~state.w93;
    state.w93 = state.w0 ^ state.w93;
    state.w58 = state.w93 ^ state.w58;
    state.w93 = state.w91 & state.w93;
    state.w0 = state.w57 & ~state.w90;
    state.w14 = state.w52 & ~state.w90;
    state.w10 = state.w14 ^ state.w10;
    state.w23 = state.w10 ^ state.w23;
    state.w10 = state.w14 | state.w91;
    state.w95 = state.w59 & ~state.w14;
    state.w13 = state.w14 ^ state.w13;
    state.w96 = state.w13 & ~state.w91;
    state.w96 = state.w21 ^ state.w96;
    state.w13 = state.w13 & ~state.w91;
    state.w13 = state.w52 ^ state.w13;
    // w14 was w52 & ~w90, so w14 | w90 equals w52 | w90. w97 and w19 are then built from w59 &
    // w14.
    state.w14 = state.w14 | state.w90;
    state.w97 = state.w59 & state.w14;
    state.w97 = state.w97 & ~state.w91;

    state.w30 = state.w14 ^ state.w30;
    state.w30 = state.w91 & state.w30;
    state.w30 = state.w19 ^ state.w30;
    // (w59 & w14) ^ w14 equals w14 & ~w59. It is restricted by ~w91 and XORed with w21, which at
    // this point is w90 ^ (w59 & w52).
    state.w19 = state.w59 & state.w14;
    state.w19 = state.w14 ^ state.w19;
    state.w19 = state.w19 & ~state.w91;

    state.w19 = state.w21 ^ state.w19;
    // w21 is then reused as w90 | w57, which makes w14 = w21 & ~w57 equal to w90 & ~w57.
    state.w21 = state.w90 | state.w57;
    state.w14 = state.w21 & ~state.w57;

    state.w98 = state.w89 | state.w14;
    state.w99 = state.w90 & ~state.w52;

    state.w39 = state.w99 ^ state.w39;
    state.w93 = state.w39 ^ state.w93;
    state.w39 = state.w39 & ~state.w91;
    state.w39 = state.w90 ^ state.w39;
    state.w95 = state.w99 ^ state.w95;
    state.w10 = state.w95 ^ state.w10;
    state.w95 = state.w59 & state.w99;
    state.w95 = state.w74 ^ state.w95;
    state.w97 = state.w95 ^ state.w97;
    // w17 began as w59 & w52 and here absorbs w99 = w90 & ~w52. It then yields the w95 term and
    // its own final form, w59 ^ (w17 & ~w91).
    state.w17 = state.w99 ^ state.w17;
    state.w95 = state.w17 & ~state.w91;
    state.w95 = state.w99 ^ state.w95;
    state.w17 = state.w17 & ~state.w91;
    state.w17 = state.w59 ^ state.w17;

    state.w99 = state.w90 ^ state.w57;
    state.w74 = state.w1 & state.w64;
    state.w63 = state.w74 ^ state.w63;
    state.w63 = state.w63 & ~state.w85;
    state.w74 = state.w54 & ~state.w64;
    state.w74 = state.w24 ^ state.w74;
    state.w63 = state.w74 ^ state.w63;
    state.w71 = state.w63 ^ state.w71;

    // After this XOR with w35, w71 is left alone and later masks the w37 and w27 lanes.
    state.w71 = state.w71 ^ state.w35;

    state.w64 = state.w1 & ~state.w64;
    state.w64 = state.w61 ^ state.w64;
    state.w61 = state.w54 & ~state.w64;
    state.w61 = state.w38 ^ state.w61;
    state.w15 = state.w61 ^ state.w15;
    state.w15 = state.w65 & ~state.w15;
    state.w64 = state.w54 & state.w64;
    state.w64 = state.w12 ^ state.w64;
    state.w73 = state.w64 ^ state.w73;
    state.w15 = state.w73 ^ state.w15;
    // w100 is written only here. Combined with w57, it gives w15 and w73, both equal to w57 &
    // w100, and it masks the w31 block near the end.
    state.w100 = state.w15 ^ state.w100;

    state.w15 = state.w57 & state.w100;
    state.w73 = state.w57 & state.w100;
    state.w22 = state.w100 & ~state.w22;
    state.w69 = state.w82 ^ state.w69;
    state.w11 = state.w69 ^ state.w11;
    state.w80 = state.w82 ^ state.w80;
    state.w16 = state.w80 ^ state.w16;
    state.w33 = state.w16 ^ state.w33;
    state.w16 = state.w35 & ~state.w82;
    state.w16 = state.w32 ^ state.w16;
    state.w16 = state.w16 & ~state.w37;
    state.w16 = state.w77 ^ state.w16;
    state.w16 = state.w83 & ~state.w16;
    state.w16 = state.w33 ^ state.w16;
    state.w101 = state.w16 ^ state.w101;

    // (w7 | w101) & ~w7 equals w101 & ~w7: with w7=1100 and w101=1010, the OR is 1110, and
    // clearing w7 leaves 0010. w77, w32 and w80 then all start as w102 | w16 and diverge below.
    state.w16 = state.w7 | state.w101;
    state.w16 = state.w16 & ~state.w7;
    state.w33 = state.w102 | state.w16;
    state.w33 = state.w7 ^ state.w33;
    state.w77 = state.w102 | state.w16;
    state.w32 = state.w102 | state.w16;
    state.w80 = state.w102 | state.w16;
    state.w69 = state.w7 & ~state.w101;
    state.w69 = state.w69 & ~state.w102;
    state.w69 = state.w16 ^ state.w69;

    state.w69 = state.w103 & ~state.w69;
    state.w16 = state.w101 & state.w7;
    state.w64 = state.w7 & ~state.w16;
    state.w12 = state.w102 | state.w64;
    state.w12 = state.w16 ^ state.w12;
    state.w16 = state.w101 & ~state.w7;
    state.w77 = state.w16 ^ state.w77;
    state.w77 = state.w103 & ~state.w77;
    state.w61 = state.w16 & ~state.w102;
    state.w61 = state.w103 & ~state.w61;
    state.w16 = state.w16 & ~state.w102;
    state.w16 = state.w64 ^ state.w16;
    state.w77 = state.w16 ^ state.w77;
    state.w61 = state.w16 ^ state.w61;
    state.w16 = state.w103 & state.w101;
    state.w64 = state.w101 ^ state.w7;
    state.w32 = state.w64 ^ state.w32;
    state.w16 = state.w32 ^ state.w16;
    state.w32 = state.w103 & state.w64;
    state.w32 = state.w33 ^ state.w32;
    state.w32 = state.w32 & state.w104;
    state.w33 = state.w102 | state.w64;
    state.w33 = state.w101 ^ state.w33;
    state.w69 = state.w33 ^ state.w69;
    state.w32 = state.w69 ^ state.w32;
    // Both steps read the same w32, so w69 = w5 & ~w32 must come before w32 is narrowed to w32 &
    // ~w5. w5 still holds its entry value here.
    state.w69 = state.w5 & ~state.w32;
    state.w32 = state.w32 & ~state.w5;
    state.w33 = state.w102 | state.w64;
    state.w33 = state.w7 ^ state.w33;
    state.w38 = state.w103 & ~state.w33;
    state.w38 = state.w80 ^ state.w38;
    state.w38 = state.w104 & state.w38;
    state.w38 = state.w77 ^ state.w38;
    state.w69 = state.w38 ^ state.w69;
    // w105 is written only here. The eight groups that follow each compute (w105 & x) ^ y or (w105
    // & ~x) ^ y, which keeps y in lanes where w105 is 0.
    state.w105 = state.w69 ^ state.w105;
    state.w95 = state.w105 & state.w95;
    state.w95 = state.w39 ^ state.w95;
    state.w68 = state.w105 & state.w68;
    state.w68 = state.w10 ^ state.w68;
    state.w96 = state.w105 & ~state.w96;
    state.w96 = state.w19 ^ state.w96;
    state.w13 = state.w105 & ~state.w13;
    state.w13 = state.w97 ^ state.w13;
    state.w26 = state.w105 & ~state.w26;
    state.w26 = state.w58 ^ state.w26;
    state.w94 = state.w105 & state.w94;
    state.w94 = state.w30 ^ state.w94;
    state.w93 = state.w105 & ~state.w93;
    state.w93 = state.w23 ^ state.w93;
    state.w17 = state.w105 & state.w17;
    state.w17 = state.w9 ^ state.w17;

    state.w32 = state.w38 ^ state.w32;
    // w106 absorbs w38 ^ w32 and is later used to mask terms in the w31 block.
    state.w106 = state.w32 ^ state.w106;

    state.w33 = state.w103 & ~state.w33;
    state.w33 = state.w7 ^ state.w33;
    state.w33 = state.w104 & ~state.w33;
    state.w33 = state.w16 ^ state.w33;
    state.w64 = state.w103 & state.w64;
    state.w64 = state.w12 ^ state.w64;
    state.w64 = state.w104 & state.w64;
    state.w64 = state.w61 ^ state.w64;
    state.w61 = state.w5 & ~state.w64;
    state.w61 = state.w33 ^ state.w61;
    state.w107 = state.w61 ^ state.w107;

    // w46 ^ (w107 & ~w46) equals w46 | w107, and w46 ^ (w107 & w46) equals w46 & ~w107. With
    // w107=1100 and w46=1010, these give w61=1110 and w16=0010.
    state.w61 = state.w107 & ~state.w46;
    state.w61 = state.w46 ^ state.w61;
    state.w12 = state.w107 & state.w46;
    state.w16 = state.w107 & state.w46;
    state.w16 = state.w46 ^ state.w16;
    state.w32 = state.w16 & ~state.w88;
    state.w32 = state.w12 ^ state.w32;
    state.w16 = state.w16 & ~state.w88;
    state.w12 = state.w107 & ~state.w46;

    // w64 was read in its earlier form by w61 above, so this update to (w64 & ~w5) ^ w33 ^ w83
    // must come after that read. The new w64 pairs with w53 below and with w133 later.
    state.w64 = state.w64 & ~state.w5;
    state.w64 = state.w33 ^ state.w64;
    state.w64 = state.w64 ^ state.w83;
    state.w33 = state.w64 & ~state.w53;
    state.w38 = state.w33 | state.w53;
    // w38 = (w64 & ~w53) | w53 and w9 = w64 | w53 are equal here. w23 and w30 both take w87 | w9
    // before w30 absorbs w19.
    state.w9 = state.w64 | state.w53;
    state.w23 = state.w87 | state.w9;
    state.w30 = state.w87 | state.w9;
    state.w58 = state.w64 ^ state.w53;
    state.w97 = state.w53 & state.w64;
    state.w19 = state.w53 & ~state.w64;
    state.w30 = state.w19 ^ state.w30;
    state.w10 = state.w53 & ~state.w19;
    state.w39 = state.w35 & state.w82;
    state.w39 = state.w79 ^ state.w39;
    state.w108 = state.w39 ^ state.w108;
    state.w108 = state.w108 & ~state.w37;
    state.w108 = state.w11 ^ state.w108;
    state.w108 = state.w83 & state.w108;
    state.w108 = state.w81 ^ state.w108;
    // w109 is written only here and masks the following groups up to the w96 update near the end.
    state.w109 = state.w108 ^ state.w109;


    state.w108 = state.w110 ^ state.w109;
    state.w81 = state.w102 | state.w109;
    state.w11 = state.w109 & ~state.w111;
    state.w11 = state.w112 ^ state.w11;
    state.w11 = state.w113 | state.w11;
    state.w39 = state.w114 & ~state.w109;
    state.w39 = state.w115 ^ state.w39;
    state.w39 = state.w113 | state.w39;
    state.w116 = state.w109 & ~state.w116;
    state.w116 = state.w117 ^ state.w116;
    state.w11 = state.w116 ^ state.w11;
    state.w116 = state.w109 & state.w118;
    state.w116 = state.w119 ^ state.w116;
    state.w116 = state.w113 | state.w116;
    state.w116 = state.w108 ^ state.w116;
    state.w112 = state.w109 & ~state.w112;
    state.w112 = state.w111 ^ state.w112;
    state.w112 = state.w113 | state.w112;
    state.w111 = state.w109 & state.w114;
    state.w111 = state.w114 ^ state.w111;
    state.w108 = state.w111 & ~state.w113;
    state.w108 = state.w111 ^ state.w108;
    state.w108 = state.w108 | state.w47;
    state.w111 = state.w109 & ~state.w42;
    state.w119 = state.w41 & state.w111;
    state.w117 = state.w111 ^ state.w41;
    state.w117 = state.w117 & state.w102;
    state.w117 = state.w117 & ~state.w115;
    state.w79 = state.w111 & state.w102;
    state.w120 = state.w109 & ~state.w120;
    state.w120 = state.w121 ^ state.w120;
    state.w122 = state.w120 ^ state.w122;

    state.w108 = state.w122 ^ state.w108;
    // w123 absorbs the w122/w108 chain and is not reassigned later. w108 is then immediately
    // reused as w46 ^ w123.
    state.w123 = state.w108 ^ state.w123;
    state.w108 = state.w46 ^ state.w123;
    state.w122 = state.w108 ^ state.w107;
    state.w122 = state.w122 | state.w88;
    state.w120 = state.w107 & ~state.w108;
    state.w121 = state.w107 & ~state.w108;
    state.w121 = state.w108 ^ state.w121;
    state.w121 = state.w121 | state.w88;
    state.w69 = state.w123 & ~state.w46;
    state.w12 = state.w69 ^ state.w12;
    state.w12 = state.w88 & state.w12;
    state.w12 = state.w61 ^ state.w12;

    state.w77 = state.w123 & ~state.w69;
    state.w77 = state.w107 & ~state.w77;
    state.w77 = state.w69 ^ state.w77;
    state.w77 = state.w77 | state.w88;
    state.w80 = state.w107 & state.w69;
    state.w80 = state.w80 & ~state.w88;
    state.w63 = state.w69 & ~state.w88;
    state.w63 = state.w107 ^ state.w63;
    state.w74 = state.w69 ^ state.w107;
    state.w24 = state.w74 | state.w88;
    state.w24 = state.w61 ^ state.w24;
    state.w61 = state.w107 & ~state.w69;
    state.w61 = state.w108 ^ state.w61;
    state.w108 = state.w61 | state.w88;
    state.w61 = state.w61 ^ state.w88;
    state.w124 = state.w46 & ~state.w123;
    state.w120 = state.w124 ^ state.w120;
    state.w16 = state.w120 ^ state.w16;
    state.w120 = state.w123 | state.w124;
    state.w125 = state.w107 & state.w120;
    state.w125 = state.w124 ^ state.w125;
    state.w126 = state.w88 & state.w120;
    state.w126 = state.w74 ^ state.w126;
    state.w74 = state.w107 & state.w120;
    state.w74 = state.w69 ^ state.w74;
    state.w74 = state.w74 ^ state.w88;

    state.w127 = state.w107 & state.w120;
    state.w127 = state.w123 ^ state.w127;
    state.w127 = state.w127 | state.w88;
    state.w124 = state.w107 & state.w124;
    state.w124 = state.w69 ^ state.w124;
    state.w127 = state.w124 ^ state.w127;
    state.w124 = state.w107 & state.w123;
    state.w77 = state.w124 ^ state.w77;
    state.w124 = state.w107 & state.w123;
    state.w69 = state.w46 & state.w123;
    state.w124 = state.w69 ^ state.w124;
    state.w121 = state.w124 ^ state.w121;
    state.w69 = state.w69 ^ state.w107;
    state.w108 = state.w69 ^ state.w108;
    state.w69 = state.w123 | state.w46;
    state.w69 = state.w107 & ~state.w69;
    state.w69 = state.w120 ^ state.w69;
    state.w69 = state.w69 & ~state.w88;
    state.w69 = state.w125 ^ state.w69;
    state.w128 = state.w109 & ~state.w128;
    state.w128 = state.w129 ^ state.w128;
    state.w128 = state.w128 & ~state.w113;
    state.w129 = state.w42 ^ state.w109;
    state.w79 = state.w129 ^ state.w79;
    state.w79 = state.w115 | state.w79;
    state.w125 = state.w41 & state.w109;
    state.w120 = state.w42 & state.w109;
    state.w125 = state.w120 ^ state.w125;
    state.w125 = state.w102 | state.w125;
    state.w124 = state.w41 & ~state.w120;
    state.w124 = state.w120 ^ state.w124;
    state.w124 = state.w124 & ~state.w115;
    state.w130 = state.w41 & ~state.w120;
    state.w130 = state.w111 ^ state.w130;
    state.w130 = state.w130 & ~state.w102;
    state.w131 = state.w41 & ~state.w120;
    state.w131 = state.w109 ^ state.w131;
    state.w130 = state.w131 ^ state.w130;
    state.w117 = state.w130 ^ state.w117;
    state.w117 = state.w103 | state.w117;
    state.w130 = state.w41 & state.w120;
    state.w130 = state.w111 ^ state.w130;
    state.w130 = state.w130 & ~state.w102;
    state.w131 = state.w109 & ~state.w120;
    state.w131 = state.w41 & ~state.w131;
    state.w132 = state.w41 & state.w120;
    state.w132 = state.w102 | state.w132;
    state.w132 = state.w129 ^ state.w132;
    state.w124 = state.w132 ^ state.w124;
    state.w117 = state.w124 ^ state.w117;
    // w133 is written only here and selects between paired terms in the long run below, in the
    // same way w105 does above.
    state.w133 = state.w117 ^ state.w133;
    state.w38 = state.w133 & state.w38;
    state.w38 = state.w19 ^ state.w38;
    state.w38 = state.w87 | state.w38;
    state.w117 = state.w133 & ~state.w19;
    state.w117 = state.w19 ^ state.w117;
    state.w124 = state.w87 | state.w117;
    state.w132 = state.w133 & ~state.w19;
    state.w129 = state.w133 & state.w19;
    state.w129 = state.w53 ^ state.w129;
    state.w77 = state.w133 & state.w77;
    state.w77 = state.w108 ^ state.w77;
    state.w108 = state.w133 & state.w64;
    state.w108 = state.w58 ^ state.w108;
    state.w134 = state.w87 | state.w108;
    state.w135 = state.w87 | state.w108;
    state.w136 = state.w133 & state.w58;
    state.w23 = state.w136 ^ state.w23;
    state.w136 = state.w133 & state.w33;
    state.w137 = state.w133 & state.w64;
    state.w137 = state.w137 & ~state.w87;
    state.w137 = state.w129 ^ state.w137;
    state.w122 = state.w133 & ~state.w122;
    state.w122 = state.w63 ^ state.w122;
    state.w122 = state.w56 & state.w122;
    state.w33 = state.w33 ^ state.w133;
    state.w33 = state.w87 | state.w33;
    state.w33 = state.w117 ^ state.w33;
    state.w117 = state.w133 & state.w19;
    state.w117 = state.w19 ^ state.w117;
    state.w117 = state.w117 & ~state.w87;
    state.w63 = state.w87 & ~state.w133;
    state.w19 = state.w133 & state.w19;
    state.w19 = state.w64 ^ state.w19;
    state.w19 = state.w87 | state.w19;
    state.w129 = state.w133 & ~state.w64;
    state.w129 = state.w53 ^ state.w129;
    state.w138 = state.w129 & state.w87;
    state.w138 = state.w108 ^ state.w138;
    state.w135 = state.w129 ^ state.w135;
    state.w97 = state.w133 & state.w97;
    state.w97 = state.w9 ^ state.w97;
    state.w134 = state.w97 ^ state.w134;
    state.w97 = state.w133 & ~state.w53;
    state.w97 = state.w64 ^ state.w97;
    state.w19 = state.w97 ^ state.w19;
    state.w127 = state.w133 & ~state.w127;
    state.w127 = state.w69 ^ state.w127;
    state.w97 = state.w133 & ~state.w64;
    state.w97 = state.w9 ^ state.w97;
    state.w80 = state.w133 & ~state.w80;
    state.w80 = state.w61 ^ state.w80;
    state.w122 = state.w80 ^ state.w122;
    state.w118 = state.w122 ^ state.w118;
    state.w122 = state.w133 & ~state.w58;
    state.w122 = state.w10 ^ state.w122;
    state.w122 = state.w87 | state.w122;
    state.w122 = state.w97 ^ state.w122;
    state.w97 = state.w133 & state.w64;
    state.w97 = state.w64 ^ state.w97;
    state.w124 = state.w97 ^ state.w124;
    state.w74 = state.w74 | state.w133;
    state.w74 = state.w69 ^ state.w74;
    state.w121 = state.w133 & ~state.w121;
    state.w121 = state.w12 ^ state.w121;
    state.w121 = state.w121 & state.w56;
    state.w121 = state.w77 ^ state.w121;
    state.w85 = state.w121 ^ state.w85;
    state.w16 = state.w133 & state.w16;
    state.w16 = state.w32 ^ state.w16;
    state.w16 = state.w56 & ~state.w16;
    state.w16 = state.w127 ^ state.w16;
    state.w16 = state.w16 ^ state.w139;
    // The int literal 0xFFFFFFFF is -1 and stays all ones if widened, so XOR with it flips every
    // bit, the same as ~w16. For example, 0x0000000F becomes 0xFFFFFFF0.
    state.w127 = state.w16 ^ 0xFFFFFFFF;
    state.w24 = state.w133 & ~state.w24;
    state.w24 = state.w126 ^ state.w24;
    state.w24 = state.w56 & ~state.w24;
    state.w24 = state.w74 ^ state.w24;
    // w102 still holds its entry value here because it is first updated further down. w74 then
    // takes the complement of w24.
    state.w24 = state.w24 ^ state.w102;
    state.w74 = state.w24 ^ 0xFFFFFFFF;
    state.w58 = state.w58 ^ state.w133;
    state.w38 = state.w58 ^ state.w38;
    state.w140 = state.w109 & state.w140;
    state.w140 = state.w115 ^ state.w140;
    state.w112 = state.w140 ^ state.w112;
    state.w112 = state.w47 | state.w112;
    state.w140 = state.w41 & state.w109;
    state.w140 = state.w109 ^ state.w140;
    state.w140 = state.w140 & ~state.w102;
    state.w140 = state.w42 ^ state.w140;
    state.w140 = state.w115 | state.w140;
    state.w58 = state.w41 & ~state.w109;
    state.w58 = state.w58 & ~state.w102;
    state.w110 = state.w109 & ~state.w110;
    state.w110 = state.w141 ^ state.w110;
    state.w39 = state.w110 ^ state.w39;
    state.w112 = state.w39 ^ state.w112;
    // w37 is updated here. Reads of w37 above used its entry value, and the w112, w39 and w27
    // groups below use the new one.
    state.w37 = state.w112 ^ state.w37;
    state.w112 = state.w37 & ~state.w71;
    state.w39 = state.w37 & ~state.w71;
    state.w142 = state.w109 & ~state.w142;
    state.w142 = state.w114 ^ state.w142;
    state.w142 = state.w142 & ~state.w113;
    state.w143 = state.w109 & ~state.w143;
    state.w143 = state.w144 ^ state.w143;
    state.w128 = state.w143 ^ state.w128;
    state.w128 = state.w128 & ~state.w47;
    state.w128 = state.w11 ^ state.w128;
    state.w145 = state.w128 ^ state.w145;
    state.w13 = state.w145 & ~state.w13;
    state.w13 = state.w93 ^ state.w13;
    // w5 changes here, after its last reads as a mask above, and w13 then holds its complement.
    state.w5 = state.w13 ^ state.w5;

    state.w13 = state.w5 ^ 0xFFFFFFFF;
    state.w17 = state.w145 & state.w17;
    state.w17 = state.w26 ^ state.w17;
    state.w17 = state.w17 ^ state.w115;
    state.w26 = state.w17 ^ 0xFFFFFFFF;
    state.w95 = state.w145 & ~state.w95;
    state.w95 = state.w94 ^ state.w95;
    state.w146 = state.w95 ^ state.w146;

    state.w95 = state.w146 ^ 0xFFFFFFFF;
    state.w96 = state.w145 & state.w96;
    state.w96 = state.w68 ^ state.w96;
    // w86 changes here, so the w84 block above used its entry value.
    state.w86 = state.w96 ^ state.w86;
    state.w96 = state.w109 ^ state.w41;
    state.w125 = state.w96 ^ state.w125;
    state.w96 = state.w42 | state.w109;
    state.w68 = state.w41 & ~state.w96;
    state.w68 = state.w120 ^ state.w68;
    state.w120 = state.w41 & state.w96;
    state.w120 = state.w96 ^ state.w120;
    state.w120 = state.w102 | state.w120;
    state.w120 = state.w68 ^ state.w120;
    state.w119 = state.w96 ^ state.w119;
    state.w119 = state.w119 & ~state.w115;
    state.w119 = state.w120 ^ state.w119;
    state.w120 = state.w41 & ~state.w96;
    state.w120 = state.w42 ^ state.w120;
    state.w120 = state.w120 & ~state.w102;
    state.w120 = state.w18 ^ state.w120;
    state.w79 = state.w120 ^ state.w79;
    state.w120 = state.w41 & ~state.w96;
    state.w120 = state.w111 ^ state.w120;
    state.w120 = state.w120 & state.w102;
    state.w120 = state.w42 ^ state.w120;
    state.w140 = state.w120 ^ state.w140;
    state.w140 = state.w140 | state.w103;
    state.w140 = state.w119 ^ state.w140;

    // w27 receives its second update. The masks built right after from w27, w28, w37, w40 and w71
    // all read the new value, and w28 is the value set in the w3 group.
    state.w27 = state.w140 ^ state.w27;
    state.w140 = state.w27 & ~state.w40;
    state.w119 = state.w27 & ~state.w71;
    state.w120 = state.w27 & ~state.w119;
    state.w120 = state.w37 & ~state.w120;
    state.w39 = state.w119 ^ state.w39;
    state.w111 = state.w119 ^ state.w37;
    state.w18 = state.w37 & state.w119;
    state.w68 = state.w37 & state.w119;
    state.w94 = state.w27 & ~state.w40;
    state.w94 = state.w28 ^ state.w94;
    state.w93 = state.w27 & ~state.w28;
    state.w128 = state.w27 ^ state.w28;
    state.w11 = state.w40 | state.w128;
    state.w143 = state.w128 & ~state.w40;
    state.w144 = state.w40 | state.w128;
    state.w114 = state.w128 & ~state.w40;
    state.w110 = state.w37 & state.w27;
    state.w126 = state.w37 & ~state.w27;
    state.w32 = state.w40 | state.w27;
    state.w32 = state.w128 ^ state.w32;
    state.w128 = state.w28 | state.w27;
    state.w121 = state.w40 | state.w128;
    state.w128 = state.w128 & ~state.w28;
    state.w77 = state.w40 | state.w128;
    state.w121 = state.w128 ^ state.w121;
    state.w128 = state.w37 & state.w27;
    state.w12 = state.w37 & ~state.w27;
    state.w69 = state.w71 | state.w27;
    state.w97 = state.w69 ^ state.w37;
    state.w10 = state.w37 & ~state.w69;
    state.w10 = state.w71 ^ state.w10;
    state.w80 = state.w37 & ~state.w69;
    state.w112 = state.w69 ^ state.w112;
    state.w112 = state.w64 & ~state.w112;
    state.w69 = state.w37 & ~state.w27;
    state.w69 = state.w119 ^ state.w69;
    state.w61 = state.w27 & state.w28;
    state.w9 = state.w28 & ~state.w61;
    state.w11 = state.w9 ^ state.w11;
    state.w114 = state.w9 ^ state.w114;
    state.w129 = state.w40 | state.w9;
    state.w129 = state.w9 ^ state.w129;
    state.w3 = state.w61 ^ state.w3;
    state.w61 = state.w71 & ~state.w27;
    state.w9 = state.w37 & ~state.w61;
    state.w120 = state.w61 ^ state.w120;
    state.w128 = state.w61 ^ state.w128;
    state.w68 = state.w61 ^ state.w68;
    state.w108 = state.w61 | state.w27;
    state.w18 = state.w108 ^ state.w18;
    state.w9 = state.w108 ^ state.w9;

    state.w9 = state.w64 & state.w9;
    state.w108 = state.w37 & ~state.w61;
    state.w108 = state.w61 ^ state.w108;
    state.w147 = state.w37 & state.w61;
    state.w147 = state.w119 ^ state.w147;
    state.w12 = state.w61 ^ state.w12;
    state.w148 = state.w61 ^ state.w37;
    state.w149 = state.w37 & state.w27;
    state.w149 = state.w71 ^ state.w149;
    state.w150 = state.w71 ^ state.w27;
    state.w151 = state.w37 & state.w150;
    state.w151 = state.w71 ^ state.w151;
    state.w152 = state.w150 ^ state.w37;
    state.w126 = state.w150 ^ state.w126;
    state.w150 = state.w28 & ~state.w27;
    state.w140 = state.w150 ^ state.w140;
    state.w153 = state.w27 ^ state.w40;
    // w96 was w42 | w109, so w96 & ~w109 equals w42 & ~w109. w102 is updated here for the first
    // time, so every earlier read of it saw the entry value.
    state.w96 = state.w96 & ~state.w109;
    state.w102 = state.w102 | state.w96;
    state.w102 = state.w131 ^ state.w102;
    state.w102 = state.w102 & ~state.w115;
    state.w131 = state.w41 & ~state.w109;
    state.w131 = state.w109 ^ state.w131;
    state.w130 = state.w131 ^ state.w130;
    state.w102 = state.w130 ^ state.w102;
    state.w102 = state.w102 & ~state.w103;
    state.w102 = state.w79 ^ state.w102;
    // w154 is written only here. The steps below pair it with w91, and w157 reduces to w88 & ~(w91
    // & w154 & w123).
    state.w154 = state.w102 ^ state.w154;
    state.w102 = state.w91 & ~state.w154;
    state.w79 = state.w91 ^ state.w154;
    state.w130 = state.w154 | state.w91;
    state.w131 = state.w91 & ~state.w154;
    state.w155 = state.w154 | state.w91;
    state.w156 = state.w91 & ~state.w154;
    state.w157 = state.w91 & ~state.w154;
    state.w157 = state.w91 ^ state.w157;
    state.w157 = state.w157 & state.w123;
    state.w157 = state.w88 & ~state.w157;
    state.w158 = state.w109 & ~state.w158;
    state.w158 = state.w141 ^ state.w158;
    state.w142 = state.w158 ^ state.w142;
    state.w142 = state.w142 | state.w47;
    state.w142 = state.w116 ^ state.w142;
    // w31 changes here. Earlier masks used its entry value, and the block below, which also reads
    // the updated w29, w100, w106 and w57, uses the new one.
    state.w31 = state.w142 ^ state.w31;
    state.w142 = state.w20 & ~state.w31;
    state.w142 = state.w29 ^ state.w142;
    state.w142 = state.w100 | state.w142;
    state.w116 = state.w51 & ~state.w31;
    state.w116 = state.w51 ^ state.w116;
    state.w158 = state.w116 & ~state.w100;
    state.w93 = state.w93 & state.w31;
    state.w93 = state.w129 ^ state.w93;
    state.w93 = state.w29 & state.w93;
    state.w141 = state.w31 | state.w20;
    state.w141 = state.w57 ^ state.w141;
    state.w141 = state.w100 & ~state.w141;
    state.w143 = state.w31 & ~state.w143;
    state.w143 = state.w121 ^ state.w143;
    // w121 is redefined as w25 & ~w31 after its earlier value was consumed by w143, so that w143
    // step must stay above.
    state.w121 = state.w25 & ~state.w31;
    state.w159 = state.w31 | state.w29;
    state.w159 = state.w29 ^ state.w159;
    state.w158 = state.w159 ^ state.w158;
    state.w15 = state.w159 ^ state.w15;
    state.w15 = state.w106 & ~state.w15;
    state.w15 = state.w158 ^ state.w15;
    state.w159 = state.w159 & ~state.w100;
    state.w158 = state.w31 | state.w57;
    state.w160 = state.w100 & ~state.w158;
    state.w160 = state.w25 ^ state.w160;
    state.w160 = state.w106 & state.w160;
    state.w161 = state.w100 & ~state.w158;
    state.w161 = state.w121 ^ state.w161;
    state.w160 = state.w161 ^ state.w160;
    state.w158 = state.w100 & ~state.w158;
    state.w158 = state.w29 ^ state.w158;
    state.w158 = state.w106 & ~state.w158;
    state.w55 = state.w31 | state.w55;
    state.w55 = state.w20 ^ state.w55;
    state.w22 = state.w55 ^ state.w22;
    state.w158 = state.w22 ^ state.w158;
    state.w22 = state.w67 ^ state.w31;
    state.w159 = state.w22 ^ state.w159;
    state.w11 = state.w11 & ~state.w31;
    state.w11 = state.w129 ^ state.w11;
    state.w11 = state.w29 & ~state.w11;

    state.w129 = state.w70 & ~state.w31;
    state.w129 = state.w51 ^ state.w129;
    state.w73 = state.w129 ^ state.w73;
    state.w73 = state.w106 & state.w73;
    state.w142 = state.w129 ^ state.w142;
    state.w70 = state.w70 & ~state.w31;
    state.w70 = state.w100 & ~state.w70;
    state.w70 = state.w22 ^ state.w70;
    state.w94 = state.w31 & state.w94;
    state.w94 = state.w153 ^ state.w94;
    state.w153 = state.w100 | state.w31;
    state.w73 = state.w153 ^ state.w73;
    state.w144 = state.w31 | state.w144;
    state.w144 = state.w150 ^ state.w144;
    state.w144 = state.w29 & state.w144;
    state.w144 = state.w94 ^ state.w144;
    state.w150 = state.w31 & state.w150;
    state.w150 = state.w77 ^ state.w150;
    state.w150 = state.w29 & ~state.w150;
    state.w150 = state.w143 ^ state.w150;
    state.w143 = state.w51 & ~state.w31;
    state.w143 = state.w67 ^ state.w143;
    state.w143 = state.w143 & ~state.w100;
    state.w143 = state.w116 ^ state.w143;
    state.w143 = state.w106 & ~state.w143;
    state.w140 = state.w31 & state.w140;
    state.w140 = state.w32 ^ state.w140;
    state.w11 = state.w140 ^ state.w11;
    state.w114 = state.w31 & ~state.w114;
    state.w114 = state.w3 ^ state.w114;
    state.w93 = state.w114 ^ state.w93;
    state.w114 = state.w20 & ~state.w31;
    state.w114 = state.w25 ^ state.w114;
    state.w114 = state.w114 & ~state.w100;
    state.w114 = state.w22 ^ state.w114;
    state.w143 = state.w114 ^ state.w143;
    state.w67 = state.w31 | state.w67;
    state.w67 = state.w20 ^ state.w67;
    state.w141 = state.w67 ^ state.w141;
    state.w141 = state.w106 & ~state.w141;
    state.w141 = state.w159 ^ state.w141;
    state.w159 = state.w57 & ~state.w31;
    state.w159 = state.w57 ^ state.w159;
    state.w159 = state.w159 & ~state.w100;
    state.w159 = state.w31 ^ state.w159;
    state.w159 = state.w106 & state.w159;
    state.w159 = state.w142 ^ state.w159;
    state.w51 = state.w51 & ~state.w31;
    state.w51 = state.w51 & state.w100;
    state.w51 = state.w106 & ~state.w51;
    state.w51 = state.w70 ^ state.w51;
    // w70 is reused as w41 & w42 & ~w109 after its last read in the w31 block. w81 and w58 each
    // absorb it before being combined into w162, which is not written again.
    state.w70 = state.w42 & ~state.w109;
    state.w70 = state.w41 & state.w70;
    state.w81 = state.w70 ^ state.w81;
    state.w81 = state.w115 | state.w81;
    state.w81 = state.w96 ^ state.w81;
    state.w81 = state.w81 & ~state.w103;
    state.w58 = state.w70 ^ state.w58;
    state.w58 = state.w115 | state.w58;
    state.w58 = state.w125 ^ state.w58;
    state.w81 = state.w58 ^ state.w81;
    state.w162 = state.w81 ^ state.w162;

    // w82 is reassigned in the last step, so the value left in w82 after transform returns is `w35 &
    // ~w82`.
    state.w82 = state.w35 & ~state.w82;
  }
}
