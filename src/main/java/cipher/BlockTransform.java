package cipher;

/**
 * One step of the bitsliced circuit: works in place on the CipherState its implementor holds.
 */
interface BlockTransform {
    /**
     * Returns nothing; any result reaches the caller through output or the shared state.
     */
    void transform(byte[] input, byte[] output);
}
