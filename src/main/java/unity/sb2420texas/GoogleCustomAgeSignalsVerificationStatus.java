package unity.sb2420texas;

// Возможные значения статуса проверки пользователя.
@interface GoogleCustomAgeSignalsVerificationStatus {
        // No user status is set.
        int None = -1;
}
