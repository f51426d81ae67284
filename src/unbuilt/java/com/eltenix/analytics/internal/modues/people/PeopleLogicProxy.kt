/*
 * Guards the people-profile API. Each public call runs inside a block handed to
 * QueueManager.runIncoming, and that block first checks that initialize has supplied an
 * IPeopleLogic. It then normalises reserved keys, validates keys and values with
 * PeopleValidatorRules and drops keys excluded under the "pl" group before forwarding to the
 * wrapped logic. Calls made before initialize are logged and discarded; getValue answers them with
 * null. The only shared state is the peopleLogic reference set by initialize.
 */
package com.eltenix.analytics.internal.modues.people

import com.eltenix.analytics.internal.domain.events.people.PeopleParameter
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.validator.PeopleValidatorRules
import com.eltenix.analytics.internal.validator.Validator

internal class PeopleLogicProxy : IPeopleLogicProxy {

    /**
     * Null until initialize runs; validateInitialization reads it to decide whether a queued call
     * may proceed.
     */
    private var peopleLogic: IPeopleLogic? = null

    override fun initialize(peopleLogic: IPeopleLogic) {
        this.peopleLogic = peopleLogic
    }

    override fun setValue(methodName: String, key: String, value: PeopleParameter) {
        QueueManager.runIncoming {
            if (!validateInitialization(methodName)) return@runIncoming

            validateChanges(key, value, methodName)?.let {
                peopleLogic?.setValue(it.key, it.peopleParameter)
            }
        }
    }

    /**
     * Unlike setValue, this skips the reserved-key type check and case normalisation, passing the
     * key straight to validateSet before the exclusion filter.
     */
    override fun setReservedValue(methodName: String, key: String, value: PeopleParameter) {
        QueueManager.runIncoming {
            if (!validateInitialization(methodName)) return@runIncoming

            val result = PeopleValidatorRules.validateSet(methodName, key, value)
            if (result != null && !Validator.isExcluded("pl", result.key)) {
                peopleLogic?.setValue(result.key, result.peopleParameter)
            }
        }
    }

    override fun increment(methodName: String, key: String, value: PeopleParameter) {
        QueueManager.runIncoming {
            if (!validateInitialization(methodName)) return@runIncoming

            validateChanges(key, value, methodName)?.let {
                peopleLogic?.increment(it.key, it.peopleParameter)
            }
        }
    }

    override fun clearUser(methodName: String) {
        QueueManager.runIncoming {
            if (!validateInitialization(methodName)) return@runIncoming
            peopleLogic?.clearUser()
        }
    }

    override fun unset(methodName: String, properties: List<String>) {
        QueueManager.runIncoming {
            if (!validateInitialization(methodName)) return@runIncoming

            // Reserved names are rewritten to their stored form, so "Cheater" becomes "cheater";
            // other keys pass unchanged.
            val keyArray = properties.map { PeopleReservedKeys.contains(it)?.value ?: it }

            val validatedProperties = PeopleValidatorRules.validateUnset(methodName, keyArray)

            val finalProperties = validatedProperties.filter {
                !Validator.isExcluded("pl", it)
            }
            // If nothing survives validation and filtering, nothing is sent to the logic.
            if (finalProperties.isNotEmpty()) {
                peopleLogic?.unset(finalProperties)
            }
        }
    }

    override fun getValue(
        methodName: String,
        key: String,
        completionHandler: (PeopleParameter?) -> Unit?
    ) {
        QueueManager.runIncoming {
            // Every early exit answers the handler with null, so the caller gets a reply on these
            // paths too.
            if (!validateInitialization(methodName)) {
                completionHandler.invoke(null)
                return@runIncoming
            }

            val safeKey = PeopleValidatorRules.validateKey(methodName, key) ?: run {
                completionHandler.invoke(null)
                return@runIncoming
            }
            // Here normalisation happens after validateKey, whereas validateChanges normalises
            // before validation.
            val reservedKey = PeopleReservedKeys.contains(safeKey)?.value ?: safeKey

            peopleLogic?.getValue(reservedKey, completionHandler)
        }
    }

    // Internal logic

    private fun validateChanges(
        key: String,
        value: PeopleParameter,
        methodName: String
    ): PeopleValidatorRules.ValidPeopleParameter? {
        // Check reserved key
        var validatedKey = key
        // A reserved key whose value fails validateReservedValueType is rejected outright.
        // Otherwise the key is replaced by its stored string before validateSet sees it.
        PeopleReservedKeys.contains(key)?.let {
            if (!PeopleValidatorRules.validateReservedValueType(it, value)) {
                return null
            }
            validatedKey = it.value
        }

        // Validate key
        val result = PeopleValidatorRules.validateSet(methodName, validatedKey, value)

        // Filter
        return if (Validator.isExcluded("pl", validatedKey)) {
            null
        } else {
            result
        }
    }

    /**
     * Returns false and logs an error naming the calling method when initialize has not run yet.
     */
    private fun validateInitialization(method: String): Boolean {
        if (peopleLogic == null) {
            Logger.error("In the " + method + " method an error has occurred: The SDK is not initialized yet!")
            return false
        }
        return true
    }
}
