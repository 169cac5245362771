package callback;

/**
 * What the item-offer dialog (dialog.ItemOfferDialog) calls when the player accepts the offer.
 */
public interface DialogCallback {
    /**
     * Takes no arguments, so the implementor must already know which offer was accepted.
     */
    void onConfirm();
}
