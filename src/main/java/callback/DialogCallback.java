package callback;

/**
 * What the item-offer dialog (dialog.PauseDialog) calls when the player accepts the offer.
 */
public interface DialogCallback {
    void onConfirm();
}
