package ch.bps.access.push.model;

/**
 * Enum class for transaction state.
 */
public enum TransactionState {
    /**
     * handleError never sets SUCCESS. It maps service error codes to the other states.
     */
    SUCCESS,
    AUTHORIZED,
    MANUAL_AUTHORIZATION,
    CANCELED_APP,
    CANCEL_NOT_POSSIBLE,
    CANCELED_BANKING,
    GENERIC_ERROR
}
