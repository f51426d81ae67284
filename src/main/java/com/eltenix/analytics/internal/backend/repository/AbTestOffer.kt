package com.eltenix.analytics.internal.backend.repository

/** What the backend answers for the A/B-test offer request. */
sealed class AbTestOffer
